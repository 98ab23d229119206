// Stands in for the app's backend: the novel reader's endpoints (details, chapters, reading place, coins).
package standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.backend.Backend.i;
import static standin.backend.Backend.obj;
import static standin.backend.Backend.s;

/**
 * /novel/*, /user/shelf/add and remove, /user/first/pay and /pay/option/query, in the novel API's style: errcode 0 is
 * success, and where the answer is a SucBean its code is 0 too (the auto-unlock status query answers the
 * status itself, 0 off or 1 on, in code). Readers are users by uid; an unknown uid (a guest's id) gets a user.
 */
final class NovelApi {
    private static final int UNKNOWN_USER = 10, NO_SUCH_BOOK = 4, NO_SUCH_CHAPTER = 8, TOO_FEW_COINS = 9;
    private final Backend b;
    private final Seed seed;

    NovelApi(Backend b) {
        this.b = b;
        this.seed = b.seed;
        b.routes.put("/novel/detail/query", this::details);
        b.routes.put("/novel/chapter/list", this::chapters);
        b.routes.put("/novel/start/read", this::read);
        b.routes.put("/novel/end/read", this::mark);
        b.routes.put("/novel/chapters/unlock", this::unlock);
        b.routes.put("/novel/unlock/options", this::options);
        b.routes.put("/novel/auto/unlock/status/query", this::autoStatus);
        b.routes.put("/novel/unlock/config", this::autoConfig);
        b.routes.put("/pay/option/query", req -> {
            User u = reader(req);
            return u == null ? error(UNKNOWN_USER) : obj("errcode", 0, "balance_coins", u.coins, "balance_bonus", u.bonus,
                    "options", seed.recharge_options);
        });
        // No purchases exist here, so every reader is still before its first recharge (pay 0).
        b.routes.put("/user/first/pay", req -> reader(req) == null ? error(UNKNOWN_USER) : obj("errcode", 0, "pay", 0));
        b.routes.put("/user/shelf/add", this::shelve);
        b.routes.put("/user/shelf/remove", this::unshelve);
    }

    private User reader(JsonObject req) {
        User u = b.user(req);
        String id = s(req, "uid") != null ? s(req, "uid") : s(req, "userid");
        return u != null || id == null || id.isEmpty() ? u : b.newUser(id, null);
    }

    private static Map<String, Object> error(int errcode) {
        String msg = errcode == UNKNOWN_USER ? "please log in" : errcode == NO_SUCH_BOOK ? "no such book"
                : errcode == NO_SUCH_CHAPTER ? "no such chapter" : "not enough coins";
        return obj("code", errcode, "errcode", errcode, "msg", msg);
    }

    private static Map<String, Object> done(Object... kv) {
        Map<String, Object> out = obj("code", 0, "errcode", 0, "msg", "ok");
        out.putAll(obj(kv));
        return out;
    }

    private static boolean readable(User u, Seed.Novel n, int index) {
        return n.chapters.get(index).coins == 0 || u.chapters.contains(n.chapterId(index));
    }

    private int maxDiscount() {
        int max = 0;
        for (Seed.UnlockOption o : seed.unlock_options) max = Math.max(max, o.discount);
        return max;
    }

    /** A chapter: lock 1 readable, 0 to be bought (the app keeps the text under its unlock panel until then). */
    private static Map<String, Object> chapter(User u, Seed.Novel n, int index) {
        Seed.Chapter c = n.chapters.get(index);
        boolean open = readable(u, n, index);
        return obj("chapter_id", n.chapterId(index), "chapter_name", c.name, "coins", c.coins, "lock", open ? 1 : 0,
                "free", c.coins == 0 ? 1 : 0, "content", c.text);
    }

