package app.account.menu;

import app.banking.items.Account;
import app.banking.items.RelationAccount;
import app.banking.items.AccountItem;
import app.banking.items.AccountAuthorization;
import app.details.view.ViewEntry;
import com.b3g.cih.online.AppController;
import d.c.z.h_2;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 121, an account row of the home page: the account's operations (AccountOperation view 3,
 * each opening pop-up 8), its statistics (Account view 3) and its overdraft authorisations
 * (AccountAuthorization view 121, each opening pop-up 121). The operations come from service OPERATIONS, once
 * per account.
 */
public class AccountMenuAction extends Action {

    public static final int OPERATIONS = 13;

    public AccountMenuAction(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        RelationAccount account = new RelationAccount();
        account.setAccountDetails((Account) data);
        return buildAccount(account);
    }

    /**
     * The page of an account, which becomes the selected account: pop-up 8 takes its title from
     * the selected account, and pop-ups 8 and 121 their subtitle from the AccountItem of the rows.
     */
    public s buildAccount(RelationAccount selected) {
        Account account = selected.getAccountDetails();
        AppController.notifier.setSelectedAccount(selected);
        AccountItem item = new AccountItem();
        item.accountNumber = account.accountNumber;
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            ArrayList operations = account.loadOperations(OPERATIONS);
            s list = new s(new b_2(2));
            if (operations.size() > 0) {
                screen.fillItems(list, operations, AppController.notifier.getLocaleCode(), 3, item);
            } else {
                list.c6(screen.findPanel("Vous n'avez aucune opération"));
            }
            ArrayList<ViewEntry> tabs = new ArrayList<ViewEntry>();
            tabs.add(new ViewEntry(list, "OPERATIONS"));
            tabs.add(new ViewEntry(account.createScreen(screen.builder, screen.imageLoader, 3, account, null, null), "STATISTIQUES"));
            if (account.authorizations.size() > 0) {
                s authorizations = new s(new b_2(2));
                for (final AccountAuthorization authorization : account.authorizations) {
                    s row = authorization.createScreen(screen.builder, screen.imageLoader, 121, item, null, null);
                    h_2 open = new h_2();
                    open.K6(ev -> screen.showInfoPopUp(121, authorization, screen.builder, item));
                    row.c6(open);
                    row.K7(open);
                    authorizations.c6(row);
                }
                tabs.add(new ViewEntry(authorizations, "AUTORISATIONS"));
            }
            screen.setPanelValue(panel, tabs);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }
}
