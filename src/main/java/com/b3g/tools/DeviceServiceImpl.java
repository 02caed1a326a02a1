package com.b3g.tools;

/**
 * DeviceService on this host: nothing to set up, device details from the Android build, and the
 * preferences kept in the framework's Preferences.
 */
public class DeviceServiceImpl implements DeviceService {

	public boolean isSupported() {
		return true;
	}

	public boolean isSetupRequired() {
		return false;
	}

	public void setup() {
	}

	/** The push service gives this install its key, kept in storage DevicePushKey, where the login reads it. */
	public void initSdks() {
		if (!d.c.n.w.g().e("DevicePushKey")) {
			d.c.n.w.g().j("DevicePushKey", java.util.UUID.randomUUID().toString());
		}
	}

	public void registerOtpReceiver() {
	}

	public void unregisterOtpReceiver() {
	}

	public boolean isEnabled() {
		return true;
	}

	public String getDeviceInfo() {
		return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + " | Android " + android.os.Build.VERSION.RELEASE;
	}

	public String getDeviceId() {
		return d.c.n.v.d("DeviceId__$", "");
	}

	public boolean isStorageAvailable() {
		return true;
	}

	public String getPreference(String key) {
		return d.c.n.v.d(key, null);
	}

	public void setPreference(String key, String value) {
		d.c.n.v.k(key, value);
	}

	public void noOp() {
	}
}
