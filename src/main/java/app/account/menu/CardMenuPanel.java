/*
 * Builds a detail screen for the card held in AppController.notifier.selectedCard: a card picture
 * area topped by the card number and expiry, plus two tabs, one listing the card's operations and
 * one showing its available balances. The constructor reads the card and sizes the placeholder.
 * build then creates the shared panels and, unless imageUrl is a single space, starts LoadingTask,
 * whose result goes to showResult, which lays the picture and headerPanel into cardPanel. A scroll
 * listener on both tab bodies resizes msgPanel as they scroll. The floating menu button opens
 * buildCardMenu, whose buttons run open* methods that act only when getMode() is 0. build must run
 * before showResult, buildCardMenu or any open* method, because it creates headerPanel and
 * menuPanel.
 */
package app.account.menu;

import java.util.ArrayList;
import java.util.List;
import com.b3g.cih.online.AppController;
import com.b3g.cih.online.AppState;
import com.b3g.tools.BackgroundTask;
import app.banking.items.CardOperation;
import app.banking.items.CardPage;
import app.banking.items.MailScreen;
import app.details.view.ActionScreen;
import app.details.view.DialogPanel;
import app.details.view.ViewEntry;

/**
 * screen, data, code and panel are not declared here, so they come from Action. build assigns
 * panel, and buildCardMenu reads it to start its transition.
 */
public class CardMenuPanel extends Action {

    /**
     * Replaced on every buildOperationsList call. The scroll listener reads this field when each
     * scroll event arrives, so it always compares against the latest operations list.
     */
    d.c.z.s historyPanel;
    /**
     * Holds cardPanel. build sets its Z4 value to 54% of contentHeight, and the scroll listener
     * lowers it from that base as a tab body scrolls.
     */
    d.c.z.s msgPanel;
    /**
     * Stacks the product label, msgPanel and the tab host in that order. The scroll listener calls
     * y7 on it after changing msgPanel.
     */
    d.c.z.s contentPanel;
    /**
     * Created in build and filled with the card number and expiry. showResult later adds it over
     * the card picture, so it must exist before LoadingTask finishes.
     */
    d.c.z.s headerPanel;
    /**
     * Holds the floating menu button. Every open* method and buildCardMenu call K4(false) on it,
     * and the button's tap handler calls K4(true) first, so none of them may run before build.
     */
    d.c.z.s menuPanel;

    /**
     * Set once in the constructor from d.c.z.v.b0().U(). cardPanel and msgPanel both use it for
     * c5, and it is the base of every 54% value.
     */
    int contentHeight;
    d.c.z.e0 placeholderImage;
    /**
     * Built from placeholderImage and passed by LoadingTask.compute as the first argument of
     * d.c.z.g1.L0.
     */
    d.c.z.x placeholder;
    CardPage card;
    /**
     * Created in the constructor, not in build. This lets build size it, LoadingTask fill it, and
     * showResult add to it, all on the same object.
     */
    d.c.z.s cardPanel;

    /**
     * aScreen and mailScreen are cast to ActionScreen and MailScreen, so any other type throws
     * ClassCastException here. index is stored as code.
     */
    public CardMenuPanel(Object aScreen, Object mailScreen, int index) {
        // contentHeight is 90% of U(), and the second size used throughout is 54% of
        // contentHeight, both with integer truncation; 1000 gives 900 and 486. The same 54%
        // expression appears in build and in the scroll listener, so a change to either
        // percentage has to be made in every place.
        contentHeight = (d.c.z.v.b0().U() * 90 / 100);
        placeholderImage = d.c.z.e0.j(contentHeight, contentHeight * 54 / 100, 0xBFC9D2);
        this.placeholder = d.c.z.x.s0(placeholderImage, false);
        // The card is read once from the session. The open* methods later change
        // notifier.selectedCard but never this field, so build and every menu built here keep
        // using this card.
        card = (CardPage) AppController.notifier.selectedCard;

        cardPanel = new d.c.z.s(new d.c.z.m1.e_2());

        this.screen = (ActionScreen) aScreen;
        this.data = (MailScreen) mailScreen;
        this.code = index;
    }


    // shows the downloaded card image
    private void showResult(d.c.z.e0 img) {
        // A new container is made on each call. Its background and header are set later through
        // the two g_2 objects, while the container itself is added to cardPanel at once.
        d.c.z.s content = new d.c.z.s(new d.c.z.m1.e_2());
        try {
            // Sets img as content's background through a g_2 started with 10 on screen.context.
            // The header is added by a second g_2 started with 40, and both use the same b call.
            new d.c.z.t1.g_2(() -> content.w0().x0(img)).b(10, false, this.screen.context);

            new d.c.z.t1.g_2(() -> content.c6(headerPanel)).b(40, false, this.screen.context);

            // This adds to cardPanel and does not replace what is there. onResult calls o7 on
            // cardPanel before this method runs, which removes the loading panel added by compute.
            cardPanel.X5(content);
        } catch (java.lang.Exception ex) {
        }
    }

    /**
     * Opens page 143 for the given card.
     */
    final void openCardLimits(final CardPage cdtb, final d.c.z.u dialog) {

        // When getMode() is anything other than 0, the tap does nothing and the dialog stays open.
        // The five other open* methods use the same guard.
        if (AppController.notifier.getMode()
                == 0) {

            // The card is stored in the session before showPage runs, so the session already holds
            // it when page 143 is shown.
            AppController.notifier.selectedCard = cdtb;
            this.screen.showPage(143);
            // Hides the floating menu container again, then calls s8 on the d.c.z.u the dialog
            // wraps.
            menuPanel.K4(false);
            dialog.s8();
        }
    }

