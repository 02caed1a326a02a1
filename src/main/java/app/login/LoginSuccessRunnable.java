/*
 * Final login step: shows MenuV2Form, sets reconnectPending and sessionCode "03", and records the
 * U() and T() values as popup height and width. It reads controller and password from the
 * LoginSuccessTask that created it.
 */
package app.login;

import app.banking.items.PushRegistration;

import com.b3g.cih.online.AppController;
import com.b3g.tools.BiometricService;

import d.c.n.w;
import d.c.y.c_2;
import d.c.z.v;

class LoginSuccessRunnable implements Runnable {
	final LoginSuccessTask task;

	LoginSuccessRunnable(LoginSuccessTask task) {
		this.task = task;
	}

	public void run() {
		this.task.controller.showForm("MenuV2Form", null);
		AppController.reconnectPending = true;
		AppController.sessionCode = "03";
		AppController.notifier.popupHeight = v.b0().U();
		AppController.notifier.popupWidth = v.b0().T();

		// userName is enrolled with the password only when P0() is false and the service is
		// available, the same check initLoginFields makes before authenticating.
		if (!v.b0().P0()) {
			BiometricService biometricService = c_2.a(BiometricService.class);

			if (biometricService.isAvailable()) {
				biometricService.enroll(this.task.controller.userName, this.task.password);
			}
		}

		// The push key the login sent is registered with the bank once per key (service 105).
		Object pushKey = w.g().i("DevicePushKey");
		if (pushKey != null && !pushKey.toString().equals(AppController.devicePushKey)) {
			if (new PushRegistration().requestPushRegistration(pushKey.toString()).getStatusCode().equals("000")) {
				AppController.devicePushKey = pushKey.toString();
			}
		}
	}
}
