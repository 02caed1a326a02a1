/*
 * Keeps two kinds of state: static fields that last for the whole run, and instance fields that
 * every static accessor reaches through current(), meaning whatever object AppController.notifier
 * points to at the moment of the call. A value written with one accessor can be read back under
 * any alias of the same field, but only while the same notifier object is in place. A replacement
 * object starts with Java defaults (null, 0, false) except where a field has an initializer here,
 * while the statics keep their last values. The four subclasses declare no members of their own.
 */
package com.b3g.cih.online;

import app.banking.items.RelationAccount;
import app.banking.items.BillEntry;
import app.banking.items.CardPage;
import app.banking.items.Creance;
import app.banking.items.Creditor;
import app.banking.items.DeviceInfo;
import app.banking.items.ExchangeRate;
import app.banking.items.FormState;
import app.banking.items.InsuranceContract;
import app.banking.items.LevyOrganism;
import app.banking.items.MailMessage;
import app.banking.items.Notification;
import app.banking.items.SecurityHolding;
import app.details.view.ActionScreen;

import java.util.ArrayList;

/**
 * The session state. The instance fields belong to the session in AppController.notifier, which
 * login and logout replace with a fresh AppSession; the static fields outlive it. The accessors
 * are static and read the current session, so they are reached through AppState, AppController
 * and the notifier alike. Several names of one accessor are kept, one line each.
 */
public class AppState {

	// Kept across sessions.
	public static String devicePushKey;
	/**
	 * These statics never go through current(), so they can be read and written even while
	 * AppController.notifier is null. This class never resets them, so a counter or flag set in
	 * one session is still set in the next unless some caller clears it.
	 */
	public static int attemptCount;
	public static boolean welcomePopupShown;
	public static int pendingPage;
	public static String selectedInsuranceCode;
	public static String selectedInsuranceProduct;
	public static double currentLatitude;
	public static double currentLongitude;
	public static int popupWidth;
	public static int popupHeight;
	public static boolean walletMode;
	public static String accountType;
	public static String agencyCode;
	public static String agencyResult;
	public static String isPerso;
	public static boolean noUnpaidList;
	/**
	 * Each list is created once when the class loads and is never reassigned by this class, so the
	 * same object is shared by every session; a caller that refills it must clear it first or
	 * entries from earlier sessions stay.
	 */
	public static ArrayList<BillEntry> billsType0 = new ArrayList<BillEntry>();
	public static ArrayList<BillEntry> billsType1 = new ArrayList<BillEntry>();
	public static ArrayList<BillEntry> otherBillsType0 = new ArrayList<BillEntry>();
	public static ArrayList<BillEntry> otherBillsType1 = new ArrayList<BillEntry>();
	/**
	 * These lists are raw, so the compiler checks nothing that goes into them; a reader has to
	 * cast each element to whatever type its writer stored.
	 */
	public static ArrayList pendingItems = new ArrayList();
	public static ArrayList pendingDetails = new ArrayList();
	public static ArrayList otherItems = new ArrayList();
	public static ArrayList otherDetails = new ArrayList();
	public static ArrayList primaryItems = new ArrayList();
	public static ArrayList primaryCodes = new ArrayList();
	public static ArrayList secondaryItems = new ArrayList();
	public static ArrayList secondaryCodes = new ArrayList();

	// One session.
	ActionScreen navigator;
	FormState model;
	/**
	 * The int modes start at 0 in every new session object, so getMode reads 0, the real-login
	 * value, until setMode is called.
	 */
	int state;
	int flow;
	int mode;
	int openMode;
	int paymentMode;
	int favoriteMode;
	int contactMode;
	String suffix;
	String deviceId;
	String userId;
	String pendingMessage;
	String lineNumber;
	int errorCode;
	Object cardTypes;
	Object itemList;
	String provider;
	ArrayList unpaidItems;
	Creditor creditor;
	Creance creance;
	float pendingDeduction;
	String deductionFlag;
	String statusLabel;
	SecurityHolding holding;
	InsuranceContract contract;
	LevyOrganism organism;
	ArrayList<DeviceInfo> devices;
	/**
	 * Unlike devices, which starts null, this starts as an empty list, so getExchangeRates returns
	 * an empty list rather than null until setExchangeRates replaces it.
	 */
	ArrayList<ExchangeRate> exchangeRates = new ArrayList<ExchangeRate>();
	String isDemat;
	String isNotaire;
	String canRequestUpdateAgency;
	int requestStatus;
	int loadingState;
	float progress;
	String title;
	boolean notifyBeneficiary;
	/**
	 * These instance fields are public, so code can read them on the notifier itself, for example
	 * AppController.notifier.loggedIn, without going through a static accessor.
	 */
	public Object selectedAccount;
	public Object selectedCard;
	public boolean itemClicked;
	public boolean dotationMode;
	public boolean cardManagementMode;
	public boolean v2Enabled;
	public boolean contentFirst;
	public boolean loggedIn;
	public boolean loansLoaded;
	public boolean pictureChecked;
	public String Amount;
	public String request;
	public String dataCollection;
	public MailMessage currentMessage;
	public String messageId;
	/**
	 * Starts non-null, unlike the other String fields, so a fresh session can compare or append to
	 * it without a null check.
	 */
	public String cachedCount = "";
	public boolean sending;
	public boolean replying;
	public ArrayList<Notification> notifications;
	public int notificationCount;

