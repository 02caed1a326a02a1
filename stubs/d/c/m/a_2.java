// Framework stand-in: Codename One's implementation hook (d.c.m.a_2): keeps the app's push callback.
package d.c.m;

public class a_2 {
    private static d.c.w.c_2 pushCallback;

    /** setPushCallback */
    public static void i6(d.c.w.c_2 a0) { pushCallback = a0; }
}
