/*
 * Models securities holdings. loadPortfolio fetches them from service 20 unless the session
 * already holds a list, and caches the result; parseList and parseItem build one holding per
 * response row. summarize folds a list into a single total row with formatted sums and a
 * performance percentage. createScreen renders either that summary (itemId 8) or one holding's
 * detail (itemId 9).
 */
package app.banking.items;

import app.login.LoginController;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;

import java.util.ArrayList;
import java.util.Hashtable;

public class SecurityHolding  extends MailScreen{

	public String titleCode,
	titleLabel,
	valorization,
	costPrice,
	quantity,
	currency,
	dateCurrency,
	cmpName,
	latentValue,
	performance;
	public String price;
	
	public ArrayList<SecurityHolding> loadPortfolio(){
		// A non-null cached list, even an empty one, is returned as is, so service 20 is not
		// called again while the session holds a list.
		if( AppController.notifier.getSession().getHoldings() != null) return  AppController.notifier.getSession().getHoldings();
		ArrayList<SecurityHolding> items = new ArrayList<SecurityHolding>();
		SecurityHolding Holding = new SecurityHolding();
		ServiceRequest request = new ServiceRequest();
   	 	ServiceDispatcher client = new ServiceDispatcher();
   	 	Hashtable h = new Hashtable() ;
		h.put("SESSIONID", AppController.notifier.getSession().getUser().sessionId);
		h.put("CLIENT_ID", AppController.notifier.getSession().getUser().clientId);
		request.setParams(h);
		request.setServiceId(20);
		request.setSessionId( AppController.notifier.getSession().getUser().sessionId);
		ArrayList<ServiceResponse> responses = (ArrayList<ServiceResponse>) client.send(request);
		ServiceResponse response = responses.get(0);
		items =  Holding.parseList(response);
		AppController.notifier.getSession().setHoldings(items);
		// When exactly one holding comes back, it becomes the selected holding. With zero or
		// several, the selection is left as it was.
		if (items.size() == 1) {
			AppController.notifier.setSelectedHolding(items.get(0));
			
		}
		return items ;
	}

	public ArrayList<SecurityHolding> parseList(ServiceResponse response){
		ArrayList<SecurityHolding> items = new ArrayList<SecurityHolding>();	
		// The last paramOut entry is not parsed, so four entries yield three holdings.
		for(int i=0; i < response.getParamOut().size() -1  ;i++){	
			SecurityHolding item = new SecurityHolding();
			item = parseItem((Hashtable)  response.getParamOut().get(i));
			items.add(item);
		}
		return items;
	}

	public SecurityHolding parseItem(Hashtable h){
		SecurityHolding item = new SecurityHolding();
		item.cmpName = h.get("CMP").toString();
		item.costPrice = h.get("CostPrice").toString();
		item.currency = h.get("Currency").toString();
		item.dateCurrency = h.get("DateCurrency").toString();
		// DateCurrency keeps only its first ten characters when it is longer.
		if (item.dateCurrency.length() > 10 ){
			item.dateCurrency = item.dateCurrency.substring(0,10);
		}else
			item.dateCurrency = item.dateCurrency;
		
		item.titleLabel = FormatUtils.unescapeUnicodeAccents(h.get("Label").toString());
		item.latentValue = (h.get("LatentValue").toString());
		item.quantity = (h.get("Quantity").toString());
		item.titleLabel = FormatUtils.unescapeUnicodeAccents(h.get("Title").toString());
		item.titleCode = h.get("TitleCode").toString();
		item.valorization = h.get("Valorization").toString();
		item.price = h.get("Price").toString();
		// Parsed holdings start with an empty performance; only summarize computes one.
		item.performance = "";
		return item;
	}
	

	/**
	 * Returns a list holding one total row, or an empty list for empty input. Valorization, latent
	 * value and cost price are summed. titleCode and dateCurrency come from the last item, because
	 * each pass overwrites them.
	 */
	public ArrayList<SecurityHolding> summarize(ArrayList<SecurityHolding> items){
		ArrayList<SecurityHolding>	summary = new ArrayList<SecurityHolding>();
		Double valorization = 0.0;
		Double latent = 0.0;
		Double costPrice = 0.0;
		SecurityHolding total = null;
		if(items.size() > 0) {
			total = new SecurityHolding();
			for (int i = 0; i < items.size(); i++) {
				total.titleCode = items.get(i).titleCode;
				valorization = valorization + FormatUtils.parseDoubleSafe(items.get(i).valorization);
				latent = latent + FormatUtils.parseDoubleSafe(items.get(i).latentValue);
				costPrice = costPrice + FormatUtils.parseDoubleSafe(items.get(i).costPrice);
				total.dateCurrency = "" + items.get(i).dateCurrency;
			}
			// The sums are written with two decimals before formatting, e.g. 1234.5 gives "1234.50"
			// and 12345678.0 "12345678.00".
			total.valorization = "" + FormatUtils.formatAmountWithSpaces(String.format(java.util.Locale.ROOT, "%.2f", valorization));
			total.latentValue = "" + FormatUtils.formatAmountWithSpaces(String.format(java.util.Locale.ROOT, "%.2f", latent));
			total.costPrice = "" + FormatUtils.formatAmountWithSpaces(String.format(java.util.Locale.ROOT, "%.2f", costPrice));
			// With no cost price the performance is 0.
			total.performance = ""
					+ FormatUtils.formatAmountWithSpaces(Double.valueOf(costPrice == 0 ? 0 : latent / costPrice * 100).floatValue() + "0");
			// total.performance is latent / costPrice * 100 as a float whose text gets a "0"
			// appended. For example, latent 50 and cost 1000 give 5.0, which becomes "5.00" before
			// formatting; a zero cost gives "0.00".
			summary.add(total);
		}
		return summary;
	}
	

