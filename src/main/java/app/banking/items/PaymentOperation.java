package app.banking.items;

import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * A bill payment: what is paid (creditor, claim, account, amount) and, once validated, its receipt
 * references (settlement number, MTC reference, the phone number for claims).
 */
public class PaymentOperation extends MailScreen {

    public String accountNumber, amount, creditor, claim, settlementNumber, mtcReference, phoneNumber;

    public PaymentOperation() {
        navigator = AppController.AppState.getNavigator();
    }

    @Override
    public d.c.z.s createScreen(LoginController parent, d.c.z.t1.e_2 il, int i, MailScreen mailScreen,
                                d.c.z.p popUp, d.c.z.p popUp2) {
        return null;
    }

    /**
     * Pays through service 900072. On "000" the receipt references are copied into payment; the
     * status label is returned.
     */
    public String validate(PaymentOperation payment, String refDoss) {
        return submit(payment, refDoss, 900072);
    }

    /**
     * Same as validate through service 900073.
     */
    public String validateAlternate(PaymentOperation payment, String refDoss) {
        return submit(payment, refDoss, 900073);
    }

    private String submit(PaymentOperation payment, String refDoss, int serviceId) {
        Hashtable h = new Hashtable();
        h.put("SESSIONID", AppController.notifier.getSession().getUser().sessionId);
        h.put("CLIENT_ID", AppController.notifier.getSession().getUser().clientId);
        h.put("ACCOUNTNUMBER", payment.accountNumber);
        h.put("AMOUNT", payment.amount);
        h.put("CREANCIER", payment.creditor);
        h.put("CREANCE", payment.claim);
        h.put("REFDOSS", refDoss);
        ServiceResponse response = send(h, serviceId);
        if (response.getStatusCode().equals("000")) {
            Hashtable receipt = (Hashtable) response.getParamOut().get(0);
            payment.settlementNumber = receipt.get("NumeroReglement").toString();
            payment.mtcReference = receipt.get("ReferenceMTC").toString();
            payment.phoneNumber = receipt.get("Telephone").toString();
        }
        return response.getStatusLabel();
    }

    /**
     * Asks service 900074 to send the receipt of a validated payment; returns the status label.
     */
    public String sendReceipt(PaymentOperation payment) {
        Hashtable h = new Hashtable();
        h.put("SESSIONID", AppController.notifier.getSession().getUser().sessionId);
        h.put("CLIENT_ID", AppController.notifier.getSession().getUser().clientId);
        h.put("SETTLEMENTNUMBER", payment.settlementNumber);
        h.put("MTCREFERENCE", payment.mtcReference);
        return send(h, 900074).getStatusLabel();
    }

    private ServiceResponse send(Hashtable params, int serviceId) {
        ServiceRequest request = new ServiceRequest();
        request.setParams(params);
        request.setServiceId(serviceId);
        request.setSessionId(AppController.notifier.getSession().getUser().sessionId);
        return ((ArrayList<ServiceResponse>) new ServiceDispatcher().send(request)).get(0);
    }
}
