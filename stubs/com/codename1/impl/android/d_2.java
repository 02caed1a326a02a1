// Framework stand-in: Codename One's AndroidImplementation hooks (com.codename1.impl.android.d_2): starts the display with platform "and".
package com.codename1.impl.android;

public class d_2 {
    private static CodenameOneActivity activity;

    /** onResume hook: starts the display on first use */
    public static void F8(CodenameOneActivity resumed) {
        activity = resumed;
        if (!d.c.z.v.B0()) d.c.z.v.init("and");
    }

    /** onDestroy hook */
    public static void G8(CodenameOneActivity destroyed) {
        if (activity == destroyed) activity = null;
    }

    /** push registration hook */
    public static void M7(d.c.w.c_2 a0, CodenameOneActivity a1) { }

    /** installs notification action categories */
    public static void n8(d.c.w.b_2 a0) throws java.io.IOException { }

    /** onStop hook */
    public static void O8(CodenameOneActivity a0) {  }

    /** exitApplication: the Activity finishes; the phone starts the app again next time */
    public static void exit() {
        if (activity != null) activity.finish();
    }
}
