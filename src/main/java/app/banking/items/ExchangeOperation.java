/*
 * Models one currency account operation, builds its list row, and turns service replies into
 * instances. loadDotations sends service 91 with the session id, the client id and a dotation
 * code. It then hands the first reply to parseOperations, which maps each kept paramOut entry
 * through parseOperation into a new ExchangeOperation with trimmed values. createScreen fills a
 * CardOperationV2 row with the agency and the MAD amount and styles it by the amount's sign. The
 * Object constructor wraps a request and sets demo mode, while the no-arg constructor only sets
 * navigator.
 */
package app.banking.items;

import app.login.LoginController;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.z.p;
import d.c.z.s;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.t1.e_2;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * One currency account operation. Tapping its agency label opens screen 75 with this instance.
 */
public class ExchangeOperation extends MailScreen {
    public String agency;
    public String currency;
    public String operationDate;
    public String amount;
    public String exchangeRate;
    public String madAmount;
    public String displayDate;

    /**
     * The argument must be a ServiceRequest, or the cast throws ClassCastException. navigator is
     * not set here, but createScreen's listener asks AppController for the navigator directly.
     */
    public ExchangeOperation(Object request){
        this.request = (ServiceRequest) request;
        this.request.setDemo(AppController.isDemo());
    }

    @Override
    public s createScreen(LoginController con, e_2 loader, int action, MailScreen mailScreen, p bloq, p secondfa)
    {
        s item = con.q(loader,"CardOperationV2");
        con.getBtnOperationEntitiledValueV2(item).C6(agency);
        // madAmount is shown as-is with " MAD" appended; an operation parsed without madAmount
        // shows just " MAD".
        con.getLblBalanceeValueV2(item).C6(madAmount+" MAD");
        // A positive madAmount gets the g_lblBalanceValueF style, while zero or negative amounts
        // get g_lblBalanceValueFD.
        if(FormatUtils.parseDoubleSafe(madAmount) > 0.0)
            con.getLblBalanceeValueV2(item).x5("g_lblBalanceValueF");
        else
            con.getLblBalanceeValueV2(item).x5("g_lblBalanceValueFD");
        // Captured so the listener opens this operation and not a new instance.
        final ExchangeOperation operation = this;
        con.getBtnOperationEntitiledValueV2(item).K6(new b_2() {
            @Override
            public void r(a_2 ae) {
                AppController.getNavigator().openScreen(75, operation, con, mailScreen);
            }
        });
        return item;
    }

    /**
     * Skips the last entry of getParamOut, so fewer than two entries give an empty list.
     */
    public ArrayList<ExchangeOperation> parseOperations(ServiceResponse rep)
    {
        ArrayList<ExchangeOperation> operationList = new ArrayList<>();
        // With 4 entries the loop reads indices 0 to 2. Each entry read must be a Hashtable, or
        // the cast throws ClassCastException.
        for (int i = 0; i < rep.getParamOut().size()-1; i++) {
            operationList.add(parseOperation((Hashtable) rep.getParamOut().get(i)));
        }
        return operationList;
    }

    /**
     * Missing keys become "", except operationDate.
     */
    public ExchangeOperation parseOperation(Hashtable h)
    {
        // Each entry gets a fresh instance from the no-arg constructor, so it has a navigator and
        // this parser object is never modified.
        ExchangeOperation operation= new ExchangeOperation();

        if (h.get("agency") != null) {
            operation.agency = h.get("agency").toString().trim();
        } else {
            operation.agency = "";
        }

        if (h.get("currency") != null) {
            operation.currency = h.get("currency").toString().trim();
        } else {
            operation.currency = "";
        }

        // There is no else branch, so operationDate stays null when the key is missing.
        if (h.get("operationDate") != null) {
            operation.operationDate = h.get("operationDate").toString().trim();
        }

        // The operation's amount field holds the reply's currencyAmount value, not its MAD value.
        if (h.get("currencyAmount") != null) {
            operation.amount = h.get("currencyAmount").toString().trim();
        } else {
            operation.amount = "";
        }

        if (h.get("operationLibelle") != null) {
            String operationLibelle = h.get("operationLibelle").toString().trim();
        }

        if (h.get("exchangeRate") != null) {
            operation.exchangeRate = h.get("exchangeRate").toString().trim();
        } else {
            operation.exchangeRate = "";
        }

        if (h.get("madAmount") != null) {
            operation.madAmount = h.get("madAmount").toString().trim();
        } else {
            operation.madAmount = "";
        }

        if (h.get("operationReference") != null) {
            String operationReference = h.get("operationReference").toString().trim();
        }

        if (h.get("radical") != null) {
            String radical = h.get("radical").toString().trim();
        }

        return operation;
    }

    /**
     * Fetches dotation operations for code and parses only the first response. This instance's
     * fields are left unchanged.
     */
    public ArrayList<ExchangeOperation> loadDotations(String code)
    {
        ArrayList<ExchangeOperation> list = new ArrayList<>();
        ExchangeOperation parser = new ExchangeOperation();

        ServiceRequest r = new ServiceRequest();
        ServiceDispatcher caller = new ServiceDispatcher();

        // The session id goes both into the parameter table and onto the request itself.
        Hashtable params = new Hashtable();
        params.put("SESSION_ID", AppController.getSession().getUser().sessionId);
        params.put("CLIENT_ID",  AppController.getSession().getUser().clientId);
        params.put("DOTATION_CODE", code);
        r.setParams(params);
        r.setServiceId(91);
        r.setSessionId(AppController.getSession().getUser().sessionId);

        // send's result is cast to ArrayList and only element 0 is parsed, so an empty result
        // throws IndexOutOfBoundsException.
        ArrayList resps = (ArrayList) caller.send(r);
        list = parser.parseOperations((ServiceResponse) resps.get(0));
        return list;
    }

    /**
     * Leaves request as inherited, so an instance built here carries no request of its own.
     */
    public ExchangeOperation(){ this.navigator = AppController.getNavigator();}
}
