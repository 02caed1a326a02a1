/*
 * Static helpers for masked card numbers, grouped account strings, phone numbers and letter case.
 * findByMaskedValue masks each card with maskCardNumber and compares the result to the given text.
 * mergeMasked uses hasMask and countMasks to choose which of two masked forms to return.
 */
package com.b3g.tools;

import app.banking.items.BeneficiaryCard;
import d.c.a0.RE;

import java.util.ArrayList;

public class StringHelper {

    public StringHelper()
    {
        // Touches FormatUtils so that it is initialized
        Object instance = FormatUtils.instance;
    }

    /**
     * Scans every character even after a match. An empty string gives FALSE, and a null string
     * throws NullPointerException.
     */
    public static Boolean hasMask(String aValue)
    {
        Boolean located = Boolean.FALSE;
        for(int k = 0; k < aValue.length();k++)
        {
            char currentChar = aValue.charAt(k);
            if(currentChar == '*')
            {
                located = Boolean.TRUE;
            }
        }
        return located;
    }

    public static int countMasks(String aValue)
    {
        int count = 0;
        for(int k = 0; k < aValue.length();k++)
        {
            char currentChar = aValue.charAt(k);
            if(currentChar == '*')
            {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the number of the first card whose maskCardNumber form equals maskedValue. It
     * returns an empty string when nothing matches or the list is empty. Each card number needs at
     * least sixteen characters, or substring throws.
     */
    public static String findByMaskedValue(String maskedValue, ArrayList<BeneficiaryCard> recentCards)
    {
        String found = "";
        boolean searching = true;
        for(int k = 0; k < recentCards.size() && searching;k++)
        {
            BeneficiaryCard card = recentCards.get(k);
            String maskedCard = StringHelper.maskCardNumber(card.cardNumber);
            if(maskedCard.equals(maskedValue))
            {
                found = card.cardNumber;
                searching = false;
            }
        }
        return found;
    }


     /**
      * Maps each byte of output through ByteMapper with the flag set and appends it as a char.
      * input has 41 slots, so output must be no longer than that.
      */
     public static String buildFromBytes(){
        int len = 41;
        ByteMapper mapper = new ByteMapper();
        byte[] output = {}; 
        byte[] input = new byte[len];
        String decodedString = "";
        for (int i = 0; i < output.length; i++) {
            input[i] = mapper.mapByte(output[i],true);
            decodedString += (char)input[i];
        }
        return decodedString;
    }

    /**
     * Example: 1234567890123456 becomes 1234567******456. Input shorter than sixteen characters
     * throws StringIndexOutOfBoundsException.
     */
    public static String maskCardNumber(String cardNumber)
    {
        // Keeps the first seven and the last three of sixteen digits
        String result = "" + cardNumber.substring(0, 7);
        result += "******";
        result += cardNumber.substring(13, 16);
        return result;
    }

    /**
     * Keeps the first six characters and appends a fixed run of asterisks, whatever the input
     * length. Fewer than six characters throws.
     */
    public static String maskAfterPrefix(String cardNumber)
    {
        String result = "" + cardNumber.substring(0, 6);
        result += "*****************";
        return result;

    }

    /**
     * Shows only characters 6 to 12, seven in all, between leading and trailing asterisks. The
     * input needs at least thirteen characters.
     */
    public static String maskLeadingDigits(String beneficiaryCard)
    {
        String result = "";
        result += "******";
        result += beneficiaryCard.substring(6, 13);
        result += "**********";
        return result;
    }

    /**
     * Returns unmaskedValue unless maskedValue is non-null and one of two cases applies. If
     * unmaskedValue has between one and four asterisks and is exactly seven long, its other
     * characters overwrite those positions of maskedValue. Example: masked ABCDEFGHIJ with
     * unmasked 12**5*7 gives 12CD5F7HIJ. If it has exactly six asterisks, maskedValue is returned.
     */
    public static String mergeMasked(String maskedValue, String unmaskedValue)
    {
        String deidentified = unmaskedValue;

        // Runs before the null check on maskedValue, so a null unmaskedValue throws even when
        // maskedValue is null.
        Boolean hasMask = StringHelper.hasMask(unmaskedValue);
        if(maskedValue != null)
        {
            int maskCount = StringHelper.countMasks(unmaskedValue);
            if(maskCount < 5)
            {
                if(hasMask && unmaskedValue.length() == 7)
                {
                    StringBuilder merged = new StringBuilder(maskedValue);
                    for(int k = 0; k < maskedValue.length() && k < unmaskedValue.length();k++)
                    {
                        if(unmaskedValue.charAt(k) != '*')
                        {
                            merged.setCharAt(k, unmaskedValue.charAt(k));
                        }
                    }
                    deidentified = merged.toString();
                }
            }
            else if(maskCount == 6)
            {
                deidentified = maskedValue;
            }
        }
        return deidentified;

    }

    /**
     * Only a 24-character input is split into groups of 3, 3, 16 and 2, joined by single spaces.
     * Any other length comes back unchanged.
     */
    public static String formatGroups(String inputString)
    {
        String formattedString = inputString;
        if(inputString.length() == 24)
        {
            formattedString = inputString.substring(0,3) + " " + inputString.substring(3,6) + " " + inputString.substring(6,22) + " " + inputString.substring(22, 24);
        }
        return formattedString;
    }

    /**
     * Concatenates, in order, the pieces that FormatUtils.splitByDelimiter returns for a space
     * delimiter.
     */
    public static String removeSpaces(String inputString)
    {
        String[] splittedStrings = FormatUtils.splitByDelimiter(inputString," ");
        String ribString = "";
        for(int k = 0; k < splittedStrings.length;k++)
        {
            ribString += splittedStrings[k];
        }
        return ribString;

    }

    /**
     * Changes only the characters that Character.isLowerCase accepts, one at a time, and leaves
     * all others as they are.
     */
    public static String toUpperAscii(String comment) {

        StringBuilder s = new StringBuilder(comment);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isLowerCase(c)) {
                s.setCharAt(i, Character.toUpperCase(c));
            }
        }
        return s.toString();
    }
    /**
     * True only when the RE pattern matches and value contains no space character.
     */
    public static boolean isSingleToken(String value)
    {

        String tokenPattern = "";
        RE regexMatcher = new RE(tokenPattern);
        return (regexMatcher.match(value) && value.indexOf(" ") < 0);
    }
    /**
     * Example: hELLO becomes Hello. An empty string throws, because substring(0,1) needs one
     * character.
     */
    public static String capitalize(String str)
    {
        return str.substring(0,1).toUpperCase() + str.substring(1).toLowerCase();
    }

    public static String normalizePhone(String str)
    {
        String phone = d.c.a0.n.a(str, " ", "");

        phone = d.c.a0.n.a(phone, "-", "");
        phone = d.c.a0.n.a(phone, "_", "");
        phone = d.c.a0.n.a(phone, "+", "");
        phone = d.c.a0.n.a(phone, "(", "");
        phone = d.c.a0.n.a(phone, ")", "");

        // A leading 212 is replaced by 0, so 212612345678 becomes 0612345678.
        if((phone).startsWith("212"))
        {
            phone = "0" + phone.substring(3, phone.length());
        }
        return phone;
    }
}
