/*
 * No-button listener for showConfirmPopUp: it calls s8 on the popup host, then passes a
 * MenuNavigationTask to v.b0().m so that formName is shown.
 */
package app.login;

import d.c.z.u;
import d.c.z.v;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;

class PopUpNoHandler implements b_2 {
	final u host;
	final LoginController controller;
	final String formName;

	PopUpNoHandler(LoginController owner, final u host,
			LoginController controller, String formName) {
		this.host = host;
		this.controller = controller;
		this.formName = formName;
	}

	public void r(a_2 ev) {
		host.s8();
		v.b0().m(new MenuNavigationTask(this));
	}
}
