// Framework stand-in: Codename One's AndroidNativeUtil.LifecycleListener (never named by the app).
package com.codename1.impl.android;

public interface LifecycleListener {
}
