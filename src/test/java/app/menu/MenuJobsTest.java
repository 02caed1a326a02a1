/*
 * Robolectric tests that log in through Host and then check, by the navigator's actionCode and the
 * screen dump, which page each menu entry, operation, password step, profile action, notification
 * or home block opens. Host.start() runs before each test, and the "RadicalSvd" entry is passed to
 * w.g().c after each one. Most tests end with Host.logout() so the next login starts from the
 * login form. The helpers typePassword and changePassword fill the change-password form by tapping
 * keypad labels, and pickPicture and storedPictureUrl pair a system property with the
 * "PictureFilePath" list to check which picture was kept.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.details.view.ActionScreen;
import app.banking.items.Notification;
import app.details.view.MenuPanel;
import app.host.Host;
import com.b3g.cih.online.AppController;
import d.c.n.w;
import d.c.z.v;
import java.io.File;
import java.util.List;
import java.util.Vector;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side menu, the password change and gate, the profile, the notifications and the home page's last block. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    @Before
    public void startApp() throws Exception {
        Host.start();
    }

    /** The phone forgets the last identifier, as the login tests expect a phone that has not logged in. */
    @After
    public void forgetIdentifier() {
        // This runs after every test, a failed one included.
        w.g().c("RadicalSvd");
    }

    private static ActionScreen navigator() {
        // actionCode on this navigator is the page number the tests compare against.
        return AppController.notifier.getNavigator();
    }

    /** Types the digits on the page's scrambled keypad (by their text), into the field touched first. */
    private static void typePassword(String field, String digits) {
        Host.tap(field);
        // Each character is tapped by its label, so the keypad's layout does not matter. Digits go
        // to whichever field was tapped first.
        digits.chars().forEach(digit -> Host.tap(String.valueOf((char) digit)));
    }

    private static void changePassword(String current, String password, String confirmation) {
        // The three fields are filled in this order before "VALIDER" is tapped. The tests vary one
        // value at a time to reach each error.
        typePassword("TxtCurrentPassword", current);
        typePassword("TxtNewPassword", password);
        typePassword("TxtConfirmPassword", confirmation);
        Host.tap("VALIDER");
    }

    @Test
    public void sideMenuEntriesAndOperationsOpenTheirPages() throws Exception {
        Host.openHome("1111111", "2468");
        String[] entries = {"Mes Comptes", "Ma Relation Banque", "Mes Dotations", "Mes Services", "Mes Demandes En Ligne", "Mes E-Documents", "Contacts & Infos"};
        // Parallel to entries: entries[i] must open page pages[i], for example "Mes Services"
        // opens 66.
        int[] pages = {51, 107, 14, 66, 13, 7, 90};
        for (int i = 0; i < entries.length; i++) {
            Host.tap("BtnMenu");
            Host.tap(entries[i]);
            assertEquals(entries[i], pages[i], navigator().actionCode);
            // Every entry's page opens inside the home form, whose dump starts with its name.
            assertTrue(Host.show().startsWith("Form MenuV2Form"));
            // The change-password entry is checked only on page 66. For any other page the first
            // operand is true.
            assertTrue(Host.show(), pages[i] != 66 || Host.show().contains("\"Changer le mot de passe\""));
        }
        String[] operations = {"Effectuez un virement", "Mes Virements Permanents", "Transférez de l'argent", "Payez vos factures", "Effectuez une recharge", "Mes Prélèvements", "Mes Chèques"};
        int[] operationPages = {8, 35, 52, 25, 33, 5, 44};
        for (int i = 0; i < operations.length; i++) {
            Host.tap("BtnMenu");
            // The operations sub-menu is reopened on every pass, because each operation leaves it.
            Host.tap("Mes Opérations");
            assertTrue(Host.show(), Host.show().startsWith("Form SideMenuOperations"));
            Host.tap(operations[i]);
            assertEquals(operations[i], operationPages[i], navigator().actionCode);
            if (operationPages[i] == 25 || operationPages[i] == 33) {
                // Bills (page 25) expect service mode 0 and recharge (page 33) expects 1.
                assertEquals(operationPages[i] == 25 ? 0 : 1, AppController.notifier.getServiceMode());
            }
        }
        Host.tap("BtnMenu");
        Host.tap("Mes Opérations");
        // Back goes from the operations sub-menu to the side menu, and a second back returns to
        // home.
        Host.back();
        assertTrue(Host.show(), Host.show().startsWith("Form SideMenu "));
        Host.back();
        assertTrue(Host.show().startsWith("Form MenuV2Form"));
        Host.logout();
    }

    @Test
    public void passwordGateAsksForTheChangeThenOpensTheWaitingPage() throws Exception {
        // This client has to change the password before a transfer is allowed.
        Host.openHome("3000011", "2580");
        Host.tap("BtnMenu");
        Host.tap("Mes Opérations");
        Host.tap("Effectuez un virement");
        assertTrue(Host.show(), Host.show().contains("merci de procéder au changement de votre mot de passe"));
        Host.tap("Oui");
        assertTrue(Host.show(), Host.show().contains("ToolbarWithLogOut") && Host.show().contains("TxtNewPassword"));
        // The confirmation 1407 differs from 1470, so the mismatch message comes before any
        // current-password check. The next call gives a wrong current password, and the third
        // succeeds.
        changePassword("2580", "1470", "1407");
        assertTrue(Host.show(), Host.show().contains("Les deux nouveaux mots de passe ne sont pas identiques."));
        Host.tap("Fermer");
        changePassword("9999", "1470", "1470");
        assertTrue(Host.show(), Host.show().contains("Mot de passe actuel incorrect."));
        Host.tap("Fermer");
        changePassword("2580", "1470", "1470");
        assertTrue(Host.show(), Host.show().contains("Votre mot de passe a été modifié."));
        Host.tap("Fermer");
        // After the change, the transfer page (8) that was waiting opens.
        assertEquals(8, navigator().actionCode);
        assertTrue(Host.show(), Host.show().startsWith("Form MenuV2Form"));
        Host.logout();
        Host.login("3000011", "2580");
        // The old password 2580 is now refused.
        assertTrue(Host.show(), Host.waitFor("Identifiant ou mot de passe incorrect."));
        Host.tap("Fermer");
        // An empty identifier uses the saved one. With the new password, the transfer opens
        // directly without the gate.
        Host.openHome("", "1470");
        Host.tap("BtnMenu");
        Host.tap("Mes Opérations");
        Host.tap("Effectuez un virement");
        assertEquals(8, navigator().actionCode);
        Host.logout();
    }

    @Test
    public void expiredPasswordOpensTheChangeRestrictedClientsSeeTheNoticeAndServicesLeadHome() throws Exception {
        assertTrue(Host.waitFor("Form LoginV2New"));
        Host.login("3000010", "2580");
        assertTrue(Host.show(), Host.waitFor("Votre mot de passe à expiré"));
        // "Oui" on the expired-password question opens the change form, and logOutBtn leaves it.
        Host.tap("Oui");
        assertTrue(Host.show(), Host.show().contains("TxtCurrentPassword") && Host.show().contains("VALIDER"));
        Host.tap("logOutBtn");
        Host.tap("Oui");
        // Client 3000016 cannot use recharge and gets the unavailable notice instead.
        Host.openHome("3000016", "2580");
        Host.tap("BtnMenu");
        Host.tap("Mes Opérations");
        Host.tap("Effectuez une recharge");
        assertTrue(Host.show(), Host.show().contains("Ce service n'est pas disponible"));
        // From the services page nothing waits: the change leads home.
        Host.tap("BtnMenu");
        Host.tap("Mes Services");
        Host.tap("Changer le mot de passe");
        // Page 58 is the change form reached from services. Changing 2580 to 2580 succeeds, and
        // "Fermer" leads to page 1.
        assertEquals(58, navigator().actionCode);
        changePassword("2580", "2580", "2580");
        Host.tap("Fermer");
        assertEquals(1, navigator().actionCode);
        Host.logout();
    }

    /** Picks the picture the phone's gallery hands back: one of the app's images. */
    private static void pickPicture(String image) {
        // The gallery tap reads the file from this property. It is cleared in finally so later
        // taps and tests do not see it.
        System.setProperty("app.capture.path", new File("src/main/resources/cihv3/images/" + image).getAbsolutePath());
        try {
            Host.tap("BtnGallery");
        } finally {
            System.clearProperty("app.capture.path");
        }
    }

    private static String storedPictureUrl() {
        Vector<String> paths = (Vector<String>) w.g().i("PictureFilePath");
        // The entry just before the client's last identifier is taken as that client's picture
        // URL. With [url, "1111111"], lastIndexOf gives 1 and get(0) returns url. An absent
        // identifier gives get(-2), which throws.
        return paths.get(paths.lastIndexOf("1111111") - 1);
    }

    @Test
    public void profilePageNewPicturesFromTheGalleryAndTheSavedOneInTheHeader() throws Exception {
        Host.openHome("1111111", "2468");
        Host.tap("Mon profil");
        // Page 62 is the profile, showing full name and email.
        assertEquals(62, navigator().actionCode);
        assertTrue(Host.show(), Host.show().contains("\"Omar Tazi\"") && Host.show().contains("\"omar.tazi@mail.example\""));
        Host.tap("Mes comptes");
        Host.tap("BtnProfileV2Icon");
        pickPicture("homme.png");
        assertTrue(storedPictureUrl(), storedPictureUrl().endsWith("/images/homme.png"));
        Host.back();
        // The saved picture's dialog keeps the next picture chosen in its place.
        Host.tap("BtnProfileV2Icon");
        pickPicture("femme.png");
        assertTrue(storedPictureUrl(), storedPictureUrl().endsWith("/images/femme.png"));
        Host.back();
        Host.tap("Mon profil");
        assertEquals(62, navigator().actionCode);
        Host.logout();
        // Four other clients' pictures saved on the phone before it: the home header still shows it.
        Vector<String> paths = (Vector<String>) w.g().i("PictureFilePath");
        for (int i = 0; i < 4; i++) {
            // Each pass inserts a URL/identifier pair at index 0, so after four passes the pairs
            // for 9000003 down to 9000000 come first and the client's own pair stays last.
            paths.addAll(0, List.of("https://www.bank.example/a.png", "900000" + i));
        }
        w.g().j("PictureFilePath", paths);
        Host.openHome("1111111", "2468");
        // The header button is checked after the other clients' pairs were put in front of the
        // client's own.
        assertTrue(((d.c.z.j0) Host.find("BtnProfileV2Icon")).Y5() instanceof d.c.z.g1);
        Host.logout();
    }

    @Test
    public void bellOpensTheNotificationsAndMarksThemRead() throws Exception {
        Host.openHome("2222222", "1357");
        Host.waitMs(300);
        // The icon images are compared by identity with the loader's images: "Activ1.png" before
        // the bell is opened, "nonActiv1.png" after.
        assertTrue(MenuPanel.activationIcon.Y5() == navigator().imageLoader.n("Activ1.png"));
        Host.tap("BtnNotifications");
        assertEquals(102, navigator().actionCode);
        String page = Host.show();
        assertTrue(page, page.indexOf("Votre facture d'électricité a été payée.") > 0);
        // With limit -1 the trailing empty string is kept, so the piece count minus one is exactly
        // the number of "SideCnt" marks: 2 on the first opening and none on the second.
        assertEquals(page, 2, page.split("SideCnt", -1).length - 1);
        assertTrue(MenuPanel.activationIcon.Y5() == navigator().imageLoader.n("nonActiv1.png"));
        Host.tap("Mes comptes");
        Host.tap("BtnNotifications");
        assertTrue(Host.show(), Host.show().contains("Votre facture") && !Host.show().contains("SideCnt"));
        Host.logout();
    }

    @Test
    public void bellSendsOnlyTheUnreadIds() throws Exception {
        Host.openHome("1111111", "2468");
        Host.tap("BtnNotifications");
        // Built after the bell, the request's NOTIFICATIONS value is "1".
        assertEquals("1", new Notification().buildNotificationParams().get("NOTIFICATIONS"));
        Host.logout();
    }

    @Test
    public void lastBlockSendsFeedbackAndOpensTheSimulator() throws Exception {
        Host.openHome("1111111", "2468");
        Host.tap("Votre avis");
        assertEquals(18, navigator().actionCode);
        Host.tap("ENVOYER");
        // An empty feedback is refused with a message. Typing into TxtAvis then lets the send go
        // through.
        assertTrue(Host.show(), Host.show().contains("Merci de saisir votre avis."));
        Host.tap("Fermer");
        Host.type("TxtAvis", "Très bonne application");
        Host.tap("ENVOYER");
        assertTrue(Host.show(), Host.show().contains("a bien été envoyé."));
        Host.tap("Fermer");
        Host.tap("Mes comptes");
        Host.tap("Simuler");
        // Page 15 is the simulator, which shows the IMMOBILIER choice.
        assertEquals(15, navigator().actionCode);
        assertTrue(Host.show(), Host.show().contains("IMMOBILIER"));
        Host.logout();
    }

    @Test
    public void homeThatFailsToLoadShowsTheRetryPanel() throws Exception {
        Host.openHome("1111111", "2468");
        AppController.AppState.getInstance().setAccounts(null);
        // The accounts are cleared and ServiceUrl points at a refused port, so reloading page 1
        // fails. The value is set back to null in finally.
        v.b0().C1("ServiceUrl", "http://127.0.0.1:1/");
        try {
            Host.showPage(1);
            assertTrue(Host.show(), Host.show().contains("Une erreur est survenue.") && Host.show().contains("Réessayer"));
        } finally {
            v.b0().C1("ServiceUrl", null);
        }
        // With the URL restored, "Réessayer" reloads home and the balance shows again.
        Host.tap("Réessayer");
        assertTrue(Host.show(), Host.show().contains("230,50 MAD\""));
        Host.logout();
    }
}
