// Framework stand-in: Codename One's StringUtil (d.c.a0.n): replaceAll and tokenize.
package d.c.a0;

import java.util.*;

public class n {
    /** replaceAll(source, pattern, replacement), plain text (no regex). */
    public static String a(String source, String pattern, String replacement) {
        if (source == null || pattern == null || pattern.isEmpty()) return source;
        return source.replace(pattern, replacement == null ? "" : replacement);
    }

    /** tokenize(source, separator): splits on the separator text; empty tokens are dropped. */
    public static List d(String source, String separator) {
        List<String> out = new ArrayList<>();
        if (source == null) return out;
        int start = 0;
        while (start <= source.length()) {
            int at = separator == null || separator.isEmpty() ? -1 : source.indexOf(separator, start);
            String token = at < 0 ? source.substring(start) : source.substring(start, at);
            if (!token.isEmpty()) out.add(token);
            if (at < 0) break;
            start = at + separator.length();
        }
        return out;
    }
}
