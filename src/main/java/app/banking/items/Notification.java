/*
 * Loads notifications and the notification count from service 115, draws each notification as a
 * panel, and builds and sends the read-status update through service 116. Parsed counts go to
 * AppController.notifier.notificationCount. buildNotificationParams reads the list kept in
 * AppController.notifier.notifications, so that list must be filled before an update is built.
 * fetchNotifications goes through send, while fetchAllNotifications and sendNotificationUpdate go
 * through sendDemo.
 */
package app.banking.items;

import app.login.LoginController;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.z.j0;
import d.c.z.t1.e_2;
import d.c.z.t1.f_2;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Notification item of the notifications page, with the service calls that
 * load the notifications and send back their read status.
 */

public class Notification extends MailScreen {

    // These are to match the fields in the service response

    public String notificationId;
    public String customerNumber;
    public String timestamp;
    public int count;
    public String read;
    public String message;

    // stores the notification count received from the service
    public static void storeCount(Hashtable countHash) {

        // Integer.valueOf throws NumberFormatException on a non-numeric count, and a missing
        // "count" key throws on toString.
        int val = Integer.valueOf(countHash.get("count").toString());
        Notification b = new Notification();
        b.count = val;
        AppController.notifier.notificationCount = val;

    }

    // Drawing the result
    @Override
    public d.c.z.s createScreen(LoginController controller, e_2 imageLoader, int index, MailScreen parentPage, d.c.z.p p, d.c.z.p p2) {

        f_2 gen = new f_2();

        // The panel is built from a named layout through a fresh locator rather than through the
        // controller.
        d.c.z.s panel = gen.s("/cihv3", "NotifCnt");

        j0 dateLabel = (j0) gen.w("DateLbl", panel);
        // timestamp must already be set, as fromHashtable does, or trim throws; the trimmed value
        // is reformatted to day/month/year with time.
        String date = timestamp.trim();
        dateLabel.C6(FormatUtils.formatJsonDate(date, "dd/MM/yyyy HH:mm:ss"));

        // check if notification is read or not

        d.c.g.m contentLabel = (d.c.g.m) gen.w("ContentLbl", panel);
        // The unread style is applied first and replaced only when read is exactly "true".
        contentLabel.d8("ac_lblitemDetailValueBold");
        contentLabel.c8(this.message);

        // Any read value other than "true", including "false", keeps the bold unread look.
        if (read.equals("true")) {

            d.c.z.s sideContainer = (d.c.z.s) gen.w("SideCnt", panel);
            contentLabel.d8("lbl_regular_gris");
            sideContainer.a4();
            panel.y7();

        }

        return panel;

    }

    // Parse network service
    /**
     * @param rs
     *            service response
     * @return Notification ArrayList
     */

    public ArrayList<Notification> parseList(ServiceResponse rs) {

        ArrayList<Notification> ongoingAll = new ArrayList<Notification>();
        Hashtable hsh;
        if (rs.getStatusCode().equals("000")) {

            // Status "000" is required and the last getParamOut entry is excluded, as in
            // storeCounts.
            for (int i = 0; i < rs.getParamOut().size() - 1; i++) {

                Notification notif = new Notification();
                hsh = (Hashtable) rs.getParamOut().get(i);
                // fromHashtable fills and returns the same fresh instance, so each list element is
                // a distinct object.
                notif = notif.fromHashtable(hsh);
                ongoingAll.add(notif);

            }

        }

        return ongoingAll;

    }

    // parse the count received from the webservice
    public void storeCounts(ServiceResponse rs) {
        Hashtable hsh;
        if (rs.getStatusCode().equals("000")) {

            for (int i = 0; i < rs.getParamOut().size() - 1; i++) {

                hsh = (Hashtable) rs.getParamOut().get(i);
                // Each entry overwrites the shared count, so with several entries the last one
                // handled wins.
                storeCount(hsh);

            }

        }

    }

