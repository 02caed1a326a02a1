package app.details.view;

import app.account.menu.AccountAction;
import app.details.view.menu.AccountManagementPage;
import app.details.view.menu.AccountOperationAction;
import app.account.menu.Action;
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
import app.details.view.menu.CardPage;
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
import app.account.menu.HomeDashboard;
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
import app.account.menu.PageTransition;
import app.details.view.menu.PaymentPage;
import app.details.view.menu.PinPage;
import app.details.view.menu.PrintPage;
import app.details.view.menu.ProfilePage;
import app.details.view.menu.ProtectedOperationPage;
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
import com.b3g.cih.online.AppController;
import com.b3g.cih.online.OnlineFlags;
import app.login.LoginController;

/**
 * A screen that replaces its body panel according to a numeric action code. The page for each code
 * is built fresh on every call, and actionCode keeps the code of the page last shown without an
 * exception.
 */
public abstract class ActionScreen {
    /**
     * Source of the tab, section and footer. Each lookup passes context.
     */
    public LoginController builder;
    /**
     * Code of the page last shown. It is written only near the end of showPage, so during the
     * switch it still holds the previous code.
     */
    public int actionCode;
    public d.c.z.a0 context;
    public d.c.z.h_2 mainContainer;
    d.c.z.h_2 progress;
    d.c.z.t1.f_2 cache = new d.c.z.t1.f_2();


