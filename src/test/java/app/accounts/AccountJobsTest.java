/*
 * Drives the app under Robolectric through Host. Each test logs in with a client identifier and
 * PIN from the bank data that Host.server serves, presses components by name or visible text, and
 * checks substrings of the screen dump from Host.show(). The helpers reach tabs, row buttons and
 * dialog fields by walking the component tree, and they hand actions to v.b0().m followed by
 * Host.idle(). Every test depends on startApp having run first, and on logout bringing the app
 * back to the login form afterwards.
 */
package app.accounts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.host.Host;
import com.b3g.cih.online.AppController;
import d.c.z.b1;
import d.c.z.p;
import d.c.z.s;
import d.c.z.u;
import d.c.z.v;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs of the accounts, relations, savings, securities, e-documents, online requests, trusted
 * devices and channel activation, run from the Activity against the bank server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void startApp() throws Exception {
        // Runs before each test, so every test begins from a freshly started app.
        Host.start();
    }

    @After
    public void logout() throws Exception {
        // Loops because more than one u can be stacked on the screen; each pass closes the current
        // one until Host.current() is something else.
        while (Host.current() instanceof u) {
            closeDialog();
        }
        // Logs out only when the dump contains BtnDisconnect, so a test that ends on the login
        // form skips this step. The assertion then fails the test if LoginV2New does not appear.
        if (Host.show().contains("BtnDisconnect")) {
            Host.tap("Déconnexion");
            Host.tap("Oui");
        }
        assertTrue(Host.waitFor("Form LoginV2New"));
    }

    private static void closeDialog() {
        // Requires Host.current() to be a u; any other type throws ClassCastException.
        u dialog = (u) Host.current();
        v.b0().m(dialog::s8);
        Host.idle();
    }

    /** A touch on a tab's title goes to the tab's lead button. */
    private static void tapTab(String title) {
        // Starts at the component that shows the title and climbs through j1() until it reaches an
        // s with a lead, then presses that lead. Each ancestor visited must be an s, or the cast
        // fails.
        p c = Host.find(title).j1();
        while (((s) c).getLead() == null) {
            c = c.j1();
        }
        d.c.z.h_2 lead = (d.c.z.h_2) ((s) c).getLead();
        v.b0().m(lead::press);
        Host.idle();
    }

    /** Presses the button of the given name in the row that shows the text. */
    private static void tapIn(String text, String name) {
        // Searches the children of the text's j1() for the first whose c1() equals name, and
        // presses it. For example, tapIn("22222220001", "LblDashBoardBalanceV2") presses the
        // balance in that relation's row. If no child matches, it throws.
        for (p child : ((s) Host.find(text).j1()).getChildren()) {
            if (name.equals(child.c1())) {
                v.b0().m(((d.c.z.h_2) child)::press);
                Host.idle();
                return;
            }
        }
        throw new IllegalArgumentException("no " + name + " beside " + text);
    }

    private static void openMenu(String entry) {
        Host.tap("BtnMenu");
        Host.tap(entry);
    }

    /** The first text field of the current dialog or form, depth first. */
    private static b1 field(p c) {
        if (c instanceof b1) {
            return (b1) c;
        }
        if (c instanceof s) {
            for (p child : ((s) c).getChildren()) {
                b1 found = field(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void assertShows(String... texts) {
        String screen = Host.show();
        // Every text must appear in the single dump taken above. A failure message includes the
        // whole screen.
        for (String text : texts) {
            assertTrue(text + " in\n" + screen, screen.contains(text));
        }
    }

    @Test
    public void homeAccountRowShowsItsOperationsAndStatistics() throws Exception {
        Host.openHome("1111111", "2468");
        Host.tap("LblBalanceValueBtn");
        assertShows("\"VIREMENT SALAIRE MAI\"", "\"+ 12000.00\"", "\"RETRAIT GAB\"", "\"- 1200.00\"");
        Host.tap("RETRAIT GAB");
        assertShows("Dialog", "\"11111110001\"", "\"Libellé : \"", "\"20/05/2024\"", "\"- 1200.00\"");
        closeDialog();
        tapTab("STATISTIQUES");
        // The credit total of 12 000.00 matches the one +12000.00 operation. Statistics labels use
        // a space as the thousands separator and add MAD, while the operation list does not.
        assertShows("LblDebitValueV2 (Label) \"1 650.00 MAD\"", "LblCreditValueV2 (Label) \"12 000.00 MAD\"");
    }

    @Test
    public void loneRelationAccountIsSelectedAndAnAccountWithoutOperationSaysSo() throws Exception {
        Host.openHome("4444444", "1470");
        // Client 4444444 has one relation account, and the assertion checks that it is already the
        // selected account before anything is tapped.
        assertTrue(AppController.notifier.getSelectedAccount().getAccountDetails().accountNumber.equals("30000130001"));
        Host.tap("BtnAccountDetail");
        tapTab("AUTORISATIONS");
        Host.tap("5000.00");
        assertShows("Dialog", "\"Montant Autorisation : \"", "\"01/01/2024\"", "\"31/12/2024\"", "\"44444440001\"");
        closeDialog();
        Host.tap("Mes comptes");
        Host.tap("LblDashBoardBalanceV2");
        assertShows("\"Vous n'avez aucune opération\"");
    }

    @Test
    public void clientWithoutAccountReachesHome() throws Exception {
        Host.openHome("4444446", "1470");
        assertShows("\"Mes Comptes\"", "\"Votre avis\"");
    }

    @Test
    public void relationsReadBackFromThePhoneKeepTheirBalanceAndTotals() throws Exception {
        Host.openHome("1111111", "2468");
        Host.logout();
        // The second login follows a logout. The balance is checked as two substrings, so the text
        // between "7" and "340,20 MAD" is not tested.
        Host.openHome("1111111", "2468");
        tapIn("22222220001", "LblDashBoardBalanceV2");
        tapTab("STATISTIQUES");
        assertShows("LblDebitValueV2 (Label) \"320.00 MAD\"", "LblBalanceValueV2 (g_lblBalanceValueFStat) \"7", "340,20 MAD\"");
    }

    @Test
    public void portfolioOfTenMillionsShowsItsTotals() throws Exception {
        Host.openHome("2222222", "1357");
        openMenu("Mes Comptes");
        // The unrealized gain is the valuation minus the cost: 13 000 000.00 - 12 000 000.00 = 1
        // 000 000.00.
        assertShows("LblTotalCostValueV2 (g_lblBalanceValue) \"12 000 000.00\"", "LblTotaValuationValueV2 (g_lblBalanceValue) \"13 000 000.00\"",
                "LblTotalUnrealizedGainValueV2 (g_lblBalanceValue) \"1 000 000.00\"");
    }

    @Test
    public void relationRowShowsTheRelationsOperations() throws Exception {
        Host.openHome("1111111", "2468");
        tapIn("22222220001", "LblDashBoardBalanceV2");
        assertShows("\"FACTURE ELECTRICITE\"", "\"+ 9500.00\"");
        // The relation's list must not contain RETRAIT GAB, the main account's withdrawal.
        assertFalse(Host.show().contains("RETRAIT GAB"));
        Host.tap("FACTURE ELECTRICITE");
        assertShows("Dialog", "\"22222220001\"", "\"27/05/2024\"", "\"- 320.00\"");
    }

    @Test
    public void accountsPageListsSavingsAndTheSecuritiesPortfolio() throws Exception {
        Host.openHome("1111111", "2468");
        Host.tap("BtnMenu");
        Host.tap("Mes Comptes");
        // The gain follows the same rule: 15 130.00 - 14 800.00 = 330.00.
        assertShows("\"11111110001\"", "\"PLAN EPARGNE LOGEMENT\"", "\"1500.00\"", "\"Compte Titre\"",
                "LblTotalCostValueV2 (g_lblBalanceValue) \"14 800.00\"", "LblTotaValuationValueV2 (g_lblBalanceValue) \"15 130.00\"",
                "LblTotalUnrealizedGainValueV2 (g_lblBalanceValue) \"330.00\"", "(g_lblBalanceValue) \"2.22\"");
        Host.tap("BtnTitreQuantityValueV2");
        assertShows("Dialog", "\"ATTIJARIWAFA BANK\"", "\"Valorisation : \"", "\"9110.00\"", "\"910.00\"", "\"455.50\"");
        closeDialog();
        tapIn("PLAN EPARGNE LOGEMENT", "ItemButton");
        assertShows("\"VERSEMENT PEL MAI\"", "\"+ 500.00\"");
        Host.tap("VERSEMENT PEL MAI");
        assertShows("Dialog", "\"11111110009\"", "\"05/05/2024\"");
    }

    @Test
    public void eDocumentsOfTheDefaultYearAreSentToAValidAddress() throws Exception {
        Host.openHome("1111111", "2468");
        openMenu("Mes E-Documents");
        assertShows("RadioButton (RadioButton) \"2024\" [selected]", "\"Relevé du compte chèque\"", "\"Relevé du compte épargne\"");
        Host.tap("Envoyer");
        assertShows("\"  Relevé du compte chèque AVRIL 2024\"", "\"omar.tazi@mail.example\"");
        b1 mail = field(Host.current());
        // An address with no domain suffix, an empty field and a valid address each get their own
        // reply. The confirmation shows the account number masked.
        v.b0().m(() -> mail.l7("omar.tazi@mail"));
        Host.tap("Envoyer");
        assertShows("Veuillez entrer une adresse e-mail valide");
        closeDialog();
        v.b0().m(() -> mail.l7(""));
        Host.tap("Envoyer");
        assertShows("Veuillez entrer l'adresse e-mail");
        closeDialog();
        v.b0().m(() -> mail.l7("omar@box.example"));
        Host.tap("Envoyer");
        assertShows("Relevé de compte 0780011******001 du AVRIL 2024", "omar@box.example");
        closeDialog();
        // A year with no documents shows a message instead of an empty list.
        Host.tap("2022");
        assertShows("\"Aucun document pour l'année 2022.\"");
        Host.tap("2023");
        assertShows("\"Attestation fiscale des intérêts\"");
    }

    @Test
    public void agencyChangeRequestIsSentAndListedWaiting() throws Exception {
        Host.openHome("1111111", "2468");
        openMenu("Mes Demandes En Ligne");
        // The request must not appear in the list before it has been sent.
        assertFalse(Host.show().contains("RABAT AGDAL"));
        Host.tap("Demande de changement d'agence");
        assertShows("\"Agence actuelle : CASA ANFA\"", "\"Casablanca\"", "\"Rabat\"", "\"Proximité du lieu de travail\"");
        Host.tap("Envoyer");
        assertShows("Veuillez choisir une ville et un motif");
        closeDialog();
        Host.tap("Rabat");
        Host.tap("Déménagement");
        Host.tap("Envoyer");
        assertShows("l'agence RABAT AGDAL a été enregistrée");
        closeDialog();
        assertShows("\"CASA ANFA  >  RABAT AGDAL\"", "\"En attente\"");
        Host.tap("CASA ANFA  >  RABAT AGDAL");
        assertShows("\"Changement Agence\"", "\"Agence actuelle : \"", "\"CASA ANFA\"", "\"Ville demandée : \"", "\"Rabat\"", "\" En attente \"");
    }

    @Test
    public void trustedDevicesLeaveTheWebOutAndOpenTheirDetail() throws Exception {
        Host.openHome("1111111", "2468");
        Host.showPage(66);
        Host.tap("Appareils de confiance");
        assertShows("\"SAMSUNG GALAXY S21\"", "\"APPLE IC\"", "\"Confirmé le 01/05/2024\"");
        // The list must leave out the WEB device and must not show device identifiers, which
        // appear only on the detail page.
        assertFalse(Host.show().contains("WEB"));
        assertFalse(Host.show().contains("D-1001"));
        Host.tap("SAMSUNG GALAXY S21");
        assertShows("\"Identifiant : \"", "\"D-1001\"");
    }

    @Test
    public void channelActivationIsSentForTheChosenAccount() throws Exception {
        Host.openHome("1111111", "2468");
        Host.showPage(66);
        Host.tap("Activation e-mail / SMS");
        Host.tap("Envoyer");
        // Sending is refused without an account, and again with an account but SMS chosen; it
        // succeeds only after Email is chosen.
        assertShows("Veuillez choisir un compte et saisir l'adresse");
        closeDialog();
        Host.tap("11111110001");
        Host.tap("SMS");
        Host.tap("Envoyer");
        assertShows("Veuillez choisir un compte et saisir l'adresse");
        closeDialog();
        Host.tap("Email");
        Host.tap("Envoyer");
        assertShows("Dialog", "\"N°RIB :\"", "\"Email :\"", "\"omar.tazi@mail.example\"");
        Host.tap("Fermer");
        assertFalse(Host.show(), Host.show().startsWith("Dialog"));
        // Reads back the first activation record the server stored for client 1111111 and checks
        // its account, CHANNELID and To fields.
        bank.Bank.Rec sent = Host.server.bank().all("activation", "1111111").get(0);
        assertTrue(sent.fields.toString(), sent.get("ACCOUNTNUMBER").contains("11111110001") && sent.get("CHANNELID").equals("01")
                && sent.get("To").equals("omar.tazi@mail.example"));
    }
}
