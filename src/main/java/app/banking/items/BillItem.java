/*
 * Models one unpaid bill article and builds its row in the bills list. fromHashtable turns one
 * response map into a BillItem, fromResponse and fromVector repeat it over a list, and fetchItems
 * sends the lookup request and feeds the first reply through fromResponse. createScreen picks one
 * of four row layouts by component id, and the selectable ones keep the running total text in a
 * shared label up to date as articles are picked. Selection is kept in three places that must move
 * together: the item's selected string, its check box, and the string passed to the row's x5
 * (acd_AccountOperationItemV222 when off, acd_AccountOperationItemV444 when on). The click
 * handlers, select and unselect all find the entry to change by article id in
 * AppController.getUnpaidItems().
 */
package app.banking.items;

import app.account.menu.BillsScreen;
import app.client.ServiceDispatcher;
import app.details.view.ActionScreen;
import app.login.LoginController;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.m;
import d.c.z.p;
import d.c.z.s;
import d.c.z.m1.b_2;
import d.c.z.m1.c_2;
import d.c.z.r1.e_2;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Each instance holds one article's response fields and, once createScreen has run, the widgets of
 * its row, so the entries of AppController.getUnpaidItems() are what the handlers restyle.
 */
public class BillItem extends MailScreen
{
	/**
	 * The navigator; createScreen takes the check-box images from its resources.
	 */
	ActionScreen controller;
	/**
	 * Holds the dateFacture value reformatted by FormatUtils.formatIsoDate, the raw value if that
	 * throws, or a single space when the key is absent.
	 */
	public String invoiceDate;
	public String description;
	public String articleId;
	/**
	 * Kept as text; every total update parses it with parseDoubleSafe, and cases 283 and 28,
	 * select and unselect then work in hundredths, so 45.30 counts as 4530.
	 */
	public String priceTtc;
	public String referenceNumber;
	/**
	 * Types "1" and "2" are handled apart in cases 283 and 28: their price is added while the row
	 * is built, and no click, select or unselect moves the total for them afterwards.
	 */
	public String articleType;
	/**
	 * Either "0" or "1"; fromHashtable starts it at "0" and serialize writes it out as IsSelected.
	 */
	public String selected;
	public String fatourRef;
	public String feeValue;
	public String unpaidSize;
	public String identifier;
	public String identifierValue;
	public String formInputTitle;
	public String formInputValue;
	public String formInputLabel;
	public String fieldContent;
	public String label;
	public String caption;
	public String fieldValue;
	/**
	 * Set from the ImpayedConstraint key; only case 282 reads it, and true makes that row start
	 * selected with its price added to the total.
	 */
	public Boolean impayedConstraint = false;

	/**
	 * Created by cases 283 and 28 and read back by their click handlers, select and unselect; each
	 * new build replaces the previous box.
	 */
	public m unpaidCheckBox;
	/**
	 * Created by case 282; that case's click handler reaches this box on every item of the unpaid
	 * list, not just the clicked one.
	 */
	public m selectedCheckBox;
	/**
	 * fromHashtable does not fill this; case 283 reads its codeCreancier, so it must be set before
	 * that case runs.
	 */
	public Creditor billerInfo;
	public Creance billerForm;
	/**
	 * Points at the last row built for this item by case 282 or 283, and is what select, unselect
	 * and those cases' click handlers read and restyle.
	 */
	private s itemPanel;

	/**
	 * Stores the given object, which must be a ServiceRequest or the cast throws
	 * ClassCastException, and marks it as demo when the app runs in demo mode. Unlike the
	 * no-argument constructor it leaves controller unset, and createScreen cases 282, 283 and 28
	 * read controller.resources.
	 */
	public BillItem(Object request)
	{
		this.request = (ServiceRequest)request;
		this.request.setDemo(AppController.isDemo());
	}

	/**
	 * Converts each map in the vector into a BillItem, in order. One helper instance calls
	 * fromHashtable, which returns a fresh object on every call, so the list holds distinct items.
	 * Each element must be a Hashtable or the cast throws; an empty vector gives an empty list.
	 */
	public static ArrayList<BillItem> fromVector(Vector billItems)
	{
		BillItem billItem = new BillItem();
		ArrayList<BillItem> items = new ArrayList<BillItem>();
		for(int i = 0; i < billItems.size(); i++)
		{
		   new BillItem();
		   items.add(billItem.fromHashtable( (Hashtable) (billItems.get(i)) ));
		}
		return items;
	}

