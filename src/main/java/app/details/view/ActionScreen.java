/*
 * Runs page navigation and pop-up building for the banking screens of the app. showPage picks a
 * page object by integer code, builds its panel, swaps it into the body area, stores the code in
 * actionCode and records the page through pushPage in history, the stack that goBack, getLastPage
 * and getCurrentPanel read. Detail pop-ups are put together by the show* methods from rows made by
 * buildPopupItems or buildDetailItems, a spacer label, a button bar from one of the build*
 * methods, and a title and subtitle from titleFor and valueFor. Models are cast by code, so each
 * caller must pass the type its code expects.
 */
package app.details.view;
import app.banking.items.CardPage;
import app.banking.items.CardStatusChange;
import app.banking.items.MailScreen;
import app.account.menu.Action;
import com.b3g.cih.online.AppState;
import com.b3g.tools.FormatUtils;
import app.login.LoginController;
import app.banking.items.AccountOperation;
import app.banking.items.ExchangeOperation;
import app.banking.items.ExpressTransfer;
import app.banking.items.ActivationRequest;
import app.banking.items.AgencyContact;
import app.banking.items.BillEntry;
import app.banking.items.BillItem;
import app.banking.items.BillerPayment;
import app.banking.items.CardBalanceInfo;
import app.banking.items.CardOperation;
import app.banking.items.CheckDemand;
import app.banking.items.ChequeImageItem;
import app.banking.items.LevyDetail;
import app.banking.items.AccountAuthorization;
import app.banking.items.PaymentOperation;
import app.banking.items.SecurityHolding;
import app.banking.items.StandingOrder;
import app.banking.items.TransferHistoric;
import app.banking.items.TransferHistoryPage;
import app.banking.items.TransferOrder;
import app.banking.items.TransferRequest;
import app.banking.items.VehicleTaxPayment;
import com.b3g.cih.online.AppController;
import com.b3g.tools.StringHelper;
import app.banking.items.AccountInfo;
import app.banking.items.AccountItem;
import app.banking.items.AgencyCashOrder;
import app.banking.items.AccountRecord;
import app.banking.items.SavingsAccount;
import app.banking.items.TransferHistoryItem;
import app.banking.items.TransferRecord;
import java.util.Hashtable;
import app.net.ServiceResponse;
import app.account.menu.HomeDashboard;
import java.io.OutputStream;
import app.account.menu.AccountAction;
import app.details.view.menu.AccountManagementPage;
import app.details.view.menu.AccountOperationAction;
import app.account.menu.ActionHandler;
import app.details.view.menu.AlertListPage;
import app.details.view.menu.AlertPage;
import app.details.view.menu.ApprovalPage;
import app.details.view.menu.ArchivePage;
import app.details.view.menu.AuthPage;
import app.details.view.menu.BankPage;
import app.details.view.menu.BeneficiaryPage;
import app.details.view.menu.CalendarPage;
import app.details.view.menu.CardLimitPage;
import app.details.view.menu.CardOrderPage;
import app.details.view.menu.CardStatisticsPage;
import app.details.view.menu.CashPage;
import app.details.view.menu.ChargePage;
import app.details.view.menu.ChartPage;
import app.details.view.menu.CheckPage;
import app.details.view.menu.ChequePage;
import app.account.menu.ChequeReportBuilder;
import app.details.view.menu.ClaimPage;
import app.details.view.menu.ConfirmPage;
import app.details.view.menu.ConsultationPage;
import app.details.view.menu.ContactPage;
import app.details.view.menu.ContractPage;
import app.details.view.menu.CreditLinePage;
import app.details.view.menu.CreditPage;
import app.account.menu.CreditorAction;
import app.details.view.menu.DepositPage;
import app.account.menu.DirectDebitMenu;
import app.details.view.menu.DocumentListPage;
import app.details.view.menu.DocumentPage;
import app.account.menu.DotationReturnPage;
import app.account.menu.ExchangeReturnPage;
import app.details.view.menu.ExpensePage;
import app.details.view.menu.ExportPage;
import app.details.view.menu.FeePage;
import app.details.view.menu.FormPage;
import app.details.view.menu.GuaranteePage;
import app.details.view.menu.HistoryPage;
import app.details.view.menu.InformationPage;
import app.details.view.menu.InquiryPage;
import app.details.view.menu.InsurancePage;
import app.account.menu.ItemHandler;
import app.details.view.menu.LimitPage;
import app.details.view.menu.LoanDetailPage;
import app.details.view.menu.LoanPage;
import app.account.menu.MainMenuScreen;
import app.details.view.menu.ManagePage;
import app.details.view.menu.MobilePage;
import app.details.view.menu.MovementPage;
import app.details.view.menu.NotificationPage;
import app.details.view.menu.OfferPage;
import app.account.menu.OperationDetailPage;
import app.details.view.menu.OrderPage;
import app.details.view.menu.OverviewPage;
import app.account.menu.HistoryScreen;
import app.details.view.menu.PaymentPage;
import app.details.view.menu.PinPage;
import app.details.view.menu.PrintPage;
import app.details.view.menu.ProfilePage;
import app.account.menu.CardMenuPanel;
import app.details.view.menu.ProxyPage;
import app.details.view.menu.QuotePage;
import app.details.view.menu.ReceiptPage;
import app.details.view.menu.RefundPage;
import app.details.view.menu.ReminderPage;
import app.account.menu.ReplyDialog;
import app.details.view.menu.ReportPage;
import app.details.view.menu.RequestPage;
import app.details.view.menu.RestrictedPage;
import app.details.view.menu.ReviewPage;
import app.details.view.menu.SavingsPage;
import app.details.view.menu.ScanPage;
import app.details.view.menu.ScheduledPage;
import app.details.view.menu.SearchPage;
import app.details.view.menu.SecurityPage;
import app.details.view.menu.ServicePage;
import app.details.view.menu.SettingsPage;
import app.details.view.menu.SignaturePage;
import app.details.view.menu.SocialBenefitPage;
import app.details.view.menu.StatementPage;
import app.details.view.menu.StopPage;
import app.details.view.menu.SubscriptionPage;
import app.details.view.menu.SupportPage;
import app.details.view.menu.TaskPage;
import app.details.view.menu.TaxPage;
import app.details.view.menu.TicketPage;
import app.details.view.menu.TransferListPage;
import app.details.view.menu.TransferPage;
import app.details.view.menu.ViewPage;
import com.b3g.cih.online.OnlineFlags;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.details.view.menu.spinner.ui.ConfirmScreen;
import app.details.view.menu.spinner.ui.ContainerScreen;
import app.details.view.menu.spinner.ui.DetailScreen;
import app.details.view.menu.spinner.ui.ListScreen;
import app.spinner.ui.NoticeHelper;
import app.details.view.menu.spinner.ui.ReceiptScreen;
import app.spinner.ui.SpinnerSceneFactory;
import com.b3g.tools.DeviceService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Subclasses supply the list, item and lookup builders declared abstract at the end, plus reset(),
 * which every page switch calls last. Page objects receive this instance in their constructors and
 * call back into it, often through the alias methods near the end. The public fields below are
 * therefore state shared between this screen and every page it shows, and a page can read or
 * change them at any time between switches.
 */
public abstract class ActionScreen {

    /**
     * Type of the page on screen. Type 15 triggers submitSimulation when going back.
     * Code of the page last shown. It is written only near the end of showPage, so during the
     * switch it still holds the previous code.
     */
    public int actionCode;

    /**
     * Navigation stack of visited pages, oldest first, with the page on screen as the last entry.
     * pushPage adds or replaces entries, goBack and goBackAndRestoreLayout remove from the end,
     * and resetTo and openContainerScreen clear it. It is only declared here, so it must be
     * assigned before any navigation. getCurrentPanel throws on an empty list while getLastPage
     * returns null, so code that may run before the first page should use getLastPage.
     */
    public ArrayList<Action> history;
    public d.c.z.o popupBar;
    public d.c.z.o popupA;
    /**
     * Every button bar below passes its icon file names, such as ico_close_popup_NW.png and
     * ico_check_popup_NW.png, to this field, so it must be set before any bar is built. The pop-up
     * methods do not use it for their layouts; they call d.c.z.t1.e_2.D("/cihv3.res") on each call
     * instead, so a layout change there does not need this field.
     */
    public d.c.z.t1.e_2 imageLoader;
    /**
     * The same theme as imageLoader, under the name the items read it by.
     */
    public d.c.z.t1.e_2 resources;
    /**
     * Every lookup of a shell part, such as findBodyContainer, getSection, getFooter, getMainPanel
     * or findPopupContent, goes through this field, mostly with context as argument, so both must
     * be set before any page switch. Several pop-up methods take their own parameter named
     * builder, which hides this field inside them; buildValidateDialog is one place that reads the
     * field itself.
     */
    public LoginController builder;
    /**
     * The form passed to each builder lookup of a shell part. showPage(int) and dispatchAction
     * call y7 on it after switching, and openContainerScreen searches it through cache for the
     * part named "Container", so it must already hold the shell before any of them runs.
     */
    public d.c.z.a0 context;
    /**
     * Panel whose Z4 value dispatchAction and goBackAndRestoreLayout set to 25 or 5 percent of
     * d.c.z.v.b0().T(), depending on whether the target code is 57. openContainerScreen replaces
     * it with the "Container" part found through cache, so the split applies to whatever panel was
     * stored there last.
     */
    public d.c.z.s currentPanel;
    public d.c.z.o bottomPanel;
    public d.c.z.o bottomBar;
    public d.c.z.o primaryView;
    public d.c.z.o secondaryView;
    public d.c.z.h_2 backButton;
    /**
     * Gets K4(false) while case 1 of showPage(int) builds the home page and K4(true) after the
     * switch of both showPage overloads; dispatchAction and goBack leave it untouched.
     */
    d.c.z.h_2 homeButton;
    /**
     * Locator used only by openContainerScreen to find the part named "Container" inside context.
     * createTransferRecap, showVirementPopup and showConfirmPopup make their own locators for each
     * call instead of sharing this one.
     */
    d.c.z.t1.f_2 cache = new d.c.z.t1.f_2();

    /**
     * Assigns none of the public fields. history, builder, context, imageLoader, backButton and
     * homeButton must be set by the subclass or its creator before any page or pop-up is shown,
     * since the navigation and button-bar methods read them without null checks and most of them
     * swallow the resulting exception, leaving the screen unchanged with no message.
     */
    public ActionScreen() {
        new d.c.z.s();
    }

    /**
     * Loads a "PopupItem2" row through builder.q and writes title and text into it. Only cases 75
     * and 76 of buildPopupItems use it, passing the pop-up resource as the third argument. The
     * other cases build the same layout inline through createContainer and write the value with
     * findDetailValue rather than findItemText, so the two kinds of row fill different parts of
     * the layout.
     */
    private d.c.z.s createPopupItem(String title, String text, d.c.z.t1.e_2 resources, LoginController builder) {
        d.c.z.s item = builder.q(resources, "PopupItem2");
        builder.findItemTitle(item).C6(title);
        builder.findItemText(item).c8(text);
        return item;
    }

    /**
     * Formats the current moment with the pattern dd-MM-yyyy HH:mm:ss: two-digit day and month,
     * four-digit year, then a 24-hour time with seconds. buildShareDialog uses it for code 1,
     * where a TransferOrder is shared and no stored operation date is passed to the recap, so the
     * shared image shows the time of sharing.
     */
    private String formatCurrentDate() {
        return new d.c.o.f_2("dd-MM-yyyy HH:mm:ss").c(new Date());
    }

    /**
     * Builds the panel that buildShareDialog renders to an image, from the "VirementRecap" layout
     * of "/cihv3". Each label is found by its name inside the recap, so renaming a label in the
     * layout makes the matching lookup and cast here fail. The returned panel is not sized or laid
     * out here; buildShareDialog does both before drawing it.
     */
    private d.c.z.s createTransferRecap(String operationType, String emitterLabel, String amount, String date,
        String beneficiaryName, String motive, String emitterName, int index) {
        d.c.z.t1.f_2 recapBuilder = new d.c.z.t1.f_2();
        // A locator made for this call loads the layout, so every share gets a new recap panel and
        // the cache field is not involved; nothing written into one recap carries over into the
        // next.
        d.c.z.s recap = recapBuilder.s("/cihv3", "VirementRecap");
        // d.c.n.v.d is asked for the stored language with "fr" as default, so with nothing stored
        // the default branch below runs; "fr" and every value not listed in the switch take the
        // default background.
        String language = d.c.n.v.d("CihMobileLang", "fr");
        // Arabic layouts use a dedicated background
        switch (language) {
            // The escaped string, "Arabe" and "ar" all pick the AR background. A switch on a
            // String compares with equals, so matching is exact and case-sensitive: "AR" or "Ar"
            // falls to the default branch, and any new spelling has to be added as its own case
            // label.
            case "\u0627\u0644\u0639\u0631\u0628\u064a\u0629":
            case "Arabe":
            case "ar":
                recap.x5("ShareRecapVirementBackgroundAR");
                break;
            default:
                recap.x5("ShareRecapVirementBackground");
                break;
        }
        d.c.z.s emitterNameContainer = (d.c.z.s) recapBuilder.w("EmetteurName", recap);
        ((d.c.z.j0) recapBuilder.w("EmetteurLabel", recap)).C6(emitterLabel);
        ((d.c.z.j0) recapBuilder.w("EmetteurNameLabel", recap)).C6(emitterName);
        ((d.c.z.j0) recapBuilder.w("MontantLabel", recap)).C6(amount);
        ((d.c.z.j0) recapBuilder.w("MotifLabel", recap)).C6(motive);
        ((d.c.z.j0) recapBuilder.w("BeneficiaireNameLabel", recap)).C6(beneficiaryName);
        // When date is null or empty, the part named Date gets A5(false) and DateLabel is never
        // written. buildShareDialog code 0 passes the stored operationDate, which may be either,
        // while code 1 always passes formatCurrentDate(), so only shared history entries can reach
        // the A5 branch.
        if (date != null && !date.isEmpty()) {
            ((d.c.z.j0) recapBuilder.w("DateLabel", recap)).C6(date);
        } else {
            ((d.c.z.s) recapBuilder.w("Date", recap)).A5(false);
        }
        return recap;
    }

    /**
     * Builds the fee text shown under transfer and card summaries. action picks which fee of the
     * session's fee table applies, and the fee template, the "%" marker and that fee go to
     * d.c.a0.n.a to form the label. Whatever path runs, a fee still equal to "0.00" at the end
     * yields "", which every caller tests to leave the fee row out of its pop-up.
     */
    public String getFeeLabel(String action, String accountNumber) {
        String feeLabel = "";
        // Starts at "0.00", so any failure before a fee is read, such as a missing session or a
        // missing fee table, ends with an empty label rather than an error.
        String feeAmount = "0.00";

        try {
            // action is compared case-sensitively with equals, so "topup" would take the default
            // branch. A null action throws inside the try and also ends with the empty label. Case
            // 25 of buildPopupItems passes "CARDOPPOSITION", which lands in the default branch
            // below.
            if (action.equals("TOPUP")) {
                feeAmount = AppState.getSession().getFees().topupFee;
                feeLabel = d.c.a0.n.a(AppState.getSession().getFees().feeTemplate, "%", feeAmount);
            } else if (action.equals("TRANSFER")) {
                // Only the first three characters decide the fee, and "230" is compared exactly.
                // accountNumber must hold at least three characters, or substring throws, the
                // catch keeps feeAmount at "0.00" and the label comes back empty; a null
                // accountNumber ends the same way. Example: an account starting "230" picks
                // sameBankTransferFee, one starting "007" picks otherBankTransferFee.
                String prefix = accountNumber.substring(0, 3);
                if (prefix.equals("230")) {
                    feeAmount = AppState.getSession().getFees().sameBankTransferFee;
                } else {
                    feeAmount = AppState.getSession().getFees().otherBankTransferFee;
                }
                feeLabel = d.c.a0.n.a(AppState.getSession().getFees().feeTemplate, "%", feeAmount);
            } else if (action.equals("DebitCard")) {
                feeAmount = AppState.getSession().getFees().debitCardFee;
                feeLabel = d.c.a0.n.a(AppState.getSession().getFees().feeTemplate, "%", feeAmount);
            } else {
                feeAmount = AppState.getSession().getFees().defaultFee;
                String replaced = d.c.a0.n.a(AppState.getSession().getFees().feeTemplate, "%", feeAmount);
                feeLabel = d.c.a0.n.a(replaced, "HT", "TTC");
            }
        } catch (Exception ex) {
            // IgnoreError
        }

        // The test is an exact string compare on the fee text itself, so only "0.00" counts as no
        // fee; a session value such as "0" or "0,00" still yields a label and makes callers add a
        // fee row.
        if (feeAmount.equals("0.00")) {
            feeLabel = "";
        }

        return feeLabel;
    }

