package app.banking.items;

import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The text the server returns for a favourite bill (service 910064), shown in a pop-up.
 */
public class BillInfo extends MailScreen {

    public String label;

    public BillInfo() {
        navigator = AppController.AppState.getNavigator();
    }

    @Override
    public d.c.z.s createScreen(LoginController parent, d.c.z.t1.e_2 il, int i, MailScreen mailScreen,
                                d.c.z.p popUp, d.c.z.p popUp2) {
        return null;
    }

    /**
     * Reads only when status is "000", one info per paramOut element.
     */
    public ArrayList<BillInfo> parseInfos(ServiceResponse response) {
        ArrayList<BillInfo> list = new ArrayList<BillInfo>();
        if (response.getStatusCode().equals("000")) {
            for (int i = 0; i < response.getParamOut().size() - 1; i++) {
                BillInfo info = new BillInfo();
                info.label = ((Hashtable) response.getParamOut().get(i)).get("Libelle").toString();
                list.add(info);
            }
        }
        return list;
    }
}
