/*
 * Supplies the eight French menu entry labels in display order. Each call builds a new ArrayList,
 * so a caller that changes its list does not affect later calls.
 */
package app.details.view;

import java.util.ArrayList;

public class MenuLabels {
    public ArrayList<String> getMenuItems() {

        ArrayList<String> menuItems = new ArrayList<>();
        menuItems.add("Mes Comptes");
        menuItems.add("Ma Relation Banque");
        menuItems.add("Mes Dotations");
        menuItems.add("Mes Opérations");
        menuItems.add("Mes Services");
        menuItems.add("Mes Demandes En Ligne");
        menuItems.add("Mes E-Documents");
        menuItems.add("Contacts & Infos");
        return menuItems;
    }
}