    /**
     * Shows a "PopUpMessage" layout sized to d.c.z.v.b0().T() and U(), with title in the title
     * part and message in the message part. Most callers pass their text as title and null as
     * message, as the aliases showResponse, showAlert and showInfoPopup do. If the resource cannot
     * be loaded, the IOException is swallowed and nothing appears, so callers get no sign of
     * failure.
     */
    public void showPopUpMessage(LoginController builder, String title, String message) {
        // A new dialog and a new layout are made on each call; nothing is shared between pop-ups,
        // so closing one leaves any other open pop-up as it was.
        d.c.z.u dialog = new d.c.z.u();
        dialog.J7(new d.c.z.m1.a_2());

        try {
            d.c.z.p popup = builder.q(d.c.z.t1.e_2.D("/cihv3.res"), "PopUpMessage");
            popup.Z4(d.c.z.v.b0().T());
            popup.c5(d.c.z.v.b0().U());
            // This run of five false flags, the values 230 and 1118481 (0x111111 written in
            // decimal), the four calls with zeros and y7 repeats in every pop-up method of this
            // class. Changing one copy alone makes that pop-up differ from the others, so edit all
            // copies together.
            dialog.r4(false);
            dialog.C4(false);
            dialog.N7(false);
            dialog.v5(false);
            dialog.w5(false);
            dialog.Pa().B0(230);
            dialog.Pa().v0(1118481);
            dialog.D1().c1(0, 0, 0, 0);
            dialog.D1().M0(0, 0, 0, 0);
            dialog.Pa().c1(0, 0, 0, 0);
            dialog.Pa().M0(0, 0, 0, 0);
            dialog.y7();
            builder.findPopupTitle(popup).c8(title);
            builder.findPopupMessage(popup).C6(message);

            // Closing only runs s8 on the dialog; unlike showMessagePopup, nothing is done to the
            // page behind, so the user stays where the message was raised.
            builder.findCloseButton(popup).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 event) {
                    dialog.s8();
                }
            });
            dialog.d6("Center", popup);
            dialog.zb("Center", true);
        } catch (IOException ex) {
            // IgnoreError
        }
    }

    /**
     * Builds the "ErrorCnt" retry panel with the builder and imageLoader of
     * AppState.getNavigator(), not with this object's own fields, so the navigator must be set
     * when this runs even if it is another instance. The retry button gets an ErrorCounterListener
     * bound to this object, which receives the press.
     */
    public d.c.z.s createErrorCounter() {
        d.c.z.s retryPanel = AppState.getNavigator().builder.q(AppState.getNavigator().imageLoader, "ErrorCnt");
        AppState.getNavigator().builder.findRetryButton(retryPanel).K6(new ErrorCounterListener(this));
        return retryPanel;
    }

    /**
     * The popup's one text is the title, where the login puts the server's status label.
     */
    public void showUpdatePopup(LoginController builder, String title, String message) {
        d.c.z.u dialog = new d.c.z.u();
        dialog.J7(new d.c.z.m1.a_2());

        try {
            d.c.z.p popup = builder.q(d.c.z.t1.e_2.D("/cihv3.res"), "UpdatePopUp");
            popup.Z4(d.c.z.v.b0().T());
            popup.c5(d.c.z.v.b0().U());
            dialog.r4(false);
            dialog.C4(false);
            dialog.N7(false);
            dialog.v5(false);
            dialog.w5(false);
            dialog.Pa().B0(230);
            dialog.Pa().v0(1118481);
            dialog.D1().c1(0, 0, 0, 0);
            dialog.D1().M0(0, 0, 0, 0);
            dialog.Pa().c1(0, 0, 0, 0);
            dialog.Pa().M0(0, 0, 0, 0);
            dialog.y7();
            title.equals("");
            builder.findPopupMessage(popup).C6(title);

            // The update button hands a fixed store address to d.c.z.v.b0().B and leaves the
            // dialog open, so the prompt stays on screen afterwards. Only the exit button runs s8
            // on the dialog, then calls d.c.z.v.b0().C().
            builder.findUpdateButton(popup).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 event) {
                    d.c.z.v.b0().B("http://store-link.example/mobile-banking");
                }
            });
            builder.findExitButton(popup).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 event) {
                    dialog.s8();
                    d.c.z.v.b0().C();
                }
            });
            dialog.d6("Center", popup);
            dialog.zb("Center", true);
        } catch (IOException ex) {
            // IgnoreError
        }
    }

    /**
     * Returns the two-button bar of the call pop-up. ANNULER runs s8 on the dialog; APPELER hands
     * phoneNumber to d.c.z.v.b0().x and leaves the dialog open. The number is captured when the
     * bar is built, so showCallPopUp must pass the final value; changing it afterwards has no
     * effect on the button.
     */
    public d.c.z.s buildCallPopup(d.c.z.u dialog, int popupType, MailScreen model, int operation, final String phoneNumber) {
        // Every button bar in this class starts with the same c_2 layout given r(4), t(4) and
        // u(true); keep the values alike so all bars are built the same way and pop-ups that mix
        // bars stay consistent.
        d.c.z.m1.c_2 constraints = new d.c.z.m1.c_2();
        constraints.r(4);
        constraints.t(4);
        constraints.u(true);
        d.c.z.s buttonBar = new d.c.z.s();
        buttonBar.J7(constraints);
        d.c.z.h_2 cancelButton = new d.c.z.h_2("ANNULER");
        cancelButton.D6(3);
        cancelButton.x5("dg_BtnCancelIcon");
        cancelButton.i(this.imageLoader.n("ico_close_popup_NW.png"));
        cancelButton.F6(4);
        cancelButton.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 event) {
                dialog.s8();
            }
        });
        buttonBar.c6(cancelButton);
        d.c.z.h_2 confirmButton = new d.c.z.h_2("APPELER");
        confirmButton.x5("dg_BtnYestIconTR");
        confirmButton.D6(3);
        confirmButton.i(this.imageLoader.n("ico_check_popup_NW.png"));
        confirmButton.F6(4);
        confirmButton.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 event) {
                d.c.z.v.b0().x(phoneNumber);
            }
        });
        buttonBar.c6(confirmButton);
        return buttonBar;
    }


    /**
     * Returns the ANNULER/VALIDER bar of the card block pop-up. The three toggles are those
     * showBlockPopUp dug out of the reason selector, or fresh toggles never placed on screen when
     * no selector was added. VALIDER sends the status change through CardPage and returns to page
     * 14, so model must be a CardStatusChange; the cast runs only when VALIDER is pressed.
     */
    public d.c.z.s buildDeclarationPopup(d.c.z.u dialog, int popupType, MailScreen model, int operation, d.c.z.s0 perteButton,
        d.c.z.s0 volButton, d.c.z.s0 autreButton) {
        d.c.z.m1.c_2 constraints = new d.c.z.m1.c_2();
        constraints.r(4);
        constraints.t(4);
        constraints.u(true);
        d.c.z.s buttonBar = new d.c.z.s();
        buttonBar.J7(constraints);
        d.c.z.h_2 cancelButton = new d.c.z.h_2("ANNULER");
        cancelButton.D6(3);
        cancelButton.x5("dg_BtnCancelIcon");
        cancelButton.i(this.imageLoader.n("ico_close_popup_NW.png"));
        cancelButton.F6(4);
        cancelButton.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 event) {
                dialog.s8();
            }
        });
        buttonBar.c6(cancelButton);
        d.c.z.h_2 confirmButton = new d.c.z.h_2("VALIDER");
        confirmButton.x5("dg_BtnYestIconTR");
        confirmButton.D6(3);
        confirmButton.i(this.imageLoader.n("ico_check_popup_NW.png"));
        confirmButton.F6(4);
        confirmButton.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 event) {
                // Operation 300037 always sends an empty reason. Otherwise Perte is checked first,
                // then Vol, and when neither reports selected through Z6() the reason is "Autre",
                // so every other operation sends one of the three words. Example: Vol selected
                // gives "Vol"; none selected gives "Autre".
                String lossType = operation != 300037 ? (perteButton.Z6() ? "Perte"
                    : (volButton.Z6() ? "Vol" : "Autre"))
                    : "";
                dialog.s8();
                // The dialog closes first, then a new CardPage sends the change with the item's
                // auxText1, cardNumber, newCardStatus, cardOperationStatus, the chosen reason and
                // auxText7, in that argument order; keep that order if changeCardStatus changes.
                CardPage page = new CardPage();
                CardStatusChange item = (CardStatusChange) model;
                // The reason is written to auxText2 before the request is sent; case 25 of
                // buildPopupItems shows auxText2 in its Motif row, so later pop-ups for the same
                // item show the reason chosen here.
                item.auxText2 = lossType;
                ArrayList<CardStatusChange> items = page.changeCardStatus(operation, item.auxText1, item.cardNumber,
                    item.newCardStatus, item.cardOperationStatus, lossType, item.auxText7);
                // Only the first returned item's operationStatus is shown, after
                // unescapeUnicodeAccents; an empty list throws at get(0) inside this listener,
                // before page 14 is shown.
                AppState.getNavigator().showPopUpMessage(AppState.getNavigator().builder,
                    FormatUtils.unescapeUnicodeAccents(items.get(0).operationStatus), null);
                // Page 14 passes through the password and access checks of showPage(int), so the
                // user may see the password prompt or RestrictedPage instead of SupportPage.
                showPage(14);
            }
        });
        buttonBar.c6(confirmButton);
        return buttonBar;
    }

    /**
     * Builds three rows, Perte, Vol and Autre, each a container holding its label first and its
     * toggle second. showBlockPopUp reaches the toggles by position, rows 0 to 2 and child 1 in
     * each, so adding, removing or reordering children here breaks that lookup. All toggles get
     * q7("MOTIF"), and the Autre toggle alone gets r7(true) after the three rows are added.
     */
    public d.c.z.s buildLossTypeSelector(d.c.z.u dialog, int popupType, MailScreen model, int operation, d.c.z.t1.e_2 imageLoader) {
        d.c.z.m1.c_2 constraints = new d.c.z.m1.c_2();
        constraints.r(4);
        constraints.t(4);
        constraints.u(true);
        d.c.z.s buttonBar = new d.c.z.s();
        buttonBar.J7(constraints);
        d.c.z.s0 perteButton = new d.c.z.s0();
        perteButton.x5("cmd_ToggleButton");
        perteButton.i(imageLoader.n("radio_off.PNG"));
        perteButton.q(imageLoader.n("radio_on.png"));
        perteButton.F6(4);
        perteButton.D6(1);
        perteButton.q7("MOTIF");
        perteButton.k7(true);
        d.c.z.j0 perteLabel = new d.c.z.j0("Perte");
        perteLabel.x5("dm_lblPageNumberW");
        perteLabel.F6(4);
        perteLabel.D6(1);
        perteLabel.G4(false);
        d.c.z.m1.c_2 rowLayout = new d.c.z.m1.c_2();
        rowLayout.r(4);
        rowLayout.t(4);
        rowLayout.u(true);
        d.c.z.s container = new d.c.z.s();
        container.J7(rowLayout);
        // Label before toggle: the toggle must stay child 1 of each container for the M6(1) lookup
        // in showBlockPopUp; the Vol and Autre rows below follow the same order.
        container.c6(perteLabel);
        container.c6(perteButton);
        container.K7(perteButton);
        buttonBar.c6(container);
        d.c.z.s0 volButton = new d.c.z.s0();
        volButton.x5("cmd_ToggleButton");
        volButton.i(imageLoader.n("radio_off.PNG"));
        volButton.q(imageLoader.n("radio_on.png"));
        volButton.F6(4);
        volButton.D6(1);
        volButton.q7("MOTIF");
        volButton.k7(true);
        d.c.z.j0 volLabel = new d.c.z.j0("Vol");
        volLabel.x5("dm_lblPageNumberW");
        volLabel.F6(4);
        volLabel.D6(1);
        volLabel.G4(false);
        rowLayout = new d.c.z.m1.c_2();
        rowLayout.r(4);
        rowLayout.t(4);
        rowLayout.u(true);
        container = new d.c.z.s();
        container.J7(rowLayout);
        container.c6(volLabel);
        container.c6(volButton);
        container.K7(volButton);
        buttonBar.c6(container);
        d.c.z.s0 autreButton = new d.c.z.s0();
        autreButton.x5("cmd_ToggleButton");
        autreButton.i(imageLoader.n("radio_off.PNG"));
        autreButton.q(imageLoader.n("radio_on.png"));
        autreButton.F6(4);
        autreButton.D6(1);
        autreButton.q7("MOTIF");
        autreButton.k7(true);
        d.c.z.j0 autreLabel = new d.c.z.j0("Autre");
        autreLabel.x5("dm_lblPageNumberW");
        autreLabel.F6(4);
        autreLabel.D6(1);
        autreLabel.G4(false);
        rowLayout = new d.c.z.m1.c_2();
        rowLayout.r(4);
        rowLayout.t(4);
        rowLayout.u(true);
        container = new d.c.z.s();
        container.J7(rowLayout);
        container.c6(autreLabel);
        container.c6(autreButton);
        container.K7(autreButton);
        buttonBar.c6(container);
        autreButton.r7(true);
        return buttonBar;
    }

    /**
     * Returns the bar of the generic validate pop-up; model and itemIndex are forwarded unchanged
     * to ConfirmListener together with the dialog and this object.
     */
    public d.c.z.s buildValidatePopup(final d.c.z.u dialog, int popupType, MailScreen model, int itemIndex) {
        d.c.z.m1.c_2 constraints = new d.c.z.m1.c_2();
        constraints.r(4);
        constraints.t(4);
        constraints.u(true);
        d.c.z.s buttonBar = new d.c.z.s();
        buttonBar.J7(constraints);
        d.c.z.h_2 cancelButton = new d.c.z.h_2("ANNULER");
        cancelButton.D6(3);
        cancelButton.x5("dg_BtnCancelIcon");
        cancelButton.i(this.imageLoader.n("ico_close_popup_NW.png"));
        cancelButton.F6(4);
        cancelButton.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 event) {
                dialog.s8();
            }
        });
        buttonBar.c6(cancelButton);
        d.c.z.h_2 confirmButton = new d.c.z.h_2("VALIDER");
        confirmButton.x5("dg_BtnYestIconTR");
        confirmButton.D6(3);
        confirmButton.i(this.imageLoader.n("ico_check_popup_NW.png"));
        confirmButton.F6(4);
        // Confirm is handed to ConfirmListener with the dialog, model and itemIndex; only cancel
        // closes the dialog here.
        confirmButton.K6(new ConfirmListener(this, dialog, model, itemIndex));
        buttonBar.c6(confirmButton);
        return buttonBar;
    }

    /**
     * Returns the bar of the removal pop-up for a cheque book demand. A pending demand, status
     * "0", gets two buttons whose labels and request depend on operation; any other status gets a
     * single unlabelled close button, so finished demands offer no action. status must not be
     * null, or equals throws before any button exists.
     */
    public d.c.z.s buildCancelOrDeletePopup(final d.c.z.u dialog, int popupType, MailScreen model, final int operation) {
        // The model must be a CheckDemand. The cast runs before any button is built, so a wrong
        // type fails before the dialog gets content.
        CheckDemand checkDemand = (CheckDemand) model;
        d.c.z.m1.c_2 constraints = new d.c.z.m1.c_2();
        constraints.r(4);
        constraints.t(4);
        constraints.u(true);
        d.c.z.s buttonBar = new d.c.z.s();
        buttonBar.J7(constraints);
        String leftButtonLabel = "";
        String rightButtonLabel = "";
        // Operation 11 gives ANNULER/VALIDER and later calls fetchStatus. Every other operation
        // gives QUITTER/SUPPRIMER and calls fetchStatusByUid. Both paths then show page 13.
        if (operation == 11) {
            leftButtonLabel = "ANNULER";
            rightButtonLabel = "VALIDER";
        } else {
            leftButtonLabel = "QUITTER";
            rightButtonLabel = "SUPPRIMER";
        }
        // status is compared with "0" as text, so a value such as "00" or " 0" takes the
        // close-only path.
        if (checkDemand.status.equals("0")) {
            d.c.z.h_2 quitButton = new d.c.z.h_2(leftButtonLabel);
            quitButton.D6(3);
            quitButton.x5("dg_BtnCancelIcon");
            quitButton.i(this.imageLoader.n("ico_close_popup_NW.png"));
            quitButton.F6(4);
            quitButton.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 event) {
                    dialog.s8();
                }
            });
            buttonBar.c6(quitButton);
            d.c.z.h_2 actionButton = new d.c.z.h_2(rightButtonLabel);
            actionButton.x5("dg_BtnYestIconTR");
            actionButton.D6(3);
            actionButton.i(this.imageLoader.n("ico_check_popup_NW.png"));
            actionButton.F6(4);
            actionButton.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 event) {
                    // The dialog closes and AppState.setRequestStatus(0) runs before the request
                    // is made. Both branches then show the returned text through showPopUpMessage
                    // as title and switch to page 13, which has no guard in showPage(int); the
                    // model is cast again here, the same object the method cast at build time.
                    dialog.s8();
                    AppState.setRequestStatus(0);
                    if (operation == 11) {
                        CheckDemand demand = (CheckDemand) model;
                        String receipt = new CheckDemand().fetchStatus(demand);
                        AppState.getNavigator().showPopUpMessage(AppState.getNavigator().builder,
                            FormatUtils.unescapeUnicodeAccents(receipt), null);
                        showPage(13);
                    } else {
                        CheckDemand demand = (CheckDemand) model;
                        String receipt = new CheckDemand().fetchStatusByUid(demand);
                        AppState.getNavigator().showPopUpMessage(AppState.getNavigator().builder,
                            FormatUtils.unescapeUnicodeAccents(receipt), null);
                        showPage(13);
                    }
                }
            });
            buttonBar.c6(actionButton);
        } else {
            d.c.z.h_2 quitButton = new d.c.z.h_2("");
            quitButton.x5("dg_BtnCancelIcon");
            quitButton.i(this.imageLoader.n("ico_close_popup_NW.png"));
            quitButton.F6(4);
            quitButton.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 event) {
                    dialog.s8();
                }
            });
            buttonBar.c6(quitButton);
        }
        return buttonBar;
    }

    /**
     * Close-only bar: one button whose text is a single space and whose S4 value is "Fermer".
     * showInfoPopUp ends every info pop-up with it, and buildOperationFooter places it after the
     * share button for transfer orders.
     */
    public d.c.z.s buildBlankPopup(final d.c.z.u dialog) {
        d.c.z.m1.c_2 constraints = new d.c.z.m1.c_2();
        constraints.r(4);
        constraints.t(4);
        constraints.u(true);
        d.c.z.s buttonBar = new d.c.z.s();
        buttonBar.J7(constraints);
        d.c.z.h_2 confirmButton = new d.c.z.h_2(" ");
        confirmButton.S4("Fermer");
        confirmButton.x5("dg_BtnYestIcon");
        confirmButton.i(this.imageLoader.n("ico_close_popup_NW.png"));
        confirmButton.F6(4);
        confirmButton.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 event) {
                dialog.s8();
            }
        });
        buttonBar.c6(confirmButton);
        return buttonBar;
    }

    /**
     * Same close action as buildBlankPopup, but with the text " Fermer ", no S4 call, and K7
     * called with the button before it is added to the bar.
     */
    public d.c.z.s buildClosePopup(final d.c.z.u dialog) {
        d.c.z.m1.c_2 constraints = new d.c.z.m1.c_2();
        constraints.r(4);
        constraints.t(4);
        constraints.u(true);
        d.c.z.s buttonBar = new d.c.z.s();
        buttonBar.J7(constraints);
        d.c.z.h_2 confirmButton = new d.c.z.h_2(" Fermer ");
        confirmButton.x5("dg_BtnYest");
        confirmButton.i(this.imageLoader.n("ico_close_popup_NW.png"));
        confirmButton.F6(4);
        confirmButton.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 event) {
                dialog.s8();
            }
        });
        buttonBar.K7(confirmButton);
        buttonBar.c6(confirmButton);
        return buttonBar;
    }

    /**
     * Scans from the newest entry down, so when a code appears twice the later entry wins; returns
     * null on no match or an empty history. Codes can repeat: showing 5, 7 and then 5 again yields
     * [5,7,5], since pushPage only removes older copies when the top entry already has the code.
     */
    public Action findItemByCode(int code) {
        for (int i = this.history.size() - 1; i >= 0; --i) {
            if (this.history.get(i).code == code) {
                return this.history.get(i);
            }
        }
        return null;
    }

    /**
     * Returns the newest entry whose panel is not null, or null when no entry has one or history
     * is empty.
     */
    public Action findLastItemWithContent() {
        for (int i = this.history.size() - 1; i >= 0; --i) {
            if (this.history.get(i).panel != null) {
                return this.history.get(i);
            }
        }
        return null;
    }


    /**
     * Builds the detail rows for one popup, chosen by menuIndex. item is cast to a different type
     * in each case, so the caller must pass the type that matches the index, or the cast throws
     * ClassCastException. An index with no case returns an empty list. Cases 8, 9, 12 and 13 also
     * set the popup title on selectedViewContainer as a side effect. navBar is read only by case
     * 15.
     */
    public ArrayList<d.c.z.s> buildPopupItems(int menuIndex, MailScreen item, LoginController loginController,
                                              d.c.z.t1.e_2 imageLoader, d.c.z.s selectedViewContainer, MailScreen navBar) {
        // Rows are appended in the order each case adds them, and the show* methods add them to
        // the pop-up body in that same order, so moving a block inside a case moves its row on
        // screen.
        ArrayList<d.c.z.s> popupItems = new ArrayList<>();
        Object shared = FormatUtils.sharedState;

        switch (menuIndex) {
            // Card operation rows: amount followed by its currency after one space, date, place
            // and type. date must hold at least 10 characters; only the first 10 are shown, so a
            // 19-character value keeps its first 10 and a shorter one throws.
            case 5: {
                CardOperation cardOperation = (CardOperation) item;
                d.c.z.s amount = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(amount).C6("Montant Opération : ");
                loginController.findDetailValue(amount).c8(cardOperation.amount + " " + cardOperation.currency);
                popupItems.add(amount);
                d.c.z.s date = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(date).C6("Date Opération : ");
                loginController.findDetailValue(date).c8(cardOperation.date.substring(0, 10));
                popupItems.add(date);
                d.c.z.s place = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(place).C6("Lieu opération : ");
                loginController.findDetailValue(place).c8(cardOperation.place);
                popupItems.add(place);
                d.c.z.s nature = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(nature).C6("Nature opération : ");
                loginController.findDetailValue(nature).c8(cardOperation.type);
                popupItems.add(nature);
                break;
            }
            case 19: {
                // Remittance rows. The five fixed rows come first, the drawer, bank and
                // beneficiary rows appear only when their field is not null and are shown trimmed,
                // and the Sort row is always last, its value written by the remittance itself.
                ChequeImageItem remittance = (ChequeImageItem) item;
                d.c.z.s cpte = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cpte).C6("N° Compte : ");
                loginController.findDetailValue(cpte).c8(remittance.accountNumber);
                popupItems.add(cpte);
                d.c.z.s rem = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(rem).C6("N° Remise : ");
                loginController.findDetailValue(rem).c8(remittance.remiseNumber);
                popupItems.add(rem);
                d.c.z.s date = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(date).C6("Date Opération : ");
                loginController.findDetailValue(date).c8(remittance.processingDate);
                popupItems.add(date);
                d.c.z.s m = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(m).C6("Montant : ");
                loginController.findDetailValue(m).c8(remittance.amount);
                popupItems.add(m);
                d.c.z.s cheq = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cheq).C6("N° Chèque : ");
                loginController.findDetailValue(cheq).c8(remittance.checkNumber);
                popupItems.add(cheq);
                if (remittance.partnerClientName != null) {
                    d.c.z.s drawer = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(drawer).C6("Nom du Tiré : ");
                    loginController.findDetailValue(drawer).c8(remittance.partnerClientName.trim());
                    popupItems.add(drawer);
                }
                if (remittance.partnerBankName != null) {
                    d.c.z.s bank = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(bank).C6("Banque : ");
                    loginController.findDetailValue(bank).c8(remittance.partnerBankName.trim());
                    popupItems.add(bank);
                }
                if (remittance.beneficiaryName != null) {
                    d.c.z.s bn = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(bn).C6("Bénéficiaire : ");
                    loginController.findDetailValue(bn).c8(remittance.beneficiaryName.trim());
                    popupItems.add(bn);
                }
                d.c.z.s st = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(st).C6("Sort : ");
                // The status value is written by the remittance itself through applyStatusStyle, not set
                // directly like the other rows.
                remittance.applyStatusStyle(loginController.findDetailValue(st), remittance.status);
                popupItems.add(st);
                break;
            }
            case 22: {
                // Cheque book demand rows; the date row is added only when demandDate is not null.
                // Case 24 repeats these rows under other names, so a change here should be
                // mirrored there.
                CheckDemand checkDemand = (CheckDemand) item;
                d.c.z.s rdm = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(rdm).C6("N°: ");
                loginController.findDetailValue(rdm).c8(checkDemand.accountNumber);
                popupItems.add(rdm);

                d.c.z.s fh = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(fh).C6("Nombre de Feuilles : ");
                loginController.findDetailValue(fh).c8(checkDemand.pagesCount);
                popupItems.add(fh);

                d.c.z.s q = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(q).C6("Quantité : ");
                loginController.findDetailValue(q).c8(checkDemand.quantity);
                popupItems.add(q);

                if (checkDemand.demandDate != null) {
                    d.c.z.s d = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(d).C6("Date : ");
                    loginController.findDetailValue(d).c8(checkDemand.demandDate);
                    popupItems.add(d);
                }
                break;
            }
            case 32: {
                // Saved biller entry rows: creditor name, claim name, alias and an optional
                // Identifiant row. creancier and creance must not be null, since their name fields
                // are read directly.
                BillEntry billDetail = (BillEntry) item;

                d.c.z.s drm = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(drm).C6("Créancier : ");
                loginController.findDetailValue(drm).c8(billDetail.creancier.nomCreancier);
                popupItems.add(drm);
                d.c.z.s mkt = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(mkt).C6("Créance : ");
                loginController.findDetailValue(mkt).c8(billDetail.creance.creanceName);
                popupItems.add(mkt);
                d.c.z.s av = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(av).C6("Libellé : ");
                loginController.findDetailValue(av).c8(billDetail.alias);
                popupItems.add(av);
                // The Identifiant row is skipped only when amountText is exactly "";
                // "".equals(null) is false, so a null amountText still adds the row.
                if (!"".equals(billDetail.amountText)) {
                    d.c.z.s sav = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(sav).C6("Identifiant : ");
                    loginController.findDetailValue(sav).c8(billDetail.amountText);
                    popupItems.add(sav);
                }
                break;
            }
            case 85: {
                // Transfer order summary built on "PopupItem" rows with findItemValue, not the
                // "PopupItem2" rows most cases use. debitAccount, operationType and beneficiaryId
                // are read without null checks. The fee row comes last and only when getFeeLabel,
                // keyed on operationType and beneficiaryId, returns text.
                TransferOrder transferOrder = (TransferOrder) item;
                d.c.z.s bdm = loginController.createContainer(imageLoader, "PopupItem");
                loginController.findItemTitle(bdm).C6("Compte à Débiter : ");
                // A 24-character debit account shows characters 6 to 21, the 16 in between; any
                // other length is shown whole. Example: a 24-character id drops its first 6 and
                // last 2 characters.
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

                // beneficiaryId is also the account whose first three characters choose the
                // TRANSFER fee inside getFeeLabel, so a beneficiary starting "230" gets the
                // same-bank fee.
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
                // Agency change rows. All five rows are built and titled before any value is set,
                // and the order they are added at the end is what the pop-up shows: date, current
                // agency, city, requested agency, status.
                TransferRequest transferRequest = (TransferRequest) item;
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
                loginController.findDetailValue(vd).c8(transferRequest.city);
                loginController.findDetailValue(ad).c8(transferRequest.newAgency);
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
                // Same rows as case 85 except the beneficiary value: a TOPUP shows beneficiaryId
                // through maskCardNumber, anything else through formatGroups. operationType must
                // not be null, since equals is called on it.
                TransferOrder transferOrder = (TransferOrder) item;
                d.c.z.s bdm = loginController.createContainer(imageLoader, "PopupItem");
                loginController.findItemTitle(bdm).C6("Compte à Débiter : ");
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
                // Authorisation rows: amount, effective date and due date. Each date longer than
                // 10 characters is cut to its first 10; dates of 10 characters or fewer are shown
                // whole, and a null date throws at length().
                AccountAuthorization authorization = (AccountAuthorization) item;
                d.c.z.s ma = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(ma).C6("Montant Autorisation : ");
                loginController.findDetailValue(ma).c8(authorization.amount);
                popupItems.add(ma);
                d.c.z.s de = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(de).C6("Date d'effet : ");
                if (authorization.effectDate.length() > 10) {
                    loginController.findDetailValue(de).c8(authorization.effectDate.substring(0, 10));
                } else {
                    loginController.findDetailValue(de).c8(authorization.effectDate);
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
                // Exchange rows through createPopupItem in a fixed order; madAmount gets " MAD"
                // appended, while the foreign-currency amount and the rate are shown as stored.
                ExchangeOperation exchange = (ExchangeOperation) item;
                popupItems.add(createPopupItem("Agence Acme : ", exchange.agency, imageLoader, loginController));
                popupItems.add(createPopupItem("Date de change : ", exchange.operationDate, imageLoader, loginController));
                popupItems.add(createPopupItem("Montant en MAD : ", exchange.madAmount + " MAD", imageLoader, loginController));
                popupItems.add(createPopupItem("Devise : ", exchange.currency, imageLoader, loginController));
                popupItems.add(createPopupItem("Cours : ", exchange.exchangeRate, imageLoader, loginController));
                popupItems.add(createPopupItem("Montant en devise : ", exchange.amount, imageLoader, loginController));
                break;
            }
            case 76: {
                // The item must be the nested CurrencyOperation type of CardBalanceInfo; as in
                // case 75, only madAmount gets a currency suffix.
                CardBalanceInfo.CurrencyOperation currencyOperation = (CardBalanceInfo.CurrencyOperation) item;
                popupItems.add(createPopupItem("Lieu de l'opération : ", currencyOperation.place, imageLoader, loginController));
                popupItems.add(createPopupItem("Date de l'opération : ", currencyOperation.date, imageLoader, loginController));
                popupItems.add(createPopupItem("Montant en devise : ", currencyOperation.devAmount, imageLoader, loginController));
                popupItems.add(createPopupItem("Cours : ", currencyOperation.rate, imageLoader, loginController));
                popupItems.add(createPopupItem("Montant en MAD : ", currencyOperation.madAmount + " MAD", imageLoader, loginController));
                break;
            }
            case 7: {
                // Levy rows. The date is cut to 10 characters when longer. The Motif row appears
                // only when status equals "Impayé" exactly, accent included, and shows that status
                // as its value.
                LevyDetail levy = (LevyDetail) item;
                d.c.z.s lp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(lp).C6("Montant Prélèvement : ");
                loginController.findDetailValue(lp).c8(levy.amount);
                popupItems.add(lp);
                d.c.z.s dp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(dp).C6("Date Prélèvement : ");
                if (levy.processingDate.length() > 10) {
                    loginController.findDetailValue(dp).c8(levy.processingDate.substring(0, 10));
                } else {
                    loginController.findDetailValue(dp).c8(levy.processingDate);
                }
                popupItems.add(dp);
                if (levy.status.equals("Impayé")) {
                    d.c.z.s mtf = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(mtf).C6("Motif : ");
                    loginController.findDetailValue(mtf).c8(levy.status);
                    popupItems.add(mtf);
                }
                break;
            }
            case 8: {
                // Account operation rows. Both date rows show the first 10 characters of
                // operation.date, so date must hold at least 10 characters or substring throws
                // before the title is set.
                AccountOperation operation = (AccountOperation) item;
                d.c.z.s lp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(lp).C6("Montant Opération : ");
                loginController.findDetailValue(lp).c8(operation.balanceText);
                popupItems.add(lp);
                d.c.z.s dp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(dp).C6("Date Opération : ");
                loginController.findDetailValue(dp).c8(operation.date.substring(0, 10));
                popupItems.add(dp);
                d.c.z.s nt = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(nt).C6("Date Valeur : ");
                loginController.findDetailValue(nt).c8(operation.date.substring(0, 10));
                popupItems.add(nt);
                d.c.z.s cp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cp).C6("Libellé : ");
                loginController.findDetailValue(cp).c8(operation.libelle);
                popupItems.add(cp);
                // Writes the holder name of the account selected in AppController.notifier into
                // findPopupTitle of the pop-up passed in; a selected account with its details must
                // exist, or this line throws after the four rows are built.
                loginController.findPopupTitle(selectedViewContainer).C6(AppController.notifier.getSelectedAccount().getAccountDetails().holderName);
                break;
            }
            case 9: {
                // Securities holding rows: quantity, CMP, cost price, price with its currency,
                // valorisation and latent value; the holding's titleLabel goes to findPopupTitle
                // at the end.
                SecurityHolding holding = (SecurityHolding) item;

                d.c.z.s dsy = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(dsy).C6("Quantité : ");
                loginController.findDetailValue(dsy).c8(holding.quantity);
                popupItems.add(dsy);

                d.c.z.s coursach = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(coursach).C6("CMP : ");
                loginController.findDetailValue(coursach).c8(holding.cmpName);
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

                // Places the currency by reading direction: with currency "EUR" the text is " :
                // EUR" when AppController.rtl is set and "EUR : " otherwise.
                if (AppController.rtl) {
                    dd.C6(" : " + holding.currency);
                } else {
                    dd.C6(holding.currency + " : ");
                }

                xL.x5("dg_lblPopupDetailItemTitle");
                dd.x5("dg_lblPopupDetailItemTitle");

                // A c_2 layout built with 1 and 4 holds "Cours " and then the currency text, and
                // this panel goes to the "West" slot of the row container.
                d.c.z.m1.c_2 gx = new d.c.z.m1.c_2(1, 4);

                d.c.z.s xPanel = new d.c.z.s(gx);

                xPanel.c6(xL);
                xPanel.c6(dd);
                c.Y5("West", xPanel);
                loginController.findDetailValue(c).c8(holding.price);
                popupItems.add(c);

                d.c.z.s amount = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(amount).C6("Valorisation : ");
                loginController.findDetailValue(amount).c8(holding.valorization);
                popupItems.add(amount);

                d.c.z.s impact = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(impact).C6("+/- Value Latente : ");
                loginController.findDetailValue(impact).c8(holding.latentValue);
                popupItems.add(impact);

                loginController.findPopupTitle(selectedViewContainer).C6(holding.titleLabel);
                break;
            }
            case 11: {
                // Transfer history rows. transferType must not be null: "300013" adds a RIB row
                // and "300014" a card row, both showing beneficiary again, and other types add
                // neither.
                TransferHistoryPage transferDetailPopup = (TransferHistoryPage) item;
                d.c.z.s cim = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cim).C6("N°Compte : ");
                loginController.findDetailValue(cim).c8(transferDetailPopup.accountNumber);
                popupItems.add(cim);
                d.c.z.s bn = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(bn).C6("Bénéficiaire : ");
                loginController.findDetailValue(bn).c8(transferDetailPopup.beneficiary);
                popupItems.add(bn);

                if (transferDetailPopup.transferType.equals("300013")) {
                    d.c.z.s rib = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(rib).C6("RIB : ");
                    loginController.findDetailValue(rib).c8(transferDetailPopup.beneficiary);
                    popupItems.add(rib);
                } else if (transferDetailPopup.transferType.equals("300014")) {
                    d.c.z.s nc = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(nc).C6("N°Carte : ");
                    loginController.findDetailValue(nc).c8(transferDetailPopup.beneficiary);
                    popupItems.add(nc);
                }
                // The Motif row needs a non-empty motif; a null motif throws at length() before
                // the amount, commission and date rows are built.
                if (transferDetailPopup.motif.length() > 0) {
                    d.c.z.s motif = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(motif).C6("Motif : ");
                    loginController.findDetailValue(motif).c8(transferDetailPopup.motif);
                    popupItems.add(motif);
                }
                d.c.z.s m = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(m).C6("Montant : ");
                loginController.findDetailValue(m).c8(transferDetailPopup.amount);
                popupItems.add(m);
                d.c.z.s cmd = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cmd).C6("Commission : ");
                loginController.findDetailValue(cmd).c8(transferDetailPopup.feeAmount);
                popupItems.add(cmd);
                d.c.z.s d = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(d).C6("Date : ");
                loginController.findDetailValue(d).c8(transferDetailPopup.operationDate);
                popupItems.add(d);
                break;
            }
            case 12: {
                // Same rows as case 8, but both dates are shown whole. The title comes from the
                // first account of the session, so the account list must hold at least one entry.
                AccountOperation operation = (AccountOperation) item;
                d.c.z.s lp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(lp).C6("Montant Opération : ");
                loginController.findDetailValue(lp).c8(operation.balanceText);
                popupItems.add(lp);
                d.c.z.s dp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(dp).C6("Date Opération : ");
                loginController.findDetailValue(dp).c8(operation.date);
                popupItems.add(dp);
                d.c.z.s nt = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(nt).C6("Date Valeur : ");
                loginController.findDetailValue(nt).c8(operation.date);
                popupItems.add(nt);
                d.c.z.s cp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cp).C6("Libellé : ");
                loginController.findDetailValue(cp).c8(operation.libelle);
                popupItems.add(cp);
                loginController.findPopupTitle(selectedViewContainer).C6(((MailScreen) AppController.notifier.getSession().getAccounts().get(0)).title);
                break;
            }
            case 13: {
                // Same rows as case 12. The title is the second account's title when the session
                // holds more than one account, else the first's. Example: with exactly one
                // account, size() > 1 is false and get(0) is used; with none, get(0) throws.
                AccountOperation operation = (AccountOperation) item;
                d.c.z.s lp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(lp).C6("Montant Opération : ");
                loginController.findDetailValue(lp).c8(operation.balanceText);
                popupItems.add(lp);
                d.c.z.s dp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(dp).C6("Date Opération : ");
                loginController.findDetailValue(dp).c8(operation.date);
                popupItems.add(dp);
                d.c.z.s nt = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(nt).C6("Date Valeur : ");
                loginController.findDetailValue(nt).c8(operation.date);
                popupItems.add(nt);
                d.c.z.s cp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cp).C6("Libellé : ");
                loginController.findDetailValue(cp).c8(operation.libelle);
                popupItems.add(cp);
                if (AppController.notifier.getSession().getAccounts().size() > 1) {
                    loginController.findPopupTitle(selectedViewContainer).C6(((MailScreen) AppController.notifier.getSession().getAccounts().get(1)).title);
                    break;
                }
                loginController.findPopupTitle(selectedViewContainer).C6(((MailScreen) AppController.notifier.getSession().getAccounts().get(0)).title);
                break;
            }
            case 14: {
                // Bill payment summary rows: account, optional line number, optional favourite,
                // then the amount. The line number row appears only when the notifier holds one.
                PaymentOperation paymentOperation = (PaymentOperation) item;
                d.c.z.s numCompte = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(numCompte).C6("N°Compte : ");
                loginController.findDetailValue(numCompte).c8(paymentOperation.accountNumber);
                popupItems.add(numCompte);
                if (AppController.notifier.getLineNumber() != null) {
                    d.c.z.s line = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(line).C6("N° de la ligne : ");
                    loginController.findDetailValue(line).c8(AppController.notifier.getLineNumber());
                    popupItems.add(line);
                }
                d.c.z.s montant = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(montant).C6("Montant à payer : ");
                try {
                    // The favourite row needs a last page with data, payment mode 1 and favourite
                    // mode 1. Any exception here, such as data that is not a BillEntry, shows its
                    // message in a pop-up and the remaining rows are still built.
                    if (getLastPage() != null && getLastPage().data != null
                            && AppController.notifier.getPaymentMode() == 1) {
                        BillEntry favorite = (BillEntry) getLastPage().data;
                        d.c.z.j0 favoriteLabel = new d.c.z.j0();
                        if (AppController.notifier.getFavoriteMode() == 1) {
                            // Favourite text: alias followed by amountText in parentheses, e.g.
                            // "Home (12345)", or the alias alone when amountText is exactly "".
                            if (!"".equals(favorite.amountText)) {
                                favoriteLabel.C6(favorite.alias + " (" + favorite.amountText + ")");
                            } else {
                                favoriteLabel.C6(favorite.alias);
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
                // before spacing. Example: "1200" parses to 1200.0, becomes "1200.0", then
                // "1200.00", and the row shows the spaced result followed by " DH".
                String amountText = "" + FormatUtils.parseDoubleSafe(paymentOperation.amount).doubleValue();
                String val = FormatUtils.formatAmountWithSpaces(amountText + "0");
                loginController.findDetailValue(montant).c8(val + " DH");
                popupItems.add(montant);
                break;
            }
            case 15: {
                BillerPayment billerPayment = (BillerPayment) item;
                // optionalData2 is split on ";". The creditor and claim rows are added only when
                // there are at least two parts, taken from the first and second part. Any further
                // parts are ignored.
                String[] parts = FormatUtils.splitByDelimiter(billerPayment.optionalData2, ";");

                if (parts.length > 1) {
                    d.c.z.s ml = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(ml).C6("Créancier : ");
                    loginController.findDetailValue(ml).c8(parts[0]);
                    popupItems.add(ml);
                    d.c.z.s q = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(q).C6("Créance : ");
                    loginController.findDetailValue(q).c8(parts[1]);
                    popupItems.add(q);
                }

                d.c.z.s com = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(com).C6("N°Compte : ");
                loginController.findDetailValue(com).c8(billerPayment.debitAccountNumber);
                popupItems.add(com);

                d.c.z.s m = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(m).C6("Montant : ");
                loginController.findDetailValue(m).c8(billerPayment.transactionAmount);
                popupItems.add(m);

                d.c.z.s date = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(date).C6("Date : ");
                loginController.findDetailValue(date).c8(billerPayment.operationDate);
                popupItems.add(date);

                // navBar must be the BillItem of the paid bill; a null navBar, as showCallPopUp
                // and several other callers pass, throws at articleId after the first rows are
                // built.
                BillItem billItem = (BillItem) navBar;

                d.c.z.s numFact = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(numFact).C6("N°Facture : ");
                loginController.findDetailValue(numFact).c8(billItem.articleId);
                popupItems.add(numFact);
                d.c.z.s refPaie = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(refPaie).C6("Référence de paiement  : ");
                loginController.findDetailValue(refPaie).c8(billerPayment.paymentReference);
                popupItems.add(refPaie);
                break;
            }
            case 16: {
                // Paid bill receipt rows: creditor, claim, account, amount, settlement number,
                // reference and a note naming phoneNumber. The amount uses the same
                // parse-and-append-"0" step as case 14.
                PaymentOperation paymentOperation = (PaymentOperation) item;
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

                // An account number longer than 23 characters shows only characters 6 to 21, which
                // is 16 characters. Shorter numbers are shown whole.
                if (paymentOperation.accountNumber.length() > 23) {
                    loginController.findDetailValue(numCompte).c8(paymentOperation.accountNumber.substring(6, 22));
                } else {
                    loginController.findDetailValue(numCompte).c8(paymentOperation.accountNumber);
                }

                popupItems.add(numCompte);
                d.c.z.s montant = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(montant).C6("Montant à payer : ");
                String amountText = "" + FormatUtils.parseDoubleSafe(paymentOperation.amount).doubleValue();
                String val = FormatUtils.formatAmountWithSpaces(amountText + "0");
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
                // Repeats case 22 row for row under other variable names; showDemandPopUp pairs
                // both codes with the confirm bar.
                CheckDemand checkDemand2 = (CheckDemand) item;
                d.c.z.s rdm2 = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(rdm2).C6("N°: ");
                loginController.findDetailValue(rdm2).c8(checkDemand2.accountNumber);
                popupItems.add(rdm2);

                d.c.z.s fh2 = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(fh2).C6("Nombre de Feuilles : ");
                loginController.findDetailValue(fh2).c8(checkDemand2.pagesCount);
                popupItems.add(fh2);

                d.c.z.s q2 = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(q2).C6("Quantité : ");
                loginController.findDetailValue(q2).c8(checkDemand2.quantity);
                popupItems.add(q2);

                if (checkDemand2.demandDate != null) {
                    d.c.z.s d2 = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(d2).C6("Date : ");
                    loginController.findDetailValue(d2).c8(checkDemand2.demandDate);
                    popupItems.add(d2);
                }
                break;
            }
            case 25: {
                // Card status change rows. With newCardStatus "O" the rows are warning, card,
                // current status, new status, Motif and, when getFeeLabel("CARDOPPOSITION", "")
                // returns text, fee; with any other status only card, current and new.
                // showBlockPopUp relies on the Motif row sitting at index 4 in the first case.
                CardStatusChange cardStatusChange = (CardStatusChange) item;

                if (cardStatusChange.newCardStatus.equals("O")) {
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
                // Both status rows map their code through getBlockedStatusLabel, unlike case 61,
                // which shows the raw codes.
                loginController.findDetailValue(actualStatusPanel).c8(FormatUtils.getBlockedStatusLabel(cardStatusChange.cardOperationStatus));
                popupItems.add(actualStatusPanel);

                d.c.z.s statusDescriptionPanel = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(statusDescriptionPanel).C6("Nouveau statut: ");
                loginController.findDetailValue(statusDescriptionPanel).c8(FormatUtils.getBlockedStatusLabel(cardStatusChange.newCardStatus));
                popupItems.add(statusDescriptionPanel);

                if (cardStatusChange.newCardStatus.equals("O")) {
                    d.c.z.s motifPanel = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(motifPanel).C6("Motif: ");
                    loginController.findDetailValue(motifPanel).c8(cardStatusChange.auxText2);
                    popupItems.add(motifPanel);
                }

                if (cardStatusChange.newCardStatus.equals("O")) {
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
                // Activation request rows: the RIB grouped through formatGroups, then email when
                // channelId is "01" and phone for any other value. channelId must not be null.
                ActivationRequest activationRequest = (ActivationRequest) item;

                d.c.z.s rib = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(rib).C6("N°RIB :");
                loginController.findDetailValue(rib).c8(StringHelper.formatGroups(activationRequest.ribNumber));
                popupItems.add(rib);
                if (activationRequest.channelId.equals("01")) {
                    d.c.z.s email = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(email).C6("Email :");
                    loginController.findDetailValue(email).c8(activationRequest.email);
                    popupItems.add(email);
                } else {
                    d.c.z.s tel = loginController.createContainer(imageLoader, "PopupItem2");
                    loginController.findItemTitle(tel).C6("N° Téléphone :");
                    loginController.findDetailValue(tel).c8(activationRequest.phoneNumber);
                    popupItems.add(tel);
                }
                break;
            }
            case 27: {
                AgencyContact agencyContact = (AgencyContact) item;
                d.c.z.s tel = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(tel).C6("N° Téléphone :");
                // Contact mode 0 reads the mobile number. Any other mode reads the alternate
                // phone field. When the field holds several numbers separated by "/", only the
                // first one is used.
                if (AppController.notifier.getContactMode() == 0) {
                    String[] phoneNumbers = FormatUtils.splitByDelimiter(agencyContact.mobileNumber, "/");
                    if (phoneNumbers.length > 1) {
                        loginController.findDetailValue(tel).c8(d.c.a0.n.a(phoneNumbers[0], " ", ""));
                    } else {
                        loginController.findDetailValue(tel).c8(agencyContact.mobileNumber);
                    }
                } else {
                    String[] phoneNumbers = FormatUtils.splitByDelimiter(agencyContact.phoneNumber, "/");
                    if (phoneNumbers.length > 1) {
                        loginController.findDetailValue(tel).c8(d.c.a0.n.a(phoneNumbers[0], " ", ""));
                    } else {
                        loginController.findDetailValue(tel).c8(agencyContact.phoneNumber);
                    }
                }
                popupItems.add(tel);
                break;
            }
            case 61: {
                // Card state rows showing cardOperationStatus and newCardStatus exactly as stored,
                // with no label mapping.
                CardStatusChange cardStatusChange = (CardStatusChange) item;
                d.c.z.s ce = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(ce).C6("N°Carte: ");
                loginController.findDetailValue(ce).c8(cardStatusChange.cardNumber);
                popupItems.add(ce);
                d.c.z.s se = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(se).C6("Etat actuel: ");
                loginController.findDetailValue(se).c8(cardStatusChange.cardOperationStatus);
                popupItems.add(se);
                d.c.z.s sne = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(sne).C6("Nouvel état: ");
                loginController.findDetailValue(sne).c8(cardStatusChange.newCardStatus);
                popupItems.add(sne);
                break;
            }
            case 62: {
                // Standing order rows read through getters, from beneficiary RIB to end date, in a
                // fixed order.
                StandingOrder standingOrder = (StandingOrder) item;
                d.c.z.s rib = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(rib).C6("Rib bénéficiaire : ");
                loginController.findDetailValue(rib).c8(standingOrder.getRibBeneficiary());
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
                loginController.findDetailValue(mot).c8(standingOrder.getMotif());
                popupItems.add(mot);
                d.c.z.s db = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(db).C6("Date de début : ");
                loginController.findDetailValue(db).c8(standingOrder.getScheduledDate());
                popupItems.add(db);
                d.c.z.s df = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(df).C6("Date de fin : ");
                loginController.findDetailValue(df).c8(standingOrder.getDueDate());
                popupItems.add(df);
                break;
            }
            case 63: {
                // Historic transfer rows read through getters: reference, outcome, name, reject
                // reason, execution date and amount.
                TransferHistoric th = (TransferHistoric) item;
                d.c.z.s ref = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(ref).C6("Référence : ");
                loginController.findDetailValue(ref).c8(th.getRefOrder());
                popupItems.add(ref);
                d.c.z.s st = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(st).C6("Sort : ");
                loginController.findDetailValue(st).c8(th.getStatus());
                popupItems.add(st);
                d.c.z.s nb = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(nb).C6("Nom : ");
                loginController.findDetailValue(nb).c8(th.getVirementLabel());
                popupItems.add(nb);
                d.c.z.s ct = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(ct).C6("Raison du rejet : ");
                loginController.findDetailValue(ct).c8(th.getRejectReason());
                popupItems.add(ct);
                d.c.z.s nt = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(nt).C6("Date d'éxecution : ");
                loginController.findDetailValue(nt).c8(th.getOrderDate());
                popupItems.add(nt);
                d.c.z.s me = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(me).C6("Montant : ");
                loginController.findDetailValue(me).c8(th.getAmount());
                popupItems.add(me);
                break;
            }
            case 64: {
                // Cheque image rows; the Commission row shows resultId.
                ChequeImageItem chequeImage = (ChequeImageItem) item;
                d.c.z.s cpte = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cpte).C6("N°Compte : ");
                loginController.findDetailValue(cpte).c8(chequeImage.accountNumber);
                popupItems.add(cpte);
                d.c.z.s cheq = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cheq).C6("N°Chèque : ");
                loginController.findDetailValue(cheq).c8(chequeImage.checkNumber);
                popupItems.add(cheq);
                d.c.z.s mel = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(mel).C6("Email : ");
                loginController.findDetailValue(mel).c8(chequeImage.email);
                popupItems.add(mel);
                d.c.z.s cmd = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(cmd).C6("Commission : ");
                loginController.findDetailValue(cmd).c8(chequeImage.resultId);
                popupItems.add(cmd);
                break;
            }
            case 71: {
                // Card-funded transfer: the debit side is a card shown through maskCardNumber
                // whatever its length, and the beneficiary follows the TOPUP rule of cases 10 and
                // 90.
                TransferOrder transferOrder = (TransferOrder) item;
                d.c.z.s bdm = loginController.createContainer(imageLoader, "PopupItem");
                loginController.findItemTitle(bdm).C6("Carte à Débiter : ");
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
                // Express transfer rows. The debit account and beneficiary rows appear only when
                // their getter returns non-null; amount and beneficiary phone are always shown.
                ExpressTransfer linePayment = (ExpressTransfer) item;
                d.c.z.s ncp = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(ncp).C6("Compte à débiter : ");
                if (linePayment.getDebitAccount() != null) {
                    String account = linePayment.getDebitAccount();
                    // A 16-character account is shown whole; any other length is cut to indices 6
                    // to 21 and must hold at least 22 characters, or substring throws.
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

                // Reference, creation, expiration, payment date and status appear only when both
                // expiration date and reference are set; missing either hides all five.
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
                VehicleTaxPayment vehicleTax = (VehicleTaxPayment) item;
                // codeToFuel() is called before any field of the payment is read, so every row below
                // uses the values as they are after it returns.
                vehicleTax.codeToFuel();
                d.c.z.s st = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(st).C6("Sort : ");
                loginController.findDetailValue(st).c8(vehicleTax.status);
                popupItems.add(st);
                d.c.z.s m = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(m).C6("Montant (MAD) : ");
                loginController.findDetailValue(m).c8(vehicleTax.totalTtc);
                popupItems.add(m);
                d.c.z.s ref = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(ref).C6("Reférence  : ");
                loginController.findDetailValue(ref).c8(vehicleTax.refNumber);
                popupItems.add(ref);
                d.c.z.s mat = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(mat).C6("Matricule  : ");
                loginController.findDetailValue(mat).c8(vehicleTax.registration);
                popupItems.add(mat);
                d.c.z.s d = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(d).C6("Date : ");
                loginController.findDetailValue(d).c8(vehicleTax.operationDate);
                popupItems.add(d);
                d.c.z.s pf = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(pf).C6("Puissance Fiscale : ");
                loginController.findDetailValue(pf).c8(vehicleTax.fiscalPower + " Chevaux");
                popupItems.add(pf);
                d.c.z.s fuel = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(fuel).C6("Carburant : ");
                loginController.findDetailValue(fuel).c8(vehicleTax.fuelType);
                popupItems.add(fuel);
                d.c.z.s brand = loginController.createContainer(imageLoader, "PopupItem2");
                loginController.findItemTitle(brand).C6("Marque : ");
                loginController.findDetailValue(brand).c8(vehicleTax.vehicleBrand);
                popupItems.add(brand);
                break;
            }
            // An index with no case leaves popupItems empty; the show* methods still add the
            // spacer label, the button bar, title and subtitle.
            default:
                break;
        }
        return popupItems;
    }



    /**
     * Builds the detail rows of order and request pop-ups with controller.q and findItemValue,
     * where buildPopupItems uses createContainer and findDetailValue. Codes 69, 88 and 68 read
     * sub; codes 73, 57, 59 and 58 read app, and 57, 59 and 58 fall back to dataHash keys when app
     * is null. Every key read must be present, since toString() on a missing one throws. An
     * unknown code returns an empty list.
     */
    public ArrayList<d.c.z.s> buildDetailItems(int action, MailScreen app, LoginController controller, d.c.z.t1.e_2 imageLoader, d.c.z.s parent, MailScreen sub, Hashtable dataHash) {
        ArrayList<d.c.z.s> result = new ArrayList<d.c.z.s>();

        switch (action) {
            case 69:
                AccountInfo accountInfo = (AccountInfo) sub;
                d.c.z.s numero = controller.q(imageLoader, "PopupItem2");
                // operatorCode must not be null; "300033" shows phoneNumber under a phone title,
                // every other code shows number.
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

                // Without a record every row reads dataHash; the agency and city rows are added
                // only when their text is not empty.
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
                    controller.findItemValue(date).c8(dataHash.get("AVAILABLITY_DATE").toString());
                    result.add(date);

                    d.c.z.s agence = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(agence).C6("Agence : ");
                    controller.findItemValue(agence).c8(dataHash.get("AGENCY").toString().trim());
                    // The emptiness test runs on the untrimmed text while the row shows the
                    // trimmed one, so an AGENCY of only spaces still adds a row with a blank
                    // value; CITY below works the same way.
                    if (!dataHash.get("AGENCY").toString().equals("")) {
                        result.add(agence);

                    }

                    d.c.z.s ville = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(ville).C6("Ville : ");
                    controller.findItemValue(ville).c8(dataHash.get("CITY").toString().trim());
                    if (!dataHash.get("CITY").toString().equals("")) {
                        result.add(ville);

                    }

                    // the comment line is built but not shown
                    d.c.z.s reference = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(reference).C6("Commentaire : ");
                    controller.findItemValue(reference).c8(dataHash.get("COMMENT").toString().trim());

                } else {
                    // With a record, app must be an AgencyCashOrder, and the agency row is added
                    // even when it is blank.
                    d.c.z.s compte = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(compte).C6("Compte : ");
                    controller.findItemValue(compte).c8(((AgencyCashOrder) app).getAccountNumber());
                    result.add(compte);

                    d.c.z.s montant = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(montant).C6("Montant : ");
                    controller.findItemValue(montant).c8(((AgencyCashOrder) app).getAmount() + " Dh");
                    result.add(montant);

                    d.c.z.s date = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(date).C6("Date de disponibilité : ");
                    controller.findItemValue(date).c8(((AgencyCashOrder) app).getAvailabilityDate());
                    result.add(date);

                    d.c.z.s agence = controller.q(imageLoader, "PopupItem2");
                    controller.findItemTitle(agence).C6("Agence : ");
                    controller.findItemValue(agence).c8(((AgencyCashOrder) app).getAgency().trim());
                    result.add(agence);
                }
                break;
            case 88:
                // Same five rows as case 88 of buildPopupItems, read from sub and written with
                // findItemValue.
                TransferRequest parameter = (TransferRequest) sub;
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
                controller.findItemValue(demandedCity).c8(parameter.city);
                controller.findItemValue(demandedAgence).c8(parameter.newAgency);
                controller.findItemValue(status).c8(parameter.status);
                result.add(date);
                result.add(currentAgence);
                result.add(demandedCity);
                result.add(demandedAgence);
                result.add(status);

                break;
            case 68:
                AccountInfo accountInfo1 = (AccountInfo) sub;
                d.c.z.s currentStatus = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(currentStatus).C6("Etat actuel : ");
                d.c.z.s newStatus = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(newStatus).C6("Nouvel Etat : ");
                // status must not be null. "0" reads as active becoming inactive; any other value
                // reads the other way round.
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
                VehicleTaxPayment vehicleTaxPayment = (VehicleTaxPayment) app;
                d.c.z.s numCpt = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(numCpt).C6("N°Compte : ");
                // accountNumber must be at least 22 characters long. substring(6, 22) keeps the 16
                // characters at indices 6 to 21, so a 24-character id loses its first 6 and last 2
                // characters. A shorter id throws StringIndexOutOfBoundsException.
                controller.findItemValue(numCpt).c8(vehicleTaxPayment.accountNumber.substring(6, 22));
                result.add(numCpt);

                d.c.z.s mnt = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(mnt).C6("Montant à payer : ");
                // totalTtc is shown with " DHs", while case 73 of buildPopupItems shows it without
                // a suffix.
                controller.findItemValue(mnt).c8(vehicleTaxPayment.totalTtc + " DHs");
                result.add(mnt);

                d.c.z.s mat = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(mat).C6("Matricule : ");
                controller.findItemValue(mat).c8(vehicleTaxPayment.registration);
                result.add(mat);

                d.c.z.s marque = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(marque).C6("Marque : ");
                controller.findItemValue(marque).c8(vehicleTaxPayment.vehicleBrand);
                result.add(marque);

                d.c.z.s puiss = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(puiss).C6("Puissance Fiscale : ");
                controller.findItemValue(puiss).c8(vehicleTaxPayment.fiscalPower + " Chevaux");
                result.add(puiss);

                d.c.z.s carbt = controller.q(imageLoader, "PopupItem2");
                controller.findItemTitle(carbt).C6("Carburant : ");
                controller.findItemValue(carbt).c8(vehicleTaxPayment.fuelType);
                result.add(carbt);
                break;
            case 59:
                // Each row reads dataHash when app is null, else the TransferHistoryItem getters.
                // The amount joins amount and its currency with one space, e.g. "500" and "EUR"
                // give "500 EUR".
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
                // Same choice per row as case 59, reading TransferRecord getters when app is set.
                // On the hash path the agency row is added only when AGENCY is not empty before
                // trimming.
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
        return result;
    }

    /**
     * Maps a code to the pop-up title. Only code 11 reads app; every other code ignores it, and
     * codes without a case, such as 14 or 25, return "".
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
                // Only code 11 inspects app. transferType "300013" and "300014" pick their own
                // titles, and any other code gets "Historique Débit Carte". transferType must not
                // be null.
                return transferHistoryPage.transferType.equals("300013") ? "Historique Virement" : transferHistoryPage.transferType.equals("300014") ? "Historique Recharge" : "Historique Débit Carte";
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
     * Maps a code to the pop-up subtitle. Each case casts app to its own type, so callers must
     * pass the matching model; code 15 returns fixed text and any code without a case, such as 10
     * or 22, returns "".
     */
    public String valueFor(int action, MailScreen app) {
        switch (action) {
            case 11:
                TransferHistoryPage transferHistoryPage = (TransferHistoryPage) app;
                return transferHistoryPage.item;
            case 7:
                LevyDetail levyDetail = (LevyDetail) app;
                return levyDetail.contractRef;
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
                return securityHolding.titleLabel;
            case 25:
                CardStatusChange cardStatusChange = (CardStatusChange) app;
                return cardStatusChange.cardNumber;
            case 26:
                ActivationRequest activationRequest = (ActivationRequest) app;
                // This takes the same slice as the vehicle tax account: indices 6 to 21, which is
                // 16 characters. accountNumber must be at least 22 characters long.
                return activationRequest.accountNumber.substring(6, 22);

            case 32:
                BillEntry billEntry = (BillEntry) app;
                return billEntry.alias;
            case 15:
                return "Payement Facture";

        }
        return "";
    }

    /**
     * Same buttons as buildCancelOrDeletePopup, with the status "0" and type 11 split, but the
     * action sets AppState.setLoadingState(1) instead of the request status and shows the reply
     * through showResponse before page 13. app is cast to CheckDemand once, at build time, and the
     * listener uses that object.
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
        // type 11 keeps ANNULER/VALIDER and later calls fetchStatus; any other type relabels to
        // QUITTER/SUPPRIMER and calls fetchStatusByUid.
        if (type != 11) {
            annuler = "QUITTER";
            confirmer = "SUPPRIMER";
        }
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

                        String response = new CheckDemand().fetchStatus(checkDemand);
                        AppState.getNavigator().showResponse(AppState.getNavigator().builder, FormatUtils.unescapeUnicodeAccents(response), null);
                        showPage(13);

                    } else {


                        String demandUid = new CheckDemand().fetchStatusByUid(checkDemand);
                        AppState.getNavigator().showResponse(AppState.getNavigator().builder, FormatUtils.unescapeUnicodeAccents(demandUid), null);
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
     * VALIDER validates app, which must be a PaymentOperation, with refDoss, then routes by
     * AppState.getOrigin(): 0 clears the pending lists and shows page 25, 3 shows page 41 and
     * clears nothing, any other origin shows page 33 and then clears the other lists.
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
                // Page 25 sets open mode 0 and page 33 open mode 1 in showPage(int), so the origin
                // chosen here also decides that mode, provided the password and access checks
                // pass.
                if (AppState.getOrigin() == 0) {
                    AppState.pendingItems.clear();
                    AppState.pendingDetails.clear();
                    // Pending lists are cleared before the switch, so they are already empty when
                    // page 25 is built; for other origins the clear comes after page 33 has been
                    // built.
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

    /**
     * Identical to buildValidatePanel except that validateAlternate sends the request; keep the
     * origin routing of both in step when either changes.
     */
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
        // One BillEntry is created when the bar is built and reused by every press. VALIDER looks
        // up the referenceNumber of app, which must be a BillEntry, shows the reply and switches
        // the navigator, not this object, to page 29.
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
                String resolved = billEntry.fetchBillInfo(res.referenceNumber);
                AppState.getNavigator().showResponse(AppState.getNavigator().builder, FormatUtils.unescapeUnicodeAccents(resolved), null);
                AppState.getNavigator().showPage(29);
            }
        });
        panel.c6(ok);

        return panel;
    }











    /**
     * Confirm bar for removing a favourite bill. scope 1 clears the secondary lists and returns to
     * page 29; any other scope clears the primary lists and returns to page 25. The lists are
     * cleared before the request, and the reply and navigation go through
     * AppState.getMainScreen(), not this object.
     */
    public d.c.z.s buildConfirmDialog( final d.c.z.u host, final int contextId,final MailScreen item,
        final int recordId,final int scope){
			final BillEntry bill = new BillEntry();
            d.c.z.m1.c_2 gc = new d.c.z.m1.c_2();
            gc.r(4);
            gc.t(4);
            gc.u(true);
            final d.c.z.s cnt = new d.c.z.s();
            cnt.J7(gc);
            final d.c.z.h_2 del = new d.c.z.h_2 ("ANNULER");
            del.D6(3);
			del.x5("dg_BtnCancelIcon");
			del.i(imageLoader.n("ico_close_popup_NW.png"));
			del.F6(4);
            del.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 evt) {
                    host.s8();
                }
            });
            cnt.c6(del);
            final d.c.z.h_2 validate = new d.c.z.h_2("VALIDER");
			validate.x5("dg_BtnYestIconTR");
			validate.D6(3);
			validate.i(imageLoader.n("ico_check_popup_NW.png"));
			validate.F6(4);
            validate.K6(new d.c.z.j1.b_2() {

                @Override
                public void r(d.c.z.j1.a_2 evt) {
					host.s8();
					// item must be a BillEntry; the cast runs inside the listener, so a wrong type
					// fails only when VALIDER is pressed, after the dialog has closed.
					final BillEntry entry =(BillEntry) item; 
                                        if (scope == 1) {
                                            AppState.secondaryItems.clear();
                                            AppState.secondaryCodes.clear();
                                        }
                                        else {
                                            AppState.primaryItems.clear();
                                            AppState.primaryCodes.clear(); 
                                        }
					final String alias = bill.fetchBillInfo(entry.referenceNumber);
					AppState.getMainScreen().showInfoPopup(AppState.getMainScreen().builder,
					FormatUtils.unescapeUnicodeAccents(alias), null);
                    if (scope == 1) 
                        AppState.getMainScreen().navigateTo(29);
                     else 
					AppState.getMainScreen().navigateTo(25);
                }
            });
            cnt.c6(validate);
            return cnt;

    }

    /**
     * QUITTER closes; ENVOYER RECU closes and asks a new PaymentOperation to send the receipt for
     * item, which must be a PaymentOperation. No reply is shown and no page changes.
     */
    public d.c.z.s buildSendReceiptDialog(final d.c.z.u host, final int contextId,final MailScreen item, final int recordId){
			d.c.z.m1.c_2 gc = new d.c.z.m1.c_2();
			gc.r(4);
			gc.t(4);
			gc.u(true);
			final d.c.z.s cnt = new d.c.z.s();
			cnt.J7(gc);
			final d.c.z.h_2 del = new d.c.z.h_2("QUITTER");
			del.D6(3);
			del.x5("dg_BtnCancelIcon");
			del.i(imageLoader.n("ico_close_popup_NW.png"));
			del.F6(4);
			del.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 evt) {
					host.s8();
                }
            });
			cnt.c6(del);
			final d.c.z.h_2 validate = new d.c.z.h_2("ENVOYER RECU");
			validate.x5("dg_BtnYestIconTR");
			validate.D6(3);
			validate.i(imageLoader.n("ico_check_popup_NW.png"));
			validate.F6(4);
			validate.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 evt) {
					host.s8();
					final PaymentOperation payment =(PaymentOperation) item; 
					new PaymentOperation().sendReceipt(payment);
                }
			});
			cnt.c6(validate);
			return cnt;
    }

    /**
     * VALIDER sends the cheque image by email with passId and shows the reply's status label
     * through showMessagePopup, whose close button also runs goBack, so closing the reply leaves
     * the current page. item must be a ChequeImageItem; the message pop-up uses this object's
     * builder field.
     */
    public d.c.z.s buildValidateDialog( final d.c.z.u host, final int contextId, final MailScreen item,
final int recordId, final String passId){
			d.c.z.m1.c_2 gc = new d.c.z.m1.c_2();
			gc.r(4);
			gc.t(4);
			gc.u(true);
			final d.c.z.s cnt = new d.c.z.s();
			cnt.J7(gc);
			final d.c.z.h_2 del = new d.c.z.h_2("ANNULER");
			del.D6(3);
			del.x5("dg_BtnCancelIcon");
			del.i(imageLoader.n("ico_close_popup_NW.png"));
			del.F6(4);
			del.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 evt) {
					host.s8();
                }
			});
			cnt.c6(del);
			final d.c.z.h_2 validate = new d.c.z.h_2("VALIDER");
			validate.x5("dg_BtnYestIconTR");
			validate.D6(3);
			validate.i(imageLoader.n("ico_check_popup_NW.png"));
			validate.F6(4);
			validate.K6(new d.c.z.j1.b_2() {

                @Override
                public void r(d.c.z.j1.a_2 evt) {
                    host.s8();
					final ChequeImageItem cheque =(ChequeImageItem) item; 
					final ServiceResponse response = cheque.sendCheckByEmail(cheque, passId);

					showMessagePopup(builder, FormatUtils.unescapeUnicodeAccents(response.getStatusLabel()),null);

                }
			});
			cnt.c6(validate);
			return cnt;
    }


  /**
   * Single Partager button that renders a transfer recap to a PNG file and passes it to q7. Code 0
   * takes a TransferHistoryPage with the selected account number, code 1 a TransferOrder with its
   * source account and the current time; any other code renders the empty panel made first.
   */
  public d.c.z.s buildShareDialog( final d.c.z.u host, final MailScreen item, final int code){
    d.c.z.m1.c_2 gc = new d.c.z.m1.c_2();
    gc.r(4);
    gc.t(4);
    gc.u(true);
    final d.c.z.s cnt = new d.c.z.s();
    cnt.J7(gc);
    final d.c.g.j shareButton = new d.c.g.j();
    shareButton.C6(" Partager ");
    shareButton.x5("dg_BtnYest");
    shareButton.i(imageLoader.n("ico_share_popup_NW.png"));
    shareButton.F6(4);
    shareButton.K6(new d.c.z.j1.b_2() {
    @Override
    public void r(d.c.z.j1.a_2 evt) {
        d.c.z.s panel = new d.c.z.s();
        // The recap arguments come from the item fields in the parameter order of
        // createTransferRecap: masked account, beneficiary, amount, date, beneficiary name, motif
        // and emitter account.
        if (code ==0) { 
            final TransferHistoryPage transfer = (TransferHistoryPage) item;
            panel = createTransferRecap(StringHelper.maskAfterPrefix(transfer.accountNumber), transfer.beneficiary, transfer.amount,
            transfer.operationDate, transfer.beneficiaryName, transfer.motif, AppState.getSelectedAccount().getAccountDetails().accountNumber, 0);
        } else if (code == 1) {
            final TransferOrder transfer = (TransferOrder) item;
            panel = createTransferRecap(StringHelper.maskLeadingDigits(transfer.accountNumber), transfer.beneficiary, transfer.amount, formatCurrentDate(),
            transfer.beneficiaryName,transfer.motif,transfer.sourceAccount, 1);
        }
   
        // The panel gets J4(1400) and B5(2000) while the image is made with d.c.z.e0.i(2000,
        // 1400); keep the two pairs of numbers in step when changing either.
        panel.J4(1400);
        panel.B5(2000);
        // renders the recap into an image saved as the shared screenshot
        d.c.z.e0 screenshot = d.c.z.e0.i(2000, 1400);
        panel.y7();
        panel.A5(true);
        panel.l3(screenshot.y(), true);
        // The file name is fixed, so every share writes to the same path under d.c.n.k.e().c();
        // try-with-resources closes the stream before q7 receives the name.
        final String fileName = d.c.n.k.e().c() + "screenshot.png";

        try (OutputStream stream = d.c.n.k.e().m(fileName)) {
            d.c.z.t1.d_2.a().c(screenshot, stream, "png", 1.0F);
        } catch (IOException err) {
            // nothing is shared when the screenshot could not be written; the pop-up stays open
            return;
        }
        shareButton.q7(fileName, "image/png");
        host.s8();
        
    }

    });
    cnt.K7(shareButton);
    cnt.c6(shareButton);
    return cnt;
}

