// Framework stand-in: Codename One's CommonTransitions (d.c.z.i1.d_2): a slide transition; no data is kept.
package d.c.z.i1;

public class d_2 extends i_2 {
    private d_2(int type, boolean forward, int duration) {
        super(duration);
    }

    // createSlide(type, forward, duration)
    public static d_2 t(int type, boolean forward, int duration) { return new d_2(type, forward, duration); }
}
