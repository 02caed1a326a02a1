/*
 * Logout button listener that asks the handler's owner to show the disconnect popup for the
 * handler's controller.
 */
package app.login;

import d.c.z.j1.a_2;
import d.c.z.j1.b_2;

class LogOutClickHandler implements b_2 {
	final LogOutPopUpHandler handler;

	LogOutClickHandler(LogOutPopUpHandler handler) {
		this.handler = handler;
	}

	public void r(a_2 ev) {
		this.handler.owner.showDisconnectPopUp(this.handler.controller);
	}
}
