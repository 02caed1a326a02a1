package app.account.menu;

import app.banking.items.Account;
import app.banking.items.RelationAccount;
import app.banking.items.AccountItem;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.m1.b_2;

/**
 * Page 50, the detail button of a relation account (RelationAccount), and page 11 of an account row of
 * the accounts list (AccountItem, whose operations came with it, each opening pop-up 8). Without
 * an item, page 50 shows the selected relation account.
 */
public class AccountAction extends AccountMenuAction {

    public AccountAction(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        if (data instanceof AccountItem) {
            AccountItem item = (AccountItem) data;
            // Pop-up 8 takes its title from the selected account.
            RelationAccount selected = new RelationAccount();
            selected.setAccountDetails(new Account());
            selected.getAccountDetails().accountNumber = item.accountNumber;
            selected.getAccountDetails().holderName = item.holderName;
            AppController.notifier.setSelectedAccount(selected);
            panel = new s(new b_2(2));
            panel.x5("mn_cntMenuItem");
            if (item.operations.size() > 0) {
                screen.fillItems(panel, item.operations, AppController.notifier.getLocaleCode(), 3, item);
            } else {
                panel.c6(screen.findPanel("Vous n'avez aucune opération"));
            }
            return panel;
        }
        return buildAccount((RelationAccount) (data != null ? data : AppController.notifier.selectedAccount));
    }
}
