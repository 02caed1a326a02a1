package app.details.view;

import app.banking.items.AccountOperation;
import app.banking.items.AccountOperation2;
import app.banking.items.AccountOperation4;
import app.banking.items.ActivationRequest;
import app.banking.items.AgencyContact;
import app.banking.items.BillEntry;
import app.banking.items.BillItem;
import app.banking.items.BillerPayment;
import app.banking.items.CardBalanceInfo;
import app.banking.items.CardOperation;
import app.banking.items.CardStatusChange;
import app.banking.items.CheckDemand;
import app.banking.items.CheckDemand2;
import app.banking.items.ChequeImageItem;
import app.banking.items.LevyDetail;
import app.banking.items.MailScreen;
import app.details.items.OverdraftAuthorization;
import app.banking.items.PaymentOperation;
import app.banking.items.SecurityHolding;
import app.banking.items.StandingOrder;
import app.banking.items.TransferHistoric;
import app.banking.items.TransferHistoryPage;
import app.banking.items.TransferOrder;
import app.banking.items.TransferRequest;
import app.banking.items.VehicleTaxPayment;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import com.b3g.tools.StringHelper;
import java.util.ArrayList;
import app.login.LoginController;

/**
 * Base for screens that build the detail popup rows for a selected list item, choosing the rows by
 * menu index.
 */
public abstract class ActionScreen {
    public d.c.z.o bottomBar;

