package com.b3g.tools;

/**
 * Native biometric login: after a password login the credentials are enrolled when it is available.
 */
public interface BiometricService {
	boolean isAvailable();

	void enroll(String userName, String password);
}
