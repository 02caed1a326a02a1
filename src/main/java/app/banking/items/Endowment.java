/*
 * Reads endowment figures for the logged-in client from a service and maps them into Endowment
 * objects. fetchEndowments sends service 89 with the session id, the client id and the given
 * dotation code, then hands the first response to parseEndowments. parseEndowments converts every
 * paramOut entry except the last through parseEndowment. An instance is either a parsed record or
 * a helper made with the no-argument constructor, and createScreen builds no view.
 */
package app.banking.items;

import app.login.LoginController;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;
import java.util.ArrayList;
import java.util.Hashtable;

public class Endowment extends MailScreen {
   /**
    * Defaults to true when the record lacks EndowmentActivated.
    */
   public boolean endowmentActivated;
   /**
    * Each string field holds a trimmed copy of its record value, or an empty string when the key
    * is missing, so none is null after parseEndowment.
    */
   public String utilisationEtranger;
   public String rechargePrepaid;
   public String dotationDevise;
   public String accounts;
   public String prepaidCard;
   public String consumption;
   public String dotationUsable;
   public String totalCih;
   public String totalOther;
   public String remaining;
   public String year;
   public String ceiling;

   /**
    * The argument must be a ServiceRequest or the cast throws ClassCastException; the request then
    * takes the app-wide demo setting.
    */
   public Endowment(Object request) {
      this.request = (ServiceRequest)request;
      this.request.setDemo(AppController.AppState.isDemo());
   }

   /**
    * Skips the last paramOut entry, as in Account.parseAccounts; e.g. 3 entries give 2 records,
    * and 0 or 1 entries give an empty list.
    */
   public ArrayList<Endowment> parseEndowments(ServiceResponse response) {
      ArrayList<Endowment> dotations = new ArrayList();

      for(int i = 0; i < response.getParamOut().size() - 1; ++i) {
         dotations.add(this.parseEndowment((Hashtable)response.getParamOut().get(Integer.valueOf(i))));
      }

      return dotations;
   }

   public Endowment parseEndowment(Hashtable data) {
      Endowment value = new Endowment();
      if (data.get("utilisationEtrangerValue") != null) {
         value.utilisationEtranger = data.get("utilisationEtrangerValue").toString().trim();
      } else {
         value.utilisationEtranger = "";
      }

      if (data.get("rechargeCartePrepaidValue") != null) {
         value.rechargePrepaid = data.get("rechargeCartePrepaidValue").toString().trim();
      } else {
         value.rechargePrepaid = "";
      }

      if (data.get("dotationServieDeviseValue") != null) {
         value.dotationDevise = data.get("dotationServieDeviseValue").toString().trim();
      } else {
         value.dotationDevise = "";
      }

      if (data.get("comptesValue") != null) {
         value.accounts = data.get("comptesValue").toString().trim();
      } else {
         value.accounts = "";
      }

      if (data.get("cartePrepaidValue") != null) {
         value.prepaidCard = data.get("cartePrepaidValue").toString().trim();
      } else {
         value.prepaidCard = "";
      }

      if (data.get("consommationValue") != null) {
         value.consumption = data.get("consommationValue").toString().trim();
      } else {
         value.consumption = "";
      }

      if (data.get("dotationUtilisableValue") != null) {
         value.dotationUsable = data.get("dotationUtilisableValue").toString().trim();
      } else {
         value.dotationUsable = "";
      }

      if (data.get("TotalCIH") != null) {
         value.totalCih = data.get("TotalCIH").toString().trim();
      } else {
         value.totalCih = "";
      }

      if (data.get("TotalAutre") != null) {
         value.totalOther = data.get("TotalAutre").toString().trim();
      } else {
         value.totalOther = "";
      }

      if (data.get("restant") != null) {
         value.remaining = data.get("restant").toString().trim();
      } else {
         value.remaining = "";
      }

      if (data.get("year") != null) {
         value.year = data.get("year").toString().trim();
      } else {
         value.year = "";
      }

      if (data.get("EndowmentActivated") != null) {
         // Boolean.parseBoolean is true only for "true" in any letter case, so a present value
         // such as "1" or "yes" gives false, while an absent key gives true.
         value.endowmentActivated = Boolean.parseBoolean(data.get("EndowmentActivated").toString());
      } else {
         value.endowmentActivated = true;
      }

      if (data.get("plafond") != null) {
         value.ceiling = data.get("plafond").toString().trim();
      } else {
         value.ceiling = "";
      }

      return value;
   }

   public ArrayList<Endowment> fetchEndowments(String dotationCode) {
      ArrayList endowments = new ArrayList();
      Endowment endowmentInstance = new Endowment();
      ServiceRequest request = new ServiceRequest();
      ServiceDispatcher client = new ServiceDispatcher();
      Hashtable inputParams = new Hashtable();
      // The key here is SESSION_ID, not SESSIONID as in the account requests.
      inputParams.put("SESSION_ID", AppController.AppState.getInstance().getUser().sessionId);
      inputParams.put("CLIENT_ID", AppController.AppState.getInstance().getUser().clientId);
      inputParams.put("DOTATION_CODE", dotationCode);
      request.setParams(inputParams);
      request.setServiceId(89);
      request.setSessionId(AppController.AppState.getInstance().getUser().sessionId);
      // Only the first response is parsed, and no status code is checked before parsing.
      ArrayList responses = (ArrayList)client.send(request);
      ServiceResponse dotationsResponse = (ServiceResponse)responses.get(0);
      return endowmentInstance.parseEndowments(dotationsResponse);
   }

   /**
    * Leaves request unset; used for parse results and as the parser in fetchEndowments.
    */
   public Endowment() {
      this.navigator = AppController.AppState.getNavigator();
   }

   @Override
   public s createScreen(LoginController controller, e_2 loader, int code, MailScreen listener, p popUpConnection, p popUpLoading) {
      // Returns null, not an empty item, so a caller gets no view for an endowment.
      return null;
   }
}
