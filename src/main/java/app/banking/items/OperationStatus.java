/*
 * Turns an operation-status service response into a list of OperationStatus entries, each holding
 * the label text from its entry; no screen is drawn, because createScreen returns null.
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.net.ServiceResponse;
import app.login.LoginController;
import com.b3g.cih.online.AppController;

import java.util.ArrayList;
import java.util.Hashtable;

public class OperationStatus extends MailScreen {

    /**
     * parseStatus fills this from OperationStatusLabel. It stays null on instances made by the
     * constructors.
     */
    public String statusLabel;


    public ArrayList<OperationStatus> parseStatusList(ServiceResponse serviceResponce){
        ArrayList<OperationStatus> StatusList = new ArrayList<>();
        OperationStatus statusItem;
        Hashtable tabAttributes;
        String code = serviceResponce.getStatusCode();
        // Entries are read only when the status code is "000"; any other code gives an empty list.
        if(code.equals("000")) {
            // The last paramOut element is excluded, so a response with two elements yields a
            // single status.
            for (int j = 0; j < serviceResponce.getParamOut().size() - 1; j++) {// Don't take the last element
                statusItem = new OperationStatus();
                tabAttributes = (Hashtable) serviceResponce.getParamOut().get(j);
                StatusList.add(statusItem.parseStatus(tabAttributes));
            }
        }
        return StatusList;
    }

    /**
     * Both OperationStatus and OperationStatusLabel must be present, because a missing key throws
     * NullPointerException out of parseStatusList.
     */
    public OperationStatus parseStatus(Hashtable statusAttributes){
        OperationStatus StatusItem = new OperationStatus();
        statusAttributes.get("OperationStatus").toString();
        StatusItem.statusLabel = (statusAttributes.get("OperationStatusLabel").toString());

        return StatusItem;
    }

    @Override
    public d.c.z.s createScreen(LoginController loginController, d.c.z.t1.e_2 imageLoader, int currentPage, MailScreen previousScreen, d.c.z.p parentPopupTransaction, d.c.z.p loading){
                // Every page code returns null, so callers must not display this type as a screen.
                return null;
    }

    public OperationStatus(Object service) {
        request = (ServiceRequest) service;
        navigator = AppController.notifier.getNavigator();
        request.setDemo(AppController.notifier.getDemoMode());
    }
    public OperationStatus(){
        navigator = AppController.notifier.getNavigator();
    }
}