    /**
     * Opens the refund screen for the given card.
     */
    final void openCardRefund(final CardPage cdtb, final d.c.z.u dialog) {

        if (AppController.notifier.getMode()
                == 0) {
            AppController.notifier.selectedCard = cdtb;
            // Unlike the page-number variants, this builds its own action object around screen and
            // the card, and passes that object to showPage.
            CardRefundAction action
                    = new CardRefundAction(screen, cdtb, 47);
            this.screen.showPage(action);
            menuPanel.K4(false);
            dialog.s8();

        }
    }

    /**
     * Opens page 14 in dotation mode for the given card.
     */
    final void openCardDotations(final CardPage cdtb, final d.c.z.u dialog) {

        // The two mode flags are set only after the getMode() check passes. A tap in another mode
        // therefore leaves both flags as they were.
        if (AppController.notifier.getMode()
                == 0) {
            // Dotation and card management share page 14 and differ only by these two flags. Both
            // are set every time so the one from a previous visit does not stay on.
            AppState session = AppController.notifier;
            session.selectedCard = cdtb;
            session.dotationMode = true;
            session.cardManagementMode = false;
            this.screen.showPage(14);
            menuPanel.K4(false);
            dialog.s8();
        }
    }

    /**
     * Opens page 14 in card management mode for the given card.
     */
    final void openCardManagement(final CardPage cdtb, final d.c.z.u dialog) {

        if (AppController.notifier.getMode()
                == 0) {
            // This mirrors openCardDotations with the flags swapped, so page 14 sees
            // cardManagementMode true and dotationMode false.
            AppState session = AppController.notifier;
            session.selectedCard = cdtb;
            session.cardManagementMode = true;
            session.dotationMode = false;
            this.screen.showPage(14);
            menuPanel.K4(false);
            dialog.s8();
        }
    }

    /**
     * Opens the PIN resend screen for the given card.
     */
    final void openPinResend(final CardPage cdtb, final d.c.z.u dialog) {

        if (AppController.notifier.getMode()
                == 0) {
            AppController.notifier.selectedCard = cdtb;
            // Built the same way as CardRefundAction, from screen, the card and 47.
            PinResendAction action
                    = new PinResendAction(screen, cdtb, 47);
            this.screen.showPage(action);
            menuPanel.K4(false);
            dialog.s8();

        }
    }

    /**
     * Opens page 9 for the given card.
     */
    final void openCardRecharge(final CardPage cdtb, final d.c.z.u dialog) {

        if (AppController.notifier.getMode()
                == 0) {
            // Only selectedCard is set before page 9 is shown. The dotation and management flags
            // keep whatever value they last had.
            AppController.notifier.selectedCard = cdtb;
            this.screen.showPage(9);
            menuPanel.K4(false);
            dialog.s8();
        }
    }

    // The bodies of the listeners and tasks ChequeListTask, ChequeRefreshTask, RefreshAction,
    // UpdateAction, DetailCallback, ReloadCallback and ActionBinder run.
    static void setBackgroundImage(d.c.z.s content, d.c.z.e0 img) { content.w0().x0(img); }
    /**
     * Each of these forwards to the matching instance method or to the dialog and ignores event.
     * The onX methods pass dialog.dialog, the d.c.z.u that the open* methods close with s8.
     */
    static void addHeader(CardMenuPanel owner, d.c.z.s content) { content.c6(owner.headerPanel); }
    static void closeDialog(DialogPanel dialog, d.c.z.j1.a_2 event) { dialog.close(); }
    static void onCardManagement(CardMenuPanel owner, CardPage cdtb, DialogPanel dialog, d.c.z.j1.a_2 event) { owner.openCardManagement(cdtb, dialog.dialog); }
    static void onPinResend(CardMenuPanel owner, CardPage cdtb, DialogPanel dialog, d.c.z.j1.a_2 event) { owner.openPinResend(cdtb, dialog.dialog); }
    static void onCardDotations(CardMenuPanel owner, CardPage cdtb, DialogPanel dialog, d.c.z.j1.a_2 event) { owner.openCardDotations(cdtb, dialog.dialog); }
    void onCardLimits(CardPage cdtb, DialogPanel dialog, d.c.z.j1.a_2 event) { openCardLimits(cdtb, dialog.dialog); }

    // maps the card category to its menu type: 1 default, 2 "MS", 3 "E", 4 "CB"
    private int typeCode(String category) {
        // The match is exact and case sensitive, so "cb" or " CB" gives 1, the default menu. A
        // null category throws NullPointerException before any menu is built.
        return category.equals("MS") ? 2 : category.equals("E") ? 3 : category.equals("CB") ? 4 : 1;
    }