	/**
	 * Builds this item's row by component id: 281 is a display-only row, 282 a single-choice row,
	 * and 283 and 28 multi-choice rows that add to or subtract from the total. Any exception
	 * inside a case, such as a failed cast of totalAmountLabel to j0 or a null field, is caught
	 * and a new s() is returned, the same as for an unknown id.
	 */
	@Override
	public s createScreen(final LoginController loginController, d.c.z.t1.e_2 images, int componentId, MailScreen itemHolder, p totalAmountLabel, p total)
	{
		FormatUtils fu = new FormatUtils();

	 	switch (componentId)
	   {
	    // Display-only row with the description on the left and the formatted price on the right;
	    // its click handler is empty and the case changes no shared state.
	    case 281:
    	try
	      {
      s acd_AccountOperationItemV222 = new s(new b_2(2));
			acd_AccountOperationItemV222.G4(false);
			acd_AccountOperationItemV222.k5(false);
			acd_AccountOperationItemV222.x5("acd_AccountOperationItemV222");

      c_2 rowFlow = new c_2();
      rowFlow.r(1);
      rowFlow.t(4);
      rowFlow.s(true);
      s g_cntV2In = new s(rowFlow);
			g_cntV2In.G4(false);
			g_cntV2In.k5(false);
			g_cntV2In.x5("g_cntV2In");

          s fr_brut = new s(new b_2(2));
					fr_brut.G4(false);
					fr_brut.k5(false);
					fr_brut.x5("g_cntV2In");

				  c_2 detailFlow = new c_2();
				  detailFlow.r(1);
				  detailFlow.t(4);
				  s fcf = new s(detailFlow);
					fcf.G4(false);
					fcf.k5(true);
					fcf.x5("g_cntDebitCredit");

					h_2 g_lblImpayeMoisSubTitleA = new h_2(description);

					g_lblImpayeMoisSubTitleA.D6(1);
					g_lblImpayeMoisSubTitleA.F6(4);
					g_lblImpayeMoisSubTitleA.k5(false);
					g_lblImpayeMoisSubTitleA.G4(false);
					g_lblImpayeMoisSubTitleA.x5("ac_lblitemDetailValue");
					g_lblImpayeMoisSubTitleA.K6(new d.c.z.j1.b_2()
          {
        	  @Override
        	  public void r(d.c.z.j1.a_2 evt)
            {
					  }
				  });

					fcf.c6(g_lblImpayeMoisSubTitleA);

          s balancePanel = new s(new b_2(2));
					balancePanel.G4(false);
					balancePanel.k5(false);
					balancePanel.x5("g_cntV2In");

				  c_2 balanceFlow = new c_2();
				  balanceFlow.r(3);
				  balanceFlow.t(4);
				  s c_cntBallance = new s(balanceFlow);
					c_cntBallance.G4(false);
					c_cntBallance.k5(true);
					c_cntBallance.x5("Container");

					String amount;
					amount = priceTtc;
					// Parsing and converting back normalises the price, and the extra "0" pads a
					// one-decimal result, so "120.5" becomes "120.50" and "120" becomes 120.0,
					// then "120.00", before formatAmountWithSpaces.
					amount=""+fu.parseDoubleSafe(amount);
					amount=fu.formatAmountWithSpaces(amount+"0");

					h_2 g_lblBalanceValueF = new h_2(amount+" DH");

					g_lblBalanceValueF.o6(1);
					g_lblBalanceValueF.F6(4);
					g_lblBalanceValueF.k5(false);
					g_lblBalanceValueF.G4(false);
					g_lblBalanceValueF.x5("g_lblBalanceValueF");

					c_cntBallance.c6(g_lblBalanceValueF);

				  fr_brut.c6(fcf);
	        balancePanel.c6(c_cntBallance);

	        g_cntV2In.c6(fr_brut);
          g_cntV2In.c6(balancePanel);


					acd_AccountOperationItemV222.c6(g_cntV2In);
					acd_AccountOperationItemV222.K7(g_lblImpayeMoisSubTitleA);

					return acd_AccountOperationItemV222;
	      }

	      catch (Exception e)
	      {
	       return new s();
	      }


	    // Single-choice row: clicking its label makes this article the only selected one in the
	    // unpaid list and sets the total to its price. Every item in that list must have been
	    // built through this case, because the handler restyles each one's itemPanel and
	    // selectedCheckBox; this case also reads controller.resources, so the item needs a
	    // controller.
	    case 282:
	    	try
	        {
				  s acd_AccountOperationItemV222 = new s(new b_2(2));
				  // Kept so that a click on another row can restyle this one.
				  this.itemPanel = acd_AccountOperationItemV222;
					acd_AccountOperationItemV222.G4(false);
					acd_AccountOperationItemV222.k5(false);
					acd_AccountOperationItemV222.x5("acd_AccountOperationItemV222");

				   c_2 rowFlow = new c_2();
				   rowFlow.r(1);
				   rowFlow.t(4);
				   rowFlow.s(true);
				   s g_cntV2In = new s(rowFlow);
					g_cntV2In.G4(false);
					g_cntV2In.k5(false);
					g_cntV2In.x5("g_cntV2In");

          s fr_brut = new s(new b_2(2));
					fr_brut.G4(false);
					fr_brut.k5(false);
					fr_brut.x5("g_cntV2In");

          s fcf = new s(new b_2(1));
					fcf.G4(false);
					fcf.k5(true);
					fcf.x5("g_cntDebitCredit");

				  selectedCheckBox = new m();
					selectedCheckBox.x5("mtc_checkBoxImpaye");
					selectedCheckBox.C6(" ");
					selectedCheckBox.d(controller.resources.n("icone_selected_ligne.png"));
					selectedCheckBox.i(controller.resources.n("icone_selected_ligne_w.png"));
					selectedCheckBox.k7(true);
					selectedCheckBox.D4(false);

					// With the constraint set, the row starts selected and its price is added to
					// the number in the total label using float arithmetic, not the hundredths
					// used by 283 and 28: a total of 100 plus 20.5 gives "120.5", padded to
					// "120.50".
					if(impayedConstraint)
					{
					 acd_AccountOperationItemV222.x5("acd_AccountOperationItemV444");
					 selected = "1";

					 selectedCheckBox.D4(true);

					 Float am = fu.parseDoubleSafe(priceTtc).floatValue();
					 String amount = "" + (fu.parseDoubleSafe(  ( (j0) totalAmountLabel).d6()).floatValue() + am );
					 amount=fu.formatAmountWithSpaces(amount+"0");

					 ( (j0) totalAmountLabel).C6(""+ amount );
					 acd_AccountOperationItemV222.y7();

				 }

				selectedCheckBox.v5(true);
				selectedCheckBox.F6(4);
				selectedCheckBox.D6(1);
				new BillItem();
				selectedCheckBox.W3("MTCImpayeIdArticle", this);

        h_2 g_lblImpayeMoisSubTitleA = new h_2(description);

				g_lblImpayeMoisSubTitleA.D6(1);
				g_lblImpayeMoisSubTitleA.F6(4);
				g_lblImpayeMoisSubTitleA.k5(false);
				g_lblImpayeMoisSubTitleA.G4(false);
				g_lblImpayeMoisSubTitleA.x5("ac_lblitemDetailValue");
				g_lblImpayeMoisSubTitleA.K6(new d.c.z.j1.b_2()
        {
      	  @Override
      	  public void r(d.c.z.j1.a_2 evt)
          {
      	    // Only the clicked article stays selected; the total becomes its price
      	    Float total1=fu.parseDoubleSafe("0").floatValue();
      	    // The loop runs over the whole list without stopping early, so every other entry is
      	    // set to "0", unchecked and given the unselected name. If no entry matches articleId,
      	    // total1 stays at 0 and the label shows "0.0".
      	    for(int i=0;i<AppController.getUnpaidItems().size();i++)
            {
      	      if( ( (BillItem)(AppController.getUnpaidItems().get(i))).articleId.equals(articleId))
              {
               acd_AccountOperationItemV222.x5("acd_AccountOperationItemV444");

               ( (BillItem)(AppController.getUnpaidItems().get(i))).selected = "1";
               ( (BillItem)(AppController.getUnpaidItems().get(i))).selectedCheckBox.D4(true);

               // The new total replaces the old one instead of adding to it, and it is written as
               // a plain float string without the "0" padding or formatting used elsewhere, so
               // 45.5 shows as "45.5".
               total1 = fu.parseDoubleSafe(( (BillItem)(AppController.getUnpaidItems().get(i))).priceTtc).floatValue();
               acd_AccountOperationItemV222.y7();
             }
             else
             {
         	    ( (BillItem)(AppController.getUnpaidItems().get(i))).itemPanel.x5("acd_AccountOperationItemV222");
               ( (BillItem)(AppController.getUnpaidItems().get(i))).selected = "0";
         	     ( (BillItem)(AppController.getUnpaidItems().get(i))).selectedCheckBox.D4(false);
         	     ( (BillItem)(AppController.getUnpaidItems().get(i))).itemPanel.y7();
             }
      	    }

      	    ( (j0) totalAmountLabel).C6(""+ total1 );
      	    acd_AccountOperationItemV222.y7();


      	}
				});

			  fcf.c6(selectedCheckBox);
				fcf.c6(g_lblImpayeMoisSubTitleA);

        s balancePanel = new s(new b_2(2));
				balancePanel.G4(false);
				balancePanel.k5(false);
				balancePanel.x5("g_cntV2In");

			   c_2 balanceFlow = new c_2();
			   balanceFlow.r(3);
			   balanceFlow.t(4);
			   s c_cntBallance = new s(balanceFlow);
				c_cntBallance.G4(false);
				c_cntBallance.k5(true);
				c_cntBallance.x5("Container");

				// Unlike case 281, the price here is shown exactly as received, without
				// reformatting.
				h_2 g_lblBalanceValueF = new h_2(priceTtc+" DH");

				g_lblBalanceValueF.o6(1);
				g_lblBalanceValueF.F6(4);
				g_lblBalanceValueF.k5(false);
				g_lblBalanceValueF.G4(false);
				g_lblBalanceValueF.x5("g_lblBalanceValueF");

				c_cntBallance.c6(g_lblBalanceValueF);

				fr_brut.c6(fcf);
        balancePanel.c6(c_cntBallance);

        g_cntV2In.c6(fr_brut);
        g_cntV2In.c6(balancePanel);


				acd_AccountOperationItemV222.c6(g_cntV2In);
				acd_AccountOperationItemV222.K7(g_lblImpayeMoisSubTitleA);
				return acd_AccountOperationItemV222;
          }

	          catch (Exception e)
	          {
	           return new s();

	          }

	        // Multi-choice row bound to this item's billerInfo. A click on its label toggles the
	        // row and moves the total up or down by the price. Articles of type "1" or "2" are
	        // added once while the row is built and are not toggled afterwards.
	        case 283:
	         try
             {

			 e_2 outerLayout = new e_2(1,1);
			 e_2 detailLayout = new e_2(2,2);
			 e_2.a_2 fullRow;
			 e_2.a_2 cell;

			 e_2 rowLayout = new e_2(1,2);
			 e_2.a_2 leftColumn;
			 e_2.a_2 rightColumn;

			 fullRow=new e_2.a_2();
			 fullRow.y(100);
			 s acd_AccountOperationItemV222 = new s(outerLayout);
			 // This case keeps the panel in itemPanel (282 does too, for its own click handler).
			 // select(), unselect() and the handler below read its name to learn the state, so rows
			 // built by the other cases cannot be toggled through them.
			 this.itemPanel = acd_AccountOperationItemV222;
				acd_AccountOperationItemV222.G4(false);
				acd_AccountOperationItemV222.k5(false);
				acd_AccountOperationItemV222.x5("acd_AccountOperationItemV222");


				leftColumn=new e_2.a_2();
				leftColumn.z(80);
				rightColumn=new e_2.a_2();
				rightColumn.z(20);

				c_2 gc2 = new c_2();
				gc2.r(1);
				gc2.t( 4);
				gc2.s(true);

				s acd_AccountOperationItem = new s(rowLayout);
				acd_AccountOperationItem.G4(false);
				acd_AccountOperationItem.k5(false);
				acd_AccountOperationItem.x5("g_cntV2In");



        s fr_brut = new s(new b_2(2));
				fr_brut.G4(false);
				fr_brut.k5(false);
				fr_brut.x5("g_cntV2In");

		 		s fcf = new s(new b_2(3));
				fcf.G4(false);
				fcf.k5(true);
				fcf.x5("g_cntDebitCredit");


				unpaidCheckBox = new m();
				unpaidCheckBox.x5("mtc_checkBoxImpaye");
				unpaidCheckBox.C6(" ");

				unpaidCheckBox.d(controller.resources.n("icone_selected_ligne.png"));

				// Types "1" and "2" count as chosen from the start: selected becomes "1" and the
				// price is added at build time. The sum is made in hundredths: a price of "45.30"
				// and a total of "100.00" give 4530 + 10000 = 14530, later divided by 100 to 145.3
				// and padded to "145.30".
				if(articleType.equals("1")||articleType.equals("2"))
				{
					unpaidCheckBox.d(controller.resources.n("icone_selected_ligne_w.png"));
					 selected = "1";
					 double am = Math.round(fu.parseDoubleSafe(priceTtc) * 100.0);
					 double Total = Math.round(fu.parseDoubleSafe(  ( (j0) totalAmountLabel).d6()) * 100.0) + am;
					// A pending deduction is taken off once, for biller 1025 when the first article id starts with 7
					if(AppController.getPendingDeduction()!=0.0f && AppController.getDeductionFlag().equals("True") && AppController.getSelectedCreditor().codeCreancier.equals("1025") &&((BillItem)( (AppController.getUnpaidItems().get(0)) )).articleId.substring(0,1).equals("7"))
					{
					 // The deduction is a whole amount, not hundredths, so it is subtracted after
					 // dividing by 100: 14530 with a deduction of 30 gives 145.3 - 30 = 115.3. The
					 // test reads get(0) only when the first three conditions hold, and then an
					 // empty unpaid list or an empty first article id throws, which the catch
					 // turns into an empty row.
					 Total = (Total/100.0) -AppController.getPendingDeduction();
					 // Clearing the value here, inside the build, is what stops later type "1" or
					 // "2" rows built in the same pass from subtracting it again.
					 AppController.setPendingDeduction(0.0f);
					}
					else
					{
					Total = Total/100.0;
					}
					 String amount = ""+ Total;
					 amount=fu.formatAmountWithSpaces(amount+"0");

					 ( (j0) totalAmountLabel).C6(""+ amount );
				}

				unpaidCheckBox.i(controller.resources.n("icone_selected_ligne_w.png"));
				unpaidCheckBox.k7(true);

				unpaidCheckBox.D4(false);
				unpaidCheckBox.v5(true);
				unpaidCheckBox.F6(4);
				unpaidCheckBox.D6(1);

				// For biller code 1006 the label shows the description instead of the article id,
				// and the same code also skips the comma-split detail panel below.
				String str = this.articleId;
				if(billerInfo.codeCreancier.equals("1006"))
				{
					str = description;
				}
				h_2 g_lblImpayeMoisSubTitleA = new h_2( str );

				// panelF collects one label per comma-separated piece of the description. It is
				// placed only in the grid layout, used for rows that are neither biller 1006 nor
				// type "1" or "2".
				s panelF = new s(((b_2) null).r());

				if(billerInfo.codeCreancier.equals("1006")||articleType.equals("1")||articleType.equals("2"))
				{
				}
				else
				{
					if ( (! description.isEmpty()) || (!(description==null)) || (!description.equals("")))
					{
						// Each piece of the description between commas becomes its own label in
						// panelF, in the order it appears.
						String[] fieldValues = FormatUtils.splitByDelimiter(description, ",");
						for(int i=0;i<fieldValues.length;i++)
						{
							d.c.g.m g_lblitemDetailValue_1_1 = new d.c.g.m();
							g_lblitemDetailValue_1_1.c8(fieldValues[i]);
							g_lblitemDetailValue_1_1.d8("ac_lblitemDetailValueSmalMarginTop");
							panelF.X5(g_lblitemDetailValue_1_1);
						}

					}
				}

				s panelSIPEX = new s(((b_2) null).r());
				panelSIPEX.w0().M0(0, 0, 1, 1);

				g_lblImpayeMoisSubTitleA.D6(1);
				g_lblImpayeMoisSubTitleA.F6(4);
				g_lblImpayeMoisSubTitleA.k5(false);
				g_lblImpayeMoisSubTitleA.G4(false);
				g_lblImpayeMoisSubTitleA.x5("ac_lblitemDetailValue");
				g_lblImpayeMoisSubTitleA.K6(new d.c.z.j1.b_2()
				{
					@Override
					public void r(d.c.z.j1.a_2 evt)
					{
						// The handler decides from itemPanel's current name, not from the selected
						// field, so the two must stay in step. It also swaps the image on the
						// shared BillsScreen.radioButton, which every row of this case writes to.
						if( itemPanel.I1().equals("acd_AccountOperationItemV222"))
						{
							  BillsScreen.radioButton.i(controller.resources.n("radio_on.PNG"));
							  itemPanel.x5("acd_AccountOperationItemV444");

							  int exit =1;
							  // The exit flag ends the loop at the first entry with this article
							  // id. The type test uses this item's own articleType, so for types
							  // "1" and "2" nothing matches and only the row name and radio image
							  // change.
							  for(int i=0;i<AppController.getUnpaidItems().size()&& exit!=0;i++)
								{
									if( ( (BillItem)(AppController.getUnpaidItems().get(i))).articleId.equals(articleId) && !articleType.equals("1")&& !articleType.equals("2"))
									{
										( (BillItem)(AppController.getUnpaidItems().get(i))).selected = "1";
										unpaidCheckBox.D4(true);

										double total1 = Math.round(fu.parseDoubleSafe(( (BillItem)(AppController.getUnpaidItems().get(i))).priceTtc) * 100.0);
										double TTotal = Math.round(fu.parseDoubleSafe(  ( (j0) totalAmountLabel).d6()) * 100.0);
										// Rounding both sides to hundredths before adding keeps
										// the sum exact in cents: "100.00" plus "45.30" gives
										// (10000 + 4530) / 100.0 = 145.3, shown as "145.30".
										String amount = ""+ (TTotal + total1 ) / 100.0;
										amount = fu.formatAmountWithSpaces(amount+"0");
										( (j0) totalAmountLabel).C6(""+amount);
										itemPanel.y7();
										exit = 0;

									}
								}
						}
						else
						{
								BillsScreen.radioButton.i(controller.resources.n("radio_off.PNG"));
								itemPanel.x5("acd_AccountOperationItemV222");
                  int exit =1;
								for(int i=0;i<AppController.getUnpaidItems().size()&& exit!=0;i++)
								{
									if( ( (BillItem)(AppController.getUnpaidItems().get(i))).articleId.equals(articleId) && !articleType.equals("1")&& !articleType.equals("2"))
									{

										 ( (BillItem)(AppController.getUnpaidItems().get(i))).selected = "0";
										 unpaidCheckBox.D4(false);
										 double total1 = Math.round(fu.parseDoubleSafe(( (BillItem)(AppController.getUnpaidItems().get(i))).priceTtc) * 100.0);
										double TTotal = Math.round(fu.parseDoubleSafe(  ( (j0) totalAmountLabel).d6()) * 100.0);
										// Same arithmetic in reverse: "145.30" minus "45.30" gives
										// (14530 - 4530) / 100.0 = 100.0, padded to "100.00".
										String amount = ""+ (TTotal - total1 ) / 100.0;
										amount = fu.formatAmountWithSpaces(amount+"0");
										( (j0) totalAmountLabel).C6(""+amount);
										itemPanel.y7();
										exit = 0;

									}
								}
						}

								  itemPanel.y7();

					}
				});



        // Biller 1006 and types "1" and "2" get the check box and label side by side. All others
        // get detailLayout, filled cell by cell in this order: check box, label, an empty filler
        // under the box, then panelF next to it.
        if(billerInfo.codeCreancier.equals("1006")||articleType.equals("1")||articleType.equals("2"))
        {
			fcf.c6(unpaidCheckBox);
			fcf.c6(g_lblImpayeMoisSubTitleA);
        }
        else
        {
			fcf.J7(detailLayout);

			cell = detailLayout.p();
			cell.z(5);
			fcf.Y5(cell, unpaidCheckBox);

			cell = detailLayout.p();
			cell.z(95);
			fcf.Y5(cell, g_lblImpayeMoisSubTitleA);


			cell = detailLayout.p();
			cell.z(5);
			fcf.Y5(cell,  new s());

			cell = detailLayout.p();
			cell.z(95);
			fcf.Y5(cell,panelF);
        }

				s balancePanel = new s(new b_2(2));
				balancePanel.G4(false);
				balancePanel.k5(false);
				balancePanel.x5("g_cntV2In");

				c_2 balanceFlow = new c_2();
				balanceFlow.r(3);
				balanceFlow.t(4);
				s c_cntBallance = new s(balanceFlow);
				c_cntBallance.G4(false);
				c_cntBallance.k5(true);
				c_cntBallance.x5("Container");

				h_2 g_lblBalanceValueF = new h_2(priceTtc + " DH");

				g_lblBalanceValueF.o6(1);
				g_lblBalanceValueF.F6(4);
				g_lblBalanceValueF.k5(false);
				g_lblBalanceValueF.G4(false);
				g_lblBalanceValueF.x5("g_lblBalanceValueF");

				c_cntBallance.c6(g_lblBalanceValueF);

				fr_brut.c6(fcf);
				balancePanel.c6(c_cntBallance);

				// The left column takes the check box and text, and the right column takes the
				// price.
				acd_AccountOperationItem.d6(leftColumn, fr_brut);
				acd_AccountOperationItem.d6(rightColumn, balancePanel);

				acd_AccountOperationItemV222.d6(fullRow,acd_AccountOperationItem);

				acd_AccountOperationItemV222.K7(g_lblImpayeMoisSubTitleA);

				return acd_AccountOperationItemV222;
             }
	         catch (Exception es)
	         {
	          return new s();
	         }

	        case 28:
	         // Same item as 283, but keyed on the selected creditor and built on a local panel
	         try
             {

			 e_2 outerLayout = new e_2(1,1);
			 e_2 detailLayout = new e_2(2,2);
			 e_2.a_2 fullRow;
			 e_2.a_2 cell;

			 e_2 rowLayout = new e_2(1,2);
			 e_2.a_2 leftColumn;
			 e_2.a_2 rightColumn;

			 fullRow=new e_2.a_2();
			 fullRow.y(100);
			 // Nothing in this case writes itemPanel, so the click handler below captures this
			 // local row instead, and BillsScreen.radioButton is left untouched.
			 s acd_AccountOperationItemV222 = new s(outerLayout);
				acd_AccountOperationItemV222.G4(false);
				acd_AccountOperationItemV222.k5(false);
				acd_AccountOperationItemV222.x5("acd_AccountOperationItemV222");


				leftColumn=new e_2.a_2();
				leftColumn.z(80);
				rightColumn=new e_2.a_2();
				rightColumn.z(20);

				c_2 gc2 = new c_2();
				gc2.r(1);
				gc2.t( 4);
				gc2.s(true);

				s acd_AccountOperationItem = new s(rowLayout);
				acd_AccountOperationItem.G4(false);
				acd_AccountOperationItem.k5(false);
				acd_AccountOperationItem.x5("g_cntV2In");

        s fr_brut = new s(new b_2(2));
				fr_brut.G4(false);
				fr_brut.k5(false);
				fr_brut.x5("g_cntV2In");

		 		s fcf = new s(new b_2(3));
				fcf.G4(false);
				fcf.k5(true);
				fcf.x5("g_cntDebitCredit");


				unpaidCheckBox = new m();
				unpaidCheckBox.x5("mtc_checkBoxImpaye");
				unpaidCheckBox.C6(" ");

				unpaidCheckBox.d(controller.resources.n("icone_selected_ligne.png"));

				if(articleType.equals("1")||articleType.equals("2"))
				{
					unpaidCheckBox.d(controller.resources.n("icone_selected_ligne_w.png"));
					 selected = "1";
					 double am = Math.round(fu.parseDoubleSafe(priceTtc) * 100.0);
					 double Total = Math.round(fu.parseDoubleSafe(  ( (j0) totalAmountLabel).d6()) * 100.0) + am;
					// A pending deduction is taken off once, for biller 1025 when the first article id starts with 7
					if(AppController.getPendingDeduction()!=0.0f && AppController.getDeductionFlag().equals("True") && AppController.getSelectedCreditor().codeCreancier.equals("1025") &&((BillItem)( (AppController.getUnpaidItems().get(0)) )).articleId.substring(0,1).equals("7"))
					{
					 Total = (Total/100.0) -AppController.getPendingDeduction();
					 AppController.setPendingDeduction(0.0f);
					}
					else
					{
					Total = Total/100.0;
					}
					 String amount = ""+ Total;
					 amount=fu.formatAmountWithSpaces(amount+"0");

					 ( (j0) totalAmountLabel).C6(""+ amount );
				}

				unpaidCheckBox.i(controller.resources.n("icone_selected_ligne_w.png"));
				unpaidCheckBox.k7(true);

				unpaidCheckBox.D4(false);
				unpaidCheckBox.v5(true);
				unpaidCheckBox.F6(4);
				unpaidCheckBox.D6(1);

				String str = this.articleId;
				// Unlike 283, the 1006 test reads AppController.getSelectedCreditor(), so
				// billerInfo need not be set, but a selected creditor must exist or the catch
				// returns an empty row.
				if(AppController.getSelectedCreditor().codeCreancier.equals("1006"))
				{
					str = description;
				}
				h_2 g_lblImpayeMoisSubTitleA = new h_2( str );

				s panelF = new s(((b_2) null).r());

				if(AppController.getSelectedCreditor().codeCreancier.equals("1006")||articleType.equals("1")||articleType.equals("2"))
				{
				}
				else
				{
					if ( (! description.isEmpty()) || (!(description==null)) || (!description.equals("")))
					{
						String[] fieldValues = FormatUtils.splitByDelimiter(description, ",");
						for(int i=0;i<fieldValues.length;i++)
						{
							d.c.g.m g_lblitemDetailValue_1_1 = new d.c.g.m();
							g_lblitemDetailValue_1_1.c8(fieldValues[i]);
							g_lblitemDetailValue_1_1.d8("ac_lblitemDetailValueSmalMarginTop");
							panelF.X5(g_lblitemDetailValue_1_1);
						}

					}
				}

				s panelSIPEX = new s(((b_2) null).r());
				panelSIPEX.w0().M0(0, 0, 1, 1);

				g_lblImpayeMoisSubTitleA.D6(1);
				g_lblImpayeMoisSubTitleA.F6(4);
				g_lblImpayeMoisSubTitleA.k5(false);
				g_lblImpayeMoisSubTitleA.G4(false);
				g_lblImpayeMoisSubTitleA.x5("ac_lblitemDetailValue");
				g_lblImpayeMoisSubTitleA.K6(new d.c.z.j1.b_2()
				{
					@Override
					public void r(d.c.z.j1.a_2 evt)
					{
						// Toggling on the name of the row captured from this call lets each row
						// built by this case keep its own state, even when the same item is built
						// more than once.
						if( acd_AccountOperationItemV222.I1().equals("acd_AccountOperationItemV222"))
						{
							  acd_AccountOperationItemV222.x5("acd_AccountOperationItemV444");

							  int exit =1;
							  for(int i=0;i<AppController.getUnpaidItems().size()&& exit!=0;i++)
								{
									if( ( (BillItem)(AppController.getUnpaidItems().get(i))).articleId.equals(articleId) && !articleType.equals("1")&& !articleType.equals("2"))
									{
										( (BillItem)(AppController.getUnpaidItems().get(i))).selected = "1";
										unpaidCheckBox.D4(true);

										double total1 = Math.round(fu.parseDoubleSafe(( (BillItem)(AppController.getUnpaidItems().get(i))).priceTtc) * 100.0);
										double TTotal = Math.round(fu.parseDoubleSafe(  ( (j0) totalAmountLabel).d6()) * 100.0);
										String amount = ""+ (TTotal + total1 ) / 100.0;
										amount = fu.formatAmountWithSpaces(amount+"0");
										( (j0) totalAmountLabel).C6(""+amount);
										acd_AccountOperationItemV222.y7();
										exit = 0;

									}
								}
						}
						else
						{
								acd_AccountOperationItemV222.x5("acd_AccountOperationItemV222");
                  int exit =1;
								for(int i=0;i<AppController.getUnpaidItems().size()&& exit!=0;i++)
								{
									if( ( (BillItem)(AppController.getUnpaidItems().get(i))).articleId.equals(articleId) && !articleType.equals("1")&& !articleType.equals("2"))
									{

										 ( (BillItem)(AppController.getUnpaidItems().get(i))).selected = "0";
										 unpaidCheckBox.D4(false);
										 double total1 = Math.round(fu.parseDoubleSafe(( (BillItem)(AppController.getUnpaidItems().get(i))).priceTtc) * 100.0);
										double TTotal = Math.round(fu.parseDoubleSafe(  ( (j0) totalAmountLabel).d6()) * 100.0);
										// For example, a total of "80.00" with a price of "20.50"
										// gives (8000 - 2050) / 100.0 = 59.5, padded to "59.50".
										String amount = ""+ (TTotal - total1 ) / 100.0;
										amount = fu.formatAmountWithSpaces(amount+"0");
										( (j0) totalAmountLabel).C6(""+amount);
										acd_AccountOperationItemV222.y7();
										exit = 0;

									}
								}
						}

								  acd_AccountOperationItemV222.y7();

					}
				});

        if(AppController.getSelectedCreditor().codeCreancier.equals("1006")||articleType.equals("1")||articleType.equals("2"))
        {
			fcf.c6(unpaidCheckBox);
			fcf.c6(g_lblImpayeMoisSubTitleA);
        }
        else
        {
			fcf.J7(detailLayout);

			cell = detailLayout.p();
			cell.z(5);
			fcf.Y5(cell, unpaidCheckBox);

			cell = detailLayout.p();
			cell.z(95);
			fcf.Y5(cell, g_lblImpayeMoisSubTitleA);


			cell = detailLayout.p();
			cell.z(5);
			fcf.Y5(cell,  new s());

			cell = detailLayout.p();
			cell.z(95);
			fcf.Y5(cell,panelF);
        }

				s balancePanel = new s(new b_2(2));
				balancePanel.G4(false);
				balancePanel.k5(false);
				balancePanel.x5("g_cntV2In");

				c_2 balanceFlow = new c_2();
				balanceFlow.r(3);
				balanceFlow.t(4);
				s c_cntBallance = new s(balanceFlow);
				c_cntBallance.G4(false);
				c_cntBallance.k5(true);
				c_cntBallance.x5("Container");

				h_2 g_lblBalanceValueF = new h_2(priceTtc + " DH");

				g_lblBalanceValueF.o6(1);
				g_lblBalanceValueF.F6(4);
				g_lblBalanceValueF.k5(false);
				g_lblBalanceValueF.G4(false);
				g_lblBalanceValueF.x5("g_lblBalanceValueF");

				c_cntBallance.c6(g_lblBalanceValueF);

				fr_brut.c6(fcf);
				balancePanel.c6(c_cntBallance);

				acd_AccountOperationItem.d6(leftColumn, fr_brut);
				acd_AccountOperationItem.d6(rightColumn, balancePanel);

				acd_AccountOperationItemV222.d6(fullRow,acd_AccountOperationItem);

				acd_AccountOperationItemV222.K7(g_lblImpayeMoisSubTitleA);

				return acd_AccountOperationItemV222;
             }
	         catch (Exception es)
	         {
	          return new s();
	         }

	        // Any other component id gives an empty row.
	        default:
	         return new s();
	    }
	}

