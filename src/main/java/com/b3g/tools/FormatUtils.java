/*
 * Static helpers for formatting and parsing amounts, dates, card references and phone numbers, for
 * checking or escaping HTML-special characters, and for picking localized labels for biometric
 * prompts. The label methods switch over the same language string, fetched through d.c.n.v.d, and
 * match alias spellings of French, English, Arabic and Spanish. Unmatched values get French
 * everywhere except the fingerprint branch of getBiometricLabel. The HTML helpers share the
 * entities map, and several formatters split their input with splitByDelimiter. The device helpers
 * gather a device description, login name and GPS suffix only when d.c.z.v.b0().P0() returns false
 * and the DeviceService reports itself enabled.
 */
package com.b3g.tools;

import app.banking.items.AccountInfo;
import com.codename1.location.Location;
import com.codename1.location.LocationManager;
import ext.biometric.auth.BiometricAuth;
import d.c.a0.k;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

public class FormatUtils {

    /** Read by callers only to have this class initialised. */
    public static final FormatUtils instance = new FormatUtils(), sharedState = instance;

    /**
     * Keys are character codes and values are the text escapeHtml writes in their place. Codes 34,
     * 35, 38, 60 and 62 are the double quote, '#', '&', '<' and '>'. isPlainText rejects any text
     * that holds one of these keys.
     */
    public final static HashMap<Integer, String> entities = new HashMap<Integer, String>() {{
        put(34, "&quot;");
        put(35, "&#35;");
        put(38, "&amp;");
        put(60, "&lt;");
        put(62, "&gt;");
    }};


    /**
     * Characters 4 and 5 are read as a two-digit month, so a yyyyMMdd string whose month digits
     * are "03" yields "MARS " with its trailing space. The twelve tests are independent and at
     * most one can match. A month outside 01–12 gives "", and input shorter than six characters
     * makes substring throw.
     */
    public static String getFrenchMonthName(String date) {
        String month="";
        month += date.substring(4, 6).equals("01") ? "JANVIER " : "";
        month += date.substring(4, 6).equals("02") ? "FEVRIER " : "";
        month += date.substring(4, 6).equals("03") ? "MARS " : "";
        month += date.substring(4, 6).equals("04") ? "AVRIL " : "";
        month += date.substring(4, 6).equals("05") ? "MAI " : "";
        month += date.substring(4, 6).equals("06") ? "JUIN " : "";
        month += date.substring(4, 6).equals("07") ? "JUILLET " : "";
        month += date.substring(4, 6).equals("08") ? "AOUT " : "";
        month += date.substring(4, 6).equals("09") ? "SEPTEMBRE " : "";
        month += date.substring(4, 6).equals("10") ? "OCTOBRE " : "";
        month += date.substring(4, 6).equals("11") ? "NOVEMBRE " : "";
        month += date.substring(4, 6).equals("12") ? "DECEMBRE " : "";

        return month;

    }

    /**
     * Returns the face-recognition enrolment prompt for the language string. English, Arabic and
     * Spanish aliases have their own cases, and the French aliases, "" and every unknown value
     * share the French text.
     */
    public static String getFaceIdPrompt() {
        String faceIdPrompt = "";

        // A string switch compares case-sensitively, so values such as "EN" or "Fr" match none of
        // the listed aliases and take the default branch.
        String defaultLang = d.c.n.v.d("CihMobileLang", "fr");

        switch (defaultLang){
            case "en":
            case "english":
            case "Anglais":
            case "English":
                 faceIdPrompt = "Activate Face ID by applying your face";
                break;
            case "ar":
            case "Arabe":
            case "العربية":
                 faceIdPrompt = "تفعيل معرف الوجه عن طريق تطبيق وجهك";
                break;
            case "fr":
            case "Français":
            case "":
            case "الفرنسية":
            // default sits among the French labels, so unmatched values share the French prompt;
            // the Spanish cases below it are still reached through their own labels, because each
            // group ends in break.
            default:
                faceIdPrompt = "Activez Face ID en appliquant votre visage";
                break;
            case "es":
            case "Español":
            case "español":
                faceIdPrompt  = "Activar ID de cara aplicando tu cara";
                break;
        }

        return  faceIdPrompt;
    }

