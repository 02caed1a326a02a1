/*
 * Builds the panels of an about screen and supplies its legal-notice entries. createScreen chooses
 * a layout by index: index 1 fills a text block from heading and description, and any other index
 * gives a block whose two buttons each pass a fixed address to v.b0().B. fetchAboutList builds the
 * entries from LegalNotices once, keeps them in the shared AppState instance and returns that
 * cached list on later calls.
 */
package app.banking.items;

import app.net.ServiceRequest;
import com.b3g.cih.online.AppController;
import com.b3g.tools.LegalNotices;
import d.c.z.j1.a_2;
import d.c.z.j1.b_2;
import d.c.z.p;
import d.c.z.s;
import d.c.z.t1.e_2;
import d.c.z.v;
import app.login.LoginController;

import java.util.ArrayList;

public class AboutScreen extends MailScreen {
    public String heading, description;

    public AboutScreen() {
        navigator = AppController.AppState.getNavigator();
    }

    public AboutScreen(Object r) {
        request = (ServiceRequest) r;
        request.setDemo(AppController.AppState.getDemo());
    }

    /**
     * Index 1 builds the single text block from heading and description; every other index builds
     * the first block with the two link buttons.
     */
    @Override
    public s createScreen(LoginController loginController, e_2 imageLoader, int index, MailScreen mailScreen, p popUp1, p popUp2) {
        if (index == 1) {
            // navigator is read again on both branches, so a screen made through the
            // ServiceRequest constructor, which never sets it, still has one here.
            navigator = AppController.AppState.getNavigator();
            s panel = navigator.builder.createPanel(navigator.imageLoader, "AboutOneBloc");
            navigator.builder.getLblAboutOneBlocTitle(panel).C6(heading);
            navigator.builder.getSpAboutOneBlocValue(panel).c8(description);
            return panel;
        }
        navigator = AppController.AppState.getNavigator();
        s panel = navigator.builder.createPanel(navigator.imageLoader, "AboutOneBlocFirst");
        navigator.builder.getBtnBankLink(panel).K6(new b_2() {
            @Override
            public void r(a_2 ev) {
                v.b0().B("http://www.lender.example/");
            }

        });
        navigator.builder.getBtnVendorLink(panel).K6(new b_2() {
            @Override
            public void r(a_2 ev) {
                v.b0().B("http://www.vendor.example/");
            }

        });
        return panel;
    }

    public ArrayList<AboutScreen> fetchAboutList() {
        // Only null counts as not loaded; an empty cached list is returned as is without
        // rebuilding.
        if (AppController.AppState.getInstance().getLegalNotices() != null) {
            return AppController.AppState.getInstance().getLegalNotices();
        }
        LegalNotices bLegal = new LegalNotices();
        AppController.AppState.getInstance().setLegalNotices(bLegal.getLegalNotices());
        return bLegal.getLegalNotices();
    }

}