/**
 * ANNULER closes; VALIDER is handed to ValidateAction with recordId and contextId, the same class
 * createConfirmButton uses with a mode and the current actionCode.
 */
public d.c.z.s buildConfirmWithAction(final d.c.z.u host, final int contextId, final MailScreen item,final int recordId){
        final d.c.z.m1.c_2 gc = new d.c.z.m1.c_2();
        gc.r(4);
        gc.t(4);
        gc.u(true);
        final d.c.z.s cnt = new d.c.z.s();
        cnt.J7(gc);
        final d.c.z.h_2 del = new d.c.z.h_2("ANNULER");
        del.D6(3);
        del.x5("dg_BtnCancelIcon");
        del.i(imageLoader.n("ico_close_popup_NW.png"));
        del.F6(4);
        del.K6(new d.c.z.j1.b_2() {
            @Override
            public void r(d.c.z.j1.a_2 evt) {
                host.s8();
            }
        });
        cnt.c6(del);
        final d.c.z.h_2 validate = new d.c.z.h_2("VALIDER");
        validate.x5("dg_BtnYestIconTR");
        validate.D6(3);
        validate.i(imageLoader.n("ico_check_popup_NW.png"));
        validate.F6(4);
        validate.K6(new ValidateAction(this, host, item, recordId, contextId));
        cnt.c6(validate);
        return cnt;
}

