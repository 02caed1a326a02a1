// Framework stand-in: Codename One's LookAndFeel (d.c.z.o1.LookAndFeel): menu bar class and right-to-left flag.
package d.c.z.o1;

import java.io.*;
import java.util.*;

public class LookAndFeel {
    private volatile Class menuBarClass;
    private volatile boolean rtl;

    // setMenuBarClass
    public void p0(Class a0) { menuBarClass = a0; }
    // setRTL
    public void q0(boolean a0) { rtl = a0; }

    public Class getMenuBarClass() { return menuBarClass; }

    public boolean isRTL() { return rtl; }
}
