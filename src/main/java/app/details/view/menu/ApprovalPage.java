package app.details.view.menu;

import app.account.menu.Action;
import app.banking.items.DotationState;
import com.b3g.cih.online.AppController;
import d.c.z.e0;
import d.c.z.g1;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.x;
import d.c.z.m1.b_2;

/**
 * Page 62, the home page's profile header: the client's picture, name, label and e-mail. The
 * picture listeners hand over the URL of a new picture through setPictureUrl.
 */
public class ApprovalPage extends Action {

    public String pictureUrl;

    public ApprovalPage(Object screen, Object data, int code) {
        super(screen, data, code);
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    @Override
    public s build() {
        panel = new s(new b_2(2));
        panel.x5("mn_cntMenuItem");
        DotationState user = AppController.notifier.getSession().getUser();
        j0 picture = new j0();
        picture.i(g1.L0(x.s0(e0.j(200, 200, 0xffffff), false), user.customerFolder + "profilePage.png",
                pictureUrl != null ? pictureUrl : "https://www.bank.example/Portals/_default/Skins/Norbank/images" + user.photoName, g1.I));
        panel.c6(picture);
        panel.c6(new j0(user.firstName + " " + user.lastName));
        panel.c6(new j0(user.clientLabel));
        panel.c6(new j0(user.email));
        return panel;
    }
}
