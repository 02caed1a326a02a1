// Framework stand-in: com.codename1.impl.android.d_2.
package com.codename1.impl.android;

import java.io.*;
import java.util.*;

public class d_2 {
    public static void F8(com.codename1.impl.android.CodenameOneActivity a0) {  }
    public static void G8(com.codename1.impl.android.CodenameOneActivity a0) {  }
    public static void M7(d.c.w.c_2 a0, com.codename1.impl.android.CodenameOneActivity a1) {  }
    public static void n8(d.c.w.b_2 a0) throws java.io.IOException {  }
    public static void O8(com.codename1.impl.android.CodenameOneActivity a0) {  }
}
