/*
 * Builds the top menu panel with two entries, IMMOBILIER and CONSOMMATION, whose views come from
 * item objects that are made once per instance with null screen and data and mode 0, and are
 * reused on every build. The ActionScreen fills the panel from these entries, and any exception
 * swaps in an error counter.
 */
package app.account.menu;

import app.banking.items.MailScreen;
import app.details.view.ActionScreen;
import app.details.view.ViewEntry;
import com.b3g.cih.online.AppController;
import d.c.z.s;
import d.c.z.m1.b_2;
import java.util.ArrayList;

public class MainMenuScreen extends Action {

    public ImmobilierItem immobilierItem = new ImmobilierItem(null,null,0);
    public ConsommationItem consommationItem = new ConsommationItem(null,null,0);

    public MainMenuScreen(Object screen, Object data, int mode) {
        this.screen = (ActionScreen) screen;
        this.data = (MailScreen) data;
        this.code = mode;
    }

    @Override
    public s build() {
        // Set to true here, unlike HistoryScreen, which sets it to false.
        AppController.closeAppOnExit = true;

        this.panel = new s(new b_2(2));
        try {

            ArrayList<ViewEntry> items = new ArrayList<ViewEntry>();
            items.add(new ViewEntry(this.immobilierItem.createView(),"IMMOBILIER"));
            items.add(new ViewEntry(this.consommationItem.createView(),"CONSOMMATION"));
            this.screen.setPanelValue(this.panel,items);
        }catch (Exception e2){

            this.panel.c6(this.screen.createErrorCounter());
        }

        // The style is applied after both the success path and the error path.
        this.panel.x5("mn_cntMenuItem");
        return this.panel;
    }
}
