/*
 * Keeps a DotationReturnAction and hands each event received through r, with that owner, to
 * DotationReturnAction.onRedraw.
 */
package app.spinner.ui;

final class RedrawForwarder implements d.c.z.j1.b_2 {
    private final DotationReturnAction owner;

    private RedrawForwarder(DotationReturnAction owner) {
        this.owner = owner;
    }

    public static d.c.z.j1.b_2 create(DotationReturnAction owner) {
        return new RedrawForwarder(owner);
    }

    @Override
    public void r(d.c.z.j1.a_2 ae) {
        DotationReturnAction.onRedraw(this.owner, ae);
    }
}
