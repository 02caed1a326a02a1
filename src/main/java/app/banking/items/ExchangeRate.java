/*
 * Loads currency exchange rates and keeps them in AppState. loadRates sends service 126 only while
 * the cached list is empty. parseList then turns each returned Hashtable except the last into an
 * ExchangeRate through parseRate. Each rate keeps only the currency code, the sale rate and the
 * formatted date.
 */
package app.banking.items;

import app.login.LoginController;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController.AppState;
import com.b3g.tools.FormatUtils;

import java.util.ArrayList;
import java.util.Hashtable;

public class ExchangeRate extends MailScreen {
    public String currencyCode;
    public String date;
    /**
     * Stays 0.0 when CustomerSale is missing.
     */
    public double customerSale;

    public ExchangeRate() {
        navigator = AppState.getNavigator();
    }

    /**
     * Unlike the other parsers in this package, this one checks no status code. The last entry of
     * getParamOut() is still skipped.
     */
    public ArrayList<ExchangeRate> parseList(ServiceResponse res){
        ArrayList<ExchangeRate> out = new ArrayList<ExchangeRate>();
        for (int i = 0 ; i < res.getParamOut().size()-1 ; i++){
            out.add(parseRate((Hashtable)res.getParamOut().get(i)));
        }
        return out;
    }
    /**
     * CustomerSale, CustomerBuy and Order are trimmed and parsed with Double.parseDouble, so a
     * non-numeric value throws NumberFormatException to the caller. A missing Date leaves date
     * null.
     */
    public ExchangeRate parseRate(Hashtable rate){
        ExchangeRate out = new ExchangeRate();
        double customerBuy;
        customerBuy = 0;
        String order;
        order = "";
        if (rate.get("CodeCurrency") != null){out.currencyCode = rate.get("CodeCurrency").toString().trim();}else{ out.currencyCode = "";}
        if (rate.get("CustomerBuy") != null){customerBuy = Double.parseDouble(rate.get("CustomerBuy").toString().trim());}
        if (rate.get("CustomerSale") != null){out.customerSale = Double.parseDouble(rate.get("CustomerSale").toString().trim());}
        if (rate.get("Order") != null){order = String.valueOf((Double.parseDouble(rate.get("Order").toString().trim())));}
        if (rate.get("Date") != null){out.date = FormatUtils.formatTimestampDateTime(rate.get("Date").toString());}
        return out;
    }
    /**
     * Builds the request with fixed "0000000" session and client values and reads nothing from the
     * login profile. The request is built on every call but sent only when the cache is empty.
     */
    public void loadRates(){
        ArrayList<ExchangeRate> exchanges1;
        exchanges1 = new ArrayList<ExchangeRate>();
        ExchangeRate exch = new ExchangeRate();
        ServiceRequest serv = new ServiceRequest();
        ServiceDispatcher client = new ServiceDispatcher();
        Hashtable params = new Hashtable();
        params.put("SESSION_ID", "0000000");
        params.put("CLIENT_ID", "0000000");
        serv.setParams(params);
        serv.setServiceId(126);
        serv.setSessionId("0000000");
        // rates are only fetched once and then cached in the application state
        if (AppState.getExchangeRates().isEmpty()){
            ArrayList<ServiceResponse> responses = (ArrayList<ServiceResponse>)client.send(serv);
            exchanges1 = exch.parseList(responses.get(0));
            AppState.setExchangeRates(exchanges1);
        }

    }

    /**
     * Builds no screen and returns null.
     */
    @Override
    public d.c.z.s createScreen(final LoginController controller, final d.c.z.t1.e_2 imgLoader, int schemeID, MailScreen prevMS, d.c.z.p generalPopUp, final d.c.z.p openedPopUp) {

        return null;
    }

}
