/*
 * Loads the client's registered devices from the server and turns each returned record into a
 * DeviceInfo. fetchDevices and fetchDeviceDetails both send service 102 with the session and
 * client ids. They differ by the SERVICE_ID parameter, "001" or "002", and the details call also
 * sends the device id. When the status is "000", fetchDevices hands the response to parseDevices,
 * which maps each indexed record through parseDevice, drops WEB devices, and then stores the list
 * in AppState.
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.client.ServiceDispatcher;
import app.net.ServiceResponse;
import app.details.view.Accordion;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;

public class DeviceInfo extends MailScreen {
    public String brand, model, otpDate, deviceId;
    public s view;
    public boolean selected = false;
    public Accordion device;

    /**
     * Brand, Model, Status, OtpConfirmationDate and DeviceId must all be present; a missing key
     * makes toString throw NullPointerException.
     */
    private DeviceInfo parseDevice(Hashtable hash) {
        DeviceInfo dev = new DeviceInfo();
        dev.brand = hash.get("Brand").toString();
        dev.model = hash.get("Model").toString();
        if (dev.model.equals("NA")) {
            dev.model = "IC";
        }
        String status = hash.get("Status").toString();
        dev.otpDate = FormatUtils.formatTimestampDate(hash.get("OtpConfirmationDate").toString());
        dev.deviceId = hash.get("DeviceId").toString();
        return dev;
    }

    public ArrayList<DeviceInfo> fetchDevices() {
        ServiceRequest request = new ServiceRequest();
        ServiceDispatcher caller = new ServiceDispatcher();
        Hashtable sub = new Hashtable();
        sub.put("SESSIONID", AppController.AppState.getInstance().getSession().sessionId);
        sub.put("CLIENT_ID", AppController.AppState.getInstance().getSession().clientId);
        sub.put("SERVICE_ID", "001");
        request.setSessionId(AppController.AppState.getInstance().getSession().sessionId);
        request.setParams(sub);
        request.setServiceId(102);
        ArrayList<ServiceResponse> response = (ArrayList<ServiceResponse>) caller.send(request);
        ArrayList<DeviceInfo> list = new ArrayList<DeviceInfo>();
        ServiceResponse r = response.get(0);
        // On any other status code the empty list is returned and the devices held in AppState
        // stay as they were.
        if (r.getStatusCode().equals("000")) {
            list = parseDevices(r);
            AppController.AppState.setDevices(list);
        }
        return list;
    }

    public ServiceResponse fetchDeviceDetails(String id) {
        ServiceRequest request = new ServiceRequest();
        ServiceDispatcher caller = new ServiceDispatcher();
        Hashtable sub = new Hashtable();
        sub.put("SESSIONID", AppController.AppState.getInstance().getSession().sessionId);
        sub.put("CLIENT_ID", AppController.AppState.getInstance().getSession().clientId);
        sub.put("DEVICE_ID", id);
        sub.put("SERVICE_ID", "002");
        request.setSessionId(AppController.AppState.getInstance().getSession().sessionId);
        request.setParams(sub);
        request.setServiceId(102);
        ArrayList<ServiceResponse> response = (ArrayList<ServiceResponse>) caller.send(request);
        // The first response is returned without a status check or parsing; an empty list throws
        // IndexOutOfBoundsException.
        return response.get(0);
    }

    public ArrayList<DeviceInfo> parseDevices(ServiceResponse response) {
        ArrayList<DeviceInfo> list = new ArrayList<DeviceInfo>();
        if (response.getParamOut() != null) {
            // Reads Integer keys 0 up to size minus two: the map also holds the "root" list the
            // entries come from.
            for (int i = 0; i < response.getParamOut().size() - 1; i++) {
                Hashtable hash = (Hashtable) response.getParamOut().get(new Integer(i));
                DeviceInfo dev = parseDevice(hash);
                // WEB devices are skipped, so the list can be shorter than the number of records
                // read.
                if (!dev.brand.equals("WEB")) {
                    list.add(dev);
                }
            }
        }
        return list;
    }

    @Override
    public s createScreen(LoginController loginController, e_2 imageLoader, int index, MailScreen mailetScreen, p popUp1, p popUp2) {
        // No panel is built for any index; callers receive null.
        return null;
    }
}
