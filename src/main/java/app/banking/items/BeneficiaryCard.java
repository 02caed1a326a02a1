package app.banking.items;

/**
 * A card a top-up was recently sent to; StringHelper.findByMaskedValue looks it up by its masked
 * number.
 */
public class BeneficiaryCard {

    public String cardNumber;

}
