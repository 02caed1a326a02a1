/*
 * Binds a DotationReturnAction to one AgencyItem, so that each event arriving through r is handed,
 * with both of them, to DotationReturnAction.openAgencyFromMarker.
 */
package app.spinner.ui;

import app.banking.items.AgencyItem;

final class ScrollChangeForwarder implements d.c.z.j1.b_2 {
    private final DotationReturnAction owner;
    private final AgencyItem host;

    private ScrollChangeForwarder(DotationReturnAction owner, AgencyItem host) {
        this.owner = owner;
        this.host = host;
    }

    public static d.c.z.j1.b_2 create(DotationReturnAction owner, AgencyItem host) {
        return new ScrollChangeForwarder(owner, host);
    }

    @Override
    public void r(d.c.z.j1.a_2 ae) {
        DotationReturnAction.openAgencyFromMarker(this.owner, this.host, ae);
    }
}
