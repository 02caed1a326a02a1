package com.b3g.tools;

import android.hardware.biometrics.BiometricManager;

import com.b3g.cih.online.AppController;

/**
 * BiometricService on Android: available when the phone can authenticate its user biometrically.
 */
public class BiometricServiceImpl implements BiometricService {

	public boolean isAvailable() {
		BiometricManager manager = ((android.content.Context) AppController.getContext()).getSystemService(BiometricManager.class);
		return manager != null && manager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
	}

	public void enroll(String userName, String password) {
	}
}