    // Adding the IDS of the unread notifications as parameters, separated by '/'
    public final Hashtable buildNotificationParams() {

        Hashtable params = new Hashtable();

        ArrayList<Notification> list = new ArrayList<Notification>();

        Notification notification;
        String ids = "";
        for (int i = 0; i < AppController.notifier.notifications.size(); i++) {

            notification = AppController.notifier.notifications.get(i);
            // Only the exact string "false" counts as unread; any other value is left out of the
            // id list.
            if (notification.read.equals("false")) {

                // The separator goes between unread ids only: unread ids 12 and 15 give "12/15",
                // whatever is read after them.
                if (ids.isEmpty()) {
                    ids = ids + notification.notificationId;
                } else {
                    ids = ids + "/" + notification.notificationId;
                }
            }

        }

        // With no unread notifications, NOTIFICATIONS is sent as the empty string.
        params.put("NOTIFICATIONS", ids);
        params.put("SESSION_ID", AppController.notifier.getSession().getProfile().sessionId);
        params.put("CLIENT_ID", AppController.notifier.getSession().getProfile().clientId);

        return params;

    }

    // Parse method: fills this notification and returns it

    public Notification fromHashtable(Hashtable hsh) {

        // All six keys are required; a missing one throws and leaves this object partly filled.
        this.notificationId = hsh.get("id").toString();
        this.read = hsh.get("read").toString();
        this.timestamp = hsh.get("timestamp").toString();
        String pushId = hsh.get("pushId").toString();
        String customer = hsh.get("customerNumber").toString();

        this.message = hsh.get("message").toString();
        this.read.equals("false");

        this.message = hsh.get("message").toString();

        return this;

    }

    // fetch all notifications events
    public ArrayList<Notification> fetchNotifications() {
        ArrayList<Notification> benefits = new ArrayList<Notification>();

        Notification b = new Notification();

        ServiceRequest r = new ServiceRequest();
        ServiceDispatcher cli = new ServiceDispatcher();

        Hashtable params = new Hashtable();
        params.put("SESSION_ID", AppController.notifier.getSession().getProfile().sessionId);
        params.put("CLIENT_ID", AppController.notifier.getSession().getProfile().clientId);

        r.setParams(params);
        r.setServiceId(115);

        r.setSessionId(AppController.notifier.getSession().getProfile().sessionId);

        // Only the first response is parsed; an empty response list throws
        // IndexOutOfBoundsException.
        ArrayList<ServiceResponse> responses = (ArrayList<ServiceResponse>) cli.send(r);
        ServiceResponse rs = responses.get(0);

        return b.parseList(rs);
    }

    // fetch all notifications event
    public ArrayList<Notification> fetchAllNotifications() {
        ArrayList<Notification> benefits = new ArrayList<Notification>();

        Notification b = new Notification();

        ServiceRequest r = new ServiceRequest();
        ServiceDispatcher cli = new ServiceDispatcher();

        Hashtable params = new Hashtable();
        params.put("SESSION_ID", AppController.notifier.getSession().getProfile().sessionId);
        params.put("CLIENT_ID", AppController.notifier.getSession().getProfile().clientId);

        r.setParams(params);
        r.setServiceId(115);

        r.setSessionId(AppController.notifier.getSession().getProfile().sessionId);

        // Same request as fetchNotifications, sent through sendDemo instead of send.
        ArrayList<ServiceResponse> responses = (ArrayList<ServiceResponse>) cli.sendDemo(r);
        ServiceResponse rs = responses.get(0);

        return b.parseList(rs);
    }

    // This method is to send updates back to the webservice
    public ServiceResponse sendNotificationUpdate(Hashtable params) {

        ServiceRequest r = new ServiceRequest();
        ServiceDispatcher cli = new ServiceDispatcher();

        r.setParams(params);
        // The params map is sent as given, for example the one built by buildNotificationParams;
        // only the first response is returned.
        r.setServiceId(116);

        r.setSessionId(AppController.notifier.getSession().getProfile().sessionId);

        ArrayList<ServiceResponse> responses = (ArrayList<ServiceResponse>) cli.sendDemo(r);
        return responses.get(0);

    }

}