    /**
     * Uses the same language dispatch as getFaceIdPrompt and returns the fingerprint enrolment
     * prompt, with French for unmatched values.
     */
    public static String getTouchIdPrompt() {
        String touchIdPrompt = "";

        String defaultLang = d.c.n.v.d("CihMobileLang", "fr");

        switch (defaultLang){
            case "en":
            case "english":
            case "Anglais":
            case "English":
                touchIdPrompt = "Activate Touch ID by applying your fingerprint";
                break;
            case "ar":
            case "Arabe":
            case "العربية":
                touchIdPrompt = "قم بتنشيط Touch ID عن طريق تطبيق بصمتك.";
                break;
            case "fr":
            case "Français":
            case "": // Default
            case "الفرنسية":
            default:
                touchIdPrompt = "Activez Touch ID en appliquant votre empreinte digitale.";
                break;
            case "es":
            case "Español":
            case "español":
                touchIdPrompt  = "Active Touch ID aplicando su huella digital.";
                break;
        }

        return touchIdPrompt;
    }

    /**
     * Uses the same language dispatch and returns the general biometric sign-in prompt shown
     * before login.
     */
    public static String getBiometricLoginPrompt() {
        String biometricLoginPrompt = "";

        String defaultLang = d.c.n.v.d("CihMobileLang", "fr");

        switch (defaultLang){
            case "en":
            case "english":
            case "Anglais":
            case "English":
                biometricLoginPrompt = "Apply your Biometrics to connect to your customer area.";
                break;
            case "ar":
            case "Arabe":
            case "العربية":
                biometricLoginPrompt = "طبق القياسات الحيوية  للولوج  الى فضاء الزبون.";
                break;
            case "fr":
            case "Français":
            case "":
            case "الفرنسية":
            default:
                biometricLoginPrompt = "Appliquez votre Biométrie pour vous connecter à votre espace client.";
                break;
            case "es":
            case "Español":
            case "español":
                biometricLoginPrompt  = "Aplique Biometría para conectarse a su área de cliente.";
                break;
        }

        return biometricLoginPrompt;

    }

    /**
     * Uses the same language dispatch and returns the fingerprint sign-in prompt; it is the
     * fingerprint counterpart of getBiometricLoginPrompt.
     */
    public static String getFingerprintLoginPrompt() {
        String fingerlockPrompt = "";

        String defaultLang = d.c.n.v.d("CihMobileLang", "fr");

        switch (defaultLang){
            case "en":
            case "english":
            case "Anglais":
            case "English":
                fingerlockPrompt = "Apply your fingerprint to connect to your customer area.";
                break;
            case "ar":
            case "Arabe":
            case "العربية":
                fingerlockPrompt = "طبق بصمتك للولوج  الى فضاء الزبون.";
                break;
            case "fr":
            case "Français":
            case "": // Default
            case "الفرنسية":
            default:
                fingerlockPrompt = "Appliquez votre empreinte pour vous connecter à votre espace client.";
                break;
            case "es":
            case "Español":
            case "español":
                fingerlockPrompt  = "Aplique su huella digital para conectarse a su área de cliente.";
                break;
        }

        return fingerlockPrompt;

    }

    /**
     * The initial "Annuler" is overwritten on every path, because the switch has a default that
     * assigns the same value.
     */
    public static String getCancelLabel() {
        String cancelLabel = "Annuler";

        String defaultLang = d.c.n.v.d("CihMobileLang", "fr");

        switch (defaultLang){
            case "en":
            case "english":
            case "Anglais":
            case "English":
                cancelLabel = "Cancel";
                break;
            case "ar":
            case "Arabe":
            case "العربية":
                cancelLabel = "إلغاء";
                break;
            // default is placed first here, but it falls through into the French group, so the
            // result matches the other label methods.
            default:
            case "fr":
            case "Français":
            case "": // Default
            case "الفرنسية":
                cancelLabel = "Annuler";
                break;
            case "es":
            case "Español":
            case "español":
                cancelLabel = "Cancelar";
                break;
        }

        return cancelLabel;

    }

    /**
     * Returns true when no character is a key of entities, meaning the text has no double quote,
     * '#', '&', '<' or '>'. Lower-casing does not change these symbols. An empty string counts as
     * plain, and null input throws.
     */
    public static boolean isPlainText(String input) {
        boolean match = false;
        for (char c : input.toLowerCase().toCharArray()) {
            String entity = entities.get((int) c);
            if (entity != null) {
                match = true;
                break;
            }
        }
        return !match;
    }

