// Framework stand-in: Codename One's TextField (d.c.z.a1): a single-line TextArea.
package d.c.z;

public class a1 extends b1 {
    public a1() { x5("TextField"); }
}
