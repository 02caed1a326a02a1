package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.AccountItem;
import app.banking.items.SecurityHolding;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

/**
 * Page 51, the client's accounts: the account and the savings (PEL) account of service ACCOUNTS
 * (AccountItem rows opening page 11, SavingsAccount rows opening page 12), then the securities
 * account: the portfolio's summary (SecurityHolding view 8) and its lines (view 9, each opening
 * pop-up 9).
 */
public class AccountManagementPage extends Action {

    public static final int ACCOUNTS = 901001;

    public AccountManagementPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        try {
            screen.fillItems(panel, new AccountItem().loadAccounts(ACCOUNTS), AppController.notifier.getLocaleCode(), 0, null);
            SecurityHolding portfolio = new SecurityHolding();
            ArrayList<SecurityHolding> holdings = portfolio.loadPortfolio();
            screen.fillItems(panel, portfolio.summarize(holdings), AppController.notifier.getLocaleCode(), 8, null);
            screen.fillItems(panel, holdings, AppController.notifier.getLocaleCode(), 9, null);
        } catch (Exception e) {
            panel.c6(screen.createErrorCounter());
        }
        return panel;
    }
}
