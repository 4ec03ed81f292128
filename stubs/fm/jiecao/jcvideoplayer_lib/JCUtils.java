/* Stand-in for the jiecao video player (fm.jiecao.jcvideoplayer_lib); the served 4.x/5.x builds lack the url-map API the
 * app uses. Helpers for the url map: clarity name (key) -> url (value), in order. */
package fm.jiecao.jcvideoplayer_lib;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JCUtils {
    private JCUtils() {
    }

    /** The key at the given position of the map, or null. */
    public static String getKeyFromLinkedMap(LinkedHashMap<?, ?> map, int index) {
        Map.Entry<?, ?> entry = entryAt(map, index);
        return entry == null ? null : String.valueOf(entry.getKey());
    }

    /** The value at the given position of the map, or null. */
    public static String getValueFromLinkedMap(LinkedHashMap<?, ?> map, int index) {
        Map.Entry<?, ?> entry = entryAt(map, index);
        return entry == null || entry.getValue() == null ? null : String.valueOf(entry.getValue());
    }

    private static Map.Entry<?, ?> entryAt(LinkedHashMap<?, ?> map, int index) {
        if (map == null || index < 0) {
            return null;
        }
        int i = 0;
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (i++ == index) {
                return entry;
            }
        }
        return null;
    }
}
