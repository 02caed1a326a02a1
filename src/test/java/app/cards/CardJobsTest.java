/*
 * Drives the card screens under Robolectric as client 4444445: the card list, the full card page,
 * its floating menu and the block, opposition, limit, recharge, return, PIN and dotation jobs.
 * Each test starts on the login form and opens the home page itself, and the identifier saved by a
 * login is removed after every test. Since results can appear late, checks go through see(), which
 * polls the screen with grouping spaces made plain. Buttons with no text, or several with the same
 * UIID, are reached through press(), which counts only visible components in the tree.
 */
package app.cards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.host.Host;
import d.c.z.h_2;
import d.c.z.p;
import d.c.z.s;
import d.c.z.v;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card jobs, run from the Activity against the bank server stand-in (client 4444445 holds the cards). */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {
    /**
     * Both card numbers are tapped as text on the home rows; the masked labels of the service
     * pages come from the same numbers.
     */
    private static final String VISA = "4444000011112222";
    private static final String MOUSSAFIR = "5444000022223333";

    @Before
    public void startApp() throws Exception {
        Host.start();
        assertTrue(Host.waitFor("Form LoginV2New"));
    }

    /** The phone forgets the identifier the logins saved, as before the first login. */
    @After
    public void forgetIdentifier() {
        // Runs after each test, so a login with an empty identifier works only inside the test
        // whose earlier login saved it, and never carries into another test.
        d.c.n.w.g().c("RadicalSvd");
    }

    /** Taps a component once the screen shows it. */
    private static void tapShown(String nameOrText) throws InterruptedException {
        // Waits for the text before tapping, since taps on a screen still loading would miss.
        see(nameOrText);
        Host.tap(nameOrText);
    }

    /** The home card's row, then its full page (141) and the floating card menu. */
    private static void openCardMenu(String card) throws InterruptedException {
        tapShown(card);
        tapShown("BtnCardDetail");
        tapShown("flottButton");
    }

    /** Presses the n-th visible button of a UIID (the tab headers and the pop-ups' blank close button). */
    private static void press(String uiid, int n) {
        // Single-element arrays let the lambda given to s0 count down and store its match where
        // this method can read it after the call.
        int[] left = {n};
        h_2[] found = {null};
        v.b0().s0(() -> find(Host.current(), uiid, left, found));
        // If no visible button matched, found[0] is still null and the bound reference throws a
        // NullPointerException here.
        v.b0().m(found[0]::press);
        Host.idle();
    }

    private static void find(p c, String uiid, int[] left, h_2[] found) {
        // Stops once a match is stored, and skips invisible components with all their children, so
        // hidden buttons are never counted.
        if (found[0] != null || !c.isVisibleState()) return;
        // The post-decrement counts matches down: with n = 1, the first match sees 1 and leaves 0,
        // and the second sees 0 and is taken.
        if (c instanceof h_2 && uiid.equals(c.I1()) && left[0]-- == 0) found[0] = (h_2) c;
        if (c instanceof s) for (p child : ((s) c).getChildren()) find(child, uiid, left, found);
    }

    /** The screen, with the amounts' grouping spaces as plain spaces. */
    private static String screen() {
        // Amounts are grouped with no-break spaces (U+00A0) or narrow no-break spaces (U+202F), so
        // "7 500,00 MAD" can be written with a plain space in the checks.
        return Host.show().replace('\u00a0', ' ').replace('\u202f', ' ');
    }

    /** Waits up to fifteen seconds for each text to show; fails with the screen if one does not. */
    private static void see(String... texts) throws InterruptedException {
        for (String text : texts) {
            // Polls up to 300 times, 50 ms apart, which is the fifteen seconds, and moves on as
            // soon as the text shows.
            for (int i = 0; i < 300 && !screen().contains(text); i++) {
                Thread.sleep(50);
            }
            assertTrue(screen(), screen().contains(text));
        }
    }

    /**
     * Every status change is confirmed the same way: validate, wait for the message, then close
     * its pop-up.
     */
    private static void confirmStatusChange(String message) throws InterruptedException {
        Host.tap("VALIDER");
        see(message);
        Host.tap("Fermer");
    }

    @Test
    public void cardRowOpensItsDetailAndFullPageWithTheMenuOfItsKind() throws Exception {
        Host.openHome("4444445", "1470");
        tapShown(VISA);
        // The row first shows the card's short detail, with its expiry date and product name.
        see("LblCardExpirationDateValueV2 (Label) \"30/09/2027\"", "\"CARTE VISA PLATINUM\"");
        tapShown("BtnCardDetail");
        see("\" 4444 0000 1111 2222\"", "\" Exp : 09 / 27   \"", "\"PAIEMENT\"", "\"230.00 MAD\"");
        Host.tap("PAIEMENT");
        see("\"Montant Opération : \"", "\"LIBRAIRIE DU CENTRE\"");
        // The payment detail pop-up is closed through the first visible dg_BtnYestIcon button,
        // which has no text.
        press("dg_BtnYestIcon", 0);
        tapShown("flottButton");
        see("\"Gérer Plafonds\"", "\"Restituer Cartes\"");
        // The Visa card's menu offers limits and returns, but no dotations.
        assertFalse(Host.show(), Host.show().contains("\"Gérer Dotations\""));
        Host.tap("btnClose");
        // The second visible BlankCnt is a tab header; it leads to the e-commerce limit of
        // 8000.00.
        press("BlankCnt", 1);
        see("NationalEcomLabel (Label) \"8000.00\"");
        Host.tap("Mes comptes");
        openCardMenu(MOUSSAFIR);
        see("\"Gérer Dotations\"");
        // The Moussafir card's menu is the other way round: dotations, but no limits and no
        // returns.
        assertFalse(Host.show(), Host.show().contains("\"Gérer Plafonds\"") || Host.show().contains("\"Restituer Cartes\""));
        Host.tap("btnClose");
        Host.logout();
    }

    @Test
    public void blockedCardStaysBlockedAtTheNextLoginUntilUnblocked() throws Exception {
        Host.openHome("4444445", "1470");
        openCardMenu(VISA);
        Host.tap("Gérer Cartes");
        // Card services are offered per card under masked labels, so the card is picked by that
        // exact text.
        Host.tap("Blocage 4444000******222");
        see("\"Blocage\"", "\"Bloquée\"");
        confirmStatusChange("Votre carte 4444000011112222 a été bloquée.");
        see("LblStatusCardValue (ac_lblitemDetailValueFormDSC) \"Bloquée\"");
        Host.logout();
        // The empty identifier uses the one saved by this test's first login, so the block is
        // checked after logging in again.
        Host.openHome("", "1470");
        tapShown(VISA);
        see("LblCardStatusValueV2 (ac_lblitemDetailValueFormDSC) \"Bloquée\"");
        tapShown("BtnCardDetail");
        tapShown("flottButton");
        Host.tap("Gérer Cartes");
        Host.tap("Déblocage 4444000******222");
        confirmStatusChange("Votre carte 4444000011112222 a été débloquée.");
        // Once the card is unblocked, its label offers blocking again.
        see("Button Blocage 4444000******222");
        Host.logout();
    }

    @Test
    public void oppositionSendsTheChosenMotiveAndEndsTheCardsChanges() throws Exception {
        Host.openHome("4444445", "1470");
        openCardMenu(VISA);
        Host.tap("Gérer Cartes");
        // Opposition is made on another card of this client, picked by its masked label.
        Host.tap("Opposition 6444000******444");
        see("\"Opposition\"", "ATTENTION !");
        Host.tap("Vol");
        confirmStatusChange("Votre carte 6444000033334444 a été mise en opposition (Vol).");
        String page = Host.show();
        // After the opposition the card reads "Opposée", and its opposition entry is gone from the
        // list.
        assertTrue(page, page.contains("\"Opposée\"") && !page.contains("Opposition 6444000******444"));
        Host.logout();
    }

    @Test
    public void limitIsStoredWithinTheCardsCeilingAndReadBack() throws Exception {
        Host.openHome("4444445", "1470");
        openCardMenu(VISA);
        Host.tap("Gérer Plafonds");
        // The limit and its ceiling are shown in French format, with grouping spaces and a decimal
        // comma.
        see("\"Plafond Retrait : 5 000,00 MAD (maximum 10 000,00 MAD)\"");
        // 12000 is above the 10 000,00 ceiling, so it is refused and the stored limit keeps its
        // value.
        Host.type("Retrait", "12000");
        Host.tap("VALIDER");
        see("Le plafond Retrait doit être un montant positif d'au plus 10 000,00 MAD");
        Host.tap("Fermer");
        Host.type("Retrait", "7000");
        Host.tap("VALIDER");
        // The confirmation writes the amount as 7000.00, while the page reads it back as "7
        // 000,00".
        see("Votre plafond Retrait est de 7000.00 MAD.");
        Host.tap("Fermer");
        see("\"Plafond Retrait : 7 000,00 MAD (maximum 10 000,00 MAD)\"");
        Host.logout();
    }

    @Test
    public void rechargeMovesTheAmountFromTheAccountToTheCard() throws Exception {
        Host.openHome("4444445", "1470");
        openCardMenu(VISA);
        Host.tap("Recharger Cartes");
        Host.tap("RECHARGER");
        // An empty amount is refused before any transfer is made.
        see("Veuillez entrer le montant de la recharge");
        Host.tap("Fermer");
        // 9000.01 is refused as more than the account holds, while 1500 goes through, and the
        // dashboard then reads 7 500,00 MAD.
        Host.type("Montant", "9000.01");
        Host.tap("RECHARGER");
        see("Le montant dépasse le solde du compte à débiter");
        Host.tap("Fermer");
        Host.type("Montant", "1500");
        Host.tap("RECHARGER");
        see("Votre carte a été rechargée de 1500.00 MAD.");
        Host.tap("Fermer");
        see("BalanceValue (g_lblDashBoardbalance) \"7 500,00 MAD\"");
        // The second visible BlankCnt tab shows 7500.00 MAD, in plain format.
        press("BlankCnt", 1);
        see("\"7500.00 MAD\"");
        Host.logout();
    }

    @Test
    public void cardReturnAndPinResendAreSentOnce() throws Exception {
        Host.openHome("4444445", "1470");
        openCardMenu(VISA);
        Host.tap("Restituer Cartes");
        see("\"Restitution de carte\"", "\"4444000******222\"");
        Host.tap("VALIDER");
        see("Votre demande de restitution de la carte est enregistrée.");
        Host.tap("Fermer");
        // A second validation of the same return is refused, since a demand is already open for
        // the card.
        Host.tap("VALIDER");
        see("Une demande est déjà en cours pour cette carte.");
        Host.tap("Fermer");
        // Back on the card page, the floating menu is opened again to reach the PIN resend.
        Host.tap("BtnBack");
        tapShown("flottButton");
        Host.tap("Renvoi PIN");
        Host.tap("VALIDER");
        see("Votre code PIN vous sera renvoyé par courrier.");
        Host.tap("Fermer");
        Host.logout();
    }

    @Test
    public void dotationsListTheirExchangesAndPrepaidCardUse() throws Exception {
        Host.openHome("4444445", "1470");
        openCardMenu(MOUSSAFIR);
        Host.tap("Gérer Dotations");
        String page = Host.show();
        // Both dotations are listed; for the tourist one, the amount served in currency and the
        // remaining amount are shown.
        assertTrue(page, page.contains("\"Dotation touristique 2024\"") && page.contains("\"Dotation servie en devises : 15860.00 MAD\"")
                && page.contains("\"Restant : 79140.00 MAD\"") && page.contains("\"Dotation E-commerce 2024\""));
        Host.tap("Détail des opérations de change (touristique)");
        see("\"Détail des opérations de change\"", "\"5010.00 MAD\"");
        Host.tap("AGENCE CENTRE");
        see("\"Détail de change\"", "\"EUR\"");
        // The exchange detail pop-up is closed through its blank button before going back.
        press("dg_BtnYestIcon", 0);
        Host.tap("BtnBack");
        Host.tap("Utilisation carte E-Shopping");
        page = Host.show();
        assertTrue(page, page.contains("\"Utilisation carte E-Shopping\"") && page.contains("\"BOUTIQUE EN LIGNE\"") && page.contains("\"490.50 MAD\""));
        Host.logout();
    }

    @Test
    public void demonstrationModeShowsItsMessageOnTheCardsServices() throws Exception {
        // Demo mode needs no identifier; the news pop-up is closed if it shows.
        Host.tap("DÉMONSTRATION");
        Host.tap("Oui");
        Host.waitMs(300);
        if (Host.show().contains("Nouveautés")) {
            Host.tap("Fermer");
        }
        assertTrue(Host.waitFor("Mode Démonstration"));
        tapShown("4123456700001111");
        Host.tap("BtnCardDetail");
        // In demo mode, both the card detail and the card update answer with the same unavailable
        // message.
        see("Ce service n'est pas disponible en mode démostration");
        Host.tap("Fermer");
        Host.tap("btnCardUpdate");
        see("Ce service n'est pas disponible en mode démostration");
        Host.tap("Fermer");
        // No floating menu button may appear on the demo card page.
        assertFalse(Host.show(), Host.show().contains("flottButton"));
        Host.logout();
    }
}
