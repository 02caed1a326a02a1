/*
 * Calls showForm with null on the handler's controller for the handler's formName, the No-button
 * target.
 */
package app.login;

class MenuNavigationTask implements Runnable {
	final PopUpNoHandler handler;

	MenuNavigationTask(PopUpNoHandler handler) {
		this.handler = handler;
	}

	public void run() {
		this.handler.controller.showForm(this.handler.formName, null);
	}
}
