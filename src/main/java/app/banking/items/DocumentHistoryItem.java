/*
 * Models one document history entry and sends its file by e-mail. loadFromMap copies ten values
 * from a response row through the setters. createScreen shows the description in the
 * "TransferHistoric" template; its send button calls showDocumentPopup on a new
 * DocumentHistoryItem built by the no-arg constructor, passing this item's description as the
 * name. The popup's field is prefilled from the handling instance's mailAddress. buildSendPopup's
 * send handler validates the typed address and calls requestSend on that same instance.
 * requestSend builds a file name from documentLabel, accountNumber and creationDate, sends service
 * 900085, and the handler shows the returned status label.
 */
package app.banking.items;

import app.login.LoginController;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

public class DocumentHistoryItem extends MailScreen {

    private String description;
    private String documentCategory;
    private String root;
    private String fileGuid;
    private String isRecent;
    private String mailAddress;
    private String fileUrl;
    private String creationDate;
    private String documentLabel;
    private String accountNumber;
    /**
     * Reassigned by each showDocumentPopup call and read by the send handler built in the same
     * call.
     */
    private d.c.z.b1 documentField;

    public DocumentHistoryItem(Object e) {
        this.request = (ServiceRequest) e;
        this.request.setDemo(AppController.notifier.getDemoMode());
    }

    /**
     * Returns the text before the first "N°", so "Releve N°5" gives "Releve ". The label must
     * contain "N°", or indexOf returns -1 and substring throws.
     */
    private String extractDocumentNumber(String label) {
        return label.substring(0, label.indexOf("N°"));
    }

    /**
     * Keeps characters 0 to 6 and everything from index 13, and puts six asterisks in place of
     * indexes 7 to 12. The length stays the same. Example: "1234567890123456" becomes
     * "1234567******456". The input needs at least 13 characters.
     */
    private String maskAccountNumber(String number) {
        return number.substring(0, 7) + "******" + number.substring(13, number.length());
    }

    private boolean isValidEmail(String address) {
        int atIndex = address.indexOf("@");
        String domain = address.substring(atIndex + 1);
        int dotIndex = domain.indexOf(".");

        return !(atIndex == -1 || atIndex == 0 || dotIndex == -1 || dotIndex <= 0) ? dotIndex != domain.length() - 1 : false;
    }


