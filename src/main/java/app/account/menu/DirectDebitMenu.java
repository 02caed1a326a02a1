/*
 * Builds the direct-debit menu panel. It fetches the levy organisms and passes them, with their
 * count and the session user id, to the screen's createTripleButton. It then adds the result and a
 * styled message area. If any step throws, the screen's error counter is added instead.
 */
package app.account.menu;

import app.banking.items.LevyOrganism;
import app.banking.items.MailScreen;
import app.details.view.ActionScreen;
import d.c.z.p;
import d.c.z.s;
import d.c.z.m1.b_2;
import com.b3g.cih.online.AppController;
import java.util.ArrayList;

public class DirectDebitMenu extends Action {

    /**
     * The casts fail with ClassCastException unless the arguments are an ActionScreen and a
     * MailScreen.
     */
    public DirectDebitMenu(Object screenDetails, Object screenMail,int index) {
        this.screen = (ActionScreen) screenDetails;
        this.data = (MailScreen) screenMail;
        this.code=index;
    }

    @Override
    public s build() {

        // This is set before the try block, so it stays set even when the build fails.
        AppController.closeAppOnExit = true;

        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");

        try {

            ArrayList<LevyOrganism> list = new LevyOrganism().fetchOrganisms();
            p footerPopList = screen.createTripleButton("GloabalContainerV2", "Mes Pr\u00e9l\u00e8vements", Boolean.TRUE, list, list.size(), 6, AppController.notifier.getSession().getUserId(), null, null, null, null);
            panel.c6(footerPopList);

            // Empty panel styled as the transparency message area
            p messageArea = new s();
            messageArea.x5("g_CntTranspMsg");
            panel.c6(messageArea);

        } catch (Exception e) {
            // Any children added before the failure stay in the panel, followed by the error
            // counter.
            panel.c6(screen.createErrorCounter());
        }

        return panel;
    }


}
