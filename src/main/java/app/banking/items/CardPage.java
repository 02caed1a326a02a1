/*
 * Represents one payment card: it builds the card's list, detail and menu containers, and loads or
 * changes cards through the service dispatcher. createScreen picks a layout by screenType (1, 25,
 * 64, 4 or 5) and reads the fields that parseCard or parseCardFromArray filled. loadCards returns
 * the list already held in AppController.notifier's data when there is one. Otherwise it either
 * rebuilds cards from a device-preference cache, or calls service 15, parses the reply with
 * parseCards and parseCard, stores the list and rewrites the cache. changeCardStatus calls a given
 * service and then patches the matching card in that shared list through updateCardStatus.
 */
package app.banking.items;

import app.net.ServiceRequest;
import app.client.ServiceDispatcher;
import app.net.ServiceResponse;
import app.account.menu.Action;
import app.banking.view.menu.CardDetailAction;
import app.account.menu.CardMenuPanel;
import app.details.view.menu.SocialBenefitPage;
import com.b3g.cih.online.AppController;
import com.b3g.tools.CardTypes;
import com.b3g.tools.DeviceService;
import com.b3g.tools.FormatUtils;
import com.b3g.tools.StringHelper;
import d.c.z.e0;
import d.c.z.g1;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.p;
import d.c.z.s;
import d.c.z.v;
import d.c.z.x;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.t1.e_2;
import d.c.z.t1.f_2;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import app.login.LoginController;

/**
 * A client payment card, its screens and its service calls.
 */
public class CardPage extends MailScreen {
	/**
	 * Filled from the required BalanceCard key. Screen 64 shows it as "<balance> MAD" only when it
	 * is non-empty; a null value makes that screen throw and fall back to an empty s.
	 */
	public String balanceCard;

	public String cardType;

	public String productCode;

	public ArrayList<CardLimit> operations;

	public String expiryDate;

	public String productLabel;

	/**
	 * Masked on screens 25 and 64 and shown as-is on screens 1 and 4. updateCardStatus compares it
	 * with the number it is given to find the card to change.
	 */
	public String cardNumber;

	/**
	 * parseCard sets "N" when PlafondType is absent. On screen 4 the value "N" is what calls
	 * K4(true) on the update button.
	 */
	public String plafondType;

	public String plainCardNumber;

	/**
	 * Raw status code. FormatUtils.getBlockedStatusLabel turns it into the text that screens 25
	 * and 4 compare with "Débloquée"; updateCardStatus overwrites it after a status change.
	 */
	public String cardStatus;
	public String cardStatusLabel;

	/**
	 * This field and the five balance fields below it are set to "" by parseCard when their key is
	 * absent, so they are never null on parsed cards.
	 */
	public String nationalEcomBalance;

	public String nationalPaymentBalance;

	public String nationalRetrieveBalance;

	public String internationalEcomBalance;

	public String internationalPaymentBalance;

	public String internationalRetrieveBalance;

	public String cardCategory;

	public String ecomDotationStatus;

	public String touristDotationStatus;

	public String categorieMs;

	/**
	 * Compared with the first seven characters of each account number in findAccountName, and with
	 * the session clientId on screen 25. parseCard sets "" when the key is absent.
	 */
	public String radicalClient;
	
	/**
	 * This limit and the two below stay null when their key is absent; a present but non-numeric
	 * value makes Double.valueOf throw.
	 */
	public Double dailyWithdrawLimit;
	
	public Double dailyPaymentLimit;
	
	public Double dailyEcomLimit;

	public String cardLimit;

	/**
	 * Appended to a fixed base address on screens 1 and 25, once as-is and once with "A" added.
	 * parseCard sets a single space when UrlImage is absent; the value is also written into the
	 * device cache.
	 */
	public String imageUrl;
	
	public String cardLabel;
			
	/**
	 * Finds the named buttons "BtnCardDetail" and "btnCardUpdate" inside the screen 4 container.
	 */
	f_2 locator = new f_2();
	
	public ArrayList<CardOperation> cardOperations = new ArrayList<CardOperation>();

	/**
	 * Holds the per-client card cache that loadCards reads and writes.
	 */
	final DeviceService deviceService = d.c.y.c_2.a(DeviceService.class);