    /**
     * The same listener is attached to both motifList and externalImg. Both cases compare
     * historyPanel, the operations list, against whichever container fired the event.
     */
    private void attachScrollListener(d.c.z.s myContainer1) {

        // This handler is shared by both tab bodies, and a negative y1 is ignored. The value given
        // to msgPanel.Z4 is the 54% base minus y1, and never below 0. With a base of 486, y1 = 100
        // gives 386, and y1 = 0 gives back the value set in build.
        myContainer1.J(new d.c.z.j1.g_2() {
            @Override
            public void a(int x1, int y1, int x1Prev, int y1Prev) {
                Throwable error1 = null;
                if (y1 >= 0) {
                    // In this branch msgPanel.k1() is still positive, and the new value is clamped
                    // at 0 by Math.max. With a base of 486, y1 = 600 gives 0.
                    if (msgPanel.k1() > 0) {
                        msgPanel.Z4(Math.max(0, (contentHeight * 54 / 100) - y1));
                        try {
                            if (msgPanel.k1() >= 0) {
                                // contentPanel is laid out again only while historyPanel.M0()
                                // minus the container's M0() is still greater than y1.
                                if (historyPanel.M0()
                                        - myContainer1.M0() > y1) {
                                    if (historyPanel.M0()
                                            - myContainer1.M0() == y1) {
                                        int diff = msgPanel.k1();
                                        msgPanel.Z4((contentHeight * 54 / 100) - (diff));
                                    }
                                    // Lays out contentPanel again so the change to msgPanel takes
                                    // effect.
                                    contentPanel.y7();
                                }
                            }
                        } catch (Throwable ex) {
                            error1 = ex;
                        }
                    } else {
                        // Here msgPanel.k1() is 0 or less. Only y1 up to the 54% base is applied,
                        // so base minus y1 is never negative and needs no clamp. With a base of
                        // 486, y1 = 486 gives 0, and y1 = 500 changes nothing.
                        if (y1 <= (contentHeight * 54 / 100)) {
                            msgPanel.Z4((contentHeight * 54 / 100) - y1);
                            try {
                                if (msgPanel.k1() >= 0) {
                                    // This uses greater-or-equal, where the first branch uses
                                    // strictly greater, so a difference equal to y1 also triggers
                                    // the new layout here.
                                    if (historyPanel.M0()
                                            - myContainer1.M0() >= y1) {

                                        contentPanel.y7();
                                    }
                                }
                            } catch (Throwable ex) {
                                error1 = ex;
                            }
                        }


                    }

                }
            }
        });

    }


