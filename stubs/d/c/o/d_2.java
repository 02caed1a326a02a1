// Framework stand-in: Codename One's L10NManager (d.c.o.d_2): the device language from the JVM's default locale.
package d.c.o;

import java.util.*;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    /** getInstance */
    public static d.c.o.d_2 e() { return INSTANCE; }

    /** getLanguage */
    public String f() { return Locale.getDefault().getLanguage(); }
}
