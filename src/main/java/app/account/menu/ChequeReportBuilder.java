/*
 * Builds a cheque panel from one service request, turning its first two responses into outgoing
 * and incoming cheque lists and handing both to the screen as two labelled report panels. build
 * drives the flow: fetchCheques, then parseCheques (which delegates to toChequeList) for each
 * response, then toReport for each list. Any exception along the way swaps the result for a panel
 * holding only the screen's error counter.
 */
package app.account.menu;

import java.util.ArrayList;
import java.util.Hashtable;

import com.b3g.cih.online.AppController;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import app.banking.items.ChequeImageItem;
import app.banking.items.MailScreen;
import app.client.ServiceDispatcher;
import app.details.view.ActionScreen;
import app.details.view.ViewEntry;
import d.c.z.s;
import d.c.z.m1.b_2;

public class ChequeReportBuilder extends Action {

  /**
   * The arguments are cast without checks, so a screen or mail object of another type fails here
   * with ClassCastException.
   */
  public ChequeReportBuilder(final Object screen, final Object mailScreen, final int index) {
    this.screen = (ActionScreen) screen;
    this.data = (MailScreen) mailScreen;
    this.code = index;
  }

  @Override
  public s build() {
    AppController.closeAppOnExit = false;
    panel = new s(new b_2(2));
    panel.x5("mn_cntMenuItem");
    try {
      ArrayList<ViewEntry> paramOut = new ArrayList<ViewEntry>();

      ArrayList<ServiceResponse> logResponse = fetchCheques();
      // Response 0 holds the outgoing cheques, tagged issent "0"; response 1 holds the incoming
      // ones, tagged "1"; both lists get channel "1".
      ArrayList<ChequeImageItem> outCheques = parseCheques(logResponse.get(0));
      if (outCheques.size() > 0) {
        for (int i = 0; i < outCheques.size(); i++) {
          outCheques.get(i).issent = "0";
          outCheques.get(i).channel = "1";
        }
      }
      ArrayList<ChequeImageItem> inCheques = parseCheques(logResponse.get(1));
      if (inCheques.size() > 0) {
        for (int i = 0; i < inCheques.size(); i++) {
          inCheques.get(i).issent = "1";
          inCheques.get(i).channel = "1";
        }
      }

      // Incoming cheques are added before outgoing ones, so the screen receives ENCAISSEMENT first
      // and PAIEMENT second.
      paramOut.add(new ViewEntry(toReport(inCheques), "ENCAISSEMENT"));
      paramOut.add(new ViewEntry(toReport(outCheques), "PAIEMENT"));
      screen.setPanelValue(panel, paramOut);

    } catch (Exception exc) {
      // A new panel replaces any partly filled one, so the caller sees only the error counter, for
      // example when fewer than two responses arrive.
      panel = new s(new b_2(2));
      panel.c6(screen.createErrorCounter());
    }
    return panel;
  }

  public ArrayList<ChequeImageItem> toChequeList(ServiceResponse response) {
    ArrayList<ChequeImageItem> listOfCheques = new ArrayList<ChequeImageItem>();
    // The last paramOut entry is never converted: with three entries, only indexes 0 and 1 become
    // items.
    for (int i = 0; i < response.getParamOut().size() - 1; i++) {
      ChequeImageItem chequeImageItem = new ChequeImageItem();
      chequeImageItem.loadFields((Hashtable) response.getParamOut().get(i));
      listOfCheques.add(chequeImageItem);
    }
    return listOfCheques;
  }

  s toReport(ArrayList<ChequeImageItem> cheques) {
    ArrayList listChequeItems = new ArrayList();
    s reportPanel = new s(new b_2(2));
    if (AppController.notifier.getMode() == 0) {
      for (int n = 0; n < cheques.size(); n++) {
        // substring(0, 10) keeps the first ten characters; a processingDate shorter than that
        // throws, and build catches it.
        cheques.get(n).shortDate = cheques.get(n).processingDate.substring(0, 10);
        listChequeItems.add(cheques.get(n));
      }
      if (listChequeItems.size() > 0) {
        screen.fillItems(reportPanel, listChequeItems, AppController.notifier.getResources(),
            19, null);
      } else {
        s emptyMessage = screen.findPanel("Vous n'avez aucun chèque");
        reportPanel.c6(emptyMessage);
      }
      return reportPanel;
    } else {
      s emptyMessage = screen.findPanel("Vous n'avez aucun chèque");
      reportPanel.c6(emptyMessage);
      return reportPanel;
    }
  }

  ArrayList<ServiceResponse> fetchCheques() {
    ServiceRequest request = new ServiceRequest();
    ServiceDispatcher caller = new ServiceDispatcher();
    Hashtable params = new Hashtable();
    params.put("SESSIONID", AppController.notifier.getSession().getSession().sessionId);
    params.put("CLIENT_ID", AppController.notifier.getSession().getSession().clientId);
    request.setParams(params);
    request.setServiceId(900024);
    request.setSessionId(AppController.notifier.getSession().getSession().sessionId);
    return (ArrayList<ServiceResponse>) caller.send(request);
  }

  ArrayList<ChequeImageItem> parseCheques(ServiceResponse response) {
    return toChequeList(response);
  }
}
