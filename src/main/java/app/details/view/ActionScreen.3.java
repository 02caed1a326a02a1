package app.details.view;

import app.banking.items.AccountInfo;
import app.banking.items.AccountItem;
import app.banking.items.AccountOperation3;
import app.banking.items.AccountRecord;
import app.banking.items.ActivationRequest;
import app.banking.items.BillEntry;
import app.banking.items.CardPage;
import app.banking.items.CardStatusChange;
import app.banking.items.CheckDemand;
import app.banking.items.LevyDetail;
import app.banking.items.MailScreen;
import app.banking.items.PaymentOperation;
import app.banking.items.SavingsAccount;
import app.banking.items.SecurityHolding;
import app.banking.items.TransferHistoryItem;
import app.banking.items.TransferHistoryPage;
import app.banking.items.TransferRecord;
import app.banking.items.TransferRequest;
import app.banking.items.VehicleTaxPayment;
import app.account.menu.Action;
import com.b3g.cih.online.AppState;
import com.b3g.tools.FormatUtils;
import java.util.ArrayList;
import java.util.Hashtable;
import app.login.LoginController;

/**
 * Builds the content of detail views keyed by an integer action code: label and value rows, title
 * and value strings, and button panels.
 */
public abstract class ActionScreen {

    public LoginController controller;
    public d.c.z.t1.e_2 imageLoader;
    public ArrayList<Action> history;
    public d.c.z.o bottomBar;

