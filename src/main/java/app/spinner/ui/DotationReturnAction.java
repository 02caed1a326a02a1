package app.spinner.ui;

import app.banking.items.AgencyItem;
import app.banking.items.AtmLocation;
import app.details.view.ActionScreen;
import d.c.z.v;
import d.c.z.j1.a_2;

/**
 * The content of page 60, the agencies and ATM locator. The app names no service that lists
 * agencies or ATMs, so the page is the empty panel ActionScreen shows for a code without a page.
 * An agency or ATM row's forwarded event opens the directions to it on the device.
 */
public class DotationReturnAction {
    public d.c.z.s execute(ActionScreen screen) {
        return new d.c.z.s();
    }

    void openItinerary(double latitude, double longitude) {
        v.b0().B("geo:" + latitude + "," + longitude);
    }

    static void access$1200(DotationReturnAction owner, AgencyItem agency, a_2 event) {
        owner.openItinerary(agency.latitude, agency.longitude);
    }

    static void access$1300(DotationReturnAction owner, AgencyItem agency, a_2 event) {
        owner.openItinerary(agency.latitude, agency.longitude);
    }

    static void access$1400(DotationReturnAction owner, AtmLocation atm, a_2 event) {
        owner.openItinerary(atm.latitude, atm.longitude);
    }

    static void access$1500(DotationReturnAction owner, AtmLocation atm, a_2 event) {
        owner.openItinerary(atm.latitude, atm.longitude);
    }

    static void access$1600(DotationReturnAction owner, AtmLocation atm, a_2 event) {
        owner.openItinerary(atm.latitude, atm.longitude);
    }

    static void access$1700(DotationReturnAction owner, AtmLocation atm, a_2 event) {
        owner.openItinerary(atm.latitude, atm.longitude);
    }

    /**
     * An event with no row: there is nothing to open.
     */
    static void access$1800(DotationReturnAction owner, a_2 event) {
    }
}
