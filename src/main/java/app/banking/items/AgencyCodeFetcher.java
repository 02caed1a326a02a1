/*
 * Copies agency data out of a service response: processResponse hands every entry of getParamOut
 * except the last to storeResult, which stores a trimmed "result" both on this object and in
 * AppController.agencyResult. When several entries carry "result", the last one processed wins.
 */
package app.banking.items;

import app.login.LoginController;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;
import java.util.Hashtable;

public class AgencyCodeFetcher extends MailScreen {
    public String result;

    public AgencyCodeFetcher() {
        this.navigator = AppController.getNavigator();
    }

    public void processResponse(ServiceResponse resp) {

        for (int i = 0; i < resp.getParamOut().size() - 1; i++) {
            storeResult((Hashtable) resp.getParamOut().get(i));
        }
    }

    public void storeResult(Hashtable hash) {
        if (hash.get("result") != null) {
            String result = this.result = hash.get("result").toString().trim();
            AppController.agencyResult = result;
        }

        // AgencyCode is written only while AppController.agencyCode is null, so the first non-null
        // code seen is kept and later entries or responses leave it unchanged.
        if (AppController.agencyCode == null && hash.get("AgencyCode") != null) {
            AppController.agencyCode =  hash.get("AgencyCode").toString();
        }
    }

    @Override
    public s createScreen(LoginController con, e_2 loader, int action, MailScreen mailScreen, p bloq, p secondfa) {
        return null;
    }
}
