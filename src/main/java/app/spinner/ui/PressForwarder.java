/*
 * Binds a DotationReturnAction to one AtmLocation, so that each event arriving through r is
 * handed, with both of them, to DotationReturnAction.openAtmItinerary.
 */
package app.spinner.ui;

import app.banking.items.AtmLocation;

final class PressForwarder implements d.c.z.j1.b_2 {
    private final DotationReturnAction owner;
    private final AtmLocation host;

    private PressForwarder(DotationReturnAction owner, AtmLocation host) {
        this.owner = owner;
        this.host = host;
    }

    public static d.c.z.j1.b_2 create(DotationReturnAction owner, AtmLocation host) {
        return new PressForwarder(owner, host);
    }

    @Override
    public void r(d.c.z.j1.a_2 ae) {
        DotationReturnAction.openAtmItinerary(this.owner, this.host, ae);
    }
}
