/*
 * Robolectric tests for the settings jobs, driven through Host from the login form that startApp
 * waits for before every test. The openHome helper declines the fingerprint offer and closes the
 * news pop-up. openSettings shows page 66 directly. printed swaps System.out so the lines printed
 * for the device's browser, dialer and exit can be read back. Tests that change lasting state
 * restore it or rely on it later in the same test: the language preference, AppController.rtl, the
 * "DevicePushKey" entry and the "timeExit" entry.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.host.Host;
import bank.Bank;
import com.b3g.cih.online.AppController;
import d.c.n.w;
import d.c.z.v;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings jobs: language, legal notices, biometric login, push registration, update notices, leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private static final String LOGIN_FORM = "Form LoginV2New";
    private static final String HOME_FORM = "Form MenuV2Form";
    /**
     * The screen dump contains this text whenever the fingerprint prompt is up.
     */
    private static final String PROMPT = "[device] fingerprint prompt";

    @Before
    public void startApp() throws Exception {
        Host.start();
        // Every test starts here only once the login form is shown.
        assertTrue(Host.waitFor(LOGIN_FORM));
    }

    /** A password login to the home form; the biometric enrolment it offers is declined. */
    private static void openHome(String identifier, String password) throws Exception {
        Host.login(identifier, password);
        Host.waitMs(300);
        // The enrolment offer is refused with finger(false). "Nouveaut" matches the news pop-up's
        // title without its accented ending.
        if (Host.show().contains(PROMPT)) {
            Host.finger(false);
        }
        if (Host.show().contains("Nouveaut")) {
            Host.tap("Fermer");
        }
        assertTrue(Host.show(), Host.waitFor(HOME_FORM));
    }

    /** Page 66, as the side menu's "Mes Services" opens it. */
    private static void openSettings() {
        // showPage(66) is wrapped in a runnable handed to v.b0().m, and Host.idle() is called
        // before returning.
        v.b0().m(() -> AppController.AppState.getNavigator().showPage(66));
        Host.idle();
    }

    /** What the framework stand-in prints (the device's browser, dialer and exit) while the action runs. */
    private static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // Autoflush and UTF-8 on both sides keep accented output intact. The old stream comes back
        // in finally even if the action throws.
        System.setOut(new PrintStream(seen, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return seen.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void languageIsAppliedKeptAndReadAtTheNextStart() throws Exception {
        openHome("1111111", "2468");
        openSettings();
        Host.tap("Langue");
        // The escaped label is the language entry tapped. The rtl flag and the stored code "ar"
        // are then checked.
        Host.tap("\u0627\u0644\u0639\u0631\u0628\u064a\u0629");
        assertTrue(AppController.rtl);
        assertEquals("ar", d.c.n.v.d("CihMobileLang", ""));
        Host.tap("BtnMenu");
        Host.tap("Contacts & Infos");
        Host.tap("Mentions l\u00e9gales");
        // The legal notices appear in the chosen language, matched by their escaped text.
        assertTrue(Host.show(), Host.show().contains("\"\u0646\u0627\u0634\u0631 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 : \""));
        // Leaving from pages that follow home exits the app; a new process starts left-to-right until it reads the preference.
        Host.pause();
        // The flag is cleared by hand as a new process would start. It must be set again once the
        // login form is back.
        AppController.rtl = false;
        Host.resume();
        assertTrue(Host.waitFor(LOGIN_FORM));
        assertTrue(AppController.rtl);
        // French is restored so that later tests start left to right.
        d.c.n.v.k("CihMobileLang", "fr");
        AppController.setLanguage("fr");
        assertFalse(AppController.rtl);
    }

    @Test
    public void legalNoticesShowTheirSectionsAndTheLinksOpenTheBrowser() throws Exception {
        openHome("1111111", "2468");
        Host.tap("BtnMenu");
        Host.tap("Contacts & Infos");
        Host.tap("Mentions l\u00e9gales");
        String page = Host.show();
        // Without a limit, split drops trailing empty strings, so this count holds as long as the
        // dump does not end with the title marker. Five sections are expected.
        assertEquals(page, 5, page.split("LblAboutOneBlocTitle").length - 1);
        assertTrue(page, page.contains("\"Loi applicable :\""));
        assertTrue(printed(() -> Host.tap("Site de la banque")).contains("[device] open http://www.lender.example/"));
        Host.logout();
    }

    @Test
    public void biometricLoginAfterEnrolmentFallsBackToThePasswordWhenRefused() throws Exception {
        Host.login("2222222", "1357");
        Host.waitMs(300);
        // The first password login offers enrolment, and finger(true) accepts it.
        assertTrue(Host.show(), Host.show().contains(PROMPT + " \"Biom\u00e9trie\": \"Activez Touch ID"));
        Host.finger(true);
        if (Host.show().contains("Nouveaut")) {
            Host.tap("Fermer");
        }
        Host.logout();
        // Once enrolled, logging out asks for the fingerprint. An accepted finger leads home, and
        // a refused one leaves the password form without the prompt.
        assertTrue(Host.show(), Host.show().contains("Appliquez votre empreinte pour vous connecter"));
        Host.finger(true);
        assertTrue(Host.show(), Host.waitFor(HOME_FORM));
        Host.logout();
        Host.finger(false);
        assertTrue(Host.show(), Host.show().startsWith(LOGIN_FORM) && !Host.show().contains(PROMPT));
        openHome("", "1357");
        // Page 66 turns it off: the next login form asks for the password only.
        openSettings();
        // Turning biometrics off on page 66 means the next login form shows no prompt.
        Host.tap("Biom\u00e9trie");
        assertTrue(Host.show(), Host.show().contains("est d\u00e9sactiv\u00e9e"));
        Host.tap("Fermer");
        Host.logout();
        assertFalse(Host.show(), Host.show().contains(PROMPT));
    }

    @Test
    public void thePushKeyIsRegisteredOncePerKey() throws Exception {
        // Logging in twice with push-key-1 and once with push-key-2 must leave exactly one server
        // record per key for this client.
        w.g().j("DevicePushKey", "push-key-1");
        openHome("1111111", "2468");
        Host.logout();
        openHome("", "2468");
        Host.logout();
        w.g().j("DevicePushKey", "push-key-2");
        openHome("", "2468");
        int first = 0, second = 0;
        for (Bank.Rec push : Host.server.bank().all("push", "1111111")) {
            first += push.get("PUSH_ID").equals("push-key-1") ? 1 : 0;
            second += push.get("PUSH_ID").equals("push-key-2") ? 1 : 0;
        }
        assertEquals(1, first);
        assertEquals(1, second);
        Host.logout();
    }

    @Test
    public void updateNoticesOpenTheStoreAndLeadWhereTheCodeSays() throws Exception {
        Host.login("3000100", "2580");
        Host.waitMs(300);
        // Client 3000100 is shown the version 99.0 notice. "Mettre à jour" prints the store link,
        // and "Quitter" prints the exit and finishes the activity.
        assertTrue(Host.show(), Host.show().contains("\"Une nouvelle version 99.0 de l'application est disponible.\""));
        assertTrue(printed(() -> Host.tap("Mettre \u00e0 jour")).contains("[device] open http://store-link.example/mobile-banking"));
        assertTrue(printed(() -> Host.tap("Quitter")).contains("[device] exit application"));
        assertTrue(Host.activity.get().isFinishing());
        // Resuming after the exit starts again from the splash.
        Host.resume();
        assertTrue(Host.show(), Host.waitFor("(cntNEWLogo)"));
        assertTrue(Host.waitFor(LOGIN_FORM));
        Host.login("3000014", "2580");
        Host.waitMs(300);
        // Client 3000014 gets the same update pop-up, but "Quitter" leaves them on home.
        assertTrue(Host.show(), Host.show().contains("UpdatePopUp"));
        // Status 14 leaves the client on the menu, where the notice does not come back.
        Host.tap("Quitter");
        if (Host.show().contains("Nouveaut")) {
            Host.tap("Fermer");
        }
        assertTrue(Host.show(), Host.show().startsWith(HOME_FORM) && !Host.show().contains("UpdatePopUp"));
        Host.logout();
    }

    @Test
    public void leavingShowsTheSavedFormWithinTwoMinutesThenTheSplashAndFromHomeExits() throws Exception {
        openHome("1111111", "2468");
        Host.tap("BtnMenu");
        Host.tap("Contacts & Infos");
        Host.tap("Agences et GAB");
        // The screen dump is saved so that a quick resume must give exactly the same text.
        String page = Host.show();
        Host.pause();
        Host.resume();
        assertEquals(page, Host.show());
        Host.pause();
        Vector<String> exit = new Vector<>();
        // Three minutes (180000 ms) before now is past the two-minute limit, so this resume goes
        // back to the login form.
        exit.add(String.valueOf(System.currentTimeMillis() - 3 * 60 * 1000));
        w.g().j("timeExit", exit);
        // After two minutes of a logged-in session: the splash, then the login form.
        Host.resume();
        assertTrue(Host.show(), Host.show().startsWith(LOGIN_FORM));
        openHome("", "2468");
        // The home page closes the app when it is left.
        assertTrue(printed(Host::pause).contains("[device] exit application"));
        Host.resume();
        assertTrue(Host.show(), Host.waitFor("(cntNEWLogo)"));
        assertTrue(Host.waitFor(LOGIN_FORM));
    }
}
