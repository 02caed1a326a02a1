/*
 * Runs the app's lifecycle through static state shared with other classes. start loads
 * "/cihv3.res", installs an error handler and applies the stored or device language. setLanguage
 * picks a localisation bundle and the rtl flag, then reloads the icons for that direction. pause
 * records the current form and, when closeAppOnExit is false, an exit timestamp under "timeExit".
 * resume uses that timestamp to choose between calling va on the saved form and running
 * showSplash, which after 2000 ms constructs LoginController("/cihv3").
 */
package com.b3g.cih.online;

import com.b3g.tools.DeviceService;

import app.login.LoginController;

import d.c.n.p;
import d.c.n.w;
import d.c.n.x;
import d.c.z.a0;
import d.c.z.d_2;
import d.c.z.e0;
import d.c.z.o1.j;
import d.c.z.t1.e_2;
import d.c.z.t1.g_2;
import d.c.z.v;

import java.io.IOException;
import java.util.Date;
import java.util.Vector;

public class AppController extends AppState {

	/**
	 * AppState under the name the banking items use.
	 */
	public static class AppState extends com.b3g.cih.online.AppState {
	}

	private static Object context = null;
	public static String sessionCode = "00";
	public static boolean closeAppOnExit = true;
	public static a0 savedForm;
	/**
	 * Cleared by showSplash; resume reads it only when more than two minutes have passed since
	 * pause.
	 */
	public static boolean reconnectPending = false;
	public static Notifier notifier;
	public static String currentLocale;
	public static e_2 resources;
	public static boolean rtl = false;
	public static e0 backIcon;
	public static e0 blueArrowIcon;
	public static e0 backSpaceIcon;
	public static e0 detailArrowIcon;

	public static Object getContext() {
		return context;
	}

	public void start(Object context) {
		this.context = context;

		x.J("AccountLastConnection", d.b.d.d1.x5.a.a_2.class);

		if (!v.b0().P0() && v.b0().g0().equals("and")) {
			DeviceService deviceService = d.c.y.c_2.a(DeviceService.class);
			if (deviceService.isSetupRequired()) {
				deviceService.setup();
			}
		}

		// The handler calls evt.a() first, then passes the app version, the OS, the error and the
		// current form's name to p.j before handing the error to p.b.
		v.b0().e(new d.c.z.j1.b_2() {
			@Override
			public void r(d.c.z.j1.a_2 evt) {
				evt.a();
				p.j("Exception in AppName version " + v.b0().i0("AppVersion", "Unknown"));
				p.j("OS " + v.b0().g0());
				p.j("Error " + evt.f());
				p.j("Current Form " + v.b0().N().c1());
				p.b((Throwable) evt.f());
			}
		});

		// If any step here throws IOException, the rest is skipped, including setLanguage and
		// therefore loadIcons, so the icon fields stay null.
		try {
			resources = e_2.D("/cihv3.res");
			j.i().C(resources.r(resources.s()[0])); 
			j.i().j().p0(d_2.class);
			v.b0().w1(8);
			if (v.b0().q() == true) {
				v.b0().X0(true);
			}
			// An empty result falls back to d.c.o.d_2.e().f(), whose value then goes through the
			// same matching in setLanguage.
			String lang = d.c.n.v.d("CihMobileLang", "");
			if (lang.equals(""))
				lang = d.c.o.d_2.e().f();
			setLanguage(lang);
		} catch (IOException e) {
		}
	
	}

	public static void loadIcons() {
		if (rtl == true) {
			backIcon = resources.n("retourRTL2.png");
			resources.n("backSpaceFocusRTL2.png");
			blueArrowIcon = resources.n("Blue_arrow_32_32RTL2.png");
			backSpaceIcon = resources.n("backSpaceRTL2.png");
			detailArrowIcon = resources.n("mtc_detail_arrowRTL2.png");
		} else {
			backIcon = resources.n("Retour.png 3");
			resources.n("BackSpaceFocus.png");
			blueArrowIcon = resources.n("Blue_arrow_32_32.png");
			backSpaceIcon = resources.n("BackSpace.png");
			detailArrowIcon = resources.n("mtc_detail_arrow.png");
		}
	}

