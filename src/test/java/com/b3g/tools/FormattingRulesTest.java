package com.b3g.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The amount and identifier rules the account lists and the login form rest on. */
public class FormattingRulesTest {

    @Test
    public void amountsAreGroupedByThreesWithTwoDecimals() {
        assertEquals("- 1 234 567.89", FormatUtils.formatAmountWithSpaces("-1234567.891"));
        assertEquals("1 234.00", FormatUtils.formatAmountWithSpaces("1234"));
        assertEquals("12.5", FormatUtils.formatAmountWithSpaces("12.5"));
        assertEquals("123 456.70", FormatUtils.formatAmountWithSpaces("123456.70"));
    }

    @Test
    public void cardNumbersKeepTheirFirstSevenAndLastThreeDigits() {
        assertEquals("4111111******111", StringHelper.maskCardNumber("4111111111111111"));
    }

    @Test
    public void aSavedIdentifierStandsInForItsMaskedForm() {
        assertEquals("1234567", StringHelper.mergeMasked("1234567", "******7"));
        assertEquals("7654321", StringHelper.mergeMasked("1234567", "7654321"));
        assertEquals("7654321", StringHelper.mergeMasked(null, "7654321"));
    }
}
