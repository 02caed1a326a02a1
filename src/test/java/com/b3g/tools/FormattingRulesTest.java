/*
 * Checks the text rules the pages depend on: amount grouping, lenient number reading, date
 * formats, accent unescaping, card status labels, language-dependent prompts, masking of card
 * numbers and identifiers, and RIB and phone layout. A final test checks that a background task
 * runs its steps once in order. Storage goes to a fresh temporary directory before any test runs.
 */
package com.b3g.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import app.banking.items.BeneficiaryCard;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import org.junit.BeforeClass;
import org.junit.Test;

/** The formatting, parsing and masking rules the pages rest on, and the tools' small jobs. */
public class FormattingRulesTest {

    @BeforeClass
    public static void storage() throws Exception {
        // Set once before every test in the class, so each run stores its values in a new, empty
        // directory.
        System.setProperty("app.storage.dir", Files.createTempDirectory("rules").toString());
    }

    @Test
    public void amountsAreGroupedByThreesWithTwoDecimals() {
        // -1234567.891 is cut to two decimals and grouped by threes, with a space after the minus
        // sign. "12.5" keeps its one decimal, while "1234" gains ".00".
        assertEquals("- 1 234 567.89", FormatUtils.formatAmountWithSpaces("-1234567.891"));
        assertEquals("1 234.00", FormatUtils.formatAmountWithSpaces("1234"));
        assertEquals("12.5", FormatUtils.formatAmountWithSpaces("12.5"));
        assertEquals("123 456.70", FormatUtils.formatAmountWithSpaces("123456.70"));
        assertEquals("1 234 567 890.5", FormatUtils.formatGroupedNumber("1234567890.5"));
        // An amount that reads as no number is shown as it came.
        assertEquals("", FormatUtils.formatAmount(""));
    }

    @Test
    public void typedNumbersAreReadLenientlyAndUnreadableOnesAsZero() {
        // A space used as a thousands mark and a comma used as the decimal mark are both accepted,
        // giving 1234.56.
        assertEquals(1234.56, FormatUtils.parseDoubleSafe("1 234,56"), 1e-9);
        // A non-breaking space is also accepted as a thousands mark.
        assertEquals(1234.5, FormatUtils.parseDoubleOrZero("1\u00a0234.5"), 1e-9);
        assertEquals(12.5f, FormatUtils.parseFloatLenient("12,5"), 1e-6f);
        // A word, or an empty string, gives zero rather than an exception.
        assertEquals(0.0, FormatUtils.parseDoubleSafe("douze"), 0);
        assertEquals(0.0f, FormatUtils.parseFloatLenient(""), 0);
    }

