/*
 * Drives the login screen, its digit keypad, the popups around it and the home and main screens
 * that follow a login. Digit keys append to whichever field the focus listeners marked as enabled.
 * onLoginSubmit and login build a service-10 request, send it through ServiceDispatcher and read
 * the outcome from the session in the static AppController.notifier. On success a LoginSuccessTask
 * is handed to v.b0().m to open MenuV2Form. The navigator field, created in onCreate, must exist
 * before any handler runs, and each initLogin method replaces AppController.notifier with a fresh
 * AppSession.
 */
package app.login;

import app.banking.items.Account;
import app.banking.items.CardPage;
import app.banking.items.DotationState;
import app.banking.items.FormState;
import app.banking.items.InsuranceContract;
import app.banking.items.LevyOrganism;
import app.banking.items.LoanItem;
import app.banking.items.SecurityHolding;
import app.client.ServiceDispatcher;
import app.net.ServiceRequest;
import app.net.ServiceResponse;
import app.details.view.ActionScreen;
import app.details.view.MenuPanel;
import app.banking.view.SessionInitializer;
import app.banking.view.menu.AccountMenuBuilder;
import app.spinner.ui.NoticeHelper;

import app.ui.BaseScreen;

import com.b3g.cih.online.AppController;
import com.b3g.cih.online.AppSession;
import com.b3g.tools.BiometricService;
import com.b3g.tools.CardTypes;
import com.b3g.tools.FormatUtils;
import com.b3g.tools.ListFactory;
import com.b3g.tools.StringHelper;