    /**
     * Accepts only ASCII letters, which lower-casing folds to a–z, digits and the plain space. The
     * first other character, for example '-', a tab or an accented letter, ends the loop with
     * false. Empty input returns true.
     */
    public static boolean isAlphanumericOrSpace(String input) {
        boolean match = false;
        for (char c : input.toLowerCase().toCharArray()) {
            Character character = new Character(c);
            if (character.equals('a') || character.equals('b') || character.equals('c') || character.equals('d') ||
                    character.equals('e') || character.equals('f') || character.equals('g') ||
                    character.equals('h') || character.equals('i') || character.equals('j') ||
                    character.equals('k') || character.equals('l') || character.equals('m') ||
                    character.equals('n') || character.equals('o') || character.equals('p') ||
                    character.equals('q') || character.equals('r') || character.equals('s') ||
                    character.equals('t') || character.equals('u') || character.equals('v') ||
                    character.equals('w') || character.equals('x') || character.equals('y') ||
                    character.equals('z') || character.equals('0') || character.equals('1') ||
                    character.equals('2') || character.equals('3') || character.equals('4') ||
                    character.equals('5') || character.equals('6') || character.equals('7') ||
                    character.equals('8') || character.equals('9') || character.equals(' ')){
                continue;
            }else {
                match = true;
                break;
            }
        }
        return !match;
    }


    /**
     * Parses the text as a double and formats it with the object from d.c.o.d_2.e(), after calling
     * setLocale("FRANCE", "fr") on it. The last two characters of the formatted text are then cut
     * off.
     */
    public static String formatAmount(String amount)
    {
        String amountFormated;
        d.c.o.d_2 formatter = d.c.o.d_2.e();
        try {
            formatter.setLocale("FRANCE", "fr");
            amountFormated = formatter.format(Double.parseDouble(amount));
        } catch (Exception e) {
            // Reached for null input, for text parseDouble rejects such as "12,5", and for any
            // failure inside the formatter; the caller then gets the original text.
            return amount;
        }

        return amountFormated.substring(0, amountFormated.length() - 2);
    }

    /** The amount as formatAmount gives it, then a space and the currency: "1 234,50 MAD". */
    public static String formatAmount(String amount, String currency) {
        return formatAmount(amount) + " " + currency;
    }

    /**
     * Multiplies by 100, passes the product to k.round, narrows that result to int and divides by
     * 100.0. Only amounts whose cent count fits in an int come through the cast intact. A null
     * amount throws when it is unboxed.
     */
    public static double roundToCents(Double amount) {

        double d = amount * 100;

        int cents = (int) k.round(d);

        return  ((double)cents)/100;
    }

    /**
     * Splits at every occurrence of delimiter and keeps empty inner parts, but drops one leading
     * and one trailing empty part. With ",": ",a,,b," becomes "a,,b," and gives "a", "", "b".
     * "abc" gives one part, "abc". "" becomes "," and gives one empty part.
     */
    public static String[] splitByDelimiter(String text, String delimiter) {
        if (text == null) throw new IllegalArgumentException("Input string cannot be null.");
        if (delimiter == null || delimiter.length() <= 0) throw new IllegalArgumentException("Delimeter cannot be null or empty.");

        // Skip start delimiter if string starts with delimiter.
        if (text.startsWith(delimiter)) text = text.substring(delimiter.length());

        // Add a delimiter at the end for ease of searching.
        if (!text.endsWith(delimiter)) text += delimiter;

        // Count delimiters.
        int end = 0, count = 0;
        // This first pass only counts delimiters, so the array can be sized exactly. Each match
        // advances the search by the delimiter length, so overlapping matches are not counted
        // twice, and the second loop finds the same positions.
        while ((end = text.indexOf(delimiter, end)) != -1) {
            count++;
            end += delimiter.length();
        }

        // Allocate an array with one slot per delimited part.
        String[] array = new String[count];

        // Start at beginning of string and count matched strings.
        int start = 0, num = 0;
        end = 0;

        // Continually loop until there are no delimiters left in the string.
        while ((end = text.indexOf(delimiter, start)) != -1) {

            // Grab substring from the start of the string to the delimiter,
            // then add resulting substring to our array of strings.
            String match = text.substring(start, end);
            array[num] = match;

            // Increase the count and index.
            start = end + delimiter.length();
            num++;
        }
        return array;
    }

    /**
     * Expects yyyyMMdd and returns dd/MM/yyyy. The text needs at least eight characters; one that
     * reads as no date comes back as it is.
     */
    public static String formatIsoDate(String date) {
        // SimpleDateFormat is lenient unless told otherwise, so an out-of-range day such as 32 in
        // month 01 rolls over into month 02 instead of failing. Mostly text that cannot be read as
        // numbers reaches the catch.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        String day = date.substring(6, 8);
        String month = date.substring(4, 6);
        String year = date.substring(0, 4);
        String dateString = day + "/" + month + "/" + year;
        Date dateToReturn = null;
        try {
            dateToReturn = dateFormat.parse(dateString);
        } catch (ParseException e) {
            return date;
        }

        return dateFormat.format(dateToReturn);
    }