	/**
	 * Returns the holderName of the first account whose accountNumber starts with the card's
	 * radicalClient, or "" when no account matches. An account number shorter than seven
	 * characters throws StringIndexOutOfBoundsException; on screen 25 this is caught and the
	 * screen becomes an empty s.
	 */
	private String findAccountName(CardPage card, ArrayList<Account> items){
		String accountName = "";
		for (int i = 0; i < items.size(); i++) {
			Account item = (Account) items.get(i);
			if(item.accountNumber.substring(0, 7).equals(card.radicalClient))
				return item.holderName;
		}
		return accountName;
	}
	/**
	 * A non-blank suffix gets "--" appended, so "Visa" gives "Visa--". A blank one, such as the ""
	 * passed by screen 64, gives the fixed label. A null suffix throws at trim().
	 */
	private String cardLabelWithSuffix(String suffix) {
		if(suffix.trim().length()>0)return suffix+"--";
		return "Carte Binatna";
	}

	/**
	 * Request constructor: casts the argument to ServiceRequest, so any other type throws
	 * ClassCastException. The app's current demo mode is copied onto the request.
	 */
	public CardPage(Object serviceRequest) {
		request = (ServiceRequest) serviceRequest;
		 request.setDemo(AppController.notifier.getDemoMode());
	}

	/**
	 * Used for every card that the parse methods create, so each one gets the current navigator.
	 */
	public CardPage() {
		navigator = AppController.notifier.getNavigator();
	}