    /**
     * Every call makes a new DialogPanel, new buttons and a new layout. Each tap on the floating
     * button therefore builds a new menu for cdtb.
     */
    private void buildCardMenu(final CardPage cdtb) {
        DialogPanel dialog = new DialogPanel();
        d.c.z.s menu = new d.c.z.s(new d.c.z.m1.a_2());
        d.c.z.s otherElements = new d.c.z.s(new d.c.z.m1.d_2(1, 2));
        d.c.z.s btnClose = new d.c.z.s(new d.c.z.m1.c_2(4, 0));
        d.c.z.h_2 btnClose1 = new d.c.z.h_2(screen.imageLoader.n("iconeMenu.png"));
        btnClose1.x5("Container");
        btnClose1.S4("btnClose");

        // The close row gets P0(2) when getMode() is 0 and O0(4.3f) otherwise. This is the same
        // mode that decides whether the open* methods act.
        if (AppController.notifier.getMode()
                == 0) {
            btnClose.w0().P0(2);
        } else {
            btnClose.w0().O0(4.3f);

        }
        // These six action buttons are created for every category, but only the ones a switch
        // branch adds to a container appear in the menu.
        d.c.z.h_2 plafonds = new d.c.z.h_2(screen.imageLoader.n("iconPlafondCartes.png"));
        plafonds.C6("Gérer Plafonds");
        d.c.z.h_2 attaches = new d.c.z.h_2(screen.imageLoader.n("IconActionsSurCarte.png"));
        attaches.C6("Gérer Cartes");
        d.c.z.h_2 recharger = new d.c.z.h_2(screen.imageLoader.n("iocneRechargerCarte.png"));
        recharger.C6(" Recharger Cartes ");
        // Named so that the console, which trims what it reads, finds it.
        recharger.S4("Recharger Cartes");
        d.c.z.h_2 restituer = new d.c.z.h_2(screen.imageLoader.n("iconeDebiterCarte.png"));
        restituer.C6("Restituer Cartes");
        d.c.z.h_2 dotation = new d.c.z.h_2(screen.imageLoader.n("dotation.png"));
        dotation.C6("Gérer Dotations");
        d.c.z.h_2 pin = new d.c.z.h_2(screen.imageLoader.n("iconeRecalculePin.png"));
        pin.C6("Renvoi PIN");

        // Each button gets its own border object with B0(90). Changing one of these blocks affects
        // only that button.
        d.c.z.o1.g_2 plafondsStyle = plafonds.K1();
        d.c.z.o1.e_2 plafondsBorder = d.c.z.o1.e_2.u0();
        plafondsBorder.B0(90);
        plafondsStyle.D0(plafondsBorder);

        d.c.z.o1.g_2 attachesStyle = attaches.K1();
        d.c.z.o1.e_2 attachesBorder = d.c.z.o1.e_2.u0();
        attachesBorder.B0(90);
        attachesStyle.D0(attachesBorder);

        d.c.z.o1.g_2 rechargerStyle = recharger.K1();
        d.c.z.o1.e_2 rechargerBorder = d.c.z.o1.e_2.u0();
        rechargerBorder.B0(90);
        rechargerStyle.D0(rechargerBorder);

        d.c.z.o1.g_2 restituerStyle = restituer.K1();
        d.c.z.o1.e_2 restituerBorder = d.c.z.o1.e_2.u0();
        restituerBorder.B0(90);
        restituerStyle.D0(restituerBorder);

        d.c.z.o1.g_2 dotationStyle = dotation.K1();
        d.c.z.o1.e_2 dotationBorder = d.c.z.o1.e_2.u0();
        dotationBorder.B0(90);
        dotationStyle.D0(dotationBorder);

        d.c.z.o1.g_2 pinStyle = pin.K1();
        d.c.z.o1.e_2 pinBorder = d.c.z.o1.e_2.u0();
        pinBorder.B0(90);
        pinStyle.D0(pinBorder);

        d.c.z.h_2 button0 = new d.c.z.h_2(" ");
        button0.x5("Container");

        plafonds.x5("Container");
        attaches.x5("Container");
        recharger.x5("Container");
        restituer.x5("Container");
        dotation.x5("Container");
        pin.x5("Container");

        // All six buttons get the same D6(2) and F6(0) values, whichever category is shown.
        plafonds.D6(2);
        plafonds.F6(0);
        attaches.D6(2);
        attaches.F6(0);
        recharger.D6(2);
        recharger.F6(0);
        restituer.D6(2);
        restituer.F6(0);
        dotation.D6(2);
        dotation.F6(0);
        pin.D6(2);
        pin.F6(0);


        // p1 to p6 are the w0() styles of plafonds, attaches, recharger, restituer, dotation and
        // pin in that order. The switch branches change margins through these names.
        d.c.z.o1.g_2 p1 = plafonds.w0();
        d.c.z.o1.g_2 p2 = attaches.w0();
        d.c.z.o1.g_2 p3 = recharger.w0();
        d.c.z.o1.g_2 p4 = restituer.w0();
        d.c.z.o1.g_2 p5 = dotation.w0();
        d.c.z.o1.g_2 p6 = pin.w0();

        p1.W0((byte) 1);
        p2.W0((byte) 1);
        p3.W0((byte) 1);
        p4.W0((byte) 1);
        p5.W0((byte) 1);
        p6.W0((byte) 1);

        // One value is computed here and reused for all six fonts, so every action label uses the
        // same size.
        int fontSize = d.c.z.v.b0().t(2.2f);

        // Each style gets its own font object built with y.s(0, 0, 8) and sized with fontSize.
        p1.H0(d.c.z.y.s(0, 0, 8).w(fontSize, 0));
        p2.H0(d.c.z.y.s(0, 0, 8).w(fontSize, 0));
        p3.H0(d.c.z.y.s(0, 0, 8).w(fontSize, 0));
        p4.H0(d.c.z.y.s(0, 0, 8).w(fontSize, 0));
        p5.H0(d.c.z.y.s(0, 0, 8).w(fontSize, 0));
        p6.H0(d.c.z.y.s(0, 0, 8).w(fontSize, 0));

        d.c.z.j1.b_2 dialogOptionsCallback = event -> dialog.close();
        // The floating button's tap handler calls menuPanel.K4(true) just before this method runs,
        // and this line sets it back to false.
        this.menuPanel.K4(false);

        // Each lambda captures cdtb and this dialog. A button therefore acts on the card this menu
        // was built for, and calls s8 on this dialog's d.c.z.u.
        d.c.z.j1.b_2 onGerPlaf = event -> openCardLimits(cdtb, dialog.dialog);
        d.c.z.j1.b_2 onGerCarte = event -> openCardManagement(cdtb, dialog.dialog);
        d.c.z.j1.b_2 onDotation = event -> openCardDotations(cdtb, dialog.dialog);
        d.c.z.j1.b_2 onRecharge = event -> openCardRecharge(cdtb, dialog.dialog);
        d.c.z.j1.b_2 onRestituer = event -> openCardRefund(cdtb, dialog.dialog);
        d.c.z.j1.b_2 onPin = event -> openPinResend(cdtb, dialog.dialog);

        button0.K6(dialogOptionsCallback);
        // Only the close icon and button0 call close. The action buttons go through their open*
        // method instead.
        btnClose1.K6(dialogOptionsCallback);
        plafonds.K6(onGerPlaf);
        attaches.K6(onGerCarte);
        recharger.K6(onRecharge);
        restituer.K6(onRestituer);
        dotation.K6(onDotation);
        pin.K6(onPin);

        // menuType is handed to showContent as text and ends up as the category code, raised in
        // some branches. For MS, E, CB and the default it is "2", "3", "5" and "1" when
        // plafondType is "N", and "5", "5", "5" and "2" otherwise. typeCode only returns 1 to 4,
        // so one case always runs and the empty start value is always replaced.
        String menuType = "";
        // Gérer Plafonds is added only in the branches where plafondType is not "N". A null
        // plafondType throws NullPointerException in whichever case runs.
        int type = typeCode(cdtb.cardCategory);

        // Restituer Cartes appears only for "CB" and Gérer Dotations only for "MS".
        // Recharger Cartes appears only for "E" and "CB". Gérer Cartes and Renvoi PIN appear for
        // every category.
        switch (type) {
            // The default layout puts btnClose1 straight into btnClose and uses a two-slot grid
            // for the buttons. The "N" menu shows Gérer Cartes and Renvoi PIN, and the other menu
            // adds Gérer Plafonds.
            case 1:
                btnClose.J7(new d.c.z.m1.c_2(4, 0));
                btnClose.X5(btnClose1);
                if (cdtb.plafondType.equals("N")) {
                    menuType = Integer.toString(type);
                    otherElements.J7(new d.c.z.m1.d_2(1, 2));

                    d.c.z.s PrimaryCat = new d.c.z.s(new d.c.z.m1.c_2(1, 4));
                    d.c.z.s centeredLeft = new d.c.z.s(new d.c.z.m1.c_2(3, 4));
                    PrimaryCat.X5(attaches);
                    centeredLeft.X5(pin);

                    otherElements.X5(PrimaryCat);
                    otherElements.X5(centeredLeft);
                    p2.R0(14);
                    p6.T0(14);
                    otherElements.w0().P0(5);

                } else {
                    // The default category with a plafondType other than "N" becomes 2, the same
                    // code as MS with "N".
                    type = type + 1;
                    menuType = Integer.toString(type);
                    otherElements.J7(new d.c.z.m1.e_2());

                    d.c.z.s PrimaryCat = new d.c.z.s(new d.c.z.m1.c_2(4, 0));
                    d.c.z.s centeredLeft = new d.c.z.s(new d.c.z.m1.c_2(1, 2));
                    d.c.z.s upperCenteredLeft = new d.c.z.s(new d.c.z.m1.c_2(3, 2));
                    centeredLeft.X5(plafonds);
                    PrimaryCat.X5(attaches);
                    upperCenteredLeft.X5(pin);

                    otherElements.X5(centeredLeft);
                    otherElements.X5(PrimaryCat);
                    otherElements.X5(upperCenteredLeft);
                    p1.R0(14);
                    p6.T0(14);
                    p2.P0(7);
                    otherElements.w0().P0(1);
                }

                break;
            case 2:
                // MS with "N" shows Renvoi PIN, Gérer Cartes and Gérer Dotations in one column
                // above a close row holding only the icon.
                if (cdtb.plafondType.equals("N")) {
                    btnClose.J7(new d.c.z.m1.c_2(4, 0));
                    btnClose.X5(btnClose1);
                    menuType = Integer.toString(type);
                    otherElements.J7(new d.c.z.m1.e_2());

                    d.c.z.s PrimaryCat = new d.c.z.s(new d.c.z.m1.c_2(4, 0));
                    d.c.z.s centeredLeft = new d.c.z.s(new d.c.z.m1.c_2(1, 2));
                    d.c.z.s upperCenteredLeft = new d.c.z.s(new d.c.z.m1.c_2(3, 2));
                    centeredLeft.X5(pin);
                    PrimaryCat.X5(attaches);
                    upperCenteredLeft.X5(dotation);

                    otherElements.X5(centeredLeft);
                    otherElements.X5(PrimaryCat);
                    otherElements.X5(upperCenteredLeft);
                    p6.R0(14);
                    p5.T0(14);
                    p2.P0(7);
                    otherElements.w0().P0(1);

                } else {
                    // 2 + 3 gives 5. From here on, btnClose becomes the south area and holds
                    // Renvoi PIN, Gérer Dotations and the close icon, while otherElements holds
                    // the first two buttons.
                    type = type + 3;
                    menuType = Integer.toString(type);
                    btnClose.J7(new d.c.z.m1.e_2());
                    otherElements.J7(new d.c.z.m1.d_2(1, 2));

                    d.c.z.s primaryTitle = new d.c.z.s(new d.c.z.m1.c_2(1, 4));
                    d.c.z.s PrimaryCat = new d.c.z.s(new d.c.z.m1.c_2(3, 4));
                    d.c.z.s centeredLeft = new d.c.z.s(new d.c.z.m1.c_2(1, 0));
                    d.c.z.s upperCenteredLeft = new d.c.z.s(new d.c.z.m1.c_2(3, 0));
                    d.c.z.s belowCenterLeft = new d.c.z.s(new d.c.z.m1.c_2(4, 2));
                    primaryTitle.X5(plafonds);
                    PrimaryCat.X5(attaches);
                    centeredLeft.X5(pin);
                    upperCenteredLeft.X5(dotation);
                    belowCenterLeft.X5(btnClose1);

                    otherElements.X5(primaryTitle);
                    otherElements.X5(PrimaryCat);
                    btnClose.X5(centeredLeft);
                    btnClose.X5(belowCenterLeft);
                    btnClose.X5(upperCenteredLeft);

                    p1.R0(26);
                    p2.T0(26);
                    p6.R0(8);
                    p5.T0(8);
                    otherElements.w0().P0(5);
                }
                break;
            case 3:
                // E with "N" shows Recharger Cartes, Gérer Cartes and Renvoi PIN, with the close
                // icon alone in btnClose.
                if (cdtb.plafondType.equals("N")) {
                    btnClose.J7(new d.c.z.m1.c_2(4, 0));
                    btnClose.X5(btnClose1);
                    menuType = Integer.toString(type);
                    otherElements.J7(new d.c.z.m1.e_2());
                    d.c.z.s PrimaryCat = new d.c.z.s(new d.c.z.m1.c_2(4, 0));
                    d.c.z.s centeredLeft = new d.c.z.s(new d.c.z.m1.c_2(1, 2));
                    d.c.z.s upperCenteredLeft = new d.c.z.s(new d.c.z.m1.c_2(3, 2));
                    PrimaryCat.X5(recharger);
                    centeredLeft.X5(attaches);
                    upperCenteredLeft.X5(pin);

                    otherElements.X5(PrimaryCat);
                    otherElements.X5(centeredLeft);
                    otherElements.X5(upperCenteredLeft);
                    p2.R0(14);
                    p6.T0(14);
                    p3.P0(7);
                    otherElements.w0().P0(1);

                } else {
                    // 3 + 2 gives 5. The layout matches the MS non-"N" case, with Recharger Cartes
                    // in the place of Gérer Dotations.
                    type = type + 2;
                    menuType = Integer.toString(type);
                    btnClose.J7(new d.c.z.m1.e_2());
                    otherElements.J7(new d.c.z.m1.d_2(1, 2));

                    d.c.z.s primaryTitle = new d.c.z.s(new d.c.z.m1.c_2(1, 4));
                    d.c.z.s PrimaryCat = new d.c.z.s(new d.c.z.m1.c_2(3, 4));
                    d.c.z.s centeredLeft = new d.c.z.s(new d.c.z.m1.c_2(1, 0));
                    d.c.z.s upperCenteredLeft = new d.c.z.s(new d.c.z.m1.c_2(3, 0));
                    d.c.z.s belowCenterLeft = new d.c.z.s(new d.c.z.m1.c_2(4, 2));
                    primaryTitle.X5(plafonds);
                    PrimaryCat.X5(attaches);
                    centeredLeft.X5(recharger);
                    upperCenteredLeft.X5(pin);
                    belowCenterLeft.X5(btnClose1);

                    otherElements.X5(primaryTitle);
                    otherElements.X5(PrimaryCat);
                    btnClose.X5(centeredLeft);
                    btnClose.X5(belowCenterLeft);
                    btnClose.X5(upperCenteredLeft);

                    p1.R0(26);
                    p2.T0(26);
                    p3.R0(8);
                    p6.T0(8);
                    otherElements.w0().P0(5);
                }
                break;
            // Every CB branch raises type to 5 and splits the buttons between otherElements and
            // the south area btnClose. The "N" variant shows four actions, without Gérer Plafonds.
            case 4:
                if (cdtb.plafondType.equals("N")) {
                    type = type + 1;
                    menuType = Integer.toString(type);
                    btnClose.J7(new d.c.z.m1.e_2());
                    otherElements.J7(new d.c.z.m1.d_2(1, 2));

                    d.c.z.s primaryTitle = new d.c.z.s(new d.c.z.m1.c_2(1, 4));
                    d.c.z.s PrimaryCat = new d.c.z.s(new d.c.z.m1.c_2(3, 4));
                    d.c.z.s centeredLeft = new d.c.z.s(new d.c.z.m1.c_2(1, 0));
                    d.c.z.s upperCenteredLeft = new d.c.z.s(new d.c.z.m1.c_2(3, 0));
                    d.c.z.s belowCenterLeft = new d.c.z.s(new d.c.z.m1.c_2(4, 2));
                    primaryTitle.X5(pin);
                    PrimaryCat.X5(attaches);
                    centeredLeft.X5(recharger);
                    upperCenteredLeft.X5(restituer);
                    belowCenterLeft.X5(btnClose1);

                    otherElements.X5(primaryTitle);
                    otherElements.X5(PrimaryCat);
                    btnClose.X5(centeredLeft);
                    btnClose.X5(belowCenterLeft);
                    btnClose.X5(upperCenteredLeft);

                    p6.R0(26);
                    p2.T0(26);
                    p3.R0(8);
                    p4.T0(8);
                    otherElements.w0().P0(5);

                } else {
                    // The widest menu has five actions. The grid is d_2(2, 2), and Renvoi PIN sits
                    // alone in otherElements' third slot with extra margins on p6.
                    type = type + 1;
                    menuType = Integer.toString(type);
                    btnClose.J7(new d.c.z.m1.e_2());
                    otherElements.J7(new d.c.z.m1.d_2(2, 2));

                    d.c.z.s primaryTitle = new d.c.z.s(new d.c.z.m1.c_2(1, 4));
                    d.c.z.s PrimaryCat = new d.c.z.s(new d.c.z.m1.c_2(3, 4));
                    d.c.z.s centeredLeft = new d.c.z.s(new d.c.z.m1.c_2(4, 0));
                    d.c.z.s upperCenteredLeft = new d.c.z.s(new d.c.z.m1.c_2(1, 0));
                    d.c.z.s belowCenterLeft = new d.c.z.s(new d.c.z.m1.c_2(3, 0));
                    d.c.z.s lowestCenterLeft = new d.c.z.s(new d.c.z.m1.c_2(4, 2));
                    primaryTitle.X5(plafonds);
                    PrimaryCat.X5(attaches);
                    centeredLeft.X5(pin);
                    upperCenteredLeft.X5(recharger);
                    belowCenterLeft.X5(restituer);
                    lowestCenterLeft.X5(btnClose1);

                    otherElements.X5(primaryTitle);
                    otherElements.X5(PrimaryCat);
                    otherElements.X5(centeredLeft);
                    btnClose.X5(upperCenteredLeft);
                    btnClose.X5(lowestCenterLeft);
                    btnClose.X5(belowCenterLeft);

                    p1.R0(26);
                    p2.T0(26);
                    p6.R0(30);
                    p6.T0(30);
                    p6.P0(26);
                    p3.R0(8);
                    p4.T0(8);
                    otherElements.w0().P0(5);
                }
                break;
        }

        // otherElements goes in the center and btnClose in the south. In the larger menus the
        // south area also holds action buttons, not only the close icon.
        menu.Y5("Center", otherElements);
        menu.Y5("South", btnClose);

        otherElements.S4("blurCont");
        dialog.setScale(18f);
        // The transition runs between panel, the screen built by build, and the dialog. It uses
        // the value 800 given to f_2.m.
        d.c.z.i1.f_2 transition = d.c.z.i1.f_2.m(800);

        transition.o(panel.c1(), dialog.dialog.c1());
        // menuType is always one of "1", "2", "3" or "5" at this point, as traced above.
        dialog.showContent(null, menu, transition, menuType);


    }



