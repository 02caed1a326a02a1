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
import java.util.Vector;

/**
 * Page 62, the home page's profile header: the client's picture, name, label and e-mail. The
 * picture is the one the picture listeners hand over through setPictureUrl, else the one stored
 * for the client's folder under "PictureFilePath" (its URL just before the folder), else the
 * default picture of the client's civility.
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
        String url = pictureUrl;
        if (url == null && d.c.n.w.g().e("PictureFilePath")) {
            Vector<String> paths = (Vector<String>) d.c.n.w.g().i("PictureFilePath");
            int folder = paths.lastIndexOf(user.customerFolder);
            url = folder > 0 ? paths.get(folder - 1) : null;
        }
        j0 picture = new j0();
        picture.S4("ProfilePicture");
        if (url != null) {
            picture.i(g1.L0(x.s0(e0.j(200, 200, 0xffffff), false), user.customerFolder + "profilePage.png", url, g1.I));
        } else {
            picture.i(screen.imageLoader.n(user.clientSex.equals("MLLE") || user.clientSex.equals("MME") ? "femme.png" : "homme.png"));
        }
        panel.c6(picture);
        panel.c6(new j0(user.firstName + " " + user.lastName));
        panel.c6(new j0(user.clientLabel));
        panel.c6(new j0(user.email));
        return panel;
    }
}
