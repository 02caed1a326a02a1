/*
 * Builds account list items from service responses and renders them in two layouts. loadAccounts
 * first returns the list held in the data store as pending pages unless refreshing; otherwise it
 * calls the service, either directly or through a per-client device preference that keeps the
 * accounts as text and is read back with parseAccount. The loaded list is stored back in the data
 * store, and a lone account becomes the selected account. createScreen needs accountDetails to be
 * set, as both parsers do, and wires each item's click to an account page action.
 */
package app.banking.items;

import app.account.menu.AccountAction;
import app.client.ServiceDispatcher;
import app.details.view.menu.AccountOperationAction;
import app.account.menu.Action;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.DeviceService;
import com.b3g.tools.FormatUtils;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Account list item wrapping an Account with the fields shown on screen.
 */
public class RelationAccount extends MailScreen {

    private Account accountDetails;
    private String type;

    /**
     * As a field initializer this runs for every RelationAccount, including each one made while
     * parsing, so each obtains its own reference through d.c.y.c_2.a.
     */
    final DeviceService cache = d.c.y.c_2.a(DeviceService.class);

    public RelationAccount() {
        super();
    }

    public RelationAccount(Object service) {
        this.request = (ServiceRequest) service;
        this.navigator = AppController.notifier.getNavigator();
        this.request.setDemo(AppController.notifier.isDemo());
    }

