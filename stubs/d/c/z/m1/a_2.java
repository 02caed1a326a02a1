// Framework stand-in: Codename One's BorderLayout (d.c.z.m1.a_2): placement is by the add constraint.
package d.c.z.m1;

public class a_2 extends Layout {
    public a_2() {}

    // setCenterBehavior
    public void D(int a0) { }
}
