// Framework stand-in: com.codename1.impl.android.AndroidNativeUtil.
package com.codename1.impl.android;

import java.io.*;
import java.util.*;

public class AndroidNativeUtil {
    public static void addLifecycleListener(com.codename1.impl.android.LifecycleListener a0) {  }
    public static void removeLifecycleListener(com.codename1.impl.android.LifecycleListener a0) {  }
}