    /**
     * Compares characters 13–15 of the given reference with the same slice of each account's
     * refCard. It returns the first account's full refCard that matches, or "" when none matches
     * or the list is empty. Every compared string needs at least 16 characters, or substring
     * throws.
     */
    public static String findMatchingEntry(String refCardToConvert, ArrayList<AccountInfo> accountInfos) {
        String refCardConverted = "";
        boolean continueLooping = true;
        for (int i = 0; i < accountInfos.size() && continueLooping; i++) {
            if (accountInfos.get(i).refCard.substring(13, 16).equals(refCardToConvert.substring(13, 16))) {
                // Clearing the flag stops the loop after the first match, so an earlier entry wins
                // over later ones that share the same slice.
                continueLooping = false;
                refCardConverted = accountInfos.get(i).refCard;
            }
        }
        return refCardConverted;
    }


    /**
     * String concatenation turns a null argument into the text "null".
     */
    public static String joinWithSpace(String operationCode, String label) {
        return operationCode + " " + label;
    }

    /**
     * Groups the integer part in threes with spaces and keeps at most two fraction digits.
     * Example: "-1234567.891" splits into "-1234567" and "891", the cents become ".89", and the
     * minus is set aside. The digits "1234567" reversed are "7654321", which is grouped as "765
     * 432 1" and reversed back to "1 234 567". The result is "- 1 234 567.89".
     */
    public static String formatAmountWithSpaces(String amount) {
        String spaceSeparatedAmount = "";

        String[] amountParts = splitByDelimiter(amount,".");
        // The ".00" default covers input without a fraction, such as "12", and "12.", since
        // splitByDelimiter drops the trailing empty part.
        String ventAmount = amountParts[0], centAmount = ".00";

        if (amountParts.length == 2) {
            ventAmount = amountParts[0];
            // The fraction is cut without rounding: "891" gives ".89", and a single digit "5"
            // stays ".5" without padding.
            centAmount = amountParts[1].length() > 1 ? "." + amountParts[1].substring(0, 2) : "." + amountParts[1].substring(0, 1);
        } else {
            ventAmount = amountParts[0];
        }

        // check if number starts with '-'
        boolean minusFound = false;
        if (ventAmount.startsWith("-")) {
            ventAmount = ventAmount.substring(1, ventAmount.length());
            minusFound = true;
        }
        // reverse string and process it
        char[] array = new StringBuilder(ventAmount).reverse().toString().toCharArray();
        String reversedDigits = "";

        for (int i = 0; i < array.length; i++){
            reversedDigits += array[i];
            // A space goes after reversed positions 2, 5, 8, 11 and 14, so digits past the
            // fifteenth are not grouped further.
            if (i == 2 || i == 5 || i == 8 || i== 11 || i==14){
                reversedDigits += " ";
            }
        }
        spaceSeparatedAmount = new StringBuilder(reversedDigits).reverse().toString();
        spaceSeparatedAmount += centAmount;

        // trim removes the leading space left when the digit count is a multiple of three. For
        // "123", the reversed "321 " turns back into " 123".
        if (minusFound)
            spaceSeparatedAmount = "- " + spaceSeparatedAmount.trim();
        else
            spaceSeparatedAmount = spaceSeparatedAmount.trim();

        return spaceSeparatedAmount;
    }

