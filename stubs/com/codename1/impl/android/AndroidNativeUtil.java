// Framework stand-in: Codename One's AndroidNativeUtil: keeps the lifecycle listeners.
package com.codename1.impl.android;

import java.util.*;

public class AndroidNativeUtil {
    /**
     * Unlike Codename One, this stub only keeps the listeners and never passes them a lifecycle
     * event.
     */
    private static final List<LifecycleListener> LISTENERS = new ArrayList<>();

    public static synchronized void addLifecycleListener(LifecycleListener listener) {
        if (!LISTENERS.contains(listener)) LISTENERS.add(listener);
    }

    public static synchronized void removeLifecycleListener(LifecycleListener listener) {
        LISTENERS.remove(listener);
    }
}
