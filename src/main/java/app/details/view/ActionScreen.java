package app.details.view;
import app.banking.items.CardPage;
import app.banking.items.CardStatusChange;
import app.banking.items.CheckDemand2;
import app.banking.items.MailScreen;
import app.account.menu.Action;
import com.b3g.cih.online.AppState;
import com.b3g.tools.FormatUtils;
import app.login.LoginController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public abstract class ActionScreen {
    public int actionCode;
    public ArrayList<Action> history;
    public d.c.z.o popupBar;
    public d.c.z.t1.e_2 imageLoader;
    public LoginController builder;
    public d.c.z.a0 context;
    public d.c.z.s currentPanel;
    public d.c.z.o bottomPanel;
    public d.c.z.o bottomBar;
    public d.c.z.h_2 mainContainer;
    d.c.z.h_2 progress;
    d.c.z.t1.f_2 cache = new d.c.z.t1.f_2();

    public ActionScreen() {
        new d.c.z.s();
    }

    private d.c.z.s createPopupItem(String title, String text, d.c.z.t1.e_2 resources, LoginController builder) {
        d.c.z.s item = builder.q(resources, "PopupItem2");
        builder.findItemTitle(item).C6(title);
        builder.findItemText(item).c8(text);
        return item;
    }

    private String formatCurrentDate() {
        return new d.c.o.f_2("dd-MM-yyyy HH:mm:ss").c(new Date());
    }

    private d.c.z.s createTransferRecap(String operationType, String emitterLabel, String amount, String date,
        String beneficiaryName, String motive, String emitterName, int index) {
        d.c.z.t1.f_2 recapBuilder = new d.c.z.t1.f_2();
        d.c.z.s recap = recapBuilder.s("/cihv3", "VirementRecap");
        String language = d.c.n.v.d("CihMobileLang", "fr");
        // Arabic layouts use a dedicated background
        switch (language) {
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
        // A null or empty date hides the whole "Date" row rather than leaving a blank label.
        if (date != null && !date.isEmpty()) {
            ((d.c.z.j0) recapBuilder.w("DateLabel", recap)).C6(date);
        } else {
            ((d.c.z.s) recapBuilder.w("Date", recap)).A5(false);
        }
        return recap;
    }

    /**
     * Builds the fee text for an action, or returns "" when there is no fee. Any exception is
     * swallowed: a null action, a null account number, or one shorter than three characters all
     * end with the label still "".
     */
    public String getFeeLabel(String action, String accountNumber) {
        String feeLabel = "";
        String feeAmount = "0.00";

        try {
            if (action.equals("TOPUP")) {
                feeAmount = AppState.getSession().getFees().topupFee;
                feeLabel = d.c.a0.n.a(AppState.getSession().getFees().feeTemplate, "%", feeAmount);
            } else if (action.equals("TRANSFER")) {
                // The first three characters choose the transfer fee. For example, "230..." takes
                // sameBankTransferFee, and "007..." takes otherBankTransferFee.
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
                // Only this fallback branch runs a second pass that maps "HT" to "TTC"; the named
                // actions keep the template wording as filled.
                String replaced = d.c.a0.n.a(AppState.getSession().getFees().feeTemplate, "%", feeAmount);
                feeLabel = d.c.a0.n.a(replaced, "HT", "TTC");
            }
        } catch (Exception ex) {
            // IgnoreError
        }

        // Only the exact text "0.00" hides the label. This also applies when an exception hit
        // before feeAmount was reassigned.
        if (feeAmount.equals("0.00")) {
            feeLabel = "";
        }

        return feeLabel;
    }

    /**
     * An IOException while loading the resource is swallowed, and then no dialog appears. The
     * title goes through c8 and the message through C6.
     */
    public void showPopUpMessage(LoginController builder, String title, String message) {
        d.c.z.u dialog = new d.c.z.u();
        dialog.J7(new d.c.z.m1.a_2());

        try {
            d.c.z.p popup = builder.q(d.c.z.t1.e_2.D("/cihv3.res"), "PopUpMessage");
            popup.Z4(d.c.z.v.b0().T());
            popup.c5(d.c.z.v.b0().U());
            // This chrome setup matches showUpdatePopup line for line, so change both together.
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

            builder.findCloseButton(popup).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 event) {
                    dialog.s8();
                }
            });
            // The popup is added only after every dialog setting above has been applied.
            dialog.d6("Center", popup);
            dialog.zb("Center", true);
        } catch (IOException ex) {
            // IgnoreError
        }
    }

    /**
     * Uses the AppState instance's builder and imageLoader, not this screen's fields. The retry
     * listener receives this screen.
     */
    public d.c.z.s createErrorCounter() {
        d.c.z.s retryPanel = AppState.getInstance().builder.q(AppState.getInstance().imageLoader, "ErrorCnt");
        AppState.getInstance().builder.findRetryButton(retryPanel).K6(new ErrorCounterListener(this));
        return retryPanel;
    }

    /**
     * Only the message is placed into the popup; the title never reaches it.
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
            builder.findPopupMessage(popup).C6(message);

            builder.findUpdateButton(popup).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 event) {
                    d.c.z.v.b0().B("http://store-link.example/mobile-banking");
                }
            });
            builder.findExitButton(popup).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(d.c.z.j1.a_2 event) {
                    // Exit first closes the dialog, then makes the C() call.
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
     * Confirm places the call but leaves the dialog open; only cancel closes it. phoneNumber is
     * captured when the bar is built.
     */
    public d.c.z.s buildCallPopup(d.c.z.u dialog, int popupType, MailScreen model, int operation, final String phoneNumber) {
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
     * The confirm button reads the three toggles only when clicked, so their state at click time
     * decides the loss type.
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
                // For operation 300037 no loss type is sent. Otherwise the first toggle reporting
                // Z6() wins, in the order Perte, then Vol, and "Autre" is used when neither is
                // set.
                String lossType = operation != 300037 ? (perteButton.Z6() ? "Perte"
                    : (volButton.Z6() ? "Vol" : "Autre"))
                    : "";
                dialog.s8();
                CardPage page = new CardPage();
                // The model must be a CardStatusChange or this cast throws. auxText2 is written on
                // the shared model before the status call, so the caller's object keeps the chosen
                // type.
                CardStatusChange item = (CardStatusChange) model;
                item.auxText2 = lossType;
                ArrayList<CardStatusChange> items = page.changeCardStatus(operation, item.auxText1, item.cardNumber,
                    item.newCardStatus, item.cardOperationStatus, lossType, item.auxText7);
                // This expects changeCardStatus to return at least one item; an empty list throws
                // here, before showPage(14) runs.
                AppState.getInstance().showPopUpMessage(AppState.getInstance().builder,
                    FormatUtils.unescapeUnicodeAccents(items.get(0).operationStatus), null);
                showPage(14);
            }
        });
        buttonBar.c6(confirmButton);
        return buttonBar;
    }

    /**
     * Builds three label-and-toggle rows, Perte, Vol and Autre, all tagged "MOTIF". The toggles
     * are not returned, so they must reach buildDeclarationPopup some other way.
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
        container.c6(perteLabel);
        container.c6(perteButton);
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
        buttonBar.c6(container);
        // Autre is the only toggle given r7(true). This pairs with buildDeclarationPopup, which
        // falls back to "Autre" when neither Perte nor Vol reports Z6().
        autreButton.r7(true);
        return buttonBar;
    }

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
        // Confirm is handed to TabController with the dialog, model and itemIndex; only cancel
        // closes the dialog here.
        confirmButton.K6(new TabController(this, dialog, model, itemIndex));
        buttonBar.c6(confirmButton);
        return buttonBar;
    }

    public d.c.z.s buildCancelOrDeletePopup(final d.c.z.u dialog, int popupType, MailScreen model, final int operation) {
        // The model must be a CheckDemand2. The cast runs before any button is built, so a wrong
        // type fails before the dialog gets content.
        CheckDemand2 checkDemand = (CheckDemand2) model;
        d.c.z.m1.c_2 constraints = new d.c.z.m1.c_2();
        constraints.r(4);
        constraints.t(4);
        constraints.u(true);
        d.c.z.s buttonBar = new d.c.z.s();
        buttonBar.J7(constraints);
        String leftButtonLabel = "";
        String rightButtonLabel = "";
        // Operation 11 gives ANNULER/VALIDER and later calls fetchPageInfo. Every other operation
        // gives QUITTER/SUPPRIMER and calls fetchUidInfo. Both paths then show page 13.
        if (operation == 11) {
            leftButtonLabel = "ANNULER";
            rightButtonLabel = "VALIDER";
        } else {
            leftButtonLabel = "QUITTER";
            rightButtonLabel = "SUPPRIMER";
        }
        // Only status "0" gets the two-button bar. Any other status gets a single close button
        // with an empty label.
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
                    // The dialog is closed and the request status reset to 0 before the receipt
                    // call, so the popup is gone even if the call is slow.
                    dialog.s8();
                    AppState.setRequestStatus(0);
                    if (operation == 11) {
                        CheckDemand2 demand = (CheckDemand2) model;
                        String receipt = new CheckDemand2().fetchPageInfo(demand);
                        AppState.getInstance().showPopUpMessage(AppState.getInstance().builder,
                            FormatUtils.unescapeUnicodeAccents(receipt), null);
                        showPage(13);
                    } else {
                        CheckDemand2 demand = (CheckDemand2) model;
                        String receipt = new CheckDemand2().fetchUidInfo(demand);
                        AppState.getInstance().showPopUpMessage(AppState.getInstance().builder,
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
     * A single button labelled with one space, which closes the dialog.
     */
    public d.c.z.s buildBlankPopup(final d.c.z.u dialog) {
        d.c.z.m1.c_2 constraints = new d.c.z.m1.c_2();
        constraints.r(4);
        constraints.t(4);
        constraints.u(true);
        d.c.z.s buttonBar = new d.c.z.s();
        buttonBar.J7(constraints);
        d.c.z.h_2 confirmButton = new d.c.z.h_2(" ");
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
     * A single " Fermer " button that closes the dialog.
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
     * Searches from the end of history, so when codes repeat the most recently added entry is
     * returned. Returns null when nothing matches or history is empty.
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
     * Also searches newest first, and skips entries whose content is null. Returns null if every
     * entry lacks content.
     */
    public Action findLastItemWithContent() {
        for (int i = this.history.size() - 1; i >= 0; --i) {
            if (this.history.get(i).content != null) {
                return this.history.get(i);
            }
        }
        return null;
    }
}