	/**
	 * Builds the container for one screenType. Any exception inside, such as a null field the
	 * chosen layout reads, returns an empty s, and so does a screenType other than 1, 25, 64, 4 or
	 * 5.
	 */
	@Override
	public s createScreen(LoginController controller, final e_2 imageLoader, final int screenType,
			MailScreen detailView, p searchPopup, p timedOutPopup) {
		 
		try {
			navigator = AppController.notifier.getNavigator();

			// Built on every call, but only screen 64 places it.
			j0 label = new j0(balanceCard + " MAD");

			// Created once per call so that the screen 4 listeners reuse the same action instances
			// on every click.
			final Action detailAction = new CardDetailAction(navigator,this,141);
			final Action updateAction = new SocialBenefitPage(navigator,this,143);
			
			// Screen 1: list row showing card number and product label, with a clickable card
			// image.
			if (screenType == 1) {
				final s card1 = controller.createContainer(imageLoader, "AccountItemV2"); 
	
				e0 visaImage = navigator.imageLoader.n("carte_visa.png");

				h_2 btnCard = controller.getLblBalanceValueBtn(card1);
				btnCard.i(visaImage);  
				
				// Placeholder image passed to g1.L0 along with the two image addresses. It is made
				// from two values of the button's Y5() and the colour 0xffffff.
				x paint = x.s0(e0.j(controller.getLblBalanceValueBtn(card1).Y5().I(), controller.getLblBalanceValueBtn(card1).Y5().z(), 0xffffff), false);
						   					     
				j0 lblCardLabel = controller.getLblAccountNumbertTitleV2(card1);
				lblCardLabel.C6(this.cardNumber );	
			
				j0 lblProduct = controller.getLblAccountNumbertValueV2(card1); 
				lblProduct.C6(this.productLabel); 
					 
				h_2 btnCardImageIcon = controller.getLblBalanceValueBtn(card1);
				btnCardImageIcon.C6(""); 
				// The first address is the base plus imageUrl plus "A", the second is the base
				// plus imageUrl. With imageUrl "/c.png" they end in "/c.pngA" and "/c.png".
				btnCardImageIcon.i(g1.L0( paint,"https://www.bank.example"+imageUrl+"A", "https://www.bank.example"+imageUrl, g1.I));
				
				btnCardImageIcon.K6(new b_2() {
					@Override
					public void r(a_2 e) {
						// The card is stored as selectedCard, with itemClicked true, before page 4
						// is shown.
						AppController.notifier.selectedCard = CardPage.this;
						AppController.notifier.itemClicked = true;
						navigator.showPage(4);
						
						// Called after showPage(4), once the card has been published and
						// navigation has started.
						e.a();
					}
				});
				// A touch anywhere on the row opens the card.
				card1.K7(btnCardImageIcon);
	
				return card1;
			} else if (screenType == 25) {
				s opposition = controller.createContainer(imageLoader, "CardOppositionItemV2");
				j0 lblcardEntitled = controller.findLblCardEntitiled(opposition);
				lblcardEntitled.C6(this.productLabel);			
				j0 lblcardNumberTitleV2 = controller.findLblCardNumberValue(opposition);
				
				lblcardNumberTitleV2.C6(StringHelper.maskCardNumber(this.cardNumber));
				
				// The holder-name label is added only when the card's radicalClient differs from
				// the session clientId. A null radicalClient throws here and yields an empty s.
				if(!radicalClient.equals(AppController.notifier.getData().getSession().clientId)){
					j0 lblPorteurNameCnt = new j0(findAccountName(this, AppController.notifier.getData().getAccounts()));
					lblPorteurNameCnt.x5("ad_lblValue");
					controller.findCardPorteurNameCnt(opposition).X5(lblPorteurNameCnt);
				}
				// An unblocked card shows an empty status. Any other label is shown with the
				// ac_lblitemDetailValueFormDSC style.
				if(FormatUtils.getBlockedStatusLabel(this.cardStatus).equals("Débloquée")){
					controller.findLblStatusCardValue(opposition).C6("");
				}else{
					controller.findLblStatusCardValue(opposition).x5("ac_lblitemDetailValueFormDSC");
					controller.findLblStatusCardValue(opposition).C6(FormatUtils.getBlockedStatusLabel(this.cardStatus));
				}
				
				e0 visaImage = navigator.imageLoader.n("carte_visa.png");

				h_2 btnCard = controller.getBtnCardImageIcon(opposition);
				btnCard.i(visaImage);  
				
				x paint = x.s0(e0.j(controller.getBtnCardImageIcon(opposition).Y5().I(), controller.getBtnCardImageIcon(opposition).Y5().z(), 0xffffff), false);
				h_2 btnLblCarte = controller.getBtnCardImageIcon(opposition);
				btnLblCarte.i(g1.L0( paint,"https://www.bank.example"+imageUrl+"A", "https://www.bank.example"+imageUrl, g1.I));
						   																
				opposition.W3("CardOpposition",this);					
		return opposition;
	} else	if (screenType == 64) { 
				s accountItem = controller.createContainer(imageLoader, "AccountItemBenefTransfertV2");	
				j0 lblDebitAccount = controller.findAccountOwnerLabel(accountItem);
				lblDebitAccount.C6(cardLabelWithSuffix(""));	
				String accountCode = "300014";
				accountItem.S4(accountCode);
				if (balanceCard.length() > 0) {				
					controller.findCntV2InGlobalRight(accountItem).c6(label);

				}
				j0 lblAccountBenefValue = controller.findAccountRibValue(accountItem);
				lblAccountBenefValue.C6(StringHelper.maskCardNumber(this.cardNumber) );
				// The label shows the masked number, while the full number is passed to it under
				// the key "CardNumber".
				lblAccountBenefValue.e5("CardNumber", this.cardNumber);
							
				return accountItem;	
			} else	if(screenType==4){
				 			
				 s cardDetails = controller.createContainer(imageLoader,"CardItemFV2");
				  
					j0 lblcard = controller.findLblCardNumberTypeValueV2(cardDetails);
					lblcard.C6(this.productLabel);
					
					j0 lblcardNum = controller.findLblCardNumberValueV2(cardDetails);
					lblcardNum.C6(this.cardNumber );
					
					j0 lblcardExpiration = controller.findLblCardExpirationDateValueV2(cardDetails);
					// Keeps the first ten characters of expiryDate. A shorter or null value
					// throws, and the whole screen falls back to an empty s.
					lblcardExpiration.C6(this.expiryDate.substring(0, 10));				 
								
					if(FormatUtils.getBlockedStatusLabel(this.cardStatus).equals("Débloquée")){
						controller.findLblCardStatusValueV2(cardDetails).C6("");
					}else{
						controller.findLblCardStatusValueV2(cardDetails).x5("ac_lblitemDetailValueFormDSC");
						controller.findLblCardStatusValueV2(cardDetails).C6(FormatUtils.getBlockedStatusLabel(this.cardStatus));
					}
					
					h_2 btnCardDetail = (h_2) locator.w("BtnCardDetail", cardDetails);
					btnCardDetail.K6(new b_2() {
						@Override
						public void r(a_2 e) {
							// The detail and update actions run only in mode 0. The demonstration
							// mode shows that the service is not available in it.
							if(AppController.notifier.getDemoMode() == 0){
								navigator.showAction(detailAction);
							} else {
								navigator.showPopUpMessage(navigator.builder, "Ce service n'est pas disponible en mode démostration ", null);
							}
						}
					});				  
					
					h_2 btnCardUpdate = (h_2) locator.w("btnCardUpdate", cardDetails);
	
					// A null plafondType throws here; parseCard never leaves it null, but
					// parseCardFromArray does.
					if(this.plafondType.equals("N")){
						btnCardUpdate.K4(true);
					}
					btnCardUpdate.K6(new b_2() {
						@Override
						public void r(a_2 e) {
							if(AppController.notifier.getDemoMode() == 0){
								navigator.showAction(updateAction);
							} else {
								navigator.showPopUpMessage(navigator.builder, "Ce service n'est pas disponible en mode démostration ", null);
							}
						}
					});
					
					// The product image comes from CardTypes.findCardImage, keyed on productCode,
					// and not from imageUrl.
					e0 img = imageLoader.n(CardTypes.findCardImage(this.productCode));
					h_2 btnCardImage = controller.getBtnCardImage(cardDetails);
					btnCardImage.i(img);
					  
				 return cardDetails;
			} else if(screenType == 5){
				AppController.notifier.selectedCard = (Object) this;
				AppController.notifier.itemClicked = false;
				CardMenuPanel popup = new CardMenuPanel(navigator,null,78);
				return popup.build();
			}
		} catch (Exception e) {
			 
			return new s();
		}
		 return new s();	
	}

