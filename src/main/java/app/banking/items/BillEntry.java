/*
 * Models a saved bill favourite (reference, alias, biller ids, creditor, creance and unpaid items)
 * and renders it as a list row. loadBills sends a request through ServiceDispatcher. parseBills
 * and parseBill then turn each Hashtable of the response into a BillEntry and append it to one of
 * four shared lists in AppController.AppState. createScreen builds a row for page code 31 or 34,
 * and both rows embed buildBillPanel. That panel's button stores the unpaid items, creditor and
 * creance in AppState and attaches the entry to the newest navigator history element before
 * opening page 23 or 32. The service mode read from AppState switches the wording and the target
 * between unpaid bills and recharge.
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.client.ServiceDispatcher;
import app.net.ServiceResponse;
import app.account.menu.HistoryScreen;
import com.b3g.cih.online.AppController;
import app.login.LoginController;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class BillEntry extends MailScreen {

  public String referenceNumber;
  public String alias;
  public String billerId;
  public String billerServiceId;
  /**
   * Never null after parseBill, because an empty Creditor is used when the Creancier key is
   * absent.
   */
  public Creditor creancier;
  public Creance creance;
  /**
   * Set to an empty list when ImpayeJsList is absent or empty, so buildBillPanel can always read
   * its size; items whose articleId is FRAIS are left out of the unpaid count.
   */
  public ArrayList<BillItem> impayes;
  /**
   * Set by buildBillPanel in service mode 1 to the first unpaid item's formInputValue.
   */
  public String amountText = "";

  /**
   * Casts the argument to ServiceRequest, so any other type throws ClassCastException, then copies
   * the demo flag from AppState. This constructor does not assign navigator itself.
   */
  public BillEntry(Object request) {
    this.request = (ServiceRequest) request;
    this.request.setDemo(AppController.AppState.getDemo());
  }

  /**
   * Takes the navigator from AppState. createScreen and buildBillPanel dereference navigator, so
   * entries meant for display come from this constructor, as parseBill does.
   */
  public BillEntry() {
    navigator = AppController.AppState.getNavigator();
  }

  @Override
  public d.c.z.s createScreen(
    LoginController serviceCaller,
    d.c.z.t1.e_2 imageLoader,
    int nextPage,
    MailScreen previousScreen,
    d.c.z.p previousBackPopUp,
    d.c.z.p previousHeaderPopUp) {
    final BillEntry self = this;
    try {
      d.c.z.s container = null;

      // Page 31 places the logo panel at q(0, 0), the creditor name and bill panel at q(0, 1), the
      // remove-favourite section at q(1, 0) and the history link at q(2, 0).
      if (nextPage == 31) {
        container = new d.c.z.s();

        d.c.z.r1.e_2 containerLayout = new d.c.z.r1.e_2(3, 2);
        container.J7(containerLayout);
        container.x5("Container");
        container.G4(false);
        container.N7(false);

        d.c.z.r1.e_2 flowLayout = new d.c.z.r1.e_2(1, 1);
        d.c.z.s iconPanel = new d.c.z.s();
        iconPanel.J7(flowLayout);
        iconPanel.x5("MTCIconStyMTC");
        iconPanel.G4(false);
        iconPanel.N7(false);

        d.c.z.h_2 icon = new d.c.z.h_2();
        icon.x5("crd_btnCardImage");
        d.c.z.e0 img = navigator.resources.n("black_pic.png");

        icon.i(img);

        // Placeholder of the button's size, shown until the creditor logo is downloaded
        d.c.z.x placeholder = d.c.z.x.s0(d.c.z.e0.j(icon.Y5().I(), icon.Y5().I(), 12569042), false);
        // logoPath is appended to a fixed host in both string arguments. creancier must be
        // non-null here, which parseBill ensures but a bare constructor call does not.
        d.c.z.g1 overlay = d.c.z.g1.L0(placeholder, "Normal_https://www.bank.example" + creancier.logoPath, "https://www.bank.example" + creancier.logoPath, d.c.z.g1.I);
        icon.i(overlay);
        icon.k5(false);
        icon.G4(false);
        d.c.z.r1.e_2.a_2 iconContraints = containerLayout.p();
        iconContraints.y(100);
        iconContraints.w(0);
        iconPanel.d6(iconContraints, icon);
        d.c.z.s balanceContainer = new d.c.z.s(new d.c.z.m1.b_2(2));

        balanceContainer.x5("st_cntStatisticLeftBloc");
        balanceContainer.G4(false);
        balanceContainer.k5(false);


        d.c.z.s dettedLine = new d.c.z.s(new d.c.z.m1.b_2(2));
        dettedLine.x5("g_cntDebitCredit");
        dettedLine.G4(false);
        dettedLine.k5(false);

        d.c.z.j0 debit = new d.c.z.j0("Créancier");
        debit.x5("g_lblDashBoardTitle");
        debit.G4(false);
        debit.k5(false);
        debit.F6(4);
        debit.D6(1);

        d.c.z.j0 credit = new d.c.z.j0(creancier.nomCreancier);
        credit.x5("g_lblDashBoardValueBlue");
        credit.G4(false);
        credit.k5(false);
        credit.F6(4);
        credit.D6(1);

        dettedLine.c6(debit);
        dettedLine.c6(credit);
        balanceContainer.c6(dettedLine);


        d.c.z.s dettedLineButton = new d.c.z.s(new d.c.z.m1.b_2(2));
        dettedLineButton.x5("g_cntDebitCredit");
        dettedLineButton.G4(false);
        dettedLineButton.k5(false);

        // buildBillPanel(this) supplies the alias, the unpaid count and the action button; the
        // page 34 row reuses it.
        d.c.z.p panel = buildBillPanel(this);
        dettedLineButton.c6(panel);


        balanceContainer.c6(dettedLineButton);


        d.c.z.r1.e_2.a_2 imageContraints = containerLayout.q(0, 0);
        imageContraints.y(30);
        imageContraints.u(4);
        container.d6(imageContraints, iconPanel);


        d.c.z.r1.e_2.a_2 containerContraint = containerLayout.q(0, 1);
        containerContraint.y(70);
        container.d6(containerContraint, balanceContainer);

        d.c.z.s section = new d.c.z.s(new d.c.z.m1.b_2(1));
        section.x5("MTCIconStyMTC");
        section.k5(false);
        section.G4(false);

        d.c.z.h_2 imageButton = new d.c.z.h_2();
        imageButton.x5("crd_btnMTCFavori");
        imageButton.C6("Supprimer le favori");
        imageButton.i(navigator.resources.n("radio_o" + "ff_red.png"));
        imageButton.k5(false);
        imageButton.G4(false);

        container.K7(dettedLineButton);

        // Opens form 32 with this entry, passing 29 as the last argument; the star button on page
        // 34 uses the same handler.
        imageButton.K6(new d.c.z.j1.b_2() {
          @Override
          public void r(d.c.z.j1.a_2 ev) {
            AppController.AppState.getNavigator().openForm(32, self, AppController.AppState.getNavigator().builder, null, 29);
          }
        });
        section.c6(imageButton);

        d.c.z.s v = new d.c.z.s(new d.c.z.m1.b_2(1));
        v.x5("MTCIconStyMTC");
        v.k5(false);
        v.G4(false);
        d.c.z.h_2 linkVirement = new d.c.z.h_2();
        linkVirement.x5("crd_btnMTCFavori");
        linkVirement.C6("Afficher Historique");
        linkVirement.i(navigator.resources.n("radio_o" + "n_geen.png"));
        linkVirement.k5(false);
        linkVirement.G4(false);

        // Shows a HistoryScreen for this entry with code 28, which is what the Historique button
        // on page 34 also does.
        linkVirement.K6(new d.c.z.j1.b_2() {
          @Override
          public void r(d.c.z.j1.a_2 ev) {
            HistoryScreen screen = new HistoryScreen(navigator, self, 28);
            navigator.showPage(screen);
          }
        });

        v.c6(linkVirement);

        d.c.z.r1.e_2.a_2 containerf = containerLayout.q(1, 0);
        containerf.y(100);
        containerf.v(2);
        containerf.u(1);
        container.d6(containerf, section);


        d.c.z.r1.e_2.a_2 containerf1 = containerLayout.q(2, 0);
        containerf1.y(100);
        containerf1.v(2);
        containerf1.u(1);
        container.d6(containerf1, v);

        return container;
      } else if (nextPage == 34) {

          d.c.z.r1.e_2 containerLayout = new d.c.z.r1.e_2(1, 3);
          container = new d.c.z.s();

          container.J7(containerLayout);

          container.x5("Container");
          container.G4(false);
          container.N7(false);


             d.c.z.r1.e_2 flowLayout = new d.c.z.r1.e_2(1, 1);
            d.c.z.s iconPanel = new d.c.z.s();
             iconPanel.J7(flowLayout);

            iconPanel.x5("MTCIconStyMTCNoMarginPading");
            iconPanel.G4(false);
             iconPanel.N7(false);

            d.c.z.h_2 icon = new d.c.z.h_2();
            icon.x5("crd_btnCardImage");
            d.c.z.e0 img = navigator.resources.n("black_pic.png");

            icon.i(img);

             d.c.z.x placeholder = d.c.z.x.s0(d.c.z.e0.j(icon.Y5().I(), icon.Y5().I(), 12569042), false);
             d.c.z.g1 overlay = d.c.z.g1.L0(placeholder, "Normal_https://www.bank.example" + creancier.logoPath, "https://www.bank.example" + creancier.logoPath, d.c.z.g1.I);
             icon.i(overlay);
             icon.k5(false);
             icon.G4(false);
             d.c.z.r1.e_2.a_2 iconContraints = containerLayout.p();
             iconContraints.y(100);
             iconContraints.w(0);
            iconPanel.d6(iconContraints, icon);


             d.c.z.s balanceContainer = new d.c.z.s(new d.c.z.m1.b_2(2));

             balanceContainer.x5("st_cntStatisticLeftBloc");
             balanceContainer.G4(false);
             balanceContainer.k5(false);


             d.c.z.s dettedLineButton = new d.c.z.s(new d.c.z.m1.b_2(2));
             dettedLineButton.x5("g_cntDebitCredit");
             dettedLineButton.G4(false);
             dettedLineButton.k5(false);

        d.c.z.p panel = buildBillPanel(this);
             dettedLineButton.c6(panel);


             balanceContainer.c6(dettedLineButton);


            d.c.z.r1.e_2.a_2 imageContraints = containerLayout.q(0, 0);
             imageContraints.y(20);
             imageContraints.u(4);
             imageContraints.w(0);
             container.d6(imageContraints, iconPanel);


             d.c.z.r1.e_2.a_2 containerContraint = containerLayout.q(0, 1);
             containerContraint.y(70);
             containerContraint.w(0);
             container.d6(containerContraint, balanceContainer);

             d.c.z.h_2 linkBtn = new d.c.z.h_2();
             linkBtn.x5("ln_btnLoanDetailMTC");


             linkBtn.C6("Historique");
             linkBtn.D6(1);
             linkBtn.F6(4);

             linkBtn.k5(false);
             linkBtn.G4(false);
             linkBtn.K6(new d.c.z.j1.b_2() {
               @Override
               public void r(d.c.z.j1.a_2 ev) {
                 HistoryScreen screen = new HistoryScreen(navigator, self, 28);
                 navigator.showPage(screen);
               }
             });

             d.c.z.h_2 favBtn = new d.c.z.h_2();
             favBtn.x5("crd_btnMTCFavori");
             favBtn.i(navigator.resources.n("metro-icon.png"));

             favBtn.k5(false);
             favBtn.G4(false);
             favBtn.K6(new d.c.z.j1.b_2() {
               @Override
               public void r(d.c.z.j1.a_2 ev) {
                 AppController.AppState.getNavigator().openForm(32, self, AppController.AppState.getNavigator().builder, null, 29);
               }
             });



             d.c.z.m1.c_2 bb = new d.c.z.m1.c_2();
             bb.r(3);
             bb.t(4);
             bb.s(false);
             d.c.z.s linkPanel = new d.c.z.s(bb);
             linkPanel.G4(false);
             linkPanel.k5(false);
             linkPanel.c6(favBtn);

             d.c.z.s dettedLineButton2 = new d.c.z.s(new d.c.z.m1.b_2(2));
             dettedLineButton2.x5("MTCIconStyMTCNoMarginPadingRight");

             d.c.z.p sep = new d.c.z.s(new d.c.z.m1.b_2(2));
             sep.x5("g_cntSEPMTCV2");
             dettedLineButton2.c6(sep);

             dettedLineButton2.c6(linkPanel);

             AppController.AppState.getServiceMode();

             d.c.z.r1.e_2.a_2 containerf1 = containerLayout.q(0, 2);
             containerf1.y(10);
             containerf1.w(4);
             container.d6(containerf1, dettedLineButton2);

        return container;
      }
      return new d.c.z.s();
    } catch (Exception ex) {
    }
    return new d.c.z.s();
  }

  /**
   * Only a status code of "000" produces bills; any other status returns an empty list and leaves
   * merge unchanged. The loop skips the last element of getParamOut. Each parsed bill is added
   * both to the returned list and to merge, so parsing the same response twice appends it to merge
   * twice.
   */
  public ArrayList<BillEntry> parseBills(ServiceResponse resp, ArrayList<BillEntry> merge) {
    BillEntry b;
    ArrayList<BillEntry> bills = new ArrayList<BillEntry>();
    if (resp.getStatusCode().equals("000")) {
      for (int i = 0; i < resp.getParamOut().size() - 1; i++) {
        b = new BillEntry();
        b = parseBill((Hashtable) resp.getParamOut().get(i));
        bills.add(b);
        merge.add(b);
      }
    }
    return bills;
  }

  /**
   * ReferenceNumber, Alias, BillerId and BillerServiceId are required, because toString on a
   * missing key throws NullPointerException. Creancier and Creance are optional nested Hashtables.
   */
  public BillEntry parseBill(Hashtable params) {
    new BillItem();
    Creditor c = new Creditor();
    Creance cr = new Creance();
    BillEntry bill = new BillEntry();
    bill.referenceNumber = params.get("ReferenceNumber").toString();
    bill.alias = params.get("Alias").toString();
    bill.billerId = params.get("BillerId").toString();
    bill.billerServiceId = params.get("BillerServiceId").toString();

    if (params.get("Creancier") != null) {
      bill.creancier = c.parseCreditor((Hashtable) params.get("Creancier"));
    } else {
      bill.creancier = new Creditor();
    }
    if (params.get("Creance") != null) {
      bill.creance = cr.parseCreance((Hashtable) params.get("Creance"));
    } else {
      bill.creance = new Creance();
    }
    // A missing ImpayeJsList sets the shared AppState.noUnpaidList flag. This method only ever
    // sets it to true, so after one such bill buildBillPanel leaves the count text empty for every
    // later row.
    Vector impayesVector = (Vector) params.get("ImpayeJsList");
    if (impayesVector != null) {
      if (impayesVector.size() > 0) {
        bill.impayes = BillItem.fromVector(impayesVector);
        amountText = bill.impayes.get(0).identifier;
      } else {
        bill.impayes = new ArrayList<BillItem>();
      }
    } else {
      AppController.AppState.noUnpaidList = true;
      bill.impayes = new ArrayList<BillItem>();
    }
    return bill;
  }

  /**
   * Builds the right side of the row: the alias label, a recharge block in mode 1, and a count
   * label and button whose tap picks the next page. It requires entry.impayes to be non-null and
   * each item's articleId to be non-null.
   */
  public d.c.z.p buildBillPanel(final BillEntry entry) {
    d.c.z.s nextLocation = new d.c.z.s(new d.c.z.m1.b_2(1));
    d.c.z.s rightloc = new d.c.z.s(new d.c.z.m1.b_2(1));
    d.c.z.s linkPanel = new d.c.z.s(new d.c.z.m1.b_2(2));
    linkPanel.x5("cnt_favoriteBillMTCNoPaddingMargin");
    String impayesNumberText = "";
    d.c.z.h_2 referenceNumber = new d.c.z.h_2(entry.alias + "");


    d.c.z.j0 referenceNumber1 = new d.c.z.j0();

    // Mode 1 is the recharge mode, where the first item's value is shown
    if(AppController.AppState.getServiceMode()==1){
      if(entry.impayes.size()>0) {
        // Stores the first item's formInputValue in entry.amountText and uses it as the label text
        // in the same expression.
        referenceNumber1.C6(entry.amountText = entry.impayes.get(0).formInputValue);
        referenceNumber1.x5("ac_lblitemDetailBlue");
        referenceNumber1.F6(4);
        referenceNumber1.D6(3);
      }
    }

    referenceNumber.x5("ac_lblitemDetailBlue");
    referenceNumber.F6(4);
    referenceNumber.D6(3);
    // With three items of which one has articleId FRAIS, the loop lowers impayesNumber from 3 to
    // 2, so the label reads 2.
    int impayesNumber = entry.impayes.size();

    // Fee lines are not counted as unpaid bills
    for (int i = 0; i < entry.impayes.size(); i++) {
      if (entry.impayes.get(i).articleId.equals("FRAIS")) {
        impayesNumber--;
      }
    }
    // When noUnpaidList is set, the count text stays empty.
    if (!AppController.AppState.noUnpaidList)
      impayesNumberText += impayesNumber;
    String buttonStyle = "mtc_lblitem_red";
    // In mode 1 the count is replaced by Recharger with the green style, whatever the count was.
    if (AppController.AppState.getServiceMode() == 1) {
      impayesNumberText = "Recharger";
      buttonStyle = "mtc_lblitem_green";
    }
    d.c.z.s impayesPanel = new d.c.z.s(new d.c.z.m1.c_2(1, 4));

    d.c.z.j0 impayesLabel = new d.c.z.j0(impayesNumberText);
    impayesLabel.x5(buttonStyle);

    d.c.z.j0 impayesCaption = new d.c.z.j0(" impayé(s)");
    impayesCaption.x5(buttonStyle);

    d.c.z.h_2 impayesButton = new d.c.z.h_2();
    impayesButton.x5(buttonStyle);
    impayesButton.F6(4);
    impayesButton.D6(1);
    final ArrayList impayes = entry.impayes;
    final Creditor crd = entry.creancier;
    final Creance crn = entry.creance;
    // The listener captures the entry's lists and objects when the panel is built. On tap it
    // publishes them to AppState first, so the page that opens can read them from there.
    impayesButton.K6(new d.c.z.j1.b_2() {
      @Override
      public void r(d.c.z.j1.a_2 ev) {
        AppController.AppState.setUnpaidBills(impayes);
        AppController.AppState.setCreditor(crd);
        AppController.AppState.setCreance(crn);
        // Mode 0 opens page 23 when there are items, and any other mode opens page 32. With no
        // items a popup appears instead, and mode 0 uses a different message from the other modes.
        if (AppController.AppState.getServiceMode() == 0) {
          if (impayes.size() > 0) {

            // Attaches the entry to the newest history element before the page opens. history must
            // be non-empty, otherwise get(size() - 1) throws.
            navigator.history.get(navigator.history.size() -1).data =entry;
            navigator.openPage(23);
          } else {
            AppController.AppState.getNavigator().showPopUpMessage(navigator.builder, "Vous n'avez aucune facture", null);
          }
        } else if (impayes.size() > 0) {

          navigator.history.get(navigator.history.size() -1).data =entry;
          navigator.openPage(32);
        } else {
          AppController.AppState.getNavigator().showPopUpMessage(navigator.builder, "Une erreur est survenue, Veuillez réessayer plus tard", null);
        }
      }
    });

    linkPanel.c6(referenceNumber);
    // The recharge block is added only in mode 1 with at least one item. For biller 1024, when the
    // first item's caption is Solde, it also shows that item's fieldContent followed by DH.
    if(AppController.AppState.getServiceMode()==1)
      if(entry.impayes.size()>0) {
        if(entry.billerId.equals("1024")&&entry.impayes.get(0).caption.equals("Solde")) {
          d.c.z.j0 libSolde =new d.c.z.j0("Solde : ");
          d.c.z.j0 prixSolde =new d.c.z.j0(entry.impayes.get(0).fieldContent + " DH");
          libSolde.x5("g_lblDashBoardTitleOrange");
          prixSolde.x5("g_lblDashBoardTitleOrange");
          nextLocation.c6(libSolde);
          nextLocation.c6(prixSolde);
          nextLocation.D1().M0(0,0,0,3);
        }

        rightloc.c6(referenceNumber1);
        rightloc.c6(new d.c.z.j0("       "));
        rightloc.c6(nextLocation);

        linkPanel.c6(rightloc);

      }

    impayesPanel.c6(impayesLabel);
    // The impayé(s) caption is left out in mode 1, where the label already reads Recharger.
    if (AppController.AppState.getServiceMode() != 1)
      impayesPanel.c6(impayesCaption);

    impayesPanel.c6(impayesButton);
    impayesPanel.K7(impayesButton);

    linkPanel.c6(impayesPanel);

    return linkPanel;
  }

  /**
   * Sends service 910064 with the session, client and reference number, and returns the label of
   * the first parsed BillInfo, or an empty string when there is none. The send result must be a
   * non-empty ArrayList whose first element is a ServiceResponse, otherwise the cast or get(0)
   * throws.
   */
  public String fetchBillInfo(String referenceNumber) {
    BillInfo info = new BillInfo();
    new ArrayList<>();
    ServiceRequest request = new ServiceRequest();
    ServiceDispatcher client = new ServiceDispatcher();
    Hashtable params = new Hashtable();
    params.put("SESSIONID", AppController.AppState.getSession().getProfile().sessionId);
    params.put("CLIENT_ID", AppController.AppState.getSession().getProfile().clientId);
    params.put("REFERENCENUMBER", referenceNumber);
    request.setParams(params);
    request.setServiceId(910064);
    request.setSessionId(AppController.AppState.getSession().getProfile().sessionId);
    ArrayList<BillInfo> infos = info.parseInfos((ServiceResponse) ((ArrayList) client.send(request)).get(0));
    return infos.size() > 0 ? infos.get(0).label : "";
  }

  /**
   * When nextPage is false, refIndex is sent as an empty string and the request goes through send.
   * When it is true, refIndex is sent and the request goes through sendDemo. An empty result list
   * returns an empty list.
   */
  public ArrayList<BillEntry> loadBills(int billerType, String refIndex, boolean nextPage, Integer serviceCode) {
    ArrayList<BillEntry> bills = new ArrayList<BillEntry>();
    new ArrayList<>();
    // parseBills is an instance method, so a separate parser instance is created to call it.
    BillEntry parser = new BillEntry();
    ServiceRequest request = new ServiceRequest();
    ServiceDispatcher client = new ServiceDispatcher();
    Hashtable params = new Hashtable();
    params.put("SESSIONID", AppController.AppState.getSession().getProfile().sessionId);
    params.put("CLIENT_ID", AppController.AppState.getSession().getProfile().clientId);
    params.put("BILLERTYPE", billerType);
    params.put("refIndex", !nextPage ? "" : refIndex);
    request.setParams(params);
    request.setServiceId(serviceCode);
    request.setSessionId(AppController.AppState.getSession().getProfile().sessionId);
    ArrayList results;
    if (nextPage) {
      results = (ArrayList) client.sendDemo(request);
    } else {
      results = (ArrayList) client.send(request);
    }
    if (results.size() > 0) {
      ServiceResponse response = (ServiceResponse) results.get(0);
      // Service code 910063 merges results into otherBillsType0 or otherBillsType1, and any other
      // code merges into billsType0 or billsType1. billerType 0 picks the first list and any other
      // value picks the second. serviceCode must be non-null here because intValue is called on
      // it.
      bills = serviceCode.intValue() == 910063
          ? parser.parseBills(response, billerType == 0 ? AppController.AppState.otherBillsType0 : AppController.AppState.otherBillsType1)
          : parser.parseBills(response, billerType == 0 ? AppController.AppState.billsType0 : AppController.AppState.billsType1);
    }
    return bills;
  }

}
