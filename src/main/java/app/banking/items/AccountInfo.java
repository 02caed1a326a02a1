package app.banking.items;

import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * A beneficiary of an account (Account.parseBeneficiaries) or a prepaid card (parseList).
 * status "0" means active; type and operatorCode hold the service id ("300033" is a phone number).
 */
public class AccountInfo extends MailScreen {

    public String alias, number, firstName, lastName, status, type, operatorCode, notifyFlag, phoneNumber, label,
            refCard, code;
    /** "0" unless a prepaid card is blocked (parseItem); a beneficiary is never blocked. */
    public String lockFlag = "0";

    public AccountInfo() {
        navigator = AppController.AppState.getNavigator();
    }

    /**
     * The beneficiary's row: its BeneficiaryItem, with its name and its RIB, card or phone number.
     */
    @Override
    public d.c.z.s createScreen(LoginController parent, d.c.z.t1.e_2 il, int i, MailScreen mailScreen,
                                d.c.z.p popUp, d.c.z.p popUp2) {
        BeneficiaryItem row = new BeneficiaryItem();
        row.firstName = firstName;
        row.lastName = lastName;
        row.iban = "300033".equals(operatorCode) ? phoneNumber : number;
        return row.createScreen(parent, il, i, mailScreen, popUp, popUp2);
    }

    /**
     * Reads only when status is "000", one card per paramOut element.
     */
    public ArrayList<AccountInfo> parseList(ServiceResponse response) {
        ArrayList<AccountInfo> list = new ArrayList<AccountInfo>();
        if (response.getStatusCode().equals("000")) {
            for (int i = 0; i < response.getParamOut().size() - 1; i++) {
                list.add(parseItem((Hashtable) response.getParamOut().get(i)));
            }
        }
        return list;
    }

    public AccountInfo parseItem(Hashtable h) {
        AccountInfo card = new AccountInfo();
        card.number = h.get("NumeroCarte").toString();
        card.refCard = h.get("RefCarte").toString();
        card.alias = h.get("Alias").toString();
        card.label = h.get("Libelle").toString();
        card.status = h.get("Statut").toString();
        card.lockFlag = h.get("Bloquee").toString();
        return card;
    }
}