	/**
	 * Only status code "000" produces items; any other code gives an empty list, and a null code
	 * throws. The loop stops one short of getParamOut().size(), so the last entry is never
	 * converted: with three entries, only indexes 0 and 1 become items. Each converted entry must
	 * be a Hashtable.
	 */
	public ArrayList<BillItem> fromResponse(ServiceResponse response)
	{
		ArrayList<BillItem> items = new ArrayList<BillItem>();
		BillItem billItem;

		String returnCode = response.getStatusCode();
		if(returnCode.equals(("000")))
		{
			  for(int i = 0; i < response.getParamOut().size()-1; i++)
		     {
			  	billItem = new BillItem();
			  	items.add(billItem.fromHashtable( (Hashtable) response.getParamOut().get(i) ));
		     }
		}

		return items;
	}

	/**
	 * Copies the known keys into a new BillItem and leaves the receiver untouched. Each string key
	 * that is absent becomes a single space rather than null, so later equals and substring calls
	 * on these fields get a value. ImpayedConstraint is the exception: when absent, it keeps its
	 * false default.
	 */
	public BillItem fromHashtable(Hashtable hashtable)
	{
     BillItem billItem = new BillItem();

	if(hashtable.get("dateFacture")!=null)
	  {
	    // The raw value is trimmed and reformatted; if formatIsoDate throws, the untrimmed raw
	    // text is kept instead.
	    try
	    {
	      billItem.invoiceDate = hashtable.get("dateFacture").toString();
	      billItem.invoiceDate = FormatUtils.formatIsoDate(billItem.invoiceDate.trim());
	    }
	    catch(Exception ex)
	    {
	      billItem.invoiceDate = hashtable.get("dateFacture").toString();
	    }
             	}
		else
	    	billItem.invoiceDate = " ";

	if(hashtable.get("description")!=null)
	    billItem.description = hashtable.get("description").toString();
	else
	    	billItem.description = " ";

	if(hashtable.get("idArticle")!=null)
	    	billItem.articleId = hashtable.get("idArticle").toString();
	else
	    	billItem.articleId = " ";

	if(hashtable.get("prixTTC")!=null)
	    	billItem.priceTtc = hashtable.get("prixTTC").toString();
	else
	    	billItem.priceTtc = " ";

	if(hashtable.get("typeArticle")!=null)
	    	billItem.articleType = hashtable.get("typeArticle").toString();
	else
	    	billItem.articleType = " ";

	if(hashtable.get("referenceNumber")!=null)
	    	billItem.referenceNumber = hashtable.get("referenceNumber").toString();
	else
	    	billItem.referenceNumber = " ";

	if(hashtable.get("ReferenceFatourati")!=null)
	    	billItem.fatourRef = hashtable.get("ReferenceFatourati").toString();
	else
	    	billItem.fatourRef = " ";

	if(hashtable.get("ValeurFrais")!=null)
	    	billItem.feeValue = hashtable.get("ValeurFrais").toString();
	else
	    	billItem.feeValue = " ";

	if(hashtable.get("UnpaidSize")!=null)
	    	billItem.unpaidSize = hashtable.get("UnpaidSize").toString();
	else
	    	billItem.unpaidSize = " ";

	if(hashtable.get("Identifiant")!=null)
	    	billItem.identifier = hashtable.get("Identifiant").toString();
	else
	    	billItem.identifier = " ";

	if(hashtable.get("IdentifiantValue")!=null)
	    	billItem.identifierValue = hashtable.get("IdentifiantValue").toString();
	else
	    	billItem.identifierValue = " ";

	if(hashtable.get("FormInputTitle")!=null)
	    	billItem.formInputTitle = hashtable.get("FormInputTitle").toString();
	else
	    	billItem.formInputTitle = " ";

	if(hashtable.get("FormInputValue")!=null)
	    	billItem.formInputValue = hashtable.get("FormInputValue").toString();
	else
	    	billItem.formInputValue = " ";

	if(hashtable.get("FormInputLabel")!=null)
	    	billItem.formInputLabel = hashtable.get("FormInputLabel").toString();
	else
	    	billItem.formInputLabel = " ";

	// Boolean.parseBoolean gives true only for "true" in any letter case; anything else, such as
	// "1" or "yes", gives false.
	if(hashtable.get("ImpayedConstraint")!=null)
	    	billItem.impayedConstraint = Boolean.parseBoolean(hashtable.get("ImpayedConstraint").toString());

	if(hashtable.get("ValeurChamp")!=null)
	    	billItem.fieldContent = hashtable.get("ValeurChamp").toString();
	else
	    	billItem.fieldContent = " ";

	if(hashtable.get("Label")!=null)
	    	billItem.label = hashtable.get("Label").toString();
	else
	    	billItem.label = " ";

	if(hashtable.get("Libelle")!=null)
	    	billItem.caption = hashtable.get("Libelle").toString();
	else
	    	billItem.caption = " ";

	if(hashtable.get("FieldValue")!=null)
	    	billItem.fieldValue = hashtable.get("FieldValue").toString();
	else
	    	billItem.fieldValue = " ";

    		// Every parsed item starts unselected; createScreen or a click sets it to "1" later.
    		billItem.selected = "0";

    	return billItem;
	}