    /**
     * Builds the grouped text in reverse and flips it once at the end. Example "1234.5": the
     * fraction "5" is stored reversed as "5.". The loop then reads the digits 4, 3 and 2, and
     * writes "432 " once three are collected. The last digit, 1, is written when the quotient
     * reaches "0". The text is now "5.432 1", which reverses to "1 234.5".
     */
    public static String formatGroupedNumber(String number) {

        String formattedString = "";

        boolean minusFound = false;
        String separator = ",";

        if (number.startsWith("-")){
            number = number.substring(1, number.length());
            minusFound = true;
        }
        String[] numberParts = splitByDelimiter(number, ".");

        String centAmount = "";
        if (numberParts.length == 2) {

            // Fraction digits beyond the second are dropped without rounding. The fraction is
            // reversed now so that the final reversal restores its order.
            if (numberParts[1].length() > 2) {
                centAmount +=  "" + numberParts[1].substring(0, 2);
            } else {
                centAmount += "" + numberParts[1];
            }
            formattedString = new StringBuilder(centAmount).reverse().toString() + ".";

            number = numberParts[0];
        }

        try {
            // The value is discarded; the call only decides which separator to split the quotients
            // on.
            Double.parseDouble(number);
            separator = ".";
        } catch (Exception e) {
            number = d.c.a0.n.a(number, ".", ",");
            separator = ",";
        }

        boolean stillLooping = true;
        String decimal = "";
        // Each pass divides by ten and reads the digit after the separator in the quotient's plain
        // decimal form, so the integer part is consumed lowest digit first. For "1234": 123.4 gives 4,
        // 12.3 gives 3, 1.2 gives 2, 0.1 gives 1.
        while (stillLooping) {
            String[] quotientRemainer = splitByDelimiter(new java.math.BigDecimal(number).movePointLeft(1).toPlainString(), separator);

            decimal = decimal + quotientRemainer[1];

            // Three collected digits make a full group, so they are written out followed by a
            // space that becomes the separator once the text is reversed.
            if (decimal.trim().length() == 3) {
                formattedString += decimal;
                formattedString += " ";
                decimal = "";
            }

            // When the quotient reaches "0", any one or two digits that did not fill a group are
            // written. For "5", the only pass gives "0.5", so "5" is written here.
            if (quotientRemainer[0].equals("0") && quotientRemainer[0].length() == 1) {
                formattedString += decimal;
            }

            // The loop ends when no integer part remains. The input "0" also stops after one pass,
            // because "0.0" yields the digit "0".
            if (quotientRemainer[0].equals("0") || quotientRemainer[0].equals("-0")) {
                stillLooping = false;
            }
            number = quotientRemainer[0];
        }

        formattedString = new StringBuilder(formattedString).reverse().toString();
        if (minusFound) formattedString = "- " + formattedString.trim();
        else formattedString = formattedString.trim();

        return formattedString;
    }

    public static String groupByFour(String str)
    {
        String spaceSeparatedNumber = "", s = "";
        int start = 0, end = 0;
        // the next group is read only while the previous one ended before the last character
        for (int i = 0; i <= str.length(); i = end + 1)
        {
            // The first group starts at i, which is 0, and later groups continue from the previous
            // end, four characters at a time. For "12345678" the result is "1234 5678 ", trailing
            // space included.
            end = (start == 0 ? 4 : end + 4);
            s = (start == 0 ? str.substring(i, end) : str.substring(start, end));
            spaceSeparatedNumber += s + " ";
            start = end;
        }
        return spaceSeparatedNumber;
    }

    /**
     * The text is passed through d.c.a0.n.a twice, with "/Date(" and ")/" each paired with "". The
     * remainder is parsed as epoch milliseconds for java.util.Date and formatted with the caller's
     * pattern in the default time zone.
     */
    public static String formatJsonDate(String date, String format) {
        date = d.c.a0.n.a(date, "/Date(", "");
        date = d.c.a0.n.a(date, ")/", "");
        Long longdate;
        // When a '+' is present, the last five characters, an offset like "+0100", are cut before
        // parsing.
        if (date.indexOf("+") > -1) {
            longdate = Long.parseLong(date.substring(0,date.length()-5));
        } else {
            longdate = Long.parseLong(date);
        }
        Date d = new Date(longdate);

        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(d);
    }

    /**
     * Returns its argument unchanged, null included.
     */
    public static String passThrough(String input)
    {
        return input;
    }

    /**
     * Each step passes d.c.a0.n.a the six-character text of a backslash-u escape, together with
     * the accented letter that code point denotes, and keeps the result. The doubled backslash in
     * the source keeps the escape literal. Only these five uppercase-hex sequences are listed.
     */
    public static String unescapeUnicodeAccents(String text) {
        text = d.c.a0.n.a(text,"\\u00E9","é");
        text = d.c.a0.n.a(text,"\\u00E8","è");
        text = d.c.a0.n.a(text,"\\u00EA","ê");
        text = d.c.a0.n.a(text,"\\u00E7","ç");
        text = d.c.a0.n.a(text,"\\u00E0","à");

        return text;
    }

    /**
     * Only the exact value "Y" gets the unblocked label and only "O" gets the opposed one. Any
     * other value, lowercase "y" or "" included, is labelled blocked. Null input throws.
     */
    public static String getBlockedStatusLabel(String status) {
        String statusLabel = "";

        if(status.equals("Y")) statusLabel ="Débloquée";
        else if(status.equals("O")) statusLabel ="Opposée";
        else statusLabel ="Bloquée";

        return statusLabel;
    }


