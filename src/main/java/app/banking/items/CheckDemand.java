/*
 * Models a demand record (account, radical, date, pages, quantity, status, uid). parseList and
 * parseItem turn a service response into demands, and createScreen renders one as a list row that
 * shows its status. fetchStatus and fetchStatusByUid query the service for a demand's current
 * status label. The request-taking constructor wraps a ServiceRequest and sets its demo flag; the
 * no-argument one, which parseItem uses, takes the shared navigator.
 */
package app.banking.items;

import app.login.LoginController;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;

import java.util.ArrayList;
import java.util.Hashtable;

public class CheckDemand  extends MailScreen{
  public String accountNumber,
	  radicalClient,
	  demandDate,
	  pagesCount,
	  quantity,
	  status,
	  uid;


	public CheckDemand(Object objrequest){
		this.request =(ServiceRequest) objrequest;
		request.setDemo(AppController.notifier.isDemo());
	}
	
	public CheckDemand(){
		super.navigator = AppController.notifier.getNavigator();
	}
	
	
	@Override
	public d.c.z.s createScreen(final LoginController controller , d.c.z.t1.e_2 l , int itemId, MailScreen detail, d.c.z.p popUpDetail ,  d.c.z.p detailPopUp){
			
		try{
			super.navigator = AppController.notifier.getNavigator();
			// Only itemId 24 builds a row. Any other id, or any exception thrown while building,
			// falls through to the empty container below.
			if(itemId == 24  ){
				final d.c.z.s items = controller.createContainer( l , ("CheckLCNDemandItemV2"));
				controller.findDemandAccountNumberButton(items).C6(this.accountNumber + " (" + this.quantity + " de " + this.pagesCount+ ")");
				// Status "0" shows "En cours" with one style; every other value shows "Traitée"
				// with the other. A null status throws and ends in the empty container.
				if(this.status.equals("0")){
					controller.findLblStatusValueV2(items).C6("En cours");
					controller.findLblStatusValueV2(items).x5("g_lblBalanceValueFD");
				}else{
					controller.findLblStatusValueV2(items).C6("Traitée");	
					controller.findLblStatusValueV2(items).x5("g_lblBalanceValueF");
				}
				final CheckDemand demand = this;
					
				// The click opens demand popup 24 for this object. demand is captured because this
				// inside the anonymous listener would be the listener.
				controller.findDemandAccountNumberButton(items).K6(new d.c.z.j1.b_2() {
		 			@Override
		 			public void r(d.c.z.j1.a_2 arg0) {
		 				AppController.notifier.getNavigator().showDemandPopUp(24,demand,controller,detail,1);
		 			}
		 		});
					
				return items;
			}
	}catch(Exception ss){}
		return  new d.c.z.s();
	}

	public ArrayList<CheckDemand> parseList(ServiceResponse response){
		ArrayList<CheckDemand> items = new ArrayList<CheckDemand>();	
		if(response.getStatusCode().equals("000")){
		
			// The last paramOut entry is never parsed, so a response with four entries yields
			// three demands. Any status code other than "000" yields an empty list.
			for(int i=0; i < response.getParamOut().size() - 1  ;i++){	
				CheckDemand item = new CheckDemand();
				item = parseItem((Hashtable)  response.getParamOut().get(i));
				items.add(item);
			}
		}
		return items;
	}

	public CheckDemand parseItem(Hashtable h){
		CheckDemand item = new CheckDemand();
	        
		item.accountNumber = h.get("NumCompte").toString();
		item.radicalClient = h.get("RadicalClient").toString();
		item.demandDate = h.get("DateDemande").toString();
		// Values longer than ten characters keep only characters 0 to 9, so a 19-character value
		// shrinks to its first 10.
		if ((item.demandDate).length() > 10 ){
			item.demandDate = item.demandDate.substring(0,10);
		}
		item.pagesCount = h.get("NombreFeuil").toString();
		item.quantity = h.get("Quantite").toString();
		item.status = FormatUtils.unescapeUnicodeAccents(h.get("Status").toString());
		item.uid =  h.get("Uid").toString();
		return item;
	}
	

	/**
	 * Sends service 42 keyed by account, page count, quantity and radical, and returns the status
	 * label of the first response. An empty response list makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	public String fetchStatus(CheckDemand demand){
		ArrayList<CheckDemand> items = new ArrayList<CheckDemand>();
		ServiceRequest request = new ServiceRequest();
	   	 ServiceDispatcher client = new ServiceDispatcher();
	   	 Hashtable h = new Hashtable() ;
		h.put("SESSIONID", AppController.notifier.getSession().getUser().sessionId);
		h.put("CLIENT_ID", AppController.notifier.getSession().getUser().clientId);
		h.put("ACCOUNTNUMBER", demand.accountNumber);
		h.put("PAGENUMBER", demand.pagesCount);
		h.put("QUANTITY", demand.quantity);
		h.put("RADICAL", demand.radicalClient);
		 
		
		request.setParams(h);
		request.setServiceId(42);
		request.setSessionId( AppController.notifier.getSession().getUser().sessionId);
		ArrayList<ServiceResponse> responses = (ArrayList<ServiceResponse>) client.send(request);
		ServiceResponse response = responses.get(0);
		return response.getStatusLabel();
	
	}
	
	/**
	 * Same exchange as fetchStatus, except that service 44 identifies the demand only by its uid.
	 */
	public String fetchStatusByUid(CheckDemand demand){
		ArrayList<CheckDemand> items = new ArrayList<CheckDemand>();
		ServiceRequest request = new ServiceRequest();
	   	 ServiceDispatcher client = new ServiceDispatcher();
	   	 Hashtable h = new Hashtable() ;
		h.put("SESSIONID", AppController.notifier.getSession().getUser().sessionId);
		h.put("CLIENT_ID", AppController.notifier.getSession().getUser().clientId);
		h.put("UID", demand.uid);
		 
		
		request.setParams(h);
		request.setServiceId(44);
		request.setSessionId( AppController.notifier.getSession().getUser().sessionId);
		ArrayList<ServiceResponse> responses = (ArrayList<ServiceResponse>) client.send(request);
		ServiceResponse response = responses.get(0);
		return response.getStatusLabel();
	
	}
	
}
