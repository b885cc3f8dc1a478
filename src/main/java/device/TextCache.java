/*
 * Process-wide string cache in a static concurrent map; put stamps each entry with the current
 * time, and get drops an entry once its age reaches its ttl.
 */
package device;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TextCache {
    public static final Map<String, Entry> entries = new ConcurrentHashMap<>();

    public static String get(String key) {
        Map<String, Entry> map = entries;
        if (map == null)
            return null;
        Entry entry = map.get(key);
        if (entry == null)
            return null;
        long l1 = entry.timestamp, l2 = entry.ttl;
        // An entry exactly ttl milliseconds old counts as expired; expired or valueless entries
        // are removed before returning null.
        if (System.currentTimeMillis() - l1 < l2) {
            String value = entry.value;
            if (value != null)
                return value;
        }
        map.remove(key);
        return null;
    }

    public static void put(String key, String value) {
        // Null is stored as an empty string, so get then returns an empty string rather than null.
        if (value == null)
            value = "";
        Map<String, Entry> map = entries;
        Entry entry2 = map.get(key);
        Entry entry1 = entry2;
        if (entry2 == null)
            entry1 = new Entry();
        entry1.value = value;
        // entries expire after one day
        entry1.ttl = 8640L * 10000L;
        entry1.timestamp = System.currentTimeMillis();
        map.put(key, entry1);
    }

    public static final class Entry {
        public String value;

        public long timestamp;

        public long ttl;
    }
}
