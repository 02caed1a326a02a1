// Framework stand-in: Codename One's L10NManager (d.c.o.d_2): the device language from the JVM's default locale.
package d.c.o;

import java.util.*;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    /** getInstance */
    public static d_2 e() { return INSTANCE; }

    /** getLanguage */
    public String f() { return Locale.getDefault().getLanguage(); }

    private Locale locale = Locale.getDefault();

    public void setLocale(String country, String language) { locale = new Locale(language, country.length() == 2 ? country : ""); }

    /** The amount in the locale's currency format, the currency sign last where the locale puts it there. */
    public String format(double amount) { return java.text.NumberFormat.getCurrencyInstance(locale).format(amount); }
}