/**
 * Returns to the previous page. Leaving code 15 first sends the loan simulation; code 0 entries
 * are dropped and skipped; a target of code 1 goes to GoHomeTask; any other target gets its panel
 * moved back into the body, becomes actionCode and loses the top entry. Any exception, including
 * one from a history of fewer than two entries, ends the call with nothing undone.
 */
public void goBack() {
        try {
    
                            // submitSimulation runs first, before the target is read, and needs
                            // the last entry to be a MainMenuScreen.
                            if (actionCode == 15) {
                                                            submitSimulation();
                            }
                            // Example: history [1,0,5] on page 5 finds target 0, removes it to get
                            // [1,5], recurses, then finds target 1 and hands a GoHomeTask to
                            // d.c.z.v.b0().m; history is not shortened on that branch.
                            final Action target = history.get(history.size() - 2);
                            if (target.code == 1) {
                                            d.c.z.v.b0().m(new GoHomeTask(this));
                            } else if (target.code == 0) {
                                            history.remove(history.size() - 2);
                                            goBack();
                            }
                            else {
                                
                                                            if (history.size() -2  < 0)
                                                                            return;
                                                            builder.findBodyContainer(context).y7();
                                                            // The body part moves from the top entry's panel to
                                                            // the previous entry's panel with the false flag,
                                                            // the same flag showPage uses for every code but 0.
                                                            builder.findBodyContainer(context).s7(history.get(history.size() - 1).panel,
                                                                                            history.get(history.size() - 2).panel,
                                                                                            d.c.z.i1.d_2.t(0, false, 300));
                                                            // actionCode is set and the top entry removed after
                                                            // the transition starts, so reset() sees the
                                                            // returned page as the last entry.
                                                            actionCode = history.get(history.size() - 2).code;
                                                            history.remove(history.size() - 1);
                                                            reset();
                            }
            
         } catch (Exception e) {      } 
    }