    /**
     * Collects ten distinct values in the range 0 to argBound-1, in the order they are drawn.
     * argBound must be at least 10 for the loop to finish, and nextInt throws for a bound of zero
     * or less.
     */
    public static ArrayList<Integer> randomUniqueIndices(int argBound) {
        java.util.ArrayList<Integer> indices = new java.util.ArrayList<>();
        Random randomGenerator = new Random();
        int count=0;
        while(count!=10)
        {
            Integer temp = randomGenerator.nextInt(argBound);
            // A repeated draw is discarded without counting, so the number of draws varies while
            // the list size ends at ten.
            if(!indices.contains(temp) ) {
                indices.add(temp);
                count++;
            }
        }
        return indices;
    }

    /**
     * Takes the digits between a six-character prefix and a two-character suffix, as in
     * "/Date(<millis>)/". It formats those epoch milliseconds as dd/MM/yyyy in the default time
     * zone. Input shorter than eight characters makes substring throw.
     */
    public static String formatTimestampDate(String stringTimestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        String stringDate = stringTimestamp.substring(6, stringTimestamp.length() - 2);

        Date date = new Date (Long.parseLong(stringDate.toString()));

        return sdf.format(date);
    }


    /**
     * Extracts the milliseconds the same way as formatTimestampDate. The pattern gives a two-digit
     * year, a 12-hour clock without a leading zero, and the AM/PM marker.
     */
    public static String formatTimestampDateTime(String stringTimestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy - h:mm aaa");

        String stringDate = stringTimestamp.substring(6, stringTimestamp.length() - 2);

        Date date = new Date (Long.parseLong(stringDate.toString()));

        return sdf.format(date);
    }

    /**
     * After the two space-removal steps, commas are passed to d.c.a0.n.a to become dots and the
     * text is parsed, so "1 234,56" gives 1234.56 and "12.5" gives 12.5. Text that still fails,
     * for example "abc", ends at the 0.0 fallback.
     */
    public static Double parseDoubleSafe(String amount) {
        boolean parseException = false;

        char nonBreakingSpace = (char) 160;
        amount = d.c.a0.n.a(amount, " ", ""); // Remove normal spaces
        amount = d.c.a0.n.a(amount, String.valueOf(nonBreakingSpace), ""); // Remove non breaking spaces

        try {
            amount = d.c.a0.n.a(amount, ",", ".");
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            // The retry runs only for a NumberFormatException. Other exceptions take the outer
            // catch and lead to the same zero.
            try {
                // using "," as decimal sep.
                amount = d.c.a0.n.a(amount, ".", ",");
                return Double.parseDouble(amount);
            } catch (Exception pe) {
                parseException = true;
            }
        } catch (Exception pe) {
            parseException = true;
        }

        if (parseException) {
            return Double.parseDouble("0.00");
        }

        return null;
    }

    /**
     * Puts stringToInsert just before the first delimiter: ("12.50", "X", ".") gives "12X.50". The
     * delimiter must appear after some leading text, because a leading delimiter is stripped and a
     * single part makes stringParts[1] throw. Parts after the second are not copied.
     */
    public static String insertAroundDelimiter(String initialString, String stringToInsert, String delimiter) {

        String[] stringParts = splitByDelimiter(initialString, delimiter);
        return stringParts[0] + stringToInsert + delimiter + stringParts[1];
    }

    /**
     * Follows the same steps as parseDoubleSafe. Its zero is parsed from "0" instead of "0.00",
     * which yields the same 0.0.
     */
    public static Double parseDoubleOrZero(String amount) {
        boolean parseException = false;

        char nonBreakingSpace = (char) 160;
        amount = d.c.a0.n.a(amount, " ", ""); // Remove normal spaces
        amount = d.c.a0.n.a(amount, String.valueOf(nonBreakingSpace), ""); // Remove non breaking spaces

        try {
            amount = d.c.a0.n.a(amount, ",", ".");
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            try {
                // using "," as decimal sep.
                amount = d.c.a0.n.a(amount, ".", ",");
                return Double.parseDouble(amount);
            } catch (Exception pe) {
                parseException = true;
            }
        } catch (Exception pe) {
            parseException = true;
        }

        if (parseException) {
            return Double.parseDouble("0");
        }

        return null;
    }