    @Override
    public d.c.z.s build() {

        try {
            // Holds exactly two tabs, OPERATIONS first and then DISPONIBLE, which
            // screen.setPanelValue hosts inside btnEncours.
            ArrayList<ViewEntry> tabs = new ArrayList<ViewEntry>();
            panel = new d.c.z.s();
            // A single one-by-one layout. The constraint taken from it later gets 100 for both z
            // and s before contentPanel is added.
            d.c.z.r1.e_2 globalPanel = new d.c.z.r1.e_2(1, 1);
            panel.J7(globalPanel);

            contentPanel = new d.c.z.s(new d.c.z.m1.b_2(2));
            msgPanel = new d.c.z.s(new d.c.z.m1.c_2(4, 4));

            d.c.z.s btnEncours = new d.c.z.s(new d.c.z.m1.b_2(2));
            d.c.z.s motifList = new d.c.z.s(new d.c.z.m1.b_2(2));
            d.c.z.s reasonTpePerime = new d.c.z.s(new d.c.z.m1.e_2());
            d.c.z.s externalImg = new d.c.z.s(new d.c.z.m1.e_2());
            menuPanel = new d.c.z.s(new d.c.z.m1.c_2(4, 4));

            d.c.z.s amountReplaceImg = new d.c.z.s(new d.c.z.m1.b_2(2));
            headerPanel = new d.c.z.s(new d.c.z.m1.c_2(4, 4));
            d.c.z.s dateReplace = new d.c.z.s(new d.c.z.m1.c_2(1, 4));
            d.c.z.s amountReplaceTpe = new d.c.z.s(new d.c.z.m1.c_2(4, 4));
            d.c.z.h_2 flott = new d.c.z.h_2(screen.imageLoader.n("iconeMenu.png"));
            int numberFontSize = d.c.z.v.b0().t(4.7f);
            int expiryFontSize = d.c.z.v.b0().t(2.5f);

            // cardNumber must have at least 16 characters, or substring throws and the error view
            // is shown. Characters after the 16th are ignored. "1234567890123456" becomes " 1234
            // 5678 9012 3456".
            d.c.z.j0 cardNumberLabel = new d.c.z.j0(" " + card.cardNumber.substring(0, 4)
                    + " " + card.cardNumber.substring(4, 8)
                    + " " + card.cardNumber.substring(8, 12)
                    + " " + card.cardNumber.substring(12, 16));
            // expiryDate needs at least 10 characters. Characters 3 to 4, 5, and 8 to 9 are used,
            // so "0123456789" becomes " Exp : 34 5 89   ".
            d.c.z.j0 expiryLabel = new d.c.z.j0(" Exp : " + card.expiryDate.substring(3, 5)
                    + " " + card.expiryDate.substring(5, 6)
                    + " " + card.expiryDate.substring(8, 10) + "   ");


            // Dark text 0x3E3E3E is chosen when any one of these holds: productCode is 042 or 040,
            // or categorieMs is 008, 003, 001 or 014. Every other card gets white. A null
            // productCode or categorieMs throws, and build falls back to the error view.
            if (!card.productCode.equals("042") && !card.productCode.equals("040") && !card.categorieMs.equals("008") && !card.categorieMs.equals("003") && !card.categorieMs.equals("001") && !card.categorieMs.equals("014")) {
                cardNumberLabel.D1().F0(0xFFFFFF);
                expiryLabel.D1().F0(0xFFFFFF);
            }
            else {
                cardNumberLabel.D1().F0(0x3E3E3E);
                expiryLabel.D1().F0(0x3E3E3E);
            }

            cardNumberLabel.w0().s1(32);
            cardNumberLabel.w0().H0(d.c.z.y.s(0, 1, 0).w(numberFontSize, 1));

            expiryLabel.w0().H0(d.c.z.y.s(0, 1, 8).w(expiryFontSize, 1));

            // cardPanel and msgPanel start with the same two sizes. The scroll listener changes
            // only msgPanel's Z4 value afterwards.
            cardPanel.c5(contentHeight);
            cardPanel.Z4((contentHeight * 54 / 100));
            msgPanel.c5(contentHeight);
            msgPanel.Z4((contentHeight * 54 / 100));
            expiryLabel.w0().s1(32);
            expiryLabel.w0().c1(2, 0, 15, 0);

            flott.x5("Container");
            flott.w0().P0(1);
            flott.o6(4);
            flott.F6(4);

            d.c.z.j0 productLabel = new d.c.z.j0("  " + card.productLabel);
            productLabel.x5("SimLabelOrange");
            productLabel.w0().H0(d.c.z.y.s(0, 1, 0));
            productLabel.w0().c1(1, 1, 2, 0);

            contentPanel.x5("Container");

            // Only the exact false value selects "Container". Otherwise panel uses the V2 style
            // name.
            if (AppController.notifier.v2Enabled == false) {
                panel.x5("Container");

            } else {
                panel.x5("gl_GloabalContainerV2");
            }

            cardPanel.P7(false);
            msgPanel.P7(false);
            msgPanel.x5("g_CntTranspMsg");
            contentPanel.P7(false);
            btnEncours.P7(false);
            btnEncours.k5(false);
            btnEncours.w0().M0(0, 0, 1, 1);

            // motifList, the OPERATIONS body, is the only container here given P7(true).
            motifList.P7(true);
            motifList.k5(false);

            externalImg.P7(false);
            externalImg.k5(false);

            d.c.z.o1.g_2 menuButtonStyle = flott.K1();
            d.c.z.o1.e_2 menuButtonBorder = d.c.z.o1.e_2.u0();
            menuButtonBorder.B0(90);
            menuButtonStyle.D0(menuButtonBorder);

            headerPanel.w0().M0(12, 0, 3, 3);

            // The number and expiry labels are wrapped into headerPanel here. showResult later
            // lays headerPanel over the card picture.
            amountReplaceTpe.c6(cardNumberLabel);
            dateReplace.c6(expiryLabel);

            amountReplaceImg.c6(amountReplaceTpe);
            amountReplaceImg.c6(dateReplace);
            headerPanel.c6(amountReplaceImg);

            // Only the exact one-space value skips the download and gives cardPanel the "cardBg"
            // style instead. A null imageUrl throws and leads to the error view.
            if (!card.imageUrl.equals(" ")) {

                Runnable loadingTask;
                loadingTask = new Runnable() {
                    @Override
                    public void run() {
                        new LoadingTask().execute(cardPanel);
                    }
                };
                // The task is not started directly but handed as a Runnable to d.c.z.v.b0().m,
                // which calls execute with cardPanel.
                d.c.z.v.b0().m(loadingTask);

            } else {
                cardPanel.x5("cardBg");
            }

            // These calls run inside the try, so an exception from buildOperationsList or
            // buildBalanceItem also leads to the error view.
            motifList.X5(buildOperationsList(card));
            reasonTpePerime.X5(motifList);
            externalImg.X5(buildBalanceItem(card));
            tabs.add(new ViewEntry(reasonTpePerime, " OPERATIONS "));
            tabs.add(new ViewEntry(externalImg, " DISPONIBLE "));

            screen.setPanelValue(btnEncours, tabs);
            flott.S4("flottButton");
            this.menuPanel.K4(false);
            // Uses the card field, not notifier.selectedCard, so the menu always matches the card
            // this screen was built for.
            flott.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 event) {
                    menuPanel.K4(true);
                    panel.y7();
                    buildCardMenu(card);

                }
            });

            // Both tab bodies share one handler logic, which resizes msgPanel whichever tab is
            // scrolled.
            attachScrollListener(motifList);
            attachScrollListener(externalImg);

            btnEncours.w0().F0(0xFFFFFF);

            menuPanel.c6(flott);


            // msgPanel is the container the scroll listener resizes, and it wraps the card
            // picture.
            msgPanel.X5(cardPanel);

            contentPanel.X5(productLabel);
            contentPanel.X5(msgPanel);
            contentPanel.X5(btnEncours);
            d.c.z.r1.e_2.a_2 constraint = globalPanel.p();
            constraint.z(100);
            constraint.s(100);
            panel.Y5(constraint, contentPanel);

            // menuPanel, with the floating button, is added to the OPERATIONS tab body after
            // motifList.
            reasonTpePerime.X5(d.c.z.m1.e_2.u(d.c.z.m1.c_2.n(menuPanel)));

            panel.S4("thisContainer");
            // panel.k1() is read here, after the global layout constraint has been applied.
            reasonTpePerime.Z4(panel.k1());
        } catch (java.lang.Exception ex) {
            // Any exception while building, such as a short cardNumber or a null field, replaces
            // panel with a new one holding only screen.createErrorCounter(). The caller therefore
            // always gets a view.
            panel = new d.c.z.s(new d.c.z.m1.b_2(2));
            panel.c6(screen.createErrorCounter());
            return panel;
        }

        return panel;

    }

    /**
     * Loads the "AvailableBalanceItem" layout through screen.builder and writes the six balance
     * strings of rib into its labels, national first and then international. When called from
     * build, an exception here leads to the error view.
     */
    public d.c.z.s buildBalanceItem(CardPage rib) {
        d.c.z.s result = this.screen.builder.q(this.screen.imageLoader, "AvailableBalanceItem");
        result.D1().W0((byte) 0, (byte) 0, (byte) 0, (byte) 0);
        result.D1().M0(3, 0, 0, 0);
        result.y7();
        result.P7(false);
        result.G4(false);

        // Each find call looks up a label inside result. The values are set as given, without any
        // formatting.
        this.screen.builder.findNationalEcomLabel(result).C6(rib.nationalEcomBalance);
        this.screen.builder.findNationalPaymentLabel(result).C6(rib.nationalPaymentBalance);
        this.screen.builder.findNationalRetrieveLabel(result).C6(rib.nationalRetrieveBalance);

        this.screen.builder.findInternationalEcomLabel(result).C6(rib.internationalEcomBalance);
        this.screen.builder.findInternationalPaymentLabel(result).C6(rib.internationalPaymentBalance);
        this.screen.builder.findInternationalRetrieveLabel(result).C6(rib.internationalRetrieveBalance);

        return result;
    }


    /**
     * object must be a CardPage whose cardOperations is not null, or this throws. Every operation
     * gets displayDate copied from date before it is shown.
     */
    public d.c.z.s buildOperationsList(Object object) {

        CardPage card = (CardPage) object;
        List<CardOperation> model = new ArrayList<CardOperation>();
        List<CardOperation> item = card.cardOperations;


        for (int i = 0; i < item.size(); i++) {
            // model holds the same CardOperation objects as card.cardOperations, so writing
            // displayDate here changes the card's own entries.
            item.get(i).displayDate = item.get(i).date;

            model.add(item.get(i));

        }
        // A new historyPanel is made on each call and assigned to the shared field the scroll
        // listener reads.
        historyPanel = new d.c.z.s(new d.c.z.m1.b_2(2));
        // An empty operations list shows the "Vous n'avez aucune opération" panel instead of
        // calling fillItems.
        if (model.size() > 0) {
            // The list is filled through screen.fillItems with the session's display options, 4
            // and the card.
            this.screen.fillItems(historyPanel, model, AppController.notifier.getDisplayOptions(), 4, card);
        } else {
            historyPanel.c6(this.screen.findPanel("Vous n'avez aucune opération"));
        }
        return historyPanel;

    }

    /**
     * compute adds the loading panel to cardPanel and returns the image from d.c.z.g1.L0.
     * onResult, which takes the same d.c.z.e0 type, clears cardPanel and hands the image to
     * showResult.
     */
    private class LoadingTask extends BackgroundTask<d.c.z.s, d.c.z.e0> {

        /**
         * Inside this class, panel means this field, not the screen panel of CardMenuPanel.
         */
        d.c.z.s panel;

        /**
         * Returns a container holding a "Chargement..." label styled "lbl_regular", shown until
         * onResult clears cardPanel.
         */
        private d.c.z.s buildLoadingPanel() {
            d.c.z.s result = new d.c.z.s(new d.c.z.m1.c_2(4, 4));
            result.w0().P0(2);
            d.c.z.j0 lblLoading = new d.c.z.j0("Chargement...");
            lblLoading.x5("lbl_regular");
            result.X5(lblLoading);

            return result;
        }

        @Override
        protected d.c.z.e0 compute(d.c.z.s... args) {

            // args[0] is the panel given to execute, which build always passes as cardPanel.
            this.panel = args[0];
            panel.X5(this.buildLoadingPanel());
            panel.y7();

            // Both address arguments are built from the same path. placeholder comes from the
            // constructor and uses contentHeight and its 54% share.
            return d.c.z.g1.L0(placeholder, "https://www.bank.example" + card.imageUrl, "https://www.bank.example" + card.imageUrl, d.c.z.g1.I);

        }

        @Override
        protected void onResult(d.c.z.e0 result) {

            // o7 comes first so the loading panel is gone before showResult adds the picture
            // container. y7 then lays out cardPanel again.
            cardPanel.o7();
            showResult(result);
            cardPanel.y7();
        }
    }

}