	/**
	 * Sends the session, client and status-change values to the given serviceId and parses the
	 * first reply into CardStatusChange items. Matching in the cached list uses cardNumberLast7,
	 * not cardNumber. Hashtable rejects null values, so any null argument throws
	 * NullPointerException before the request is sent.
	 */
	public ArrayList<CardStatusChange>   changeCardStatus (int serviceId, String cardNumber,String cardNumberLast7,String newStatus,String oldStatus,String motif,String clientCardHolder) {
		ArrayList<CardStatusChange> cardItems = new ArrayList<CardStatusChange>() ;
		CardStatusChange cardStatusChangeItem  = new CardStatusChange(); 
		ServiceRequest poRequest = new ServiceRequest();
		ServiceDispatcher serviceClient = new ServiceDispatcher();
		Hashtable params = new Hashtable();
		params.put("SESSIONID", AppController.notifier.getData().getSession().sessionId);
		params.put("CLIENT_ID", AppController.notifier.getData().getSession().clientId);
		params.put("CARDNUMBER", cardNumber);
		params.put("NEWSTATUS", newStatus);
		params.put("OLDSTATUS", oldStatus);
		params.put("MOTIF",motif);
		params.put("CLIENTCARDHOLDER",clientCardHolder);
		poRequest.setParams(params);
		poRequest.setServiceId(serviceId);
		poRequest.setSessionId(AppController.notifier.getData().getSession().sessionId);
		// The dispatcher returns a list whose first element is the reply; an empty list throws
		// IndexOutOfBoundsException.
		cardItems = cardStatusChangeItem.parseList((ServiceResponse) ((ArrayList) serviceClient.send(poRequest)).get(0));
	// Only the first returned item's newCardStatus is applied. If no card list has been loaded,
	// getCards() is null and updateCardStatus throws.
	if(cardItems.size()>0) updateCardStatus(AppController.notifier.getData().getCards(),cardNumberLast7,cardItems.get(0).newCardStatus);

		return cardItems;
	}
	