    /**
     * Follows the same steps but parses to float, whose 24-bit significand keeps about seven
     * significant digits. "1234567,89" therefore comes back as 1234567.875.
     */
    public static Float parseFloatLenient(String amount) {
        boolean parseException = false;

        char nonBreakingSpace = (char) 160;
        amount = d.c.a0.n.a(amount, " ", ""); // Remove normal spaces
        amount = d.c.a0.n.a(amount, String.valueOf(nonBreakingSpace), ""); // Remove non breaking spaces

        try {
            amount = d.c.a0.n.a(amount, ",", ".");
            return Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            try {
                // using "," as decimal sep.
                amount = d.c.a0.n.a(amount, ".", ",");
                return Float.parseFloat(amount);
            } catch (Exception pe) {
                parseException = true;
            }
        } catch (Exception pe) {
            parseException = true;
        }

        if (parseException) {
            return Float.parseFloat("0.00");
        }

        return null;
    }

    /**
     * BiometricAuth.isAvailable() is consulted only when d.c.z.v.b0().P0() returns false, and true
     * from either check gives true.
     */
    public static boolean isAuthenticationEnabled() {

        if(d.c.z.v.b0().P0()) {
            return true;
        }else if(BiometricAuth.isAvailable()){
            return true;
        }else {
            return false;
        }


    }

    /**
     * Characters above 127 become decimal references, e.g. 'é' becomes "&#233;". The five mapped
     * characters, '#' among them, take their form from entities.
     */
    public static String escapeHtml(String sentence) {
        StringBuilder escapedSentence = new StringBuilder();

        for (char character : sentence.toCharArray()) {
            String entity = entities.get((int) character);
            if (entity == null) {
                // Characters up to 127 that are not in the map pass through unchanged. The test
                // works on UTF-16 units, so a character outside the Basic Multilingual Plane
                // becomes two references, one per surrogate.
                escapedSentence.append(character > 127 ? "&#" + Integer.toString(character, 10) + ";" : character);
            } else {
                escapedSentence.append(entity);
            }
        }

        return escapedSentence.toString();
    }

    /**
     * The flags are checked in the order biometric, faceid, finger, and the first true one picks
     * the label family. (false, true, true) gives the face label, and three false flags give "".
     * Only the branch that is taken reads the language.
     */
    public static String getBiometricLabel(boolean finger, boolean faceid, boolean biometric) {
        String biometricLabel = "Touch ID";

        if (biometric){
            String defaultLang = d.c.n.v.d("CihMobileLang", "fr");

            switch (defaultLang){
                case "en":
                case "english":
                case "Anglais":
                case "English":
                    biometricLabel = "Biometrics";
                    break;
                case "ar":
                case "Arabe":
                case "العربية":
                    biometricLabel = "القياسات الحيوية";
                    break;
                case "fr":
                case "Français":
                case "": // Default
                case "الفرنسية":
                default:
                    biometricLabel = "Biométrie";
                    break;
                case "es":
                case "Español":
                case "español":
                    biometricLabel  = "Biometría";
                    break;
            }


        } else if (faceid) {

            String defaultLang = d.c.n.v.d("CihMobileLang", "fr");

            switch (defaultLang){
                case "en":
                case "english":
                case "Anglais":
                case "English":
                    biometricLabel = "Face ID";
                    break;
                case "ar":
                case "Arabe":
                case "العربية":
                    biometricLabel = "التعرف على الوجه";
                    break;
                case "fr":
                case "Français":
                case "":
                case "الفرنسية":
                    biometricLabel = "Face ID";
                    break;
                case "es":
                case "Español":
                case "español":
                    biometricLabel  = "Face ID";
                    break;
                // Unlike the other switches, unknown values here do not share the French case.
                // "fr" returns the short label, while an unmatched value gets the longer French
                // phrase.
                default:
                    biometricLabel = "Reconnaissance Faciale";
                    break;
            }
        } else if (finger) {


            String defaultLang = d.c.n.v.d("CihMobileLang", "fr");

            // only Arabic has its own label, every other language keeps "Touch ID"
            switch (defaultLang){
                case "ar":
                case "Arabe":
                case "العربية":
                    biometricLabel = "بصمة";
                    break;
                default:
                    break;
            }

        }else {
            biometricLabel = "";
        }

        return  biometricLabel;
    }