    private Object details(JsonObject req) {
        User u = reader(req);
        Seed.Novel n = seed.novel(i(req, "novel_id", 0));
        if (u == null) return error(UNKNOWN_USER);
        if (n == null) return error(NO_SUCH_BOOK);
        int followers = n.followers;
        for (User other : b.users.values()) if (other.shelf.contains(n.id)) followers++;
        List<Map<String, Object>> others = new ArrayList<>();
        for (Seed.Novel o : seed.novels) {
            if (o != n) others.add(obj("novel_id", o.id, "title", o.title, "pic", b.image("novel" + o.id), "intro", o.intro,
                    "read_users", o.readers, "author", o.author, "sort", others.size() + 1));
        }
        return obj("errcode", 0, "novel_id", n.id, "title", n.title, "imageUrl", b.image("novel" + n.id), "author", n.author,
                "chapters", n.chapters.size(), "total_pages", 1, "in_shelf", u.shelf.contains(n.id) ? 1 : 0,
                "followers", followers, "readers", n.readers, "status", n.status, "introduction", n.intro,
                "max_unlock_discount", maxDiscount(), "novels", others);
    }

    /** The catalogue, a page (from 1; none before it) of limit chapters (100 if not given). */
    private Object chapters(JsonObject req) {
        User u = reader(req);
        Seed.Novel n = seed.novel(i(req, "novel_id", 0));
        if (u == null) return error(UNKNOWN_USER);
        if (n == null) return error(NO_SUCH_BOOK);
        int limit = i(req, "limit", 100), page = i(req, "page", 1), from = (page - 1) * limit;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int k = Math.max(0, from); page > 0 && k < Math.min(n.chapters.size(), from + limit); k++) {
            Map<String, Object> row = chapter(u, n, k);
            row.remove("content");
            row.put("downstate", "0");
            list.add(row);
        }
        return obj("errcode", 0, "imageUrl", b.image("novel" + n.id), "title", n.title, "chapters", n.chapters.size(),
                "chapter_list", list);
    }

    /**
     * Opens a chapter (chapter_id; none or below 1: where the reader stopped, else the first). A locked chapter
     * is bought on the spot when the reader switched auto-unlock on for the book and has the coins.
     */
    private Object read(JsonObject req) {
        User u = reader(req);
        Seed.Novel n = seed.novel(i(req, "novel_id", 0));
        if (u == null) return error(UNKNOWN_USER);
        if (n == null) return error(NO_SUCH_BOOK);
        String[] mark = u.marks.get(n.id);
        int id = i(req, "chapter_id", 0);
        if (id < 1) id = mark != null ? Integer.parseInt(mark[0]) : n.chapterId(0);
        int index = n.indexOf(id);
        if (index < 0) return error(NO_SUCH_CHAPTER);
        if (!readable(u, n, index) && u.autoUnlock.contains(n.id) && u.pay(n.chapters.get(index).coins)) u.chapters.add(id);
        Map<String, Object> cur = chapter(u, n, index);
        cur.put("bookmark", mark != null && mark[0].equals(String.valueOf(id)) ? mark[1] : "");
        Map<String, Object> out = obj("errcode", 0, "max_unlock_discount", String.valueOf(maxDiscount()), "cur_chapter", cur);
        if (index > 0) out.put("previous_chapter", chapter(u, n, index - 1));
        if (index + 1 < n.chapters.size()) out.put("next_chapter", chapter(u, n, index + 1));
        return out;
    }

    /** Saves where the reader stopped: chapter_id and bookmark (the page). */
    private Object mark(JsonObject req) {
        User u = reader(req);
        Seed.Novel n = seed.novel(i(req, "novel_id", 0));
        if (u == null) return error(UNKNOWN_USER);
        if (n == null || n.indexOf(i(req, "chapter_id", 0)) < 0) return error(NO_SUCH_CHAPTER);
        String bookmark = s(req, "bookmark");
        u.marks.put(n.id, new String[]{String.valueOf(i(req, "chapter_id", 0)), bookmark == null ? "" : bookmark});
        return done();
    }

    /** The batch offers from a chapter on: the next N chapters (or all the rest), their locked ones at a discount. */
    private List<Map<String, Object>> offers(User u, Seed.Novel n, int index) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Seed.UnlockOption o : seed.unlock_options) {
            int end = o.chapters > 0 ? Math.min(n.chapters.size(), index + o.chapters) : n.chapters.size(), total = 0, locked = 0;
            for (int k = index; k < end; k++) {
                if (!readable(u, n, k)) { total += n.chapters.get(k).coins; locked++; }
            }
            out.add(obj("unlock_id", o.id, "title", o.chapters > 0 ? "Unlock next " + o.chapters + " chapters" : "Unlock all remaining chapters",
                    "total_coins", total, "discount_coins", total * (100 - o.discount) / 100, "total_chapters", end - index,
                    "unlock_chapters", locked, "discount", String.valueOf(o.discount)));
        }
        return out;
    }

    private Object options(JsonObject req) {
        User u = reader(req);
        Seed.Novel n = seed.novel(i(req, "novel_id", 0));
        if (u == null) return error(UNKNOWN_USER);
        if (n == null) return error(NO_SUCH_BOOK);
        int index = n.indexOf(i(req, "chapter_id", 0));
        return obj("errcode", 0, "balance_coins", u.coins, "balance_bonus", u.bonus,
                "unlock_options", index < 0 ? List.of() : offers(u, n, index));
    }

    /** Buys chapter_id for its coins, or with unlock_id that batch offer from it; bonus is spent before coins. */
    private Object unlock(JsonObject req) {
        User u = reader(req);
        Seed.Novel n = seed.novel(i(req, "novel_id", 0));
        if (u == null) return error(UNKNOWN_USER);
        int index = n == null ? -1 : n.indexOf(i(req, "chapter_id", 0));
        if (index < 0) return error(NO_SUCH_CHAPTER);
        int offer = i(req, "unlock_id", 0), end = index + 1, price = readable(u, n, index) ? 0 : n.chapters.get(index).coins;
        for (int k = 0; offer > 0 && k < seed.unlock_options.size(); k++) {
            if (seed.unlock_options.get(k).id == offer) {
                Map<String, Object> o = offers(u, n, index).get(k);
                end = index + (Integer) o.get("total_chapters");
                price = (Integer) o.get("discount_coins");
            }
        }
        if (!u.pay(price)) return error(TOO_FEW_COINS);
        for (int k = index; k < end; k++) u.chapters.add(n.chapterId(k));
        return done("balance_coins", u.coins, "balance_bonus", u.bonus);
    }

    private Object autoStatus(JsonObject req) {
        User u = reader(req);
        if (u == null) return error(UNKNOWN_USER);
        int on = u.autoUnlock.contains(i(req, "novel_id", 0)) ? 1 : 0;
        return obj("code", on, "errcode", 0, "msg", on == 1 ? "on" : "off");
    }

    /** Switches auto-unlock of a book on (type 1) or off (type 0). */
    private Object autoConfig(JsonObject req) {
        User u = reader(req);
        Seed.Novel n = seed.novel(i(req, "novel_id", 0));
        if (u == null) return error(UNKNOWN_USER);
        if (n == null) return error(NO_SUCH_BOOK);
        if (i(req, "type", 0) == 1) u.autoUnlock.add(n.id);
        else u.autoUnlock.remove(n.id);
        return done();
    }

    /** Puts a novel (tvid, the field the app's GetShelfBean has, or novel_id) on the shelf. */
    private Object shelve(JsonObject req) {
        User u = reader(req);
        Seed.Novel n = seed.novel(i(req, "novel_id", i(req, "tvid", 0)));
        if (u == null) return error(UNKNOWN_USER);
        if (n == null) return error(NO_SUCH_BOOK);
        u.shelf.add(n.id);
        return done("in_shelf", 1);
    }

    /** Takes a novel (tvid or novel_id) off the shelf. */
    private Object unshelve(JsonObject req) {
        User u = reader(req);
        Seed.Novel n = seed.novel(i(req, "novel_id", i(req, "tvid", 0)));
        if (u == null) return error(UNKNOWN_USER);
        if (n == null) return error(NO_SUCH_BOOK);
        u.shelf.remove(n.id);
        return done("in_shelf", 0);
    }
}