    @Test
    public void datesComeInTheFormatsThePagesShow() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is set to UTC so the epoch timestamps format the same on any machine.
        // It is restored in finally so later tests do not inherit it.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("28/05/2024", FormatUtils.formatIsoDate("20240528"));
            assertEquals("MAI ", FormatUtils.getFrenchMonthName("20240528"));
            // 86 400 000 ms is exactly one day after the epoch, so 02/01/1970. 90 000 000 ms is
            // one day plus one hour, so 1:00 AM.
            assertEquals("02/01/1970", FormatUtils.formatTimestampDate("/Date(86400000)/"));
            assertEquals("02/01/70 - 1:00 AM", FormatUtils.formatTimestampDateTime("/Date(90000000)/"));
            // The zone offset after "+" is dropped, not applied.
            assertEquals("02/01/1970", FormatUtils.formatJsonDate("/Date(86400000+0100)/", "dd/MM/yyyy"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void accentsAndCardStatusesReadAsWords() {
        assertEquals("Opération à régler", FormatUtils.unescapeUnicodeAccents("Op\\u00E9ration \\u00E0 r\\u00E9gler"));
        // Each one-letter status has its own label: Y, O and N.
        assertEquals("Débloquée", FormatUtils.getBlockedStatusLabel("Y"));
        assertEquals("Opposée", FormatUtils.getBlockedStatusLabel("O"));
        assertEquals("Bloquée", FormatUtils.getBlockedStatusLabel("N"));
    }

    @Test
    public void biometricTextsFollowTheStoredLanguage() {
        List<String> prompts = new ArrayList<>();
        for (String language : new String[] {"fr", "en", "es", "ar"}) {
            // The prompt is read after each language value is given, so the four prompts come from
            // four settings.
            d.c.n.v.k("CihMobileLang", language);
            prompts.add(FormatUtils.getBiometricLoginPrompt());
        }
        assertEquals("Appliquez votre Biométrie pour vous connecter à votre espace client.", prompts.get(0));
        assertEquals("Apply your Biometrics to connect to your customer area.", prompts.get(1));
        // Each of the four languages must yield a different text.
        assertEquals(4, prompts.stream().distinct().count());
        // An unknown language falls back to French.
        d.c.n.v.k("CihMobileLang", "de");
        assertEquals(prompts.get(0), FormatUtils.getBiometricLoginPrompt());
        assertEquals("2", FormatUtils.getLanguageCode("es"));
    }

    @Test
    public void cardNumbersKeepTheirFirstSevenAndLastThreeDigits() {
        // All sixteen digits are accounted for: 7 kept, 6 masked and 3 kept, since 7 + 6 + 3 = 16.
        assertEquals("4111111******111", StringHelper.maskCardNumber("4111111111111111"));
        assertEquals("411111*****************", StringHelper.maskAfterPrefix("4111112222333344"));
        assertEquals("******2222333**********", StringHelper.maskLeadingDigits("4111112222333344"));
        BeneficiaryCard first = new BeneficiaryCard();
        first.cardNumber = "4111111111111111";
        BeneficiaryCard second = new BeneficiaryCard();
        second.cardNumber = "5222222222222987";
        ArrayList<BeneficiaryCard> cards = new ArrayList<>(List.of(first, second));
        // A masked value is matched back to the full number of the card it came from. A mask that
        // matches no card gives an empty string.
        assertEquals("5222222222222987", StringHelper.findByMaskedValue("5222222******987", cards));
        assertEquals("", StringHelper.findByMaskedValue("5222222******000", cards));
        try {
            // A twelve-digit number is refused with an index exception.
            StringHelper.maskCardNumber("411111111111");
            fail("a card number shorter than sixteen digits has no last three to keep");
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void ribsAndPhoneNumbersAreWrittenTheWayTheFormsShowThem() {
        // The 24 characters are split 3 + 3 + 16 + 2. An eight-character value is returned
        // unchanged.
        assertEquals("230 780 0111111100010001 45", StringHelper.formatGroups("230780011111110001000145"));
        assertEquals("23078001", StringHelper.formatGroups("23078001"));
        // The country prefix becomes a leading 0, and spaces, brackets, hyphens and underscores
        // are dropped.
        assertEquals("0612345678", StringHelper.normalizePhone("+212 (6) 12-34-56_78"));
        assertEquals("0612345678", StringHelper.normalizePhone("06 12 34 56 78"));
    }

    @Test
    public void aSavedIdentifierStandsInForItsMaskedForm() {
        // A masked value whose visible digit agrees with the saved identifier gives back the saved
        // one. A fully typed value, or a null saved value, gives the typed one.
        assertEquals("1234567", StringHelper.mergeMasked("1234567", "******7"));
        assertEquals("7654321", StringHelper.mergeMasked("1234567", "7654321"));
        assertEquals("7654321", StringHelper.mergeMasked(null, "7654321"));
        // The digits typed over a partly masked identifier replace the saved ones at their places.
        assertEquals("2211122", StringHelper.mergeMasked("1111111", "22***22"));
        // The typed 9s replace the first two saved digits. The typed 6 and 7 match the saved ones
        // at their places, and the saved digits past the typed length are kept.
        assertEquals("9934567890123456", StringHelper.mergeMasked("1234567890123456", "99***67"));
    }

    @Test
    public void aBackgroundTaskRunsItsStepsInOrderOnce() {
        List<String> steps = new ArrayList<>();
        BackgroundTask<Integer, Integer> task = new BackgroundTask<Integer, Integer>() {
            protected void onPrepare() { steps.add("prepare"); }
            protected Integer compute(Integer... values) { steps.add("compute"); return values[0] + values[1]; }
            protected void onResult(Integer sum) { steps.add("result " + sum); }
        };
        // Execution runs prepare, then compute, then result, with compute's 2 + 3 = 5 passed on to
        // result.
        task.execute(2, 3);
        assertEquals(List.of("prepare", "compute", "result 5"), steps);
        try {
            // A second execution of the same task throws IllegalStateException.
            task.execute(1, 1);
            fail("a task runs once");
        } catch (IllegalStateException expected) {
        }
        assertNotEquals(List.of(), steps);
    }
}
