package com.b3g.tools;

import app.login.LoginController;

/**
 * Native biometric login: after a password login the credentials are enrolled when it is available.
 */
public interface BiometricService {
	boolean isAvailable();

	void enroll(String userName, String password);

	/** Asks for the enrolled client's fingerprint; once it is accepted, logs in with the enrolled credentials. */
	void authenticate(LoginController controller);

	boolean isEnrolled();

	/** Forgets the enrolled credentials: the next login is by password, which offers enrolment again. */
	void disable();
}