    /**
     * Adds a label with the description to the details container. Any exception returns an empty
     * container instead.
     */
    @Override
    public d.c.z.s createScreen(LoginController loginController, d.c.z.t1.e_2 imageLoader, int action, MailScreen parentItem, d.c.z.p component, d.c.z.p otherComponent) {
        try {

            d.c.z.s screen = loginController.createContainer(imageLoader, "TransferHistoric");
            loginController.findDetailsContainer(screen).o7();
            loginController.findDetailsContainer(screen).J7(new d.c.z.m1.c_2());
            d.c.z.j0 descriptionLabel = new d.c.z.j0(this.getDescription());
            descriptionLabel.x5("ac_lblitemDetailValue");
            loginController.findDetailsContainer(screen).c6(descriptionLabel);
            loginController.findSendButton(screen).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 actionEvent) {
                    // The popup runs on a new instance, so its field prefill and requestSend use
                    // that instance's fields; only description is passed through, as the document
                    // name.
                    showDocumentPopup(60, AppController.notifier.getNavigator().builder, new DocumentHistoryItem(), 11, description);

                }
            });
            return screen;
        } catch (Exception e) {
            return new d.c.z.s();
        }
    }


    /**
     * Each key must be present, since get returns null for a missing key and toString() on null
     * throws NullPointerException. The account number is read under the key "ACOUNT_NUMBER".
     */
    public void loadFromMap(Hashtable data) {
        this.setAccountNumber(data.get("ACOUNT_NUMBER").toString());
        this.setDocumentLabel(data.get("DOCUMENT_LABEL").toString());
        this.setCreationDate(data.get("CREATION_DATE").toString());
        this.setDocumentCategory(data.get("DOCUMENT_CATEGORY").toString());
        this.setFileUrl(data.get("FILE_URL").toString());
        this.setMailAddress(data.get("MAIL_ADDRESS").toString());
        this.setDescription(data.get("DESCRIPTION").toString());
        this.setRecent(data.get("ISRECENT").toString());
        this.setFileGuid(data.get("FILE_GUID").toString());
        this.setRoot(data.get("ROOT").toString());
    }

    /**
     * popUpId, sourceItem and itemType are accepted but not read here. The send handler sends to
     * the typed address, not to mailAddress, and shows the server's status label after calling
     * host.s8().
     */
    public d.c.z.s buildSendPopup(final d.c.z.u host, int popUpId, MailScreen sourceItem, int itemType, final LoginController loginController) {
        d.c.z.m1.c_2 layout = null;
        d.c.z.s container = null;
        d.c.z.h_2 cancelBtn = null;
        d.c.z.h_2 sendBtn = null;

        layout = new d.c.z.m1.c_2();
        layout.r(4);
        layout.t(4);
        layout.u(true);
        container = new d.c.z.s();
        container.J7(layout);
        cancelBtn = new d.c.z.h_2("Annuler");
        cancelBtn.D6(3);
        cancelBtn.x5("dg_BtnCancelIcon");
        cancelBtn.i(loginController.navigator.imageLoader.n("ico_close_popup_NW.png"));
        cancelBtn.F6(4);
        cancelBtn.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 event) {
                host.s8();
            }
        });
        container.c6(cancelBtn);
        sendBtn = new d.c.z.h_2("Envoyer");
        sendBtn.x5("dg_BtnYestIconTR");
        sendBtn.D6(3);
        sendBtn.i(loginController.navigator.imageLoader.n("ico_check_popup_NW.png"));
        sendBtn.F6(4);
        sendBtn.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 event) {
                if (AppController.notifier.getDemoMode() == 0) {
                    if (!documentField.z6().equals("")) {
                        if (!isValidEmail(documentField.z6())) {
                            AppController.notifier.getNavigator().showPopUpMessage(AppController.notifier.getNavigator().builder, FormatUtils.unescapeUnicodeAccents("Veuillez entrer une adresse e-mail valide"), null);
                        } else {
                            host.s8();
                            // The request runs synchronously inside the click handler.
                            ServiceResponse response = requestSend(documentField.z6());
                            AppController.notifier.getNavigator().showPopUpMessage(AppController.notifier.getNavigator().builder, FormatUtils.unescapeUnicodeAccents(response.getStatusLabel()), null);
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
     * The subtitle joins documentName with formatMonthYear of creationDate characters 3 to 7, so
     * creationDate needs at least 8 characters. Only IOException is caught here.
     */
    public void showDocumentPopup(final int popUpId, LoginController loginController, final MailScreen sourceItem, final int itemType, String documentName) {
        final d.c.z.u host= new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());

        try {
            d.c.z.p popup = loginController.createContainer(d.c.z.t1.e_2.D("/cihv3.res"), "PopUp");
            d.c.z.s fieldContainer = new d.c.z.s(new d.c.z.m1.b_2(2));
            d.c.z.j0 emailLabel = new d.c.z.j0("  Envoyer à l'adresse :");
            emailLabel.x5("lbllhMediumConseil");
            // Prefilled from this instance's mailAddress, which the user can edit before sending.
            documentField = new d.c.z.b1(this.getMailAddress());
            documentField.a7(1);
            documentField.x5("textFieldPopUpStyle");
            fieldContainer.c6(emailLabel);
            fieldContainer.c6(documentField);
            loginController.findPopUpBody(popup).c6(fieldContainer);

            d.c.z.j0 lblSpace = new d.c.z.j0(" ");
            lblSpace.x5("dg_lblPopUpDemo");
            lblSpace.F6(4);

            loginController.findPopUpBody(popup).c6(lblSpace);
            loginController.findPopUpBody(popup).c6(this.buildSendPopup(host, popUpId, sourceItem, itemType, loginController));
            loginController.findPopUpTitle(popup).C6(" Envoi du document :");
            loginController.findPopUpSubtitle(popup).C6("  " + documentName + " " + this.formatMonthYear(this.creationDate.substring(3, 8)));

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
     * Expects "MM/YY" with a separator at index 2. Month code "03" gives "MARS" and year digits
     * "yy" give " 20yy", so "03/yy" returns "MARS 20yy". An unknown month code leaves only the
     * year part, with its leading space. The input needs at least five characters.
     */
    public String formatMonthYear(String monthYear) {
        String result = " 20" + monthYear.substring(3, 5);
        if (monthYear.substring(0, 2).equals("01")) {
            result = "JANVIER" + result;
        }

        if (monthYear.substring(0, 2).equals("02")) {
            result = "FEVRIER" + result;
        }

        if (monthYear.substring(0, 2).equals("03")) {
            result = "MARS" + result;
        }

        if (monthYear.substring(0, 2).equals("04")) {
            result = "AVRIL" + result;
        }

        if (monthYear.substring(0, 2).equals("05")) {
            result = "MAI" + result;
        }

        if (monthYear.substring(0, 2).equals("06")) {
            result = "JUIN" + result;
        }

        if (monthYear.substring(0, 2).equals("07")) {
            result = "JUILLET" + result;
        }

        if (monthYear.substring(0, 2).equals("08")) {
            result = "AOUT" + result;
        }

        if (monthYear.substring(0, 2).equals("09")) {
            result = "SEPTEMBRE" + result;
        }

        if (monthYear.substring(0, 2).equals("10")) {
            result = "OCTOBRE" + result;
        }

        if (monthYear.substring(0, 2).equals("11")) {
            result = "NOVEMBRE" + result;
        }

        if (monthYear.substring(0, 2).equals("12")) {
            result = "DECEMBRE" + result;
        }

        return result;
    }

    public void setFileGuid(String fileGuid) {
        this.fileGuid = fileGuid;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setRecent(String recent) {
        this.isRecent = recent;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getCreationDate() {
        return this.creationDate;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDocumentCategory() {
        return this.documentCategory;
    }

    public String getFileGuid() {
        return this.fileGuid;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public String isRecent() {
        return this.isRecent;
    }

    public String getMailAddress() {
        return this.mailAddress;
    }

    public String getRoot() {
        return this.root;
    }

    @Override
    public String toString() {
        // Leaves out description, fileGuid, root and isRecent.
        return "MyEDocumentsService{accountNumber=" + this.accountNumber + ", documentLabel=" + this.documentLabel + ", creationDate=" + this.creationDate + ", documentCategory=" + this.documentCategory + ", fileURL=" + this.fileUrl + ", mailAddress=" + this.mailAddress + '}';
    }

    /**
     * Builds FILE_NAME as the label prefix, then the masked account number, then " du " and the
     * month-year text. For example, label "Releve N°5" and account "1234567890123456" give "Releve
     * 1234567******456 du " followed by the formatted month and year. Because Hashtable rejects
     * null values, fileUrl, documentCategory, fileGuid, mail and the session values must be
     * non-null.
     */
    public ServiceResponse requestSend(String mail) {
        ServiceRequest request = new ServiceRequest();
        ServiceDispatcher client = new ServiceDispatcher();
        Hashtable params = new Hashtable();
        params.put("SESSIONID", AppController.notifier.getSession().getUser().sessionId);
        params.put("CLIENT_ID", AppController.notifier.getSession().getUser().clientId);
        params.put("FILE_URL", this.getFileUrl());
        params.put("MAIL_ADDRESS", mail);
        params.put("FILE_NAME", this.extractDocumentNumber(this.documentLabel) + this.maskAccountNumber(this.accountNumber) + " du " + this.formatMonthYear(this.creationDate.substring(3, 8)));
        params.put("DOCUMENT_TYPE", this.documentCategory);
        params.put("FILE_GUID", this.getFileGuid());
        request.setParams(params);
        request.setServiceId(900085);
        request.setSessionId(AppController.notifier.getSession().getUser().sessionId);
        // Only the first response in the dispatcher's list is returned.
        ArrayList<ServiceResponse> list = (ArrayList) client.send(request);
        return list.get(0);
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocumentCategory(String documentCategory) {
        this.documentCategory = documentCategory;
    }

    public void setDocumentLabel(String documentLabel) {
        this.documentLabel = documentLabel;
    }

    /**
     * Builds an instance without a request, as the send button does; only the navigator is taken
     * from the app.
     */
    public DocumentHistoryItem() {
        this.navigator = AppController.notifier.getNavigator();
    }
}
