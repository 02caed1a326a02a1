// Framework stand-in: the menu-bar class (d.c.z.d_2) the code hands to LookAndFeel.setMenuBarClass; only its class is used.
package d.c.z;

public class d_2 {
}
