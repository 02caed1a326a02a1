package app.login;

/**
 * Shows the form named by its handler, with null as the second argument.
 */
class MenuNavigationTask implements Runnable {
	final PopUpOkHandler handler;

	MenuNavigationTask(PopUpOkHandler handler) {
		this.handler = handler;
	}

	public void run() {
		this.handler.controller.showForm(this.handler.formName, null);
	}
}
