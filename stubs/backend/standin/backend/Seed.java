// Stands in for the app's backend: the seed data (seed.json) the stand-in server answers from.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.StringJoiner;

/** Tabs, ad slots, channels, tags, dramas and novels, read once from seed.json. */
final class Seed {
    /** The file beside the sources, from the project root or from app/ (where Maven runs the tests). */
    static final String[] PLACES = {"stubs/backend/standin/backend/seed.json", "../stubs/backend/standin/backend/seed.json"};

    List<JsonObject> navbar;
    int open_page;
    JsonObject ad_config;
    List<Named> channels, tags;
    List<Drama> dramas;
    JsonObject new_user;
    List<UnlockOption> unlock_options;
    List<JsonObject> recharge_options;
    List<Novel> novels;

    static final class Named { int id; String name; }

    static final class Drama {
        int id, channel, episodes, released, free, is_end, popularity, likes, follows;
        List<Integer> tags;
        String name, desc, rate;
        /** type 2: from episode w_series on it continues outside the app, at the one w_* place given (QR: an image name). */
        int type, w_series;
        String w_wxapplet_url = "", w_dyapplet_url = "", w_wxapplet_qrcode = "", w_dyapplet_qrcode = "";

        /** Episodes out so far: 1..released(); the rest of all_series are still to come. */
        int released() { return released > 0 ? released : episodes; }
        int episodeId(int series) { return id * 1000 + series; }
    }

    static final class UnlockOption { int id, chapters, discount; }

    static final class Novel {
        int id, status, readers, followers;
        String title, author, intro;
        List<Chapter> chapters;

        int chapterId(int index) { return id * 1000 + index + 1; }
        /** Index of a chapter id in chapters, or -1. */
        int indexOf(int chapterId) {
            int i = chapterId - id * 1000 - 1;
            return chapterId / 1000 == id && i >= 0 && i < chapters.size() ? i : -1;
        }
    }

    static final class Chapter { String name, text; int coins; }

    /**
     * Reads the seed: the file named by the system property backend.seed, else the class-path resource
     * standin/backend/seed.json, else the file beside the sources (see PLACES).
     */
    static Seed load(Gson gson) throws IOException {
        String named = System.getProperty("backend.seed");
        if (named != null) return read(gson, Files.newInputStream(Paths.get(named)));
        InputStream resource = Seed.class.getResourceAsStream("seed.json");
        if (resource != null) return read(gson, resource);
        for (String place : PLACES) {
            Path path = Paths.get(place);
            if (Files.exists(path)) return read(gson, Files.newInputStream(path));
        }
        throw new IOException("seed.json not found: set -Dbackend.seed=<path>");
    }

    private static Seed read(Gson gson, InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, Seed.class);
        }
    }

    Drama drama(int id) {
        for (Drama d : dramas) if (d.id == id) return d;
        return null;
    }

    Novel novel(int id) {
        for (Novel n : novels) if (n.id == id) return n;
        return null;
    }

    /** The drama an episode id belongs to, if that episode is out. */
    Drama dramaOfEpisode(int episodeId) {
        Drama d = drama(episodeId / 1000);
        int series = episodeId % 1000;
        return d != null && series >= 1 && series <= d.released() ? d : null;
    }

    String channelName(int id) {
        for (Named c : channels) if (c.id == id) return c.name;
        return "";
    }

    String tagName(int id) {
        for (Named t : tags) if (t.id == id) return t.name;
        return "";
    }

    /** The drama's tag names, joined the way the app splits them ("，"). */
    String tagText(Drama d) {
        StringJoiner text = new StringJoiner("，");
        for (int tag : d.tags) text.add(tagName(tag));
        return text.toString();
    }

    /** An ad slot of ad_config, e.g. "tv_play_banner"; an empty object when it is absent. */
    JsonObject slot(String name) {
        JsonObject slot = ad_config.getAsJsonObject(name);
        return slot != null ? slot : new JsonObject();
    }
}
