package com.b3g.tools;

import java.util.Hashtable;

/**
 * Card art per card product code. A code with no picture of its own gets carte_visa.png.
 */
public class CardTypes {

    private static final Hashtable<String, String> cardImages = new Hashtable<String, String>();

    static {
        cardImages.put("300", "carte_moussafir.png");
        cardImages.put("0301", "carte_internet.png");
    }

    public static Hashtable<String, String> getCardTypes() {
        return cardImages;
    }

    public static String findCardImage(String productCode) {
        String image = cardImages.get(productCode);
        return image == null ? "carte_visa.png" : image;
    }
}
