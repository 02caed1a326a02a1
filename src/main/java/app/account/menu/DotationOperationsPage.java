/*
 * Builds the dotation operations page. loadOperations sends service request 92 with the session
 * ID, client ID and dotation code, then parses the first response into CardBalanceInfo entries.
 * build reads the first entry's rechargePlaces, copies each operation's madAmount into
 * displayAmount and passes the list to the screen's fillItems, or adds a "no operation" panel when
 * the list is empty. The header components are found by name in the "/cihv3" "dotationHeader"
 * resource. Any exception replaces the whole page with the screen's error panel.
 */
package app.account.menu;

import app.banking.items.CardBalanceInfo;
import app.banking.items.MailScreen;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import app.details.view.ActionScreen;
import app.details.view.ViewEntry;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.t1.f_2;
import d.c.z.m1.b_2;
import com.b3g.cih.online.AppController;
import java.util.ArrayList;
import java.util.Hashtable;

public class DotationOperationsPage extends Action {

	public DotationOperationsPage(Object screen,Object mail,int position) {
		this.screen=(ActionScreen)screen;
		this.data=(MailScreen)mail;
		this.code=position;		
	}

	@Override
	public s build() {
		// DotationReturnPage sets this flag to false, so its value depends on which page was built
		// last.
		AppController.closeAppOnExit = true;
		panel = new s(new b_2(2));
		panel.x5("mn_cntMenuItem");
		panel.P7(true);
		final f_2 locator = new f_2();

		try {
			// An empty result list makes get(0) throw, and the catch below then shows the error
			// panel.
			ArrayList<CardBalanceInfo> tmpList = loadOperations(AppController.notifier.accountType);
			CardBalanceInfo item = tmpList.get(0);
			s entetedotation = locator.s("/cihv3","dotationHeader");
			s centerCnt = (s) locator.w("centerCnt",entetedotation);
			j0 valueLabel = (j0) locator.w("tatouxValueLbl",entetedotation);
			j0 txtConsomation = (j0) locator.w("totLbl",entetedotation);
			j0 titre = (j0) locator.w("lblGlobalHeaderTitle",entetedotation);

			txtConsomation.C6("Consommations :");

			// Only account types "0301" and "300" get a title, so any other type leaves the title
			// component unchanged; a null accountType throws here and is caught.
			if ( AppController.notifier.accountType.equals("0301")){
				titre.C6("Utilisation carte E-Shopping");
			}else if(  AppController.notifier.accountType.equals("300")){
				titre.C6("Utilisation carte Al Moussafir");
			}
			valueLabel.C6(AppController.notifier.Amount+" MAD");

			//Create the list of items that will be sent to the view
			ArrayList dotationListItems = new ArrayList();
			
			ArrayList operationItems = item.rechargePlaces;

			for (int i = 0; i < operationItems.size() ; i++) {
				CardBalanceInfo.CurrencyOperation tmpOp = (CardBalanceInfo.CurrencyOperation)operationItems.get(i);
				// The list shows the MAD amount: an operation with madAmount 500 gets
				// displayAmount 500, whatever value it held before.
				tmpOp.displayAmount = tmpOp.madAmount;
				dotationListItems.add(tmpOp);
			}

			s listCnt = new s(new b_2(2));
			// fillItems is called only when at least one operation exists.
			if ( dotationListItems.size() > 0){
			screen.fillItems(listCnt, dotationListItems, AppController.notifier.getMenuCode(),37,new CardBalanceInfo());
			}else{
				listCnt.c6(screen.findPanel("Vous n'avez aucune opération"));
			}

			ArrayList listPanel = new ArrayList();
			listPanel.add(new ViewEntry(listCnt,"OPERATIONS"));
			screen.setPanelValue(centerCnt,listPanel);
			panel.X5(entetedotation);
		} catch (Exception e) {
			// A new panel is created so that content the try block had already added is discarded.
			panel = new s(new b_2(2));
			panel.c6(screen.createErrorCounter());
		}

		return panel;
	}
	
	   public ArrayList<CardBalanceInfo> loadOperations(String code) {
	        CardBalanceInfo cardInfoDotation = new CardBalanceInfo();
	        ServiceDispatcher serviceCaller = new ServiceDispatcher();

	        ServiceRequest request = new ServiceRequest();

	        Hashtable publicParams = new Hashtable();
	        publicParams.put("SESSION_ID", AppController.notifier.getState().getProfil().sessionId );
	        publicParams.put("CLIENT_ID", AppController.notifier.getState().getProfil().clientId );
	        publicParams.put("DOTATION_CODE", code);
	        
	        request.setParams( publicParams );
	        request.setServiceId(92);
	        request.setSessionId(AppController.notifier.getState().getProfil().sessionId);

	        // send's result is cast to ArrayList, and only its first ServiceResponse is parsed; an
	        // empty list throws at get(0).
	        ArrayList serviceResponses =(ArrayList) serviceCaller.send( request ) ;
	        
	        ServiceResponse responseOperation = (ServiceResponse) serviceResponses.get(0);

	        return cardInfoDotation.parseList( responseOperation );
	    }
}