    /**
     * Builds the page for actionCode, hands it to the section with a transition from the current
     * panel, pushes its Action and refreshes footer and context. Codes without a case build
     * nothing but still go through the transition with the default panel. Every exception is
     * caught and dropped, so the caller gets no signal that showing a page failed.
     */
    public void showPage(int actionCode) {

        try {

            // Wallet mode depends on the panel current before this call and is read before
            // anything on the screen is replaced. It is true only if c1() equals
            // "TransfertWallet", "TopUpNewPage" or "TransfertNewPage" exactly. A null c1() and any
            // other name give false.
            if (getCurrentPanel().c1() != null) {
                // Comparisons are exact and case-sensitive. A panel with a similar name does not
                // turn wallet mode on.
                if (getCurrentPanel().c1().equals("TransfertWallet") || getCurrentPanel().c1().equals("TopUpNewPage") || getCurrentPanel().c1().equals("TransfertNewPage")) {
                    AppController.notifier.walletMode = true;
                } else {
                    AppController.notifier.walletMode = false;
                }
            } else {
                AppController.notifier.walletMode = false;
            }

            // Cleared and refilled on every call, whatever code is passed, including codes that
            // have no case.
            mainContainer.S6().clear();
            mainContainer.K6(Wrapper.wrap(this));
            // This is the default panel. Codes with no case, 0 among them, and gated cases that
            // stop at the pop-up keep this object as the panel passed to the transition.
            d.c.z.s pn = new d.c.z.s();
            // Stays null unless a case builds a page, and pushPage receives it as it is.
            Action ac = null;
            switch (actionCode) {
                case 1: {
                    // This is paired with the K4(true) call made after the transition. Only code 1
                    // makes the false call here.
                    progress.K4(false);
                    HomeDashboard home = new HomeDashboard(this, null, actionCode);
                    ac = home;
                    (ac.tab = builder.createTab(context)).o7();
                    // Home builds through buildHomeView, after the tab above has been attached.
                    pn = home.buildHomeView();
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
                    // This entry builds its panel through createMenu rather than build.
                    DirectDebitMenu directDebit = new DirectDebitMenu(this, null, actionCode);
                    ac = directDebit;
                    pn = directDebit.createMenu();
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

                    // This is a password-gated entry. When passwordStatus is "11", no page is
                    // built: ac stays null and pn stays the object created before the switch. The
                    // requested code is stored in OnlineFlags.pendingPage and the change-password
                    // pop-up is shown instead. The transition after the switch still runs with
                    // that unbuilt pn. The same three-way check guards codes 8, 9, 14, 25, 33, 41,
                    // 47, 52, 54, 78, 81 and 101, and each stores its own code in pendingPage.
                    if (AppController.notifier.getSession().getProfile().passwordStatus.equals("11")) {
                        OnlineFlags.pendingPage = 8;
                        // The message asks the user to change their password before continuing the
                        // operation. "MenuV2Form" is passed as the last argument together with the
                        // window controller.
                        AppController.notifier.getWindow().controller.showConfirmPopUp(AppController.notifier.getWindow().controller, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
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
                    // Same gate as code 8, storing 9 in pendingPage.
                    if (AppController.notifier.getSession().getProfile().passwordStatus.equals("11")) {
                        OnlineFlags.pendingPage = 9;
                        AppController.notifier.getWindow().controller.showConfirmPopUp(AppController.notifier.getWindow().controller, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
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
                        AppController.notifier.getWindow().controller.showConfirmPopUp(AppController.notifier.getWindow().controller, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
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
                    // This entry builds through createView. Code 15 also drives submitSimulation
                    // and clearSimulation after the switch.
                    MainMenuScreen menuPanel = new MainMenuScreen(this, null, actionCode);
                    ac = menuPanel;
                    pn = menuPanel.createView();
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
                    CardPage card = new CardPage(this, null, actionCode);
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
                        AppController.notifier.getWindow().controller.showConfirmPopUp(AppController.notifier.getWindow().controller, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
                    } else if (!AppController.notifier.getSession().getProfile().accessAllowed) {
                        RestrictedPage restricted = new RestrictedPage(this, null, actionCode);
                        ac = restricted;
                        pn = restricted.build();
                    } else {

                        // setMode(0) is called only on the allowed path, after the page is built.
                        // Case 33 calls setMode(1) the same way. The pop-up and restricted paths
                        // leave the mode unchanged.
                        ChargePage charge = new ChargePage(this, null, actionCode);
                        ac = charge;
                        pn = charge.build();
                        // Called after build, so the page's build runs while the previous mode is
                        // still set.
                        AppController.notifier.setMode(0);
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
                    PageTransition pageTransition = new PageTransition(this, null, actionCode);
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
                        AppController.notifier.getWindow().controller.showConfirmPopUp(AppController.notifier.getWindow().controller, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
                    } else if (!AppController.notifier.getSession().getProfile().accessAllowed) {
                        RestrictedPage restricted = new RestrictedPage(this, null, actionCode);
                        ac = restricted;
                        pn = restricted.build();
                    } else {
                        ConfirmPage confirm = new ConfirmPage(this, null, actionCode);
                        ac = confirm;
                        pn = confirm.build();
                        // Mode 1 is set only when ConfirmPage was actually built. Case 25 sets
                        // mode 0 in the same position.
                        AppController.notifier.setMode(1);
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
                        AppController.notifier.getWindow().controller.showConfirmPopUp(AppController.notifier.getWindow().controller, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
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
                // The cases from here to 74 need no password or access check, and build their page
                // directly.
                case 57: {
                    ReceiptPage receipt = new ReceiptPage(this, null, actionCode);
                    ac = receipt;
                    pn = receipt.build();
                    break;
                }
                case 58: {
                    // Showing this page resets pendingPage to 0, dropping any code left there by a
                    // password-gated case.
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

                // Same gate as the other password-gated codes, storing 101 in pendingPage.
                case 101: {
                    if (AppController.notifier.getSession().getProfile().passwordStatus.equals("11")) {
                        OnlineFlags.pendingPage = 101;
                        AppController.notifier.getWindow().controller.showConfirmPopUp(AppController.notifier.getWindow().controller, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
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
                // Case labels are not in numeric order: 44 to 55 follow the block of codes above
                // 100. Check the whole switch before picking a new code, since a reused label will
                // not compile.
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
                        AppController.notifier.getWindow().controller.showConfirmPopUp(AppController.notifier.getWindow().controller, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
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
                        AppController.notifier.getWindow().controller.showConfirmPopUp(AppController.notifier.getWindow().controller, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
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
                        AppController.notifier.getWindow().controller.showConfirmPopUp(AppController.notifier.getWindow().controller, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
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
                case 76: {
                    // Codes 76 and 77 both open ArchivePage, and each passes its own code to the
                    // constructor.
                    ArchivePage archive = new ArchivePage(this, null, actionCode);
                    ac = archive;
                    pn = archive.build();
                    break;
                }
                case 77: {
                    // Same page as code 76, but built with 77 as its action code.
                    ArchivePage archive = new ArchivePage(this, null, actionCode);
                    ac = archive;
                    pn = archive.build();
                    break;
                }
                case 78: {
                    if (AppController.notifier.getSession().getProfile().passwordStatus.equals("11")) {
                        OnlineFlags.pendingPage = 78;
                        AppController.notifier.getWindow().controller.showConfirmPopUp(AppController.notifier.getWindow().controller, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
                    } else if (!AppController.notifier.getSession().getProfile().accessAllowed) {
                        RestrictedPage restricted = new RestrictedPage(this, null, actionCode);
                        ac = restricted;
                        pn = restricted.build();
                    } else {
                        ProtectedOperationPage protectedOperation = new ProtectedOperationPage(this, null, actionCode);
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
                        AppController.notifier.getWindow().controller.showConfirmPopUp(AppController.notifier.getWindow().controller, "Pour continuer votre op\u00e9ration merci de proc\u00e9der au changement de votre mot de passe", "MenuV2Form");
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

            // this.actionCode still holds the code of the page shown before this call, because the
            // field is written only after the transition below. So submitSimulation runs when
            // leaving page 15, whatever the new code is. Example: showing 3 while 15 is current
            // submits; showing 15 while 3 is current does not.
            if (this.actionCode == 15) {
                this.submitSimulation();
            }

            // Here actionCode is the parameter, not the field. Code 0 has no case in the switch,
            // so this branch always pairs the default panel with the "GreyBRD" section style.
            if (actionCode == 0) {

                this.builder.getSection(this.context).x5("ho_cntHomeV2BodyGreyBRD");

            } else {

                this.builder.getSection(this.context).x5("ho_cntHomeV2Body");

            }

            // Only code 0 passes true as the second argument to t. Every other code passes false,
            // and both branches pass 0 and 300.
            if (actionCode == 0) {

                // The current panel is the one being replaced and pn is the one replacing it. This
                // is the same panel the wallet check read at the start.
                this.builder.getSection(this.context).s7(this.getCurrentPanel(), pn, d.c.z.i1.d_2.t(0, true, 300));
            } else {
                this.builder.getSection(this.context).s7(this.getCurrentPanel(), pn, d.c.z.i1.d_2.t(0, false, 300));

            }
            // The section is refreshed after the new panel has been handed over, and before the
            // field and Action history are updated.
            this.builder.getSection(this.context).y7();

            this.builder.getFooter(this.context).y7();

            // The field is updated only after the new panel has been handed to the section. An
            // exception thrown anywhere before this point is swallowed by the catch below and
            // leaves actionCode at the previous code.
            this.actionCode = actionCode;
            // Receives null for codes with no case and for gated codes stopped at the pop-up.
            this.pushPage(ac);
            // Reached only when no exception was thrown, after the new page is already in place.
            this.progress.K4(true);
            this.reset();
            this.builder.getFooter(context).y7();
            this.context.y7();
            // By now this.actionCode holds the new code, so clearSimulation runs whenever page 15
            // has just been shown. Showing 15 while 15 is already current runs both
            // submitSimulation above and clearSimulation here.
            if (this.actionCode == 15) this.clearSimulation();

        } catch (Exception ex) {
            // failures while switching pages are ignored
        }

    }

}
