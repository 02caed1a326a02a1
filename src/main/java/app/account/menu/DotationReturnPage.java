/*
 * Clears AppController.closeAppOnExit, which DotationOperationsPage sets to true, then returns
 * what DotationReturnAction.execute produces for this page's screen.
 */
package app.account.menu;

import app.banking.items.MailScreen;
import app.details.view.ActionScreen;
import app.spinner.ui.DotationReturnAction;
import com.b3g.cih.online.AppController;

public class DotationReturnPage extends Action {
	
	public DotationReturnPage(Object screen,Object mail,int position) {
		this.screen=(ActionScreen)screen;
		this.data=(MailScreen)mail;
		this.code=position;		
	}

	@Override
	public d.c.z.s build() {
		AppController.closeAppOnExit = false;
		return new DotationReturnAction().execute(screen);
	}

}
