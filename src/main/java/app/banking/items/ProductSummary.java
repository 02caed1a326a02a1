/*
 * Holds two lists of CheckDemand entries, accounts and transfers, through getters and setters.
 * Each setter stores the list reference it is given, and both fields stay null until set.
 */
package app.banking.items;

import com.b3g.cih.online.AppController;
import app.login.LoginController;

import java.util.ArrayList;

public class ProductSummary  extends MailScreen {

    private ArrayList<CheckDemand> accounts;
    private ArrayList<CheckDemand> transfers;

    public ProductSummary() {
        navigator = AppController.AppState.getNavigator();
    }


    /**
     * Returns no view, so this type only carries data.
     */
    @Override
    public d.c.z.s createScreen(LoginController parent, d.c.z.t1.e_2 il,
                                int Type_Liste, MailScreen Item_Selected, d.c.z.p panelAlerteBAD,
                                d.c.z.p panelAlerteECDCompte) {
        return null;
    }



    public ArrayList<CheckDemand> getAccounts() {
        return this.accounts;
    }

    public ArrayList<CheckDemand> getTransfers() {
        return this.transfers;
    }

    public void setAccounts(ArrayList<CheckDemand> soc) {
        this.accounts = soc;
    }
    public void setTransfers(ArrayList<CheckDemand> tfr) { this.transfers = tfr; }

}
