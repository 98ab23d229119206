// Stands in for the app's backend: one user (a registered device or a phone login) and what is kept for it.
package standin.backend;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** A user's account and the state the backend keeps per user, in memory. */
final class User {
    final String id;
    String token, auid, nickname, mobile, mail, birthday, avatar;
    boolean loggedIn;

    /** Followed dramas: drama id -> when (epoch seconds), oldest first. */
    final LinkedHashMap<Integer, Long> follows = new LinkedHashMap<>();
    /** Liked episodes (episode ids). */
    final Set<Integer> likes = new LinkedHashSet<>();
    /** Watch history: drama id -> {episode, when (epoch seconds), seconds played}, least recent first. */
    final LinkedHashMap<Integer, long[]> history = new LinkedHashMap<>();
    /** Drama id -> last episode unlocked by watching a reward ad. */
    final Map<Integer, Integer> adUnlocked = new HashMap<>();

    int coins, bonus;
    /** Novel ids on the shelf. */
    final Set<Integer> shelf = new LinkedHashSet<>();
    /** Chapter ids bought with coins. */
    final Set<Integer> chapters = new HashSet<>();
    /** Novel id -> {chapter id, bookmark}: where reading stopped. */
    final Map<Integer, String[]> marks = new HashMap<>();
    /** Novel ids with auto-unlock of the next chapter switched on. */
    final Set<Integer> autoUnlock = new HashSet<>();

    User(String id, String token, String auid, int coins, int bonus) {
        this.id = id;
        this.token = token;
        this.auid = auid;
        this.coins = coins;
        this.bonus = bonus;
        this.nickname = "游客" + id;
    }

    /** Spends price from the bonus first, then the coins; false (nothing spent) when both don't cover it. */
    boolean pay(int price) {
        if (price > coins + bonus) return false;
        int fromBonus = Math.min(bonus, price);
        bonus -= fromBonus;
        coins -= price - fromBonus;
        return true;
    }
}
