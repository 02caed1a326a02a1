// Framework stand-in: Codename One's Android port Activity (CodenameOneActivity): the base of the app's Activity, plain lifecycle flags.
package com.codename1.impl.android;

public class CodenameOneActivity extends android.app.Activity {
    private boolean waitingForResult;

    public CodenameOneActivity() {}

    /** called after a form is shown again; nothing to do without a native screen */
    public void e() {  }

    /** the app object (overridden by the app) */
    protected Object f() { return null; }

    /** a build-time key (overridden by the app) */
    public String g() { return null; }

    /** isLanguageSupported: any two-letter language code */
    public boolean l(String language) { return language != null && language.matches("[a-zA-Z]{2}"); }

    /** waiting for an activity result: onResume skips the app's resume */
    public boolean n() { return waitingForResult; }

    /** waiting for an activity result: onStop skips the app's pause */
    public boolean o() { return waitingForResult; }

    public void u(boolean waiting) { waitingForResult = waiting; }

    public void v(boolean a0) { }
}
