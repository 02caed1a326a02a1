// Framework stand-in: Codename One's BubbleTransition (d.c.z.i1.c_2): no data is kept.
package d.c.z.i1;

public class c_2 extends i_2 {
    public c_2(int duration, String a1) {
        super(duration);
    }
    protected c_2() {}
}
