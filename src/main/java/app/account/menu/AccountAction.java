package app.account.menu;

import app.banking.items.Account3;
import app.banking.items.AccountItem;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.m1.b_2;

/**
 * Page 50, the detail button of a relation account (Account3), and page 11 of an account row of
 * the accounts list (AccountItem, whose operations came with it). Without an item, page 50 shows
 * the selected relation account.
 */
public class AccountAction extends AccountMenuAction {

    public AccountAction(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        if (data instanceof AccountItem) {
            panel = new s(new b_2(2));
            panel.x5("mn_cntMenuItem");
            screen.fillItems(panel, (java.util.ArrayList) ((AccountItem) data).operations, AppController.notifier.getLocaleCode(), 3, data);
            return panel;
        }
        Account3 account = (Account3) (data != null ? data : AppController.notifier.selectedAccount);
        return buildAccount(account.getAccountDetails());
    }
}