    @Override
	public d.c.z.s createScreen(final LoginController c, d.c.z.t1.e_2 pool, int index, final MailScreen mail,
            d.c.z.p p1, d.c.z.p p2) {
        this.navigator = AppController.notifier.getNavigator();
        d.c.z.s screen = new d.c.z.s();

        // Both actions are built for every item but only one is wired: index 1 uses detailAction
        // (48), any other index menuAction (50).
        final Action menuAction = new AccountAction(navigator, this, 50);
        final Action detailAction = new AccountOperationAction(navigator, this, 48);

        // Index 1 gives the layout with a clickable balance; any other index gives the layout with
        // the last operation date and a detail button. A null accountDetails throws
        // NullPointerException, which this method does not catch.
        if (index == 1) {
            screen = c.q(pool, "AccountItemV2");
            c.getLblAccountNumbertTitleV2(screen).C6(this.accountDetails.accountNumber);
            c.getLblAccountNumberTypetValueV2(screen).C6(this.accountDetails.holderName);
            c.getLblDashBoardBalanceV2(screen).C6(this.accountDetails.formattedBalance);
            c.getLblDashBoardBalanceV2(screen).K4(true);
            // Only a balance above zero gets the first style; zero or negative, e.g. rawBalance
            // "0" or "-12.50", gets the style ending in R.
            if(FormatUtils.parseDoubleSafe(this.accountDetails.rawBalance)>0){
            	c.getLblDashBoardBalanceV2(screen).x5("g_lblDashBoardbalance");
            }else{
            	c.getLblDashBoardBalanceV2(screen).x5("g_lblDashBoardbalanceR");
            }
            c.getLblDashBoardBalanceV2(screen).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 e) {
                    navigator.showPage(detailAction);
                    e.a();
                }
            });

        } else {
            screen = c.q(pool, "AccountItemFV2");
            c.getLblAccountNumberValueV2(screen).C6(this.accountDetails.accountNumber);
            c.getLblAccountHolderValueFV2(screen).C6(this.accountDetails.holderName);
            c.getLblBalanceeValueV2(screen).C6(this.accountDetails.formattedBalance);
            // Same rule as the other layout: above zero uses g_lblBalanceValueF, otherwise
            // g_lblBalanceValueFD.
            if(FormatUtils.parseDoubleSafe(this.accountDetails.rawBalance)>0){
            	c.getLblBalanceeValueV2(screen).x5("g_lblBalanceValueF");
            }else{
            	c.getLblBalanceeValueV2(screen).x5("g_lblBalanceValueFD");
            }
            c.getLblAccountLastOperationDateValueV2(screen).C6(this.accountDetails.operationsDate);
            c.findBtnAccountDetail(screen).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 e) {
                    e.a();
                    navigator.showPage(menuAction);
                }
            });
        }
        return screen;
    }
	
	

    /**
     * One Account parser is reused for every entry. Only status "000" yields accounts, entries
     * stop before the last one of getParamOut, and every account gets type 001.
     */
    public ArrayList<RelationAccount> parseAccounts(ServiceResponse response) {
        ArrayList<RelationAccount> accounts = new ArrayList<>();
        Account accountDetails = new Account();
        if (response.getStatusCode().equals("000")) {
            for (int i = 0; i < response.getParamOut().size() - 1; ++i) {
                RelationAccount account = new RelationAccount();
                account.setAccountDetails(accountDetails.parseAccount((Hashtable) response.getParamOut().get(i)));
                account.setType("001");
				accounts.add(account);
            }
        }
        return accounts;
    }

    public ArrayList<RelationAccount> loadAccounts(int requestId, boolean isRefresh) {
    	
    	// Cache key is the client id and request id concatenated, e.g. client C7 with request 12
    	// gives C712.
    	final  String key = AppController.notifier.getDataStore().getUser().clientId + requestId ;
        
        // Without refresh, the in-memory list wins over both the device cache and the service,
        // whatever requestId is passed.
        if(AppController.notifier.getDataStore().getPendingPages() != null && !isRefresh){
        	return AppController.notifier.getDataStore().getPendingPages();
        } 
        
        ArrayList<RelationAccount> accounts = new ArrayList<>();
        RelationAccount parser = new RelationAccount();
        ServiceRequest request = new ServiceRequest();
        ServiceDispatcher client = new ServiceDispatcher();
        
    	
        Hashtable h = new Hashtable();
        h.put("SESSIONID", AppController.notifier.getDataStore().getUser().sessionId);
        h.put("CLIENT_ID", AppController.notifier.getDataStore().getUser().clientId);
        request.setParams(h);
        request.setServiceId(requestId);
        request.setSessionId(AppController.notifier.getDataStore().getUser().sessionId);
        // When d.c.z.v.b0().P0() is true or storage is unavailable, the service is called and
        // nothing is written to the device cache.
        if(d.c.z.v.b0().P0() || !cache.isStorageAvailable()){
        	ArrayList<ServiceResponse> rs = (ArrayList) client.send(request);
        	accounts = parser.parseAccounts(rs.get(0));
        }else{
			// A list stored in the older form, its fields split by ",", is fetched and stored again.
			if(cache.getPreference(key) == null || isRefresh || cache.getPreference(key).indexOf(";") < 0 && !cache.getPreference(key).equals("&")){
				// The value is reloaded when absent, on refresh, or in the older form; && binds
				// before ||, and the lone "&" of a cached empty list is excluded so that empty
				// list is kept. A refresh uses send, a first fill sendDemo.
				ArrayList<ServiceResponse> rs = isRefresh ? (ArrayList) client.send(request) : (ArrayList) client.sendDemo(request);
				accounts = parser.parseAccounts(rs.get(0));
				// cached as "&" followed by ";"-separated fields, one account per "|"
				String accountsCache = "&";
				// Each account gives its number, holder, formatted and raw balance, last operation date,
				// currency, total debit and total credit: "&n1;h1;f1;r1;d1;c1;td1;tc1|n2;...|". The
				// formatted balance holds a ",", so reading back relies on no field containing ";" or "|".
				for(RelationAccount account : accounts){
					accountsCache = accountsCache 	+ account.accountDetails.accountNumber +";" 
													+account.accountDetails.holderName +";" 
													+ account.accountDetails.formattedBalance+";"
													+ account.accountDetails.rawBalance +";"
													+ account.accountDetails.operationsDate +";"
													+ account.accountDetails.currency +";"
													+ account.accountDetails.totalDebit +";"
													+ account.accountDetails.totalCredit ;
					accountsCache = accountsCache + "|";
				}		
				// Written even for an empty list, as the lone "&" that the branch below reads back
				// as no accounts.
				cache.setPreference(key, accountsCache);
			}else{
				String accountsCache = cache.getPreference(key);
	        	if(!accountsCache.equals("&")){
	        		// substring(1) drops the leading "&" before accounts are split by "|" and then
	        		// fields by ";".
	        		String[] parts = FormatUtils.splitByDelimiter(accountsCache.substring(1),"|");
	        		for (int iter=0; iter < parts.length ; iter++){
	        			String account = parts[iter];
	        			String[] details = FormatUtils.splitByDelimiter(account,";");
	        			accounts.add(this.parseAccount(details));
	        		}
	        	}
			}
		}
        
        // Stored even when empty, so later non-refresh calls return this list without asking the
        // service.
        AppController.notifier.getDataStore().setPendingPages(accounts);
        if(accounts.size() == 1){
        	AppController.notifier.setSelectedAccount(accounts.get(0));
        }
        return accounts;
    }

    public Account getAccountDetails() {
        return this.accountDetails;
    }

  
    /**
     * Fields are read in the order loadAccounts writes them, indexes 0 to 7; an array shorter than
     * 8 throws ArrayIndexOutOfBoundsException.
     */
    public RelationAccount parseAccount(String[] details) {
    	RelationAccount item = new RelationAccount();
    	item.accountDetails = new Account();
		item.accountDetails.accountNumber = details[0];
		item.accountDetails.holderName = details[1];
		item.accountDetails.formattedBalance = details[2];
		item.accountDetails.rawBalance = details[3];
		item.accountDetails.operationsDate = details[4];
		item.accountDetails.currency = details[5];
		item.accountDetails.totalDebit = details[6];
		item.accountDetails.totalCredit = details[7];
		item.setType("001");
		// The cache holds no operations: the account page asks the service for them.
		item.accountDetails.operations = null;
		return item;
	}
    
    /**
     * Both parsers set 001; an item built any other way holds null until setType is called.
     */
    public String getType() {
        return this.type;
    }

    public void setAccountDetails(Account accountDetails) {
        this.accountDetails = accountDetails;
    }

    public void setType(String type) {
        this.type = type;
    }
}
