package searchui;

import app.privacy.MmkvUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search keywords kept across runs, newest first, one per line in MMKV.
 */
public final class SearchHistory {
    private static final String KEY = "search_history";

    private SearchHistory() {
    }

    public static List<String> load() {
        String stored = MmkvUtils.getMmkv().decodeString(KEY, "");
        List<String> keywords = new ArrayList<>();
        if (stored != null && stored.length() > 0) {
            keywords.addAll(Arrays.asList(stored.split("\n")));
        }
        return keywords;
    }

    /** Puts keyword first; a keyword searched before moves up instead of showing twice. */
    public static synchronized void add(String keyword) {
        List<String> keywords = load();
        keywords.remove(keyword);
        keywords.add(0, keyword);
        MmkvUtils.put(String.join("\n", keywords), KEY);
    }

    public static synchronized void clear() {
        MmkvUtils.put("", KEY);
    }
}