	/**
	 * Cache key is clientId plus "15": clientId "C1" gives "C115". isFirstTime chooses the cache,
	 * if there is one, and sendDemo; false forces a real send and a cache rewrite.
	 */
	public ArrayList<CardPage> loadCards(String clientId, boolean isFirstTime) {
		String customKey = clientId + "15";
		// Once a list is held in memory it is returned as-is, whatever clientId or isFirstTime is.
		if(AppController.notifier.getData().getCards()!=null)  return AppController.notifier.getData().getCards();
		ArrayList<CardPage> items = new ArrayList<CardPage>();
		CardPage cardItem = new CardPage();

		ServiceRequest poRequest = new ServiceRequest();
		ServiceDispatcher serviceClient = new ServiceDispatcher();

		Hashtable params = new Hashtable();
		params.put("SESSIONID", AppController.notifier.getData().getSession().sessionId);
		params.put("CLIENTID", clientId);
		params.put("CLIENT_ID", clientId);

		poRequest.setParams(params);
		poRequest.setServiceId(15);
		poRequest.setSessionId(AppController.notifier.getData().getSession().sessionId);
		// cards are cached as "&radical,number,label,image|radical,number,label,image|..."
		if (!v.b0().P0()
				&& deviceService.isSupported()) {
			// On a first-time load with a saved preference, cards are rebuilt from the cache
			// alone. That list is not stored with setCards, so the next call looks at the cache
			// again.
			if ((deviceService.getPreference(customKey)!=null
					&& isFirstTime)) {
				String cards = deviceService.getPreference(customKey);
				// "&" is what an empty card list is saved as. substring(1) drops the leading "&"
				// before splitting on "|" and then on ",". A label containing "," or "|" changes
				// how the parts split.
				if (!cards.equals("&")) {
					String stringCards[] = FormatUtils.splitByDelimiter(cards.substring(1), "|");
					for (int i = 0; i < stringCards.length; i++) {
						items.add(parseCardFromArray(FormatUtils.splitByDelimiter(stringCards[i], ",")));
					}
				}
			} else {
			// Fresh fetch: the list is stored in the notifier, and a list of exactly one card also
			// selects that card.
			items = cardItem
					.parseCards((ServiceResponse) (isFirstTime ? (ArrayList) serviceClient.sendDemo(poRequest) : (ArrayList) serviceClient.send(poRequest))
							.get(0));
				AppController.notifier.getData().setCards(items);
				if(items.size()==1) AppController.notifier.selectCard(items.get(0));
			// Every card appends its four fields and a trailing "|". An empty list saves just "&".
			String cards = "&";
			for (CardPage card : items) {
				cards += card.radicalClient + "," + card.cardNumber
						+ "," + card.productLabel + "," + card.imageUrl + "|";
			}
			deviceService.setPreference(customKey, cards);
			}
		} else {
		// Path taken when the cache check fails: fetch and store as above, without reading or
		// writing the device cache.
		items = cardItem.parseCards((ServiceResponse) (isFirstTime ? (ArrayList) serviceClient.sendDemo(poRequest) : (ArrayList) serviceClient.send(poRequest))
					.get(0));
			AppController.notifier.getData().setCards(items);
			if(items.size()==1) AppController.notifier.selectCard(items.get(0));
		}
		return items;
	}
	
	/**
	 * Returns an empty list unless the status code is "000". Entries are read under Integer keys 0
	 * to size-2, so the last paramOut entry is never parsed: size 4 reads keys 0, 1 and 2.
	 */
	public ArrayList<CardPage> parseCards(ServiceResponse serviceResponse){
		ArrayList<CardPage> listCards = new ArrayList<CardPage>();
		if(serviceResponse.getStatusCode().equals("000")) {
		for (int i = 0; i < serviceResponse.getParamOut().size() - 1; i++) {
			CardPage cardItem = new CardPage();
			Hashtable item = (Hashtable) serviceResponse.getParamOut().get(Integer.valueOf(i));
			listCards.add(this.parseCard(item));

		}}
		return listCards;
	}