    /**
     * Builds the label and value rows for one action code. The rows use the controller and
     * imageLoader passed in, not the fields of the same names. Which of app, sub and dataHash is
     * read depends on the case.
     */
    public ArrayList<d.c.z.s> buildDetailItems(int action, MailScreen app, LoginController controller, d.c.z.t1.e_2 imageLoader, d.c.z.s parent, MailScreen sub, Hashtable dataHash) {
        ArrayList<d.c.z.s> result = new ArrayList<d.c.z.s>();

        switch (action) {
            case 69:
                AccountInfo accountInfo = (AccountInfo) sub;
                d.c.z.s numero = controller.q(imageLoader, "PopupItem2");
                // Only operatorCode "300033" switches the first row to the phone number; every
                // other code shows the account number. operatorCode must not be null.
                if (!accountInfo.operatorCode.equals("300033")) {
                    controller.findItemTitle(numero).C6("N° : ");
                    controller.findItemValue(numero).c8(accountInfo.number);
                } else {
                    controller.findItemTitle(numero).C6("N° du Tél : ");
                    controller.findItemValue(numero).c8(accountInfo.phoneNumber);
                }
                result.add(numero);
                d.c.z.s alias = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(alias).C6("Alias : ");
                controller.findItemValue(alias).c8(accountInfo.alias);
                result.add(alias);


                break;
            case 57:

                // With no record, every value comes from dataHash. Each key read here must be
                // present, because toString is called on the result and a missing key throws
                // NullPointerException.
                if (app == null) {
                    d.c.z.s compte = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(compte).C6("Compte : ");
                    controller.findItemValue(compte).c8(dataHash.get("ACCOUNT_NUMBER").toString());
                    result.add(compte);

                    d.c.z.s montant = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(montant).C6("Montant : ");
                    controller.findItemValue(montant).c8(dataHash.get("AMOUNT").toString() + " Dh");
                    result.add(montant);

                    d.c.z.s date = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(date).C6("Date de disponibilité : ");
                    // This key is spelled AVAILABLITY_DATE, while case 58 reads AVAILABILITY_DATE.
                    // Each must match the key its caller puts in dataHash.
                    controller.findItemValue(date).c8(dataHash.get("AVAILABLITY_DATE").toString());
                    result.add(date);

                    d.c.z.s agence = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(agence).C6("Agence : ");
                    controller.findItemValue(agence).c8(dataHash.get("AGENCY").toString().trim());
                    // The test uses the untrimmed value, while the row shows the trimmed one. The
                    // row is added only when the raw AGENCY string is not empty.
                    if (!dataHash.get("AGENCY").toString().equals("")) {
                        result.add(agence);

                    }

                    d.c.z.s ville = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(ville).C6("Ville : ");
                    controller.findItemValue(ville).c8(dataHash.get("CITY").toString().trim());
                    // The city row follows the same rule as AGENCY: it is added only when the raw
                    // CITY string is not empty.
                    if (!dataHash.get("CITY").toString().equals("")) {
                        result.add(ville);

                    }

                    // the comment line is built but not shown
                    d.c.z.s reference = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(reference).C6("Commentaire : ");
                    controller.findItemValue(reference).c8(dataHash.get("COMMENT").toString().trim());

                } else {
                    // With a record, app must be an AccountOperation3, and the agency row is added
                    // even when it is blank.
                    d.c.z.s compte = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(compte).C6("Compte : ");
                    controller.findItemValue(compte).c8(((AccountOperation3) app).getAccountNumber());
                    result.add(compte);

                    d.c.z.s montant = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(montant).C6("Montant : ");
                    controller.findItemValue(montant).c8(((AccountOperation3) app).getAmount() + " Dh");
                    result.add(montant);

                    d.c.z.s date = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(date).C6("Date de disponibilité : ");
                    controller.findItemValue(date).c8(((AccountOperation3) app).getAvailabilityDate());
                    result.add(date);

                    d.c.z.s agence = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(agence).C6("Agence : ");
                    controller.findItemValue(agence).c8(((AccountOperation3) app).getAgency().trim());
                    result.add(agence);
                }
                break;
            case 88:
                TransferRequest parameter = (TransferRequest) sub;
                // All five rows are created and titled first, then filled, then added. The add
                // order below is the order of the returned list.
                d.c.z.s date = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(date).C6("Date de la demande : ");
                d.c.z.s currentAgence = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(currentAgence).C6("Agence actuelle : ");
                d.c.z.s demandedCity = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(demandedCity).C6("Ville demandée : ");
                d.c.z.s demandedAgence = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(demandedAgence).C6("Agence demandée : ");
                d.c.z.s status = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(status).C6("Statut : ");

                controller.findItemValue(date).c8(parameter.requestDate);
                controller.findItemValue(currentAgence).c8(parameter.currentAgency);
                controller.findItemValue(demandedCity).c8(parameter.requestedCity);
                controller.findItemValue(demandedAgence).c8(parameter.requestedAgency);
                controller.findItemValue(status).c8(parameter.status);
                result.add(date);
                result.add(currentAgence);
                result.add(demandedCity);
                result.add(demandedAgence);
                result.add(status);

                break;
            case 68:
                // sub must be an AccountInfo, and app is not read in this case.
                AccountInfo accountInfo1 = (AccountInfo) sub;
                d.c.z.s currentStatus = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(currentStatus).C6("Etat actuel : ");
                d.c.z.s newStatus = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(newStatus).C6("Nouvel Etat : ");
                // Only "0" counts as activated, and any other status is shown as deactivated. The
                // new state is always the opposite of the current one. A null status throws
                // NullPointerException.
                if (accountInfo1.status.equals("0")) {
                    controller.findItemValue(currentStatus).c8("Activé");
                    controller.findItemValue(newStatus).c8("Désactivé");
                } else {
                    controller.findItemValue(currentStatus).c8("Désactivé");
                    controller.findItemValue(newStatus).c8("Activé");
                }
                result.add(currentStatus);
                result.add(newStatus);
                break;
            case 73:
                // This case reads app, not sub, so app must be a VehicleTaxPayment.
                VehicleTaxPayment vehicleTaxPayment = (VehicleTaxPayment) app;
                d.c.z.s numCpt = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(numCpt).C6("N°Compte : ");
                // accountId must be at least 22 characters long. substring(6, 22) keeps the 16
                // characters at indices 6 to 21, so a 24-character id loses its first 6 and last 2
                // characters. A shorter id throws StringIndexOutOfBoundsException.
                controller.findItemValue(numCpt).c8(vehicleTaxPayment.accountId.substring(6, 22));
                result.add(numCpt);

                d.c.z.s mnt = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(mnt).C6("Montant à payer : ");
                controller.findItemValue(mnt).c8(vehicleTaxPayment.amount + " DHs");
                result.add(mnt);

                d.c.z.s mat = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(mat).C6("Matricule : ");
                controller.findItemValue(mat).c8(vehicleTaxPayment.registration);
                result.add(mat);

                d.c.z.s marque = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(marque).C6("Marque : ");
                controller.findItemValue(marque).c8(vehicleTaxPayment.brand);
                result.add(marque);

                d.c.z.s puiss = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(puiss).C6("Puissance Fiscale : ");
                controller.findItemValue(puiss).c8(vehicleTaxPayment.fiscalPower + " Chevaux");
                result.add(puiss);

                d.c.z.s carbt = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(carbt).C6("Carburant : ");
                controller.findItemValue(carbt).c8(vehicleTaxPayment.fuel);
                result.add(carbt);
                break;
            case 59:
                // Each row in this case reads from dataHash when app is null and from a
                // TransferHistoryItem otherwise. Every dataHash key used must be present.
                d.c.z.s account = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(account).C6("Compte : ");
                if (app == null) controller.findItemValue(account).c8(dataHash.get("ACCOUNT_NUMBER").toString());
                else controller.findItemValue(account).c8(((TransferHistoryItem) app).getAccountNumber());
                result.add(account);
                d.c.z.s type = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(type).C6("Type de transfert : ");
                if (app == null) controller.findItemValue(type).c8(dataHash.get("TRANSFER_TYPE").toString());
                else controller.findItemValue(type).c8(((TransferHistoryItem) app).getTransferType());
                result.add(type);
                d.c.z.s amount = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(amount).C6("Montant : ");
                // The amount and its currency are joined with one space, for example "1500" and
                // "EUR" give "1500 EUR".
                if (app == null) controller.findItemValue(amount).c8(dataHash.get("AMOUNT").toString() + " " + dataHash.get("AMOUNT_CURRENCY").toString());
                else controller.findItemValue(amount).c8(((TransferHistoryItem) app).getAmount() + " " + ((TransferHistoryItem) app).getAmountCurrency());
                result.add(amount);
                d.c.z.s transfertCurrency = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(transfertCurrency).C6("Devise de Transfert : ");
                if (app == null) controller.findItemValue(transfertCurrency).c8(dataHash.get("TRANSFER_CURRENCY").toString());
                else controller.findItemValue(transfertCurrency).c8(((TransferHistoryItem) app).getTransferCurrency());
                result.add(transfertCurrency);
                d.c.z.s studentName = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(studentName).C6("Nom de l'étudiant : ");
                if (app == null) controller.findItemValue(studentName).c8(dataHash.get("STUDENT_NAME").toString().trim());
                else controller.findItemValue(studentName).c8(((TransferHistoryItem) app).getStudentName());
                result.add(studentName);

                if (app == null) {
                    d.c.z.s reference = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(reference).C6("Commentaire : ");
                    controller.findItemValue(reference).c8(dataHash.get("COMMENT").toString().trim());
                }
                break;
            case 58:
                // This case splits between dataHash and a record the same way as case 59, but the
                // record is a TransferRecord. The amount here carries no currency suffix.
                d.c.z.s currency1 = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(currency1).C6("Devise : ");
                if (app == null) controller.findItemValue(currency1).c8(dataHash.get("CURRENCY").toString());
                else controller.findItemValue(currency1).c8(((TransferRecord) app).getCurrency());
                result.add(currency1);
                d.c.z.s montant1 = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(montant1).C6("Montant : ");
                if (app == null) controller.findItemValue(montant1).c8(dataHash.get("AMOUNT").toString());
                else controller.findItemValue(montant1).c8(((TransferRecord) app).getAmount());
                result.add(montant1);
                d.c.z.s date1 = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(date1).C6("Date de disponibilité : ");
                if (app == null) controller.findItemValue(date1).c8(dataHash.get("AVAILABILITY_DATE").toString());
                else controller.findItemValue(date1).c8(((TransferRecord) app).getAvailabilityDate());
                result.add(date1);
                d.c.z.s agence1 = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(agence1).C6("Agence : ");
                if (app == null) {
                    controller.findItemValue(agence1).c8(dataHash.get("AGENCY").toString().trim());
                    if (!dataHash.get("AGENCY").toString().equals("")) {
                        result.add(agence1);

                    }
                } else {
                    controller.findItemValue(agence1).c8(((TransferRecord) app).getAgency().trim());
                }

                if (app == null) {
                    d.c.z.s ville1 = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(ville1).C6("Ville : ");
                    controller.findItemValue(ville1).c8(dataHash.get("CITY").toString().trim());
                }

                if (app == null) {
                    d.c.z.s reference = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(reference).C6("Commentaire : ");
                    controller.findItemValue(reference).c8(dataHash.get("COMMENT").toString().trim());
                }

                break;
        }
        // An action code with no case returns an empty list.
        return result;
    }

