// Framework stand-in: Codename One's RoundRectBorder (d.c.z.o1.e_2): a round-rect border.
package d.c.z.o1;

public class e_2 extends a_2 {
    public e_2() {
        super("round-rect");
    }

    // An int setting of the border (called with 90; CN1 meaning unsure: an opacity or corner value).
    public void B0(int a0) { }

    // create
    public static e_2 u0() { return new e_2(); }
}
