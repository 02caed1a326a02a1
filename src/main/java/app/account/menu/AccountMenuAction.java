package app.account.menu;

import app.banking.items.Account2;
import app.details.view.ViewEntry;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 121, an account row of the home page: the account's operations (AccountOperation view 3,
 * each opening pop-up 8) and its statistics (Account2 view 3). The operations come from service
 * OPERATIONS, once per account.
 */
public class AccountMenuAction extends Action {

    public static final int OPERATIONS = 13;

    public AccountMenuAction(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return buildAccount((Account2) data);
    }

    public s buildAccount(Account2 account) {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            ArrayList operations = account.loadOperations(OPERATIONS);
            s list = new s(new b_2(2));
            if (operations.size() > 0) {
                screen.fillItems(list, operations, AppController.notifier.getLocaleCode(), 3, account);
            } else {
                list.c6(screen.findPanel("Vous n'avez aucune opération"));
            }
            ArrayList<ViewEntry> tabs = new ArrayList<ViewEntry>();
            tabs.add(new ViewEntry(list, "OPERATIONS"));
            tabs.add(new ViewEntry(account.createScreen(screen.builder, screen.imageLoader, 3, account, null, null), "STATISTIQUES"));
            screen.setPanelValue(panel, tabs);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }
}
