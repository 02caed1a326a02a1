// Framework stand-in: Codename One's Transition base (d.c.z.i1.i_2): no data; nothing animates.
package d.c.z.i1;

public class i_2 {
    public i_2() {}

    protected i_2(int duration) { }
}
