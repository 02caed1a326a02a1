package app.account.menu;

import app.banking.items.CardBalanceInfo;
import app.banking.items.MailScreen;
import app.banking.items.ServiceCaller;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import app.details.view.ActionScreen;
import app.details.view.ViewEntry;
import app.core.ui.Label;
import app.core.ui.Panel;
import app.core.ui.builder.ComponentLocator;
import app.core.ui.layout.PanelLayout;
import com.b3g.cih.online.AppController;
import java.util.ArrayList;
import java.util.Hashtable;

public class DotationOperationsPage extends Action {

	public DotationOperationsPage(Object screen,Object mail,int position) {
		this.screen=(ActionScreen)screen;
		this.mailScreen=(MailScreen)mail;
		this.position=position;		
	}

	@Override
	public Panel build() {
		// Leaving this page closes the app; DotationReturnPage sets the flag back to false.
		AppController.closeAppOnExit = true;
		panel = new Panel(new PanelLayout(2));
		panel.setUiid("mn_cntMenuItem");
		panel.setScrollable(true);
		final ComponentLocator locator = new ComponentLocator();

		try {
			CardBalanceInfo cardInfo = new CardBalanceInfo();
			// Only the first parsed entry is used. A failed call or an empty list throws here, and
			// the catch below replaces the whole page with the error panel.
			ArrayList<CardBalanceInfo> tmpList = loadOperations(AppController.notifier.accountType);
			CardBalanceInfo item = (CardBalanceInfo) tmpList.get(0);
			Panel entetedotation = locator.loadPanel("/cihv3","dotationHeader");
			Panel centerCnt = (Panel) locator.findByName("centerCnt",entetedotation);
			Label txtTatouxAg = (Label) locator.findByName("tatouxValueLbl",entetedotation);
			Label txtConsomation = (Label) locator.findByName("totLbl",entetedotation);
			Label titre = (Label) locator.findByName("lblGlobalHeaderTitle",entetedotation);

			txtConsomation.setText("Consommations :");

			// For any other account type the header title is left as loaded.
			if ( AppController.notifier.accountType.equals("0301")){
				titre.setText("Utilisation carte E-Shopping");
			}else if(  AppController.notifier.accountType.equals("300")){
				titre.setText("Utilisation carte Al Moussafir");
			}
			txtTatouxAg.setText(AppController.notifier.Amount+" MAD");

			//Create the list of items that will be sent to the view
			ArrayList dotationListItems = new ArrayList();
			
			ArrayList operationItems = item.lstRecharge;

			for (int i = 0; i < operationItems.size() ; i++) {
				CardBalanceInfo.CurrencyOperation tmpOp = (CardBalanceInfo.CurrencyOperation)operationItems.get(i);
				// Each operation is shown with its raw amount as the display amount.
				tmpOp.displayAmount = tmpOp.amount;
				dotationListItems.add(tmpOp);
			}

			Panel listCnt = new Panel(new PanelLayout(2));
			// With no operations, a message panel takes the place of the list.
			if ( dotationListItems.size() > 0){
			screen.fillItems(listCnt, dotationListItems, AppController.notifier.getMenuCode(),37,new CardBalanceInfo());
			}else{
				listCnt.addComponent(screen.findPanel("Vous n'avez aucune opération"));
			}

			ArrayList listPanel = new ArrayList();
			listPanel.add(new ViewEntry(listCnt,"OPERATIONS"));
			screen.setPanelValue(centerCnt,listPanel);
			panel.addPanel(entetedotation);
		} catch (Exception e) {
			// A new panel is built so the result holds only the error component.
			panel = new Panel(new PanelLayout(2));
			panel.addComponent(screen.createErrorCounter());
		}

		return panel;
	}
	
	   /**
	    * Sends service 92 with the session, client and given dotation code, and parses only the
	    * first response. Exceptions are not caught here; build handles them.
	    */
	   public ArrayList<CardBalanceInfo> loadOperations(String code) {
	        ArrayList<CardBalanceInfo> itemsResult = new ArrayList<CardBalanceInfo>();
	        CardBalanceInfo cardInfoDotation = new CardBalanceInfo();
	        ServiceCaller serviceCaller = new ServiceCaller();

	        ServiceRequest request = new ServiceRequest();

	        Hashtable publicParams = new Hashtable();
	        publicParams.put("SESSION_ID", AppController.notifier.getState().getProfil().sessionId );
	        publicParams.put("CLIENT_ID", AppController.notifier.getState().getProfil().clientId );
	        publicParams.put("DOTATION_CODE", code);
	        
	        request.setParams( publicParams );
	        request.setServiceId(92);
	        request.setSessionId(AppController.notifier.getState().getProfil().sessionId);

	        ArrayList serviceResponses =(ArrayList) serviceCaller.send( request ) ;
	        
	        ServiceResponse responseOperation = (ServiceResponse) serviceResponses.get(0);

	        itemsResult = cardInfoDotation.parseList( responseOperation );

	        return itemsResult;
	    }
}
