package app.banking.account.menu;

import app.account.menu.Action;
import app.banking.items.SavingsAccount;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.m1.b_2;

/**
 * Page 12, a savings (PEL) account row: the operations that came with the account (AccountOperation
 * view 19, each opening pop-up 12, whose subtitle is the savings account's number).
 */
public class SavingsAction extends Action {

    public SavingsAction(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        SavingsAccount account = (SavingsAccount) data;
        if (account.pelHistory.size() > 0) {
            screen.fillItems(panel, (java.util.ArrayList) account.pelHistory, AppController.notifier.getLocaleCode(), 19, account);
        } else {
            panel.c6(screen.findPanel("Vous n'avez aucune opération"));
        }
        return panel;
    }
}
