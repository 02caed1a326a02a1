/*
 * Models one cheque entry in a list and its e-mail popup for sending the cheque image. loadFields
 * copies a response row into the public string fields. createScreen shows the name, amount, number
 * and a status label set by applyStatusStyle. The image button calls fetchCheckDetails
 * synchronously; on code "000" it stores the first parsed fee value in resultId and calls
 * showImagePopup. The popup's send button, built by buildEmailPopup, checks demo mode and the
 * typed address, copies the address into email and opens a FormPage with id 61. sendCheckByEmail
 * builds the matching send request, and channel selects the service id in both request builders.
 */
package app.banking.items;

import app.details.view.menu.FormPage;
import app.client.ServiceDispatcher;
import app.login.LoginController;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

public class ChequeImageItem extends MailScreen {

    /**
     * These fields are filled by loadFields. Most become "" when their key is missing, but
     * beneficiaryName, partnerClientName and partnerBankName are only assigned when present, so on
     * a new object they stay null.
     */
    public String rio;
    public String rib;
    public String accountNumber;
    public String checkNumber;
    public String beneficiaryName;
    public String processingDate;
    public String amount;
    public String status;
    public String remiseNumber;
    public String partnerClientName;
    public String partnerBankName;
    /**
     * Written by the image button handler from the fee of the first FeeItem parsed from the
     * details response.
     */
    public String resultId;
    public String shortDate;

    /**
     * issent is sent as ISSENT by both request builders, channel "0" picks the first of two
     * service ids in each, and email is sent as EMAIL once the popup's send button has copied it
     * from the field.
     */
    public String issent;
    public String channel;
    public String email;

    /**
     * Replaced on every showImagePopup call and read by the send handler, so the handler sees the
     * field of the popup built most recently.
     */
    private d.c.z.b1 emailField;

    /**
     * The argument must be a ServiceRequest or the cast throws ClassCastException; the request
     * then takes the app's current demo mode.
     */
    public ChequeImageItem(Object e) {
        this.request = (ServiceRequest) e;
        this.request.setDemo(AppController.notifier.getDemoMode());
    }

    private boolean isValidEmail(String address) {
        int atIndex = address.indexOf("@");
        String domain = address.substring(atIndex + 1);
        int dotIndex = domain.indexOf(".");

        return !(atIndex != -1 && atIndex != 0 && dotIndex != -1 && dotIndex > 0) ? false : dotIndex != domain.length() - 1;
    }