import d.c.a0.n;
import d.c.g.m;
import d.c.n.w;
import d.c.o.d_2;
import d.c.z.a0;
import d.c.z.h_2;
import d.c.z.o;
import d.c.z.p;
import d.c.z.s;
import d.c.z.u;
import d.c.z.v;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.j1.f_2;
import d.c.z.t1.e_2;
import d.c.z.t1.g_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class LoginController extends BaseScreen {
    /**
     * Assigned in onCreate and again by the disconnect buttons of showDisconnectPopUp. Nearly
     * every handler and popup here dereferences it, so it must be set before any of them run.
     */
    public ActionScreen navigator;

    /**
     * Assigned only in onOpenMenu. The onShowMenu handlers call va() on it and onOpenHome passes
     * it on, so before the menu is first built they work with null.
     */
    a0 currentForm;
    
	/**
	 * login sets it to the merged and shortened identifier, and onLoginSubmit sets it to the
	 * merged radical. LoginSuccessRunnable reads it as the name to enrol for biometrics, so it
	 * must be set before a LoginSuccessTask is handed on.
	 */
	String userName;
	
	public LoginController(String formName) {
		super(formName);
		new Vector<String>();
		new Vector<String>();
		new Vector<String>();
		new Vector<String>();
		Object fmUtils = FormatUtils.instance;
		StringHelper strHelper=new StringHelper();
		Account account=new Account();
		LoanItem loan=new LoanItem();
		CardPage cardPage=new CardPage();
		LevyOrganism levy=new LevyOrganism();
		SecurityHolding securityHolding=new SecurityHolding();
		InsuranceContract insuranceContract=new InsuranceContract();
		
		}

	/**
	 * Chooses a follow-up screen by comparing the notifier session's statusCode with "10", "12",
	 * "13", "14" and "15" in turn. Any other code shows nothing, and a null statusCode fails on
	 * the first equals. It is called from initHomeScreen after the main container is in place, so
	 * these screens open over the home screen.
	 */
	private void checkAccountStatus() {
		new NoticeHelper(navigator);
		// For code "10", the attempt counter is reset to 0 before the prompt appears. The prompt's
		// No button later shows LoginV2New.
		if(AppController.notifier.getFormState().getSession().statusCode.equals("10")){
			AppSession.attemptCount = 0;
			showConfirmPopUp(navigator.builder,"Votre mot de passe \u00e0 expir\u00e9, merci de proc\u00e9der \u00e0 son changement","LoginV2New");
		}
		else if(AppController.notifier.getFormState().getSession().statusCode.equals("12")){
			// For code "12", the logout toolbar opens for every accountProfile except the one
			// literal value, which gets no screen at all.
			if(!AppController.notifier.getFormState().getSession().accountProfile.equals("2631330"))
			showLogOutToolbar(navigator.builder);
		}
		else if(AppController.notifier.getFormState().getSession().statusCode.equals("13")){
			final NoticeHelper noticeHelper = new NoticeHelper(navigator);
			// Whatever g0() returns, the three branches pass identical arguments. The target is
			// LoginV2New with true as the last argument.
			if(v.b0().g0().equals("ios")){
				noticeHelper.showUpdateNotice(navigator.builder,"Nous vous invitons \u00e0 mettre \u00e0 jour votre application, une nouvelle version de Banque Exemple est disponible sur votre store.","LoginV2New", true);
			}else if(v.b0().g0().equals("and")){
				noticeHelper.showUpdateNotice(navigator.builder,"Nous vous invitons \u00e0 mettre \u00e0 jour votre application, une nouvelle version de Banque Exemple est disponible sur votre store.","LoginV2New", true);
			}	
			else{
				noticeHelper.showUpdateNotice(navigator.builder,"Nous vous invitons \u00e0 mettre \u00e0 jour votre application, une nouvelle version de Banque Exemple est disponible sur votre store.","LoginV2New", true);
			}
		}
		else if(AppController.notifier.getFormState().getSession().statusCode.equals("14")){
			final NoticeHelper noticeHelper = new NoticeHelper(navigator);
			// Code "14" differs from "13" only in its target, MenuV2Form, and in passing false as
			// the last argument.
			if(v.b0().g0().equals("ios")){
				noticeHelper.showUpdateNotice(navigator.builder,"Nous vous invitons \u00e0 mettre \u00e0 jour votre application, une nouvelle version de Banque Exemple est disponible sur votre store.","MenuV2Form", false);
			}else if(v.b0().g0().equals("and")){
				noticeHelper.showUpdateNotice(navigator.builder,"Nous vous invitons \u00e0 mettre \u00e0 jour votre application, une nouvelle version de Banque Exemple est disponible sur votre store.","MenuV2Form", false);
			}
			else{
				noticeHelper.showUpdateNotice(navigator.builder,"Nous vous invitons \u00e0 mettre \u00e0 jour votre application, une nouvelle version de Banque Exemple est disponible sur votre store.","MenuV2Form", false);
			}
		}
		else if(AppController.notifier.getFormState().getSession().statusCode.equals("15")){
			final NoticeHelper noticeHelper = new NoticeHelper(navigator);
			// Code "15" passes the text that NoticeHelper.getNoticeText returns to showAction.
			noticeHelper.showAction(navigator.builder, noticeHelper.getNoticeText());
		}
	}
	
	

	@Override
	protected void onBack(p source, a_2 ev) {
		ev.a();
		navigator.goBack();
	}
  
     /**
      * This is the target of the back commands that initHomeScreen and initMainScreen install.
      */
     public void goBack() {
        navigator.goBack();
    }

	@Override
	protected void onBtn0(p source, a_2 ev) {
		// The field that receives a key depends on the names the initLoginFields listeners pass to
		// x5. l7 gets the user field's z6() text plus the key's d6() text when the user logo's
		// I1() is "cntUserIconV2Enabled", and the password field is updated the same way when its
		// logo's I1() is "cntUserPassV2Enabled". If both match, both fields are updated. Example:
		// a user field holding "12" and a key labelled "3" give "123".
		if (getCntUserLogo().I1().equals("cntUserIconV2Enabled") ) {
			getTxtUser().l7(getTxtUser().z6() + getBtn0().d6());
		}
		if (getCntUserPassLogo().I1().equals("cntUserPassV2Enabled")) {
			getTxtUserPass().l7(getTxtUserPass().z6()+ getBtn0().d6());

		}

	}

	@Override
	protected void onBtn1(p source, a_2 ev) {
		if (getCntUserLogo().I1().equals("cntUserIconV2Enabled") ) {
			getTxtUser().l7(getTxtUser().z6() + getBtn1().d6());
		}
		if (getCntUserPassLogo().I1().equals("cntUserPassV2Enabled")) {
			getTxtUserPass().l7(getTxtUserPass().z6()+ getBtn1().d6());

		}

	}

	@Override
	protected void onBtn2(p source, a_2 ev) {
		if (getCntUserLogo().I1().equals("cntUserIconV2Enabled") ) {
			getTxtUser().l7(getTxtUser().z6() + getBtn2().d6());
		}
		if (getCntUserPassLogo().I1().equals("cntUserPassV2Enabled")) {
			getTxtUserPass().l7(getTxtUserPass().z6()+ getBtn2().d6());

		}

	}

	@Override
	protected void onBtn3(p source, a_2 ev) {
		if (getCntUserLogo().I1().equals("cntUserIconV2Enabled") ) {
			getTxtUser().l7(getTxtUser().z6() + getBtn3().d6());
		}
		if (getCntUserPassLogo().I1().equals("cntUserPassV2Enabled")) {
			getTxtUserPass().l7(getTxtUserPass().z6()+ getBtn3().d6());

		}

	}

	@Override
	protected void onBtn4(p source, a_2 ev) {
		if (getCntUserLogo().I1().equals("cntUserIconV2Enabled") ) {
			getTxtUser().l7(getTxtUser().z6() + getBtn4().d6());
		}
		if (getCntUserPassLogo().I1().equals("cntUserPassV2Enabled")) {
			getTxtUserPass().l7(getTxtUserPass().z6()+ getBtn4().d6());

		}

	}

	@Override
	protected void onBtn5(p source, a_2 ev) {
		if (getCntUserLogo().I1().equals("cntUserIconV2Enabled") ) {
			getTxtUser().l7(getTxtUser().z6() + getBtn5().d6());
		}
		if (getCntUserPassLogo().I1().equals("cntUserPassV2Enabled")) {
			getTxtUserPass().l7(getTxtUserPass().z6()+ getBtn5().d6());

		}

	}

	@Override
	protected void onBtn6(p source, a_2 ev) {
		if (getCntUserLogo().I1().equals("cntUserIconV2Enabled") ) {
			getTxtUser().l7(getTxtUser().z6() + getBtn6().d6());
		}
		if (getCntUserPassLogo().I1().equals("cntUserPassV2Enabled")) {
			getTxtUserPass().l7(getTxtUserPass().z6()+ getBtn6().d6());

		}

	}

	@Override
	protected void onBtn7(p source, a_2 ev) {
		if (getCntUserLogo().I1().equals("cntUserIconV2Enabled") ) {
			// Keys 7 and 8 take their label from findBtn7Default and findBtn8Default, not from the
			// getBtnN getters that the other digits use.
			getTxtUser().l7(getTxtUser().z6() + findBtn7Default().d6());
		}
		if (getCntUserPassLogo().I1().equals("cntUserPassV2Enabled")) {
			getTxtUserPass().l7(getTxtUserPass().z6()+ findBtn7Default().d6());

		}

	}

	@Override
	protected void onBtn8(p source, a_2 ev) {
		if (getCntUserLogo().I1().equals("cntUserIconV2Enabled") ) {
			getTxtUser().l7(getTxtUser().z6() + findBtn8Default().d6());
		}
		if (getCntUserPassLogo().I1().equals("cntUserPassV2Enabled")) {
			getTxtUserPass().l7(getTxtUserPass().z6()+ findBtn8Default().d6());

		}

	}

	@Override
	protected void onBtn9(p source, a_2 ev) {
		if (getCntUserLogo().I1().equals("cntUserIconV2Enabled") ) {
			getTxtUser().l7(getTxtUser().z6() + getBtn9().d6());
		}
		if (getCntUserPassLogo().I1().equals("cntUserPassV2Enabled")) {
			getTxtUserPass().l7(getTxtUserPass().z6()+ getBtn9().d6());

		}

	}

	@Override
	protected void onBackspace(p source, a_2 ev) {
		// This uses the same field selection as the digit keys, and each selected field is passed
		// to navigator.removeLastCharacter.
		if (getCntUserLogo().I1().equals("cntUserIconV2Enabled") ) {
			navigator.removeLastCharacter(getTxtUser());
		}
		if (getCntUserPassLogo().I1().equals("cntUserPassV2Enabled")) {
			navigator.removeLastCharacter(getTxtUserPass());

		}

	}

	@Override
	protected void onEmpty(p source, a_2 ev) {
	}

	@Override
	protected void onDisconnect(p source, a_2 ev) {
		ev.a();
		// this is passed as the controller, so the disconnect buttons rebuild the navigator around
		// this same screen.
		showDisconnectPopUp(this);

	}

	@Override
	protected void onSelectFirstItem(p source, a_2 ev) {
		ev.a();
		app.account.menu.Action firstItem=navigator.findItemByCode(1);
		navigator.showPage(firstItem);
	}

	@Override
	protected void onPanelBack(p source, a_2 ev) {
		// D4(false) and D4(true) bracket the navigation, and both branches reach D4(true). If
		// openItem or goBack throws, the source stays at false.
		source.D4(false);
		// A non-zero actionCode opens item 0 instead of going back one step.
		if (navigator.actionCode != 0){
			navigator.openItem(0);
		}
		else
			navigator.goBack();
		
		source.D4(true);
		ev.a();

	}

	@Override
	protected void onShowMenu(p source, a_2 ev) {
		// This throws a NullPointerException until onOpenMenu has assigned currentForm, and the
		// same holds for the next two handlers.
		currentForm.va();
	}

	@Override
	protected void onShowMenuIcon(p source, a_2 ev) {
		currentForm.va();
	}

	@Override
	protected void onShowMenuLabel(p source, a_2 ev) {
		currentForm.va();
	}

	@Override
	protected void initLoginWithUser(a0 form) {
		// Registers a b_2 on v.b0().e. It passes four diagnostic lines to d.c.n.p.j (the
		// AppVersion value, g0(), the event's f() and the current form's c1()), then passes f()
		// cast to Throwable to d.c.n.p.b.
		v.b0().e(new b_2() {
			public void r(a_2 ev) {
				ev.a();
				d.c.n.p.j("Exception in AppName version "
						+ v.b0().i0("AppVersion", "Unknown"));
				d.c.n.p.j("OS " + v.b0().g0());
				d.c.n.p.j("Error " + ev.f());
				d.c.n.p.j("Current Form "
						+ v.b0().N().c1());
				d.c.n.p.b((Throwable)ev.f());
			}
		});

		// The form's ten keypad buttons go to navigator.setLabels in digit order 0 to 9.
		navigator.setLabels(findBtn0(form),
				findBtn1(form), findBtn2(form), findBtn3(form), findBtn4(form),
				findBtn5(form), findBtn6(form), findBtn7(form), findBtn8(form),
				findBtn9(form));
		final String deviceId = StringHelper.buildFromBytes();
		// The new AppSession replaces any previous AppController.notifier, so values set on the
		// old one are no longer reachable through it. It receives the device id from
		// StringHelper.buildFromBytes.
		AppController.notifier = new AppSession();

		// The suffix is "_Pad" only when Q0() is true and g0() equals "ios"; both other paths set
		// an empty suffix.
		if (!v.b0().Q0()) {
			AppController.notifier.setSuffix("");
		} else {
			if (v.b0().g0().equals("ios")) {
				AppController.notifier.setSuffix("_Pad");
			} else {
				AppController.notifier.setSuffix("");
			}
		}
		AppController.notifier.setDeviceId(deviceId);

		final Vector radicalList = new Vector();
		// Element 0 of the RadicalSvd value is a radical in both shapes written here:
		// onLoginSubmit's one-element list and login's radical/label pairs. The user field shows
		// six asterisks plus the seventh character, so a saved "ABCDEFG" displays "******G", and a
		// radical shorter than seven characters makes charAt throw. The password logo gets its
		// enabled name, so keypad digits go to the password field. A present but empty list skips
		// both branches and leaves the fields untouched.
		final Vector radicalListSvd = (Vector) w.g().i("RadicalSvd");
		if (radicalListSvd != null) {
			if (radicalListSvd.size() > 0) {
				final String savedRadical = (String) radicalListSvd.elementAt(0);
				AppController.notifier.setUserId(savedRadical);
				final String maskU = "******" + savedRadical.charAt(6);
				findTxtUser(form).l7(maskU);
				findCntUserPassLogo(form).x5("cntUserPassV2Enabled");
				findTxtUserPass(form).a7(65536);

			}
		} else {
			// With no RadicalSvd value, placeholder texts go into both fields and a7 gets 0
			// instead of 65536.
			findTxtUserPass(form).a7(0);
			findTxtUser(form).l7("IDENTIFIANT");
			findTxtUserPass(form).l7("MOT DE PASSE");
		}
		// On this form the back command calls v.b0().C(), while the home and main screens' back
		// commands call goBack.
		final o backButton = new o("Back") {
			public void r(a_2 ev) {
				v.b0().C();
			}
		};
		
			form.Z9(backButton);
	}

	@Override
	protected void initLoginPlain(a0 form) {
		// Unlike initLoginWithUser, this path sets no keypad labels and reads no RadicalSvd value.
		// It passes false to k5 on the tabs and top containers, builds the same fresh session,
		// then detaches the main container's listener and opens the tabs container through
		// navigator.
		getTabsCnt().k5(false);
		getTopCnt1().k5(false);
		v.b0().e(new b_2() {
			public void r(a_2 ev) {
				ev.a();
				d.c.n.p.j("Exception in AppName version "
						+ v.b0().i0("AppVersion", "Unknown"));
				d.c.n.p.j("OS " + v.b0().g0());
				d.c.n.p.j("Error " + ev.f());
				d.c.n.p.j("Current Form "
						+ v.b0().N().c1());
				d.c.n.p.b((Throwable)ev.f());
			}
		});
		
		
		final String deviceId = StringHelper.buildFromBytes();
		AppController.notifier = new AppSession();

		if (!v.b0().Q0()) {
			AppController.notifier.setSuffix("");
		} else {
			if (v.b0().g0().equals("ios")) {
				AppController.notifier.setSuffix("_Pad");
			} else {
				AppController.notifier.setSuffix("");
			}
		}
		AppController.notifier.setDeviceId(deviceId);
		final o backButton = new o("Back") {
			public void r(a_2 ev) {
				v.b0().C();
			}
		};
		
		navigator.detachListener(findMainContainer(form),form);
		navigator.openContainerScreen(findTabsCnt(form));
		
		form.Z9(backButton);
		
	}
   
	
	@Override
	protected void onCreate(e_2 theme){
		// Every later use of navigator depends on this assignment, and the disconnect buttons
		// replace it the same way.
		navigator = new MenuPanel(this,theme);
		final NoticeHelper noticeHelper = new NoticeHelper(navigator);
	}
  
	/**
	 * Splits the T() value into 14, 10 and 76 percent for the container, top and center parts, and
	 * the second top container gets a fixed 300 through h6. Each part multiplies before dividing,
	 * so the integer division truncates once. With T() = 1334 the parts are 186, 133 and 1013,
	 * which total 1332.
	 */
	public void layoutLoginContainer() {
		((s) new d.c.z.t1.f_2().w("Container",
				navigator.context)).Z4(v.b0().T()
				* 14 / 100);
		findTopCnt(navigator.context).Z4(v.b0().T()
				* 10 / 100);
		findCenterCnt(navigator.context).Z4(v.b0().T()
				* 76 / 100);
		findTopCnt1(navigator.context).h6(
				300);
	}

	public void layoutLoginContainerLater() {
		((s) new d.c.z.t1.f_2().w("Container",
				navigator.context)).Z4(v.b0().T()
				* 14 / 100);
		findTopCnt(navigator.context).Z4(v.b0().T()
				* 10 / 100);
		findCenterCnt(navigator.context).Z4(v.b0().T()
				* 76 / 100);
		findTopCnt1(navigator.context).h6(
				300);
		// The same sizing is applied immediately. g_2 then gets a lambda that reruns
		// layoutLoginContainer, with 400, false and the context passed to b.
		new g_2(() -> layoutLoginContainer()).b(400, false, navigator.context);
	}

	@Override
	protected void initHomeScreen(a0 form) {
		form.E7(true);
		// The listener is attached and navigator reset to the main container before
		// checkAccountStatus runs, so status popups come after the main container is in place.
		navigator.attachListener(findMainContainer(form),form);
		navigator.resetTo(findMainContainer(form));
		checkAccountStatus();
		form.g9().A(false);
		form.Z9(new o("Back") {
			public void r(a_2 ev) {
				goBack();
			}
		});
	
	}

	@Override
	protected void onOpenHome(p source, a_2 ev) {
			// currentForm is null here unless onOpenMenu ran earlier, and it is passed to openHome
			// as is.
			AppController controller = new AppController();
			controller.openHome(this.currentForm);
	}

	@Override
	protected void initLoginFields(final a0 form) {
		// Field listeners are installed only when g0() is not "me".
		if(!v.b0().g0().equals("me")){
			getCntClientIdLayeredLayout(form).D(new f_2(){
					@Override
					public void b(p component) {
						// The client-id callback makes the user field the keypad target, un-marks
						// the password field, and clears the user text. Entering that field
						// therefore starts it empty.
						getCntUserPassLogo().x5("cntUserPassV2");
						getCntUserPassLogo().y7();
						getCntUserLogo().x5("cntUserIconV2Enabled");
						getTxtUser().clear();
					}
					@Override
					public void a(p component) {}});
			getCntPassLayeredLayout(form).D(new f_2(){
					@Override
					public void b(p component) {
						getCntUserLogo().x5("cntUserIconV2");
						getCntUserLogo().y7();
						getCntUserPassLogo().x5("cntUserPassV2Enabled");
						// The password callback does the reverse of the client-id one: it passes
						// 65536 to a7 and clears any typed password.
						getTxtUserPass().a7(65536); 
						getTxtUserPass().clear();
					}
					@Override
					public void a(p component) {}});
			// Both callbacks of this third listener are empty.
			getCntClientIdLayeredLayout1(form).D(new f_2(){
				@Override
				public void a(p component) {}
				@Override
				public void b(p component) {}});
	}
		form.Z9(new o("Back") {
			public void r(a_2 ev) {
				v.b0().C();
			}
		});
		// A client enrolled for biometric login is asked for the fingerprint: login(…, true).
		if (!v.b0().P0() && d.c.y.c_2.a(BiometricService.class).isAvailable()) {
			d.c.y.c_2.a(BiometricService.class).authenticate(this);
		}
	}

	@Override
	protected void onLoginSubmit(p source, a_2 ev) {
		// State and flow are set to 1 first. If getFingerprintDebugInfo(false) returns null, the
		// method ends without sending anything or showing anything.
		AppController.notifier.setState(1);
		AppController.notifier.setFlow(1);
		final String deviceInfo = FormatUtils.getFingerprintDebugInfo(false);
		if (deviceInfo != null) {
			final ServiceRequest request = new ServiceRequest();
			final ServiceDispatcher client = new ServiceDispatcher();
			ArrayList<ServiceResponse> responses = new ArrayList<ServiceResponse>();
			final String userId = getTxtUser().z6();
			// The field text, which may be the masked display from initLoginWithUser, is merged
			// with the notifier's mask. The result needs at least 7 characters and the password at
			// least 4. For example, a 7-character radical with a 3-digit password goes to the
			// short-input branch.
			final String radical = StringHelper.mergeMasked(
					AppController.notifier.getMask(), userId);
			boolean logginChecks = false;
			if (radical.length() >= 7 && getTxtUserPass().z6().length() >= 4) {
				logginChecks = true;
			} else {
				logginChecks = false;
			}
			if (logginChecks) {
				final Hashtable data = new Hashtable();
				data.put("PASSWORD", getTxtUserPass().z6());
				data.put("USERNAME", radical);
				// The DevicePushKey value is sent only when e reports the key and i returns
				// non-null; otherwise an empty string is sent.
				if((w.g().e("DevicePushKey"))&&(w.g().i("DevicePushKey")!=null)){
					data.put("DEVICEPUSHKEY",w.g().i("DevicePushKey").toString());
				}else{
					data.put("DEVICEPUSHKEY","");
				}
				
				data.put("VERSION",
						v.b0().i0("AppVersion", "3.4"));
				
				data.put("DEVICEINFO",deviceInfo);
				
				request.setParams(data);
				request.setServiceId(10);
				request.setSessionId(radical);
				// Mode is set to 0 on the notifier before its value goes into setDemo, so a
				// previous demo mode does not carry over.
				AppController.notifier.setMode(0);
				request.setDemo(AppController.notifier.getMode());
				// The outcome is read from the notifier's session, not from the returned list.
				// Only the first response's status code is checked, and "100" sends an otherwise
				// "000" result to the failure branch.
				responses = (ArrayList<ServiceResponse>) client.send(request);
				if (responses.size() > 0) {
					final DotationState state = AppController.notifier
							.getFormState().getSession();
					if (state.resultCode.equals("000") && !responses
							.get(0).getStatusCode().equals("100"))  {
						
						// Unlike in login, a pending message longer than 8 characters does not
						// stop this path; it is shown and the login goes on. The popup's second
						// and third arguments are elements 1 and 0 of what n.d returns for the
						// message and ":".
						if (AppController.notifier.getPendingMessage()
								.length() > 8) {
							navigator
									.showPopUpMessage(
											this,
											(String) n.d(
													AppController
															.notifier
															.getPendingMessage(),
													":").get(1),
											(String) n
													.d(AppController
															.notifier
															.getPendingMessage(),
															":").get(0));
						}
						final FormState newState = new FormState();
						
						newState.setSession(state);
						if (newState.getSession().resultCode
								.equals("000")) {

							AppController.notifier.setState(1);
							// Here the RadicalSvd value becomes a one-element list holding only
							// this radical, dropping login's radical/label pairs.
							Vector radicalList = new Vector();
							radicalList.addElement(radical);
							w.g().j("RadicalSvd", radicalList);
							// The same success task as login(): the menu form, the session flags and
							// the biometric enrolment.
							userName = radical;
							v.b0().m(new LoginSuccessTask(this, getTxtUserPass().z6()));

						}
					} else {
						// With authentication enabled, status "100" goes to showUpdatePopup and
						// any other failure to showPopUpMessage, both with the first response's
						// unescaped label. Otherwise the default notice appears. This path never
						// sets sessionCode.
						if(FormatUtils.isAuthenticationEnabled()){
							if (responses.get(0)
									.getStatusCode().equals("100")) {
								navigator
										.showUpdatePopup(
												navigator.builder,
												FormatUtils
														.unescapeUnicodeAccents(responses
																.get(0)
																.getStatusLabel()),
												null);
							} else {
								navigator
										.showPopUpMessage(
												navigator.builder,
												FormatUtils
														.unescapeUnicodeAccents(responses
																.get(0)
																.getStatusLabel()),
												null);
							}
						}else{
							final NoticeHelper noticeHelper = new NoticeHelper();
							noticeHelper.showDefaultNotice();
						}
						
					}
				} else {
					// An empty response list gets the fixed technical-error message, as in login().
					navigator
							.showPopUpMessage(
									navigator.builder,
									FormatUtils
											.unescapeUnicodeAccents("Une erreur technique est survenue. Nous vous invitons a reessayer dans quelques instants. Merci de votre compr\u00e9hension"),
											null);
				}

			} else {
				// On short input, error code 5 is set and only the password is cleared before the
				// error popup; the user text stays.
				AppController.notifier
						.setErrorCode(5);
				getTxtUserPass().clear();
				showConnectionErrorPopUp();
			}
		}

	}

	@Override
	protected void onDemoClick(p source, a_2 ev) {
		ev.a();
		showDemoConfirmPopUp();
	}
	
	/**
	 * The Yes button opens LogOutPopUpHandler; the No button runs PopUpNoHandler, which shows
	 * targetForm. If the resource fails to load, the IOException is swallowed and nothing is
	 * shown.
	 */
	public void showConfirmPopUp(final LoginController controller,String message,String targetForm){
		final u host = new u();
		host.J7(new d.c.z.m1.a_2());
		try {
			final p poupConfirm = controller.loadPopUp(e_2.D("/cihv3.res"), "PopUpConfirm");
			
			final int width=v.b0().T();
			final int height =v.b0().U();
			poupConfirm.Z4(width);
			poupConfirm.c5(height);
			// The host setup from here to y7 is repeated in each of the four popup builders. The
			// only difference is that showDemoConfirmPopUp passes true to N7.
			host.r4(false);
			host.C4(false);
			host.N7(false);
			host.v5(false);
			host.w5(false);
			host.Pa().B0(230);
			host.Pa().v0(1118481);
			host.D1().c1(0, 0, 0, 0);
			host.D1().M0(0, 0, 0, 0);
			host.Pa().c1(0, 0, 0, 0);
			host.Pa().M0(0, 0, 0, 0);
			host.y7();
			// The message label and both buttons are looked up through the controller passed in.
			// The Yes handler receives this as owner, which LogOutPopUpHandler later uses for
			// navigator and showDisconnectPopUp.
			m labelMessage=controller.findMessageLabel1(poupConfirm);
			labelMessage.c8(message);
			h_2 btnYes=controller.findBtnYest(poupConfirm);
			btnYes.K6(new LogOutPopUpHandler(this ,host,controller));
			h_2 btnNo=controller.getBtnNo(poupConfirm);
			btnNo.K6(new PopUpNoHandler(this ,host,controller,targetForm));
			host.d6("Center", poupConfirm);
			host.zb("Center", false );
		} catch (IOException e) {

		}
	}
	
	/**
	 * Builds the same ToolbarWithLogOut host as LogOutPopUpHandler, but fills BodyCnt with
	 * NoticeHelper.buildContent(host) instead of a ServicePage. The logout button opens the
	 * disconnect popup for the given controller.
	 */
	public void showLogOutToolbar(final LoginController controller){
		final u host = new u();
		host.J7(new d.c.z.m1.a_2());
		host.c5(v.b0().U());
		final d.c.z.t1.f_2 locator = new d.c.z.t1.f_2();
		final s toolbar = locator.s("/cihv3", "ToolbarWithLogOut");
		final s bodyCnt = (s)locator.w("BodyCnt", toolbar);									
		bodyCnt.P7(true);
		final h_2 logOut=(h_2) locator.w("logOutBtn", toolbar);
		logOut.K6(new b_2(){
			public void r(a_2 ev) {
				showDisconnectPopUp(controller);
			}
		});
		final NoticeHelper noticeHelper = new NoticeHelper(navigator);
		bodyCnt.X5(noticeHelper.buildContent(host));
		toolbar.Z4(v.b0().T());
		toolbar.c5(v.b0().U());
		host.d6("Center", toolbar);
		host.zb("Center", true);
	}
	
	/**
	 * If the resource fails to load, the IOException is caught and no popup appears.
	 */
	void showDisconnectPopUp(final LoginController controller){
		final u host = new u();
		host.J7(new d.c.z.m1.a_2());
		try {
			final e_2 theme = e_2.D("/cihv3.res");
			final p poupDisconnect = loadPopUp(theme, "PopUpDeisconect");
			final int width=v.b0().T();
			final int height =v.b0().U();
			poupDisconnect.Z4(width);
			poupDisconnect.c5(height);
			host.r4(false);
			host.C4(false);
			host.N7(false);
			host.v5(false);
			host.w5(false);
			host.Pa().B0(230);
			host.Pa().v0(1118481);
			host.D1().c1(0, 0, 0, 0);
			host.D1().M0(0, 0, 0, 0);
			host.Pa().c1(0, 0, 0, 0);
			host.Pa().M0(0, 0, 0, 0);
			host.y7();
			h_2 disconnect=findBtnYest(poupDisconnect);
			// Both confirm buttons, plain and icon, run the same steps. navigator is rebuilt
			// around the given controller and theme, and the notifier is replaced by a fresh
			// AppSession. Both are replaced before showForm("LoginV2New"), so anything showForm
			// triggers sees the new objects. sessionCode becomes "00".
			disconnect.K6(new b_2(){
				public void r(a_2 ev) {
					navigator = new MenuPanel(controller,theme);
					AppController.notifier = null;
					AppController.notifier = new AppSession();
					showForm("LoginV2New", null);
					AppController.sessionCode = "00";
				}
			});
			h_2 disconnectIcon=findBtnYestIcon(poupDisconnect);
			disconnectIcon.K6(new b_2(){
				public void r(a_2 ev) {
					navigator = new MenuPanel(controller,theme);
					AppController.notifier = null;
					AppController.notifier = new AppSession();
					showForm("LoginV2New", null);
					AppController.sessionCode = "00";
				}
			});
			h_2 cancel=getBtnNo(poupDisconnect);
			// The cancel buttons, plain and icon, only call host.s8(); navigator and the session
			// stay as they were.
			cancel.K6(new b_2(){
				public void r(a_2 ev) {
					host.s8();
				}
			});
			h_2 cancelIcon=getBtnNoIcon(poupDisconnect);
			cancelIcon.K6(new b_2(){
				public void r(a_2 ev) {
					host.s8();
				}
			});
			host.d6("Center", poupDisconnect);
			host.zb("Center", true );
		} catch (IOException e) {
		}
	}
	
	
	void showConnectionErrorPopUp(){
		final u host = new u();
		host.J7(new d.c.z.m1.a_2());
		try {
			final e_2 theme = e_2.D("/cihv3.res");
			final p popupError = loadPopUp(theme, "ConnectionErrorContainer");
			final int width=v.b0().T();
			final int height =v.b0().U();
			popupError.Z4(width);
			popupError.c5(height);
			host.r4(false);
			host.C4(false);
			host.N7(false);
			host.v5(false);
			host.w5(false);
			host.Pa().B0(230);
			host.Pa().v0(1118481);
			host.D1().c1(0, 0, 0, 0);
			host.D1().M0(0, 0, 0, 0);
			host.Pa().c1(0, 0, 0, 0);
			host.Pa().M0(0, 0, 0, 0);
			host.y7();
			// This popup has a single Close button, which only calls host.s8().
			h_2 close=getBtnClose(popupError);
			close.K6(new b_2(){
				public void r(a_2 ev) {
					host.s8();
				}
			});
			host.d6("Center", popupError);
			host.zb("Center", true );
		} catch (IOException e) {}
	}
	
	
	/**
	 * Differs from showLogOutToolbar by using buildContentWithAction, passing false to k5 on the
	 * body and the toolbar, and passing false to P7 on the toolbar.
	 */
	public void showLogOutBodyToolbar(final LoginController controller){
		final u host = new u();
		host.J7(new d.c.z.m1.a_2());
		host.c5(v.b0().U());
		final d.c.z.t1.f_2 locator = new d.c.z.t1.f_2();
		final s toolbar = locator.s("/cihv3", "ToolbarWithLogOut");
		final s bodyCnt = (s)locator.w("BodyCnt", toolbar);									
		bodyCnt.P7(true);
		final h_2 logOut=(h_2) locator.w("logOutBtn", toolbar);
		logOut.K6(new b_2(){
			public void r(a_2 ev) {
				showDisconnectPopUp(controller);
			}
		});
		final NoticeHelper noticeHelper = new NoticeHelper(navigator);
		bodyCnt.k5(false);
		bodyCnt.X5(noticeHelper.buildContentWithAction(host));
		toolbar.Z4(v.b0().T());
		toolbar.c5(v.b0().U());
		toolbar.P7(false);
		toolbar.k5(false);
		host.d6("Center", toolbar);
		host.zb("Center", true);
	}
	
	public void showDemoConfirmPopUp(){
		final u host = new u();
		host.J7(new d.c.z.m1.a_2());
		
		try {
			final p popUpDemoConfirm= loadPopUp(e_2.D("/cihv3.res"), "PopUpDemoConfirm");
			
			final int width=v.b0().T();
			final int height =v.b0().U();
			popUpDemoConfirm.Z4(width);
			popUpDemoConfirm.c5(height);
			host.r4(false);
			host.C4(false);
			host.N7(true);
			host.v5(false);
			host.w5(false);
			host.Pa().B0(230);
			host.Pa().v0(1118481);
			host.D1().c1(0, 0, 0, 0);
			host.D1().M0(0, 0, 0, 0);
			host.Pa().c1(0, 0, 0, 0);
			host.Pa().M0(0, 0, 0, 0);
			host.y7();
			
			h_2 btnYest=findBtnYest(popUpDemoConfirm);	
		
			// Both Yes buttons call host.s8() before loginDemo, and both No buttons only call
			// host.s8().
			btnYest.K6(new b_2(){
				public void r(a_2 ev) {
					host.s8();
					loginDemo();
				}
			});

			 h_2 btnYestIcon=findBtnYestIcon(popUpDemoConfirm);	
			 btnYestIcon.K6(new b_2(){
				public void r(a_2 ev) {
					host.s8();
					loginDemo();
				}
			}
			 );
			h_2 btnClose=getBtnNo(popUpDemoConfirm);
			
			btnClose.K6(new b_2(){
				public void r(a_2 ev) {
					host.s8();
					
				}
			});
			h_2 btnCloseIcon=getBtnNoIcon(popUpDemoConfirm);
		
			btnCloseIcon.K6(new b_2(){
				public void r(a_2 ev) {
					host.s8();		
				}
			});
			host.d6("Center", popUpDemoConfirm);
			
			host.zb("Center", true );
			
		} catch (IOException e) {

		}
	}

	/**
	 * The home page's welcome, shown once per run to a client whose profile has not had it yet.
	 */
	public void showWelcomePopup(LoginController controller) {
		navigator.showPopUpMessage(controller, "Bienvenue " + AppController.notifier.getFormState().getSession().clientLabel,
				"Retrouvez vos comptes, vos cartes et vos op\u00e9rations depuis l'accueil et le menu.");
	}

	/**
	 * With authentication enabled, this sends service 10 with fixed demo values, an empty
	 * DEVICEINFO and mode 1, which makes initMainScreen add the demonstration label. A result
	 * other than "000" shows nothing. None of login's follow-up steps run: no RadicalSvd update,
	 * no sessionCode, and no biometric enrolment or push registration.
	 */
	public void loginDemo() {
		if(FormatUtils.isAuthenticationEnabled()){
			AppController.notifier.setState(1);
			AppController.notifier.setFlow(1);
			final ServiceRequest request = new ServiceRequest();
			final ServiceDispatcher client = new ServiceDispatcher();
			final ArrayList<ServiceResponse> response = new ArrayList<ServiceResponse>();
			final Hashtable data = new Hashtable();
			data.put("PASSWORD", "8765432");
			data.put("USERNAME", "1234567");
			data.put("LANGUAGE", FormatUtils.getLanguageCode(d.c.n.v.d(
					"CihMobileLang", d_2.e().f())));
			data.put("VERSION",
					v.b0().i0("AppVersion", "3.4"));
			data.put("DEVICEINFO",
					"");
			request.setParams(data);
			request.setServiceId(10);
			request.setSessionId("4532391");
			AppController.notifier.setMode(1);
			request.setDemo(AppController.notifier.getMode());
			final ArrayList<ServiceResponse> responses = (ArrayList<ServiceResponse>) client
					.send(request);
			if (responses.size() > 0) {
				final DotationState state = AppController.notifier.getFormState()
						.getSession();
				final FormState newState = new FormState();
				newState.setSession(state);
				if (newState.getSession().resultCode
						.equals("000")) {

					AppController.notifier.setState(1);

					// Two nested hand-offs through v.b0().m come before showForm, matching the
					// LoginSuccessTask and LoginSuccessRunnable pair.
					v.b0().m(
							new Runnable() {
								public void run() {
									v.b0()
											.m(new Runnable() {
												public void run() {

													showForm("MenuV2Form",
															null);
													AppController.reconnectPending = true;

												}
											});
								}

							});

				} 
			}else {
				navigator.showPopUpMessage(
						navigator.builder,
						FormatUtils.unescapeUnicodeAccents("Une erreur technique est survenue. Nous vous invitons a reessayer dans quelques instants. Merci de votre compr\u00e9hension"),
						null);
			}
		}else{
			final NoticeHelper noticeHelper = new NoticeHelper();
			noticeHelper.showDefaultNotice();
		}

	}

	public void login(String userId, String password, boolean useFingerprint) {
		// The whole body runs inside one try, so any exception, including one from client.send,
		// ends with sessionCode "01" and the generic error popup. useFingerprint only changes the
		// argument to getFingerprintDebugInfo.
		try {
			if (FormatUtils.isAuthenticationEnabled()) {
				AppController.notifier.setState(1);
				AppController.notifier.setFlow(1);
				final ServiceRequest request = new ServiceRequest();
				final ServiceDispatcher client = new ServiceDispatcher();
				ArrayList<ServiceResponse> responses = new ArrayList<ServiceResponse>();
				final String mask = AppController.notifier.getMask();
				userName = userId;
				userName = StringHelper.mergeMasked(mask, userId);
				// These are the same minimums as onLoginSubmit: at least 7 characters after
				// merging and 4 for the password. Otherwise error code 5 is set and the
				// connection-error popup appears.
				if (userName.length() >= 7 && password.length() >= 4) {
					// A fixed identifier and password pair diverts to loginDemo before any device
					// info is read.
					if (userName.equals("8765432") && password.equals("1234567")) {
						loginDemo();
					} else {
						final String deviceInfo = FormatUtils.getFingerprintDebugInfo(useFingerprint);
						// A null deviceInfo ends the call with nothing sent and nothing shown.
						if (deviceInfo != null) {
							// keep only the seven-digit radical of a longer identifier
							if (userName.length() == 16) {
								userName = userName.substring(0, 7);
							} else if (userName.length() == 24) {
								userName = userName.substring(6, 13);
							}
							final Hashtable data = new Hashtable();
							data.put("PASSWORD", password);
							data.put("USERNAME", userName);
							data.put("LANGUAGE", FormatUtils.getLanguageCode(d.c.n.v.d(
									"CihMobileLang", d_2.e().f())));
							data.put("VERSION",
									v.b0().i0("AppVersion", "3.4"));
							// Unlike onLoginSubmit, this path takes the push key from
							// AppSession.devicePushKey; null and empty both send an empty string.
							if (AppSession.devicePushKey != null) {
								if (!AppSession.devicePushKey.equals("")) {
									data.put("DEVICEPUSHKEY", AppSession.devicePushKey);
								} else {
									data.put("DEVICEPUSHKEY", "");
								}
							} else {
								data.put("DEVICEPUSHKEY", "");
							}
							// The g0() call is guarded so that a failure sends an empty Platform
							// instead of reaching the outer catch.
							try {
								data.put("Platform", v.b0().g0());
							} catch (Exception e) {
								data.put("Platform", "");
							}
							data.put("DEVICEINFO", deviceInfo);
							request.setParams(data);
							request.setServiceId(10);
							request.setSessionId(userName);
							AppController.notifier.setMode(0);
							request.setDemo(AppController.notifier.getMode());
							responses = (ArrayList<ServiceResponse>) client.send(request);
							if (responses.size() > 0) {
								final DotationState state = AppController.notifier
										.getFormState().getSession();
								if (state.resultCode.equals("000") && !responses
										.get(0).getStatusCode().equals("100")) {
									// The message is shown whole, and the login stops before any
									// session or success task starts.
									if (AppController.notifier.getPendingMessage()
											.length() > 8) {
										AppController.sessionCode = "01";
										navigator.showPopUpMessage(
												navigator.builder,
												FormatUtils.unescapeUnicodeAccents(AppController.notifier
														.getPendingMessage()),
												null);
										return;
									}
									final FormState newState = new FormState();
									newState.setSession(state);
									if (newState.getSession().resultCode
											.equals("000")) {
										// SessionInitializer starts and loggedIn is set before the
										// two lists are updated and the success task is handed on.
										new SessionInitializer(navigator);
										SessionInitializer.start();
										AppController.notifier.loggedIn = true;
										AppController.notifier.setState(1);
										Vector radicalList = new Vector();
										Vector clientSexList = new Vector();
										// RadicalSvd holds pairs of radical then client label. A
										// radical found at any index is not added again, so a
										// known client keeps its first label. A new one appends
										// both, so [R1, L1] plus R2 gives [R1, L1, R2, L2].
										if (w.g().e("RadicalSvd")) {
											radicalList = (Vector) w.g().i("RadicalSvd");
										}
										int radicalFound = 0;
										for (int i = 0; i < radicalList.size(); i++) {
											if (((String) radicalList.get(i)).equals(userName)) {
												radicalFound = 1;
											}
										}
										if (radicalFound == 0) {
											radicalList.addElement(userName);
											radicalList.addElement(state.clientLabel);
										}
										w.g().j("RadicalSvd", radicalList);
										// This list holds radical then sex pairs. A pair is added
										// when no occurrence of the radical is followed by the
										// current sex, so [R1, M] with R1 and F becomes [R1, M,
										// R1, F]. A radical in the last slot has no next element,
										// and the resulting exception is swallowed.
										if (w.g().e("ClienSexSvdAndRadicalSvd")) {
											clientSexList = (Vector) w.g().i("ClienSexSvdAndRadicalSvd");
											int sexFound = 0;
											for (int i = 0; i < clientSexList.size(); i++) {
												if (((String) clientSexList.get(i)).equals(userName)) {
													int next = i + 1;
													try {
														if (((String) clientSexList.get(next)).equals(state.clientSex)) {
															sexFound = 1;
														}
													} catch (Exception e) {}
												}
											}
											if (sexFound == 0) {
												clientSexList.addElement(userName);
												clientSexList.addElement(state.clientSex);
											}
										} else {
											clientSexList.addElement(userName);
											clientSexList.addElement(state.clientSex);
										}
										w.g().j("ClienSexSvdAndRadicalSvd", clientSexList);
										// The password goes to the task so that
										// LoginSuccessRunnable can enrol it together with
										// userName.
										v.b0().m(new LoginSuccessTask(this, password));
									} else if (responses.get(0)
											.getStatusCode().equals("100")) {
										AppController.sessionCode = "01";
										navigator.showUpdatePopup(
												navigator.builder,
												FormatUtils.unescapeUnicodeAccents(responses
														.get(0).getStatusLabel()),
												null);
									} else {
										AppController.sessionCode = "01";
										navigator.showPopUpMessage(
												navigator.builder,
												FormatUtils.unescapeUnicodeAccents(responses
														.get(0).getStatusLabel()),
												null);
									}
								} else if (state.resultCode.equals("12")) {
									showLogOutToolbar(navigator.builder);
								} else {
									AppController.sessionCode = "01";
									new NoticeHelper(navigator).showErrorNotice(
											navigator.builder,
											FormatUtils.unescapeUnicodeAccents(responses
													.get(0).getStatusLabel()),
											null);
								}
							} else {
								AppController.sessionCode = "01";
								navigator.showPopUpMessage(
										navigator.builder,
										FormatUtils.unescapeUnicodeAccents("Une erreur technique est survenue. Nous vous invitons a reessayer dans quelques instants. Merci de votre compr\u00e9hension"),
										null);
							}
						}
					}
				} else {
					AppController.notifier.setErrorCode(5);
					showConnectionErrorPopUp();
				}
			} else {
				AppController.sessionCode = "01";
				new NoticeHelper(navigator).showDefaultNotice();
			}
		} catch (Exception e) {
			AppController.sessionCode = "01";
			System.err.println("");
			navigator.showPopUpMessage(navigator.builder,
					"Une erreur est survenue, merci de r\u00e9essayer plus tard.", null);
		}
	}
	
	@Override
	protected void onOpenMenu(final p source, a_2 ev) {
		// Each call builds a new menu form through AccountMenuBuilder, stores it in currentForm
		// and calls va() on it.
		final AccountMenuBuilder accountMenuBuilder = new AccountMenuBuilder(navigator);
		currentForm = accountMenuBuilder.build();
		currentForm.va();
	}
	
	
	@Override
	protected void initMainScreen(a0 form) {
		
		final o backButton = new o("Back") {
			public void r(a_2 ev) {
				goBack();
			}
		};
		form.Z9(backButton);
		// The shared notifier gets card types, an object list, this screen's navigator and a fixed
		// provider string. Mode 1, which only loginDemo sets, adds the demonstration label to the
		// footer.
		AppController.notifier.setCardTypes(CardTypes.getCardTypes());
		AppController.notifier.setItemList(ListFactory.newObjectList());
		AppController.notifier.setNavigator(navigator);
		AppController.notifier.setProvider("facebook");
		
		if(AppController.notifier.getMode()==1){
			final d.c.z.j0 lblDemo=new d.c.z.j0("Mode Démonstration");
			lblDemo.x5("lblSmalGreyDemo");
			getCntFooterV2(form).c6(lblDemo);
		}
				
	
	}
}