	/**
	 * The keys read with a bare toString are required: CarteActive, CarteType, CodeProduit,
	 * DateExpiration, LibelleProduit, NumeroCarte, PlainNumeroCarte, StatuCarte, CardCategory and
	 * BalanceCard. Any of them missing throws NullPointerException and fails the whole parseCards
	 * call. Optional keys fall back to "", " ", "N" or null as set below.
	 */
	public CardPage parseCard(Hashtable item) {
		CardPage card = new CardPage();
		// The value is discarded, but a missing CarteActive key still throws here.
		item.get("CarteActive").toString();
		card.cardType = item.get("CarteType").toString();
		card.productCode = item.get("CodeProduit").toString();
		card.expiryDate = item.get("DateExpiration").toString();
		card.productLabel = item.get("LibelleProduit").toString();
		card.productLabel = FormatUtils.unescapeUnicodeAccents(card.productLabel);
		card.cardNumber = item.get("NumeroCarte").toString();
		if(item.get("PlafondType")!=null) card.plafondType = item.get("PlafondType").toString();
		else card.plafondType ="N";
		card.plainCardNumber = item.get("PlainNumeroCarte").toString();
		// The daily limits the bank allows the card, when given; the card's limits may not pass them.
		if(item.get("PlafondRetraitQuotidien")!=null)card.dailyWithdrawLimit = Double.valueOf(item.get("PlafondRetraitQuotidien").toString());
		if(item.get("PlafondPayQuotidien")!=null)card.dailyPaymentLimit = Double.valueOf(item.get("PlafondPayQuotidien").toString());
		if(item.get("PlafondEcomQuotidien")!=null)card.dailyEcomLimit = Double.valueOf(item.get("PlafondEcomQuotidien").toString());
		card.cardStatus = item.get("StatuCarte").toString();
		if(item.get("NationalEComBalanceAvailable")!=null) card.nationalEcomBalance = item.get("NationalEComBalanceAvailable").toString();
		else card.nationalEcomBalance = "";
		if(item.get("NationalPaymentBalanceAvailable")!=null)card.nationalPaymentBalance = item
				.get("NationalPaymentBalanceAvailable").toString();
		else card.nationalPaymentBalance = "";
		if(item.get("NationalRetriveBalanceAvailable")!=null)card.nationalRetrieveBalance = item
				.get("NationalRetriveBalanceAvailable").toString();
		else card.nationalRetrieveBalance = "";
		if(item.get("InternationalEComBalanceAvailable")!=null)card.internationalEcomBalance = item
				.get("InternationalEComBalanceAvailable").toString();
		else card.internationalEcomBalance = "";
		if(item.get("InternationalPaymentBalanceAvailable")!=null)card.internationalPaymentBalance = item
				.get("InternationalPaymentBalanceAvailable").toString();
		else card.internationalPaymentBalance = "";
		if(item.get("InternationalRetriveBalanceAvailable")!=null)card.internationalRetrieveBalance = item
				.get("InternationalRetriveBalanceAvailable").toString();
		else card.internationalRetrieveBalance = "";
		card.cardCategory = item.get("CardCategory").toString();
		if(item.get("DotationEComStatus")==null)card.ecomDotationStatus = "" ;
			else card.ecomDotationStatus = item.get("DotationEComStatus").toString();
		if(item.get("DotationTouristStatus")==null)card.touristDotationStatus = "";
		else card.touristDotationStatus = item.get("DotationTouristStatus").toString();
		if(item.get("radicalClient")==null)card.radicalClient = "";
		else card.radicalClient =item.get("radicalClient").toString();

		if(item.get("UrlImage")!=null) card.imageUrl = item.get("UrlImage").toString();
		else card.imageUrl = " ";
		if(item.get("categorieMS")!=null) card.categorieMs = item.get("categorieMS").toString();
		else card.categorieMs = " ";
		
		card.balanceCard = item.get("BalanceCard").toString();


		// Operations must be present and be a Vector, otherwise a NullPointerException or
		// ClassCastException is thrown. An empty Vector gives a new empty list.
		Vector cardOperations = (Vector) item.get("Operations");
		if (cardOperations.size() > 0){
			card.cardOperations = CardOperation.parseCardOperations(cardOperations);
		}
		else {
			card.cardOperations = new ArrayList<CardOperation>();
		}


		return card;
	}
	
	/**
	 * Scans in order and stops at the first card whose cardNumber equals cardNoLast, changing that
	 * shared object in place. No match leaves every card unchanged.
	 */
	public void    updateCardStatus (ArrayList<CardPage> allCards,String cardNoLast,String cardStatusNew) {
		boolean i = true;
		for (int j = 0; j < allCards.size() && i; j++) {
			CardPage item = (CardPage) allCards.get(j);
			if(item.cardNumber.equals(cardNoLast)) {
				item.cardStatus = cardStatusNew;
				i = false;
			}
		}
	}
	 
	/**
	 * Expects at least four parts: radical, number, label and image, in that order; fewer throw
	 * ArrayIndexOutOfBoundsException. Every other field stays null, so screens 4 and 64 throw for
	 * such a card and show an empty s.
	 */
	public CardPage parseCardFromArray(String parts[]) {
		CardPage card = new CardPage();
		 card.radicalClient = parts[0];
		 card.cardNumber = parts[1];
		 card.productLabel = parts[2];
		 card.imageUrl = parts[3];

		return card;
	}
}
