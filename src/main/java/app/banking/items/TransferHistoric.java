/*
 * Holds one execution of a standing order, filled by load from a history row. It renders as a row
 * showing the status and the amount, and opens info popup 63 when clicked.
 */
package app.banking.items;

import app.login.LoginController;
import com.b3g.cih.online.AppController;

import java.util.Hashtable;

public class TransferHistoric extends MailScreen{
	
	private String amount,
		       refOrder,
		       rejectReason,
		       status,
		       virementLabel,
		       orderDate;
	public String displayDate;
	
	/**
	 * Package-private; StandingOrder.parseHistory calls it for each history entry. All six keys
	 * must be present, or toString throws NullPointerException.
	 */
	void load(Hashtable h ){
		this.amount = (h.get("montant").toString());
		this.refOrder = (h.get("refOrder").toString());
		this.status = (h.get("statut").toString());
		this.rejectReason = (h.get("rejectReason").toString());
		this.virementLabel = (h.get("virementLabel").toString());
		this.orderDate = (h.get("orderDate").toString());
	}

	public String getAmount() {
		return amount;
	}
	
	
	public String getOrderDate() {
		return  orderDate;
	}

	/**
	 * The order date cut to its first ten characters, e.g. "2024-05-28T00:00:00" gives "2024-05-28".
	 */
	public String formatDate() {
		return orderDate.length() > 10 ? orderDate.substring(0, 10) : orderDate;
	}

	public String getRefOrder() {
		return refOrder;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public String getStatus() {
		return status;
	}
	
	public String getVirementLabel() {
		return virementLabel;
	}
	
	
	
	
	@Override
	public d.c.z.s createScreen(final LoginController controller , d.c.z.t1.e_2 l , int itemId, MailScreen detail, d.c.z.p popUpDetail ,  d.c.z.p detailPopUp){
		try{
			final d.c.z.s items = controller.createContainer( l , ("TransferHistoric"));
			// A status of "Exécuté" is shown alone. Any other status adds the reject reason in
			// parentheses, so status "Rejeté" with reason "R1" shows "Rejeté (R1)".
			if(this.getStatus().equals("Exécuté"))
				controller.getBtnOperationEntitiledValueV2(items).C6(this.getStatus());
			else
				controller.getBtnOperationEntitiledValueV2(items).C6(this.getStatus() + " (" + this.getRejectReason() + ")");
			  controller.getLblBalanceeValueV2(items).C6(this.getAmount());
			  final TransferHistoric trans = this;
			  controller.getBtnOperationEntitiledValueV2(items).K6(new d.c.z.j1.b_2(){
					@Override
					public void r(d.c.z.j1.a_2 paramActionEvent){
						// The popup gets no detail screen; null is passed.
						AppController.notifier.getNavigator().showInfoPopUp(63, trans, controller, null);
					}
				});
			  return items;
		}catch(Exception ss){
			// A null status, or any other failure while building, yields an empty container.
			return  new d.c.z.s();
		}
	}
	
	
	
	
}
