package app.details.view;
import app.net.ServiceResponse;
import app.banking.items.BillEntry;
import app.banking.items.ChequeImageItem;
import app.banking.items.MailScreen;
import app.banking.items.PaymentOperation;
import app.banking.items.TransferHistoryPage;
import app.banking.items.TransferOrder;
import app.account.menu.Action;
import app.account.menu.HomeDashboard;
import com.b3g.cih.online.AppState;
import com.b3g.tools.FormatUtils;
import com.b3g.tools.StringHelper;
import app.login.LoginController;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Base for screens that keep a page history and build popup button rows.
 */
public abstract class ActionScreen {

    public d.c.z.s currentPanel;

    public LoginController builder;

    public d.c.z.a0 context;
    d.c.z.t1.f_2 cache = new d.c.z.t1.f_2();

    /**
     * The last entry is the page on screen, and back navigation reads the entry before it.
     */
    public ArrayList<Action> history;

    /**
     * Type of the page on screen. Type 15 triggers submitSimulation when going back.
     */
    public int actionCode;

   public d.c.z.t1.e_2 imageLoader;

    public d.c.z.o primaryView;

    public d.c.z.o secondaryView;

    public d.c.z.h_2 mainContainer;

    d.c.z.h_2 progress;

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
					// item must be a BillEntry at runtime, or this cast throws ClassCastException.
					final BillEntry ti =(BillEntry) item; 
                                        // Scope 1 clears the secondary lists and later opens
                                        // screen 29. Any other scope clears the primary lists and
                                        // opens 25. The lists are cleared before the alias popup
                                        // is shown.
                                        if (scope == 1) {
                                            AppState.secondaryItems.clear();
                                            AppState.secondaryCodes.clear();
                                        }
                                        else {
                                            AppState.primaryItems.clear();
                                            AppState.primaryCodes.clear(); 
                                        }
					// A new BillEntry is used only to look up the alias for the reference number.
					final String alias = bill.lookupAlias(ti.referenceNumber);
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
					// item must be a PaymentOperation at runtime. The receipt is sent through a
					// new instance.
					final PaymentOperation ti =(PaymentOperation) item; 
					new PaymentOperation().sendReceipt(ti);
                }
			});
			cnt.c6(validate);
			return cnt;
    }

    public d.c.z.s buildValidateDialog( final d.c.z.u host, final int contextId, final MailScreen item,
final int recordId, final String email){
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
					// item must be a ChequeImageItem at runtime. The returned status label is
					// shown whatever the outcome.
					final ChequeImageItem ti =(ChequeImageItem) item; 
					final ServiceResponse response = ti.sendCheckByEmail(ti, email);

					showMessagePopup(builder, FormatUtils.unescapeUnicodeAccents(response.getStatusLabel()),null);

                }
			});
			cnt.c6(validate);
			return cnt;
    }


  public d.c.z.s buildShareDialog( final d.c.z.u host, final MailScreen item, final int code){
    d.c.z.m1.c_2 gc = new d.c.z.m1.c_2();
    gc.r(4);
    gc.t(4);
    gc.u(true);
    final d.c.z.s cnt = new d.c.z.s();
    cnt.J7(gc);
    final d.c.g.j b = new d.c.g.j();
    b.C6(" Partager ");
    b.x5("dg_BtnYest");
    b.i(imageLoader.n("ico_share_popup_NW.png"));
    b.F6(4);
    b.K6(new d.c.z.j1.b_2() {
    @Override
    public void r(d.c.z.j1.a_2 evt) {
        d.c.z.s panel = new d.c.z.s();
        // Code 0 builds the recap from a TransferHistoryPage, using its operation date and the
        // selected account. Code 1 builds it from a TransferOrder, using the current time and its
        // source account. Any other code renders an empty panel.
        if (code ==0) { 
            final TransferHistoryPage item1 = (TransferHistoryPage) item;
            panel = buildVirementRecap(StringHelper.maskAfterPrefix(item1.accountNumber), item1.beneficiary, item1.amount,
            item1.operationDate, item1.beneficiaryName, item1.motif, AppState.getSession().getSelectedAccount().number, 0);
        } else if (code == 1) {
            final TransferOrder item1 = (TransferOrder) item;
            panel = buildVirementRecap(StringHelper.maskLeadingDigits(item1.accountNumber), item1.beneficiary, item1.amount, currentTimestamp(),
            item1.beneficiaryName,item1.motif,item1.sourceAccount, 1);
        }
   
        panel.J4(1400);
        panel.B5(2000);
        // renders the recap into an image saved as the shared screenshot
        d.c.z.e0 screenshot = d.c.z.e0.i(2000, 1400);
        panel.y7();
        panel.A5(true);
        panel.l3(screenshot.y(), true);
        // The file name is fixed under the prefix from d.c.n.k.e().c(), so every share writes to
        // the same path.
        final String fileName = d.c.n.k.e().c() + "screenshot.png";

        try (OutputStream stream = d.c.n.k.e().m(fileName)) {
            d.c.z.t1.d_2.a().c(screenshot, stream, "png", 1.0F);
        } catch (IOException err) {
        }
        b.q7(fileName, "image/png");
        host.s8();
        
    }

    });
    cnt.K7(b);
    cnt.c6(b);
    return cnt;
}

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
        // The confirm logic lives in ValidateAction, which receives this screen plus host, item,
        // recordId and contextId.
        validate.K6(new ValidateAction(this, host, item, recordId, contextId));
        cnt.c6(validate);
        return cnt;
}