	/**
	 * Package-private and called by every instance accessor. If AppController.notifier is null,
	 * each of those accessors throws NullPointerException when it dereferences the result.
	 */
	static AppState current() {
		return AppController.notifier;
	}

	public static void setNavigator(ActionScreen navigator) { current().navigator = navigator; }
	public static ActionScreen getNavigator() { return current().navigator; }
	/**
	 * getWindow, currentScreen, getMainScreen and getController all return the single navigator
	 * field, so whatever screen was last passed to setNavigator is what each of them returns.
	 */
	public static ActionScreen getWindow() { return getNavigator(); }
	public static ActionScreen currentScreen() { return getNavigator(); }
	public static ActionScreen getMainScreen() { return getNavigator(); }
	public static ActionScreen getController() { return getNavigator(); }

	public static void setModel(FormState model) { current().model = model; }
	public static FormState getModel() { return current().model; }
	/**
	 * Eight aliases read the one model field. Note that getState returns this FormState, not the
	 * int state.
	 */
	public static FormState getFormState() { return getModel(); }
	public static FormState getSession() { return getModel(); }
	public static FormState getData() { return getModel(); }
	public static FormState getDataStore() { return getModel(); }
	public static FormState getState() { return getModel(); }
	public static FormState session() { return getModel(); }
	public static FormState getLoginState() { return getModel(); }
	public static FormState getInstance() { return getModel(); }

	public static void setState(int state) { current().state = state; }
	/**
	 * The int state is read through getStateCode. flow has only a setter, so nothing in this class
	 * reads it back.
	 */
	public static int getStateCode() { return current().state; }
	public static void setFlow(int flow) { current().flow = flow; }

	/** 0 for a real login, 1 for the demo. */
	public static void setMode(int mode) { current().mode = mode; }
	public static int getMode() { return current().mode; }
	public static int mode() { return getMode(); }
	/**
	 * isDemo and isDemoMode return the int, not a boolean, so callers compare the result: after
	 * setMode(1), isDemo() returns 1.
	 */
	public static int isDemo() { return getMode(); }
	public static int getDemoMode() { return getMode(); }
	public static int getDemo() { return getMode(); }
	public static int isDemoMode() { return getMode(); }
	public static int getAppMode() { return getMode(); }
	public static int currentSession() { return getMode(); }

	/** Which bill page the payment pages were opened for: 0 bills, 1 recharge, 3 page 41. */
	public static void setOpenMode(int openMode) { current().openMode = openMode; }
	/**
	 * openMode is read back as getServiceMode or getOrigin. paymentMode and favoriteMode have no
	 * setter here, so they read 0 in a new session unless other code in this package assigns them.
	 */
	public static int getServiceMode() { return current().openMode; }
	public static int getOrigin() { return current().openMode; }
	public static int getPaymentMode() { return current().paymentMode; }
	public static int getFavoriteMode() { return current().favoriteMode; }
	/**
	 * The setter and getter have different names but share the contactMode field.
	 */
	public static void setCallTarget(int contactMode) { current().contactMode = contactMode; }
	public static int getContactMode() { return current().contactMode; }

	/** "_Pad" on an iOS tablet, else empty. */
	public static void setSuffix(String suffix) { current().suffix = suffix; }
	/**
	 * Six getters return suffix. After setSuffix("_Pad") each returns "_Pad"; before any call to
	 * setSuffix they return null.
	 */
	public static String getLocaleCode() { return current().suffix; }
	public static String getMenuCode() { return current().suffix; }
	public static String getResources() { return current().suffix; }
	public static String displaySettings() { return current().suffix; }
	public static String getDisplayOptions() { return current().suffix; }
	public static String getCurrent() { return current().suffix; }

	public static void setDeviceId(String deviceId) { current().deviceId = deviceId; }
	public static void setUserId(String userId) { current().userId = userId; }
	/**
	 * getMask returns userId. deviceId has no getter here.
	 */
	public static String getMask() { return current().userId; }
	/**
	 * Stores into pendingMessage, which is separate from statusLabel, so showStatusLabel and
	 * setStatusLabel do not overwrite each other.
	 */
	public static void showStatusLabel(String message) { current().pendingMessage = message; }
	public static String getPendingMessage() { return current().pendingMessage; }
	/**
	 * lineNumber is never assigned in this class, so it reads null unless package code sets it.
	 */
	public static String getLineNumber() { return current().lineNumber; }
	public static void setErrorCode(int errorCode) { current().errorCode = errorCode; }
	public static void setCardTypes(Object cardTypes) { current().cardTypes = cardTypes; }
	public static void setItemList(Object itemList) { current().itemList = itemList; }
	public static void setProvider(String provider) { current().provider = provider; }

