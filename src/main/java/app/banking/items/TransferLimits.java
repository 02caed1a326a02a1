package app.banking.items;

import app.net.ServiceResponse;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * One transfer limit of the prepaid-card reply (its third record): the kind of operation and the
 * amount allowed.
 */
public class TransferLimits extends MailScreen {

    public String limitType, amount;

    public TransferLimits() { }

    @Override
    public d.c.z.s createScreen(LoginController parent, d.c.z.t1.e_2 il, int i, MailScreen mailScreen,
                                d.c.z.p popUp, d.c.z.p popUp2) {
        return null;
    }

    /**
     * Reads only when status is "000", one limit per paramOut element.
     */
    public ArrayList<TransferLimits> parseList(ServiceResponse response) {
        ArrayList<TransferLimits> list = new ArrayList<TransferLimits>();
        if (response.getStatusCode().equals("000")) {
            for (int i = 0; i < response.getParamOut().size() - 1; i++) {
                Hashtable h = (Hashtable) response.getParamOut().get(i);
                TransferLimits limit = new TransferLimits();
                limit.limitType = h.get("PlafondType").toString();
                limit.amount = h.get("Plafond").toString();
                list.add(limit);
            }
        }
        return list;
    }
}
