package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.Account2;
import app.banking.items.CardPage;
import app.details.view.ViewEntry;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 9, the card menu's " Recharger Cartes " button for the selected card: the accounts to debit
 * (Account2 view 16) and the card to credit (CardPage view 64).
 */
public class TaxPage extends Action {

    public TaxPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            CardPage card = (CardPage) AppController.notifier.selectedCard;
            ArrayList cards = new ArrayList();
            cards.add(card);
            s debit = new s(new b_2(2));
            s credit = new s(new b_2(2));
            screen.fillItems(debit, (ArrayList) new Account2().reloadAccounts(11), AppController.notifier.getLocaleCode(), 16, new Account2());
            screen.fillItems(credit, cards, AppController.notifier.getLocaleCode(), 64, card);
            ArrayList<ViewEntry> tabs = new ArrayList<ViewEntry>();
            tabs.add(new ViewEntry(debit, "COMPTE A DEBITER"));
            tabs.add(new ViewEntry(credit, "CARTE A RECHARGER"));
            screen.setPanelValue(panel, tabs);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }
}
