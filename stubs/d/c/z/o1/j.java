// Framework stand-in: Codename One's UIManager (d.c.z.o1.j): singleton with the theme properties and look and feel.
package d.c.z.o1;

import java.io.*;
import java.util.*;

public class j {
    private static final j INSTANCE = new j();

    private volatile Hashtable themeProps = new Hashtable();
    private final LookAndFeel lookAndFeel = new LookAndFeel();

    // setBundle
    public void B(Hashtable a0) { }

    // setThemeProps
    public void C(Hashtable a0) { themeProps = a0 == null ? new Hashtable() : a0; }

    // getComponentStyle(uiid): a new style each time.
    public d.c.z.o1.g_2 g(String a0) { return new g_2(); }

    // getInstance
    public static d.c.z.o1.j i() { return INSTANCE; }

    // getLookAndFeel
    public d.c.z.o1.LookAndFeel j() { return lookAndFeel; }

    // getThemeImageConstant(key): an image stored in the theme under key or "@" + key, else null.
    public d.c.z.e0 n(String a0) {
        Hashtable props = themeProps;
        Object value = props.get(a0);
        if (!(value instanceof d.c.z.e0)) {
            value = props.get("@" + a0);
        }
        return value instanceof d.c.z.e0 ? (d.c.z.e0) value : null;
    }
}