	@Override
	public d.c.z.s createScreen(final LoginController controller , d.c.z.t1.e_2 l , int itemId, MailScreen detail, d.c.z.p popUpDetail ,  d.c.z.p detailPopUp){
			
		try{
			super.navigator = AppController.notifier.getNavigator();
			// Only ids 8 and 9 build rows. Id 8 is the summary row produced by summarize.
			if(itemId == 8  ){			 
				final d.c.z.s items = controller.createContainer( l , ("WalletItemFV2"));
				controller.findLblTitreAccountTitleV2(items).C6(("Compte Titre"));
				controller.getLblAccountNumberValueV2(items).C6((titleCode));	   		   
				controller.findLblTotalCostValueV2(items).C6(( costPrice ));
	  		   // Positive values get g_lblBalanceValue, and zero or negative ones get
	  		   // g_lblBalanceValueFDLFT. The same rule is applied to the latent value, the
	  		   // valorization and the performance below.
	  		   if(FormatUtils.parseDoubleSafe(costPrice) > 0) controller.findLblTotalCostValueV2(items).x5(("g_lblBalanceValue"));
	  		   else controller.findLblTotalCostValueV2(items).x5(("g_lblBalanceValueFDLFT"));
	  		   controller.findLblTotalUnrealizedGainValueV2(items).C6((latentValue));
	  		   if(FormatUtils.parseDoubleSafe(latentValue) > 0) controller.findLblTotalUnrealizedGainValueV2(items).x5(("g_lblBalanceValue"));
	  		   else controller.findLblTotalUnrealizedGainValueV2(items).x5(("g_lblBalanceValueFDLFT"));
	  		   	controller.findLblTotaValuationValueV2(items).C6((valorization));
	  		   if(FormatUtils.parseDoubleSafe(valorization) > 0) controller.findLblTotaValuationValueV2(items).x5(("g_lblBalanceValue"));
	  		   else controller.findLblTotaValuationValueV2(items).x5(("g_lblBalanceValueFDLFT"));
	  		  	controller.findLblCourDateValueV2(items).C6((dateCurrency));
	   
	  		// Debit Credit
			   final d.c.z.s cntDebits_credits = new d.c.z.s(new d.c.z.m1.b_2(2));
			   cntDebits_credits.x5(("g_cntDebitCredit"));
			   cntDebits_credits.N7(false);  
			   cntDebits_credits.D4(true);  
		   	   final d.c.z.s spaceCnt = new d.c.z.s(new d.c.z.m1.b_2(2));
			   spaceCnt.x5("st_cntSpace");
			   spaceCnt.D4(true);  
			   spaceCnt.k5(false);  
			   controller.findCntWalletLeftBloc(items).c6(spaceCnt);
			   final d.c.z.j0 valueLabel =new d.c.z.j0(("+/- Value latente % :"));
			   valueLabel.x5(("ac_lblitemDetail"));
			   valueLabel.D6(1);
			   valueLabel.F6(4);  
			   final d.c.z.j0 valueLabelD =new d.c.z.j0((""+performance));	   
			   if(FormatUtils.parseDoubleSafe(performance) > 0) 
					valueLabelD.x5(("g_lblBalanceValue"));
			   else 
					valueLabelD.x5(("g_lblBalanceValueFDLFT"));
	
			   valueLabelD.D6(1);
			   valueLabelD.F6(4);
			   cntDebits_credits.c6(valueLabel);
			   cntDebits_credits.c6(valueLabelD);
			   
	
	 		   controller.findCntWalletLeftBloc(items).c6(cntDebits_credits);  		   
	   
	   return items;
		}
		 // Detail view for one holding, showing its quantity and valorization.
		 if(itemId == 9 ){ // Vue detail  
			
			
			final d.c.z.s items = controller.createContainer( l , ("WaletDetailItemV2"));
			controller.findBtnTitreQuantityValueV2(items).C6((quantity));
			controller.findLblValorisationValueV2(items).C6((valorization));
			if(FormatUtils.parseDoubleSafe(valorization) > 0) controller.findLblValorisationValueV2(items).x5(("g_lblBalanceValueF"));
			else controller.findLblValorisationValueV2(items).x5(("g_lblBalanceValueFD"));
			final SecurityHolding holding = this;
			// Both the quantity value and its title open info popup 9, with this holding passed as
			// both item and detail.
			controller.findBtnTitreQuantityValueV2(items).K6(new d.c.z.j1.b_2() {
		 			
		 			@Override
		 			public void r(d.c.z.j1.a_2 arg0) {
		 				AppController.notifier.getNavigator().showInfoPopUp(9,holding,controller,holding);
		 			}
		 		});
			controller.findBtnTitreQuantityTitleV2(items).K6(new d.c.z.j1.b_2() {
	 			
	 			@Override
	 			public void r(d.c.z.j1.a_2 arg0) {
	 				AppController.notifier.getNavigator().showInfoPopUp(9,holding,controller,holding);
	 			}
	 		});		
			
			  return items;
			
	   } 
	   
	}catch( Exception ss){
		  
	   }
		// Reached for ids other than 8 and 9, and after any exception swallowed while building.
		return  new d.c.z.s();
	}


	
	
	/**
	 * Casts the argument to ServiceRequest and sets its demo flag. navigator is set later, in
	 * createScreen.
	 */
	public SecurityHolding(Object objrequest){
		this.request =(ServiceRequest) objrequest;
		request.setDemo(AppController.notifier.isDemo());
	}
	
	/**
	 * loadPortfolio, parseItem and summarize create holdings through this constructor, which takes
	 * the shared navigator.
	 */
	public SecurityHolding(){
		super.navigator = AppController.notifier.getNavigator();
	}
	 
}
