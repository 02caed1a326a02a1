package com.b3g.tools;

/**
 * Native device services: setup and SDKs, the OTP receiver, device details for login, and a small
 * preference store for cached lists.
 */
public interface DeviceService {
	boolean isSupported();

	boolean isSetupRequired();

	void setup();

	void initSdks();

	void registerOtpReceiver();

	void unregisterOtpReceiver();

	boolean isEnabled();

	String getDeviceInfo();

	String getDeviceId();

	boolean isStorageAvailable();

	String getPreference(String key);

	void setPreference(String key, String value);

	void noOp();
}
