/*
 * On each r event, resets the panel's pageIndex to zero first, then passes a new MenuFormOpener
 * built from itself to v.b0().m.
 */
package app.details.view;

import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.v;

class MenuListener implements b_2 {
    final MenuPanel panel; 

    MenuListener(MenuPanel panel) {
        this.panel = panel; 
    }
    
    @Override
    public void r(a_2 e) {
        panel.pageIndex = 0 ;
        v.b0().m(new MenuFormOpener(this));
    }
}
