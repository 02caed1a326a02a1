package app.details.view;

import app.banking.items.MailScreen;
import app.account.menu.Action;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import app.login.LoginController;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shared popup and keypad builders for the detail screens. Subclasses supply the abstract item
 * factories, panel lookups and listener wiring. history keeps pages in order, with the current
 * page as its last entry.
 */
public abstract class ActionScreen {
    public d.c.z.t1.e_2 imageLoader;
    public d.c.z.a0 context;
    public d.c.z.o popupA;
    public d.c.z.o bottomPanel;
    public d.c.z.o bottomBar;
    public d.c.z.h_2 mainContainer;
    public d.c.z.s currentPanel;
    public ArrayList<Action> history;

    public void showDetailPopup(int code, MailScreen mail, LoginController controller, MailScreen mailA, int type, String fromAccount) {
        // Each call builds and shows its own host. Nothing is stored in the fields of this class.
        final d.c.z.u currentHost = new d.c.z.u();
        currentHost.J7(new d.c.z.m1.a_2());
        try {
            // If "/cihv3.res" fails to load, the IOException is swallowed below and no popup
            // appears. Every popup here that loads this file behaves the same way.
            final d.c.z.t1.e_2 imageLoader = d.c.z.t1.e_2.D("/cihv3.res");
            final d.c.z.s contentPanel = controller.q(imageLoader, "PopUp");
            final ArrayList<d.c.z.s> content = this.buildDetailRows(code, mail, controller, imageLoader, contentPanel, mailA);
            for (int i = 0; i < content.size(); ++i) {
                controller.findContent(contentPanel).c6(content.get(i));
            }
            // A label holding a single space, styled "dg_lblPopUpDemo", sits between the rows and
            // the footer in every detail popup.
            final d.c.z.j0 label = new d.c.z.j0(" ");
            label.x5("dg_lblPopUpDemo");
            label.F6(4);
            controller.findContent(contentPanel).c6(label);
            controller.findContent(contentPanel).c6(this.buildDetailFooter(currentHost, code, mail, type, fromAccount));
            // Title and subtitle are read from the AppController.AppState header and subheader
            // info, not from the arguments.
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

    public void showGlobalPaymentPopup(int code, MailScreen mail, LoginController controller, MailScreen mailA, int type, String fromAccount) {
        final d.c.z.u currentHost = new d.c.z.u();
        currentHost.J7(new d.c.z.m1.a_2());
        try {
            final d.c.z.t1.e_2 imageLoader = d.c.z.t1.e_2.D("/cihv3.res");
            final d.c.z.s contentPanel = controller.q(imageLoader, "PopUp");
            final ArrayList<d.c.z.s> content = this.buildDetailRows(code, mail, controller, imageLoader, contentPanel, mailA);
            for (int i = 0; i < content.size(); ++i) {
                controller.findContent(contentPanel).c6(content.get(i));
            }
            final d.c.z.j0 label = new d.c.z.j0(" ");
            label.x5("dg_lblPopUpDemo");
            label.F6(4);
            controller.findContent(contentPanel).c6(label);
            controller.findContent(contentPanel).c6(this.buildGlobalPaymentFooter(currentHost, code, mail, type, fromAccount));
            // This popup has a fixed title and an empty subtitle, whatever code and mailA are.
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
            // mailA is not passed to the rows here, yet it still feeds the subtitle through
            // valueFor below.
            final ArrayList<d.c.z.s> content = this.buildDetailRows(code, mail, controller, imageLoader, contentPanel, null);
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

    public void showOperationPopup(int code, MailScreen mail, LoginController controller, MailScreen mailA, int type) {
        final d.c.z.u currentHost = new d.c.z.u();
        currentHost.J7(new d.c.z.m1.a_2());
        try {
            final d.c.z.t1.e_2 imageLoader = d.c.z.t1.e_2.D("/cihv3.res");
            final d.c.z.s newPanel = controller.q(imageLoader, "PopUp");
            final ArrayList<d.c.z.s> content = this.buildDetailRows(code, mail, controller, imageLoader, newPanel, null);
            for (int i = 0; i < content.size(); ++i) {
                controller.findContent(newPanel).c6(content.get(i));
            }
            final d.c.z.j0 label = new d.c.z.j0(" ");
            label.x5("dg_lblPopUpDemo");
            label.F6(4);
            controller.findContent(newPanel).c6(label);
            // Type 300017 is the only type given the provision footer, matching its "Mise à
            // disposition" title below. Every other type gets the operation footer.
            controller.findContent(newPanel).c6((type == 300017) ? this.buildProvisionFooter(currentHost, code, mail, type) : this.buildOperationFooter(currentHost, code, mail, type));
            switch (type) {
                case 131: {
                    controller.findTitle(newPanel).C6("Recharge We PAY");
                    break;
                }
                case 300013: {
                    // For type 300013, code 90 picks its own title. The break inside the if skips
                    // the plain "Virement" title.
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
                // Any type not listed above, including 0, falls through to the "Recharge Carte"
                // title.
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
            // Only this popup also sizes the host itself to the AppState popup dimensions. The
            // other detail popups size just the content panel.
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

    public void showVirementPopup(final int code, MailScreen mail, final LoginController controller, final MailScreen mailA) {
        final d.c.z.u currentHost = new d.c.z.u();
        currentHost.J7(new d.c.z.m1.a_2());
        try {
            final d.c.z.t1.e_2 imageLoader = d.c.z.t1.e_2.D("/cihv3.res");
            final d.c.z.s contentPanel = controller.q(imageLoader, "PopUpVirement");
            // Codes 57, 58 and 59 use buildTransferRows with a null last argument. Every other
            // code uses the same rows as the detail popups.
            final ArrayList<d.c.z.s> content = (code == 57 || code == 59 || code == 58) ? this.buildTransferRows(code, mail, controller, imageLoader, contentPanel, mailA, null) : this.buildDetailRows(code, mail, controller, imageLoader, contentPanel, mailA);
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
            // The confirm button is created with 0 here and with 1 in showConfirmPopup, so the two
            // popups pass different values to createConfirmButton.
            popupPanel.d6(c, this.createConfirmButton(currentHost, mail, 0));
            final d.c.z.r1.e_2.a_2 c2 = gridLayout.p();
            c2.z(50);
            popupPanel.d6(c2, this.createCancelButton(currentHost));
            controller.findTitle(contentPanel).C6(this.titleFor(code, mailA));
            controller.findSubtitle(contentPanel).C6(this.valueFor(code, mailA));
            // Sized from d.c.z.v.b0(), not from AppState popupWidth and popupHeight as the detail
            // popups are.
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

    public void showConfirmPopup(MailScreen mail, final LoginController controller, final String code, final String acc) {
        final d.c.z.u currentHost = new d.c.z.u();
        currentHost.J7(new d.c.z.m1.a_2());
        final d.c.z.t1.f_2 locator = new d.c.z.t1.f_2();
        // The layout comes through the locator and not through controller.q, so no checked
        // IOException can arise and this method has no catch.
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
                    // Closing this popup also calls goBack. The other message popups only close
                    // themselves.
                    ActionScreen.this.goBack();
                }
            });
            currentHost.d6("Center", popup);
            currentHost.zb("Center", true);
        }
        catch (IOException ex) {}
    }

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
            // The code argument fills the middle text, and message fills the message line.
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

    public d.c.z.s getCurrentPanel() {
        // Throws IndexOutOfBoundsException when history is empty, because get(-1) is attempted.
        // getLastPage is the variant that returns null instead.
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
                controller.findFirstValue(popup).C6(FormatUtils.getFrenchMonthName(title));
                // The "999" branch needs a title of at least four characters, or substring throws
                // StringIndexOutOfBoundsException. A title of "202403" shows "2024" here, while
                // the whole title goes to getFrenchMonthName above.
                controller.findMiddleText(popup).C6(title.substring(0, 4));
            }
            else if (period.equals("000")) {
                controller.findMessage(popup).c8("Votre Document a bien \u00e9t\u00e9 transf\u00e9r\u00e9 \u00e0 l'adresse:");
                // The address shown is the session user's email, not one of the arguments.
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
     * Returns the same last history entry that getCurrentPanel reads, or null when history is
     * empty.
     */
    public Action getLastPage() {
        if (this.history.size() > 0) {
            return this.history.get(this.history.size() - 1);
        }
        return null;
    }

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
            // The message reads "... entre le <subtitle> et le <code>", so subtitle is the first
            // bound shown and code the second.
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
        final d.c.z.s keyBoard = new d.c.z.s();
        final d.c.z.r1.e_2 layout = new d.c.z.r1.e_2(rows, cols);
        keyBoard.J7(layout);
        keyBoard.o7();
        keyBoard.x5("CntBtnKeyBoardV2H");
        if (length != 2) {
            // Reads numbers from startIdx through startIdx + 3, so numbers needs at least startIdx
            // + 4 entries. The four weights of 25 add up to 100.
            for (int i = startIdx; i <= startIdx + 3; ++i) {
                // A new final String is made on each pass, so each key's listener appends its own
                // digit and not the last digit of the loop.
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
            // Reads only numbers at startIdx and startIdx + 1. With the backspace weight of 50
            // below, this row's weights also add up to 100.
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
            final d.c.z.h_2 backspace = new d.c.z.h_2("<");
            backspace.x5("lg_BtnV2_emp_intern_H");
            backspace.F6(4);
            backspace.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(final d.c.z.j1.a_2 evt) {
                    // On an empty field the text is written back unchanged, so backspace never
                    // throws. "123" becomes "12", and "" stays "".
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

    public abstract void layoutPanel(d.c.z.s panel, Object value, d.c.z.s target, d.c.z.b1 first, d.c.z.b1 second, d.c.z.b1 third);

    public abstract void fillItems(d.c.z.s panel, ArrayList<MailScreen> items, String title, int type, MailScreen selected);

    public abstract void fillItemsWithHeader(d.c.z.s panel, ArrayList<MailScreen> items, String title, int type, MailScreen selected, d.c.z.p header);

    public abstract void fillItemsWithFooter(d.c.z.s panel, ArrayList<MailScreen> items, String title, int type, MailScreen selected, d.c.z.p header, d.c.z.p footer);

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

    public abstract void reset();
}
