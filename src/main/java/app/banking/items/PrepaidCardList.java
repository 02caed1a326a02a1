/*
 * Fetches prepaid cards, transfer entries and transfer options in one service call and sorts the
 * returned responses into a PrepaidCardList bean. The number of responses (three, four or five)
 * decides which index holds which result. Each list is filled only when its response carries the
 * expected service id. A reply of four or five responses can also carry card pages under id "15",
 * which replace the cards stored in the session. Any other response count returns a bean whose
 * lists and message are all null.
 */
package app.banking.items;

import app.login.LoginController;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import d.c.z.t1.e_2;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 *
 *         Class to deal with Prepaid Card List Service
 * 
 *         Loads the cards, the transfer entries and the options in one request
 *         and keeps them in a bean.
 * 
 */
public class PrepaidCardList extends MailScreen {

    /**
     * Active cards, parsed from the response tagged "29" at index 0.
     */
    private ArrayList<AccountInfo> cards;
    private ArrayList<TransferLimits> options;
    private ArrayList<TransferHistoryPage> entries;
    /**
     * Cards from a second "29" response at index 3 or 4; stays null when that index holds card
     * pages or only three responses come back.
     */
    private ArrayList<AccountInfo> archivedCards;

    /**
     * Status label of the cards response, or a fixed notice when no card of either kind is found.
     */
    private String message;

    // Drawing the result
    @Override
    public d.c.z.s createScreen(LoginController controller, e_2 imageLoader, int selectedItem, MailScreen parentPage, d.c.z.p p, d.c.z.p p2) {
        return null;
    }

