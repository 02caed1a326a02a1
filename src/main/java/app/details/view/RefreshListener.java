/*
 * On each r event, passes a new ScreenRefreshTask built from itself to v.b0().m, ignoring the
 * event argument.
 */
package app.details.view;

import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.v;

class RefreshListener implements b_2 {
    final MenuPanel panel; 

    RefreshListener(MenuPanel panel) {
        this.panel = panel; 
    }
    
    @Override
    public void r(a_2 e) {
        v.b0().m(new ScreenRefreshTask(this));
    }
}