    /**
     * Builds the detail rows for one popup, chosen by menuIndex. items is cast to a different type
     * in each case, so the caller must pass the type that matches the index, or the cast throws
     * ClassCastException. An index with no case returns an empty list. Cases 8, 9, 12 and 13 also
     * set the popup title on selectedViewContainer as a side effect. navBar is read only by case
     * 15.
     */
    public ArrayList<d.c.z.s> buildPopupItems(int menuIndex, MailScreen items, LoginController loginController,
                                              d.c.z.t1.e_2 imageLoader, d.c.z.s selectedViewContainer, MailScreen navBar) {
        ArrayList<d.c.z.s> popupItems = new ArrayList<>();
        Object shared = FormatUtils.sharedState;

        switch (menuIndex) {
            case 5: {
                CardOperation cardOperation = (CardOperation) items;
                d.c.z.s amount = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(amount).C6("Montant Opération : ");
                // The amount and the currency are joined with one space.
                loginController.findDetailValue(amount).c8(cardOperation.amount + " " + cardOperation.currency);
                popupItems.add(amount);
                d.c.z.s date = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(date).C6("Date Opération : ");
                // substring(0, 10) keeps the first ten characters of the date. There is no length
                // check here, so the date must have at least ten characters.
                loginController.findDetailValue(date).c8(cardOperation.date.substring(0, 10));
                popupItems.add(date);
                d.c.z.s place = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(place).C6("Lieu opération : ");
                loginController.findDetailValue(place).c8(cardOperation.place);
                popupItems.add(place);
                d.c.z.s nature = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(nature).C6("Nature opération : ");
                loginController.findDetailValue(nature).c8(cardOperation.nature);
                popupItems.add(nature);
                break;
            }
            case 19: {
                ChequeImageItem remittance = (ChequeImageItem) items;
                d.c.z.s cpte = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cpte).C6("N° Compte : ");
                loginController.findDetailValue(cpte).c8(remittance.accountNumber);
                popupItems.add(cpte);
                d.c.z.s rem = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(rem).C6("N° Remise : ");
                loginController.findDetailValue(rem).c8(remittance.remittanceNumber);
                popupItems.add(rem);
                d.c.z.s date = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(date).C6("Date Opération : ");
                loginController.findDetailValue(date).c8(remittance.operationDate);
                popupItems.add(date);
                d.c.z.s m = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(m).C6("Montant : ");
                loginController.findDetailValue(m).c8(remittance.amount);
                popupItems.add(m);
                d.c.z.s cheq = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cheq).C6("N° Chèque : ");
                loginController.findDetailValue(cheq).c8(remittance.chequeNumber);
                popupItems.add(cheq);
                // The drawer, bank and beneficiary rows are optional. Each one is added only when
                // its field is non-null, and its value is trimmed before display.
                if (remittance.drawerName != null) {
                    d.c.z.s drawer = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(drawer).C6("Nom du Tiré : ");
                    loginController.findDetailValue(drawer).c8(remittance.drawerName.trim());
                    popupItems.add(drawer);
                }
                if (remittance.bank != null) {
                    d.c.z.s bank = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(bank).C6("Banque : ");
                    loginController.findDetailValue(bank).c8(remittance.bank.trim());
                    popupItems.add(bank);
                }
                if (remittance.beneficiary != null) {
                    d.c.z.s bn = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(bn).C6("Bénéficiaire : ");
                    loginController.findDetailValue(bn).c8(remittance.beneficiary.trim());
                    popupItems.add(bn);
                }
                d.c.z.s st = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(st).C6("Sort : ");
                // The status value is written by the remittance itself through showStatus, not set
                // directly like the other rows.
                remittance.showStatus(loginController.findDetailValue(st), remittance.status);
                popupItems.add(st);
                break;
            }
            case 22: {
                CheckDemand checkDemand = (CheckDemand) items;
                d.c.z.s rdm = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(rdm).C6("N°: ");
                loginController.findDetailValue(rdm).c8(checkDemand.number);
                popupItems.add(rdm);

                d.c.z.s fh = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(fh).C6("Nombre de Feuilles : ");
                loginController.findDetailValue(fh).c8(checkDemand.sheetCount);
                popupItems.add(fh);

                d.c.z.s q = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(q).C6("Quantité : ");
                loginController.findDetailValue(q).c8(checkDemand.quantity);
                popupItems.add(q);

                // The date row is added only when a date is present. The other three rows always
                // appear.
                if (checkDemand.date != null) {
                    d.c.z.s d = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(d).C6("Date : ");
                    loginController.findDetailValue(d).c8(checkDemand.date);
                    popupItems.add(d);
                }
                break;
            }
            case 32: {
                BillEntry billDetail = (BillEntry) items;

                d.c.z.s drm = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(drm).C6("Créancier : ");
                loginController.findDetailValue(drm).c8(billDetail.creditor.name);
                popupItems.add(drm);
                d.c.z.s mkt = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(mkt).C6("Créance : ");
                loginController.findDetailValue(mkt).c8(billDetail.claim.label);
                popupItems.add(mkt);
                d.c.z.s av = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(av).C6("Libellé : ");
                loginController.findDetailValue(av).c8(billDetail.label);
                popupItems.add(av);
                // The identifier row is left out only when the identifier equals "". A null
                // identifier still gets a row, because "".equals(null) is false.
                if (!"".equals(billDetail.identifier)) {
                    d.c.z.s sav = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(sav).C6("Identifiant : ");
                    loginController.findDetailValue(sav).c8(billDetail.identifier);
                    popupItems.add(sav);
                }
                break;
            }
            case 85: {
                TransferOrder transferOrder = (TransferOrder) items;
                // These transfer cases use the "PopupItem" layout, with a subtitle and
                // findItemValue. Most other cases use "PopupItem2" with findDetailValue.
                d.c.z.s bdm = loginController.createContainer(imageLoader, "PopupItem");
                loginController.findItemTitle(bdm).C6("Compte à Débiter : ");
                // A 24-character debit account shows only characters 6 to 21, which is 16
                // characters: the first six and the last two are dropped. Any other length is
                // shown as it is.
                if (transferOrder.debitAccount.length() == 24) {
                    loginController.findItemValue(bdm).c8(transferOrder.debitAccount.substring(6, 22));
                } else {
                    loginController.findItemValue(bdm).c8(transferOrder.debitAccount);
                }
                popupItems.add(bdm);

                d.c.z.s bn = loginController.createContainer(imageLoader, "PopupItem");
                loginController.findItemTitle(bn).C6("Bénéficiaire ");
                loginController.findItemSubtitle(bn).C6("(" + transferOrder.beneficiaryLabel + ") : ");
                if (transferOrder.operationType.equals("TOPUP")) {
                    loginController.findItemValue(bn).c8(transferOrder.beneficiaryName);
                } else {
                    loginController.findItemValue(bn).c8(transferOrder.beneficiaryName);
                }
                popupItems.add(bn);

                d.c.z.s m = loginController.createContainer(imageLoader, "PopupItem");
                loginController.findItemTitle(m).C6("Montant (MAD) : ");
                loginController.findItemValue(m).c8(transferOrder.amount);
                popupItems.add(m);
                d.c.z.s vo = loginController.createContainer(imageLoader, "PopupItem");
                loginController.findItemTitle(vo).C6("Motif : ");
                loginController.findItemValue(vo).c8(StringHelper.toUpperAscii(transferOrder.reason));
                popupItems.add(vo);

                // A fee row is added only when getFeeLabel returns a non-empty message. Its title
                // is set to an empty string, so only the message is visible.
                String feeMessage = getFeeLabel(transferOrder.operationType, transferOrder.beneficiaryId);
                if (!feeMessage.equals("")) {
                    d.c.z.s sav = loginController.createContainer(imageLoader, "PopupItem");
                    loginController.findItemTitle(sav).C6("");
                    loginController.findItemValue(sav).c8(feeMessage);
                    popupItems.add(sav);
                }
                break;
            }
            case 88: {
                TransferRequest transferRequest = (TransferRequest) items;
                // All five rows are created and titled first, and their values are filled
                // afterwards. The order of the add calls below decides the display order.
                d.c.z.s dd = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(dd).C6("Date de la demande : ");
                d.c.z.s aa = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(aa).C6("Agence actuelle : ");
                d.c.z.s vd = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(vd).C6("Ville demandée : ");
                d.c.z.s ad = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(ad).C6("Agence demandée : ");
                d.c.z.s st = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(st).C6("Statut : ");
                loginController.findDetailValue(dd).c8(transferRequest.requestDate);
                loginController.findDetailValue(aa).c8(transferRequest.currentAgency);
                loginController.findDetailValue(vd).c8(transferRequest.requestedCity);
                loginController.findDetailValue(ad).c8(transferRequest.requestedAgency);
                loginController.findDetailValue(st).c8(transferRequest.status);
                popupItems.add(dd);
                popupItems.add(aa);
                popupItems.add(vd);
                popupItems.add(ad);
                popupItems.add(st);
                break;
            }
            case 10:
            case 90: {
                TransferOrder transferOrder = (TransferOrder) items;
                d.c.z.s bdm = loginController.createContainer(imageLoader, "PopupItem");
                loginController.findItemTitle(bdm).C6("Compte à Débiter : ");
                // Same rule as case 85. Only a 24-character account is cut to its middle 16
                // characters, from index 6 up to but not including 22.
                if (transferOrder.debitAccount.length() == 24) {
                    loginController.findItemValue(bdm).c8(transferOrder.debitAccount.substring(6, 22));
                } else {
                    loginController.findItemValue(bdm).c8(transferOrder.debitAccount);
                }
                popupItems.add(bdm);

                d.c.z.s bn = loginController.createContainer(imageLoader, "PopupItem");
                loginController.findItemTitle(bn).C6("Bénéficiaire ");
                loginController.findItemSubtitle(bn).C6("(" + transferOrder.beneficiaryLabel + ") : ");
                // TOPUP beneficiaries are shown through maskCardNumber. All other types are shown
                // through formatGroups.
                if (transferOrder.operationType.equals("TOPUP")) {
                    loginController.findItemValue(bn).c8(StringHelper.maskCardNumber(transferOrder.beneficiaryId));
                } else {
                    loginController.findItemValue(bn).c8(StringHelper.formatGroups(transferOrder.beneficiaryId));
                }
                popupItems.add(bn);

                d.c.z.s m = loginController.createContainer(imageLoader, "PopupItem");
                loginController.findItemTitle(m).C6("Montant (MAD) : ");
                loginController.findItemValue(m).c8(transferOrder.amount);
                popupItems.add(m);
                d.c.z.s vo = loginController.createContainer(imageLoader, "PopupItem");
                loginController.findItemTitle(vo).C6("Motif : ");
                loginController.findItemValue(vo).c8(StringHelper.toUpperAscii(transferOrder.reason));
                popupItems.add(vo);

                // Same fee rule as case 85: the row appears only for a non-empty fee message.
                String feeMessage = getFeeLabel(transferOrder.operationType, transferOrder.beneficiaryId);
                if (!feeMessage.equals("")) {
                    d.c.z.s sav = loginController.createContainer(imageLoader, "PopupItem");
                    loginController.findItemTitle(sav).C6("");
                    loginController.findItemValue(sav).c8(feeMessage);
                    popupItems.add(sav);
                }
                break;
            }
            case 121: {
                OverdraftAuthorization authorization = (OverdraftAuthorization) items;
                d.c.z.s ma = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(ma).C6("Montant Autorisation : ");
                loginController.findDetailValue(ma).c8(authorization.amount);
                popupItems.add(ma);
                d.c.z.s de = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(de).C6("Date d'effet : ");
                // Dates longer than ten characters are cut to their first ten. Shorter or
                // equal-length dates are shown unchanged, so the substring call cannot go out of
                // range.
                if (authorization.effectiveDate.length() > 10) {
                    loginController.findDetailValue(de).c8(authorization.effectiveDate.substring(0, 10));
                } else {
                    loginController.findDetailValue(de).c8(authorization.effectiveDate);
                }
                popupItems.add(de);
                d.c.z.s dech = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(dech).C6("Date d'échéance : ");
                if (authorization.dueDate.length() > 10) {
                    loginController.findDetailValue(dech).c8(authorization.dueDate.substring(0, 10));
                } else {
                    loginController.findDetailValue(dech).c8(authorization.dueDate);
                }
                popupItems.add(dech);
                break;
            }
            case 75: {
                AccountOperation2 billDetailPopup = (AccountOperation2) items;
                popupItems.add(createPopupItem("Agence Acme : ", billDetailPopup.agency, imageLoader, loginController));
                popupItems.add(createPopupItem("Date de change : ", billDetailPopup.exchangeDate, imageLoader, loginController));
                // " MAD" is appended to the amount here. The other values are passed to
                // createPopupItem unchanged.
                popupItems.add(createPopupItem("Montant en MAD : ", billDetailPopup.amountMad + " MAD", imageLoader, loginController));
                popupItems.add(createPopupItem("Devise : ", billDetailPopup.currency, imageLoader, loginController));
                popupItems.add(createPopupItem("Cours : ", billDetailPopup.rate, imageLoader, loginController));
                popupItems.add(createPopupItem("Montant en devise : ", billDetailPopup.foreignAmount, imageLoader, loginController));
                break;
            }
            case 76: {
                CardBalanceInfo.CurrencyOperation billDetailPopup = (CardBalanceInfo.CurrencyOperation) items;
                popupItems.add(createPopupItem("Lieu de l'opération : ", billDetailPopup.place, imageLoader, loginController));
                popupItems.add(createPopupItem("Date de l'opération : ", billDetailPopup.date, imageLoader, loginController));
                popupItems.add(createPopupItem("Montant en devise : ", billDetailPopup.foreignAmount, imageLoader, loginController));
                popupItems.add(createPopupItem("Cours : ", billDetailPopup.rate, imageLoader, loginController));
                popupItems.add(createPopupItem("Montant en MAD : ", billDetailPopup.amountMad + " MAD", imageLoader, loginController));
                break;
            }
            case 7: {
                LevyDetail billDetailPopup = (LevyDetail) items;
                d.c.z.s lp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(lp).C6("Montant Prélèvement : ");
                loginController.findDetailValue(lp).c8(billDetailPopup.amount);
                popupItems.add(lp);
                d.c.z.s dp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(dp).C6("Date Prélèvement : ");
                // Same length guard as case 121: the date is only cut when it is longer than ten
                // characters.
                if (billDetailPopup.date.length() > 10) {
                    loginController.findDetailValue(dp).c8(billDetailPopup.date.substring(0, 10));
                } else {
                    loginController.findDetailValue(dp).c8(billDetailPopup.date);
                }
                popupItems.add(dp);
                // The Motif row appears only for the "Impayé" status, and it shows that status
                // text itself.
                if (billDetailPopup.status.equals("Impayé")) {
                    d.c.z.s mtf = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(mtf).C6("Motif : ");
                    loginController.findDetailValue(mtf).c8(billDetailPopup.status);
                    popupItems.add(mtf);
                }
                break;
            }
            case 8: {
                AccountOperation billDetailPopup = (AccountOperation) items;
                d.c.z.s lp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(lp).C6("Montant Opération : ");
                loginController.findDetailValue(lp).c8(billDetailPopup.amount);
                popupItems.add(lp);
                d.c.z.s dp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(dp).C6("Date Opération : ");
                // The date is cut to its first ten characters with no length check, unlike cases 7
                // and 121. A shorter date throws here.
                loginController.findDetailValue(dp).c8(billDetailPopup.date.substring(0, 10));
                popupItems.add(dp);
                d.c.z.s nt = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(nt).C6("Date Valeur : ");
                loginController.findDetailValue(nt).c8(billDetailPopup.date.substring(0, 10));
                popupItems.add(nt);
                d.c.z.s cp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cp).C6("Libellé : ");
                loginController.findDetailValue(cp).c8(billDetailPopup.label);
                popupItems.add(cp);
                // Besides the rows, this case titles the popup with the label of the currently
                // selected account.
                loginController.findPopupTitle(selectedViewContainer).C6(AppController.notifier.getSelectedAccount().label);
                break;
            }
            case 9: {
                SecurityHolding holding = (SecurityHolding) items;

                d.c.z.s dsy = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(dsy).C6("Quantité : ");
                loginController.findDetailValue(dsy).c8(holding.quantity);
                popupItems.add(dsy);

                d.c.z.s coursach = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(coursach).C6("CMP : ");
                loginController.findDetailValue(coursach).c8(holding.averageCost);
                popupItems.add(coursach);

                d.c.z.s restim = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(restim).C6("Prix de revient : ");
                loginController.findDetailValue(restim).c8(holding.costPrice);
                popupItems.add(restim);

                // The title label is replaced by a row holding "Cours" and the currency
                d.c.z.s c = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(c).j1().p7(loginController.findItemTitle(c));
                d.c.z.j0 xL = new d.c.z.j0("Cours ");
                d.c.z.j0 dd = new d.c.z.j0();

                // In right-to-left layout the separator goes before the currency, so it reads
                // correctly when the row is mirrored. Otherwise the currency comes first, followed
                // by " : ".
                if (AppController.rtl) {
                    dd.C6(" : " + holding.currency);
                } else {
                    dd.C6(holding.currency + " : ");
                }

                // Both labels take the item-title style, so the composite title row looks like the
                // plain titles in the other rows.
                xL.x5("dg_lblPopupDetailItemTitle");
                dd.x5("dg_lblPopupDetailItemTitle");

                d.c.z.m1.c_2 gx = new d.c.z.m1.c_2(1, 4);

                d.c.z.s xPanel = new d.c.z.s(gx);

                xPanel.c6(xL);
                xPanel.c6(dd);
                // The two-label panel is placed at "West" in the row container, where the single
                // title label was removed from just before.
                c.Y5("West", xPanel);
                loginController.findDetailValue(c).c8(holding.price);
                popupItems.add(c);

                d.c.z.s amount = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(amount).C6("Valorisation : ");
                loginController.findDetailValue(amount).c8(holding.valuation);
                popupItems.add(amount);

                d.c.z.s impact = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(impact).C6("+/- Value Latente : ");
                loginController.findDetailValue(impact).c8(holding.unrealizedGain);
                popupItems.add(impact);

                // The popup is titled with the holding name rather than with an account.
                loginController.findPopupTitle(selectedViewContainer).C6(holding.name);
                break;
            }
            case 11: {
                TransferHistoryPage transferDetailPopup = (TransferHistoryPage) items;
                d.c.z.s cim = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cim).C6("N°Compte : ");
                loginController.findDetailValue(cim).c8(transferDetailPopup.accountNumber);
                popupItems.add(cim);
                d.c.z.s bn = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(bn).C6("Bénéficiaire : ");
                loginController.findDetailValue(bn).c8(transferDetailPopup.beneficiary);
                popupItems.add(bn);

                // Only transfer types "300013" and "300014" add a destination row, labelled RIB
                // and card number respectively. Other types show no destination.
                if (transferDetailPopup.transferType.equals("300013")) {
                    d.c.z.s rib = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(rib).C6("RIB : ");
                    loginController.findDetailValue(rib).c8(transferDetailPopup.destination);
                    popupItems.add(rib);
                } else if (transferDetailPopup.transferType.equals("300014")) {
                    d.c.z.s nc = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(nc).C6("N°Carte : ");
                    loginController.findDetailValue(nc).c8(transferDetailPopup.destination);
                    popupItems.add(nc);
                }
                // The Motif row is skipped for an empty reason. The reason must be non-null,
                // because length() is called on it.
                if (transferDetailPopup.reason.length() > 0) {
                    d.c.z.s motif = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(motif).C6("Motif : ");
                    loginController.findDetailValue(motif).c8(transferDetailPopup.reason);
                    popupItems.add(motif);
                }
                d.c.z.s m = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(m).C6("Montant : ");
                loginController.findDetailValue(m).c8(transferDetailPopup.amount);
                popupItems.add(m);
                d.c.z.s cmd = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cmd).C6("Commission : ");
                loginController.findDetailValue(cmd).c8(transferDetailPopup.commission);
                popupItems.add(cmd);
                d.c.z.s d = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(d).C6("Date : ");
                loginController.findDetailValue(d).c8(transferDetailPopup.date);
                popupItems.add(d);
                break;
            }
            case 12: {
                AccountOperation billDetailPopup = (AccountOperation) items;
                d.c.z.s lp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(lp).C6("Montant Opération : ");
                loginController.findDetailValue(lp).c8(billDetailPopup.amount);
                popupItems.add(lp);
                d.c.z.s dp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(dp).C6("Date Opération : ");
                loginController.findDetailValue(dp).c8(billDetailPopup.date);
                popupItems.add(dp);
                d.c.z.s nt = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(nt).C6("Date Valeur : ");
                loginController.findDetailValue(nt).c8(billDetailPopup.date);
                popupItems.add(nt);
                d.c.z.s cp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cp).C6("Libellé : ");
                loginController.findDetailValue(cp).c8(billDetailPopup.label);
                popupItems.add(cp);
                // The popup title comes from the first account in the session, cast to MailScreen.
                // The session therefore needs at least one account.
                loginController.findPopupTitle(selectedViewContainer).C6(((MailScreen) AppController.notifier.getSession().getAccounts().get(0)).title);
                break;
            }
            case 13: {
                AccountOperation billDetailPopup = (AccountOperation) items;
                d.c.z.s lp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(lp).C6("Montant Opération : ");
                loginController.findDetailValue(lp).c8(billDetailPopup.amount);
                popupItems.add(lp);
                d.c.z.s dp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(dp).C6("Date Opération : ");
                loginController.findDetailValue(dp).c8(billDetailPopup.date);
                popupItems.add(dp);
                d.c.z.s nt = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(nt).C6("Date Valeur : ");
                loginController.findDetailValue(nt).c8(billDetailPopup.date);
                popupItems.add(nt);
                d.c.z.s cp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cp).C6("Libellé : ");
                loginController.findDetailValue(cp).c8(billDetailPopup.label);
                popupItems.add(cp);
                // With more than one account in the session the title is taken from the second
                // account. Otherwise it falls back to the first one, so at least one account must
                // exist.
                if (AppController.notifier.getSession().getAccounts().size() > 1) {
                    loginController.findPopupTitle(selectedViewContainer).C6(((MailScreen) AppController.notifier.getSession().getAccounts().get(1)).title);
                    break;
                }
                loginController.findPopupTitle(selectedViewContainer).C6(((MailScreen) AppController.notifier.getSession().getAccounts().get(0)).title);
                break;
            }
            case 14: {
                PaymentOperation paymentOperation = (PaymentOperation) items;
                d.c.z.s numCompte = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(numCompte).C6("N°Compte : ");
                loginController.findDetailValue(numCompte).c8(paymentOperation.accountNumber);
                popupItems.add(numCompte);
                // The line-number row is shown only when the notifier has a line number. It is not
                // read from the payment itself.
                if (AppController.notifier.getLineNumber() != null) {
                    d.c.z.s line = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(line).C6("N° de la ligne : ");
                    loginController.findDetailValue(line).c8(AppController.notifier.getLineNumber());
                    popupItems.add(line);
                }
                d.c.z.s montant = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(montant).C6("Montant à payer : ");
                // Problems while building the favourite row, such as a selection item that is not
                // a BillEntry, are caught and shown through showPopUpMessage. The amount row below
                // is then still filled and added.
                try {
                    // The favourite row requires a current selection with a non-null item, payment
                    // mode 1 and favourite mode 1. If any of these fails, no favourite row is
                    // added.
                    if (getCurrentSelection() != null && getCurrentSelection().item != null
                            && AppController.notifier.getPaymentMode() == 1) {
                        BillEntry favorite = (BillEntry) getCurrentSelection().item;
                        d.c.z.j0 favoriteLabel = new d.c.z.j0();
                        if (AppController.notifier.getFavoriteMode() == 1) {
                            // A non-empty identifier is added in parentheses after the label. For
                            // example, label "Eau" with identifier "123" gives "Eau (123)".
                            if (!"".equals(favorite.identifier)) {
                                favoriteLabel.C6(favorite.label + " (" + favorite.identifier + ")");
                            } else {
                                favoriteLabel.C6(favorite.label);
                            }
                            favoriteLabel.x5("ac_lblitemDetailBlue");
                            favoriteLabel.F6(4);
                            favoriteLabel.D6(3);
                            d.c.z.s fav = loginController.createContainer(imageLoader, "PopupItem2");
                            loginController.findItemTitle(fav).C6("Favori : ");
                            loginController.findDetailValue(fav).c8(favoriteLabel.d6());
                            popupItems.add(fav);
                        }
                    }
                } catch (Exception e) {
                    showPopUpMessage(loginController, e.getMessage(), null);
                }
                // The amount is parsed to a double, turned back into text and given a trailing "0"
                // before spacing is applied. For example, "150.5" becomes "150.50", and a whole
                // amount parsed as 150.0 becomes "150.00".
                String xt = "" + FormatUtils.parseDoubleSafe(paymentOperation.amount).doubleValue();
                String val = FormatUtils.formatAmountWithSpaces(xt + "0");
                loginController.findDetailValue(montant).c8(val + " DH");
                popupItems.add(montant);
                break;
            }
            case 15: {
                BillerPayment billerPayment = (BillerPayment) items;
                // billerInfo is split on ";". The creditor and claim rows are added only when
                // there are at least two parts, taken from the first and second part. Any further
                // parts are ignored.
                String[] test = FormatUtils.splitByDelimiter(billerPayment.billerInfo, ";");

                if (test.length > 1) {
                    d.c.z.s ml = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(ml).C6("Créancier : ");
                    loginController.findDetailValue(ml).c8(test[0]);
                    popupItems.add(ml);
                    d.c.z.s q = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(q).C6("Créance : ");
                    loginController.findDetailValue(q).c8(test[1]);
                    popupItems.add(q);
                }

                d.c.z.s com = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(com).C6("N°Compte : ");
                loginController.findDetailValue(com).c8(billerPayment.accountNumber);
                popupItems.add(com);

                d.c.z.s m = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(m).C6("Montant : ");
                loginController.findDetailValue(m).c8(billerPayment.amount);
                popupItems.add(m);

                d.c.z.s date = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(date).C6("Date : ");
                loginController.findDetailValue(date).c8(billerPayment.date);
                popupItems.add(date);

                // In this case navBar must be a BillItem, because the invoice number is read from
                // it.
                BillItem billItem = (BillItem) navBar;

                d.c.z.s numFact = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(numFact).C6("N°Facture : ");
                loginController.findDetailValue(numFact).c8(billItem.invoiceNumber);
                popupItems.add(numFact);
                d.c.z.s refPaie = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(refPaie).C6("Référence de paiement  : ");
                loginController.findDetailValue(refPaie).c8(billerPayment.paymentReference);
                popupItems.add(refPaie);
                break;
            }
            case 16: {
                PaymentOperation paymentOperation = (PaymentOperation) items;
                d.c.z.s crancier = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(crancier).C6("Créancier : ");
                loginController.findDetailValue(crancier).c8(paymentOperation.creditor);
                popupItems.add(crancier);
                d.c.z.s creance = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(creance).C6("Créance : ");
                loginController.findDetailValue(creance).c8(paymentOperation.claim);
                popupItems.add(creance);
                d.c.z.s numCompte = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(numCompte).C6("N°Compte : ");

                // An account number longer than 23 characters shows only characters 6 to 20, which
                // is 15 characters. Shorter numbers are shown whole.
                if (paymentOperation.accountNumber.length() > 23) {
                    loginController.findDetailValue(numCompte).c8(paymentOperation.accountNumber.substring(6, 21));
                } else {
                    loginController.findDetailValue(numCompte).c8(paymentOperation.accountNumber);
                }

                popupItems.add(numCompte);
                d.c.z.s montant = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(montant).C6("Montant à payer : ");
                // Same formatting as case 14: the parsed amount is printed as a double and "0" is
                // appended, so 75.5 is shown as "75.50" followed by " DH".
                String xt = "" + FormatUtils.parseDoubleSafe(paymentOperation.amount).doubleValue();
                String val = FormatUtils.formatAmountWithSpaces(xt + "0");
                loginController.findDetailValue(montant).c8(val + " DH");
                popupItems.add(montant);
                d.c.z.s regl = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(regl).C6("N°Réglement : ");
                loginController.findDetailValue(regl).c8(paymentOperation.settlementNumber);
                popupItems.add(regl);
                d.c.z.s mtc = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(mtc).C6("Référence MTC : ");
                loginController.findDetailValue(mtc).c8(paymentOperation.mtcReference);
                popupItems.add(mtc);
                d.c.z.s nb = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(nb).C6("N.B : ");
                loginController.findDetailValue(nb).c8("Pour toute réclamation Appelez le " + paymentOperation.phoneNumber
                        + " en indiquant la référence de paiement.");
                popupItems.add(nb);
                break;
            }
            case 24: {
                CheckDemand2 checkDemand2 = (CheckDemand2) items;
                d.c.z.s rdm2 = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(rdm2).C6("N°: ");
                loginController.findDetailValue(rdm2).c8(checkDemand2.number);
                popupItems.add(rdm2);

                d.c.z.s fh2 = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(fh2).C6("Nombre de Feuilles : ");
                loginController.findDetailValue(fh2).c8(checkDemand2.sheetCount);
                popupItems.add(fh2);

                d.c.z.s q2 = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(q2).C6("Quantité : ");
                loginController.findDetailValue(q2).c8(checkDemand2.quantity);
                popupItems.add(q2);

                // Same as case 22: the date row is optional and depends only on the date being
                // non-null.
                if (checkDemand2.date != null) {
                    d.c.z.s d2 = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(d2).C6("Date : ");
                    loginController.findDetailValue(d2).c8(checkDemand2.date);
                    popupItems.add(d2);
                }
                break;
            }
            case 25: {
                CardStatusChange cardStatusChange = (CardStatusChange) items;

                // When the new status is "O", a warning row is put first in the list, before the
                // card number. The same condition later adds the reason row and the fee row.
                if (cardStatusChange.newStatus.equals("O")) {
                    d.c.z.s notation = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findDetailValue(notation).w0().F0(15818018);
                    loginController.findDetailValue(notation).c8("ATTENTION ! Ne validez cette opération qu’en cas de vol ou perte définitive de votre carte.");
                    loginController.findItemTitle(notation).C6("");
                    popupItems.add(notation);
                }

                d.c.z.s cardNumberPanel = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cardNumberPanel).C6("N°Carte: ");
                loginController.findDetailValue(cardNumberPanel).c8(cardStatusChange.cardNumber);
                popupItems.add(cardNumberPanel);

                d.c.z.s actualStatusPanel = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(actualStatusPanel).C6("Statut actuel: ");
                loginController.findDetailValue(actualStatusPanel).c8(FormatUtils.getBlockedStatusLabel(cardStatusChange.currentStatus));
                popupItems.add(actualStatusPanel);

                d.c.z.s statusDescriptionPanel = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(statusDescriptionPanel).C6("Nouveau statut: ");
                loginController.findDetailValue(statusDescriptionPanel).c8(FormatUtils.getBlockedStatusLabel(cardStatusChange.newStatus));
                popupItems.add(statusDescriptionPanel);

                if (cardStatusChange.newStatus.equals("O")) {
                    d.c.z.s motifPanel = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(motifPanel).C6("Motif: ");
                    loginController.findDetailValue(motifPanel).c8(cardStatusChange.reason);
                    popupItems.add(motifPanel);
                }

                // The fee label is looked up with the fixed type "CARDOPPOSITION" and an empty
                // beneficiary. An empty result adds no fee row.
                if (cardStatusChange.newStatus.equals("O")) {
                    String feeMessage = getFeeLabel("CARDOPPOSITION", "");
                    if (!feeMessage.equals("")) {
                        d.c.z.s commissionPanel = loginController.createContainer(imageLoader, "PopupItem2");
                        loginController.findItemTitle(commissionPanel).C6("");
                        loginController.findDetailValue(commissionPanel).c8(feeMessage);
                        popupItems.add(commissionPanel);
                    }
                }
                break;
            }
            case 26: {
                ActivationRequest billDetailPopup = (ActivationRequest) items;

                d.c.z.s rib = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(rib).C6("N°RIB :");
                loginController.findDetailValue(rib).c8(StringHelper.formatGroups(billDetailPopup.rib));
                popupItems.add(rib);
                // Channel "01" shows the email address. Every other channel value shows the phone
                // number instead.
                if (billDetailPopup.channel.equals("01")) {
                    d.c.z.s email = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(email).C6("Email :");
                    loginController.findDetailValue(email).c8(billDetailPopup.email);
                    popupItems.add(email);
                } else {
                    d.c.z.s tel = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(tel).C6("N° Téléphone :");
                    loginController.findDetailValue(tel).c8(billDetailPopup.phone);
                    popupItems.add(tel);
                }
                break;
            }
            case 27: {
                AgencyContact agencyContact = (AgencyContact) items;
                d.c.z.s tel = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(tel).C6("N° Téléphone :");
                // Contact mode 0 reads the main phone field. Any other mode reads the alternate
                // phone field. When the field holds several numbers separated by "/", only the
                // first one is used.
                if (AppController.notifier.getContactMode() == 0) {
                    String[] phoneNumbers = FormatUtils.splitByDelimiter(agencyContact.phone, "/");
                    if (phoneNumbers.length > 1) {
                        loginController.findDetailValue(tel).c8(d.c.a0.n.a(phoneNumbers[0], " ", ""));
                    } else {
                        loginController.findDetailValue(tel).c8(agencyContact.phone);
                    }
                } else {
                    String[] phoneNumbers = FormatUtils.splitByDelimiter(agencyContact.alternatePhone, "/");
                    if (phoneNumbers.length > 1) {
                        loginController.findDetailValue(tel).c8(d.c.a0.n.a(phoneNumbers[0], " ", ""));
                    } else {
                        loginController.findDetailValue(tel).c8(agencyContact.alternatePhone);
                    }
                }
                popupItems.add(tel);
                break;
            }
            case 61: {
                CardStatusChange billItemDetail = (CardStatusChange) items;
                d.c.z.s ce = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(ce).C6("N°Carte: ");
                loginController.findDetailValue(ce).c8(billItemDetail.cardNumber);
                popupItems.add(ce);
                d.c.z.s se = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(se).C6("Etat actuel: ");
                loginController.findDetailValue(se).c8(billItemDetail.currentState);
                popupItems.add(se);
                d.c.z.s sne = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(sne).C6("Nouvel état: ");
                loginController.findDetailValue(sne).c8(billItemDetail.newState);
                popupItems.add(sne);
                break;
            }
            case 62: {
                StandingOrder standingOrder = (StandingOrder) items;
                d.c.z.s rib = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(rib).C6("Rib bénéficiaire : ");
                loginController.findDetailValue(rib).c8(standingOrder.getBeneficiaryRib());
                popupItems.add(rib);
                d.c.z.s cpte = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cpte).C6("Compte débité : ");
                loginController.findDetailValue(cpte).c8(standingOrder.getDebitAccount());
                popupItems.add(cpte);
                d.c.z.s m = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(m).C6("Montant : ");
                loginController.findDetailValue(m).c8(standingOrder.getAmount());
                popupItems.add(m);
                d.c.z.s mot = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(mot).C6("Motif : ");
                loginController.findDetailValue(mot).c8(standingOrder.getReason());
                popupItems.add(mot);
                d.c.z.s db = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(db).C6("Date de début : ");
                loginController.findDetailValue(db).c8(standingOrder.getStartDate());
                popupItems.add(db);
                d.c.z.s df = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(df).C6("Date de fin : ");
                loginController.findDetailValue(df).c8(standingOrder.getEndDate());
                popupItems.add(df);
                break;
            }
            case 63: {
                TransferHistoric th = (TransferHistoric) items;
                d.c.z.s ref = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(ref).C6("Référence : ");
                loginController.findDetailValue(ref).c8(th.getReference());
                d.c.z.s st = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(st).C6("Sort : ");
                loginController.findDetailValue(st).c8(th.getStatus());
                popupItems.add(st);
                d.c.z.s nb = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(nb).C6("Nom : ");
                loginController.findDetailValue(nb).c8(th.getName());
                popupItems.add(nb);
                d.c.z.s ct = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(ct).C6("Raison du rejet : ");
                loginController.findDetailValue(ct).c8(th.getRejectionReason());
                popupItems.add(ct);
                d.c.z.s nt = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(nt).C6("Date d'éxecution : ");
                loginController.findDetailValue(nt).c8(th.getExecutionDate());
                popupItems.add(nt);
                d.c.z.s me = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(me).C6("Montant : ");
                loginController.findDetailValue(me).c8(th.getAmount());
                popupItems.add(me);
                break;
            }
            case 64: {
                ChequeImageItem billItemDetail = (ChequeImageItem) items;
                d.c.z.s cpte = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cpte).C6("N°Compte : ");
                loginController.findDetailValue(cpte).c8(billItemDetail.accountNumber);
                popupItems.add(cpte);
                d.c.z.s cheq = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cheq).C6("N°Chèque : ");
                loginController.findDetailValue(cheq).c8(billItemDetail.chequeNumber);
                popupItems.add(cheq);
                d.c.z.s mel = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(mel).C6("Email : ");
                loginController.findDetailValue(mel).c8(billItemDetail.email);
                popupItems.add(mel);
                d.c.z.s cmd = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cmd).C6("Commission : ");
                loginController.findDetailValue(cmd).c8(billItemDetail.commission);
                popupItems.add(cmd);
                break;
            }
            case 71: {
                TransferOrder transferOrder = (TransferOrder) items;
                d.c.z.s bdm = loginController.createContainer(imageLoader, "PopupItem");
                loginController.findItemTitle(bdm).C6("Carte à Débiter : ");
                // The debit side here is a card, so it is passed through maskCardNumber instead of
                // being cut by length.
                loginController.findItemValue(bdm).c8(StringHelper.maskCardNumber(transferOrder.debitAccount));
                popupItems.add(bdm);

                d.c.z.s bn = loginController.createContainer(imageLoader, "PopupItem");
                loginController.findItemTitle(bn).C6("Bénéficiaire ");
                loginController.findItemSubtitle(bn).C6("(" + transferOrder.beneficiaryLabel + ") : ");
                if (transferOrder.operationType.equals("TOPUP")) {
                    loginController.findItemValue(bn).c8(StringHelper.maskCardNumber(transferOrder.beneficiaryId));
                } else {
                    loginController.findItemValue(bn).c8(StringHelper.formatGroups(transferOrder.beneficiaryId));
                }
                popupItems.add(bn);

                d.c.z.s m = loginController.createContainer(imageLoader, "PopupItem");
                loginController.findItemTitle(m).C6("Montant (MAD) : ");
                loginController.findItemValue(m).c8(transferOrder.amount);
                popupItems.add(m);
                d.c.z.s vo = loginController.createContainer(imageLoader, "PopupItem");
                loginController.findItemTitle(vo).C6("Motif : ");
                loginController.findItemValue(vo).c8(StringHelper.toUpperAscii(transferOrder.reason));
                popupItems.add(vo);

                // Same fee rule as cases 85 and 90.
                String feeMessage = getFeeLabel(transferOrder.operationType, transferOrder.beneficiaryId);
                if (!feeMessage.equals("")) {
                    d.c.z.s sav = loginController.createContainer(imageLoader, "PopupItem");
                    loginController.findItemTitle(sav).C6("");
                    loginController.findItemValue(sav).c8(feeMessage);
                    popupItems.add(sav);
                }
                break;
            }
            case 72: {
                AccountOperation4 linePayment = (AccountOperation4) items;
                d.c.z.s ncp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(ncp).C6("Compte à débiter : ");
                // The debit account row is added only when the account is non-null. Otherwise the
                // popup starts with the beneficiary or amount row.
                if (linePayment.getDebitAccount() != null) {
                    String account = linePayment.getDebitAccount();
                    // A 16-character account is shown as it is. Any other length is cut with
                    // substring(6, 22), so it must have at least 22 characters or the call throws
                    // StringIndexOutOfBoundsException.
                    if (account.length() == 16) {
                        loginController.findDetailValue(ncp).c8(account);
                    } else {
                        loginController.findDetailValue(ncp).c8(account.substring(6, 22));
                    }
                    popupItems.add(ncp);
                }
                if (linePayment.getBeneficiary() != null) {
                    d.c.z.s bn = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(bn).C6("Bénéficiaire : ");
                    loginController.findDetailValue(bn).c8(linePayment.getBeneficiary());
                    popupItems.add(bn);
                }
                d.c.z.s m = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(m).C6("Montant (MAD) : ");
                loginController.findDetailValue(m).c8(linePayment.getAmount());
                popupItems.add(m);
                d.c.z.s gsm = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(gsm).C6("GSM du bénéficiaire : ");
                loginController.findDetailValue(gsm).c8(linePayment.getBeneficiaryPhone());
                popupItems.add(gsm);

                // The reference, the three dates and the status appear only when both the
                // expiration date and the reference are non-null. If either one is null, the whole
                // block is left out.
                if (linePayment.getExpirationDate() != null && linePayment.getReference() != null) {
                    d.c.z.s ref = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(ref).C6("Référence : ");
                    loginController.findDetailValue(ref).c8(linePayment.getReference());
                    popupItems.add(ref);

                    d.c.z.s dc = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(dc).C6("Date Création : ");
                    loginController.findDetailValue(dc).c8(linePayment.getCreationDate());
                    popupItems.add(dc);

                    d.c.z.s de = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(de).C6("Date Expiration : ");
                    loginController.findDetailValue(de).c8(linePayment.getExpirationDate());
                    popupItems.add(de);

                    d.c.z.s dp = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(dp).C6("Date Paiement : ");
                    loginController.findDetailValue(dp).c8(linePayment.getPaymentDate());
                    popupItems.add(dp);

                    d.c.z.s s = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(s).C6("Statut : ");
                    loginController.findDetailValue(s).c8(linePayment.getStatus());
                    popupItems.add(s);
                }
                break;
            }
            case 73: {
                VehicleTaxPayment vehicleTax = (VehicleTaxPayment) items;
                // prepare() is called before any field of the payment is read, so every row below
                // uses the values as they are after it returns.
                vehicleTax.prepare();
                d.c.z.s st = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(st).C6("Sort : ");
                loginController.findDetailValue(st).c8(vehicleTax.status);
                popupItems.add(st);
                d.c.z.s m = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(m).C6("Montant (MAD) : ");
                loginController.findDetailValue(m).c8(vehicleTax.amount);
                popupItems.add(m);
                d.c.z.s ref = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(ref).C6("Reférence  : ");
                loginController.findDetailValue(ref).c8(vehicleTax.reference);
                popupItems.add(ref);
                d.c.z.s mat = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(mat).C6("Matricule  : ");
                loginController.findDetailValue(mat).c8(vehicleTax.registration);
                popupItems.add(mat);
                d.c.z.s d = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(d).C6("Date : ");
                loginController.findDetailValue(d).c8(vehicleTax.date);
                popupItems.add(d);
                d.c.z.s pf = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(pf).C6("Puissance Fiscale : ");
                loginController.findDetailValue(pf).c8(vehicleTax.fiscalPower + " Chevaux");
                popupItems.add(pf);
                d.c.z.s fuel = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(fuel).C6("Carburant : ");
                loginController.findDetailValue(fuel).c8(vehicleTax.fuel);
                popupItems.add(fuel);
                d.c.z.s brand = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(brand).C6("Marque : ");
                loginController.findDetailValue(brand).c8(vehicleTax.brand);
                popupItems.add(brand);
                break;
            }
            default:
                break;
        }
        return popupItems;
    }
}
