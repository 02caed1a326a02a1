// Framework stand-in: com.codename1.impl.android.CodenameOneActivity.
package com.codename1.impl.android;

import java.io.*;
import java.util.*;

public class CodenameOneActivity extends android.app.Activity {
    public CodenameOneActivity() {}
    public void e() {  }
    protected Object f() { return null; }
    public String g() { return null; }
    public boolean l(String a0) { return false; }
    public boolean n() { return false; }
    public boolean o() { return false; }
    public void u(boolean a0) {  }
    public void v(boolean a0) {  }
}
