/*
 * Serves as the gallery-button handler in the picture dialog for the case where a stored list
 * lacks the user's folder and profileReady is false. It decodes the chosen file and updates the
 * owner's URL and folder pairs under "PictureFilePath". It then shapes the image with
 * maskProfil.png, redraws the popup and the header picture button, and passes the new URL to the
 * owner's ApprovalPage.
 */
package app.account.menu;

import com.b3g.cih.online.AppController;
import com.b3g.tools.FormatUtils;
import java.io.IOException;
import java.util.Vector;

/**
 * Handles a path delivered to the callback given to d1; a null event or a null f() does nothing.
 * Unlike PictureSelectListener, it leaves the session photoName untouched. It builds the stored
 * URL from the new picture name.
 */
class PictureFetchListener implements d.c.z.j1.b_2
{
    final ProfilePictureListener owner;
    final d.c.z.s popup;
    final d.c.z.s imagePanel;
    final d.c.z.s actionsPanel;
    
    PictureFetchListener(final ProfilePictureListener owner, final d.c.z.s popup, final d.c.z.s imagePanel, final d.c.z.s actionsPanel) {
        this.owner = owner;
        this.popup = popup;
        this.imagePanel = imagePanel;
        this.actionsPanel = actionsPanel;
    }
    
    @Override
    public void r(final d.c.z.j1.a_2 actionEvent) {
        d.c.z.v.b0().d1(event -> {
            if (event != null && event.f() != null) {
                final String photoPath = (String)event.f();
                // resetPictureCache runs only once a non-null path has arrived, before decoding.
                AppController.notifier.resetPictureCache();
                d.c.z.e0 picture;
                try {
                    // Only an IOException is caught while reading the file. It leaves picture
                    // null, so profileReady becomes false and the list is not touched.
                    picture = d.c.z.e0.k(d.c.n.k.e().l(photoPath));
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                    picture = null;
                }
                if (picture != null) {
                    final String pictureName = this.owner.pictureUploader.extractPictureName(photoPath);
                    if (pictureName != null) {
                        // Example: the name "/a.jpg" keeps its leading "/", which separates it
                        // from the fixed prefix.
                        final String newPictureUrl = "https://www.bank.example/Portals/_default/Skins/Norbank/images" + pictureName;
                        if (d.c.n.w.g().e("PictureFilePath")) {
                            this.owner.picturePaths = (Vector<String>)d.c.n.w.g().i("PictureFilePath");
                            // A match at i removes the folder and the URL before it, so the user
                            // ends up with one pair, at the end of the list. Example: [u1, f1, u2,
                            // f2] with folder f1 becomes [u2, f2] and then [u2, f2, newUrl, f1].
                            for (int i = 0; i < this.owner.picturePaths.size(); ++i) {
                                if (this.owner.picturePaths.get(i).equals(AppController.notifier.session().user().customerFolder)) {
                                    this.owner.picturePaths.remove(i);
                                    this.owner.picturePaths.remove(i - 1);
                                }
                            }
                            this.owner.picturePaths.add(newPictureUrl);
                            this.owner.picturePaths.add(AppController.notifier.session().user().customerFolder);
                        }
                        else {
                            // Without the key, the pair is appended to owner.picturePaths as it
                            // stands. In this listener's branch, ProfilePictureListener has just
                            // assigned the stored list to that field.
                            this.owner.picturePaths.add(newPictureUrl);
                            this.owner.picturePaths.add(AppController.notifier.session().user().customerFolder);
                        }
                        // The list is passed to j under the same key before any view change, so
                        // the stored pairs change even if a later step throws.
                        d.c.n.w.g().j("PictureFilePath", this.owner.picturePaths);
                        final d.c.z.e0 mask = this.owner.dashboard.screen.imageLoader.n("maskProfil.png");
                        final Object maskData = mask.p();
                        final d.c.z.e0 resized = picture.u(mask.I(), mask.z());
                        resized.c(maskData);
                        this.popup.o7();
                        this.imagePanel.w0().x0(resized);
                        this.popup.Y5("Center", this.imagePanel);
                        this.popup.Y5("South", this.actionsPanel);
                        this.actionsPanel.x5("WhiteCnt");
                        this.popup.x5("LoginCntTrspOffligne");
                        this.actionsPanel.w0().B0(230);
                        this.actionsPanel.B5(resized.I());
                        this.imagePanel.J4(resized.z());
                        this.imagePanel.B5(resized.I());
                        this.popup.y7();
                        // masked is true, so the already shaped image goes through round-mask.png
                        // again before it reaches the header button.
                        this.owner.dashboard.setProfilePicture(this.owner.dashboard.screen, resized, this.owner.dashboard.screen.builder.findBtnProfileV2Icon(this.owner.profileItem), true);
                        d.c.n.w.g().c(AppController.notifier.session().user().customerFolder + "profilePopup.png");
                        d.c.n.w.g().c(AppController.notifier.session().user().customerFolder + "homePopup.png");
                        d.c.n.w.g().c(AppController.notifier.session().user().customerFolder + "profilePage.png");
                        d.c.n.w.g().c(AppController.notifier.session().user().customerFolder + "profile.png");
                        d.c.n.w.g().c(AppController.notifier.session().user().customerFolder + "login.png");
                        d.c.n.w.g().c(AppController.notifier.session().user().customerFolder + "loginPop.png");
                        this.owner.profileAction.setPictureUrl(newPictureUrl);
                    }
                    else {
                        AppController.notifier.currentScreen().showAlert(AppController.notifier.currentScreen().builder, FormatUtils.getFrenchMonthName("Une erreur est survenue, Veuillez réessayer plus tard."), null);
                    }
                    // Set true whenever the file decodes, including the null-name case that only
                    // shows the alert. A later tap with the folder still missing then does
                    // nothing.
                    this.owner.dashboard.profileReady = true;
                }
                else {
                    this.owner.dashboard.profileReady = false;
                }
            }
        }, 0);
    }
}
