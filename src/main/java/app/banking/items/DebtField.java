/*
 * Describes one input field of a debt payment form: its format, label, name, type and allowed
 * amount values. fetchFields sends service 900062 with the given creancierId and creanceId.
 * parseList turns each returned Hashtable into a DebtField through parseField, which builds the
 * value list with toValueItems. The class renders no screen of its own.
 */
package app.banking.items;

import app.login.LoginController;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController.AppState;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class DebtField extends MailScreen {
    public String format;
    public String label;
    public String fieldName;
    public String fieldType;
    /**
     * Filled from ValueList, or set to an empty list when that key is absent. Each item carries
     * one amount string.
     */
    public ArrayList<AmountCheckItem> values;

    /**
     * The argument must be a ServiceRequest. Unlike the no-argument constructor, this one leaves
     * navigator unset.
     */
    public DebtField(Object object){
        request =  (ServiceRequest)object;
        request.setDemo(AppState.isDemo());
    }
    /**
     * Follows the same rule as BillerPayment.parseList: an empty list unless the status is "000",
     * and the final entry of getParamOut() is skipped.
     */
    public ArrayList<DebtField> parseList(ServiceResponse res){
        ArrayList<DebtField> out = new ArrayList<DebtField>();
        if (res.getStatusCode().equals("000")) {
            for (int i = 0 ; i < res.getParamOut().size()-1 ; i++){
                DebtField curr = new DebtField();
                out.add(parseField((Hashtable)res.getParamOut().get(i)));
            }
        }
        return out;
    }
    /**
     * Every key is optional here, so a missing entry never throws. A missing formatChamp, libelle,
     * nomChamp or typeChamp becomes a single space rather than null or an empty string.
     */
    public DebtField parseField(Hashtable field){
        DebtField out = new DebtField();
        if (field.get("contrainte") != null){String required = field.get("contrainte").toString();}
        if (field.get("formatChamp") != null){out.format = field.get("formatChamp").toString();}else{out.format=" ";}
        if (field.get("libelle") != null){out.label = field.get("libelle").toString();}else{out.label=" ";}
        if (field.get("nomChamp") != null){out.fieldName = field.get("nomChamp").toString();}else{out.fieldName=" ";}
        if (field.get("tailleMax") != null){String maxSize = field.get("tailleMax").toString();}
        if (field.get("tailleMin") != null){String minSize = field.get("tailleMin").toString();}
        if (field.get("typeChamp") != null){out.fieldType = field.get("typeChamp").toString();}else{out.fieldType=" ";}
        if (field.get("typePayment") != null){String typePayment = field.get("typePayment").toString();}
        if (field.get("ValueList") != null){(out).values = toValueItems((Vector)field.get("ValueList"),"Montant", out.fieldName);}else{out.values = new ArrayList<AmountCheckItem>();}
        return out;
    }

    /**
     * Wraps each element of vec in an AmountCheckItem whose amountValue is that element. Elements
     * must be Strings, or the cast throws. The list keeps the order of vec, and an empty vec
     * yields an empty list.
     */
    public ArrayList<AmountCheckItem> toValueItems(Vector vec,String fieldLabel,String key){
        ArrayList<AmountCheckItem> out = new ArrayList<AmountCheckItem>();
        for( int i = 0 ; i<vec.size() ;i++ ){
            AmountCheckItem item = new AmountCheckItem();
            item.amountValue=(String)vec.get(i);
            out.add(item);
        }
        return out;
    }
    /**
     * Needs a logged-in profile in AppState for the session and client ids. Exceptions from send,
     * or from an empty response list, reach the caller.
     */
    public ArrayList<DebtField> fetchFields(String creancierId,String creanceId){
        ArrayList<DebtField> out;
        out = new ArrayList<DebtField>();
        DebtField field = new DebtField();
        ServiceRequest serv = new ServiceRequest();
        ServiceDispatcher client = new ServiceDispatcher();
        Hashtable params = new Hashtable();
        params.put("SESSIONID", AppState.getLoginState().getProfile().sessionId);
        params.put("CLIENT_ID", AppState.getLoginState().getProfile().clientId);
        params.put("CREANCIERID", creancierId);
        params.put("CREANCEID", creanceId);
        serv.setParams(params);
        serv.setServiceId(900062);
        serv.setSessionId(AppState.getLoginState().getProfile().sessionId);
        ArrayList<ServiceResponse> resp = (ArrayList<ServiceResponse>)client.send(serv);
        out = field.parseList(resp.get(0));
        return out;
    }

    public DebtField() {
        navigator = AppState.getNavigator();
    }
    /**
     * Builds no screen: callers receive null and must handle it.
     */
    @Override
    public d.c.z.s createScreen(final LoginController yes, final d.c.z.t1.e_2 imgLoader, int schemeID, MailScreen prevMS, d.c.z.p generalPopUp, final d.c.z.p openedPopUp) {

        return null;
    }
}