/**
 * Steps back one page. The last history entry is the page on screen, and the one before it is the
 * target. A target of type 0 is dropped and the step repeats, so such pages are skipped. Type 1
 * hands over to GoHomeTask instead of a transition. Any exception, including one from having fewer
 * than two entries, is caught and ends the method.
 */
public void goBack() {
        try {
    
                            // A type 15 page submits its simulation before leaving, even if the
                            // target is then skipped or home is shown.
                            if (actionCode == 15) {
                                                            submitSimulation();
                            }
                            final Action p = history.get(history.size() - 2);
                            if (p.type == 1) {
                                            d.c.z.v.b0().m(new GoHomeTask(this));
                            } else if (p.type == 0) {
                                            history.remove(history.size() - 2);
                                            goBack();
                            }
                            else {
                                
                                                            if (history.size() -2  < 0)
                                                                            return;
                                                            builder.findBodyContainer(context).y7();
                                                            builder.findBodyContainer(context).s7(history.get(history.size() - 1).panel,
                                                                                            history.get(history.size() - 2).panel,
                                                                                            d.c.z.i1.d_2.t(0, false, 300));
                                                            // actionCode takes the target's type before the top
                                                            // entry is removed, so it matches the last entry
                                                            // left afterwards.
                                                            actionCode = history.get(history.size() - 2).type;
                                                            history.remove(history.size() - 1);
                                                            reset();
                            }
            
         } catch (Exception e) {      } 
    }

/**
 * Popup form of goBack. Type 0 targets are skipped recursively, then the popup content is replaced
 * with the target panel.
 */
