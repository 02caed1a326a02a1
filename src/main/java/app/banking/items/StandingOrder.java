/*
 * Holds a standing transfer order. fill loads the order and its execution history from a response
 * row. createScreen renders the order as a detail row whose button opens the order's executions
 * page.
 */
package app.banking.items;

import app.account.menu.Action;
import app.account.menu.StandingOrderExecutions;
import app.login.LoginController;
import app.net.ServiceRequest;
import com.b3g.cih.online.AppController;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class StandingOrder extends MailScreen{

			    private String	amount,
			    	ribBeneficiary,
			    	dueDate,
			    	motif,
			    	periodicity,
			    	nextExecutionDate,
			    	debitAccount,
			    	beneficiaryName;
				/**
				 * Filled by fill with one TransferHistoric per entry of executionHistoryList.
				 */
				private ArrayList<TransferHistoric> executionHistory;
				
		/**
		 * Casts the argument to ServiceRequest and sets its demo flag. navigator is assigned in
		 * createScreen.
		 */
		public StandingOrder(Object objrequest){
					this.request =(ServiceRequest) objrequest;
					request.setDemo(AppController.notifier.isDemo());
				}
				
				/**
				 * itemId is ignored and nothing is caught, so exceptions reach the caller instead
				 * of producing an empty container.
				 */
				@Override
	public d.c.z.s createScreen(final LoginController controller , d.c.z.t1.e_2 l , int itemId, MailScreen detail, d.c.z.p popUpDetail ,  d.c.z.p detailPopUp){
							super.navigator = AppController.notifier.getNavigator();
					   		   final d.c.z.s items = controller.createContainer(l , ("OvpDetails"));
							   // The executions action is built once per row with id 56 and
							   // captured by the listener, so the click shows the page for this
							   // order.
							   final Action action = new StandingOrderExecutions(super.navigator, this, 56);
							   controller.getLblAccountNumberValueV2(items).C6(this.debitAccount);			   
							   controller.getLblAccountNumberTypetValueV2(items).C6(("Compte débité"));
							   controller.getBalanceTitle(items).C6(("Montant :"));
							   // The amount is shown with a " DHs" suffix, so "1500" becomes "1500
							   // DHs".
							   controller.getLblBalanceeValueV2(items).C6(this.amount +" DHs");
							   controller.getLblAccountLastOperationgDateV2(items).C6(("Bénéficiaire"));
							   controller.getLblAccountLastOperationDateValueV2(items).C6(this.beneficiaryName);
							   controller.getLblBenefRib(items).C6(this.ribBeneficiary);
							   controller.findBtnAccountDetail(items).K6(new d.c.z.j1.b_2() {
								
								@Override
								public void r(d.c.z.j1.a_2 arg0) {
									arg0.a();
							        navigator.showPage(action);
								}
							});
					return items;
				}
							
						
				/**
				 * Every entry is loaded as a TransferHistoric. Each must carry all keys that load
				 * reads.
				 */
				public ArrayList<TransferHistoric> parseHistory(Vector paramOut){
					ArrayList<TransferHistoric> historic = new ArrayList<TransferHistoric>(); 
					
					for(int i=0; i<paramOut.size() ;i++){
						TransferHistoric orderItem = new TransferHistoric();
						orderItem.load((Hashtable) paramOut.get(i));
						historic.add(orderItem);
					}
						
					return historic;
				}
				
				/**
				 * Every key read here must be present, including those kept only in locals, or
				 * toString throws NullPointerException.
				 */
				public void fill(Hashtable h){
					this.amount =h.get("montant").toString();
					this.ribBeneficiary =  h.get("ribBeneficiaire").toString();
					this.dueDate =  h.get("dateEcheance").toString();
					this.debitAccount =  h.get("compteEmetteur").toString();
					String emitterSS = h.get("canalEmetteur").toString();
					this.motif =  h.get("motifVirement").toString();
					this.periodicity = h.get("periodicite").toString();
					String reference = h.get("refDossier").toString();
					
					this.nextExecutionDate =  h.get("dateProchaineExecution").toString();
					this.beneficiaryName =  h.get("nomBeneficiaire").toString();	
					
					
					// executionHistoryList must be a Vector. An empty one leaves an empty list;
					// otherwise executionHistory ends up with one TransferHistoric per entry.
					Vector tab = (Vector) h.get("executionHistoryList");
					this.executionHistory = new ArrayList<TransferHistoric>();
					for(int i=0; i < tab.size() ;i++){
						this.executionHistory = this.parseHistory(tab);
					}
								
				}

				
				public String getAmount() {
					return amount;
				}

				
				public String getRibBeneficiary() {
					return ribBeneficiary;
				}


				public String getDueDate() {
					return dueDate;
				}

			
				public ArrayList<TransferHistoric> getExecutionHistory() {
					return executionHistory;
				}


				public String getDebitAccount() {
					return debitAccount;
				}


				public String getMotif() {
					return motif;
				}

				
				public String getNextExecutionDate() {
					return nextExecutionDate;
				}

				public String getPeriodicity() {
					return  this.periodicity;
				}

				public String getBeneficiary() {
					return beneficiaryName;
				}
				/**
				 * Returns the same value as getNextExecutionDate.
				 */
				public String getScheduledDate() {
					return  this.nextExecutionDate;
				}

				/**
				 * Leaves request unset; navigator is set only in createScreen.
				 */
				public StandingOrder(){}
}
