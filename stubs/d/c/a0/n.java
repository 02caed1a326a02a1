// Framework stand-in: Codename One's StringUtil (d.c.a0.n): replaceAll and tokenize.
package d.c.a0;

import java.util.*;

public class n {
    /** replaceAll(source, pattern, replacement), plain text (no regex). */
    public static String a(String a0, String a1, String a2) {
        if (a0 == null || a1 == null || a1.isEmpty()) return a0;
        return a0.replace(a1, a2 == null ? "" : a2);
    }

    /** tokenize(source, separator): splits on the separator text; empty tokens are dropped. */
    public static List d(String a0, String a1) {
        List<String> out = new ArrayList<>();
        if (a0 == null) return out;
        int start = 0;
        while (start <= a0.length()) {
            int at = a1 == null || a1.isEmpty() ? -1 : a0.indexOf(a1, start);
            String token = at < 0 ? a0.substring(start) : a0.substring(start, at);
            if (!token.isEmpty()) out.add(token);
            if (at < 0) break;
            start = at + a1.length();
        }
        return out;
    }
}
