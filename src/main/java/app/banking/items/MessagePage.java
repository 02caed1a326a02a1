/*
 * Sends a client message or a notice to the back end and returns the reply's status label with its
 * Unicode accent escapes turned back into characters. Both calls build a Hashtable of session ID,
 * client ID, subject, message, OS version, mobile version and channel, set a service ID, and send
 * it through a new ServiceDispatcher. sendMessage uses service 49 and caller-supplied subject and
 * channel. sendNotice uses service 47 with subject "Avis" and channel "123456".
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.client.ServiceDispatcher;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;
import java.util.ArrayList;
import java.util.Hashtable;
import app.login.LoginController;

/**
 * Sends client messages and notices.
 */
public class MessagePage extends MailScreen {


    /**
     * Casts its argument to ServiceRequest and copies the app's current demo mode onto it.
     */
    public MessagePage(Object serviceRequest) {
        request = (ServiceRequest) serviceRequest;
        request.setDemo(AppController.notifier.getDemoMode());
    }

    public MessagePage() {
        navigator = AppController.notifier.getNavigator();

    }

    /**
     * Send message string.
     *
     * @param SUBJECT       the subject
     * @param MSG           the msg
     * @param OSVERSION     the osversion
     * @param MOBILEVERSION the mobileversion
     * @param CHANEL        the chanel
     * @return the string
     */
    public String sendMessage(String SUBJECT, String MSG, String OSVERSION, String MOBILEVERSION, String CHANEL) {


        ServiceRequest poRequest = new ServiceRequest();

        ArrayList rs = new ArrayList();
        ServiceDispatcher serviceClient = new ServiceDispatcher();

        // Hashtable rejects null values, so a null argument throws NullPointerException before
        // anything is sent.
        Hashtable params = new Hashtable();
        params.put("SESSIONID", AppController.notifier.getData().getSession().sessionId);
        params.put("CLIENT_ID", AppController.notifier.getData().getSession().clientId);
        params.put("SUBJECT", SUBJECT);
        params.put("MESSAGE", MSG);
        params.put("OSVERSION", OSVERSION);
        params.put("MOBILEVERSION", MOBILEVERSION);
        params.put("CHANNEL", CHANEL);

        poRequest.setParams(params);
        poRequest.setServiceId(49);
        poRequest.setSessionId(AppController.notifier.getData().getSession().sessionId);
        // The dispatcher returns a list; only its first element is read, and an empty list throws
        // IndexOutOfBoundsException.
        rs = (ArrayList) serviceClient.send(poRequest);

        ServiceResponse mailResponse = (ServiceResponse) rs.get(0);
        // Returns the status label, not the status code, so the caller gets text either on success
        // or failure.
        return FormatUtils.unescapeUnicodeAccents(mailResponse.getStatusLabel());
    }

    /**
     * Sends MSG as a notice: same flow as sendMessage but on service 47, with the subject fixed to
     * "Avis" and the channel to "123456".
     */
    public String sendNotice(String MSG, String OSVERSION, String MOBILEVERSION) {


        ServiceRequest poRequest = new ServiceRequest();

        ArrayList rs = new ArrayList();
        ServiceDispatcher serviceClient = new ServiceDispatcher();

        Hashtable params = new Hashtable();
        params.put("SESSIONID", AppController.notifier.getData().getSession().sessionId);
        params.put("CLIENT_ID", AppController.notifier.getData().getSession().clientId);
        params.put("SUBJECT", "Avis");
        params.put("MESSAGE", MSG);
        params.put("OSVERSION", OSVERSION);
        params.put("MOBILEVERSION", MOBILEVERSION);
        params.put("CHANNEL", "123456");

        poRequest.setParams(params);
        poRequest.setServiceId(47);
        poRequest.setSessionId(AppController.notifier.getData().getSession().sessionId);
        rs = (ArrayList) serviceClient.send(poRequest);

        ServiceResponse mailResponse = (ServiceResponse) rs.get(0);
        // As in sendMessage, the unescaped status label of the first reply is returned.
        return FormatUtils.unescapeUnicodeAccents(mailResponse.getStatusLabel());
    }

    @Override
    public s createScreen(LoginController controller, e_2 imageLoader, int screenType, MailScreen detailView, p searchPopup, p timedOutPopup) {
        return null;
    }
}