	/**
	 * Both setters write selectedAccount. The getter casts, so if other code puts something other
	 * than a RelationAccount into the public field, the getter throws ClassCastException.
	 */
	public static void setSelectedAccount(RelationAccount account) { current().selectedAccount = account; }
	public static void selectCardAccount(RelationAccount account) { current().selectedAccount = account; }
	public static RelationAccount getSelectedAccount() { return (RelationAccount) current().selectedAccount; }
	/**
	 * selectedCard has no typed getter; callers read the public field.
	 */
	public static void selectCard(CardPage card) { current().selectedCard = card; }

	/**
	 * The list is kept by reference, so changes the caller makes later are visible through
	 * getUnpaidItems.
	 */
	public static void setUnpaidBills(ArrayList unpaidItems) { current().unpaidItems = unpaidItems; }
	public static ArrayList getUnpaidItems() { return current().unpaidItems; }
	/**
	 * Each pair of setters writes the same field, so a later call with either name replaces the
	 * earlier value.
	 */
	public static void setCreditor(Creditor creditor) { current().creditor = creditor; }
	public static void setSelectedCreditor(Creditor creditor) { current().creditor = creditor; }
	public static Creditor getSelectedCreditor() { return current().creditor; }
	public static void setCreance(Creance creance) { current().creance = creance; }
	public static void setSelectedCreance(Creance creance) { current().creance = creance; }
	public static Creance getSelectedCreance() { return current().creance; }
	public static void setPendingDeduction(float amount) { current().pendingDeduction = amount; }
	public static float getPendingDeduction() { return current().pendingDeduction; }
	/**
	 * deductionFlag has only a getter here, so it reads null unless package code assigns it.
	 */
	public static String getDeductionFlag() { return current().deductionFlag; }
	public static void setStatusLabel(String statusLabel) { current().statusLabel = statusLabel; }
	public static String getStatusLabel() { return current().statusLabel; }

	/**
	 * None of these five fields has a getter in this class.
	 */
	public static void setSelectedHolding(SecurityHolding holding) { current().holding = holding; }
	public static void setCurrentContract(InsuranceContract contract) { current().contract = contract; }
	public static void setSelectedOrganism(LevyOrganism organism) { current().organism = organism; }
	public static void setDevices(ArrayList<DeviceInfo> devices) { current().devices = devices; }
	/**
	 * This replaces the initial empty list; passing null makes getExchangeRates return null.
	 */
	public static void setExchangeRates(ArrayList<ExchangeRate> rates) { current().exchangeRates = rates; }
	public static ArrayList<ExchangeRate> getExchangeRates() { return current().exchangeRates; }
	public static void setIsDemat(String isDemat) { current().isDemat = isDemat; }
	public static void setIsNotaire(String isNotaire) { current().isNotaire = isNotaire; }
	public static void setCanRequestUpdateAgency(String value) { current().canRequestUpdateAgency = value; }
	public static String getCanRequestUpdateAgency() { return current().canRequestUpdateAgency; }
	public static void setRequestStatus(int requestStatus) { current().requestStatus = requestStatus; }
	public static void setLoadingState(int loadingState) { current().loadingState = loadingState; }
	public static void setProgress(float progress) { current().progress = progress; }
	public static void setTitle(String title) { current().title = title; }
	public static void setNotifyBeneficiary(boolean notify) { current().notifyBeneficiary = notify; }
	public static boolean isNotifyBeneficiary() { return current().notifyBeneficiary; }
	/** A new profile picture was chosen: the dashboard checks the picture again. */
	public static void resetPictureCache() { current().pictureChecked = false; }

	/** Title and subtitle of the detail pop-ups. */
	public static class HeaderInfo {
		/**
		 * Both start empty, so a pop-up built before anything is set shows blank text rather than
		 * failing on null.
		 */
		public String title = "";
		public String subtitle = "";
	}

	/**
	 * A new HeaderInfo comes with each session object, so titles set in one session do not appear
	 * in the next.
	 */
	HeaderInfo headerInfo = new HeaderInfo();

	/**
	 * All three getters return the same mutable object, so a title set through getAccountInfo is
	 * what getHeaderInfo shows.
	 */
	public static HeaderInfo getHeaderInfo() { return current().headerInfo; }
	public static HeaderInfo getAccountInfo() { return current().headerInfo; }
	public static HeaderInfo getSubheaderInfo() { return current().headerInfo; }
}