    /**
     * Several codes share a title through fall-through, and unknown codes give an empty string.
     */
    public String titleFor(int action, MailScreen app) {
        switch (action) {
            case 76:
                return "Détail d'opération";
            case 75:
                return "Détail de change";
            case 57:
            case 58:
                return "Détails de la commande";
            case 59:
                return "Détails de la demande";
            case 72:
                return "CIH Express";
            case 73:
                return "Détails du Paiement";
            case 7:
                return "N°Référence";

            case 9:
                return "Titre";
            case 10:
                return "Virement";
            case 11:
                TransferHistoryPage transferHistoryPage = (TransferHistoryPage) app;
                // Only code 11 inspects app. serviceCode "300013" and "300014" pick their own
                // titles, and any other code gets "Historique Débit Carte". serviceCode must not
                // be null.
                return transferHistoryPage.serviceCode.equals("300013") ? "Historique Virement" : transferHistoryPage.serviceCode.equals("300014") ? "Historique Recharge" : "Historique Débit Carte";
            case 8:
            case 12:
            case 13:
            case 121:
                return "N°Compte";
            case 88:
                return "Changement Agence";
            case 22:
                return "Demande";
            case 5:
                return "N°Carte";
            case 19:
                return "Détails Chèque/Lcn ";
            case 15:
                return "Historique";


            case 64:
                return "Détail de l'image";
            default:
                return "";
        }
    }

