// Stands in for the app's backend: dramas and their episodes, lists, ranks, search, follows, likes, history.
package standin.backend;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

import static standin.backend.Backend.expired;
import static standin.backend.Backend.fail;
import static standin.backend.Backend.i;
import static standin.backend.Backend.obj;
import static standin.backend.Backend.ok;
import static standin.backend.Backend.page;
import static standin.backend.Backend.pageinfo;
import static standin.backend.Backend.s;

/** The /api/tv/* endpoints and /api/Ad/AdUnlockNotify. */
final class TvApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Backend b;
    private final Seed seed;

    TvApi(Backend b) {
        this.b = b;
        this.seed = b.seed;
        b.routes.put("/api/tv/GetRecommendTvList", this::recommend);
        b.routes.put("/api/tv/GetTvSeriesList", this::episodes);
        b.routes.put("/api/tv/GetLastHotTvList", req -> ok("data", rows(sorted(d -> d.popularity), b.user(req))));
        b.routes.put("/api/tv/SearchTv", this::search);
        b.routes.put("/api/tv/GetChannelList", this::channels);
        b.routes.put("/api/tv/GetChannelTvList", this::channel);
        b.routes.put("/api/tv/RankBaseInfo", req -> rankBase());
        b.routes.put("/api/tv/RankGoodhot", req -> paged(req, sorted("good".equals(s(req, "ranktype")) ? this::allLike : d -> d.popularity)));
        b.routes.put("/api/tv/RankDwm", this::rankAll);
        b.routes.put("/api/tv/RankTag", this::rankTag);
        b.routes.put("/api/tv/GetTvHistoryList", req -> mine(req, true));
        b.routes.put("/api/tv/GetTvFollowList", req -> mine(req, false));
        b.routes.put("/api/tv/AddTvHistory", this::addHistory);
        b.routes.put("/api/tv/DelTvHistory", this::delHistory);
        b.routes.put("/api/tv/AddTvFollow", req -> follow(req, true));
        b.routes.put("/api/tv/DelTvFollow", req -> follow(req, false));
        b.routes.put("/api/tv/addTvSeriesLike", req -> like(req, true));
        b.routes.put("/api/tv/delTvSeriesLike", req -> like(req, false));
        b.routes.put("/api/Ad/AdUnlockNotify", this::adUnlock);
    }

    // ---- Counts and per-user values ----

    private int followNum(Seed.Drama d) {
        int n = d.follows;
        for (User u : b.users.values()) if (u.follows.containsKey(d.id)) n++;
        return n;
    }

    private int likeNum(Seed.Drama d, int episodeId) {
        int n = d.likes / d.episodes;
        for (User u : b.users.values()) if (u.likes.contains(episodeId)) n++;
        return n;
    }

    private int allLike(Seed.Drama d) {
        int n = d.likes;
        for (User u : b.users.values()) for (int like : u.likes) if (like / 1000 == d.id) n++;
        return n;
    }

    /** The episode the user watched last (1 if none). */
    private static int lastSeries(User u, Seed.Drama d) {
        long[] h = u == null ? null : u.history.get(d.id);
        return h == null ? 1 : (int) h[0];
    }

    /** Episodes 1..this are open to the user: the free ones and those it unlocked with ads. */
    private static int unlockSeries(User u, Seed.Drama d) {
        return Math.min(d.released(), Math.max(d.free, u == null ? 0 : u.adUnlocked.getOrDefault(d.id, 0)));
    }

    /** ad_lock: 0 free, 1 locked (a reward ad unlocks it), 2 unlocked. */
    private static int adLock(User u, Seed.Drama d, int series) {
        return series <= d.free ? 0 : series <= unlockSeries(u, d) ? 2 : 1;
    }

    private List<Seed.Drama> sorted(ToIntFunction<Seed.Drama> score) {
        List<Seed.Drama> out = new ArrayList<>(seed.dramas);
        out.sort(Comparator.comparingInt(score).reversed());
        return out;
    }

    /** The fields the app's drama rows share (hot, search, channel, rank, tag and "mine" lists, tvinfo). */
    private Map<String, Object> row(Seed.Drama d, User u, int sort) {
        int series = lastSeries(u, d);
        return obj("id", d.id, "tv_id", d.id, "tv_name", d.name, "tv_image", b.image("tv" + d.id), "desc", d.desc,
                "tag_text", seed.tagText(d), "tag_id", d.tags.get(0), "channel_id", d.channel, "class_id", d.channel,
                "all_series", d.episodes, "update_witch", d.released(), "is_end", d.is_end, "series", series,
                "series_id", d.episodeId(series), "is_follow", u != null && u.follows.containsKey(d.id) ? 1 : 0,
                "follow_num", followNum(d), "all_like", allLike(d), "popularity", d.popularity,
                "popularity_str", d.popularity >= 10000 ? String.format(java.util.Locale.ROOT, "%.1f万", d.popularity / 10000.0) : String.valueOf(d.popularity),
                "rate", d.rate, "sort", sort, "status", 1);
    }

    private List<Map<String, Object>> rows(List<Seed.Drama> dramas, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Seed.Drama d : dramas) out.add(row(d, u, out.size() + 1));
        return out;
    }

    /** One episode as the player and the home feed show it. */
    private Map<String, Object> episode(Seed.Drama d, User u, int series) {
        int id = d.episodeId(series);
        return obj("id", id, "tv_id", d.id, "tv_name", d.name, "tv_image", b.image("tv" + d.id), "title", "第" + series + "集",
                "series", series, "series_id", id, "desc", d.desc, "type", 1, "video_url", b.url() + "video/" + id + ".mp4",
                "video_url_cuttime", 0, "is_like", u != null && u.likes.contains(id) ? 1 : 0, "like_num", likeNum(d, id),
                "ad_lock", adLock(u, d, series), "ad_words", seed.slot("tv_play_reward").get("words").getAsString(),
                "ad_onemore", 0, "ad_onemore_words", "", "jump_lock", 0);
    }

    /** Puts an ad row (type 2) after every interval rows when the slot's switch is on. */
    private List<Map<String, Object>> withAds(List<Map<String, Object>> rows, String slot) {
        JsonObject ad = seed.slot(slot);
        int interval = ad.has("interval") ? ad.get("interval").getAsInt() : 0;
        if (!ad.has("switch") || ad.get("switch").getAsInt() != 1 || interval <= 0) return rows;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            out.add(row);
            if (out.size() % (interval + 1) == interval) out.add(obj("id", 0, "type", 2, "ad_id", ad.get("ad_id").getAsString(),
                    "draw_adid", ad.get("ad_id").getAsString(), "interval", interval,
                    "draw_force_time", ad.has("force_time") ? ad.get("force_time").getAsInt() : 0));
        }
        return out;
    }

    private static int on(JsonObject slot) {
        return slot.has("switch") ? slot.get("switch").getAsInt() : 0;
    }

    private static String id(JsonObject slot) {
        return slot.has("ad_id") ? slot.get("ad_id").getAsString() : "";
    }

    private Object paged(JsonObject req, List<Seed.Drama> dramas) {
        List<Map<String, Object>> all = rows(dramas, b.user(req));
        return ok("data", page(all, req), "pageinfo", pageinfo(req, all.size()));
    }

    // ---- Lists ----

    /** The home feed: each drama at the episode the user is on, one per page of the vertical pager. */
    private Object recommend(JsonObject req) {
        User u = b.user(req);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Seed.Drama d : seed.dramas) {
            Map<String, Object> row = row(d, u, all.size() + 1);
            row.putAll(episode(d, u, lastSeries(u, d)));
            all.add(row);
        }
        all = withAds(all, "tv_index_draw");
        JsonObject draw = seed.slot("tv_index_draw");
        return ok("adconfig", obj("draw_switch", on(draw), "draw_adid", id(draw)),
                "pageinfo", pageinfo(req, all.size()), "data", page(all, req));
    }

    /** A drama's episodes from startseries on (with the player's ad settings and the user's place and unlocks). */
    private Object episodes(JsonObject req) {
        Seed.Drama d = seed.drama(i(req, "tvid", 0));
        if (d == null) return fail(404, "no such drama");
        User u = b.user(req);
        List<Map<String, Object>> all = new ArrayList<>();
        for (int series = Math.max(1, i(req, "startseries", 1)); series <= d.released(); series++) all.add(episode(d, u, series));
        all = withAds(all, "tv_play_draw");
        JsonObject banner = seed.slot("tv_play_banner"), draw = seed.slot("tv_play_draw"),
                reward = seed.slot("tv_play_reward"), jump = seed.slot("tv_play_jump");
        Map<String, Object> adconfig = obj("banner_switch", on(banner), "banner_adid", id(banner),
                "banner_change_time", banner.has("change_time") ? banner.get("change_time").getAsInt() : 0,
                "banner_close_time", banner.has("close_time") ? banner.get("close_time").getAsInt() : 0,
                "draw_switch", on(draw), "draw_adid", id(draw), "reward_switch", String.valueOf(on(reward)), "reward_adid", id(reward),
                "jump_switch", on(jump), "jump_adid", id(jump), "jump_words", jump.has("words") ? jump.get("words").getAsString() : "");
        Map<String, Object> tvinfo = row(d, u, 0);
        tvinfo.putAll(obj("classid", d.channel, "classname", seed.channelName(d.channel), "type", d.type == 2 ? 2 : 1, "w_series", d.w_series,
                "w_wxapplet_url", d.w_wxapplet_url, "w_dyapplet_url", d.w_dyapplet_url,
                "w_wxapplet_qrcode", d.w_wxapplet_qrcode.isEmpty() ? "" : b.image(d.w_wxapplet_qrcode),
                "w_dyapplet_qrcode", d.w_dyapplet_qrcode.isEmpty() ? "" : b.image(d.w_dyapplet_qrcode)));
        int series = lastSeries(u, d);
        return ok("adconfig", adconfig, "tvinfo", tvinfo,
                "userhistory", obj("unlock_series", unlockSeries(u, d), "series", series, "series_id", String.valueOf(d.episodeId(series))),
                "pageinfo", pageinfo(req, all.size()), "data", page(all, req));
    }

    /** Dramas whose title holds every word of the query (case ignored). */
    private Object search(JsonObject req) {
        String words = s(req, "words");
        List<Seed.Drama> found = new ArrayList<>();
        if (words != null && !words.isBlank()) {
            for (Seed.Drama d : seed.dramas) {
                boolean all = true;
                for (String word : words.toLowerCase().split("\\s+")) all &= word.isEmpty() || d.name.toLowerCase().contains(word);
                if (all) found.add(d);
            }
        }
        return paged(req, found);
    }

    private Object channels(JsonObject req) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Seed.Named c : seed.channels) data.add(obj("id", c.id, "channel_name", c.name));
        Seed.Drama hot = sorted(d -> d.popularity).get(0);
        return ok("data", data, "hottv", obj("tv_id", hot.id, "tv_name", hot.name));
    }

    /** A channel page: data1 its three most popular dramas (first page only), data2 a page of all its dramas, newest first. */
    private Object channel(JsonObject req) {
        int channel = i(req, "channelid", 0);
        User u = b.user(req);
        List<Seed.Drama> dramas = new ArrayList<>();
        for (Seed.Drama d : sorted(d -> d.id)) if (d.channel == channel) dramas.add(d);
        List<Seed.Drama> picks = new ArrayList<>(dramas);
        picks.sort(Comparator.comparingInt((Seed.Drama d) -> d.popularity).reversed());
        List<Map<String, Object>> all = rows(dramas, u);
        return ok("data1", i(req, "page", 1) == 1 ? rows(picks.subList(0, Math.min(3, picks.size())), u) : List.of(),
                "data2", page(all, req), "pageinfo", pageinfo(req, all.size()));
    }

    // ---- Ranks ----

    private Object rankBase() {
        LocalDate today = LocalDate.now();
        DateTimeFormatter id = DateTimeFormatter.ofPattern("yyyyMMdd"), day = DateTimeFormatter.ofPattern("MM月dd日"),
                week = DateTimeFormatter.ofPattern("MM.dd"), month = DateTimeFormatter.ofPattern("yyyy年MM月");
        List<Map<String, Object>> days = new ArrayList<>(), weeks = new ArrayList<>(), months = new ArrayList<>(), classes = new ArrayList<>();
        for (int k = 0; k < 7; k++) days.add(obj("id", Integer.parseInt(today.minusDays(k).format(id)), "date", today.minusDays(k).format(day)));
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        for (int k = 0; k < 4; k++) {
            LocalDate from = monday.minusWeeks(k);
            weeks.add(obj("id", Integer.parseInt(from.format(id)), "date", from.format(week) + "-" + from.plusDays(6).format(week)));
        }
        for (int k = 0; k < 3; k++) {
            LocalDate first = today.withDayOfMonth(1).minusMonths(k);
            months.add(obj("id", first.getYear() * 100 + first.getMonthValue(), "date", first.format(month)));
        }
        classes.add(obj("id", 0, "class_name", "全部"));
        for (Seed.Named c : seed.channels) classes.add(obj("id", c.id, "class_name", c.name));
        return ok("rank_tile", List.of(obj("id", "all", "title", "全网榜"), obj("id", "good", "title", "好评榜"), obj("id", "hot", "title", "热播榜")),
                "rank_allnet", obj("rank_type", List.of(obj("id", "day", "title", "日榜"), obj("id", "week", "title", "周榜"), obj("id", "month", "title", "月榜")),
                        "day2date", days, "week2date", weeks, "month2date", months, "tv_class", classes));
    }

    /** The whole-network chart of a class (0 = all): day by popularity, week by followers, month by likes. */
    private Object rankAll(JsonObject req) {
        String type = s(req, "ranktype");
        int classId = i(req, "classid", 0);
        List<Seed.Drama> dramas = new ArrayList<>();
        for (Seed.Drama d : sorted("week".equals(type) ? this::followNum : "month".equals(type) ? this::allLike : d -> d.popularity)) {
            if (classId == 0 || d.channel == classId) dramas.add(d);
        }
        List<Map<String, Object>> all = rows(dramas, b.user(req));
        for (Map<String, Object> row : all) {
            Seed.Drama d = seed.drama((Integer) row.get("tv_id"));
            int tag = d.tags.get(0), place = 1;
            for (Seed.Drama other : seed.dramas) if (other.tags.contains(tag) && other.popularity > d.popularity) place++;
            row.put("tag_rank", seed.tagName(tag) + "榜·第" + place + "名");
            row.put("tagrank_isshow", 1);
        }
        return ok("data", page(all, req), "pageinfo", pageinfo(req, all.size()));
    }

    /** The dramas of a tag, by popularity. */
    private Object rankTag(JsonObject req) {
        int tag = i(req, "tagid", 0);
        List<Seed.Drama> dramas = new ArrayList<>();
        for (Seed.Drama d : sorted(d -> d.popularity)) if (d.tags.contains(tag)) dramas.add(d);
        return paged(req, dramas);
    }

    // ---- The user's lists ----

    /** The user's watch history or followed dramas, most recent first. */
    private Object mine(JsonObject req, boolean history) {
        User u = b.user(req);
        if (u == null) return expired();
        List<Integer> ids = new ArrayList<>(history ? u.history.keySet() : u.follows.keySet());
        Collections.reverse(ids);
        List<Map<String, Object>> all = new ArrayList<>();
        for (int id : ids) {
            Seed.Drama d = seed.drama(id);
            long when = history ? u.history.get(id)[1] : u.follows.get(id);
            Map<String, Object> row = row(d, u, all.size() + 1);
            row.putAll(obj("user_id", u.id.matches("\\d{1,9}") ? Integer.parseInt(u.id) : 0, "user_nickname", u.nickname,
                    "__is_follow", row.get("is_follow"), "_update_time", (int) when,
                    "_add_time", TIME.format(Instant.ofEpochSecond(when).atZone(ZoneId.systemDefault()))));
            all.add(row);
        }
        return ok("data", page(all, req), "pageinfo", pageinfo(req, all.size()));
    }

    /** Records the episode the user watched (seriesid, an episode id) and for how long (duration). */
    private Object addHistory(JsonObject req) {
        User u = b.user(req);
        if (u == null) return expired();
        Seed.Drama d = seed.drama(i(req, "tvid", 0));
        int episode = i(req, "seriesid", 0);
        if (d == null || seed.dramaOfEpisode(episode) != d) return fail(400, "no such episode");
        u.history.remove(d.id);
        u.history.put(d.id, new long[]{episode % 1000, Instant.now().getEpochSecond(), i(req, "duration", 0)});
        return ok();
    }

    /** Removes a drama from the watch history; the reader also uses this to take a novel (same id field) off the shelf. */
    private Object delHistory(JsonObject req) {
        User u = b.user(req);
        if (u == null) return expired();
        int id = i(req, "tvid", 0);
        u.history.remove(id);
        u.shelf.remove(id);
        return ok();
    }

    private Object follow(JsonObject req, boolean add) {
        User u = b.user(req);
        if (u == null) return expired();
        Seed.Drama d = seed.drama(i(req, "tvid", 0));
        if (d == null) return fail(400, "no such drama");
        if (add) u.follows.putIfAbsent(d.id, Instant.now().getEpochSecond());
        else u.follows.remove(d.id);
        return ok("follow_num", followNum(d));
    }

    /** Likes or unlikes one episode (seriesid, an episode id). */
    private Object like(JsonObject req, boolean add) {
        User u = b.user(req);
        if (u == null) return expired();
        int episode = i(req, "seriesid", 0);
        Seed.Drama d = seed.dramaOfEpisode(episode);
        if (d == null) return fail(400, "no such episode");
        if (add) u.likes.add(episode);
        else u.likes.remove(episode);
        return ok("like_num", likeNum(d, episode));
    }

    /** A reward ad was watched: obj_action "unlock" opens episode obj_series of drama obj_id (in order); "jump" keeps nothing. */
    private Object adUnlock(JsonObject req) {
        User u = b.user(req);
        if (u == null) return expired();
        Seed.Drama d = seed.drama(i(req, "obj_id", 0));
        int series = i(req, "obj_series", 0);
        if (d == null || series < 1 || series > d.released()) return fail(400, "no such episode");
        if ("unlock".equals(s(req, "obj_action"))) {
            if (series > unlockSeries(u, d) + 1) return fail(400, "请按顺序解锁剧集");
            u.adUnlocked.merge(d.id, series, Math::max);
        }
        return ok("unlock_series", unlockSeries(u, d));
    }
}
