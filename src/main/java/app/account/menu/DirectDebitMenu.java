package app.account.menu;

import app.banking.items.LevyOrganism;
import app.banking.items.MailScreen;
import app.details.view.ActionScreen;
import app.ui.widgets.Panel;
import app.ui.widgets.PopUp;
import app.ui.widgets.layouts.AxisLayout;
import com.b3g.cih.online.AppController;
import java.util.ArrayList;

public class DirectDebitMenu extends BaseMenu {

    /**
     * Casts fail with a ClassCastException unless given an ActionScreen and a MailScreen.
     */
    public DirectDebitMenu(Object screenDetails, Object screenMail,int index) {
        this.screen = (ActionScreen) screenDetails;
        this.mail = (MailScreen) screenMail;
        this.index=index;
    }

    @Override
    public Panel createMenu() {

        // Set on every build, even when the fetch later fails.
        AppController.closeAppOnExit = true;

        panel = new Panel(new AxisLayout(2));
        panel.setStyleName("mn_cntMenuItem");

        // Any failure adds the error panel; components already added stay in front of it.
        try {

            ArrayList<LevyOrganism> list = (new LevyOrganism().fetchOrganisms());
            PopUp footerPopList = screen.createListContainer("GloabalContainerV2", "Mes Pr\u00e9l\u00e8vements", Boolean.TRUE, list, list.size(), 6, AppController.notifier.getSession().getUserId(), null, null, null, null);
            panel.addComponent(footerPopList);

            // Empty panel styled as the transparency message area
            PopUp f = new Panel();
            f.setStyleName("g_CntTranspMsg");
            panel.addComponent(f);

        } catch (Exception e) {
            panel.addComponent(screen.createErrorPanel());
        }

        return panel;
    }


}