    /**
     * Each case casts app to its own type, so app must match the action code. Unknown codes give
     * an empty string.
     */
    public String valueFor(int action, MailScreen app) {
        switch (action) {
            case 11:
                TransferHistoryPage transferHistoryPage = (TransferHistoryPage) app;
                return transferHistoryPage.label;
            case 7:
                LevyDetail levyDetail = (LevyDetail) app;
                return levyDetail.reference;
            case 8:
            case 121:
                AccountItem accountItem = (AccountItem) app;
                return accountItem.accountNumber;
            case 12:
                SavingsAccount savingsAccount = (SavingsAccount) app;
                return savingsAccount.accountNumber;
            case 13:
                AccountRecord accountRecord = (AccountRecord) app;
                return accountRecord.accountNumber;
            case 5:
                CardPage cardPage = (CardPage) app;
                return cardPage.cardNumber;
            case 9:
                SecurityHolding securityHolding = (SecurityHolding) app;
                return securityHolding.securityName;
            case 25:
                CardStatusChange cardStatusChange = (CardStatusChange) app;
                return cardStatusChange.number;
            case 26:
                ActivationRequest activationRequest = (ActivationRequest) app;
                // This takes the same slice as the vehicle tax account: indices 6 to 21, which is
                // 16 characters. accountId must be at least 22 characters long.
                return activationRequest.accountId.substring(6, 22);

            case 32:
                BillEntry billEntry = (BillEntry) app;
                return billEntry.label;
            case 15:
                // This code returns fixed text without reading app, so app may be null here.
                return "Payement Facture";

        }
        return "";
    }

