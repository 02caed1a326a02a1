// Framework stand-in: Codename One's LookAndFeel (d.c.z.o1.LookAndFeel): its setters keep nothing.
package d.c.z.o1;

public class LookAndFeel {
    // setMenuBarClass
    public void p0(Class a0) { }
    // setRTL
    public void q0(boolean a0) { }
}
