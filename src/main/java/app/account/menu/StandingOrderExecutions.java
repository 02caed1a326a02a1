/*
 * Builds the detail view for one standing order. It fills labels in a container made from the
 * "OvpItemCnt" template with the order's account, beneficiary, amount, periodicity, next date and,
 * when present, its motive. The execution history is dated and listed under "Détails des
 * exécutions", or a message is shown when it is empty. The constructor stores the screen, item and
 * index in inherited fields that build reads.
 */
package app.account.menu;

import app.banking.items.MailScreen;
import app.banking.items.StandingOrder;
import app.banking.items.TransferHistoric;
import app.details.view.ActionScreen;
import app.details.view.ViewEntry;
import d.c.z.s;
import d.c.z.m1.b_2;
import com.b3g.cih.online.AppController;
import java.util.ArrayList;

public class StandingOrderExecutions extends Action {

    /**
     * The casts happen here, so a screen of the wrong type throws at construction rather than in
     * build.
     */
    public StandingOrderExecutions(Object screen, Object item, int index) {
        this.screen = (ActionScreen) screen;
        this.data = (MailScreen) item;
        this.code = index;
    }

    @Override
    public s build() {
    	// The static flag is set first, so it stays set even when building fails later.
    	AppController.closeAppOnExit = true;

        s cntMenuItem = new s(new b_2(2));
        cntMenuItem.x5("mn_cntMenuItem");
        try {
            StandingOrder order;
            // If data is not a StandingOrder, this cast throws and the catch below shows the error
            // view instead of the details.
            order = (StandingOrder) data;
            ArrayList<TransferHistoric> executions = new ArrayList<TransferHistoric>();
            ArrayList<TransferHistoric> allExecutions = order.getExecutionHistory();
            
            // displayDate is written on the history's own objects, so the order's list sees the
            // formatted dates too; an empty history leads to the message branch.
            for (int i = 0; i < allExecutions.size(); i++) {
                allExecutions.get(i).displayDate = allExecutions.get(i).formatDate();
                executions.add(allExecutions.get(i));
            }
            s itemFields = screen.builder.createContainer(screen.imageLoader, "OvpItemCnt");

            screen.builder.findAccountNumberLabel(itemFields).C6(order.getDebitAccount());            
            screen.builder.findBeneficiaryLabel(itemFields).C6(order.getBeneficiary());
            screen.builder.findAmountLabel(itemFields).C6(order.getAmount());
            screen.builder.findFrequencyLabel(itemFields).C6(order.getPeriodicity());
            screen.builder.findNextDateLabel(itemFields).C6(order.getNextExecutionDate());

            // A null motif throws here, and the whole view falls back to the error view.
            if(order.getMotif().length()!=0){
            	screen.builder.findMotiveTitleLabel(itemFields).C6("Motif : ");
            	screen.builder.findMotiveLabel(itemFields).C6(order.getMotif());
            }
            s executionsPanel = new s(new b_2(2));
            if (executions.size() > 0) {
                screen.fillItems(executionsPanel, executions, AppController.notifier.getCurrent(), 
                        34, data);
                executionsPanel.P7(false);
            } else {
                executionsPanel.c6(screen.findPanel("Cet ordre de virement permanent n'est pas encore exécuté "));
            }
            ArrayList<ViewEntry> menuList = new ArrayList<ViewEntry>();
            menuList.add(new ViewEntry(executionsPanel, "Détails des exécutions"));

            // The one-entry menu is attached inside itemFields before itemFields is added to
            // cntMenuItem.
            screen.setPanelValue(screen.builder.findExecutionsContainer(itemFields), menuList);
            cntMenuItem.c6(itemFields);
            // Remember the built panel for later reuse
            panel = cntMenuItem;
           
        } catch (Exception ex) {
            // Any failure while building leaves only the error view. The field panel is then
            // left unassigned.
            cntMenuItem.c6(screen.createErrorCounter());
        }
        // Returned on both paths; after a failure it holds only the error view.
        return cntMenuItem;
    }
}
