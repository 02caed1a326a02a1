package app.details.view.menu;

import app.account.menu.AccountMenuAction;
import app.banking.items.RelationAccount;
import com.b3g.cih.online.AppController;
import d.c.z.s;

/**
 * Page 48, a tap on the balance of a relation account of the home page (RelationAccount view 1): the
 * account's page. Without an item it shows the selected relation account.
 */
public class AccountOperationAction extends AccountMenuAction {

    public AccountOperationAction(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        return buildAccount((RelationAccount) (data != null ? data : AppController.notifier.selectedAccount));
    }
}
