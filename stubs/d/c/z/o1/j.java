// Framework stand-in: Codename One's UIManager (d.c.z.o1.j): singleton with the theme properties and look and feel.
package d.c.z.o1;

import java.util.*;

public class j {
    private static final j INSTANCE = new j();

    private volatile Hashtable themeProps = new Hashtable();
    private final LookAndFeel lookAndFeel = new LookAndFeel();

    // setBundle
    public void B(Hashtable a0) { }

    // setThemeProps
    public void C(Hashtable themeProps) { this.themeProps = themeProps == null ? new Hashtable() : themeProps; }

    // getComponentStyle(uiid): a new style each time.
    public g_2 g(String a0) { return new g_2(); }

    // getInstance
    public static j i() { return INSTANCE; }

    // getLookAndFeel
    public LookAndFeel j() { return lookAndFeel; }

    // getThemeImageConstant(key): an image stored in the theme under key or "@" + key, else null.
    public d.c.z.e0 n(String key) {
        Hashtable props = themeProps;
        Object value = props.get(key);
        if (!(value instanceof d.c.z.e0)) {
            value = props.get("@" + key);
        }
        return value instanceof d.c.z.e0 ? (d.c.z.e0) value : null;
    }
}