	/**
	 * Accepts several spellings for each language; any unlisted value and the empty string load
	 * the "fr" bundle. Only the Arabic names set rtl to true and load "arCih", so "Arabe" gives
	 * rtl true. loadIcons runs last so the icons follow the new direction, which means resources
	 * must already be loaded.
	 */
	public static void setLanguage(String ln) {
		switch (ln) {
		case "EN":
		case "en":
		case "english":
		case "English":
		case "Anglais":
			rtl = false;
			j.i().B(resources.o("internalisation", "en"));
			j.i().j().q0(rtl);
			break;
		case "ES":
		case "es":
		case "Español":
		case "español":
			rtl = false;
			j.i().B(resources.o("internalisation", "es"));
			j.i().j().q0(rtl);
			break;
		case "FR":
		case "Français":
		case "":
		case "fr":
		case "الفرنسية":
			rtl = false;
			j.i().B(resources.o("internalisation", "fr"));
			j.i().j().q0(rtl);
			break;
		case "AR":
		case "ar":
		case "العربية":
		case "Arabe":
			rtl = true;
			j.i().B(resources.o("internalisation", "arCih"));
			j.i().j().q0(rtl);
			break;
		default:
			rtl = false;
			j.i().B(resources.o("internalisation", "fr"));
			j.i().j().q0(rtl);
			break;
		}
		loadIcons();
	}

	public void showSplash() {
		reconnectPending = false;
		sessionCode = "00";
		a0 Scene = new a0();
		d.c.z.m1.a_2 borderLayout;
		borderLayout = new d.c.z.m1.a_2();
		borderLayout.D(0);
		Scene.J7(borderLayout);
		d.c.z.p CntDiaporama = new d.c.z.s(new d.c.z.m1.d_2(1, 1));
		CntDiaporama.x5("cntNEWLogo");

		Scene.d6("Center", CntDiaporama);
		d.c.z.p southCnt = new d.c.z.s(new d.c.z.m1.d_2(1, 1));
		southCnt.x5("cntNEWVersion");
		Scene.d6("South", southCnt);
		Scene.va();

		// LOAD NEXT SPLASH AFTER 2 Sec
	    new g_2(new Runnable() { 			    	 	
		@Override
		 public void run() {
				new LoginController("/cihv3");				
			}
		}
		).b(2000, false, Scene);
	}

	/**
	 * Called from CihMBankingStub.onDestroy through a Runnable handed to v.b0().m.
	 */
	public void doNothing() {
	}

	/**
	 * Does the same as the delayed step of showSplash, but with 0 ms instead of 2000 and with
	 * parent instead of the splash scene.
	 */
	public void openHome(a0 parent) {
		new g_2(new Runnable() { 
			
			@Override
			public void run() {
				new LoginController("/cihv3");
				}
			}
		).b(0, false, parent);
	}

	@SuppressWarnings( "unchecked" )
	public void resume() {
		if (!v.b0().P0() && v.b0().g0().equals("and"))
			d.c.y.c_2.a(DeviceService.class).registerOtpReceiver();

		v.b0().m(FlushRunnable.getInstance());
		x.J("AccountLastConnection", d.b.d.d1.x5.a.a_2.class);	
		if (v.b0().g0().equals("and"))
			{
			  	if (!v.b0().P0())
			  	d.c.y.c_2.a(DeviceService.class).initSdks();
			}
			
		if (w.g().e("timeExit")) {
			if (!closeAppOnExit) {
				// Within two minutes of leaving, the saved form is restored instead of the splash
				Vector<String> timeExit = (Vector<String>) w.g().i("timeExit");
				Date thisDate = new Date();
				long currentTime = thisDate.getTime();
				long timeSaved = Long.parseLong(timeExit.get(0));
				float maxToDisplaySplashScreen = 2;
				// Milliseconds become minutes here: leaving at 1,000,000 and returning at
				// 1,090,000 gives 90,000 ms, which is 1.5 minutes and under the limit of 2.
				float admissibleWaiting = currentTime - timeSaved;
				admissibleWaiting = (admissibleWaiting / 1000 / 60);
				if (admissibleWaiting < maxToDisplaySplashScreen) {
					if ((savedForm != null)) {
						savedForm.va();
						w.g().c("timeExit");
					} else
						showSplash();
				} else {
					if(reconnectPending == true)
						showSplash();
					else {
						if (savedForm != null) {
							savedForm.va();
							w.g().c("timeExit");
						}
					} 
				}
			} else {
				showSplash();
			}
		} else {
			showSplash();
		}
	}

	/**
	 * The current form is saved first in both branches. With closeAppOnExit false, the exit time
	 * is stored as a decimal string in a one-element Vector, which is the form resume parses with
	 * Long.parseLong.
	 */
	public void pause() {
		savedForm = v.b0().N();
		if (!v.b0().P0() && v.b0().g0().equals("and"))
			d.c.y.c_2.a(DeviceService.class).unregisterOtpReceiver();

		if (closeAppOnExit == true)
			v.b0().C();
		else {
			Date thisDate = new Date();
			long currentTime = thisDate.getTime();
			Vector<String> timeExit = new Vector<String>();
			timeExit.addElement(currentTime + "");
			w.g().j("timeExit", timeExit);
		}
	}

}