	/**
	 * Sends one lookup request with the session data and the given biller fields, using
	 * componentId as the service id, and converts the first response. The AppController status
	 * label is set from that response before parsing, even when its code is not "000". Hashtable
	 * refuses null values, so a null argument, session id or client id makes put throw
	 * NullPointerException before anything is sent. No responses gives an empty list.
	 */
	public ArrayList<BillItem> fetchItems(int componentId,String creancierCode, String creanceCode,String formValues,String isFavorite, String creancier, String creance, String alias, int billerType,String firstInputFormLabel)
	{
		final BillItem billItem = new BillItem();
		ArrayList<BillItem> items = new ArrayList<BillItem>();
		ArrayList<Creditor> creditors = new ArrayList<Creditor>();
  	ServiceRequest sr = new ServiceRequest();
		ServiceDispatcher client = new ServiceDispatcher();
		Hashtable params = new Hashtable();

		params.put("SESSIONID",AppController.getSession().getUserInfo().sessionId);
		params.put("CLIENT_ID",AppController.getSession().getUserInfo().clientId);

		params.put("CREANCIERID",creancierCode);
		params.put("CREANCEID",creanceCode);
		params.put("FORMVALUES",formValues);
		params.put("ISFAVORITE",isFavorite);
		params.put("CREANCIER",creancier);
		params.put("CREANCE",creance);
		params.put("ALIAS",alias);
		params.put("BILLERTYPE",billerType);
		params.put("FORMFIRSTLABEL",firstInputFormLabel);
		sr.setParams(params);
		sr.setServiceId(componentId);
		sr.setSessionId(AppController.getSession().getUserInfo().sessionId);
		ArrayList responses = (ArrayList) client.send(sr);
		if(responses.size()>0)
		{
			ServiceResponse response = (ServiceResponse) responses.get(0);
			AppController.setStatusLabel(response.getStatusLabel());
			items = billItem.fromResponse(response);
		}
		return items;
	}