    /**
     * app is cast to CheckDemand before any test, so it must be one whatever the action. type 11
     * gives ANNULER and VALIDER labels and calls fetchStatus. Any other type gives QUITTER and
     * SUPPRIMER and calls fetchStatusByUid.
     */
    public d.c.z.s buildConfirmPanel(final d.c.z.u host, int action, MailScreen app, final int type) {
        final CheckDemand checkDemand = (CheckDemand) app;
        d.c.z.m1.c_2 c = new d.c.z.m1.c_2();
        c.r(4);
        c.t(4);
        c.u(true);

        d.c.z.s panel = new d.c.z.s();
        panel.J7(c);
        String annuler = "ANNULER";
        String confirmer = "VALIDER";
        if (type != 11) {
            annuler = "QUITTER";
            confirmer = "SUPPRIMER";
        }
        // Only status "0" gets the confirm button. Any other status gets a single unlabeled close
        // button, and status must not be null.
        if (checkDemand.status.equals("0")) {
            d.c.z.h_2 cancel = new d.c.z.h_2(annuler);
            cancel.D6(3);
            cancel.x5("dg_BtnCancelIcon");
            cancel.i(this.imageLoader.n("ico_close_popup_NW.png"));
            cancel.F6(4);
            cancel.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 actionEvent) {
                    host.s8();
                }
            });
            panel.c6(cancel);


            d.c.z.h_2 ok = new d.c.z.h_2(confirmer);
            ok.x5("dg_BtnYestIconTR");
            ok.D6(3);
            ok.i(this.imageLoader.n("ico_check_popup_NW.png"));
            ok.F6(4);

            ok.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 actionEvent) {
                    host.s8();
                    AppState.setLoadingState(1);

                    if (type == 11) {

                        // The request runs on a fresh CheckDemand with the selected demand passed
                        // in. Escaped accents in the reply are undone before it is shown, and both
                        // branches then go to page 13.
                        String response = new CheckDemand().fetchStatus(checkDemand);
                        AppState.getInstance().showResponse(AppState.getInstance().controller, FormatUtils.unescapeUnicodeAccents(response), null);
                        showPage(13);

                    } else {


                        String demandUid = new CheckDemand().fetchStatusByUid(checkDemand);
                        AppState.getInstance().showResponse(AppState.getInstance().controller, FormatUtils.unescapeUnicodeAccents(demandUid), null);
                        showPage(13);


                    }
                }

            });
            panel.c6(ok);
        } else {
            d.c.z.h_2 cancel = new d.c.z.h_2("");
            cancel.x5("dg_BtnCancelIcon");
            cancel.i(this.imageLoader.n("ico_close_popup_NW.png"));
            cancel.F6(4);
            cancel.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 actionEvent) {
                    host.s8();
                }
            });
            panel.c6(cancel);
        }
        return panel;
    }

    /**
     * The two validate panels differ only in calling validate or validateAlternate; app must be a
     * PaymentOperation.
     */
    public d.c.z.s buildValidatePanel(final d.c.z.u host, int action, final MailScreen app, final int key, final String refDoss) {
        d.c.z.m1.c_2 c = new d.c.z.m1.c_2();
        c.r(4);
        c.t(4);
        c.u(true);

        d.c.z.s panel = new d.c.z.s();
        panel.J7(c);

        d.c.z.h_2 cancel = new d.c.z.h_2("ANNULER");
        cancel.D6(3);
        cancel.x5("dg_BtnCancelIcon");
        cancel.i(this.imageLoader.n("ico_close_popup_NW.png"));
        cancel.F6(4);
        cancel.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 actionEvent) {
                host.s8();
            }
        });
        panel.c6(cancel);

        d.c.z.h_2 ok = new d.c.z.h_2("VALIDER");
        ok.x5("dg_BtnYestIconTR");
        ok.D6(3);
        ok.i(this.imageLoader.n("ico_check_popup_NW.png"));
        ok.F6(4);
        ok.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 actionEvent) {
                host.s8();
                PaymentOperation req = new PaymentOperation();
                req.validate((PaymentOperation) app, refDoss);
                // Origin 0 clears the pending lists before page 25. Origin 3 goes to page 41 and
                // clears nothing. Any other origin calls showPage(33) first and clears the other
                // lists afterwards.
                if (AppState.getOrigin() == 0) {
                    AppState.pendingItems.clear();
                    AppState.pendingDetails.clear();
                    showPage(25);
                } else if (AppState.getOrigin() == 3) {

                    showPage(41);

                } else {
                    showPage(33);
                    AppState.otherItems.clear();
                    AppState.otherDetails.clear();
                }
            }
        });
        panel.c6(ok);
        return panel;
    }

    public d.c.z.s buildSecondValidatePanel(final d.c.z.u host, int action, final MailScreen app, final int key, final String refDoss) {
        d.c.z.m1.c_2 c = new d.c.z.m1.c_2();
        c.r(4);
        c.t(4);
        c.u(true);

        d.c.z.s panel = new d.c.z.s();
        panel.J7(c);

        d.c.z.h_2 cancel = new d.c.z.h_2("ANNULER");
        cancel.D6(3);
        cancel.x5("dg_BtnCancelIcon");
        cancel.i(this.imageLoader.n("ico_close_popup_NW.png"));
        cancel.F6(4);
        cancel.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 actionEvent) {
                host.s8();
            }
        });
        panel.c6(cancel);

        d.c.z.h_2 ok = new d.c.z.h_2("VALIDER");
        ok.x5("dg_BtnYestIconTR");
        ok.D6(3);
        ok.i(this.imageLoader.n("ico_check_popup_NW.png"));
        ok.F6(4);
        ok.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 actionEvent) {
                host.s8();
                PaymentOperation req = new PaymentOperation();
                req.validateAlternate((PaymentOperation) app, refDoss);
                // This uses the same origin routing as buildValidatePanel. Origin 0 clears the
                // pending lists and then shows page 25, and origin 3 shows page 41. Any other
                // origin shows page 33 and then clears the other lists.
                if (AppState.getOrigin() == 0) {
                    AppState.pendingItems.clear();
                    AppState.pendingDetails.clear();
                    showPage(25);
                } else if (AppState.getOrigin() == 3) {

                    showPage(41);

                } else {
                    showPage(33);
                    AppState.otherItems.clear();
                    AppState.otherDetails.clear();
                }
            }
        });
        panel.c6(ok);
        return panel;
    }

    public d.c.z.s buildPrintPanel(final d.c.z.u host, int action, final MailScreen app, int key) {
        // The lookup runs on this fresh BillEntry, and the reference number comes from app, which
        // must be a BillEntry.
        final BillEntry billEntry = new BillEntry();
        d.c.z.m1.c_2 c = new d.c.z.m1.c_2();
        c.r(4);
        c.t(4);
        c.u(true);

        d.c.z.s panel = new d.c.z.s();
        panel.J7(c);

        d.c.z.h_2 cancel = new d.c.z.h_2("ANNULER");
        cancel.D6(3);
        cancel.x5("dg_BtnCancelIcon");
        cancel.i(this.imageLoader.n("ico_close_popup_NW.png"));
        cancel.F6(4);
        cancel.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 actionEvent) {
                host.s8();
            }
        });
        panel.c6(cancel);

        d.c.z.h_2 ok = new d.c.z.h_2("VALIDER");
        ok.x5("dg_BtnYestIconTR");
        ok.D6(3);
        ok.i(this.imageLoader.n("ico_check_popup_NW.png"));
        ok.F6(4);
        ok.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 actionEvent) {
                host.s8();
                BillEntry res = (BillEntry) app;
                String resolved = billEntry.lookupAlias(res.referenceNumber);
                AppState.getInstance().showResponse(AppState.getInstance().controller, FormatUtils.unescapeUnicodeAccents(resolved), null);
                // This goes through AppState's showPage rather than the showPage the other panels
                // call.
                AppState.getInstance().showPage(29);
            }
        });
        panel.c6(ok);

        return panel;
    }

}
