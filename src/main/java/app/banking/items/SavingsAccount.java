/*
 * Models a savings account that is parsed from a service response and shown as a list row.
 * parseList builds one instance per output table through parseItem, which reads the account
 * number, the accumulated deposits, the duration, the label, the minimum initial deposit and the
 * history. createScreen fills an "AccountItemFV2" container from those fields and makes its button
 * run a SavingsAction through the navigator.
 */
package app.banking.items;

import app.details.view.ActionScreen;
import app.account.menu.Action;
import app.banking.account.menu.SavingsAction;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class SavingsAccount extends MailScreen {

    public String accountNumber;
    public String itemId;
    public String cumulVerse;
    public String savingDuration;
    public String label;
    public String initialAmount;
    public ArrayList<AccountOperation> pelHistory;


    public SavingsAccount(){
        pelHistory = new ArrayList<AccountOperation>();
        navigator = AppController.AppState.getNavigator();
    }

    @Override
    public d.c.z.s createScreen(LoginController parent, d.c.z.t1.e_2 il, int type_liste, MailScreen item_selected, d.c.z.p panelAlerteBAD, d.c.z.p panelAlert) {
        // The navigator is refreshed from the app state and the action is built with it. The click
        // handler later reads this.navigator, which holds the same value unless it is reassigned.
        ActionScreen currentNavigator = this.navigator = AppController.AppState.getNavigator();
        Action savingsAction = new SavingsAction(currentNavigator, this, 12);
        d.c.z.s panel = parent.createContainer(il, "AccountItemFV2");
        parent.findAccountNumberLabel(panel).C6(this.accountNumber);
        parent.findTitleLabel(panel).C6(label);
        parent.findBalanceLabel(panel).C6(cumulVerse);
        // positive balances and empty/negative balances use different styles
        if (FormatUtils.parseDoubleSafe(cumulVerse) > 0.0) {
            parent.findBalanceLabel(panel).x5("g_lblBalanceValueF");
        } else {
            parent.findBalanceLabel(panel).x5("g_lblBalanceValueFD");
        }
        parent.findInitialAmountTitleLabel(panel).C6("Montant versement initial :");
        parent.findInitialAmountLabel(panel).C6(initialAmount);
        parent.findInitialAmountLabel(panel).x5("ac_lblitemDetailValueFormACT");
        parent.findItemButton(panel).K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 event) {
                event.a();
                SavingsAccount.this.navigator.executeAction(savingsAction);
            }
        });
        return panel;
    }

    public ArrayList<SavingsAccount> parseList(ServiceResponse response){
        ArrayList<SavingsAccount> list = new ArrayList<SavingsAccount>();

        // No status code is checked here, and only entries 0 to size-2 are parsed, so three tables
        // give two accounts.
        for (int i = 0; i < response.getParamOut().size() - 1; i++) {
            SavingsAccount crt = new SavingsAccount();
            crt = parseItem((Hashtable) response.getParamOut().get(i));
            list.add(crt);
        }

        return list;
    }


    public SavingsAccount parseItem(Hashtable DataBody){
        SavingsAccount crt = new SavingsAccount();
        // itemId and accountNumber both hold the NumeroCompte value. For any key read this way, a
        // missing key makes get return null, and toString then throws NullPointerException.
        crt.itemId = crt.accountNumber = DataBody.get("NumeroCompte").toString();
        crt.cumulVerse = DataBody.get("CumulVerse").toString();
        crt.savingDuration = DataBody.get("DureeEpargne").toString();
        crt.label = FormatUtils.unescapeUnicodeAccents(DataBody.get("Intitule").toString());
        crt.initialAmount = DataBody.get("MinmontantVerseInit").toString();
        String period = DataBody.get("PeriodVerse").toString();

        // HistoriquePel must be a Vector. An empty one gets a new empty list without calling
        // parseOperations.
        Vector vHist = (Vector) DataBody.get("HistoriquePel");
        if(vHist.size() > 0)
            crt.pelHistory = AccountOperation.parseOperations(vHist);
        else
            crt.pelHistory = new ArrayList<AccountOperation>();
        return crt;
    }
}
