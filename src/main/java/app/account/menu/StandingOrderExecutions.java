package app.account.menu;

import app.banking.items.MailScreen;
import app.banking.items.StandingOrder;
import app.banking.items.TransferHistoric;
import app.details.view.ActionScreen;
import app.details.view.ViewEntry;
import app.ui.components.Panel;
import app.ui.components.layouts.AxisLayout;
import com.b3g.cih.online.AppController;
import java.util.ArrayList;

public class StandingOrderExecutions extends Action {

    public StandingOrderExecutions(Object screen, Object item, int index) {
        this.screen = (ActionScreen) screen;
        this.item = (MailScreen) item;
        this.index = index;
    }

    @Override
    public Panel buildContent() {
    	AppController.closeAppOnExit = true;

        Panel cntMenuItem = new Panel(new AxisLayout(2));
        cntMenuItem.setStyleName("mn_cntMenuItem");
        try {
            StandingOrder o;
            // If item is not a StandingOrder, this cast throws and the catch below shows the error
            // view instead of the details.
            o = (StandingOrder) item;
            ArrayList<TransferHistoric> ovp = new ArrayList<TransferHistoric>();
            ArrayList<TransferHistoric> ovpall = o.getExecutions();
            
            // Every execution gets its displayDate filled in before listing, so the history shows
            // formatted dates. The list holds the same objects, so the change is visible through
            // the order's executions too.
            for (int i = 0; i < ovpall.size(); i++) {
                ovpall.get(i).displayDate = ovpall.get(i).formatDate();
                ovp.add(ovpall.get(i));
            }
            Panel itemFields = screen.builder.createContainer(screen.imageLoader, "OvpItemCnt");

            screen.builder.findAccountNumberLabel(itemFields).setText(o.getAccountNumber());            
            screen.builder.findBeneficiaryLabel(itemFields).setText(o.getBeneficiary());
            screen.builder.findAmountLabel(itemFields).setText(o.getAmount());
            screen.builder.findFrequencyLabel(itemFields).setText(o.getFrequency());
            screen.builder.findNextDateLabel(itemFields).setText(o.getNextDate());

            // The motive title stays unset when the motive is empty, so no bare "Motif : " label
            // appears.
            if(o.getMotive().length()!=0){
            	screen.builder.findMotiveTitleLabel(itemFields).setText("Motif : ");
            	screen.builder.findMotiveLabel(itemFields).setText(o.getMotive());
            }
            Panel pnl2 = new Panel(new AxisLayout(2));
            if (ovp.size() > 0) {
                screen.addHistoricList(pnl2, ovp, AppController.notifier.getCurrent(), 
                        34, item);
                pnl2.setScrollable(false);
            } else {
                pnl2.addComponent(screen.createMessage("Cet ordre de virement permanent n'est pas encore exécuté "));
            }
            ArrayList<ViewEntry> menuList = new ArrayList<ViewEntry>();
            menuList.add(new ViewEntry(pnl2, "Détails des exécutions"));

            screen.addTabs(screen.builder.findExecutionsContainer(itemFields), menuList);
            cntMenuItem.addComponent(itemFields);
            // Remember the built panel for later reuse
            content = cntMenuItem;
           
        } catch (Exception ex) {
            // Any failure while building leaves only the error view. The field content is then
            // left unassigned.
            cntMenuItem.addComponent(screen.createErrorView());
        }
        return cntMenuItem;
    }
}
