// Framework stand-in: Codename One's AndroidNativeUtil: keeps the lifecycle listeners.
package com.codename1.impl.android;

import java.util.*;

public class AndroidNativeUtil {
    private static final List<LifecycleListener> LISTENERS = new ArrayList<>();

    public static synchronized void addLifecycleListener(com.codename1.impl.android.LifecycleListener a0) {
        if (!LISTENERS.contains(a0)) LISTENERS.add(a0);
    }

    public static synchronized void removeLifecycleListener(com.codename1.impl.android.LifecycleListener a0) {
        LISTENERS.remove(a0);
    }
}
