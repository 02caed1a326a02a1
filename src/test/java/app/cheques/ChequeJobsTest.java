/*
 * Covers the cheque screens under Robolectric, both logged in as client 1111111 and in demo mode.
 * It checks the cheque list by direction and the cheque detail, sends a cheque image by email
 * after its fee and password, and orders and deletes cheque books. Every test opens the home page
 * through openHome and ends with Host.logout; the checks read the screen once and fail with the
 * whole screen text.
 */
package app.cheques;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.host.Host;
import d.c.z.v;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cheques (page 44), their images (pop-ups 19, 64, page 61) and the cheque-book demands (page 13), against the bank server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChequeJobsTest {
    /**
     * Only starts the app; each test then picks the login or demo mode through openHome.
     */
    @Before
    public void startApp() throws Exception {
        Host.start();
    }

    private static void openHome(boolean demo) throws Exception {
        assertTrue(Host.waitFor("Form LoginV2New"));
        // In demo mode, login is replaced by the demonstration button and its confirmation.
        if (demo) {
            Host.tap("DÉMONSTRATION");
            Host.tap("Oui");
        } else {
            Host.login("1111111", "2468");
        }
        Host.waitMs(300);
        // The news pop-up shows only sometimes, so it is closed only when present.
        if (Host.show().contains("Nouveautés")) Host.tap("Fermer");
        assertTrue(Host.show(), Host.waitFor("Form MenuV2Form"));
    }

    /** The close button of an information pop-up, which has no word on it. */
    private static void closeDialog() {
        // The current form is cast to d.c.z.u and s8 is called on it; a current component of
        // another type throws a ClassCastException.
        v.b0().m(() -> ((d.c.z.u) Host.current()).s8());
        Host.idle();
    }

    private static void assertShows(String... texts) {
        // The screen is read once, so every text is checked against the same snapshot.
        String screen = Host.show();
        for (String text : texts) assertTrue(text + " in\n" + screen, screen.contains(text));
    }

    @Test
    public void chequesAreListedByDirectionWithTheirStatusAndDetail() throws Exception {
        openHome(false);
        Host.showPage(44);
        assertShows("\"ENCAISSEMENT\"", "\"PAIEMENT\"", "\"KARIMI YOUSSEF\"", "\"Encours\"");
        // The cheque is opened by its amount, which opens the detail dialog that closeDialog later
        // closes.
        Host.tap("2750.00 Dhs");
        assertShows("Détails Chèque/Lcn", "\"000318\"", "\"BANQUE DU NORD\"", "\"18/05/2024 14:40\"");
        closeDialog();
        // The PAIEMENT tab lists the outgoing cheques, with both paid and unpaid statuses.
        Host.tap("PAIEMENT");
        assertShows("\"SOCIETE IMMO ATLAS\"", "\"Payé\"", "\"GARAGE AL AMAL\"", "\"Impayé\"");
        Host.logout();
    }

    @Test
    public void chequeImageIsSentByEmailAfterItsFee() throws Exception {
        openHome(false);
        Host.showPage(44);
        Host.tap("Voir le chèque");
        assertShows("Envoi d'image chèque", "\"omar.tazi@mail.example\"");
        // The email field starts filled with an address, and the one typed here replaces it in the
        // next step.
        Host.type("TxtEmail", "omar@work.example");
        Host.tap("Envoyer");
        assertShows("\"Envoi d'image chèque : omar@work.example\"");
        // The password typed is the login one, 2468.
        Host.type("TxtPassId", "2468");
        Host.tap("VALIDER");
        // The first VALIDER shows the detail, with the 5.00 commission; the second sends the
        // image.
        assertShows("Détail de l'image", "\"7730145\"", "\"omar@work.example\"", "Commission", "\"5.00\"");
        Host.tap("VALIDER");
        assertShows("L'image du chèque N° 7730145 a été envoyée à omar@work.example.");
        Host.tap("Fermer");
        Host.logout();
    }

    @Test
    public void chequeImageRefusesAnEmptyOrInvalidEmailAndAWrongPassword() throws Exception {
        openHome(false);
        Host.showPage(44);
        Host.tap("Voir le chèque");
        // An empty address is refused before the password step.
        Host.type("TxtEmail", "");
        Host.tap("Envoyer");
        assertShows("Veuillez entrer l'adresse e-mail");
        Host.tap("Fermer");
        // An address whose domain has no dot is refused as not valid.
        Host.type("TxtEmail", "omar@mail");
        Host.tap("Envoyer");
        assertShows("Veuillez entrer une adresse e-mail valide");
        Host.tap("Fermer");
        Host.type("TxtEmail", "omar@mail.example");
        Host.tap("Envoyer");
        // A wrong password passes the first VALIDER and is refused only at the second, once the
        // detail has been shown.
        Host.type("TxtPassId", "1111");
        Host.tap("VALIDER");
        Host.tap("VALIDER");
        assertShows("Mot de passe incorrect.");
        Host.tap("Fermer");
        Host.logout();
    }

    @Test
    public void demoModeShowsNoCheque() throws Exception {
        openHome(true);
        Host.showPage(44);
        // Demo mode lists no cheque, so the image button must be absent too.
        assertShows("Vous n'avez aucun chèque");
        assertFalse(Host.show().contains("Voir le chèque"));
        Host.logout();
    }

    @Test
    public void aChequeBookOrderIsListedInProgressAndCanBeDeleted() throws Exception {
        openHome(false);
        Host.showPage(13);
        // An existing processed demand shows as the account, then the quantity and page count.
        assertShows("\"11111110001 (1 de 25)\"", "\"Traitée\"");
        Host.tap("11111110002");
        Host.type("TxtPageNumber", "50");
        Host.type("TxtQuantity", "2");
        Host.tap("COMMANDER");
        // The recap repeats the account, the 50 pages and the quantity of 2 before validation.
        assertShows("\"Chequier\"", "\"11111110002\"", "\"50\"", "\"2\"");
        Host.tap("VALIDER");
        assertShows("Votre demande a été enregistrée.");
        Host.tap("Fermer");
        // The new demand is listed as "(2 de 50)" with its status "En cours", and it is opened by
        // that text to be deleted.
        assertShows("\"11111110002 (2 de 50)\"", "\"En cours\"");
        Host.tap("11111110002 (2 de 50)");
        Host.tap("SUPPRIMER");
        assertShows("Votre demande a été supprimée.");
        Host.tap("Fermer");
        // After the deletion, the row is gone from the list.
        assertFalse(Host.show().contains("11111110002 (2 de 50)"));
        Host.logout();
    }

    @Test
    public void aProcessedDemandCannotBeDeleted() throws Exception {
        openHome(false);
        Host.showPage(13);
        Host.tap("11111110001 (1 de 25)");
        assertShows("Demande : ", "\"02/04/2024\"");
        // A processed demand opens without a SUPPRIMER button; the dialog is then closed through
        // closeDialog.
        assertFalse(Host.show().contains("SUPPRIMER"));
        closeDialog();
        Host.logout();
    }
}
