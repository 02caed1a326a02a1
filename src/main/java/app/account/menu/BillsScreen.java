package app.account.menu;

import d.c.z.h_2;

/**
 * The bills page's radio button, shared by its rows: each unpaid bill row switches its icon
 * between "radio_on.PNG" and "radio_off.PNG" as the row is selected or not.
 */
public class BillsScreen {
    public static h_2 radioButton = new h_2();
}
