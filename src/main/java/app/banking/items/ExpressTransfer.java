/*
 * Holds one express transfer. fill loads it from a response row, and createScreen renders it as a
 * row showing the beneficiary phone and the amount. sendOperation submits a new transfer built
 * from the setters' values; when the first response's status label is "000", it subtracts the
 * amount from the cached balance of the debited account.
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

public class ExpressTransfer extends MailScreen {

	private String accountNumber;
	private String beneficiary;
	private String beneficiaryPhone;
	private String amount;
	private String expiredDate;
	private String createDate;
	private String payerDate;
	private String reference;
	private String status;
	/**
	 * Sent only by sendOperation; neither fill nor any getter touches it.
	 */
	private String pass;
	
	
	
	/**
	 * Casts the argument to ServiceRequest, so any other type throws ClassCastException. The
	 * no-argument constructor at the end sets neither request nor navigator.
	 */
	public ExpressTransfer(Object objrequest){
		this.request =(ServiceRequest) objrequest;
		super.navigator = AppController.notifier.getNavigator();
		request.setDemo(AppController.notifier.isDemo());
	}

	@Override
	public d.c.z.s createScreen(final LoginController controller, d.c.z.t1.e_2 l, int itemId, MailScreen detail,
			d.c.z.p popUpDetail, d.c.z.p detailPopUp) {
		final d.c.z.s item = controller.createContainer(l, ("AccountOperationItemV22"));
		controller.getBtnOperationEntitiledValueV2(item).C6(beneficiaryPhone);
		controller.getLblBalanceeValueV2(item).x5(("g_lblBalanceValueF"));
		controller.getLblBalanceeValueV2(item).C6(amount);

		controller.getLblBalanceeValueV2(item).E6(false);
		final ExpressTransfer transfer = this;
		// Clicking the phone opens info popup 72 for this transfer. transfer is captured because
		// this inside the listener is the listener.
		controller.getBtnOperationEntitiledValueV2(item).K6(new d.c.z.j1.b_2() {
			@Override
			public void r(d.c.z.j1.a_2 paramActionEvent) {
		AppController.notifier.getNavigator().showInfoPopUp(72,transfer,controller,detail);
			}
		});
		return item;
	}
	
	public ServiceResponse sendOperation(){
		//1. build the post 
		//2. send the post
		
		ServiceRequest r = new ServiceRequest();
   	 	ServiceDispatcher client = new ServiceDispatcher();
   	 	Hashtable h = new Hashtable() ;

		
   	 	h.put("SESSIONID", AppController.notifier.getSession().getUser().sessionId);
		// The client id is sent under both Client_Id and CLIENT_ID.
		h.put("Client_Id", AppController.notifier.getSession().getUser().clientId);
		h.put("CLIENT_ID", AppController.notifier.getSession().getUser().clientId);
		// The account goes out under the same AccounNumber key that fill reads. The phone goes out
		// as BeneficiaryGSM, while fill reads it from BeneficiaryPhoneNumber.
		h.put("AccounNumber", accountNumber);
		h.put("Amount", amount);
		h.put("Beneficiary", beneficiary);
		h.put("BeneficiaryGSM", beneficiaryPhone);
		h.put("Pass", pass);
		h.put("DATA-COLLECTION",AppController.notifier.dataCollection);
	

		r.setParams(h);
		r.setServiceId(900123);
		r.setSessionId( AppController.notifier.getSession().getUser().sessionId);
		
		ArrayList<ServiceResponse>  responses  = (ArrayList<ServiceResponse>) client.send(r);
		
		// Cached balances change only when the first response's status label is "000". Any other
		// label leaves the cache as it was, and the response is returned either way.
		if( responses.get(0).getStatusLabel().equals("000")){		
			this.updateBalances(accountNumber, amount);
		}
    	return responses.get(0);
    }
	
    /**
     * AccounNumber and Beneficiary are optional and keep their previous values when absent, and a
     * missing PayerDate becomes "". The other six keys must be present, or toString throws
     * NullPointerException.
     */
    public void fill( Hashtable h){
    	if( h.get("AccounNumber")!= null)
    		this.accountNumber = h.get("AccounNumber").toString();
    	if( h.get("Beneficiary")!= null)
    		this.beneficiary = h.get("Beneficiary").toString();
       	this.amount = h.get("Amount").toString();
    	this.beneficiaryPhone = h.get("BeneficiaryPhoneNumber").toString();
    	this.expiredDate= h.get("ExpiredDate").toString();
    	this.reference = h.get("Reference").toString();
    	
    	this.payerDate = h.get("PayerDate") == null ? "" :h.get("PayerDate").toString();

       	this.createDate = h.get("CreateDate").toString();
       	this.status = h.get("Status").toString();
    }
  
    /**
     * Subtracts amount from every cached session account whose rib equals account. It rounds with
     * roundToCents and rebuilds formattedBalance from the new balance and the currency. For
     * example, rawBalance "1500.75" and amount "200.5" give 1300.25 before rounding. With no
     * matching rib, nothing changes.
     */
    public void updateBalances(String account, String amount){
		Double a =  FormatUtils.parseDoubleOrZero(amount);
		for(Account cached : AppController.notifier.getSession().getAccounts()){
       		if ( cached.rib.equals(account) ){
	   				Double balance = FormatUtils.parseDoubleOrZero(cached.rawBalance) - a;
	   				balance = FormatUtils.roundToCents(balance);
	   				cached.rawBalance = balance.toString() ;
	   				cached.formattedBalance = FormatUtils.joinWithSpace(balance.toString(), cached.currency);
	   		}	                      	
      }
		
	}
	
	/**
	 * @return the accountNumber
	 */
	public String getDebitAccount() {
		return accountNumber;
	}

	/**
	 * @return the amount
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * @return the beneficiary
	 */
	public String getBeneficiary() {
		return beneficiary;
	}

	/**
	 * @return the beneficiaryPhone
	 */
	public String getBeneficiaryPhone() {
		return beneficiaryPhone;
	}

	/**
	 * @return the createDate
	 */
	public String getCreationDate() {
		return createDate;
	}

	/**
	 * @return the expiredDate
	 */
	public String getExpirationDate() {
		return expiredDate;
	}

	/**
	 * @return the reference
	 */
	public String getReference() {
		return reference;
	}

	/**
	 * @return the payerDate
	 */
	public String getPaymentDate() {
		return payerDate;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param accountNumber the accountNumber to set
	 */
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	/**
	 * @param amount the amount to set
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * @param beneficiary the beneficiary to set
	 */
	public void setBeneficiary(String beneficiary) {
		this.beneficiary = beneficiary;
	}

	/**
	 * @param beneficiaryPhone the beneficiaryPhone to set
	 */
	public void setBeneficiaryPhone(String beneficiaryPhone) {
		this.beneficiaryPhone = beneficiaryPhone;
	}

	/**
	 * @param pass the pass to set
	 */
	public void setPass(String pass) {
		this.pass = pass;
	}

	
	
	/**
	 * Leaves request and navigator unset, unlike the request-taking constructor.
	 */
	public ExpressTransfer(){		
	}
}