/**
 * Back navigation for screens in the pop-up area opened by dispatchAction. It skips code 0 entries
 * as goBack does, resizes the three areas and places the previous entry's panel in the pop-up
 * content. Unlike goBack it calls neither submitSimulation nor reset(), and any exception ends the
 * call silently.
 */
public void goBackAndRestoreLayout() {
                        try {
                                            if (history.get(history.size() - 2).code == 0) {
                                                            history.remove(history.size() - 2);
                                                            goBackAndRestoreLayout();
                                            } else {

                                                            if (history.size() -2  < 0)
                                                                            return;
                                                            // Split of d.c.z.v.b0().T(): a code 57 target gives
                                                            // 25, 0 and 75 percent, any other 5, 5 and 90.
                                                            // Example: with T() at 1000, code 57 gives 250, 0
                                                            // and 750, and others 50, 50 and 900. The literals
                                                            // 00 and 05 are octal in Java and equal 0 and 5.
                                                            if (history.get(history.size() - 2).code == 57) { 
                                                                            currentPanel.Z4(d.c.z.v.b0().T() * 25 / 100);
                                                                            builder.findSpacerContainer(context).Z4(d.c.z.v.b0().T() * 00 / 100);
                                                                            builder.findPopupBody(context).Z4(d.c.z.v.b0().T() * 75 / 100);
                                                            } else {
                                                                            currentPanel.Z4(d.c.z.v.b0().T() * 5 / 100);
                                                                            builder.findSpacerContainer(context).Z4(d.c.z.v.b0().T() * 05 / 100);
                                                                            builder.findPopupBody(context).Z4(d.c.z.v.b0().T() * 90 / 100);
                                                            }
                                                            builder.findPopupContent(context).o7();
                                                            builder.findPopupContent(context).X5(history.get(history.size() - 2).panel);
                                                            // actionCode follows the target before the top entry
                                                            // is removed, in the same order as goBack.
                                                            actionCode = history.get(history.size() - 2).code;
                                                            history.remove(history.size() - 1);
                                                            builder.findPopupContent(context).y7();

                                            }
                            
            } catch (Exception e) {      } 
        
    }


     /**
      * Pages of the same type replace each other instead of stacking. When the top entry already
      * has this type, the new action takes its place, and earlier entries of that type are removed
      * from all but the last two positions. The loop walks down from the size before any removal,
      * so a removal shifts no entry still to be checked.
      * Example: types [1,5,7,5] with 5 pushed become [1,7,5].
      */
     public void pushPage(final Action action) {
        // An empty history takes the last branch and just adds action; action must not be null
        // once history holds an entry, since action.code is read first.
        if (history.size() > 0
                        && history.get(history.size() - 1).code != action.code) {
                        history.add(action);

        } else if (history.size() > 0
                        && history.get(history.size() - 1).code == action.code) {
                        history.set(history.size() - 1, action);
                        final int length = history.size();
                        // The loop starts at length - 3, so the entry just below the top is never
                        // removed even when it has the same code.
                        for (int i = length - 3; i >= 0; i--) {
                                        if (history.get(i).code == action.code) {
                                                        history.remove(i);
                                        }
                        }

        } else {
                        history.add(action);
        }

}

     /**
      * For mask "AMOUNT" only, passes input.Y5 an e_2 whose f callback keeps at most two decimals
      * by dropping the last character once the part after the separator grows past two. The comma
      * wins when present, else the dot splits. Example: "12.345" splits into "12" and "345" and
      * becomes "12.34"; "1,005" becomes "1,00". For every mask the final g4 and y7 calls still
      * run; mask must not be null.
      */
     public void attachAmountFilter(final d.c.z.b1 input, final String mask, final d.c.z.s panel) {
                        if (mask.equals("AMOUNT")) {
                            // keeps at most two decimal digits
                            input.Y5(new d.c.z.j1.e_2() {
                
                                        @Override
                                        public void f(int type, int index) {
                                                        String parts[];
                                                        if (input.z6().contains(",")) {
                                                                        parts = FormatUtils.splitByDelimiter(input.z6(), ",");
                                                        } else {
                                                                        parts = FormatUtils.splitByDelimiter(input.z6(), ".");
                                                        }
                
                                                        if (parts.length > 1 && parts[1].length() > 2) {
                                                                        final String sentence = input.z6().substring(0, input.z6().length() - 1);
                                                                        input.l7(sentence);
                                                                        input.g4();
                                                        }
                                                        input.g4();
                                                        panel.y7();
                                        }

                                    });
                        }
                        input.g4();
                        panel.y7();

    }
  // removes the last character of the field's text, if there is one
  public void removeLastCharacter(d.c.z.b1 inputField) {
      // An empty field keeps its text; otherwise one character comes off the end, e.g. "123"
      // becomes "12". The backspace key of buildKeypad does the same inline.
      if (inputField.z6().length() > 0) {
        String prevValue = inputField.z6().substring(0, inputField.z6().length() - 1);
        inputField.l7(prevValue);
    }
    else 
    inputField.l7(inputField.z6());
  }

  /**
    * Displays the given page and records it in the history.
    * 
    */
   	public void showPage(final Action action) {
                        // Shows a ready Action, as the alias methods pass, instead of building one
                        // from a code. Unlike showPage(int) it writes AppState.walletMode, uses
                        // findBodyContainer, gets the panel from action.createPanel() and skips
                        // the code 15 simulation steps. Any exception is swallowed, leaving the
                        // screen as far as the steps got.
                        try {

                            // walletMode is true only when getCurrentPanel().c1(), read on the
                            // page being left, equals TransfertWallet, TopUpNewPage or
                            // TransfertNewPage; a null value or any other text sets it false.
                            // getCurrentPanel needs a non-empty history.
                            if (getCurrentPanel().c1() != null && (getCurrentPanel().c1().equals("TransfertWallet") || getCurrentPanel().c1().equals("TopUpNewPage") || (getCurrentPanel().c1().equals("TransfertNewPage")))){
                                AppState.walletMode = true;
                            }
                            else
                            AppState.walletMode = false;
                            backButton.S6().clear();
                            backButton.K6(evt -> goBack());

                            // Code 0 gets the grey body style and the true transition flag; every
                            // other code the plain style and false. showPage(int) applies the same
                            // rule through getSection.
                            if (action.code == 0) 
                                builder.findBodyContainer(context).x5("ho_cntHomeV2BodyGreyBRD");
                            else 
                            builder.findBodyContainer(context).x5("ho_cntHomeV2Body");
                            if (action.code == 0)
                                            builder.findBodyContainer(context).s7(getCurrentPanel(), action.createPanel(), d.c.z.i1.d_2.t(0, true, 300));
                            else
                            builder.findBodyContainer(context).s7(getCurrentPanel(),  action.createPanel(), d.c.z.i1.d_2.t(0, false, 300));
                            builder.findBodyContainer(context).y7();
                            // actionCode and the history entry are updated only after the
                            // transition, so reset() at the end sees both already pointing at the
                            // new page.
                            actionCode = action.code;
                            pushPage(action);
                            homeButton.K4(true);

                            reset();

                        } catch (Exception e) {
      }

  }

/**
 * Makes panel the only history entry, as a HomeDashboard of code 1, without moving anything on
 * screen: only history and actionCode change before reset(). Because history is cleared first,
 * pushPage takes its plain add branch.
 */
