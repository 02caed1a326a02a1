/*
 * Robolectric tests that drive the login screen through Host and check what each login path shows:
 * the splash, the saved identifier, refused or unreachable logins, demo mode, account-status
 * pop-ups and resuming. Host.start() runs before every test, so each one begins at the app's
 * start. The helpers build on each other: loginAs waits for the login form and submits, openHome
 * also closes the news pop-up and waits for home, and logout confirms and waits to be back on the
 * login form. Some tests change shared state, such as the ServiceUrl system property,
 * AppController's static flags and the "timeExit" entry, and set it before the screen reads it.
 */
package app.login;

import static org.junit.Assert.assertTrue;

import app.host.Host;
import d.c.n.w;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs of the login form, run from the Activity against the bank server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Both constants are prefixes of Host.show()'s screen dump, so they serve both waitFor and
     * startsWith checks.
     */
    private static final String LOGIN_FORM = "Form LoginV2New";
    private static final String HOME_FORM = "Form MenuV2Form";

    @Before
    public void startApp() throws Exception {
        Host.start();
    }

    private static void loginAs(String identifier, String password) throws Exception {
        // A screen other than the login form fails here before anything is typed. The fixed 300 ms
        // wait is all a caller gets before reading the screen, as the refused-password test does.
        assertTrue(Host.waitFor(LOGIN_FORM));
        Host.login(identifier, password);
        Host.waitMs(300);
    }

    private static void openHome(String identifier, String password) throws Exception {
        loginAs(identifier, password);
        closeNoticeAndWaitForHome();
    }

    /** The home form, once the news pop-up that some clients get on it is closed. */
    private static void closeNoticeAndWaitForHome() throws Exception {
        Host.idle();
        // The news check runs once, after idle. A pop-up that comes later is not closed, and the
        // waitFor below then fails with the screen dump as its message.
        if (Host.show().contains("Nouveautés")) {
            Host.tap("Fermer");
        }
        assertTrue(Host.show(), Host.waitFor(HOME_FORM));
    }

    private static void logout() throws Exception {
        Host.tap("Déconnexion");
        // The confirmation text is checked before "Oui" is tapped, and the method ends on the
        // login form so the next login can start from there.
        assertTrue(Host.show(), Host.show().contains("Voulez-vous vous déconnecter ?"));
        Host.tap("Oui");
        assertTrue(Host.waitFor(LOGIN_FORM));
    }

    @Test
    public void splashThenLoginForm() throws Exception {
        // As on a new install: no identifier saved by an earlier login (read once the splash is over).
        w.g().c("RadicalSvd");
        // The splash logo container has to appear before the login form.
        assertTrue(Host.show(), Host.waitFor("(cntNEWLogo)"));
        assertTrue(Host.waitFor(LOGIN_FORM));
        assertTrue(Host.show().contains("TxtUser (TextField) \"IDENTIFIANT\""));
        // The first launch registered the device; the app keeps the id the bank gave it.
        bank.Bank.Rec device = Host.server.bank().all("registration", "").get(0);
        assertTrue(device.fields.toString(), device.get("p").equals("com.example.banking")
                && d.c.n.v.d("DeviceId__$", "").equals(device.get("DeviceId")));
    }

    @Test
    public void loginOpensTheHomeForm() throws Exception {
        openHome("1111111", "2468");
        String home = Host.show();
        // Name, balance and cards are checked in one assertion, so a failure prints the whole home
        // dump.
        assertTrue(home, home.contains("\"Omar\"") && home.contains("230,50 MAD\"") && home.contains("\"Mes Cartes\""));
        logout();
    }

    @Test
    public void logoutKeepsTheIdentifierForTheNextLogin() throws Exception {
        openHome("2222222", "1357");
        logout();
        // Only the identifier's last digit shows after logout: six stars, then "2".
        assertTrue(Host.show(), Host.show().contains("TxtUser (TextField) \"******2\""));
        Host.tap("TxtUserPass");
        Host.tap("1");
        // The password's digits go to the password alone; the saved identifier stays as it is.
        assertTrue(Host.show(), Host.show().contains("TxtUser (TextField) \"******2\""));
        // The backspace removes the typed "1" so that openHome("", ...) types the password onto an
        // empty field and relies on the saved identifier.
        Host.tap("BtnBackspace");
        openHome("", "1357");
        logout();
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServerMessage() throws Exception {
        loginAs("1111111", "9999");
        assertTrue(Host.show(), Host.show().contains("PopUpMessage") && Host.show().contains("mot de passe incorrect"));
        Host.tap("Fermer");
        // After "Fermer", startsWith shows that the pop-up is gone and the app is still on the
        // login form.
        assertTrue(Host.show().startsWith(LOGIN_FORM));
    }

    @Test
    public void anUnreachableBankGivesTheTechnicalErrorMessage() throws Exception {
        String serviceUrl = System.getProperty("ServiceUrl");
        // Port 1 on the loopback address is expected to refuse connections. The earlier value is
        // put back in finally, even if an assertion fails.
        System.setProperty("ServiceUrl", "http://127.0.0.1:1/JsonHandler.ashx");
        try {
            loginAs("1111111", "2468");
            assertTrue(Host.show(), Host.show().contains("Une erreur technique est survenue"));
            Host.tap("Fermer");
            // The demo login goes through the same unreachable URL, so it gets the same technical
            // error.
            Host.tap("DÉMONSTRATION");
            Host.tap("Oui");
            assertTrue(Host.show(), Host.show().contains("Une erreur technique est survenue"));
            Host.tap("Fermer");
        } finally {
            System.setProperty("ServiceUrl", serviceUrl);
        }
    }

    @Test
    public void tooShortIdentifierOrPasswordIsCaughtBeforeSending() throws Exception {
        loginAs("111", "2468");
        // A three-digit identifier is stopped on the phone, and ConnectionErrorContainer shows
        // without a server reply.
        assertTrue(Host.show(), Host.show().contains("ConnectionErrorContainer"));
        Host.tap("Fermer");
        // The newline right after "(TextField)" means the password field is empty once the error
        // is closed.
        assertTrue(Host.show(), Host.show().contains("TxtUserPass (TextField)\n"));
    }

    @Test
    public void demoLoginShowsTheDemonstrationMode() throws Exception {
        assertTrue(Host.waitFor(LOGIN_FORM));
        Host.tap("DÉMONSTRATION");
        assertTrue(Host.show(), Host.show().contains("Voulez-vous accéder au mode démonstration ?"));
        Host.tap("Oui");
        closeNoticeAndWaitForHome();
        assertTrue(Host.show(), Host.show().contains("Mode Démonstration"));
        logout();
    }

    @Test
    public void accountStatusesShowTheirPopUps() throws Exception {
        // Each identifier carries its own account status: 3000010 gets the expired-password
        // question ("Non" declines it), 3000012 gets the toolbar with a log-out button, and
        // 3000013 gets the new-version notice.
        loginAs("3000010", "2580");
        assertTrue(Host.show(), Host.show().contains("Votre mot de passe à expiré"));
        Host.tap("Non");
        loginAs("3000012", "2580");
        assertTrue(Host.show(), Host.waitFor("ToolbarWithLogOut"));
        Host.tap("logOutBtn");
        Host.tap("Oui");
        loginAs("3000013", "2580");
        assertTrue(Host.show(), Host.show().contains("nouvelle version de Banque Exemple"));
    }

    @Test
    public void resumeWithinAndAfterTwoMinutesShowsTheSameForm() throws Exception {
        assertTrue(Host.waitFor(LOGIN_FORM));
        // No page has asked to close the app when it is left, and no session is to be reconnected.
        com.b3g.cih.online.AppController.closeAppOnExit = false;
        com.b3g.cih.online.AppController.reconnectPending = false;
        Host.tap("TxtUser");
        Host.tap("4");
        Host.pause();
        Host.resume();
        assertTrue(Host.show(), Host.waitFor("TxtUser (TextField) \"4\""));
        Host.pause();
        Vector<String> exit = new Vector<>();
        // The exit time is 3 × 60 × 1000 = 180000 ms before now, past two minutes. The typed "4"
        // must still show after this resume too.
        exit.add(String.valueOf(System.currentTimeMillis() - 3 * 60 * 1000));
        w.g().j("timeExit", exit);
        Host.resume();
        assertTrue(Host.show(), Host.waitFor("TxtUser (TextField) \"4\""));
    }
}
