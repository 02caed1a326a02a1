// Framework stand-in: Codename One's Toolbar (d.c.z.Toolbar): the form's toolbar container.
package d.c.z;

public class Toolbar extends s {
    public Toolbar() { x5("Toolbar"); }
    // a boolean toolbar setting
    public void A(boolean a0) { }
}