public void resetTo(final d.c.z.s panel) {
        
        history.clear();
        final Action action = new HomeDashboard(this, null, 1);
        action.panel = panel;
        panel.P7(false);
        action.createPanel();
        actionCode = 1;
        pushPage(action);
        reset();
}




    /**
     * Builds the page for a code and shows it. Codes 8, 9, 14, 25, 33, 41, 47, 52, 54, 78, 81 and
     * 101 check the profile first: passwordStatus "11" stores the code in OnlineFlags.pendingPage
     * and shows a password-change prompt, a profile without access gets RestrictedPage, and only
     * otherwise is the real page built. Any exception is swallowed, leaving the screen as far as
     * the steps got.
     */
    public void showPage(int actionCode) {

        try {

            // walletMode here is written to AppController.notifier, while showPage(Action) writes
            // AppState.walletMode; the same three names decide both.
            if (getCurrentPanel().c1() != null) {
                if (getCurrentPanel().c1().equals("TransfertWallet") || getCurrentPanel().c1().equals("TopUpNewPage") || getCurrentPanel().c1().equals("TransfertNewPage")) {
                    AppController.notifier.walletMode = true;
                } else {
                    AppController.notifier.walletMode = false;
                }
            } else {
                AppController.notifier.walletMode = false;
            }

            backButton.S6().clear();
            backButton.K6(evt -> goBack());
            // pn starts as an empty panel and ac as null; a code without a case, or a guarded code
            // that shows the prompt, keeps both.
            d.c.z.s pn = new d.c.z.s();
            Action ac = null;
            switch (actionCode) {
                case 1: {
                    homeButton.K4(false);
                    HomeDashboard home = new HomeDashboard(this, null, actionCode);
                    ac = home;
                    (ac.panel = builder.createTab(context)).o7();
                    // Home builds after the tab above has been attached.
                    pn = home.build();
                    break;
                }
                case 2: {
                    CreditPage credit = new CreditPage(this, null, actionCode);
                    ac = credit;
                    pn = credit.build();
                    break;
                }
                case 3: {
                    TransferPage transfer = new TransferPage(this, null, actionCode);
                    ac = transfer;
                    pn = transfer.build();
                    break;
                }
                case 4: {
                    ProfilePage profile = new ProfilePage(this, null, actionCode);
                    ac = profile;
                    pn = profile.build();
                    break;
                }
                case 5: {
                    DirectDebitMenu directDebit = new DirectDebitMenu(this, null, actionCode);
                    ac = directDebit;
                    pn = directDebit.build();
                    break;
                }
                case 6: {
                    BeneficiaryPage beneficiary = new BeneficiaryPage(this, null, actionCode);
                    ac = beneficiary;
                    pn = beneficiary.build();
                    break;
                }
                case 7: {
                    StatementPage statement = new StatementPage(this, null, actionCode);
                    ac = statement;
                    pn = statement.build();
                    break;
                }
                case 8: {

                    // passwordStatus must not be null. "11" is tested before the access check, so
                    // a profile needing a password change sees the prompt even when access is not
                    // allowed.
                    if (AppController.notifier.getSession().getProfile().passwordStatus.equals("11")) {
                        OnlineFlags.pendingPage = 8;
                        AppController.notifier.getWindow().builder.showConfirmPopUp(AppController.notifier.getWindow().builder, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
                    } else if (!AppController.notifier.getSession().getProfile().accessAllowed) {
                        RestrictedPage restricted = new RestrictedPage(this, null, actionCode);
                        ac = restricted;
                        pn = restricted.build();
                    } else {
                        SecurityPage security = new SecurityPage(this, null, actionCode);
                        ac = security;
                        pn = security.build();
                    }

                    break;
                }
                case 9: {
                    if (AppController.notifier.getSession().getProfile().passwordStatus.equals("11")) {
                        OnlineFlags.pendingPage = 9;
                        AppController.notifier.getWindow().builder.showConfirmPopUp(AppController.notifier.getWindow().builder, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
                    } else if (!AppController.notifier.getSession().getProfile().accessAllowed) {
                        RestrictedPage restricted = new RestrictedPage(this, null, actionCode);
                        ac = restricted;
                        pn = restricted.build();
                    } else {
                        TaxPage tax = new TaxPage(this, null, actionCode);
                        ac = tax;
                        pn = tax.build();
                    }

                    break;
                }
                case 10: {
                    InsurancePage insurance = new InsurancePage(this, null, actionCode);
                    ac = insurance;
                    pn = insurance.build();
                    break;
                }
                case 11: {
                    LoanPage loan = new LoanPage(this, null, actionCode);
                    ac = loan;
                    pn = loan.build();
                    break;
                }
                case 13: {
                    SavingsPage savings = new SavingsPage(this, null, actionCode);
                    ac = savings;
                    pn = savings.build();
                    break;
                }

                case 14: {
                    if (AppController.notifier.getSession().getProfile().passwordStatus.equals("11")) {
                        OnlineFlags.pendingPage = 14;
                        AppController.notifier.getWindow().builder.showConfirmPopUp(AppController.notifier.getWindow().builder, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
                    } else if (!AppController.notifier.getSession().getProfile().accessAllowed) {
                        RestrictedPage restricted = new RestrictedPage(this, null, actionCode);
                        ac = restricted;
                        pn = restricted.build();
                    } else {
                        SupportPage support = new SupportPage(this, null, actionCode);
                        ac = support;
                        pn = support.build();
                    }

                    break;
                }
                case 15: {
                    // Code 15 also drives submitSimulation and clearSimulation after the switch.
                    MainMenuScreen menuPanel = new MainMenuScreen(this, null, actionCode);
                    ac = menuPanel;
                    pn = menuPanel.build();
                    break;
                }
                case 16: {
                    CreditLinePage creditLine = new CreditLinePage(this, null, actionCode);
                    ac = creditLine;
                    pn = creditLine.build();
                    break;
                }
                case 17: {
                    CashPage cash = new CashPage(this, null, actionCode);
                    ac = cash;
                    pn = cash.build();
                    break;
                }
                case 18: {
                    BankPage bank = new BankPage(this, null, actionCode);
                    ac = bank;
                    pn = bank.build();
                    break;
                }
                case 19: {
                    // Fully qualified because app.banking.items.CardPage is imported under the
                    // same simple name for buildDeclarationPopup.
                    app.details.view.menu.CardPage card = new app.details.view.menu.CardPage(this, null, actionCode);
                    ac = card;
                    pn = card.build();
                    break;
                }
                case 20: {
                    CheckPage check = new CheckPage(this, null, actionCode);
                    ac = check;
                    pn = check.build();
                    break;
                }
                case 21: {
                    CreditorAction creditor = new CreditorAction(this, null, actionCode);
                    ac = creditor;
                    pn = creditor.build();
                    break;
                }
                case 22: {
                    SignaturePage signature = new SignaturePage(this, null, actionCode);
                    ac = signature;
                    pn = signature.build();
                    break;
                }
                case 23: {
                    TicketPage ticket = new TicketPage(this, null, actionCode);
                    ac = ticket;
                    pn = ticket.build();
                    break;
                }
                case 24: {
                    LimitPage limit = new LimitPage(this, null, actionCode);
                    ac = limit;
                    pn = limit.build();
                    break;
                }
                case 25: {
                    if (AppController.notifier.getSession().getProfile().passwordStatus.equals("11")) {
                        OnlineFlags.pendingPage = 25;
                        AppController.notifier.getWindow().builder.showConfirmPopUp(AppController.notifier.getWindow().builder, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
                    } else if (!AppController.notifier.getSession().getProfile().accessAllowed) {
                        RestrictedPage restricted = new RestrictedPage(this, null, actionCode);
                        ac = restricted;
                        pn = restricted.build();
                    } else {

                        // setOpenMode(0) is called only on the allowed path, after the page is built.
                        // Case 33 calls setOpenMode(1) the same way. The pop-up and restricted paths
                        // leave the mode unchanged.
                        ChargePage charge = new ChargePage(this, null, actionCode);
                        ac = charge;
                        pn = charge.build();
                        AppController.notifier.setOpenMode(0);
                    }

                    break;
                }
                case 27: {
                    MovementPage movement = new MovementPage(this, null, actionCode);
                    ac = movement;
                    pn = movement.build();
                    break;
                }
                case 28: {
                    HistoryScreen pageTransition = new HistoryScreen(this, null, actionCode);
                    ac = pageTransition;
                    pn = pageTransition.build();
                    break;
                }
                case 29: {
                    OrderPage order = new OrderPage(this, null, actionCode);
                    ac = order;
                    pn = order.build();
                    break;
                }
                case 30: {
                    ExpensePage expense = new ExpensePage(this, null, actionCode);
                    ac = expense;
                    pn = expense.build();
                    break;
                }
                case 32: {
                    DocumentListPage documentList = new DocumentListPage(this, null, actionCode);
                    ac = documentList;
                    pn = documentList.build();
                    break;
                }
                case 33: {
                    if (AppController.notifier.getSession().getProfile().passwordStatus.equals("11")) {
                        OnlineFlags.pendingPage = 33;
                        AppController.notifier.getWindow().builder.showConfirmPopUp(AppController.notifier.getWindow().builder, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
                    } else if (!AppController.notifier.getSession().getProfile().accessAllowed) {
                        RestrictedPage restricted = new RestrictedPage(this, null, actionCode);
                        ac = restricted;
                        pn = restricted.build();
                    } else {
                        ConfirmPage confirm = new ConfirmPage(this, null, actionCode);
                        ac = confirm;
                        pn = confirm.build();
                        AppController.notifier.setOpenMode(1);
                    }

                    break;
                }
                case 34: {
                    FeePage fee = new FeePage(this, null, actionCode);
                    ac = fee;
                    pn = fee.build();
                    break;
                }
                case 35: {
                    TransferListPage transferList = new TransferListPage(this, null, actionCode);
                    ac = transferList;
                    pn = transferList.build();
                    break;
                }
                case 37: {
                    RequestPage request = new RequestPage(this, null, actionCode);
                    ac = request;
                    pn = request.build();
                    break;
                }
                case 39: {
                    DepositPage deposit = new DepositPage(this, null, actionCode);
                    ac = deposit;
                    pn = deposit.build();
                    break;
                }
                case 41: {
                    if (AppController.notifier.getSession().getProfile().passwordStatus.equals("11")) {
                        OnlineFlags.pendingPage = 41;
                        AppController.notifier.getWindow().builder.showConfirmPopUp(AppController.notifier.getWindow().builder, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
                    } else if (!AppController.notifier.getSession().getProfile().accessAllowed) {
                        RestrictedPage restricted = new RestrictedPage(this, null, actionCode);
                        ac = restricted;
                        pn = restricted.build();
                    } else {
                        LoanDetailPage loanDetail = new LoanDetailPage(this, null, actionCode);
                        ac = loanDetail;
                        pn = loanDetail.build();
                    }

                    break;
                }
                case 57: {
                    ReceiptPage receipt = new ReceiptPage(this, null, actionCode);
                    ac = receipt;
                    pn = receipt.build();
                    break;
                }
                case 58: {
                    // Page 58 resets OnlineFlags.pendingPage to 0, the slot the guarded cases fill
                    // with their own code.
                    OnlineFlags.pendingPage = 0;
                    ServicePage service = new ServicePage(this, null, actionCode);
                    ac = service;
                    pn = service.build();

                    break;
                }
                case 59: {
                    ExchangeReturnPage exchangeReturn = new ExchangeReturnPage(this, null, actionCode);
                    ac = exchangeReturn;
                    pn = exchangeReturn.build();
                    break;
                }
                case 60: {
                    DotationReturnPage dotationReturn = new DotationReturnPage(this, null, actionCode);
                    ac = dotationReturn;
                    pn = dotationReturn.build();
                    break;
                }
                case 61: {
                    FormPage form = new FormPage(this, null, actionCode);
                    ac = form;
                    pn = form.build();
                    break;
                }
                case 62: {
                    ApprovalPage approval = new ApprovalPage(this, null, actionCode);
                    ac = approval;
                    pn = approval.build();
                    break;
                }
                case 63: {
                    AlertListPage alertList = new AlertListPage(this, null, actionCode);
                    ac = alertList;
                    pn = alertList.build();
                    break;
                }
                case 64: {
                    CardOrderPage cardOrder = new CardOrderPage(this, null, actionCode);
                    ac = cardOrder;
                    pn = cardOrder.build();
                    break;
                }
                case 65: {
                    // The local named history hides the history field inside this case only;
                    // this.history is unaffected.
                    HistoryPage history = new HistoryPage(this, null, actionCode);
                    ac = history;
                    pn = history.build();
                    break;
                }
                case 66: {
                    SettingsPage settings = new SettingsPage(this, null, actionCode);
                    ac = settings;
                    pn = settings.build();
                    break;
                }
                case 67: {
                    OperationDetailPage operationDetail = new OperationDetailPage(this, null, actionCode);
                    ac = operationDetail;
                    pn = operationDetail.build();
                    break;
                }
                case 68: {
                    ContractPage contract = new ContractPage(this, null, actionCode);
                    ac = contract;
                    pn = contract.build();
                    break;
                }
                case 69: {
                    PrintPage print = new PrintPage(this, null, actionCode);
                    ac = print;
                    pn = print.build();
                    break;
                }
                case 70: {
                    ChartPage chart = new ChartPage(this, null, actionCode);
                    ac = chart;
                    pn = chart.build();
                    break;
                }
                case 71: {
                    CardStatisticsPage cardStatistics = new CardStatisticsPage(this, null, actionCode);
                    ac = cardStatistics;
                    pn = cardStatistics.build();
                    break;
                }
                case 72: {
                    SearchPage search = new SearchPage(this, null, actionCode);
                    ac = search;
                    pn = search.build();
                    break;
                }
                case 73: {
                    ManagePage manage = new ManagePage(this, null, actionCode);
                    ac = manage;
                    pn = manage.build();
                    break;
                }
                case 74: {
                    QuotePage quote = new QuotePage(this, null, actionCode);
                    ac = quote;
                    pn = quote.build();
                    break;
                }

                case 101: {
                    if (AppController.notifier.getSession().getProfile().passwordStatus.equals("11")) {
                        OnlineFlags.pendingPage = 101;
                        AppController.notifier.getWindow().builder.showConfirmPopUp(AppController.notifier.getWindow().builder, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
                    } else if (!AppController.notifier.getSession().getProfile().accessAllowed) {
                        RestrictedPage restricted = new RestrictedPage(this, null, actionCode);
                        ac = restricted;
                        pn = restricted.build();
                    } else {
                        CardLimitPage cardLimit = new CardLimitPage(this, null, actionCode);
                        ac = cardLimit;
                        pn = cardLimit.build();
                    }
                    break;
                }
                case 102: {
                    NotificationPage notification = new NotificationPage(this, null, actionCode);
                    ac = notification;
                    pn = notification.build();
                    break;
                }
                case 103: {
                    GuaranteePage guarantee = new GuaranteePage(this, null, actionCode);
                    ac = guarantee;
                    pn = guarantee.build();
                    break;
                }
                case 104: {
                    ClaimPage claim = new ClaimPage(this, null, actionCode);
                    ac = claim;
                    pn = claim.build();
                    break;
                }
                case 105: {
                    ReviewPage review = new ReviewPage(this, null, actionCode);
                    ac = review;
                    pn = review.build();
                    break;
                }
                case 106: {
                    ChequePage cheque = new ChequePage(this, null, actionCode);
                    ac = cheque;
                    pn = cheque.build();
                    break;
                }
                case 107: {
                    ContactPage contact = new ContactPage(this, null, actionCode);
                    ac = contact;
                    pn = contact.build();
                    break;
                }
                case 108: {
                    StopPage stop = new StopPage(this, null, actionCode);
                    ac = stop;
                    pn = stop.build();
                    break;
                }
                case 109: {
                    AuthPage auth = new AuthPage(this, null, actionCode);
                    ac = auth;
                    pn = auth.build();
                    break;
                }
                case 111: {
                    SubscriptionPage subscription = new SubscriptionPage(this, null, actionCode);
                    ac = subscription;
                    pn = subscription.build();
                    break;
                }
                case 112: {
                    ScanPage scan = new ScanPage(this, null, actionCode);
                    ac = scan;
                    pn = scan.build();
                    break;
                }
                case 113: {
                    ItemHandler itemHandler = new ItemHandler(this, null, actionCode);
                    ac = itemHandler;
                    pn = itemHandler.build();
                    break;
                }
                case 143: {
                    SocialBenefitPage socialBenefit = new SocialBenefitPage(this, null, actionCode);
                    ac = socialBenefit;
                    pn = socialBenefit.build();
                    break;
                }
                case 151: {
                    ExportPage export = new ExportPage(this, null, actionCode);
                    ac = export;
                    pn = export.build();
                    break;
                }
                case 161: {
                    ViewPage view = new ViewPage(this, null, actionCode);
                    ac = view;
                    pn = view.build();
                    break;
                }
                case 171: {
                    ActionHandler actionHandler = new ActionHandler(this, null, actionCode);
                    ac = actionHandler;
                    pn = actionHandler.build();
                    break;
                }
                case 44: {
                    ChequeReportBuilder chequeReport = new ChequeReportBuilder(this, null, actionCode);
                    ac = chequeReport;
                    pn = chequeReport.build();
                    break;
                }
                case 45: {
                    PaymentPage payment = new PaymentPage(this, null, actionCode);
                    ac = payment;
                    pn = payment.build();
                    break;
                }
                case 46: {
                    RefundPage refund = new RefundPage(this, null, actionCode);
                    ac = refund;
                    pn = refund.build();
                    break;
                }
                case 47: {
                    if (AppController.notifier.getSession().getProfile().passwordStatus.equals("11")) {
                        OnlineFlags.pendingPage = 47;
                        AppController.notifier.getWindow().builder.showConfirmPopUp(AppController.notifier.getWindow().builder, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
                    } else if (!AppController.notifier.getSession().getProfile().accessAllowed) {
                        RestrictedPage restricted = new RestrictedPage(this, null, actionCode);
                        ac = restricted;
                        pn = restricted.build();
                    } else {
                        ProxyPage proxy = new ProxyPage(this, null, actionCode);
                        ac = proxy;
                        pn = proxy.build();
                    }
                    break;
                }
                case 48: {
                    AccountOperationAction accountOperation = new AccountOperationAction(this, null, actionCode);
                    ac = accountOperation;
                    pn = accountOperation.build();
                    break;
                }
                case 50: {
                    AccountAction accountAction = new AccountAction(this, null, actionCode);
                    ac = accountAction;
                    pn = accountAction.build();
                    break;
                }
                case 51: {

                    AccountManagementPage accountManagement = new AccountManagementPage(this, null, actionCode);
                    ac = accountManagement;
                    pn = accountManagement.build();
                    break;

                }
                case 52: {
                    if (AppController.notifier.getSession().getProfile().passwordStatus.equals("11")) {
                        OnlineFlags.pendingPage = 52;
                        AppController.notifier.getWindow().builder.showConfirmPopUp(AppController.notifier.getWindow().builder, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
                    } else if (!AppController.notifier.getSession().getProfile().accessAllowed) {
                        RestrictedPage restricted = new RestrictedPage(this, null, actionCode);
                        ac = restricted;
                        pn = restricted.build();
                    } else {
                        ReportPage report = new ReportPage(this, null, actionCode);
                        ac = report;
                        pn = report.build();
                    }
                    break;
                }
                case 53: {
                    InquiryPage inquiry = new InquiryPage(this, null, actionCode);
                    ac = inquiry;
                    pn = inquiry.build();
                    break;
                }
                case 54: {
                    if (AppController.notifier.getSession().getProfile().passwordStatus.equals("11")) {
                        OnlineFlags.pendingPage = 54;
                        AppController.notifier.getWindow().builder.showConfirmPopUp(AppController.notifier.getWindow().builder, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
                    } else if (!AppController.notifier.getSession().getProfile().accessAllowed) {
                        RestrictedPage restricted = new RestrictedPage(this, null, actionCode);
                        ac = restricted;
                        pn = restricted.build();
                    } else {
                        TaskPage task = new TaskPage(this, null, actionCode);
                        ac = task;
                        pn = task.build();
                    }
                    break;
                }
                case 55: {
                    CalendarPage calendar = new CalendarPage(this, null, actionCode);
                    ac = calendar;
                    pn = calendar.build();
                    break;
                }
                // Codes 76 and 77 build the same page type and differ only in the code passed to
                // it.
                case 76: {
                    ArchivePage archive = new ArchivePage(this, null, actionCode);
                    ac = archive;
                    pn = archive.build();
                    break;
                }
                case 77: {
                    ArchivePage archive = new ArchivePage(this, null, actionCode);
                    ac = archive;
                    pn = archive.build();
                    break;
                }
                case 78: {
                    if (AppController.notifier.getSession().getProfile().passwordStatus.equals("11")) {
                        OnlineFlags.pendingPage = 78;
                        AppController.notifier.getWindow().builder.showConfirmPopUp(AppController.notifier.getWindow().builder, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
                    } else if (!AppController.notifier.getSession().getProfile().accessAllowed) {
                        RestrictedPage restricted = new RestrictedPage(this, null, actionCode);
                        ac = restricted;
                        pn = restricted.build();
                    } else {
                        CardMenuPanel protectedOperation = new CardMenuPanel(this, null, actionCode);
                        ac = protectedOperation;
                        pn = protectedOperation.build();
                    }
                    break;
                }
                case 79: {
                    ConsultationPage consultation = new ConsultationPage(this, null, actionCode);
                    ac = consultation;
                    pn = consultation.build();
                    break;
                }
                case 80: {
                    OverviewPage overview = new OverviewPage(this, null, actionCode);
                    ac = overview;
                    pn = overview.build();
                    break;
                }
                case 81: {
                    if (AppController.notifier.getSession().getProfile().passwordStatus.equals("11")) {
                        OnlineFlags.pendingPage = 81;
                        AppController.notifier.getWindow().builder.showConfirmPopUp(AppController.notifier.getWindow().builder, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
                    } else if (!AppController.notifier.getSession().getProfile().accessAllowed) {
                        RestrictedPage restricted = new RestrictedPage(this, null, actionCode);
                        ac = restricted;
                        pn = restricted.build();
                    } else {
                        PinPage pin = new PinPage(this, null, actionCode);
                        ac = pin;
                        pn = pin.build();
                    }
                    break;
                }
                case 90: {
                    InformationPage information = new InformationPage(this, null, actionCode);
                    ac = information;
                    pn = information.build();
                    break;
                }
                case 91: {
                    ReminderPage reminder = new ReminderPage(this, null, actionCode);
                    ac = reminder;
                    pn = reminder.build();
                    break;
                }
                case 92: {
                    MobilePage mobile = new MobilePage(this, null, actionCode);
                    ac = mobile;
                    pn = mobile.build();
                    break;
                }
                case 94: {
                    OfferPage offer = new OfferPage(this, null, actionCode);
                    ac = offer;
                    pn = offer.build();
                    break;
                }
                case 95: {
                    AlertPage alert = new AlertPage(this, null, actionCode);
                    ac = alert;
                    pn = alert.build();
                    break;
                }
                case 96: {
                    ScheduledPage scheduled = new ScheduledPage(this, null, actionCode);
                    ac = scheduled;
                    pn = scheduled.build();
                    break;
                }
                case 97: {
                    ReplyDialog reply = new ReplyDialog(this, null, actionCode);
                    ac = reply;
                    pn = reply.build();
                    break;
                }
                case 98: {
                    DocumentPage document = new DocumentPage(this, null, actionCode);
                    ac = document;
                    pn = document.build();
                    break;
                }
                default:
                    break;
            }

            // this.actionCode still holds the page being left, while actionCode without this is
            // the parameter; so leaving page 15 sends the simulation here, and entering page 15
            // clears it at the end.
            if (this.actionCode == 15) {
                this.submitSimulation();
            }

            // Same style and flag rule as showPage(Action), applied through getSection instead of
            // findBodyContainer.
            if (actionCode == 0) {

                this.builder.getSection(this.context).x5("ho_cntHomeV2BodyGreyBRD");

            } else {

                this.builder.getSection(this.context).x5("ho_cntHomeV2Body");

            }

            if (actionCode == 0) {

                this.builder.getSection(this.context).s7(this.getCurrentPanel(), pn, d.c.z.i1.d_2.t(0, true, 300));
            } else {
                this.builder.getSection(this.context).s7(this.getCurrentPanel(), pn, d.c.z.i1.d_2.t(0, false, 300));

            }
            this.builder.getSection(this.context).y7();

            this.builder.getFooter(this.context).y7();

            this.actionCode = actionCode;
            // The page keeps the panel now on screen, which goBack and the next page replace.
            if (ac != null) ac.panel = pn;
            this.pushPage(ac);
            this.homeButton.K4(true);
            this.reset();
            this.builder.getFooter(context).y7();
            this.context.y7();
            // Runs after pushPage, so getLastPage() inside clearSimulation is the new
            // MainMenuScreen and its simulations start empty.
            if (this.actionCode == 15) this.clearSimulation();

        } catch (Exception ex) {
            // failures while switching pages are ignored
        }

    }


/**
 * Abstract base class for multi-page flow screens.
 * Contains common navigation, layout building and popup handling.
 */


    public void buildContainer(d.c.z.s contPanel,d.c.z.a1 txtLock,String code){
		// Fills contPanel with a three-row digit keypad that types into txtLock. One list from
		// randomUniqueIndices(10) feeds all rows: indices 0 to 3, 4 to 7, then 8 and 9 beside a
		// backspace key, so each list entry gets one key. The list must hold at least 10 entries.
		ArrayList<Integer> ranList= FormatUtils.randomUniqueIndices(10);
        contPanel.J7(new d.c.z.m1.d_2(3,1));
        contPanel.o7();
        contPanel.x5("Container");
		
		// The fourth argument picks the row form, 0 and 1 giving four keys and 2 giving two keys
		// plus backspace; the last two arguments size the grid as 1 by 4 or 1 by 3.
		d.c.z.s panImgL1 = buildKeypad(txtLock,ranList, 0, 0, 1, 4);
		d.c.z.s panImgL2 = buildKeypad(txtLock,ranList, 4, 1, 1, 4);
		d.c.z.s panImgL3 = buildKeypad(txtLock,ranList, 8, 2, 1, 3);
		
        contPanel.c6(panImgL1);
        contPanel.y7();
        contPanel.c6(panImgL2);
        contPanel.y7();
        contPanel.c6(panImgL3);
        contPanel.y7();
		

    }

    /**
     * Opens screens of the pop-up area by code and sizes its three areas. Codes 57, 84, 85, 86 and
     * 99 build a screen and use its panel; 83 builds a scene without one. Codes 82, 88, 89 and
     * 100, and any unlisted code, leave page null and stop at page.code, where the catch ends the
     * call without touching history.
     */
    public void dispatchAction(int action) {
        try {
			NoticeHelper pmgr=new NoticeHelper(this);
            d.c.z.s panel=new d.c.z.s();
            Action page=null;
            switch (action) {
                case 57: {
                    ContainerScreen cont=new ContainerScreen(this,
                            null,action);
                    page=cont;
                    panel=cont.build();
                    break;
                }
                // Code 83 does not return a panel, so panel stays the empty panel made above.
                case 83: {
                    SpinnerSceneFactory cont=new SpinnerSceneFactory(this,
                            null,action);
                    page=cont;
                    cont.build();
                    break;
                }
                case 82: {
                    builder.showDemoConfirmPopUp();

                    break;
                }
                case 85: {
                    ListScreen cont=new ListScreen(this,
                            null,action);
                    page=cont;
                    panel=cont.build();
                    break;
                }
                case 99: {
                    ReceiptScreen cont=new ReceiptScreen(this,
                            null,action);
                    page=cont;
                    panel=cont.build();
                    break;
                }
                case 86: {
                    ConfirmScreen cont=new ConfirmScreen(this,
                            null,action);
                    page=cont;
                    panel=cont.build();
                    break;
                }
                case 84: {
                    DetailScreen cont=new DetailScreen(this,
                            null,action);
                    page=cont;
                    panel=cont.build();
                    break;
                }
                	
               case 88:{
				   // Code 88 hands a fixed string to d.c.z.v.b0().x, the same call
				   // buildCallPopup's APPELER makes with a phone number.
				   d.c.z.v.b0().x("5555");
				   break;
               }
               case 89:{
				   // Code 89 hands a fixed address to d.c.z.v.b0().B, as the update button of
				   // showUpdatePopup does.
				   d.c.z.v.b0().B("https://www.onlinebank.example/");
				   break;
               }
               case 100:{
                    // Code 100 gets a DeviceService from d.c.y.c_2.a and calls noOp on it.
                    DeviceService dvc = d.c.y.c_2.a(DeviceService.class);
                    dvc.noOp();
                   
                   break;
               }
            }
            // Code 83 leaves sizes and main panel content as they are. Code 57 takes a 25, 0 and
            // 75 percent split of T() and every other screen 5, 5 and 90, the same split
            // goBackAndRestoreLayout restores when going back.
            if ((page.code!=83)) {
                if (page.code!=57){
					currentPanel.Z4(d.c.z.v.b0().T() *5 / 100);
                    builder.getLeftPanel(context).Z4(d.c.z.v.b0().T() *
                                                           5 / 100);
                    builder.getRightPanel(context).Z4(d.c.z.v.b0().T() *
                                                            90 /100);                 
					
					
				}else{
					currentPanel.Z4(d.c.z.v.b0().T() * 25 /100);
					builder.getLeftPanel(context).Z4(d.c.z.v.b0().T() * 0  /100);
					builder.getRightPanel(context).Z4(d.c.z.v.b0().T() *
                                                            75 / 100);
                                                            
				}
                builder.getMainPanel(context).o7();
                builder.getMainPanel(context).X5(panel);

            }

            // actionCode takes the dispatched code before the page is pushed, in the same order as
            // both showPage overloads.
            actionCode = action;
            pushPage(page);
            builder.getMainPanel(context).H6();
            context.y7();
        } catch (Exception e) { }
    }


    /**
     * Sends the loan simulations entered on the menu page as service 900114 with the client id and
     * session id from AppController.AppState. The last history entry must be a MainMenuScreen or
     * the cast throws; goBack and showPage(int) call it only while actionCode is 15.
     */
    public void submitSimulation(){
        MainMenuScreen menu=(MainMenuScreen)getLastPage();
        ServiceRequest req=new  ServiceRequest();
        ServiceDispatcher cl=new ServiceDispatcher();
        Hashtable params=new Hashtable();
        params.put("CLIENT_ID",AppController.AppState.getInstance().getSessionInfo().clientId);
        req.setServiceId(900114);
        req.setSessionId(AppController.AppState.getInstance().getSessionInfo().sessionId);

        // Each loan section is added only while its simulation is set; with neither set, the
        // request carries only CLIENT_ID. Every field's getValue() must be non-null, or toString()
        // throws before the put.
        if (menu.consommationItem.simulation!=null){
            params.put("SimConso","1");
            params.put("SimConsoAmount",menu.consommationItem.amountField.getValue().toString());
            params.put("SimConsoDuration",menu.consommationItem.durationField.getValue().toString());
            params.put("SimConsoRate",menu.consommationItem.rateField.getValue().toString());
        }
        if (menu.immobilierItem.simulation!=null){
            params.put("SimIskane","1");
            params.put("SimIskaneAmount",menu.immobilierItem.amountField.getValue().toString());
            params.put("SimIskaneDuration",menu.immobilierItem.durationField.getValue().toString());
            params.put("SimIskaneRate",menu.immobilierItem.rateField.getValue().toString());
        }

        req.setParams(params);
       // The request goes through a new ServiceDispatcher on each call; no reply is read here.
       cl.send(req);
    }
    /**
     * Drops both simulations of the last page, so the next departure from page 15 sends only
     * CLIENT_ID unless a simulation is set again. The last entry must be a MainMenuScreen.
     */
    public void clearSimulation(){
        MainMenuScreen menu=(MainMenuScreen)getLastPage();
        menu.consommationItem.simulation=null;
        menu.immobilierItem.simulation=null;
     
    }

    /**
     * Labels ten buttons with the entries of a fresh randomUniqueIndices(10) list in order, bt1
     * with entry 0 through bt10 with entry 9. The list is drawn separately from the one
     * buildContainer uses, so the two layouts are not linked.
     */
    public void setLabels(d.c.z.h_2 bt1,d.c.z.h_2 bt2,d.c.z.h_2 bt3,d.c.z.h_2 bt4,d.c.z.h_2 bt5,d.c.z.h_2 bt6,d.c.z.h_2 bt7,d.c.z.h_2 bt8,d.c.z.h_2 bt9,d.c.z.h_2 bt10){
        ArrayList<Integer> ranList= FormatUtils.randomUniqueIndices(10);
        bt1.C6(""+ranList.get(0));
        bt2.C6(""+ranList.get(1));
        bt3.C6(""+ranList.get(2));
        bt4.C6(""+ranList.get(3));
        bt5.C6(""+ranList.get(4));
        bt6.C6(""+ranList.get(5));
        bt7.C6(""+ranList.get(6));
        bt8.C6(""+ranList.get(7));
        bt9.C6(""+ranList.get(8));
        bt10.C6(""+ranList.get(9));

    }


    /**
     * Read-only detail pop-up: rows, a spacer label and the close-only bar from buildBlankPopup.
     * Title and subtitle come from titleFor and valueFor with settings, not scr, so settings must
     * be the model those methods cast for screenAction. The builder parameter hides the builder
     * field here.
     */
    public void showInfoPopUp(int screenAction,MailScreen scr, LoginController builder, MailScreen settings  ){
        d.c.z.u host=new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        try{
			d.c.z.t1.e_2 imgld= d.c.z.t1.e_2.D("/cihv3.res");
            d.c.z.s pop= builder.loadPanel(imgld,"PopUp");
            ArrayList<d.c.z.s> rows;
            // Actions 57, 58, 59 and 69 build their rows with buildDetailItems, which takes an extra
            // trailing argument passed as null. All other actions use buildPopupItems.
            if (screenAction==57 || screenAction==59 || screenAction==58 || screenAction==69){
                // dataHash is null here, so for codes 57, 58 and 59 scr must not be null, or the
                // first dataHash.get throws.
                rows =   buildDetailItems(screenAction,scr,  builder, imgld,  pop,  settings,null);
            }else
            rows =   buildPopupItems(screenAction,scr,  builder, imgld,  pop,  settings);
            // Rows go into getPopUpBody(pop) in list order, followed by the spacer label and the
            // bar, so the bar always comes last.
            for (int i=0;i<rows.size();i++){
                builder.getPopUpBody(pop).c6(rows.get(i));
            }
            // A label of one space styled dg_lblPopUpDemo sits between the rows and the buttons;
            // every show* pop-up adds the same one.
            d.c.z.j0 infoLb=new d.c.z.j0(" ");
            infoLb.x5("dg_lblPopUpDemo");
            infoLb.F6(4);
            builder.getPopUpBody(pop).c6(infoLb);
			builder.getPopUpBody(pop).c6(buildBlankPopup(host));

			builder.getTitleLabel(pop).C6(titleFor(screenAction,settings));
			builder.getSubtitleLabel(pop).C6(valueFor(screenAction,settings));
            pop.Z4(d.c.z.v.b0().T());
            pop.c5(d.c.z.v.b0().U());

            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(230);
            host.Pa().v0(0x111111);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", pop);
            host.zb("Center", true);

        }catch(IOException e){

        }
    }
	public void showCallPopUp(int screenAction,MailScreen scr, LoginController builder, MailScreen settings,int itemCode,String code
	,String title){
        d.c.z.u host=new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        try{
			d.c.z.t1.e_2 imgld= d.c.z.t1.e_2.D("/cihv3.res");
            d.c.z.s pop= builder.loadPanel(imgld,"PopUp");
            ArrayList<d.c.z.s> rows;
            // navBar is null here, so screenAction must not be 15, whose rows read a BillItem from
            // it.
            rows =   buildPopupItems(screenAction,scr,  builder, imgld,  pop,null);
            for (int i=0;i<rows.size();i++){
                builder.getPopUpBody(pop).c6(rows.get(i));
            }
            d.c.z.j0 infoLb=new d.c.z.j0(" ");
            infoLb.x5("dg_lblPopUpDemo");
            infoLb.F6(4);
            builder.getPopUpBody(pop).c6(infoLb);
			// Call pop-up: code is the phone number APPELER uses, and title completes the fixed
			// heading "Appel vers votre ". itemCode reaches the bar only as its operation
			// argument.
			builder.getPopUpBody(pop).c6(buildCallPopup(host,screenAction,scr,itemCode,code));

			builder.getTitleLabel(pop).C6("Appel vers votre ");
			builder.getSubtitleLabel(pop).C6(title);
            pop.Z4(d.c.z.v.b0().T());
            pop.c5(d.c.z.v.b0().U());

            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(230);
            host.Pa().v0(0x111111);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", pop);
            host.zb("Center", true);

        }catch(IOException e){

        }

		
	}


	/**
	 * Card block, unblock and opposition pop-up. For itemCode 300039, a reason selector goes in
	 * after each row whose first child reads one of the Motif texts, checked only when more than
	 * three rows exist. The title follows itemCode: 300037 and 300038 have their own, anything
	 * else gets Opposition, and valueFor supplies the card number as subtitle.
	 */
	public void showBlockPopUp(int screenAction,MailScreen scr, LoginController builder, MailScreen settings,int itemCode){
        d.c.z.u host=new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        d.c.z.s0 rad1=new d.c.z.s0();
        d.c.z.s0 rad2=new d.c.z.s0();
        d.c.z.s0 rad3=new d.c.z.s0();
        try{
			d.c.z.t1.e_2 imgld= d.c.z.t1.e_2.D("/cihv3.res");
            d.c.z.s pop= builder.loadPanel(imgld,"PopUp");
            ArrayList<d.c.z.s> rows;
            rows =   buildPopupItems(screenAction,scr,  builder, imgld,  pop,null);
            for (int i=0;i<rows.size();i++){
                builder.getPopUpBody(pop).c6(rows.get(i));
                if (rows.size()>3 && itemCode==300039){
                    // Each row's first child is cast to a label, so every row must start with one;
                    // a row whose first child is another component throws ClassCastException.
                    d.c.z.j0 l=(d.c.z.j0)rows.get(i).M6(0);
                    if (l.d6().equals("Motif : ") || l.d6().equals("السبب : ") || l.d6().equals("Reason : ") || l.d6().equals("Motivo : ") || l.d6().equals("Motif: ")){
                        builder.getPopUpBody(pop).c6(buildLossTypeSelector(host,screenAction,scr,itemCode,imgld));
                    }
                }
            }
            d.c.z.j0 infoLb=new d.c.z.j0(" ");
            infoLb.x5("dg_lblPopUpDemo");
            infoLb.F6(4);
            builder.getPopUpBody(pop).c6(infoLb);
			if (itemCode==300039){

                CardStatusChange cardStatus=((CardStatusChange)scr);
                // For 300039 with newCardStatus "O", case 25 yields warning, card, current, new
                // and Motif rows at body indices 0 to 4, so the selector placed after the Motif
                // row sits at index 5. Inside it rows 0, 1 and 2 are Perte, Vol and Autre, each
                // with its toggle as child 1.
                d.c.z.s cont=(d.c.z.s)builder.getPopUpBody(pop).M6(4);
                if (cardStatus.newCardStatus.equals("O")){
                    cont=(d.c.z.s)builder.getPopUpBody(pop).M6(5);
                }
                rad1=(d.c.z.s0)((d.c.z.s)cont.M6(0)).M6(1);
                rad2=(d.c.z.s0)((d.c.z.s)cont.M6(1)).M6(1);
                rad3=(d.c.z.s0)((d.c.z.s)cont.M6(2)).M6(1);

            }
			// For itemCodes other than 300039, the three toggles are the fresh ones made at the
			// top, never placed in the pop-up; buildDeclarationPopup reads them only when itemCode
			// is not 300037.
			builder.getPopUpBody(pop).c6(buildDeclarationPopup(host,screenAction,scr,itemCode,rad1,rad2,rad3));

            if (itemCode== 300037)
                builder.getTitleLabel(pop).C6("Déblocage");	
			else if (itemCode== 300038)
                builder.getTitleLabel(pop).C6("Blocage");
            else builder.getTitleLabel(pop).C6("Opposition");

			builder.getSubtitleLabel(pop).C6(valueFor(screenAction,scr));
            pop.Z4(d.c.z.v.b0().T());
            pop.c5(d.c.z.v.b0().U());

            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(230);
            host.Pa().v0(0x111111);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", pop);
            host.zb("Center", true);

        }catch(IOException e){

        }

		
	}

	/**
	 * Demand pop-up under the title "Demande : ": rows, spacer, then a confirm or print bar chosen
	 * by screenAction; itemCode is the type those bars split on, 11 or otherwise.
	 */
	public void showDemandPopUp(int screenAction,MailScreen scr, LoginController builder, MailScreen settings,int itemCode){
        d.c.z.u host=new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        try{
			d.c.z.t1.e_2 imgld= d.c.z.t1.e_2.D("/cihv3.res");
            d.c.z.s pop= builder.loadPanel(imgld,"PopUp");
            ArrayList<d.c.z.s> rows;
            rows =   buildPopupItems(screenAction,scr,  builder, imgld,  pop,null);
            for (int i=0;i<rows.size();i++){
                builder.getPopUpBody(pop).c6(rows.get(i));
            }
            d.c.z.j0 infoLb=new d.c.z.j0(" ");
            infoLb.x5("dg_lblPopUpDemo");
            infoLb.F6(4);
            builder.getPopUpBody(pop).c6(infoLb);
            d.c.z.s cont;
            // Action 22 selects both the confirm panel here and the "Chequier" subtitle below; a
            // listed demand (24) gets the confirm panel too, with "LCN". Every other action gets the
            // print panel and "LCN".
            if (screenAction==22 || screenAction==24)//cheqier
			    cont=buildConfirmPanel(host,screenAction,scr,itemCode);
            else
                cont=buildPrintPanel(host,screenAction,scr,itemCode);
            builder.getPopUpBody(pop).c6(cont);

			builder.getTitleLabel(pop).C6("Demande : ");
            if (screenAction==22)//cheqier
			    builder.getSubtitleLabel(pop).C6("Chequier");
            else
                builder.getSubtitleLabel(pop).C6("LCN");
            pop.Z4(d.c.z.v.b0().T());
            pop.c5(d.c.z.v.b0().U());

            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(230);
            host.Pa().v0(0x111111);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", pop);
            host.zb("Center", true);

        }catch(IOException e){

        }

		
	}

	/**
	 * Favourite removal with the bar of buildCancelOrDeletePopup, so scr must be a CheckDemand;
	 * itemCode picks its labels and request, 11 or otherwise.
	 */
	public void showRemoveFavoritePopUp(int screenAction,MailScreen scr, LoginController builder, MailScreen settings,int itemCode){
        d.c.z.u host=new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        try{
			d.c.z.t1.e_2 imgld= d.c.z.t1.e_2.D("/cihv3.res");
            d.c.z.s pop= builder.loadPanel(imgld,"PopUp");
            ArrayList<d.c.z.s> rows;
            rows =   buildPopupItems(screenAction,scr,  builder, imgld,  pop,null);
            for (int i=0;i<rows.size();i++){
                builder.getPopUpBody(pop).c6(rows.get(i));
            }
            d.c.z.j0 infoLb=new d.c.z.j0(" ");
            infoLb.x5("dg_lblPopUpDemo");
            infoLb.F6(4);
            builder.getPopUpBody(pop).c6(infoLb);
			builder.getPopUpBody(pop).c6(buildCancelOrDeletePopup(host,screenAction,scr,itemCode));

			builder.getTitleLabel(pop).C6("Supprimer un favori");
			builder.getSubtitleLabel(pop).C6(valueFor(screenAction,scr));
            pop.Z4(d.c.z.v.b0().T());
            pop.c5(d.c.z.v.b0().U());

            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(230);
            host.Pa().v0(0x111111);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", pop);
            host.zb("Center", true);

        }catch(IOException e){

        }

		
	}

	/**
	 * Restarts navigation inside the container screen: history is cleared, a code 57
	 * ContainerScreen wraps panel, and currentPanel becomes the "Container" part found through
	 * cache in context. Nothing is moved on screen and reset() is not called.
	 */
	public void openContainerScreen(d.c.z.s panel){
		history.clear();
		ContainerScreen cont=new ContainerScreen(this,
                            null,57);
		cont.panel=panel;					
		cont.build();
		currentPanel=(d.c.z.s)cache.w("Container",context);
		actionCode=57;
		pushPage(cont);
					
					
					
	}

	/**
	 * Favourite removal through buildConfirmDialog, which receives opType as scope: 1 returns to
	 * page 29 and anything else to page 25. openForm derives opType from its page argument, 29
	 * giving 1.
	 */
	public void showRemoveFavoriteItemPopUp(int screenAction,MailScreen scr, LoginController builder, MailScreen settings,int itemCode,int opType){
        d.c.z.u host=new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        try{
			d.c.z.t1.e_2 imgld= d.c.z.t1.e_2.D("/cihv3.res");
            d.c.z.s pop= builder.loadPanel(imgld,"PopUp");
            ArrayList<d.c.z.s> rows ;
            rows =   buildPopupItems(screenAction,scr,  builder, imgld,  pop,null);
            for (int i=0;i<rows.size();i++){
                builder.getPopUpBody(pop).c6(rows.get(i));
            }
            d.c.z.j0 infoLb=new d.c.z.j0(" ");
            infoLb.x5("dg_lblPopUpDemo");
            infoLb.F6(4);
            builder.getPopUpBody(pop).c6(infoLb);
			builder.getPopUpBody(pop).c6(buildConfirmDialog(host,screenAction,scr,itemCode,opType));

			builder.getTitleLabel(pop).C6("Supprimer un favori");
			builder.getSubtitleLabel(pop).C6(valueFor(screenAction,scr));
            pop.Z4(d.c.z.v.b0().T());
            pop.c5(d.c.z.v.b0().U());

            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(230);
            host.Pa().v0(0x111111);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", pop);
            host.zb("Center", true);

        }catch(IOException e){

        }

		
	}

	/**
	 * Success pop-up after a global bill payment: rows, spacer, the send-receipt bar and then the
	 * success text, with a fixed title and an empty subtitle.
	 */
	public void showGlobalPaymentPopUp(int screenAction,MailScreen scr, LoginController builder, MailScreen settings,int itemCode){
        d.c.z.u host=new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        try{
			d.c.z.t1.e_2 imgld= d.c.z.t1.e_2.D("/cihv3.res");
            d.c.z.s pop= builder.loadPanel(imgld,"PopUp");         
            ArrayList<d.c.z.s> rows ;
            rows =   buildPopupItems(screenAction,scr,  builder, imgld,  pop, settings);
            for (int i=0;i<rows.size();i++){
                builder.getPopUpBody(pop).c6(rows.get(i));
            }
            d.c.z.j0 infoLb=new d.c.z.j0(" ");
            infoLb.x5("dg_lblPopUpDemo");
            infoLb.F6(4);
            builder.getPopUpBody(pop).c6(infoLb);
			builder.getPopUpBody(pop).c6(buildSendReceiptDialog(host,screenAction,scr,itemCode));
			// The success label is added to the body after the bar, unlike the rows, which come
			// before it.
			d.c.g.m successLabel=new d.c.g.m("Votre opération a été bien efféctuée");
			successLabel.G4(false);
			successLabel.k5(false);
			successLabel.x5("dg_splblpopup");
            successLabel.a8("West");
			successLabel.d8("dg_lblPopUpDemoMTC");
        
			successLabel.b8("g_cntEmpty");
			builder.getPopUpBody(pop).c6(successLabel);
			builder.getTitleLabel(pop).C6("paiement global des factures");
			builder.getSubtitleLabel(pop).C6("");
            pop.Z4(d.c.z.v.b0().T());
            pop.c5(d.c.z.v.b0().U());

            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(230);
            host.Pa().v0(0x111111);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", pop);
            host.zb("Center", true);

        }catch(IOException e){

        }

		
	}
	/**
	 * Same content as showGlobalPaymentPopUp, but the title comes from
	 * AppController.AppState.getHeaderInfo() and the subtitle from getAccountInfo(), both of which
	 * must be set.
	 */
	public void showPaymentConfirmationPopUp(int screenAction,MailScreen scr, LoginController builder, MailScreen settings,int itemCode){
        d.c.z.u host=new d.c.z.u();
        host.J7(new d.c.z.m1.a_2());
        try{
			d.c.z.t1.e_2 imgld= d.c.z.t1.e_2.D("/cihv3.res");
            d.c.z.s pop= builder.loadPanel(imgld,"PopUp");         
            ArrayList<d.c.z.s> rows ;
            rows =   buildPopupItems(screenAction,scr,  builder, imgld,  pop,settings);
            for (int i=0;i<rows.size();i++){
                builder.getPopUpBody(pop).c6(rows.get(i));
            }
            d.c.z.j0 infoLb=new d.c.z.j0(" ");
            infoLb.x5("dg_lblPopUpDemo");
            infoLb.F6(4);
            builder.getPopUpBody(pop).c6(infoLb);
			builder.getPopUpBody(pop).c6(buildSendReceiptDialog(host,screenAction,scr,itemCode));
			d.c.g.m successLabel=new d.c.g.m("Votre opération a été bien efféctuée");
			successLabel.G4(false);
			successLabel.k5(false);
			successLabel.x5("dg_splblpopup");
            successLabel.a8("West");
			successLabel.d8("dg_lblPopUpDemoMTC");
        
			successLabel.b8("g_cntEmpty");
			builder.getPopUpBody(pop).c6(successLabel);

			builder.getTitleLabel(pop).C6(AppController.AppState.getHeaderInfo().title);
			builder.getSubtitleLabel(pop).C6(AppController.AppState.getAccountInfo().subtitle);
            pop.Z4(d.c.z.v.b0().T());
            pop.c5(d.c.z.v.b0().U());

            host.r4(false);
            host.C4(false);
            host.N7(false);
            host.v5(false);
            host.w5(false);
            host.Pa().B0(230);
            host.Pa().v0(0x111111);
            host.D1().c1(0, 0, 0, 0);
            host.D1().M0(0, 0, 0, 0);
            host.Pa().c1(0, 0, 0, 0);
            host.Pa().M0(0, 0, 0, 0);
            host.y7();
            host.d6("Center", pop);
            host.zb("Center", true);

        }catch(IOException e){

        }

		
	}
	


    /**
     * Payment detail pop-up sized to AppController.AppState.popupWidth and popupHeight, not to the
     * display. Its footer is buildValidatePanel with type as key and fromAccount as refDoss, so
     * mail must be the PaymentOperation to validate.
     */
    public void showDetailPopup(int code, MailScreen mail, LoginController controller, MailScreen mailA, int type, String fromAccount) {
        final d.c.z.u currentHost = new d.c.z.u();
        currentHost.J7(new d.c.z.m1.a_2());
        try {
            final d.c.z.t1.e_2 imageLoader = d.c.z.t1.e_2.D("/cihv3.res");
            final d.c.z.s contentPanel = controller.q(imageLoader, "PopUp");
            final ArrayList<d.c.z.s> content = this.buildPopupItems(code, mail, controller, imageLoader, contentPanel, mailA);
            for (int i = 0; i < content.size(); ++i) {
                controller.findContent(contentPanel).c6(content.get(i));
            }
            final d.c.z.j0 label = new d.c.z.j0(" ");
            label.x5("dg_lblPopUpDemo");
            label.F6(4);
            controller.findContent(contentPanel).c6(label);
            // buildDetailFooter delegates straight to buildValidatePanel; VALIDER there routes by
            // AppState.getOrigin() to page 25, 41 or 33.
            controller.findContent(contentPanel).c6(this.buildDetailFooter(currentHost, code, mail, type, fromAccount));
            controller.findTitle(contentPanel).C6(AppController.AppState.getHeaderInfo().title);
            controller.findSubtitle(contentPanel).C6(AppController.AppState.getSubheaderInfo().subtitle);
            contentPanel.Z4(AppController.AppState.popupWidth);
            contentPanel.c5(AppController.AppState.popupHeight);
            currentHost.r4(false);
            currentHost.C4(false);
            currentHost.N7(false);
            currentHost.v5(false);
            currentHost.w5(false);
            currentHost.Pa().B0(230);
            currentHost.Pa().v0(1118481);
            currentHost.D1().c1(0, 0, 0, 0);
            currentHost.D1().M0(0, 0, 0, 0);
            currentHost.Pa().c1(0, 0, 0, 0);
            currentHost.Pa().M0(0, 0, 0, 0);
            currentHost.y7();
            currentHost.d6("Center", contentPanel);
            currentHost.zb("Center", true);
        }
        catch (IOException ex) {}
    }

    /**
     * Like showDetailPopup, but the footer validates through validateAlternate and the title is
     * fixed with an empty subtitle.
     */
    public void showGlobalPaymentPopup(int code, MailScreen mail, LoginController controller, MailScreen mailA, int type, String fromAccount) {
        final d.c.z.u currentHost = new d.c.z.u();
        currentHost.J7(new d.c.z.m1.a_2());
        try {
            final d.c.z.t1.e_2 imageLoader = d.c.z.t1.e_2.D("/cihv3.res");
            final d.c.z.s contentPanel = controller.q(imageLoader, "PopUp");
            final ArrayList<d.c.z.s> content = this.buildPopupItems(code, mail, controller, imageLoader, contentPanel, mailA);
            for (int i = 0; i < content.size(); ++i) {
                controller.findContent(contentPanel).c6(content.get(i));
            }
            final d.c.z.j0 label = new d.c.z.j0(" ");
            label.x5("dg_lblPopUpDemo");
            label.F6(4);
            controller.findContent(contentPanel).c6(label);
            controller.findContent(contentPanel).c6(this.buildGlobalPaymentFooter(currentHost, code, mail, type, fromAccount));
            controller.findTitle(contentPanel).C6("paiement global des factures");
            controller.findSubtitle(contentPanel).C6("");
            contentPanel.Z4(AppController.AppState.popupWidth);
            contentPanel.c5(AppController.AppState.popupHeight);
            currentHost.r4(false);
            currentHost.C4(false);
            currentHost.N7(false);
            currentHost.v5(false);
            currentHost.w5(false);
            currentHost.Pa().B0(230);
            currentHost.Pa().v0(1118481);
            currentHost.D1().c1(0, 0, 0, 0);
            currentHost.D1().M0(0, 0, 0, 0);
            currentHost.Pa().c1(0, 0, 0, 0);
            currentHost.Pa().M0(0, 0, 0, 0);
            currentHost.y7();
            currentHost.d6("Center", contentPanel);
            currentHost.zb("Center", true);
        }
        catch (IOException ex) {}
    }

    public void showImageDetailPopup(int code, MailScreen mail, LoginController controller, MailScreen mailA, int type, String fromAccount) {
        final d.c.z.u currentHost = new d.c.z.u();
        currentHost.J7(new d.c.z.m1.a_2());
        try {
            final d.c.z.t1.e_2 imageLoader = d.c.z.t1.e_2.D("/cihv3.res");
            final d.c.z.s contentPanel = controller.q(imageLoader, "PopUp");
            // Rows read mail with a null navBar, the subtitle reads mailA through valueFor(code,
            // ...), and fromAccount reaches sendCheckByEmail as passId.
            final ArrayList<d.c.z.s> content = this.buildPopupItems(code, mail, controller, imageLoader, contentPanel, null);
            for (int i = 0; i < content.size(); ++i) {
                controller.findContent(contentPanel).c6(content.get(i));
            }
            final d.c.z.j0 label = new d.c.z.j0(" ");
            label.x5("dg_lblPopUpDemo");
            label.F6(4);
            controller.findContent(contentPanel).c6(label);
            controller.findContent(contentPanel).c6(this.buildImageFooter(currentHost, code, mail, type, fromAccount));
            controller.findTitle(contentPanel).C6("D\u00e9tail de l'image");
            controller.findSubtitle(contentPanel).C6(this.valueFor(code, mailA));
            contentPanel.Z4(AppController.AppState.popupWidth);
            contentPanel.c5(AppController.AppState.popupHeight);
            currentHost.r4(false);
            currentHost.C4(false);
            currentHost.N7(false);
            currentHost.v5(false);
            currentHost.w5(false);
            currentHost.Pa().B0(230);
            currentHost.Pa().v0(1118481);
            currentHost.D1().c1(0, 0, 0, 0);
            currentHost.D1().M0(0, 0, 0, 0);
            currentHost.Pa().c1(0, 0, 0, 0);
            currentHost.Pa().M0(0, 0, 0, 0);
            currentHost.y7();
            currentHost.d6("Center", contentPanel);
            currentHost.zb("Center", true);
        }
        catch (IOException ex) {}
    }

    /**
     * Operation summary pop-up. Type 300017 gets the provision footer built on ValidateAction;
     * every other type gets buildOperationFooter, which offers sharing for a TransferOrder and the
     * receipt bar otherwise. Titles follow type, type 300013 under code 90 has its own, and
     * unlisted types get the card recharge title.
     */
    public void showOperationPopup(int code, MailScreen mail, LoginController controller, MailScreen mailA, int type) {
        final d.c.z.u currentHost = new d.c.z.u();
        currentHost.J7(new d.c.z.m1.a_2());
        try {
            final d.c.z.t1.e_2 imageLoader = d.c.z.t1.e_2.D("/cihv3.res");
            final d.c.z.s newPanel = controller.q(imageLoader, "PopUp");
            final ArrayList<d.c.z.s> content = this.buildPopupItems(code, mail, controller, imageLoader, newPanel, null);
            for (int i = 0; i < content.size(); ++i) {
                controller.findContent(newPanel).c6(content.get(i));
            }
            final d.c.z.j0 label = new d.c.z.j0(" ");
            label.x5("dg_lblPopUpDemo");
            label.F6(4);
            controller.findContent(newPanel).c6(label);
            controller.findContent(newPanel).c6((type == 300017) ? this.buildProvisionFooter(currentHost, code, mail, type) : this.buildOperationFooter(currentHost, code, mail, type));
            switch (type) {
                case 131: {
                    controller.findTitle(newPanel).C6("Recharge We PAY");
                    break;
                }
                case 300013: {
                    if (code == 90) {
                        controller.findTitle(newPanel).C6("Virement Covid-19");
                        break;
                    }
                    controller.findTitle(newPanel).C6("Virement");
                    break;
                }
                case 300017: {
                    controller.findTitle(newPanel).C6("Mise \u00e0 disposition");
                    break;
                }
                case 900108: {
                    controller.findTitle(newPanel).C6("Ordre de virement permanent");
                    break;
                }
                case 900118: {
                    controller.findTitle(newPanel).C6("D\u00e9bit Carte");
                    break;
                }
                default: {
                    controller.findTitle(newPanel).C6("Recharge Carte");
                    break;
                }
            }
            controller.findSubtitle(newPanel).C6(this.valueFor(code, mailA));
            newPanel.Z4(AppController.AppState.popupWidth);
            newPanel.c5(AppController.AppState.popupHeight);
            currentHost.r4(false);
            currentHost.C4(false);
            currentHost.N7(false);
            currentHost.v5(false);
            currentHost.w5(false);
            currentHost.Pa().B0(230);
            currentHost.Pa().v0(1118481);
            // Only this pop-up also sets Z4 and c5 on the host itself, with popupWidth and
            // popupHeight.
            currentHost.Z4(AppController.AppState.popupWidth);
            currentHost.c5(AppController.AppState.popupHeight);
            currentHost.D1().c1(0, 0, 0, 0);
            currentHost.D1().M0(0, 0, 0, 0);
            currentHost.Pa().c1(0, 0, 0, 0);
            currentHost.Pa().M0(0, 0, 0, 0);
            currentHost.y7();
            currentHost.d6("Center", newPanel);
            currentHost.zb("Center", true);
        }
        catch (IOException ex) {}
    }

    /**
     * Transfer confirmation pop-up from the "PopUpVirement" layout. The footer part found by the
     * name CntPopupFooter gets a one-row, two-column grid, each cell 50: confirm in mode 0, then
     * cancel. Title and subtitle both come from mailA.
     */
    public void showVirementPopup(final int code, MailScreen mail, final LoginController controller, final MailScreen mailA) {
        final d.c.z.u currentHost = new d.c.z.u();
        currentHost.J7(new d.c.z.m1.a_2());
        try {
            final d.c.z.t1.e_2 imageLoader = d.c.z.t1.e_2.D("/cihv3.res");
            final d.c.z.s contentPanel = controller.q(imageLoader, "PopUpVirement");
            // Codes 57, 58, 59 and 68 use buildDetailItems with a null last argument. Every other
            // code uses the same rows as the detail popups.
            final ArrayList<d.c.z.s> content = (code == 57 || code == 59 || code == 58 || code == 68) ? this.buildDetailItems(code, mail, controller, imageLoader, contentPanel, mailA, null) : this.buildPopupItems(code, mail, controller, imageLoader, contentPanel, mailA);
            for (int i = 0; i < content.size(); ++i) {
                controller.findContent(contentPanel).c6(content.get(i));
            }
            final d.c.z.j0 label = new d.c.z.j0(" ");
            label.x5("dg_lblPopUpDemo");
            label.F6(4);
            controller.findContent(contentPanel).c6(label);
            final d.c.z.t1.f_2 locator = new d.c.z.t1.f_2();
            final d.c.z.s popupPanel = (d.c.z.s)locator.w("CntPopupFooter", contentPanel);
            // Footer: confirm and cancel buttons side by side, half width each
            final d.c.z.r1.e_2 gridLayout = new d.c.z.r1.e_2(1, 2);
            popupPanel.J7(gridLayout);
            final d.c.z.r1.e_2.a_2 c = gridLayout.p();
            c.z(50);
            // createConfirmButton captures actionCode when called, so the mode 0 ValidateAction
            // carries the code of the page on screen when the pop-up opened.
            popupPanel.d6(c, this.createConfirmButton(currentHost, mail, 0));
            final d.c.z.r1.e_2.a_2 c2 = gridLayout.p();
            c2.z(50);
            popupPanel.d6(c2, this.createCancelButton(currentHost));
            controller.findTitle(contentPanel).C6(this.titleFor(code, mailA));
            controller.findSubtitle(contentPanel).C6(this.valueFor(code, mailA));
            contentPanel.Z4(d.c.z.v.b0().T());
            contentPanel.c5(d.c.z.v.b0().U());
            currentHost.r4(false);
            currentHost.C4(false);
            currentHost.N7(false);
            currentHost.v5(false);
            currentHost.w5(false);
            currentHost.Pa().B0(230);
            currentHost.Pa().v0(1118481);
            currentHost.D1().c1(0, 0, 0, 0);
            currentHost.D1().M0(0, 0, 0, 0);
            currentHost.Pa().c1(0, 0, 0, 0);
            currentHost.Pa().M0(0, 0, 0, 0);
            currentHost.y7();
            currentHost.d6("Center", contentPanel);
            currentHost.zb("Center", true);
        }
        catch (IOException ex) {}
    }

    /**
     * Confirm prompt loaded through a locator. The footer part CntPopDemoConfirmRightBloc gets o7
     * and a one-row, two-column grid holding the mode 1 confirm and the cancel button, each cell
     * 50. code is the message and acc the detail.
     */
    public void showConfirmPopup(MailScreen mail, final LoginController controller, final String code, final String acc) {
        final d.c.z.u currentHost = new d.c.z.u();
        currentHost.J7(new d.c.z.m1.a_2());
        final d.c.z.t1.f_2 locator = new d.c.z.t1.f_2();
        final d.c.z.s contentPanel = locator.s("/cihv3", "PopUpMessage");
        final d.c.z.s footerPanel = (d.c.z.s)locator.w("CntPopDemoConfirmRightBloc", contentPanel);
        footerPanel.o7();
        final d.c.z.r1.e_2 gridLayout = new d.c.z.r1.e_2(1, 2);
        footerPanel.J7(gridLayout);
        final d.c.z.r1.e_2.a_2 c = gridLayout.p();
        c.z(50);
        footerPanel.d6(c, this.createConfirmButton(currentHost, mail, 1));
        final d.c.z.r1.e_2.a_2 c2 = gridLayout.p();
        c2.z(50);
        footerPanel.d6(c2, this.createCancelButton(currentHost));
        contentPanel.Z4(d.c.z.v.b0().T());
        contentPanel.c5(d.c.z.v.b0().U());
        currentHost.r4(false);
        currentHost.C4(false);
        currentHost.N7(false);
        currentHost.v5(false);
        currentHost.w5(false);
        currentHost.Pa().B0(230);
        currentHost.Pa().v0(1118481);
        currentHost.D1().c1(0, 0, 0, 0);
        currentHost.D1().M0(0, 0, 0, 0);
        currentHost.Pa().c1(0, 0, 0, 0);
        currentHost.Pa().M0(0, 0, 0, 0);
        currentHost.y7();
        controller.findMessage(contentPanel).c8(code);
        controller.findDetail(contentPanel).C6(acc);
        currentHost.d6("Center", contentPanel);
        currentHost.zb("Center", true);
    }

    /**
     * Message pop-up whose close button also runs goBack after closing, so showing it at the end
     * of an action returns to the previous page once it is closed.
     */
    public void showMessagePopup(final LoginController controller, final String code, final String acc) {
        final d.c.z.u currentHost = new d.c.z.u();
        currentHost.J7(new d.c.z.m1.a_2());
        try {
            final d.c.z.p popup = controller.q(d.c.z.t1.e_2.D("/cihv3.res"), "PopUpMessage");
            popup.Z4(d.c.z.v.b0().T());
            popup.c5(d.c.z.v.b0().U());
            currentHost.r4(false);
            currentHost.C4(false);
            currentHost.N7(false);
            currentHost.v5(false);
            currentHost.w5(false);
            currentHost.Pa().B0(230);
            currentHost.Pa().v0(1118481);
            currentHost.D1().c1(0, 0, 0, 0);
            currentHost.D1().M0(0, 0, 0, 0);
            currentHost.Pa().c1(0, 0, 0, 0);
            currentHost.Pa().M0(0, 0, 0, 0);
            currentHost.y7();
            controller.findMessage(popup).c8(code);
            controller.findDetail(popup).C6(acc);
            controller.findCloseButton(popup).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(final d.c.z.j1.a_2 e) {
                    currentHost.s8();
                    ActionScreen.this.goBack();
                }
            });
            currentHost.d6("Center", popup);
            currentHost.zb("Center", true);
        }
        catch (IOException ex) {}
    }

    /**
     * Message pop-up with message as main text and code as the middle text, which gets K4(true);
     * closing only runs s8, with no navigation.
     */
    public void showTwoLinePopup(final LoginController controller, final String code, final String acc1, final String acc2, final String message) {
        final d.c.z.u currentHost = new d.c.z.u();
        currentHost.J7(new d.c.z.m1.a_2());
        try {
            final d.c.z.p popup = controller.q(d.c.z.t1.e_2.D("/cihv3.res"), "PopUpMessage");
            popup.Z4(d.c.z.v.b0().T());
            popup.c5(d.c.z.v.b0().U());
            currentHost.r4(false);
            currentHost.C4(false);
            currentHost.N7(false);
            currentHost.v5(false);
            currentHost.w5(false);
            currentHost.Pa().B0(230);
            currentHost.Pa().v0(1118481);
            currentHost.D1().c1(0, 0, 0, 0);
            currentHost.D1().M0(0, 0, 0, 0);
            currentHost.Pa().c1(0, 0, 0, 0);
            currentHost.Pa().M0(0, 0, 0, 0);
            currentHost.y7();
            controller.findMessage(popup).c8(message);
            controller.findMiddleText(popup).C6(code);
            controller.findMiddleText(popup).K4(true);
            controller.findCloseButton(popup).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(final d.c.z.j1.a_2 e) {
                    currentHost.s8();
                }
            });
            currentHost.d6("Center", popup);
            currentHost.zb("Center", true);
        }
        catch (IOException ex) {}
    }

    /**
     * Panel of the top history entry; history must not be empty, and the result is null when that
     * entry has no panel. Both showPage overloads read it before switching, as the page being
     * left.
     */
    public d.c.z.s getCurrentPanel() {
        return this.history.get(this.history.size() - 1).panel;
    }

    public void showResultPopup(final LoginController controller, final String title, final String sub, final String period) {
        final d.c.z.u currentHost = new d.c.z.u();
        currentHost.J7(new d.c.z.m1.a_2());
        try {
            final d.c.z.p popup = controller.q(d.c.z.t1.e_2.D("/cihv3.res"), "PopUpMessage");
            popup.Z4(d.c.z.v.b0().T());
            popup.c5(d.c.z.v.b0().U());
            currentHost.r4(false);
            currentHost.C4(false);
            currentHost.N7(false);
            currentHost.v5(false);
            currentHost.w5(false);
            currentHost.Pa().B0(230);
            currentHost.Pa().v0(1118481);
            currentHost.D1().c1(0, 0, 0, 0);
            currentHost.D1().M0(0, 0, 0, 0);
            currentHost.Pa().c1(0, 0, 0, 0);
            currentHost.Pa().M0(0, 0, 0, 0);
            currentHost.y7();
            // "999": nothing found for the month; "000": document sent by mail
            if (period.equals("999")) {
                controller.findMessage(popup).c8("Aucun resultat trouv\u00e9 pour le mois");
                // For "999", title must hold at least four characters: getFrenchMonthName receives
                // the whole title and the middle text gets its first four characters.
                controller.findFirstValue(popup).C6(FormatUtils.getFrenchMonthName(title));
                controller.findMiddleText(popup).C6(title.substring(0, 4));
            }
            else if (period.equals("000")) {
                controller.findMessage(popup).c8("Votre Document a bien \u00e9t\u00e9 transf\u00e9r\u00e9 \u00e0 l'adresse:");
                // The user's email comes from the session of AppController.AppState; period texts
                // other than "999" and "000" show title as message and sub as detail.
                controller.findFirstValue(popup).C6(AppController.AppState.getSession().getUser().email);
            }
            else {
                controller.findMessage(popup).c8(title);
                controller.findDetail(popup).C6(sub);
            }
            controller.findCloseButton(popup).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(final d.c.z.j1.a_2 e) {
                    currentHost.s8();
                }
            });
            currentHost.d6("Center", popup);
            currentHost.zb("Center", true);
        }
        catch (IOException ex) {}
    }

    /**
     * Null on an empty history, where getCurrentPanel throws instead; submitSimulation and case 14
     * of buildPopupItems read the last page through it.
     */
    public Action getLastPage() {
        if (this.history.size() > 0) {
            return this.history.get(this.history.size() - 1);
        }
        return null;
    }

    /**
     * Date range error: the message is followed by subtitle, " et le " and code, the two bounds of
     * the allowed range in order.
     */
    public void showDatePopup(final LoginController controller, final String subtitle, final String code) {
        final d.c.z.u currentHost = new d.c.z.u();
        currentHost.J7(new d.c.z.m1.a_2());
        try {
            final d.c.z.p popup = controller.q(d.c.z.t1.e_2.D("/cihv3.res"), "PopUpMessage");
            popup.Z4(d.c.z.v.b0().T());
            popup.c5(d.c.z.v.b0().U());
            currentHost.r4(false);
            currentHost.C4(false);
            currentHost.N7(false);
            currentHost.v5(false);
            currentHost.w5(false);
            currentHost.Pa().B0(230);
            currentHost.Pa().v0(1118481);
            currentHost.D1().c1(0, 0, 0, 0);
            currentHost.D1().M0(0, 0, 0, 0);
            currentHost.Pa().c1(0, 0, 0, 0);
            currentHost.Pa().M0(0, 0, 0, 0);
            currentHost.y7();
            controller.findMessage(popup).c8("Veuillez entrer une date de disponibilit\u00e9 valide entre le ");
            controller.findFirstValue(popup).C6(subtitle);
            controller.findMiddleText(popup).C6(" et le ");
            controller.findLastValue(popup).C6(code);
            controller.findCloseButton(popup).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(final d.c.z.j1.a_2 e) {
                    currentHost.s8();
                }
            });
            currentHost.d6("Center", popup);
            currentHost.zb("Center", true);
        }
        catch (IOException ex) {}
    }

    // One keypad row: four digit keys, or two digit keys and a backspace key when length is 2
    public d.c.z.s buildKeypad(final d.c.z.a1 tf, final ArrayList<Integer> numbers, final int startIdx, final int length, final int rows, final int cols) {
        // Each key captures its digit text in idx when built, so later changes to numbers leave
        // existing keys unchanged. numbers must hold startIdx + 4 entries for four-key rows or
        // startIdx + 2 for the two-key row. Each digit cell gets y(25) and the backspace y(50).
        final d.c.z.s keyBoard = new d.c.z.s();
        final d.c.z.r1.e_2 layout = new d.c.z.r1.e_2(rows, cols);
        keyBoard.J7(layout);
        keyBoard.o7();
        keyBoard.x5("CntBtnKeyBoardV2H");
        if (length != 2) {
            // Any length other than 2 gives four keys, indices startIdx to startIdx + 3; example:
            // startIdx 4 reads entries 4, 5, 6 and 7.
            for (int i = startIdx; i <= startIdx + 3; ++i) {
                final String idx = "" + String.valueOf(numbers.get(i));
                final d.c.z.h_2 key = new d.c.z.h_2("" + String.valueOf(numbers.get(i)));
                key.x5("lg_BtnV2_emp_intern_H");
                key.F6(4);
                key.K6(new d.c.z.j1.b_2() {
                    @Override
                    public void r(final d.c.z.j1.a_2 evt) {
                        tf.l7(tf.z6() + idx);
                    }
                });
                final d.c.z.r1.e_2.a_2 c = layout.p();
                c.y(25);
                keyBoard.d6(c, key);
            }
        }
        else {
            for (int i = startIdx; i <= startIdx + 1; ++i) {
                final String idx = "" + String.valueOf(numbers.get(i));
                final d.c.z.h_2 key = new d.c.z.h_2("" + String.valueOf(numbers.get(i)));
                key.x5("lg_BtnV2_emp_intern_H");
                key.F6(4);
                key.K6(new d.c.z.j1.b_2() {
                    @Override
                    public void r(final d.c.z.j1.a_2 evt) {
                        tf.l7(tf.z6() + idx);
                    }
                });
                final d.c.z.r1.e_2.a_2 c = layout.p();
                c.y(25);
                keyBoard.d6(c, key);
            }
            // Backspace removes one character when the field is not empty; an empty field keeps
            // its text, as in removeLastCharacter.
            final d.c.z.h_2 backspace = new d.c.z.h_2("<");
            backspace.x5("lg_BtnV2_emp_intern_H");
            backspace.F6(4);
            backspace.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(final d.c.z.j1.a_2 evt) {
                    if (tf.z6().length() > 0) {
                        tf.l7(tf.z6().substring(0, tf.z6().length() - 1));
                    }
                    else {
                        tf.l7(tf.z6());
                    }
                }
            });
            final d.c.z.r1.e_2.a_2 c2 = layout.p();
            c2.y(50);
            keyBoard.d6(c2, backspace);
        }
        return keyBoard;
    }

    // The footers of the detail popups above, each the button bar of the same shape built further up.
    public d.c.z.s buildDetailFooter(d.c.z.u host, int code, MailScreen mail, int type, String fromAccount) { return buildValidatePanel(host, code, mail, type, fromAccount); }
    public d.c.z.s buildGlobalPaymentFooter(d.c.z.u host, int code, MailScreen mail, int type, String fromAccount) { return buildSecondValidatePanel(host, code, mail, type, fromAccount); }
    public d.c.z.s buildImageFooter(d.c.z.u host, int code, MailScreen mail, int type, String passId) { return buildValidateDialog(host, code, mail, type, passId); }
    public d.c.z.s buildProvisionFooter(d.c.z.u host, int code, MailScreen mail, int type) { return buildConfirmWithAction(host, code, mail, type); }
    public d.c.z.s buildOperationFooter(d.c.z.u host, int code, MailScreen mail, int type) {
        // Anything but a TransferOrder gets the receipt bar; a transfer order gets a panel holding
        // the share bar for code 1 and then the close-only bar.
        if (!(mail instanceof TransferOrder)) return buildSendReceiptDialog(host, code, mail, type);
        // A transfer made: "Partager" its recap, or close
        d.c.z.s footer = new d.c.z.s();
        d.c.z.s share = buildShareDialog(host, mail, 1);
        share.S4("Partager");
        footer.c6(share);
        footer.c6(buildBlankPopup(host));
        return footer;
    }

    public d.c.z.h_2 createConfirmButton(final d.c.z.u host, MailScreen mail, int mode) {
        // The ValidateAction captures the actionCode current when the button is built, not when it
        // is pressed, together with host, mail and mode.
        d.c.z.h_2 confirmButton = new d.c.z.h_2("VALIDER");
        confirmButton.x5("dg_BtnYestIconTR");
        confirmButton.D6(3);
        confirmButton.i(this.imageLoader.n("ico_check_popup_NW.png"));
        confirmButton.F6(4);
        confirmButton.K6(new ValidateAction(this, host, mail, mode, actionCode));
        return confirmButton;
    }

    public d.c.z.h_2 createCancelButton(final d.c.z.u host) {
        d.c.z.h_2 cancelButton = new d.c.z.h_2("ANNULER");
        cancelButton.D6(3);
        cancelButton.x5("dg_BtnCancelIcon");
        cancelButton.i(this.imageLoader.n("ico_close_popup_NW.png"));
        cancelButton.F6(4);
        // Cancel runs s8 on host and nothing else; no request or navigation follows.
        cancelButton.K6(evt -> host.s8());
        return cancelButton;
    }

    // Other names the items call these members by.
    public void openItem(int code) { showPage(code); }
    public void openPage(int code) { showPage(code); }
    public void showPageById(int code) { showPage(code); }
    public void navigateTo(int code) { showPage(code); }
    public void showAction(Action action) { showPage(action); }
    public void executeAction(Action action) { showPage(action); }
    public void openScreen(Action action) { showPage(action); }
    public void showTransition(Action action) { showPage(action); }
    public void navigate(int code, MailScreen item, LoginController builder, MailScreen settings) { showInfoPopUp(code, item, builder, settings); }
    public void openScreen(int code, MailScreen item, LoginController builder, MailScreen settings) { showInfoPopUp(code, item, builder, settings); }
    public void showScreen(int code, MailScreen item, LoginController builder, MailScreen settings) { showInfoPopUp(code, item, builder, settings); }
    public void showItemPage(int code, MailScreen item, LoginController builder, MailScreen settings) { showInfoPopUp(code, item, builder, settings); }
    public void showScreenWithParams(int code, MailScreen item, LoginController builder, MailScreen settings, int itemCode, String phone, String title) { showCallPopUp(code, item, builder, settings, itemCode, phone, title); }
    // The favourite removal: buildConfirmDialog returns to page 29 for scope 1 and to page 25 otherwise.
    public void openForm(int code, MailScreen item, LoginController builder, MailScreen settings, int page) { showRemoveFavoriteItemPopUp(code, item, builder, settings, page, page == 29 ? 1 : 0); }
    /**
     * These three pass title and message straight through, so callers that pass null as message
     * put their text in the pop-up title part.
     */
    public void showResponse(LoginController builder, String title, String message) { showPopUpMessage(builder, title, message); }
    public void showAlert(LoginController builder, String title, String message) { showPopUpMessage(builder, title, message); }
    public void showInfoPopup(LoginController builder, String title, String message) { showPopUpMessage(builder, title, message); }

    /**
     * Hooks implemented by subclasses; pages call them to lay out panels and fill lists from
     * MailScreen models. None of them is called from this class except reset().
     */
    public abstract void layoutPanel(d.c.z.s panel, Object value, d.c.z.s target, d.c.z.b1 first, d.c.z.b1 second, d.c.z.b1 third);

    public abstract void fillItems(d.c.z.s panel, java.util.List<? extends MailScreen> items, String title, int type, MailScreen selected);

    public abstract void fillItemsWithHeader(d.c.z.s panel, java.util.List<? extends MailScreen> items, String title, int type, MailScreen selected, d.c.z.p header);

    public abstract void fillItemsWithFooter(d.c.z.s panel, java.util.List<? extends MailScreen> items, String title, int type, MailScreen selected, d.c.z.p header, d.c.z.p footer);

    public abstract d.c.z.s findPanel(String name);

    public abstract d.c.z.s findPanelIn(String name, String parent);

    public abstract void setPanelValue(d.c.z.s panel, Object value);

    public abstract d.c.z.s createPairItem(String title, String text, Boolean checked, Object icon, int width, int height, String style, Object payload, d.c.z.p first, d.c.z.p second);

    public abstract d.c.z.s createDoubleButton(String title, String text, Boolean checked, Object icon, int width, int height, String style, Object payload, d.c.z.p first, d.c.z.p second);

    public abstract d.c.z.s createFullButton(String title, String text, Boolean checked, Object icon, int width, int height, String style, Object payload, d.c.z.p first, d.c.z.p second, d.c.z.p third);

    public abstract d.c.z.s createTripleButton(String title, String text, Boolean checked, Object icon, int width, int height, String style, Object payload, d.c.z.p first, d.c.z.p second, d.c.z.p third);

    public abstract d.c.z.s createSectionItem(String title, String text, Boolean checked, Object icon, int width, int height, String style, Object payload, d.c.z.s firstChild, Object data);

    public abstract d.c.z.s createPanelItem(String title, String text, Boolean checked, Object icon, int width, int height, String style, Object payload, d.c.z.s firstChild, Object data);

    public abstract d.c.z.s createPanelEntry(String title, String text, Boolean checked, Object icon, int width, int height, String style, Object payload, d.c.z.s firstChild, Object data);

    public abstract d.c.z.s createBasicItem(String title, String text, Boolean checked, Object icon, int width, int height, String style, Object payload);

    public abstract d.c.z.s createLabel(String title, String text, String style, d.c.z.e0 size);

    public abstract void attachListener(d.c.z.s panel, d.c.z.a0 form);

    public abstract void detachListener(d.c.z.s panel, d.c.z.a0 form);

    /**
     * Called last after every history change by both showPage overloads, goBack and resetTo, so an
     * implementation sees the new page as getLastPage(); goBackAndRestoreLayout, dispatchAction
     * and openContainerScreen do not call it.
     */
    public abstract void reset();
}
