/*
 * Tests the insurance, loan and loan simulator jobs through Host, opening pages by their action
 * codes or by tapping. Each test logs in with the same client, waiting for the home screen's
 * Simuler button. Screens are checked as Host.show text, and rows are counted. The simulator test
 * also reads what the server recorded, through Host.server, to check what the app sent and how
 * often.
 */
package app.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.host.Host;
import d.c.z.v;
import java.math.BigDecimal;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Insurance (pages 10, 171, 63), loans (page 11) and the loan simulator (page 15), against the bank server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoanJobsTest {
    @Before
    public void startApp() throws Exception {
        Host.start();
    }

    private static void openHome() throws Exception {
        assertTrue(Host.waitFor("Form LoginV2New"));
        Host.login("1111111", "2468");
        Host.waitMs(300);
        // The news pop-up appears only for some clients, so it is closed only when it shows.
        if (Host.show().contains("Nouveautés")) Host.tap("Fermer");
        assertTrue(Host.show(), Host.waitFor("\"Simuler\""));
    }

    private static void assertShows(String... texts) {
        String screen = Host.show();
        for (String text : texts) assertTrue(text + " in\n" + screen, screen.contains(text));
    }

    private static int count(String text) {
        // A limit of -1 keeps trailing empty pieces, so the count is exact even when the text ends
        // the screen: "aXbX" split on X gives three pieces, so a count of two.
        return Host.show().split(Pattern.quote(text), -1).length - 1;
    }

    @Test
    public void insuranceProductSubscriptionIsListedWithTheContract() throws Exception {
        openHome();
        Host.showPage(10);
        assertShows("\"AVENIR EPARGNE\"", "\"AVENIR HABITATION\"");
        Host.tap("InsuranceDetailButton");
        assertShows("\"500101\"", "\"9001001-S\"", "\"11111110001\"");
        // Counts the contract rows before subscribing; after the subscription the same list must
        // hold one row more.
        int lines = count("InssuranceDetail (");
        Host.tap("InsuranceDetailButton");
        assertShows("\"AVENIR EPARGNE\"", "\"500101\"");
        Host.type("TxtAmount", "300");
        Host.type("TxtPeriodicity", "M");
        Host.tap("VALIDER");
        // Captures the policy number from the confirmation, so the list can later be checked for
        // that exact number.
        Matcher policy = Pattern.compile("Votre souscription N° (\\d+) a été enregistrée.").matcher(Host.show());
        assertTrue(Host.show(), policy.find());
        Host.tap("Fermer");
        Host.showPage(10);
        Host.tap("InsuranceDetailButton");
        assertEquals(lines + 1, count("InssuranceDetail ("));
        assertShows("\"" + policy.group(1) + "\"");
        Host.logout();
    }

    @Test
    public void eachProductRowShowsItsContract() throws Exception {
        openHome();
        Host.showPage(10);
        // The product's label is found by its text, and the second child of the container reached
        // from it through j1 is pressed as a button, in the same way Host.tap presses one; idle
        // then waits for the detail page.
        d.c.z.s row = (d.c.z.s) Host.find("AVENIR HABITATION").j1();
        v.b0().m(((d.c.z.h_2) row.getChildren().get(1))::press);
        Host.idle();
        assertShows("InsuranceAHAItemV2", "\"AVENIR HABITATION\"", "\"9001002\"", "\"850.00\"", "\"12 RUE DES ORANGERS CASABLANCA\"", "\"31/12/2024\"");
        Host.showPage(10);
        row = (d.c.z.s) Host.find("AVENIR COMPTE").j1();
        v.b0().m(((d.c.z.h_2) row.getChildren().get(1))::press);
        Host.idle();
        assertShows("MinCapInsureValue (Label) \"10000.00\"", "MaxCapInsureValue (Label) \"50000.00\"", "StartDateLabel (Label) \"31/12/2024\"");
        Host.logout();
    }

    @Test
    public void loanPageShowsTheWholeScheduleAndSendsARequest() throws Exception {
        openHome();
        Host.tap("PC-2023-0311");
        assertShows("\"PRET CONSOMMATION PC-2023-0311\"", "Montant du prêt : 60\u202f000,00 MAD", "Échéancier", "\"10/07/2023\"");
        BigDecimal sum = BigDecimal.ZERO;
        // Adds every ValueLabel amount on the schedule. BigDecimal keeps the sum exact, and its
        // equals also compares scale, so the amounts must carry two decimals to match 60000.00.
        Matcher amount = Pattern.compile("ValueLabel \\(Label\\) \"([0-9.]+)\"").matcher(Host.show());
        while (amount.find()) sum = sum.add(new BigDecimal(amount.group(1)));
        assertEquals(new BigDecimal("60000.00"), sum);
        Host.tap("Remboursement anticipé");
        Host.type("TxtMotif", "Vente d'un bien");
        Host.tap("ENVOYER");
        assertShows("Votre demande de remboursement anticipé (PC-2023-0311) a été enregistrée.");
        Host.tap("Fermer");
        Host.logout();
    }

    @Test
    public void simulatorComputesBothTabsAndLeavingSendsThemOnce() throws Exception {
        openHome();
        // Counts the simulations the server holds for this client before the visit, so the new
        // record is found at index before.
        int before = Host.server.bank().all("simulation", "1111111").size();
        Host.tap("Simuler");
        Host.type("TxtAmount", "200000");
        Host.type("TxtDuration", "120");
        Host.type("TxtRate", "4.5");
        Host.tap("SIMULER");
        assertShows("Mensualité : 2072.77 MAD");
        Host.tap("CONSOMMATION");
        Host.type("TxtAmount", "50000");
        Host.type("TxtDuration", "36");
        Host.type("TxtRate", "6");
        Host.tap("SIMULER");
        assertShows("Mensualité : 1521.1 MAD");
        // Leaving the simulator sends one record with both tabs' inputs: the amount from the first
        // tab and the duration from the second.
        Host.tap("BtnBack");
        assertEquals(before + 1, Host.server.bank().all("simulation", "1111111").size());
        Map<String, Object> sent = Host.server.bank().all("simulation", "1111111").get(before).fields;
        assertEquals("200000", sent.get("SimIskaneAmount"));
        assertEquals("36", sent.get("SimConsoDuration"));
        assertEquals("1111111", sent.get("CLIENT_ID"));
        // A visit with no simulation sends none.
        Host.tap("Simuler");
        Host.tap("BtnBack");
        assertEquals(before + 1, Host.server.bank().all("simulation", "1111111").size());
        Host.logout();
    }

    @Test
    public void simulatorTakesAnEmptyOrNonNumericAmountAsZero() throws Exception {
        openHome();
        Host.tap("Simuler");
        // A non-numeric amount, and later an empty one, are both read as zero, so the payment
        // shows 0.0 and no error dialog appears.
        Host.type("TxtAmount", "abc");
        Host.type("TxtDuration", "12");
        Host.type("TxtRate", "5");
        Host.tap("SIMULER");
        assertShows("Mensualité : 0.0 MAD");
        Host.type("TxtAmount", "");
        Host.tap("SIMULER");
        assertShows("Mensualité : 0.0 MAD");
        assertFalse(Host.show().contains("Une erreur est survenue"));
        Host.tap("BtnBack");
        Host.logout();
    }
}
