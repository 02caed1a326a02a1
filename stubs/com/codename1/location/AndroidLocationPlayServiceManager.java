// Framework stand-in: Codename One's AndroidLocationPlayServiceManager: a lifecycle listener singleton with nothing to do here.
package com.codename1.location;

public class AndroidLocationPlayServiceManager implements com.codename1.impl.android.LifecycleListener {
    private static final AndroidLocationPlayServiceManager INSTANCE = new AndroidLocationPlayServiceManager();

    private AndroidLocationPlayServiceManager() {}

    public static AndroidLocationPlayServiceManager getInstance() { return INSTANCE; }
}
