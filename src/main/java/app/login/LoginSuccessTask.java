/*
 * Holds the controller and password, and passes a LoginSuccessRunnable that performs the success
 * steps to v.b0().m.
 */
package app.login;

import d.c.z.v;

class LoginSuccessTask implements Runnable {
	final LoginController controller;
	final String password;

	LoginSuccessTask(LoginController controller, String password) {
		this.controller = controller;
		this.password = password;
	}

	public void run() {
		v.b0().m(new LoginSuccessRunnable(this));
	}
}
