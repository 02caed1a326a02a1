/*
 * Drives the bill, recharge, favourite and direct-debit screens under Robolectric by tapping and
 * typing through Host, then checks the shown screen text and, where money moves, the account
 * balance read back from Host.server. Each test starts logged in as client 4000013 on the menu
 * form and ends by logging out, so every test depends on the login and logout steps around it. The
 * private helpers walk the component tree themselves wherever Host's text-based taps cannot reach
 * a control, such as a button inside one favourite's row, or a pop-up close button that has no
 * text.
 */
package app.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.host.Host;
import com.b3g.cih.online.AppController;
import d.c.z.h_2;
import d.c.z.p;
import d.c.z.s;
import d.c.z.v;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bill payment, recharge, favourite bills and direct debits, run from the Activity against the bank server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest {

    /**
     * Runs before each test, so every test starts on the menu form logged in as client 4000013,
     * the same client whose balance balance() reads.
     */
    @Before
    public void login() throws Exception {
        Host.start();
        assertTrue(Host.waitFor("Form LoginV2New"));
        Host.login("4000013", "1313");
        // The news pop-up may or may not follow the login, so the check comes after a short wait
        // and closes it only when it is shown.
        Host.waitMs(300);
        if (Host.show().contains("Nouveautés")) {
            Host.tap("Fermer");
        }
        // The screen dump is the failure message, so a failed start shows where navigation
        // stopped.
        assertTrue(Host.show(), Host.waitFor("Form MenuV2Form"));
    }

    /**
     * Runs after each test, so a test that ends away from a page with "Déconnexion" fails here
     * rather than in the next test.
     */
    @After
    public void logout() throws Exception {
        Host.tap("Déconnexion");
        Host.tap("Oui");
        assertTrue(Host.waitFor("Form LoginV2New"));
    }

    /** A touch on the first label or button with the text in the same favourite row as the one with rowText. */
    private static void tapIn(String rowText, String text) {
        // Walks up from the component showing rowText through its ancestors via j1() until one of
        // them contains the wanted text, so the match is taken from the nearest enclosing row
        // first.
        for (p row = Host.find(rowText); row != null; row = row.j1()) {
            p target = find(row, null, text);
            if (target != null) {
                // When the match is not an h_2, this climbs from it through its ancestors and
                // takes the lead of any s container whose lead is an h_2; if the match is already
                // an h_2, the loop body never runs.
                for (p c = target; !(target instanceof h_2); c = c.j1()) {
                    if (c instanceof s && ((s) c).getLead() instanceof h_2) {
                        target = ((s) c).getLead();
                    }
                }
                // The cast relies on the climb above having ended on an h_2.
                h_2 button = (h_2) target;
                // The press goes through v.b0().m and Host.idle follows it, the same pairing
                // closePopUp uses.
                v.b0().m(button::press);
                Host.idle();
                return;
            }
        }
        // No enclosing row held the text, so the exception carries the whole screen to show what
        // was there.
        throw new IllegalArgumentException(text + " in " + Host.show());
    }

    /** Back to the home page, as the phone's back key does. */
    private static void home() throws InterruptedException {
        // Presses back at most six times and stops early once "Mes Comptes" shows; the wait that
        // follows then fails with the screen if home was never reached.
        for (int i = 0; i < 6 && !Host.show().contains("Mes Comptes"); i++) {
            Host.back();
        }
        assertTrue(Host.show(), Host.waitFor("Payez vos factures"));
    }

    /** The close button (no text) of a detail pop-up. */
    private static void closePopUp() {
        // The pop-up's close button has no text, so it is found by its UIID; if nothing matches,
        // find returns null and the bound reference close::press throws a NullPointerException.
        h_2 close = (h_2) find(Host.current(), "dg_BtnYestIcon", null);
        v.b0().m(close::press);
        Host.idle();
    }

    /** The first component under c with the UIID (a button), or with the text (a label or button). */
    private static p find(p c, String uiid, String text) {
        // With a UIID, only an h_2 whose I1() equals it matches. With no UIID, any component whose
        // text equals the given text exactly matches, unless it is a d.c.z.b1, so " impayé(s)" has
        // to include its leading space.
        if (uiid != null ? c instanceof h_2 && uiid.equals(c.I1()) : text.equals(Host.text(c)) && !(c instanceof d.c.z.b1)) {
            return c;
        }
        // Depth-first, in child order: the first match in that order is returned, and null means
        // none was found anywhere under c.
        if (c instanceof s) {
            for (p child : ((s) c).getChildren()) {
                p found = find(child, uiid, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From the home tile to the unpaid items of a créance's contract, through the creditors tab. */
    private static void openContract(String tile, String creditor, String creance, String field, String reference, String alias) {
        Host.tap(tile);
        Host.tap("CREANCIERS");
        Host.tap(creditor);
        // A null créance skips that tap, for creditors whose form follows the creditor directly.
        if (creance != null) {
            Host.tap(creance);
        }
        Host.type(field, reference);
        // A non-null alias is typed into the "Alias" field; contractGivenAnAliasBecomesAFavourite
        // shows this saves the contract as a favourite under that name.
        if (alias != null) {
            Host.type("Alias", alias);
        }
        Host.tap("VALIDER");
    }

    private static String balance() {
        // Reads the first record the server's bank holds under "account" for 4000013 and returns
        // its "Solde" as text, so callers compare formatted strings, not numbers.
        return Host.server.bank().all("account", "4000013").get(0).get("Solde");
    }

    @Test
    public void billPaidFromTheCreditorsTabDebitsTheAccountAndLeavesTheUnpaidList() throws Exception {
        String before = balance();
        openContract("Payez vos factures", "Régie Eau Exemple", "Electricité", "Contrat", "1234567", null);
        Host.tap("E2024-05");
        // The selected bill's amount is checked as quoted text, before the payment step adds its
        // fee.
        assertTrue(Host.show(), Host.show().contains("\"420.00\""));
        Host.tap("PAYER");
        // The confirmation shows the 5.00 DH fee separately from the 420.00 DH bill.
        assertTrue(Host.show(), Host.show().contains("Frais de l'opération : 5.00 DH HT") && Host.show().contains("420.00 DH"));
        Host.tap("VALIDER");
        String recap = Host.show();
        assertTrue(recap, recap.contains("paiement global des factures") && recap.contains("Electricité") && recap.contains("N°Réglement")
                && recap.contains("Appelez le 0522000101"));
        Host.tap("ENVOYER RECU");
        assertTrue(Host.show(), Host.show().contains("Le reçu a été envoyé à karim.factures@mail.example."));
        Host.tap("Fermer");
        // The debit is the bill plus its fee, 420 + 5 = 425, formatted with two decimals in the
        // ROOT locale; a balance of 1000.00 before must read "575.00" after.
        assertEquals(String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(before) - 425), balance());
        // Opening the same créance and contract again must now show that nothing is left to pay.
        Host.tap("CREANCIERS");
        Host.tap("Régie Eau Exemple");
        Host.tap("Electricité");
        Host.type("Contrat", "1234567");
        Host.tap("VALIDER");
        assertTrue(Host.show(), Host.show().contains("Vous n'avez aucune facture"));
        // A form the bank refuses shows its answer.
        Host.back();
        // Emptying the contract field and validating must show the form message, not an empty bill
        // list.
        Host.type("Contrat", "");
        Host.tap("VALIDER");
        assertTrue(Host.show(), Host.show().contains("Veuillez renseigner le formulaire.") && !Host.show().contains("aucune facture"));
    }

    @Test
    public void rechargeOfAChosenAmountIsListedInTheHistory() throws Exception {
        Host.tap("Effectuez une recharge");
        Host.tap("CREANCIERS");
        Host.tap("Mobile Exemple");
        Host.type("Telephone", "0612345678");
        Host.tap("100 MAD");
        // Tapping the 100 MAD preset fills the Montant field with "100".
        assertTrue(Host.show(), Host.show().contains("TextField Montant (TextField) \"100\""));
        Host.tap("VALIDER");
        // After validating with 100, the offers shown must not include the 20 DH one.
        assertFalse(Host.show(), Host.show().contains("Recharge 20 DH"));
        Host.tap("Recharge 100 DH");
        Host.tap("RECHARGER");
        Host.tap("VALIDER");
        assertTrue(Host.show(), Host.show().contains("Mobile Exemple") && Host.show().contains("100.00 DH"));
        Host.tap("QUITTER");
        Host.tap("Afficher Historique");
        assertTrue(Host.show(), Host.show().contains("HISTORIQUE DE PAIEMENTS") && Host.show().contains("\"100.00 DH\""));
    }

    @Test
    public void favouriteShowsItsUnpaidItemsAndHistoryAndCanBeRemoved() throws Exception {
        Host.tap("Payez vos factures");
        // The favourite "Maison" is listed with its unpaid count, "2", on the same screen.
        assertTrue(Host.show(), Host.show().contains("\"Maison\"") && Host.show().contains("\"2\""));
        // tapIn is needed because several favourite rows can carry the same " impayé(s)" label;
        // the row is picked by its "Maison" text.
        tapIn("Maison", " impayé(s)");
        assertTrue(Host.show(), Host.show().contains("F2024-04") && Host.show().contains("F2024-05"));
        Host.back();
        tapIn("Maison", "Afficher Historique");
        // The history entry is tapped by its date and reference, then the bill line inside it
        // opens the detail pop-up.
        Host.tap("02/04/2024( 1234567)");
        Host.tap("Facture mars 2024,Consommation 15 m3");
        assertTrue(Host.show(), Host.show().contains("Payement Facture") && Host.show().contains("F2024-03") && Host.show().contains("265.10"));
        closePopUp();
        // The detail is closed first, since home() only presses back.
        home();
        Host.tap("Payez vos factures");
        tapIn("Maison", "Supprimer le favori");
        Host.tap("VALIDER");
        // Removal needs both the row's remove button and the confirmation.
        assertTrue(Host.show(), Host.show().contains("Le favori Maison a été supprimé."));
        Host.tap("Fermer");
        // Page 29, the favourites the removal returns to.
        assertFalse(Host.show(), Host.show().contains("\"Maison\"") || Host.show().contains("Payez vos factures"));
    }

    @Test
    public void contractGivenAnAliasBecomesAFavourite() throws Exception {
        // Télécom Exemple has no créance step, so null skips it, and "Bureau" is given as the
        // alias.
        openContract("Payez vos factures", "Télécom Exemple", null, "Ligne", "0522123456", "Bureau");
        assertTrue(Host.show(), Host.show().contains("T2024-05"));
        // The alias shows up in the favourites list only after going back home and reopening the
        // bills tile.
        home();
        Host.tap("Payez vos factures");
        assertTrue(Host.show(), Host.show().contains("\"Bureau\""));
    }

    @Test
    public void totalOfTheChosenBillsIsExactToTheCent() throws Exception {
        openContract("Payez vos factures", "Télécom Exemple", null, "Ligne", "0522111111", null);
        Host.tap("T2024-07");
        Host.tap("T2024-08");
        // The total of the two chosen bills is compared as displayed text, so any rounding residue
        // in the sum would fail the check.
        assertTrue(Host.show(), Host.show().contains("\"78.03\""));
    }

    @Test
    public void creditorWithoutCreanceOpensTheCreanceChoice() throws Exception {
        Host.tap("Payez vos factures");
        Host.tap("CREANCIERS");
        Host.tap("Assainissement Exemple");
        // The navigator's actionCode is checked instead of the screen, after a creditor that has
        // no créance given.
        assertEquals(21, AppController.notifier.getNavigator().actionCode);
    }

    @Test
    public void favouriteWithAConstrainedBillStartsWithItChosen() throws Exception {
        Host.tap("Effectuez une recharge");
        // The "Box" favourite sits on the recharge tile's page, and its bill must show already
        // chosen at 99.00.
        tapIn("Box", "Recharger");
        assertTrue(Host.show(), Host.show().contains("\"99.00\""));
    }

    @Test
    public void paymentWithNothingSelectedIsRefused() throws Exception {
        String before = balance();
        // PAYER is tapped without choosing any bill.
        openContract("Payez vos factures", "Télécom Exemple", null, "Ligne", "0522123456", null);
        Host.tap("PAYER");
        Host.tap("VALIDER");
        assertTrue(Host.show(), Host.show().contains("Une erreur est survenue"));
        Host.tap("Fermer");
        // A refused payment must leave the balance text exactly unchanged.
        assertEquals(before, balance());
    }

    @Test
    public void paymentAboveTheBalanceIsRefused() throws Exception {
        String before = balance();
        // Contract 0522999999 carries bill T2024-06, whose payment the server refuses with "Solde
        // insuffisant"; the balance must stay as it was.
        openContract("Payez vos factures", "Télécom Exemple", null, "Ligne", "0522999999", null);
        Host.tap("T2024-06");
        Host.tap("PAYER");
        Host.tap("VALIDER");
        assertTrue(Host.show(), Host.show().contains("Solde insuffisant"));
        Host.tap("Fermer");
        assertEquals(before, balance());
    }

    @Test
    public void directDebitsListOrganismsAndTheirLevies() throws Exception {
        // As the side menu's "Mes Prélèvements" entry does.
        v.b0().m(() -> AppController.notifier.getNavigator().showPage(5));
        // Host.idle follows the showPage(5) call, as it follows every press handed to v.b0().m.
        Host.idle();
        assertTrue(Host.show(), Host.show().contains("Mes Prélèvements") && Host.show().contains("Assurance Habitation Exemple"));
        // The detail button is tapped by its name, then a levy by its date; the pop-up is closed
        // at the end.
        Host.tap("BtnReccuringDetail");
        Host.tap("05/04/2024");
        assertTrue(Host.show(), Host.show().contains("Montant Prélèvement") && Host.show().contains("Motif") && Host.show().contains("AH-2023-0457"));
        closePopUp();
    }
}
