package com.b3g.tools;

import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import app.login.LoginController;

import com.b3g.cih.online.AppController;

import d.c.n.w;
import d.c.z.v;

import java.util.Vector;

/**
 * BiometricService on Android: available when the phone can authenticate its user biometrically. The
 * enrolled identifier and password are kept in the app's storage, and each use asks the phone's biometric
 * prompt first.
 */
public class BiometricServiceImpl implements BiometricService {
	private static final String ENROLLED = "BiometricCredentials";

	public boolean isAvailable() {
		BiometricManager manager = ((android.content.Context) AppController.getContext()).getSystemService(BiometricManager.class);
		return manager != null && manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
	}

	/** Offers enrolment to a client not enrolled yet; an enrolled client's password is kept up to date. */
	public void enroll(final String userName, final String password) {
		final Vector<String> credentials = new Vector<String>();
		credentials.add(userName);
		credentials.add(password);
		Vector enrolled = (Vector) w.g().i(ENROLLED);
		if (enrolled != null && enrolled.get(0).equals(userName)) {
			w.g().j(ENROLLED, credentials);
			return;
		}
		prompt(FormatUtils.getTouchIdPrompt(), new Runnable() {
			public void run() {
				w.g().j(ENROLLED, credentials);
			}
		});
	}

	public void authenticate(final LoginController controller) {
		final Vector enrolled = (Vector) w.g().i(ENROLLED);
		if (enrolled == null) {
			return;
		}
		// A refused fingerprint closes the prompt and leaves the login form's password field.
		prompt(FormatUtils.getFingerprintLoginPrompt(), new Runnable() {
			public void run() {
				controller.login((String) enrolled.get(0), (String) enrolled.get(1), true);
			}
		});
	}

	public boolean isEnrolled() {
		return w.g().e(ENROLLED);
	}

	public void disable() {
		w.g().c(ENROLLED);
	}

	/** The phone's biometric prompt; the accepted case runs on the app's thread. */
	private void prompt(String description, final Runnable accepted) {
		BiometricPrompt prompt = new BiometricPrompt.Builder((android.content.Context) AppController.getContext())
				.setTitle(FormatUtils.getBiometricLabel(true, false, true))
				.setDescription(description)
				.setNegativeButton(FormatUtils.getCancelLabel(), Runnable::run, (dialog, which) -> { })
				.build();
		prompt.authenticate(new CancellationSignal(), Runnable::run, new BiometricPrompt.AuthenticationCallback() {
			@Override
			public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
				v.b0().m(accepted);
			}
		});
	}
}
