/*
 * One past transfer, parsed from a service reply and shown as a clickable history row. parseList
 * walks the reply's paramOut entries and parseTransfer copies the fields of each, unescaping the
 * text ones. createScreen ignores screenType and always builds the TransferHistoric row with the
 * beneficiary name and amount. A click on the row asks the navigator for item page 11 with this
 * transfer.
 */
package app.banking.items;

import app.net.ServiceResponse;
import app.details.view.ActionScreen;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;
import java.util.ArrayList;
import java.util.Hashtable;
import app.login.LoginController;

public class TransferHistoryPage extends MailScreen {
	
	public String accountNumber;   
	public String amount;    
	public String beneficiary;    
	public String beneficiaryName;
	public String feeAmount;   
	public String motif;    
	public String operationDate;   
	public String operationType;   
	public String item;
	public String transferType;
	
	 /**
	  * Empty constructor; parseTransfer fills the fields of each instance it creates.
	  */
	 public TransferHistoryPage() {
		   
	   }

	/**
	 * Any exception while building, such as a null controller, returns an empty s instead of the
	 * row.
	 */
	@Override
	public s createScreen(final LoginController controller, e_2 imageLoader, int screenType, MailScreen detailView, p searchPopup, p timedOutPopup) {
		try {
				 s historyItem = controller.createContainer(imageLoader,"TransferHistoric");
				 
				 j0 lglBeneficiaryName = controller.getBtnOperationEntitiledValueV2(historyItem); 
				 lglBeneficiaryName.C6(beneficiaryName); 
				  
				 j0 lblAmount = controller.getLblBalanceeValueV2(historyItem); 
				 lblAmount.C6(amount);  
			
				 
				 // Final local so that the click listener can pass this transfer to the navigator.
				 final TransferHistoryPage page = this;
				 h_2 btnDetail = controller.getBtnOperationEntitiledValueV2(historyItem);
				 // The listener is attached to the same getter's result that shows the beneficiary
				 // name.
				 btnDetail.K6(new b_2() { 
					@Override
					public void r(a_2 e) {
						ActionScreen tranactionScreen = AppController.notifier.getNavigator();
						// The navigator is fetched at click time, not captured when the row is
						// built. The transfer is passed both as the item and as the last argument.
						tranactionScreen.showItemPage(11, page, controller, page);	 
					}
				 });
				  
				 
				 return historyItem;
			 
		} catch (Exception e) {
			return new s();
		}
	} 
	 
	 /**
	  * There is no status-code check here, unlike CardPage.parseCards. Entries are read under
	  * Integer keys 0 to size-2, so the last paramOut entry is skipped: size 3 reads keys 0 and 1.
	  */
	 public ArrayList<TransferHistoryPage> parseList(ServiceResponse serviceResponse){
			ArrayList<TransferHistoryPage> listTransfers = new ArrayList<TransferHistoryPage>();

			for (int i = 0; i < serviceResponse.getParamOut().size() - 1; i++) {
				Hashtable item = (Hashtable)serviceResponse.getParamOut().get(Integer.valueOf(i));
				listTransfers.add(this.parseTransfer(item));
			} 
			return listTransfers;
		}
	
	/**
	 * Every key read here is required. A missing key throws NullPointerException from toString,
	 * and the whole parseList call fails with it.
	 */
	public TransferHistoryPage parseTransfer(Hashtable item){
		TransferHistoryPage transfer = new TransferHistoryPage();
		transfer.accountNumber = item.get("AccountNumber").toString();
		transfer.amount = item.get("Amount").toString();
		transfer.beneficiary = item.get("Beneficiary").toString();
		transfer.beneficiaryName = item.get("BeneficiaryName").toString();
		// BeneficiaryName, Motif, OperationType and Item are unescaped; the amounts, account
		// number and date are kept as received.
		transfer.beneficiaryName = FormatUtils.unescapeUnicodeAccents(transfer.beneficiaryName);

		transfer.feeAmount = item.get("FeeAmount").toString();
		transfer.motif = item.get("Motif").toString();
		transfer.motif = FormatUtils.unescapeUnicodeAccents(transfer.motif);

		transfer.operationDate = item.get("OperationDate").toString();
		transfer.operationType = item.get("OperationType").toString();
		transfer.operationType = FormatUtils.unescapeUnicodeAccents(transfer.operationType);
		transfer.item = item.get("Item").toString();
		transfer.item = FormatUtils.unescapeUnicodeAccents(transfer.item);

		// An absent BeneficiaryType key throws NullPointerException.
		transfer.transferType = item.get("BeneficiaryType").toString();
		
		return transfer;
	}

}
