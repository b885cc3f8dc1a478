/*
 * Helpers that treat a null map as empty and copy a map's keys into a new list.
 */
package app.net2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MapKeys {
    public static boolean isEmpty(Map map) {
        if (map == null) {
            return true;
        }
        return map.size() == 0;
    }

    public static List keyList(Map map) {
        List list = new ArrayList();
        // Each key is cast to String as it is read, so a key of another type throws
        // ClassCastException.
        for (String item : (Set<String>)map.keySet()) {
            list.add(item);
        }
        return list;
    }
}