public void goBackAndRestoreLayout() {
                        try {
                                            if (history.get(history.size() - 2).type == 0) {
                                                            history.remove(history.size() - 2);
                                                            goBackAndRestoreLayout();
                                            } else {

                                                            if (history.size() -2  < 0)
                                                                            return;
                                                            // The values are integer shares of d.c.z.v.b0().T():
                                                            // type 57 splits 25/0/75 and any other type 5/5/90.
                                                            // With T() = 1000 that gives 250, 0, 750 or 50, 50,
                                                            // 900.
                                                            if (history.get(history.size() - 2).type == 57) { 
                                                                            currentPanel.Z4(d.c.z.v.b0().T() * 25 / 100);
                                                                            builder.findSpacerContainer(context).Z4(d.c.z.v.b0().T() * 00 / 100);
                                                                            builder.findPopupBody(context).Z4(d.c.z.v.b0().T() * 75 / 100);
                                                            } else {
                                                                            currentPanel.Z4(d.c.z.v.b0().T() * 5 / 100);
                                                                            // 00 and 05 are octal literals. They equal 0 and 5,
                                                                            // but a leading zero before 8 or 9 would not
                                                                            // compile.
                                                                            builder.findSpacerContainer(context).Z4(d.c.z.v.b0().T() * 05 / 100);
                                                                            builder.findPopupBody(context).Z4(d.c.z.v.b0().T() * 90 / 100);
                                                            }
                                                            builder.findPopupContent(context).o7();
                                                            builder.findPopupContent(context).X5(history.get(history.size() - 2).panel);
                                                            actionCode = history.get(history.size() - 2).type;
                                                            history.remove(history.size() - 1);
                                                            builder.findPopupContent(context).y7();

                                            }
                            
            } catch (Exception e) {      } 
        
    }


     /**
      * Pages of the same type replace each other instead of stacking. When the top entry already
      * has this type, the new action takes its place, and earlier entries of that type are removed
      * from all but the last two positions. The loop bound is the size before any removal.
      * Example: types [1,5,7,5] with 5 pushed become [1,7,5].
      */
     public void pushPage(final Action c) {
        if (history.size() > 0
                        && history.get(history.size() - 1).type != c.type) {
                        history.add(c);

        } else if (history.size() > 0
                        && history.get(history.size() - 1).type == c.type) {
                        history.set(history.size() - 1, c);
                        final int length = history.size();
                        for (int i = 0; i < length - 2; i++) {
                                        if (history.get(i).type == c.type) {
                                                        history.remove(i);
                                        }
                        }

        } else {
                        history.add(c);
        }

}

     public void attachAmountFilter(final d.c.z.b1 input, final String mask, final d.c.z.s panel) {
                        // Only the "AMOUNT" mask gets the listener, while the trailing calls run
                        // for any mask. mask must not be null, since equals is called on it.
                        if (mask.equals("AMOUNT")) {
                            // keeps at most two decimal digits
                            input.Y5(new d.c.z.j1.e_2() {
                
                                        @Override
                                        public void f(int type, int index) {
                                                        String parts[];
                                                        // A comma takes precedence as the decimal separator.
                                                        // The text is split on a dot only when no comma is
                                                        // present.
                                                        if (input.z6().contains(",")) {
                                                                        parts = FormatUtils.splitByDelimiter(input.z6(), ",");
                                                        } else {
                                                                        parts = FormatUtils.splitByDelimiter(input.z6(), ".");
                                                        }
                
                                                        // More than two fraction digits drops only the last
                                                        // character per event, which covers one typed digit
                                                        // at a time: "12,345" becomes "12,34".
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
                        try {

                            // The flag reflects the page still on screen, read before the new
                            // panel replaces it. A null name clears it.
                            if (getCurrentPanel().c1() != null && (getCurrentPanel().c1().equals("TransfertWallet") || getCurrentPanel().c1().equals("TopUpNewPage") || (getCurrentPanel().c1().equals("TransfertNewPage")))){
                                AppState.transferPageActive = true;
                            }
                            else
                            AppState.transferPageActive = false;
                            mainContainer.S6().clear();
                            mainContainer.K6(evt -> goBack());

                            // Type 0 pages get the grey-bordered body style and a transition with
                            // the flag true. All other types use false.
                            if (action.type == 0) 
                                builder.findBodyContainer(context).x5("ho_cntHomeV2BodyGreyBRD");
                            else 
                            builder.findBodyContainer(context).x5("ho_cntHomeV2Body");
                            if (action.type == 0)
                                            builder.findBodyContainer(context).s7(getCurrentPanel(), action.createPanel(), d.c.z.i1.d_2.t(0, true, 300));
                            else
                            builder.findBodyContainer(context).s7(getCurrentPanel(),  action.createPanel(), d.c.z.i1.d_2.t(0, false, 300));
                            builder.findBodyContainer(context).y7();
                            // actionCode is set before pushPage, so it already names the new page
                            // when the history changes.
                            actionCode = action.type;
                            pushPage(action);
                            progress.K4(true);

                            reset();

                        } catch (Exception e) {
      }

  }

/**
 * Starts a fresh history holding only a HomeDashboard that wraps the given panel. The list is
 * empty, so pushPage simply adds it, and actionCode is set to 1 to match.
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

}