	/**
	 * Writes thirteen Key#value; pairs in a fixed order; an article id of "A1", for example,
	 * contributes "IdArticle#A1;". Values are appended as they are, without escaping. The
	 * identifier, label and field values are not written, and key names differ in case from those
	 * fromHashtable reads, such as DateFacture versus dateFacture.
	 */
	public String serialize()
	{
		String str=  "DateFacture#"+invoiceDate+";";
    	str=str+	"Description#"+description+";";
    	str=str+	"IdArticle#"+articleId+";";
    	str=str+	"PrixTTC#"+priceTtc+";";
    	str=str+	"ReferenceNumber#"+referenceNumber+";";
    	str=str+	"TypeArticle#"+articleType+";";
    	str=str+	"IsSelected#"+selected+";";
    	str=str+	"ReferenceFatourati#"+fatourRef+";";
    	str=str+	"ValeurFrais#"+feeValue+";";
    	str=str+	"UnpaidSize#"+unpaidSize+";";
		str=str+	"FormInputTitle#"+formInputTitle+";";
		str=str+	"FormInputValue#"+formInputValue+";";
		str=str+	"FormInputLabel#"+formInputLabel+";";
		return str;
	}

	/**
	 * Acts only when the row's name is not the unselected one: it renames the row, resets the
	 * first list entry with this article id to "0", unchecks unpaidCheckBox and subtracts the
	 * price in hundredths from total. On an already unselected row it changes nothing. It needs
	 * both itemPanel and unpaidCheckBox, and only case 283 sets both.
	 */
	public void unselect(j0 total)
	{
		Object entities = FormatUtils.entities;
		if( !itemPanel.I1().equals("acd_AccountOperationItemV222"))
        {
            itemPanel.x5("acd_AccountOperationItemV222");
            int exit =1;
            for (int i = 0; i < AppController.getUnpaidItems().size() && exit != 0; i++)
            {
                if (( (BillItem)(AppController.getUnpaidItems().get(i))).articleId.equals(articleId) && !articleType.equals("1") && !articleType.equals("2"))
                {

                    ( (BillItem)(AppController.getUnpaidItems().get(i))).selected = "0";
                    unpaidCheckBox.D4(false);
                    double total1 = Math.round(FormatUtils.parseDoubleSafe(( (BillItem)(AppController.getUnpaidItems().get(i))).priceTtc) * 100.0);

                    // For example, a total of "100.00" and a price of "20.50" give (10000 - 2050)
                    // / 100.0 = 79.5, which is padded to "79.50".
                    String amount = "" + (Math.round(FormatUtils.parseDoubleSafe(total.d6()) * 100.0) - total1) / 100.0;
                    total.C6("" + FormatUtils.formatAmountWithSpaces(amount + "0"));
                    itemPanel.y7();
                    exit = 0;

                }
            }

		}
	}