    /**
     * Builds the row from the "checkItem" template. Any exception while building, from any step,
     * is caught, and a new empty container is returned instead.
     */
    @Override
    public d.c.z.s createScreen(final LoginController loginController, d.c.z.t1.e_2 imageLoader, int action, MailScreen parentItem, d.c.z.p component, d.c.z.p otherComponent) {

        try {
            // Kept so that the anonymous listeners below can reach this item, since inside them
            // this refers to the listener.
            final ChequeImageItem item = this;
            d.c.z.s screen = loginController.createContainer(imageLoader, "checkItem");


            // A non-null partner name wins even when it is empty: the placeholder is shown then,
            // and there is no fallback to beneficiaryName.
            if(partnerClientName!=null) {
                if (partnerClientName.length() > 0) {
                    loginController.findNameLabel(screen).C6(partnerClientName);

                } else {
                    loginController.findNameLabel(screen).C6("NON DISPONIBLE");
                }
            }else {
                if (beneficiaryName.length() > 0) {
                    loginController.findNameLabel(screen).C6(beneficiaryName);
                } else {
                    loginController.findNameLabel(screen).C6("NON DISPONIBLE");
                }
            }

            // The amount string is shown as received with the suffix added, so an empty amount
            // shows only " Dhs".
            loginController.findAmountButton(screen).C6(amount + " Dhs");
            loginController.findCheckNumberLabel(screen).C6(checkNumber);

            this.applyStatusStyle(loginController.findStatusLabel(screen),status);

            // Tapping the amount opens info popup 19 and passes this item in both item positions.
            loginController.findAmountButton(screen).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 event) {
                    AppController.notifier.getNavigator().showInfoPopUp(19, item, loginController, item);
                }
            });

            // The details request runs on the tapping thread. A non-"000" status shows the
            // server's own label after its Unicode accents are unescaped.
            loginController.findImageButton(screen).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 actionEvent) {
                    ServiceResponse response = fetchCheckDetails(item);
                    if (response.getStatusCode().equals("000")) {
                        ArrayList<FeeItem> list = new FeeItem().parseList(response);
                        // list.get(0) needs at least one entry parsed from the response.
                        item.resultId =list.get(0).fee ;
                        showImagePopup(navigator.builder,item);

                    }else {
                        navigator.showPopUpMessage(navigator.builder, FormatUtils.unescapeUnicodeAccents(response.getStatusLabel()),null);
                    }
                }
            });

            return screen;
        } catch (Exception e) {
            return new d.c.z.s();
        }
    }

    /**
     * Sends session, client, account, cheque number, rio and issent; channel "0" selects service
     * 67 and any other value selects 65. Hashtable.put rejects null values, so each of these
     * fields and channel must be non-null. loadFields sets rio, accountNumber and checkNumber to
     * at least "". The first response in the dispatcher's list is returned.
     */
    public ServiceResponse fetchCheckDetails(ChequeImageItem item) {
        ServiceRequest request = new ServiceRequest();
        ServiceDispatcher client = new ServiceDispatcher();
        Hashtable params = new Hashtable();
        params.put("SESSION_ID", AppController.notifier.getSession().getUser().sessionId);
        params.put("CLIENT_ID", AppController.notifier.getSession().getUser().clientId);
        params.put("ACCOUNT_NUMBER", item.accountNumber);
        params.put("CHECK_NUMBER", item.checkNumber);
        params.put("RIO", item.rio);
        params.put("ISSENT", item.issent);
        request.setParams(params);
        if (item.channel.equals("0")) {
            request.setServiceId(67);
        } else {
            request.setServiceId(65);
        }
        request.setSessionId(AppController.notifier.getSession().getUser().sessionId);
        // The dispatcher's result is cast to a list of responses, and only its first element is
        // used.
        ServiceResponse response = ((ArrayList<ServiceResponse>) client.send(request)).get(0);
        return response;
    }

    /**
     * Same request pattern as fetchCheckDetails, but without SESSION_ID and RIO and with PASS_ID
     * and EMAIL. Channel "0" selects 66 and any other value selects 64. passId and email must be
     * non-null because Hashtable.put rejects nulls.
     */
    public ServiceResponse sendCheckByEmail(ChequeImageItem item, String passId) {
        ServiceRequest request = new ServiceRequest();
        ServiceDispatcher client = new ServiceDispatcher();
        Hashtable params = new Hashtable();
        params.put("CLIENT_ID", AppController.notifier.getSession().getUser().clientId);
        params.put("ACCOUNT_NUMBER", item.accountNumber);
        params.put("CHECK_NUMBER", item.checkNumber);
        params.put("ISSENT", item.issent);
        params.put("PASS_ID", passId);
        params.put("EMAIL", item.email);
        request.setParams(params);
        if (item.channel.equals("0")) {
            request.setServiceId(66);
        } else {
            request.setServiceId(64);
        }
        request.setSessionId(AppController.notifier.getSession().getUser().sessionId);
        ServiceResponse response = ((ArrayList<ServiceResponse>) client.send(request)).get(0);
        return response;
    }

    /**
     * A missing key gives "" for rio, rib, accountNumber, checkNumber, processingDate, amount,
     * status and remiseNumber. The other keys change a field only when present.
     */
    public void loadFields(Hashtable data) {

        if (data.get("Rio") == null) {
            this.rio = "";
        } else {
            this.rio =  data.get("Rio").toString();
        }

        if (data.get("Rib") == null) {
            this.rib = "";
        } else {
            this.rib =  data.get("Rib").toString();
        }

        if (data.get("AccountNumber") == null) {
            this.accountNumber = "";
        } else {
            this.accountNumber =  data.get("AccountNumber").toString();
        }

        if (data.get("CheckNum") == null) {
            this.checkNumber = "";
        } else {
            this.checkNumber =  data.get("CheckNum").toString();
        }

        // There is no else branch, so beneficiaryName keeps its previous value when the key is
        // absent.
        if (data.get("BeneficiaryName") != null) {
            this.beneficiaryName =  data.get("BeneficiaryName").toString();
        }

        if (data.get("BeneficiaryRib") != null) {
            data.get("BeneficiaryRib").toString();
        }

        if (data.get("ProcessingDate") == null) {
            this.processingDate = "";
        } else {
            this.processingDate =  data.get("ProcessingDate").toString();
        }

        if (data.get("Amount") == null) {
            this.amount = "";
        } else {
            this.amount =  data.get("Amount").toString();
        }

        if (data.get("Motif") != null) {
            data.get("Motif").toString();
        }

        if (data.get("Status") == null) {
            this.status = "";
        } else {
            this.status =  data.get("Status").toString();
        }
        if (data.get("RemiseNum") == null) {
            this.remiseNumber = "";
        } else {
            this.remiseNumber =  data.get("RemiseNum").toString();

        }
        // A present key sets partnerClientName, which createScreen then shows instead of
        // beneficiaryName.
        if (data.get("PartnerClientName") != null) {
            this.partnerClientName = data.get("PartnerClientName").toString();
        }
        if (data.get("PartnerName") != null) {
            data.get("PartnerName").toString();

        }
        if (data.get("PartnerBankName") != null) {
            this.partnerBankName =  data.get("PartnerBankName").toString();

        }
        if (data.get("PartnerClientRIB") != null) {
            data.get("PartnerClientRIB").toString();

        }

    }

    /**
     * Returns a row with a cancel and a send button. Cancel only calls s8() on the host; send
     * validates the address before it calls s8() and opens the send form.
     */
    public d.c.z.s buildEmailPopup(final d.c.z.u host, final ChequeImageItem item, final d.c.z.b1 field, final LoginController loginController) {

        d.c.z.s container = null;
        d.c.z.m1.c_2 container_constraints = null;
        d.c.z.h_2 cancelBtn = null;
        d.c.z.h_2 sendBtn = null;

        container_constraints = new d.c.z.m1.c_2();
        container_constraints.r(4);
        container_constraints.t(4);
        container_constraints.u(true);
        container = new d.c.z.s();
        container.J7(container_constraints);

        //cancel button

        cancelBtn = new d.c.z.h_2("Annuler");
        cancelBtn.D6(3);
        cancelBtn.x5("dg_BtnCancelIcon");
        cancelBtn.i(loginController.navigator.imageLoader.n("ico_close_popup_NW.png"));
        cancelBtn.F6(4);
        cancelBtn.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 ae) {
                host.s8();
            }
        });
        container.c6(cancelBtn);

        //send button
        sendBtn = new d.c.z.h_2("Envoyer");

        sendBtn.x5("dg_BtnYestIconTR");
        sendBtn.D6(3);
        sendBtn.i(loginController.navigator.imageLoader.n("ico_check_popup_NW.png"));
        sendBtn.F6(4);
        sendBtn.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 ae) {

                // The checks run only when demo mode is 0; any other value shows the demonstration
                // message. An empty or invalid address shows its own message without calling
                // host.s8().
                if (AppController.notifier.getDemoMode() == 0) {
                    // The check reads emailField, while the copy below reads field. showImagePopup
                    // passes emailField as field, so both are the same object on that path.
                    if (!emailField.z6().equals("")) {
                        if (!isValidEmail(emailField.z6())) {
                            AppController.notifier.getNavigator().showPopUpMessage(AppController.notifier.getNavigator().builder, FormatUtils.unescapeUnicodeAccents("Veuillez entrer une adresse e-mail valide"), null);
                        } else {
                            item.email = field.z6();
                            host.s8();
                            // Form id 61 receives this item, which now carries the typed address
                            // in email.
                            FormPage chequeSendMenu = new FormPage(navigator, item, 61);
                            navigator.openScreen(chequeSendMenu);

                        }
                    } else {
                        AppController.notifier.getNavigator().showPopUpMessage(AppController.notifier.getNavigator().builder, FormatUtils.unescapeUnicodeAccents("Veuillez entrer l'adresse e-mail"), null);
                    }
                } else {
                    AppController.notifier.getNavigator().showPopUpMessage(navigator.builder, "Ce service n'est pas disponible en mode démostration ", null);
                }
            }
        });
        container.c6(sendBtn);
        return container;
    }

    /**
     * Builds the popup from the "PopUp" template, with a label, a field prefilled with the session
     * user's e-mail, a spacer, the button row, a title and a header holding the cheque number. It
     * then places the popup in the host. An IOException while loading the resource is caught and
     * ignored, so the method just returns.
     */
    public void showImagePopup(final LoginController loginController, final ChequeImageItem item) {
        final d.c.z.u host;
        host = new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        try {
            d.c.z.p popup = loginController.createContainer(d.c.z.t1.e_2.D("/cihv3.res"), "PopUp");
            d.c.z.s fieldContainer = new d.c.z.s(new d.c.z.m1.b_2(2));
            d.c.z.j0 emailLabel = new d.c.z.j0("  Envoyer à l'adresse :");
            emailLabel.x5("lbllhMediumConseil");
            // Assigning the shared field here is what lets the send handler read the text the user
            // typed in this popup.
            emailField = new d.c.z.b1(AppController.notifier.getSession().getUser().email);
            emailField.a7(1);
            emailField.S4("TxtEmail");
            emailField.x5("textFieldPopUpStyle");
            fieldContainer.c6(emailLabel);
            fieldContainer.c6(emailField);
            loginController.findPopUpBody(popup).c6(fieldContainer);

            d.c.z.j0 lblSpace = new d.c.z.j0(" ");
            lblSpace.x5("dg_lblPopUpDemo");
            lblSpace.F6(4);

            loginController.findPopUpBody(popup).c6(lblSpace);
            loginController.findPopUpBody(popup).c6(buildEmailPopup(host, item, emailField, loginController));
            loginController.findPopUpTitle(popup).C6(" Envoi d'image chèque :");

            loginController.findPopUpSubtitle(popup).j1().p7(loginController.findPopUpSubtitle(popup));

            d.c.z.j0 time = new d.c.z.j0(" Chèque N° ");
            d.c.z.j0 check = new d.c.z.j0(item.checkNumber);

            time.x5("dg_lblTitle_B");
            check.x5("dg_lblTitle_B");

            // The header row pairs the " Chèque N° " caption with the cheque number, both in the
            // same style.
            d.c.z.s pTitle2 = new d.c.z.s(new d.c.z.m1.c_2(1, 4));
            pTitle2.c6(time);
            pTitle2.c6(check);

            loginController.findPopUpHeader(popup).c6(pTitle2);

            popup.Z4(d.c.z.v.b0().T());
            popup.c5(d.c.z.v.b0().U());

            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(255);
            host.Pa().v0(1118481);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", popup);
            host.jb(0, 0, 0, 0);

        } catch (IOException e) {
        }
    }

    /**
     * Maps the code to an index first, then sets the label text per index. "E", "I" and "P" give
     * "Encours", "Impayé" and "Payé". Any other code, including the "" that loadFields stores for
     * a missing Status, falls to "Accepté". A null code throws at hashCode().
     */
    public void applyStatusStyle(d.c.g.m statusLabel, String statusCode) {

        byte statusIndex = -1;
        // The hash of a one-character string equals its char value, so 69, 73 and 80 are the
        // hashes of "E", "I" and "P". The equals checks exclude longer strings that share a hash.
        switch (statusCode.hashCode()) {
            case 69:
                if (statusCode.equals("E")) {
                    statusIndex = 2;
                }
                break;
            case 73:
                if (statusCode.equals("I")) {
                    statusIndex = 0;
                }
                break;
            case 80:
                if (statusCode.equals("P")) {
                    statusIndex = 1;
                }
        }

        switch (statusIndex) {
            case 0:
                statusLabel.c8("Impayé");
                statusLabel.Y7().F0(14619411);
                break;
            case 1:
                statusLabel.c8("Payé");
                statusLabel.Y7().F0(3776768);
                break;
            case 2:
                statusLabel.c8("Encours");
                statusLabel.Y7().F0(43760);
                break;
            default:
                statusLabel.c8("Accepté");
                statusLabel.Y7().F0(15818018);
        }

    }

    /**
     * Used where there is no request; it only takes the navigator from the app.
     */
    public ChequeImageItem() {
        this.navigator = AppController.notifier.getNavigator();
    }
}
