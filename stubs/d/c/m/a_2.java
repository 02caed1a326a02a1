// Framework stand-in: Codename One's implementation hook (d.c.m.a_2): the app's push callback is not kept.
package d.c.m;

public class a_2 {
    /** setPushCallback */
    public static void i6(d.c.w.c_2 a0) { }
}