	/**
	 * Mirror of unselect: it acts only on a row that still has the unselected name, marks the
	 * first entry with this article id as "1", checks unpaidCheckBox and adds the price to total.
	 * For types "1" and "2" only the row name changes.
	 */
	public void select(j0 total)
	{


		if( itemPanel.I1().equals("acd_AccountOperationItemV222"))
        {
            itemPanel.x5("acd_AccountOperationItemV444");
            int exit =1;
            for (int i = 0; i < AppController.getUnpaidItems().size() && exit != 0; i++) {
            if (( (BillItem)(AppController.getUnpaidItems().get(i))).articleId.equals(articleId) && !articleType.equals("1")&& !articleType.equals("2"))
            {
                ( (BillItem)(AppController.getUnpaidItems().get(i))).selected = "1";
                unpaidCheckBox.D4(true);
                Object entities = FormatUtils.entities;

                double total1 = Math.round(FormatUtils.parseDoubleSafe(( (BillItem)(AppController.getUnpaidItems().get(i))).priceTtc) * 100.0);
                // For example, "79.50" plus a price of "20.50" gives (7950 + 2050) / 100.0 =
                // 100.0, shown as "100.00".
                String amount = ""+ (Math.round(FormatUtils.parseDoubleSafe(total.d6()) * 100.0) + total1) / 100.0;
                total.C6(""+FormatUtils.formatAmountWithSpaces(amount+"0"));
                itemPanel.y7();
                exit = 0;

              }
            }
        }
	}

	/**
	 * Captures the app controller that createScreen needs for its image lookups; fromHashtable,
	 * fromResponse and fetchItems all create their items through this constructor.
	 */
	public BillItem()
	{
		controller = AppController.getController();
	}
}
