/*
 * Builds account summary rows from a service response and draws each one with a detail button that
 * opens the account page. loadAccounts sends the request through ServiceDispatcher and passes the
 * first response to parseAccounts and the second to SavingsAccount.parseList. It then stores the
 * result as the children of the shared AppState. parseAccounts turns each hashtable into an item
 * through parseAccount, and createScreen only reads the fields that parseAccount fills.
 */
package app.banking.items;

import app.account.menu.AccountAction;
import app.client.ServiceDispatcher;
import app.account.menu.Action;
import app.login.LoginController;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class AccountItem extends MailScreen{

	/**
	 * parseAccount fills these; balance is the Solde text joined with the currency by
	 * FormatUtils.joinWithSpace.
	 */
	public String accountNumber,currency,operationDate,holderName,balance;

	public ArrayList<AccountOperation> operations= new ArrayList<AccountOperation>();

	public AccountItem() {
		navigator=AppController.AppState.getNavigator();
	}


	public AccountItem(Object r) {
		super();
		 // The cast throws ClassCastException for anything but a ServiceRequest, and the demo flag
		 // is copied from AppState onto that request.
		 this.request=(ServiceRequest)r;
		 navigator=AppController.AppState.getNavigator();
		 request.setDemo(AppController.AppState.isDemo());

		}
	
	
	@Override
	public d.c.z.s createScreen(final LoginController controller, d.c.z.t1.e_2 imageLoader, int deviceWith, MailScreen prevScreen
			,d.c.z.p screenContent,d.c.z.p popup) {
		// The navigator is refreshed from AppState before the AccountAction with code 11 is built
		// around it; that single action is reused on every click of the detail button.
		navigator=AppController.AppState.getNavigator();
	    final Action action=new AccountAction(navigator,this,11);
	    d.c.z.s panel = controller.createContainer(imageLoader,"AccountItemFV2");
		
		controller.getLblAccountNumberValueV2(panel).C6(accountNumber);
		controller.getLblAccountNumberTypetValueV2(panel).C6(holderName);
		controller.getLblBalanceeValueV2(panel).C6(balance);
		controller.getLblBalanceeValueV2(panel).x5("g_lblBalanceValueF");
		controller.getLblAccountLastOperationDateValueV2(panel).C6(operationDate);
		controller.findBtnAccountDetail(panel).K6(new d.c.z.j1.b_2() {
			@Override
			public void r(d.c.z.j1.a_2 ev) {
				ev.a();
				navigator.showPage(action);
			}
		});
		return panel;

	}
	
	
	
	public ArrayList<AccountItem> parseAccounts(ServiceResponse resp) {
		ArrayList<AccountItem> completeList= new ArrayList<AccountItem>();
		// The loop stops one short of the end, so the last element of getParamOut is never parsed:
		// with 4 elements, indices 0 to 2 give 3 accounts.
		for (int i = 0; i < resp.getParamOut().size()-1; i++) {
			AccountItem item=new AccountItem();
			completeList.add(item.parseAccount((Hashtable) resp.getParamOut().get(i)));
		}
		return completeList;
	}
	
	public AccountItem parseAccount(Hashtable item) {
		AccountItem i= new AccountItem();
		
		
		// Every key read with toString here must be present, or a NullPointerException ends the
		// parse; title also gets the account number.
		i.accountNumber=  item.get("NumeroCompte").toString();
		i.currency    =  item.get("Devise").toString();
		i.title    =  item.get("NumeroCompte").toString();
		i.holderName    =  FormatUtils.unescapeUnicodeAccents(item.get("Intitule").toString());
		i.balance=  FormatUtils.joinWithSpace(item.get("Solde").toString(), i.currency);
		String rib=  item.get("Rib").toString();
		String balance=  item.get("Solde").toString();
		i.operationDate=  item.get("DateOperations").toString();
		String dateOuverture=  item.get("DateOuverture").toString();

	
		// Operations must be a Vector; an empty one gives a fresh empty list instead of a call to
		// AccountOperation.parseOperations.
		Vector operations = (Vector) item.get("Operations");
		
		
		if(operations.size()>0){
			i.operations=AccountOperation.parseOperations(operations);
		}
		else {
			i.operations=new ArrayList<AccountOperation>();
		}
		
		return i;
	}
	
	
	public ArrayList<MailScreen> loadAccounts(int serviceId) {
		// The stored list, even an empty one, is returned by every later call without a request,
		// whatever serviceId is passed.
		if(AppController.AppState.getInstance().getChildren()!=null)
			return AppController.AppState.getInstance().getChildren();
		
		else{
		ArrayList<MailScreen> parsedList =  new ArrayList<MailScreen>();
		AccountItem accountsItemParser = new AccountItem();
	
		SavingsAccount s=new SavingsAccount();
		ServiceRequest r = new ServiceRequest();
        ServiceDispatcher sc = new ServiceDispatcher();
        ArrayList<ServiceResponse> respList = new ArrayList<ServiceResponse>();
				
        // we get the accounts from the service
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("SESSIONID",AppController.AppState.getInstance().getSession().sessionId);
        params.put("CLIENT_ID",AppController.AppState.getInstance().getSession().clientId);
        r.setParams(params);
        r.setServiceId(serviceId);
        r.setSessionId(AppController.AppState.getInstance().getSession().sessionId);
        // The responses come in a fixed order: index 0 holds the accounts and index 1 the ones
        // read by SavingsAccount; fewer than two responses throws IndexOutOfBoundsException.
        respList =(ArrayList<ServiceResponse>)sc.send(r); 
        
        ArrayList<AccountItem> completeList = accountsItemParser.parseAccounts(respList.get(0));
        ArrayList<? extends MailScreen> additionalAccList =s.parseList(respList.get(1));
        // Only the first entry of each list is kept, so the result holds at most two screens.
        if(completeList.size()>0)
        parsedList.add(completeList.get(0));
        
        if(additionalAccList.size()>0)
        parsedList.add(additionalAccList.get(0));
        
        AppController.AppState.getInstance().setChildren(parsedList);
		return parsedList;
		}
		
	}

		}
