/*
 * Drives the bank app's contact jobs through Host, reading each screen as the text tree that
 * Host.show prints. Every test starts the app with Host.start and reaches a page from the side
 * menu or from the login form's own buttons. Assertions search that text for quoted values, names
 * with UIIDs and markers such as [disabled]. A test that logs in also logs out, so the next test
 * begins on the login form again. The device helper catches what the taps print to System.out, and
 * two tests set or read state outside the screen: system properties for the position, and the
 * app's current message.
 */
package app.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.host.Host;
import com.b3g.cih.online.AppController;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs of "Ma Relation Banque" (page 107: advisor, secure messages), "Contacts & Infos" (page 90:
 * exchange rates, agencies and ATMs) and the login form's menu, run from the Activity against the bank
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {
    /**
     * Host.show begins with the kind and name of the current form, so this text shows that the
     * login form is the one on screen.
     */
    private static final String LOGIN_FORM = "Form LoginV2New";

    @Before
    public void startApp() throws Exception {
        // Host.start creates the server only on its first call and builds a new Activity each
        // time, so tests share one server and its data.
        Host.start();
    }

    /** A new user's phone holds no identifier: the login tests that follow expect none. */
    @After
    public void forgetTheIdentifier() {
        d.c.n.w.g().c("RadicalSvd");
        d.c.n.w.g().c("ClienSexSvdAndRadicalSvd");
    }

    /**
     * Host.find matches only visible components, so the menu is opened first to make the entry
     * tappable; tap throws IllegalArgumentException when nothing matches.
     */
    private static void openFromMenu(String entry) {
        Host.tap("BtnMenu");
        Host.tap(entry);
    }

    /** What the device stand-in prints (dial, open, message) while the taps run. */
    private static String device(String... taps) {
        // The original stream is kept so the finally block can put it back even when a tap throws;
        // otherwise later console output would go into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer at once, so nothing is lost when the
        // stream is swapped back.
        System.setOut(new PrintStream(printed, true));
        try {
            for (String tap : taps) {
                Host.tap(tap);
            }
        } finally {
            System.setOut(out);
        }
        // An empty string means the taps printed nothing, which the demo test relies on.
        return printed.toString();
    }

    private static int newCount() {
        String screen = Host.show();
        // Reads the number between the label prefix and the closing quote that show adds after a
        // text, so a line such as "Nouveaux messages : 3" gives 3; the page must show that label.
        int at = screen.indexOf("Nouveaux messages : ") + "Nouveaux messages : ".length();
        return Integer.parseInt(screen.substring(at, screen.indexOf('"', at)));
    }

    @Test
    public void advisorPageShowsTheAgencyAndItsButtonsReachTheDevice() throws Exception {
        Host.openHome("1111111", "2468");
        openFromMenu("Ma Relation Banque");
        String page = Host.show();
        assertTrue(page, page.contains("\"Mme Salma Bennani\"") && page.contains("\"Casablanca Maârif\"")
                && page.contains("Nos conseillers sont joignables"));
        // Each button prints its own line, so all four taps run in one capture and the checks look
        // for each line's content.
        String printed = device("Appeler Agence", "Appeler Mobile", "Envoyer Email", "Envoyer Sms");
        assertTrue(printed, printed.contains("[device] dial 0522471010\n") && printed.contains("[device] dial 06 61 23 45 67")
                && printed.contains("[salma.bennani@bank.example]") && printed.contains("[device] open sms://06 61 23 45 67"));
        Host.logout();
    }

    @Test
    public void demoModeDisablesTheContactButtons() throws Exception {
        assertTrue(Host.waitFor(LOGIN_FORM));
        // Demo mode is entered from the login form after a confirmation; the short wait gives the
        // news pop-up time to appear before it is closed.
        Host.tap("DÉMONSTRATION");
        Host.tap("Oui");
        Host.waitMs(300);
        if (Host.show().contains("Nouveautés")) {
            Host.tap("Fermer");
        }
        openFromMenu("Ma Relation Banque");
        assertTrue(Host.show(), Host.show().contains("\"Appeler Agence\" [disabled]"));
        // A disabled button prints nothing when tapped, so the capture stays empty.
        assertEquals("", device("Appeler Agence"));
        Host.logout();
    }

    @Test
    public void readingAMessageLowersTheCountAndAReplyJoinsItsThread() throws Exception {
        Host.openHome("1111111", "2468");
        openFromMenu("Ma Relation Banque");
        // The count is read before the message is opened, so reading it should lower the count by
        // one.
        int unread = newCount();
        Host.tap("Votre nouvelle carte");
        assertTrue(Host.show(), Host.show().contains("ObjetLbl (Label) \"Votre nouvelle carte\""));
        Host.tap("Répondre");
        Host.type("MessageArea", "Merci, je passe demain.");
        Host.tap("Envoyer");
        assertTrue(Host.show(), Host.show().contains("Votre message a été envoyé."));
        Host.tap("Fermer");
        // Two back steps leave the reply and the message, returning to the page that holds the
        // received list.
        Host.back();
        Host.back();
        Host.tap("Messages reçus");
        assertEquals(unread - 1, newCount());
        Host.tap("Votre nouvelle carte");
        // Opening the thread again makes the app hold the reply in its current message, with the
        // typed text wrapped in a paragraph.
        assertEquals("<p>Merci, je passe demain.</p>", AppController.notifier.currentMessage.body);
        Host.back();
        Host.tap("Messages envoyés");
        Host.tap("RE: Votre nouvelle carte");
        // A sent reply opens in its own view with no reply button.
        assertTrue(Host.show(), Host.show().contains("MessagerieReponseForSend") && !Host.show().contains("Répondre"));
        Host.logout();
    }

    @Test
    public void newMessageIsListedAsSentAndAnEmptyOneIsRefused() throws Exception {
        Host.openHome("1111111", "2468");
        openFromMenu("Ma Relation Banque");
        // Sending before any text is typed shows the warning dialog, which must be closed before
        // the fields can be typed.
        Host.tap("ENVOYER");
        assertTrue(Host.show(), Host.show().contains("Veuillez saisir votre message."));
        Host.tap("Fermer");
        Host.type("Objet", "Chéquier");
        Host.type("Message", "Je souhaite un nouveau chéquier.");
        Host.tap("ENVOYER");
        assertTrue(Host.show(), Host.show().contains("Votre message a été envoyé."));
        Host.tap("Fermer");
        Host.tap("Messages envoyés");
        assertTrue(Host.show(), Host.show().contains("\"Chéquier\""));
        Host.logout();
    }

    @Test
    public void messageToTheAdvisorIsSent() throws Exception {
        Host.openHome("2222222", "1357");
        openFromMenu("Ma Relation Banque");
        assertTrue(Host.show(), Host.show().contains("\"M. Karim Alaoui\"") && Host.show().contains("Aucun message"));
        Host.type("MessageConseiller", "Merci de me rappeler.");
        Host.tap("ENVOYER AU CONSEILLER");
        assertTrue(Host.show(), Host.show().contains("Votre message a été envoyé."));
        Host.tap("Fermer");
        Host.tap("Messages envoyés");
        assertTrue(Host.show(), Host.show().contains("\"Contact conseiller\""));
        Host.logout();
    }

    @Test
    public void agenciesAndAtmsAreListedNearestFirstOnTheMap() throws Exception {
        Host.openHome("2222222", "1357");
        openFromMenu("Contacts & Infos");
        Host.tap("Agences et GAB");
        String page = Host.show();
        // indexOf gives -1 for a missing name, so centre > 0 proves the first agency is listed
        // before the order is compared.
        int centre = page.indexOf("agenceName (Label) \"Casablanca Centre\"");
        int maarif = page.indexOf("agenceName (Label) \"Casablanca Maârif\"");
        int rabat = page.indexOf("agenceName (Label) \"Rabat Agdal\"");
        assertTrue(page, centre > 0 && centre < maarif && maarif < rabat && page.contains("\"3.62 Km\""));
        // Splitting on the marker gives one piece more than its count; each marker line ends with
        // a newline, so no trailing piece is dropped, and five markers give six pieces.
        assertEquals(page, 5, page.split("\\(MapMarker\\)").length - 1);
        // Tapping the city filter leaves only that city's agencies in the list and on the map.
        Host.tap("Rabat");
        page = Host.show();
        assertTrue(page, !page.contains("\"Casablanca Centre\"") && page.contains("(MapMarker) \"Rabat Agdal\""));
        assertTrue(device("Itinéraire").contains("[device] open geo:33.9981,-6.8498"));
        Host.logout();
    }

    @Test
    public void distancesFollowTheDevicePosition() throws Exception {
        // These properties set the device position, so the distances and order differ from the
        // default test; the finally block clears them so later tests get the default position
        // again.
        System.setProperty("app.location.lat", "34.0");
        System.setProperty("app.location.lon", "-6.85");
        try {
            Host.openHome("2222222", "1357");
            openFromMenu("Contacts & Infos");
            Host.tap("Agences et GAB");
            String page = Host.show();
            assertTrue(page, page.indexOf("\"Rabat Agdal\"") < page.indexOf("\"Casablanca Centre\"") && page.contains("\"0.21 Km\""));
            Host.logout();
        } finally {
            System.clearProperty("app.location.lat");
            System.clearProperty("app.location.lon");
        }
    }

    @Test
    public void loginFormMenuShowsRatesAgenciesAndReachesTheDevice() throws Exception {
        // This test uses the login form's menu with no login, then logs in and checks that the
        // rates page shows a different value.
        assertTrue(Host.waitFor(LOGIN_FORM));
        Host.tap("Cours de change");
        String rates = Host.show();
        assertTrue(rates, rates.contains("\"Cours de change\"") && rates.contains("\"EUR\"") && rates.contains("\"11,18 MAD\""));
        Host.tap("Fermer");
        String printed = device("Appeler", "Site web");
        assertTrue(printed, printed.contains("[device] dial 5555") && printed.contains("[device] open https://www.onlinebank.example/"));
        Host.tap("Agences et GAB");
        assertTrue(Host.show(), Host.show().contains("\"GAB Twin Center\""));
        Host.tap("Retour");
        assertTrue(Host.show().startsWith(LOGIN_FORM));
        Host.openHome("2222222", "1357");
        openFromMenu("Contacts & Infos");
        Host.tap("Cours de change");
        assertTrue(Host.show(), Host.show().contains("\"13,09 MAD\""));
        Host.tap("Fermer");
        Host.logout();
    }
}