    /**
     * When P0() returns false and the DeviceService is enabled, joins the service's device info,
     * the GPS suffix and the flag, as in "<info> | latitude : 0 | longitude : 0 |
     * isConnectedWithFingerPrint : true". It returns "" when P0() is true or the service is
     * disabled, and null when the service gives no info.
     */
    public static String getFingerprintDebugInfo(boolean isConnectedWithFingerPrint) {
        String deviceInfo = "";

        boolean isConnected = d.c.z.v.b0().P0();

        if (!isConnected) {
            DeviceService deviceService = d.c.y.c_2.a(DeviceService.class);
            if (deviceService.isEnabled()) {
                deviceInfo = deviceService.getDeviceInfo();

                if (deviceInfo != null) {
                    deviceInfo = deviceInfo + FormatUtils.getLocationSuffix() + " | isConnectedWithFingerPrint : " + isConnectedWithFingerPrint;
                } else {
                    deviceInfo = null;
                }
            }
        }

        return deviceInfo;
    }

    /**
     * Starts from a suffix with zero coordinates and replaces it only when GPS detection is
     * supported and enabled and a location is obtained. Any exception is swallowed, including one
     * from the fallback call, and the zero default is kept.
     */
    public static String getLocationSuffix() {
        String locationString = " | latitude : 0 | longitude : 0";

        // get gps
        try {
            Boolean isGPSDetectionSupported = LocationManager.getLocationManager().isGPSDetectionSupported();
            Boolean isGPSEnabled = LocationManager.getLocationManager().isGPSEnabled();
            if (isGPSDetectionSupported && isGPSEnabled) {
                d.c.g.g_2 gpsUpdater = new d.c.g.g_2();
                d.c.z.u gpsHost = gpsUpdater.Y5();
                Location currLocation = null;
                try {
                    currLocation = LocationManager.getLocationManager().getCurrentLocation();
                } catch (IOException ioe) {
                    // The synchronous fallback runs only when the immediate request throws
                    // IOException; 15000 is its timeout in milliseconds.
                    currLocation = LocationManager.getLocationManager().getCurrentLocationSync(15000);
                }
                gpsHost.s8();
                if (currLocation != null) {
                    locationString = " | latitude: " + currLocation.a() + " | longitude : " + currLocation.b();
                }
            }
        } catch (Exception e) {
        }

        return locationString;
    }

    /**
     * Returns the DeviceService device id under the same two conditions as
     * getFingerprintDebugInfo, and "" otherwise.
     */
    public static String getStoredLoginName() {
        String loginName = "";

        boolean isConnected = d.c.z.v.b0().P0();

        if (!isConnected) {
            DeviceService deviceService = d.c.y.c_2.a(DeviceService.class);
            if (deviceService.isEnabled()) {
                loginName = deviceService.getDeviceId();
            }
        }
        return loginName;
    }

    /**
     * Numbers starting with "00" are returned unmasked. Any other number keeps characters 3–4 and
     * the last three, with the first three characters replaced by "0": "+99912345678" becomes
     * "091****678". Input shorter than five characters makes substring throw.
     */
    public static String maskPhoneNumber(String phoneNumber){

        if(!phoneNumber.startsWith("00")){
            return  "0" + phoneNumber.substring(3,5) + "****" + phoneNumber.substring(phoneNumber.length()-3, phoneNumber.length());

        }

        return phoneNumber;

    }

    /**
     * Maps language aliases to code strings: Arabic "0", English "1", Spanish "2", and French, ""
     * or anything unrecognised "3". Uppercase two-letter codes such as "EN" are accepted here,
     * unlike in the label switches. Because default shares the French group, every path returns
     * inside the switch.
     */
    public static String getLanguageCode(String language){

        switch (language){
            case "Français":
            case "fr":
            case "FR":
            case "": // Default
            case "الفرنسية":
            default:
                return "3";
            case "Arabe":
            case "العربية":
            case "ar":
            case "AR":
                return "0";
            case "Anglais":
            case "English":
            case "en":
            case "english":
            case "EN":
                return "1";
            case "español":
            case "Español":
            case "es":
            case "ES":
                return "2";


        }
    }


    /**
     * Returns the word for month in the language from d.c.n.v.d. The English, Arabic and Spanish
     * aliases map to their own words, and every other value gets the French "Mois".
     */
    public static String getMonthLabel() {


        String monthShotName = "Mois";
        String defaultLang = d.c.n.v.d("CihMobileLang", "fr");

        switch (defaultLang){
            case "en":
            case "english":
            case "Anglais":
            case "English":
                monthShotName = "Month";
                break;
            case "ar":
            case "Arabe":
            case "العربية":
                monthShotName = "شهر";
                break;
            case "fr":
            case "Français":
            case "": // Default
            case "الفرنسية":
            default:
                monthShotName = "Mois";
                break;
            case "es":
            case "Español":
            case "español":
                monthShotName  = "Mes";
                break;
        }

        return monthShotName;
    }
}