    /**
     * A new bean is returned and this instance is not modified; operationId selects the service.
     */
    public PrepaidCardList loadCards(int operationId) {
        TransferLimits transferLimit = new TransferLimits();
        AccountInfo t = new AccountInfo();
        TransferHistoryPage th = new TransferHistoryPage();
        PrepaidCardList  pcl = new PrepaidCardList();

    // Creating the request and the instance of service client layer
        ServiceRequest r = new ServiceRequest();
        ArrayList<ServiceResponse> responses = new ArrayList<ServiceResponse>();
        ServiceDispatcher cli = new ServiceDispatcher();

        // Handle the parameters to be provided for the web service
        Hashtable params = new Hashtable();
        params.put("SESSIONID", AppController.notifier.getSession().getProfile().sessionId);

        params.put("CLIENT_ID", AppController.notifier.getSession().getProfile().clientId);

    // if there is a card
        if (AppController.notifier.getSession().getCards()!=null)
            params.put("CARDSTATUS", "1");
        else
            params.put("CARDSTATUS", "0");

        // put the parameters of the service
        r.setParams(params);
    // CARDSTATUS is "1" when the session already holds a card list, even an empty one, and "0"
    // only when it is null.
    r.setServiceId(operationId);
        r.setSessionId(AppController.notifier.getSession().getProfile().sessionId);

        // send the request to the server
    responses = (ArrayList<ServiceResponse>) cli.send(r);
    // the number of responses decides which results are present
    if (responses.size()==3) {
        ((ServiceResponse) responses.get(2)).setServiceId("01") ;
      // Index 2 was just relabelled "01", so the options check below always passes in this branch,
      // while the two checks above depend on the ids the server sent.
      if(((ServiceResponse) responses.get(0)).getServiceId().equals("29")) {
        pcl.setCards( t.parseList((ServiceResponse)responses.get(0)) );
        pcl.setMessage(((ServiceResponse) responses.get(0)).getStatusLabel());
      }
      if(((ServiceResponse) responses.get(1)).getServiceId().equals("30"))
        pcl.setEntries( th.parseList((ServiceResponse)responses.get(1)) );

      if(((ServiceResponse) responses.get(2)).getServiceId().equals("01"))
        pcl.setOptions( transferLimit.parseList((ServiceResponse)responses.get(2)) );

    } else if (responses.size()==4) {

      ((ServiceResponse) responses.get(2)).setServiceId("01") ;

      if(((ServiceResponse) responses.get(0)).getServiceId().equals("29")) {
        pcl.setCards(t.parseList((ServiceResponse) responses.get(0)));
        pcl.setMessage(((ServiceResponse) responses.get(0)).getStatusLabel());
      }
      // Index 3 is read as archived cards when tagged "29" and as card pages when tagged "15";
      // only one of the two can apply.
      if (((ServiceResponse) responses.get(3)).getServiceId().equals("29"))
        pcl.setArchivedCards(t.parseList((ServiceResponse) responses.get(3)));
      if(((ServiceResponse) responses.get(1)).getServiceId().equals("30"))
        pcl.setEntries( th.parseList((ServiceResponse)responses.get(1)) );

      if(((ServiceResponse) responses.get(2)).getServiceId().equals("01"))
        pcl.setOptions( transferLimit.parseList((ServiceResponse)responses.get(2)) );

      if(((ServiceResponse) responses.get(3)).getServiceId().equals("15"))
      {
        CardPage c = new CardPage();
        ArrayList<CardPage> cards= new ArrayList<CardPage>();
        cards = c.parseCards((ServiceResponse)responses.get(3));
        // Card pages replace the session's card list, which also changes the CARDSTATUS sent by
        // the next call.
        AppController.notifier.getSession().setCards(cards);
      }

      // The fixed notice replaces the status label only when both active and archived lists are
      // empty; with card pages at index 3 there is no archived list.
      if (pcl.getCards().isEmpty()&&(pcl.getArchivedCards() == null || pcl.getArchivedCards().isEmpty()))
        pcl.setMessage("Vous n'avez aucune Carte Pr\u00e9pay\u00e9e enregistr\u00e9e." +
          "Veuillez vous connecter au site Banque Exemple pour ajouter une nouvelle Carte Pr\u00e9pay\u00e9e.");

    } else if (responses.size()==5) {

      ((ServiceResponse) responses.get(2)).setServiceId("01") ;

      if(((ServiceResponse) responses.get(0)).getServiceId().equals("29")) {
        pcl.setCards(t.parseList((ServiceResponse) responses.get(0)));
        pcl.setMessage(((ServiceResponse) responses.get(0)).getStatusLabel());
      }
      // With five responses, archived cards move to index 4 and index 3 is left for card pages.
      if (((ServiceResponse) responses.get(4)).getServiceId().equals("29"))
        pcl.setArchivedCards(t.parseList((ServiceResponse) responses.get(4)));
      if(((ServiceResponse) responses.get(1)).getServiceId().equals("30"))
        pcl.setEntries( th.parseList((ServiceResponse)responses.get(1)) );

      if(((ServiceResponse) responses.get(2)).getServiceId().equals("01"))
        pcl.setOptions( transferLimit.parseList((ServiceResponse)responses.get(2)) );

      if(((ServiceResponse) responses.get(3)).getServiceId().equals("15"))
      {
        CardPage c = new CardPage();
        ArrayList<CardPage> cards= new ArrayList<CardPage>();
        cards = c.parseCards((ServiceResponse)responses.get(3));
        AppController.notifier.getSession().setCards(cards);
      }

      // This check expects both lists to be set, which holds when indices 0 and 4 both carried id
      // "29".
      if (pcl.getCards().isEmpty()&&pcl.getArchivedCards().isEmpty())
        pcl.setMessage("Vous n'avez aucune Carte Pr\u00e9pay\u00e9e enregistr\u00e9e." +
          "Veuillez vous connecter au site Banque Exemple pour ajouter une nouvelle Carte Pr\u00e9pay\u00e9e.");

    }
        return pcl;

    }

    public ArrayList<AccountInfo> getCards() {

        return cards;
    }

    public ArrayList<TransferLimits> getOptions() {

        return options;
    }

    public ArrayList<TransferHistoryPage> getEntries() {

        return entries;
    }

    public String getMessage() {

        return message;
    }

    public ArrayList<AccountInfo> getArchivedCards() {

        return archivedCards;
    }

    public void setCards(ArrayList<AccountInfo> cards) {
        this.cards = cards;
    }
    public void setOptions( ArrayList<TransferLimits> options) {
        this.options = options;
    }
    public void setEntries( ArrayList<TransferHistoryPage> entries) {
        this.entries = entries;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setArchivedCards(ArrayList<AccountInfo> archivedCards) {
        this.archivedCards = archivedCards;
    }

    public PrepaidCardList() {
        navigator = AppController.notifier.getNavigator();
    }

    public PrepaidCardList(Object serviceRequestObj) {
        request = (ServiceRequest) serviceRequestObj;
        // Throws ClassCastException for any argument that is not a ServiceRequest.
        request.setDemo(AppController.notifier.isDemo());
    }
}
