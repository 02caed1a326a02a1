/*
 * Runs whole user journeys through the app's pages against the in-memory bank: transfers, standing
 * orders, fund orders, express transfers and beneficiary changes. Each test logs in first and then
 * drives the pages by tapping and typing visible texts. Assertions read the shown page as text.
 * Some tests also read the bank's records, to predict balances or to check that a refused step
 * left them unchanged.
 */
package app.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.host.Host;
import bank.Bank;
import com.b3g.tools.FormatUtils;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Transfers, standing orders, beneficiaries and express transfers, run from the Activity against the bank server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransferJobsTest {
    private static final String CHEQUE_RIB = "230780011111110001000145";

    /** Logs in from the login form and waits for the home form, past the news pop-up. */
    private static void openHome(String identifier, String password) throws Exception {
        Host.start();
        Host.openHome(identifier, password);
    }

    /** The balance the bank holds for an account (its first 7 digits are its client's), as the app shows it, less an amount. */
    private static String balance(String number, double less) {
        // The accounts are looked up under their client's identifier, so the account number must
        // start with that client's seven digits or nothing is found.
        for (Bank.Rec account : Host.server.bank().all("account", number.substring(0, 7))) {
            if (account.get("NumeroCompte").equals(number)) {
                double value = Double.parseDouble(account.get("Solde"));
                // Locale.ROOT keeps a dot as the decimal mark. For example, a balance of 1000 less
                // 263 becomes "737.00" before it is formatted in MAD.
                return FormatUtils.formatAmount(String.format(Locale.ROOT, "%.2f", value - less), "MAD");
            }
        }
        // An account number that matches no account fails the test here instead of yielding an
        // empty expectation.
        throw new IllegalArgumentException(number);
    }

    /**
     * Fills the transfer form in the order the page asks for it: debit account, beneficiary by
     * RIB, amount, motive. The single VALIDER only reaches the confirmation step, so callers must
     * tap VALIDER again to send.
     */
    private static void transfer(String beneficiary, String amount, String motive) {
        Host.tap("Effectuez un virement");
        Host.tap("Compte epargne");
        Host.tap(beneficiary);
        Host.type("Montant", amount);
        Host.type("Motif", motive);
        Host.tap("VALIDER");
    }

    @Test
    public void transferIsConfirmedSentSharedListedAndTheHomeBalanceFollows() throws Exception {
        openHome("1111111", "2468");
        // The expected home balance is worked out before sending: 250 sent plus the 13.00 fee, so
        // 263 less than the current balance.
        String after = balance("11111110002", 250 + 13);
        transfer("007780000456789000000155", "250", "loyer juin");
        String confirm = Host.show();
        // The confirmation shows the motive in capitals and a 13.00 DH fee for this beneficiary.
        assertTrue(confirm, confirm.contains("PopUpVirement") && confirm.contains("\"LOYER JUIN\"")
                && confirm.contains("Frais de l'opération : 13.00 DH HT"));
        Host.tap("VALIDER");
        String result = Host.show();
        assertTrue(result, result.contains("PopUpTitle (Container) \"Virement\"") && result.contains("Partager"));
        Host.tap("Partager");
        assertTrue(Host.show(), Host.show().startsWith("Form MenuV2Form"));
        // The newest entry of the shared list must end with a PNG name, and that file must exist
        // with some content.
        String shared = d.c.g.j.shared.get(d.c.g.j.shared.size() - 1);
        assertTrue(shared, shared.endsWith("screenshot.png (image/png)") && new File(shared.replace(" (image/png)", "")).length() > 0);
        String page = Host.show();
        assertTrue(page, page.contains(after + "\"") && page.contains("\"Salma Idrissi\""));
        // Tapping the 250.00 row opens its history detail, where the motive appears as it was
        // typed, in lower case.
        Host.tap("250.00");
        assertTrue(Host.show(), Host.show().contains("Historique Virement") && Host.show().contains("\"loyer juin\""));
        Host.tap("Fermer");
        Host.back();
        // The short waits give the page time to change after a back before its text is read.
        Host.waitMs(300);
        assertTrue(Host.show(), Host.show().contains("\"Mes Comptes\"") && Host.show().contains(after + "\""));
        // Home is alone in the history now: a back on it changes nothing.
        Host.back();
        Host.waitMs(300);
        assertTrue(Host.show(), Host.show().contains("\"Mes Comptes\"") && !Host.show().contains("COMPTE A DEBITER"));
    }

    @Test
    public void aTransferSentAfterOtherPagesGoesBackThroughThemInOrder() throws Exception {
        openHome("1111111", "2468");
        // Pages 8, 35, 8, 66 and 8 are shown in turn, and the transfer starts from the last one.
        // The two backs after it must retrace the earlier pages rather than jump home.
        for (int code : new int[] {8, 35, 8, 66, 8}) Host.showPage(code);
        Host.tap("Compte epargne");
        Host.tap("007780000456789000000155");
        Host.type("Montant", "10");
        // The first VALIDER reaches the confirmation and the second sends. No motive is typed
        // here.
        Host.tap("VALIDER");
        Host.tap("VALIDER");
        Host.tap("Fermer");
        Host.back();
        assertTrue(Host.show(), Host.show().contains("\"Mes Bénéficiaires\""));
        Host.back();
        assertTrue(Host.show(), Host.show().contains("\"300.00 DHs\""));
    }

    @Test
    public void sameBankTransferShowsNoFeeAndEmptyOrTooLargeAmountsAreRefused() throws Exception {
        openHome("1111111", "2468");
        String before = balance("11111110002", 0);
        // An empty amount is refused before any confirmation appears.
        transfer("230810022222220001000177", "", "");
        assertTrue(Host.show(), Host.show().contains("Veuillez saisir le montant."));
        Host.tap("Fermer");
        // An amount far larger than the balance is refused with its own message.
        Host.type("Montant", "99999999");
        Host.tap("VALIDER");
        assertTrue(Host.show(), Host.show().contains("Le montant dépasse le solde du compte à débiter."));
        Host.tap("Fermer");
        Host.type("Montant", "10");
        Host.tap("VALIDER");
        // This beneficiary's confirmation carries no fee line.
        assertTrue(Host.show(), Host.show().contains("PopUpVirement") && !Host.show().contains("Frais"));
        // Cancelling at the confirmation must leave the balance exactly as it was read before the
        // attempts.
        Host.tap("ANNULER");
        assertEquals(before, balance("11111110002", 0));
    }

    @Test
    public void transferHistoryShowsAgainAfterANewLoginOfAClientWithoutCards() throws Exception {
        Host.start();
        // The same login round runs twice, first with 3000014 and then with an empty identifier.
        // Each round ends with a logout so the login form shows again.
        for (String identifier : new String[] {"3000014", ""}) {
            assertTrue(Host.waitFor("Form LoginV2New"));
            Host.login(identifier, "2580");
            Host.waitMs(300);
            Host.tap("Quitter");
            // The news pop-up does not always appear, so it is closed only when present.
            if (Host.show().contains("Nouveaut")) {
                Host.tap("Fermer");
            }
            Host.tap("Effectuez un virement");
            // The transfer page for this client must show its empty-history text.
            assertTrue(Host.show(), Host.show().contains("\"Aucun virement effectué\""));
            Host.logout();
        }
    }

    @Test
    public void standingOrdersListTheirExecutionsAndDetail() throws Exception {
        openHome("1111111", "2468");
        // Page 35 lists the standing orders with their amounts.
        Host.showPage(35);
        assertTrue(Host.show(), Host.show().contains("\"Youssef Bennani\"") && Host.show().contains("\"300.00 DHs\""));
        Host.tap("Details1");
        assertTrue(Host.show(), Host.show().contains("Rib bénéficiaire : ") && Host.show().contains("\"PENSION\""));
        Host.tap("Fermer");
        Host.tap("Youssef Bennani");
        String executions = Host.show();
        // The executions list must include both an executed run and a run rejected for
        // insufficient funds.
        assertTrue(executions, executions.contains("\"Exécuté\"") && executions.contains("\"Rejeté (Provision insuffisante)\""));
        Host.tap("Rejeté (Provision insuffisante)");
        assertTrue(Host.show(), Host.show().contains("Raison du rejet : ") && Host.show().contains("\"PENSION MAI\"")
                && Host.show().contains("Référence : ") && Host.show().contains("\"ORD-0501\""));
        Host.tap("Fermer");
        Host.back();
        Host.tap("Salma Idrissi");
        // The other order has no executions yet and shows the not-yet-executed message instead.
        assertTrue(Host.show(), Host.show().contains("Cet ordre de virement permanent n'est pas encore exécuté"));
    }

    @Test
    public void anOrderIsCheckedConfirmedSentAndListed() throws Exception {
        openHome("1111111", "2468");
        Host.showPage(35);
        Host.tap("Mise à disposition");
        assertTrue(Host.show(), Host.show().contains("\"CASABLANCA ANFA\"") || Host.show().contains("\"2000\""));
        Host.tap("11111110002");
        Host.type("AMOUNT", "1200");
        // A date of 01/01/2020 is in the past, so the form refuses it and states the allowed
        // range.
        Host.type("AVAILABLITY_DATE", "01/01/2020");
        Host.type("AGENCY", "RABAT AGDAL");
        Host.type("CITY", "RABAT");
        Host.tap("VALIDER");
        assertTrue(Host.show(), Host.show().contains("Veuillez entrer une date de disponibilité valide entre le "));
        Host.tap("Fermer");
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // Three days ahead is 3 × 86 400 000 ms, written as dd/MM/yyyy, and this date is accepted.
        Host.type("AVAILABLITY_DATE", format.format(new Date(System.currentTimeMillis() + 3L * 86400000L)));
        Host.tap("VALIDER");
        String confirm = Host.show();
        // The confirmation shows the amount as "1200 Dh" and the agency as typed.
        assertTrue(confirm, confirm.contains("Détails de la commande") && confirm.contains("\"1200 Dh\"") && confirm.contains("\"RABAT AGDAL\""));
        Host.tap("VALIDER");
        assertTrue(Host.show(), Host.show().contains("Votre demande a bien été enregistrée."));
        Host.tap("Fermer");
        // After sending, the order is listed with its account and amount, and tapping the amount
        // opens its detail.
        assertTrue(Host.show(), Host.show().contains("\"11111110002\"") && Host.show().contains("\"1200\""));
        Host.tap("1200");
        assertTrue(Host.show(), Host.show().contains("Date de disponibilité : ") && Host.show().contains("\"RABAT AGDAL\""));
    }

    @Test
    public void expressTransferIsRefusedWithAnEmptyFieldThenSentListedAndDebited() throws Exception {
        openHome("2222222", "1357");
        // The first account of client 2222222 gives the balance from which the debit is checked.
        double before = Double.parseDouble(Host.server.bank().all("account", "2222222").get(0).get("Solde"));
        Host.tap("Transférez de l'argent");
        assertTrue(Host.show(), Host.show().contains("\"250.00\""));
        Host.type("Beneficiaire", "Hamid Alami");
        Host.type("Montant", "300");
        Host.type("Code", "1357");
        Host.tap("ENVOYER");
        // The GSM field is still empty, so the sending is refused with the all-fields message.
        assertTrue(Host.show(), Host.show().contains("Veuillez renseigner tous les champs."));
        Host.tap("Fermer");
        Host.type("GSM", "0667778899");
        Host.tap("ENVOYER");
        assertTrue(Host.show(), Host.show().contains("CIH Express") && Host.show().contains("\"0667778899\""));
        Host.tap("Fermer");
        String page = Host.show();
        // The expected balance is written with Double's own text, so a balance of 5000.0 must
        // appear as "4700.0 MAD".
        assertTrue(page, page.contains("\"0667778899\"") && page.contains("\"300.00\"") && page.contains("\"" + (before - 300) + " MAD\""));
        Host.tap("300.00");
        // A newly sent express transfer shows as not yet withdrawn.
        assertTrue(Host.show(), Host.show().contains("Référence : ") && Host.show().contains("\"Non retiré\""));
    }

    /** Opens page 6 from "Mes Services" and picks a beneficiary by its name. */
    private static void pickBeneficiary(String name) {
        // Callers must already be on the home page, and the beneficiary is picked by its shown
        // name.
        Host.showPage(66);
        Host.tap("Mes Bénéficiaires");
        Host.tap(name);
    }

    @Test
    public void beneficiaryIsActivatedAfterPopUp68AndDetailedByPopUp69() throws Exception {
        openHome("1111111", "2468");
        pickBeneficiary("Hamid Alami");
        Host.tap("Activer");
        // The pop-up shows the current state as deactivated before asking for the new one.
        assertTrue(Host.show(), Host.show().contains("\"Désactivé\"") && Host.show().contains("Nouvel Etat : "));
        Host.tap("VALIDER");
        assertTrue(Host.show(), Host.show().contains("a été mis à jour."));
        Host.tap("Fermer");
        Host.tap("Hamid Alami");
        // Once activated, the beneficiary's action offers deactivation instead.
        assertTrue(Host.show(), Host.show().contains("\"Désactiver\""));
        Host.tap("Détails");
        assertTrue(Host.show(), Host.show().contains("N° du Tél : ") && Host.show().contains("\"Mobile Hamid\""));
        Host.tap("Fermer");
        Host.showPage(8);
        // Page 8 then shows the activated beneficiary's phone number.
        assertTrue(Host.show(), Host.show().contains("\"0661234567\""));
    }

    @Test
    public void beneficiaryIsDeletedAfterConfirmation() throws Exception {
        openHome("1111111", "2468");
        pickBeneficiary("Driss Fassi");
        Host.tap("Supprimer");
        assertTrue(Host.show(), Host.show().contains("Voulez-vous supprimer ce bénéficiaire ?"));
        Host.tap("VALIDER");
        Host.tap("Fermer");
        // After confirming, the deleted name must be gone from the list.
        assertFalse(Host.show(), Host.show().contains("Driss Fassi"));
    }

    @Test
    public void cardBeneficiaryIsNotifiedOnceChosen() throws Exception {
        openHome("1111111", "2468");
        pickBeneficiary("Nadia Tazi");
        // A card beneficiary shows no Code field.
        assertFalse(Host.show(), Host.show().contains("\"Code\""));
        Host.tap("Notifier le bénéficiaire");
        Host.tap("ENREGISTRER");
        assertTrue(Host.show(), Host.show().contains("a été mis à jour."));
        Host.tap("Fermer");
        Host.tap("Nadia Tazi");
        // Once notified, the notify option is no longer offered.
        assertFalse(Host.show(), Host.show().contains("Notifier le bénéficiaire"));
    }
}
