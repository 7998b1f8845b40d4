package logutils;

import java.util.Map;

/**
 * Stand-in for the analytics SDK's delimiter helper (not a library this build can get): it folds
 * a map into one string, key and value joined by one control character and the entries by the
 * next; depth 1 uses U+0002 and U+0003, depth 2 U+0004 and U+0005 (a depth-2 value may hold
 * U+0006-separated items).
 */
public final class DelimiterUtils {
    public static String makeDelimiterString(Map<String, String> map, int depth) {
        char keyDelimiter = (char) (2 * depth);
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (builder.length() > 0) {
                builder.append((char) (keyDelimiter + 1));
            }
            builder.append(entry.getKey()).append(keyDelimiter).append(entry.getValue());
        }
        return builder.toString();
    }
}
