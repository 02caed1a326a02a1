// Framework stand-in: Codename One's GridLayout (d.c.z.m1.d_2): no data.
package d.c.z.m1;

public class d_2 extends Layout {
    public d_2(int a0, int a1) {}
    protected d_2() {}
}
