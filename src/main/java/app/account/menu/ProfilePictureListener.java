/*
 * Opens a picture dialog from the header picture button and wires its gallery and camera buttons
 * to one of three listener pairs. The pair is chosen from the stored "PictureFilePath" list and
 * the dashboard's pictureCached and profileReady flags. The class holds the state the picture
 * listeners reach through their owner field: the dashboard, the uploader, the header item, the
 * ApprovalPage, and the picturePaths Vector they rewrite. The header button's c1() and the screen
 * value T() position the dialog the same way in every branch.
 */
package app.account.menu;

import app.details.view.menu.ApprovalPage;
import com.b3g.cih.online.AppController;
import java.util.Vector;

/**
 * Listener on the header picture button, attached only in mode 0. If the picture list holds the
 * user's folder at an odd index, it shows the stored picture. If the list exists without it and
 * profileReady is false, it shows a default picture. If there is no list, it shows a default
 * picture whatever profileReady is. If the list exists without the folder and profileReady is
 * true, a tap does nothing.
 */
class ProfilePictureListener implements d.c.z.j1.b_2
{
    final HomeDashboard dashboard;
    final PictureUploader pictureUploader;
    final String pictureUrl;
    final d.c.z.s profileItem;
    final ApprovalPage profileAction;
    /**
     * Starts as an empty Vector so the listeners created when no list is stored have something to
     * append to. r and the picture listeners replace it with the stored list when one exists.
     */
    Vector<String> picturePaths;
    
    ProfilePictureListener(final HomeDashboard dashboard, final PictureUploader pictureUploader, final String pictureUrl, final d.c.z.s profileItem, final ApprovalPage profileAction) {
        this.picturePaths = new Vector<String>();
        this.dashboard = dashboard;
        this.pictureUploader = pictureUploader;
        this.pictureUrl = pictureUrl;
        this.profileItem = profileItem;
        this.profileAction = profileAction;
        new app.details.view.DialogPanel();
        new d.c.z.t1.f_2();
    }
    
    @Override
    public void r(final d.c.z.j1.a_2 event) {
        if (d.c.n.w.g().e("PictureFilePath")) {
            this.picturePaths = (Vector<String>)d.c.n.w.g().i("PictureFilePath");
            final int size = this.picturePaths.size();
            final int[] folderIndexes = new int[size];
            int count = 0;
            // Same odd-index scan as HomeDashboard.build, but zero slots are skipped below. Example:
            // a list of 4 gives [1, 3, 0, 0].
            for (int i = 1; i < this.picturePaths.size(); ++i) {
                if (i % 2 == 1) {
                    folderIndexes[count] = i;
                    ++count;
                }
            }
            // Example: [u1, f1, u2, f2] with folder f2 gives [1, 3, 0, 0]. j = 1 matches and sets
            // pictureCached; j = 2 and 3 are skipped as zero slots.
            for (int j = 0; j < size; ++j) {
                if (folderIndexes[j] != 0 && this.picturePaths.get(folderIndexes[j]).equals(AppController.notifier.session().user().customerFolder)) {
                    this.dashboard.pictureCached = true;
                }
            }
            // pictureCached is reset right away, so the next tap rescans the list instead of
            // reusing this result.
            if (this.dashboard.pictureCached) {
                final d.c.z.e0 mask = this.dashboard.screen.imageLoader.n("maskProfil.png");
                // placeholder takes maskProfil.png's I() and z() and is the first argument given
                // to L0 below.
                final d.c.z.x placeholder = d.c.z.x.s0(d.c.z.e0.j(mask.I(), mask.z(), 12569042), false);
                this.dashboard.pictureCached = false;
                final d.c.z.u dialog = new d.c.z.u();
                final d.c.z.s popup = new d.c.z.s(new d.c.z.m1.a_2());
                final d.c.z.s imagePanel = new d.c.z.s();
                final d.c.z.s actionsPanel = new d.c.z.s(new d.c.z.m1.e_2());
                final d.c.z.s galleryPanel = new d.c.z.s(new d.c.z.m1.c_2(3, 4));
                final d.c.z.s cameraPanel = new d.c.z.s(new d.c.z.m1.c_2(1, 4));
                final d.c.z.h_2 galleryButton = new d.c.z.h_2();
                final d.c.z.o1.g_2 style = d.c.z.o1.j.i().g("Title");
                final d.c.z.z galleryIcon = d.c.z.z.l0('\ue410', style, 4.0f);
                galleryButton.x5("Container");
                galleryButton.S4("BtnGallery");
                imagePanel.x5("WhiteCnt");
                galleryButton.i(galleryIcon);
                final d.c.z.h_2 cameraButton = new d.c.z.h_2();
                final d.c.z.z cameraIcon = d.c.z.z.l0('\ue3b0', style, 4.0f);
                cameraButton.x5("Container");
                cameraButton.S4("BtnCamera");
                cameraButton.i(cameraIcon);
                galleryPanel.X5(galleryButton);
                cameraPanel.X5(cameraButton);
                cameraPanel.w0().R0(20);
                galleryPanel.w0().T0(20);
                actionsPanel.X5(cameraPanel);
                actionsPanel.X5(galleryPanel);
                this.picturePaths = (Vector<String>)d.c.n.w.g().i("PictureFilePath");
                d.c.z.x cachedImage = null;
                // Each matching folder entry loads from the URL just before it under the name
                // customerFolder + "homePopup.png"; with several matches the last one is kept. An
                // exception from L0 is ignored and leaves cachedImage as it was.
                for (int k = 0; k < this.picturePaths.size(); ++k) {
                    if (this.picturePaths.get(k).equals(AppController.notifier.session().user().customerFolder)) {
                        try {
                            cachedImage = d.c.z.g1.L0(placeholder, AppController.notifier.session().user().customerFolder + "homePopup.png", this.picturePaths.get(k - 1), d.c.z.g1.J);
                        }
                        catch (Exception ex) {}
                    }
                }
                popup.x5("LoginCntTrspOffligne");
                imagePanel.w0().x0(cachedImage);
                popup.Y5("Center", imagePanel);
                popup.Y5("South", actionsPanel);
                actionsPanel.x5("WhiteCnt");
                actionsPanel.w0().B0(230);
                dialog.J7(new d.c.z.m1.a_2());
                // Here imagePanel takes cachedImage's z() and I(), and actionsPanel takes
                // imagePanel's N1(). In the other two branches actionsPanel is sized only when a
                // picture listener runs.
                imagePanel.J4(cachedImage.z());
                imagePanel.B5(cachedImage.I());
                actionsPanel.B5(imagePanel.N1());
                dialog.Y5("Center", popup);
                dialog.eb("Container");
                dialog.fb(true);
                // Both listeners of this pair overwrite the session photoName with the new name.
                // PictureSelectListener gets its path through d1, and PictureFallbackListener gets
                // it from d.c.c.a_2.a().
                galleryButton.K6(new PictureSelectListener(this, popup, imagePanel, actionsPanel));
                cameraButton.K6(new PictureFallbackListener(this, popup, imagePanel, actionsPanel));
                dialog.Z9(new d.c.z.o("Back") {
                    @Override
                    public void r(final d.c.z.j1.a_2 backEvent) {
                        dialog.s8();
                    }
                });
                dialog.ra(new d.c.z.i1.c_2(500, this.dashboard.screen.builder.findBtnProfileV2Icon(this.profileItem).c1()));
                // Both offsets are percentages of d.c.z.v.b0().T() with integer division, 15 and
                // 35, so 1080 gives 162 and 378.
                dialog.jb(d.c.z.v.b0().T() * 15 / 100, d.c.z.v.b0().T() * 35 / 100, 0, 0);
            }
            else if (!this.dashboard.profileReady) {
                d.c.z.e0 defaultPicture;
                // "Mr" and "M" pick homme.png, "MLLE" and "MME" pick femme.png, and any other
                // value falls back to homme.png.
                if (AppController.notifier.session().user().clientSex.equals("Mr") || AppController.notifier.session().user().clientSex.equals("M")) {
                    defaultPicture = this.dashboard.screen.imageLoader.n("homme.png");
                }
                else if (AppController.notifier.session().user().clientSex.equals("MLLE") || AppController.notifier.session().user().clientSex.equals("MME")) {
                    defaultPicture = this.dashboard.screen.imageLoader.n("femme.png");
                }
                else {
                    defaultPicture = this.dashboard.screen.imageLoader.n("homme.png");
                }
                final d.c.z.e0 mask = this.dashboard.screen.imageLoader.n("maskProfil.png");
                final Object maskData = mask.p();
                // The default picture gets the same maskProfil.png shaping the picture listeners
                // apply to a chosen file, so the dialog looks the same before and after a pick.
                final d.c.z.e0 picture = defaultPicture.u(mask.I(), mask.z());
                picture.c(maskData);
                final d.c.z.u dialog = new d.c.z.u();
                final d.c.z.s popup = new d.c.z.s(new d.c.z.m1.a_2());
                final d.c.z.s imagePanel = new d.c.z.s();
                final d.c.z.s actionsPanel = new d.c.z.s(new d.c.z.m1.e_2());
                final d.c.z.s galleryPanel = new d.c.z.s(new d.c.z.m1.c_2(3, 4));
                final d.c.z.s cameraPanel = new d.c.z.s(new d.c.z.m1.c_2(1, 4));
                final d.c.z.h_2 galleryButton = new d.c.z.h_2();
                final d.c.z.o1.g_2 style = d.c.z.o1.j.i().g("Title");
                final d.c.z.z galleryIcon = d.c.z.z.l0('\ue410', style, 4.0f);
                galleryButton.x5("Container");
                galleryButton.S4("BtnGallery");
                imagePanel.x5("WhiteCnt");
                galleryButton.i(galleryIcon);
                final d.c.z.h_2 cameraButton = new d.c.z.h_2();
                final d.c.z.z cameraIcon = d.c.z.z.l0('\ue3b0', style, 4.0f);
                cameraButton.x5("Container");
                cameraButton.S4("BtnCamera");
                cameraButton.i(cameraIcon);
                galleryPanel.X5(galleryButton);
                cameraPanel.X5(cameraButton);
                cameraPanel.w0().R0(20);
                galleryPanel.w0().T0(20);
                actionsPanel.X5(cameraPanel);
                actionsPanel.X5(galleryPanel);
                imagePanel.w0().x0(picture);
                popup.Y5("Center", imagePanel);
                popup.Y5("South", actionsPanel);
                actionsPanel.x5("WhiteCnt");
                popup.x5("LoginCntTrspOffligne");
                actionsPanel.w0().B0(230);
                dialog.J7(new d.c.z.m1.a_2());
                imagePanel.J4(picture.z());
                imagePanel.B5(picture.I());
                dialog.Y5("Center", popup);
                dialog.eb("Container");
                dialog.fb(true);
                // This pair leaves the session photoName unchanged. The stored list was assigned
                // to picturePaths at the top of r, so their list update starts from it.
                galleryButton.K6(new PictureFetchListener(this, popup, imagePanel, actionsPanel));
                cameraButton.K6(new PictureRetryListener(this, popup, imagePanel, actionsPanel));
                dialog.Z9(new d.c.z.o("Back") {
                    @Override
                    public void r(final d.c.z.j1.a_2 backEvent) {
                        dialog.s8();
                    }
                });
                // ra gets 500 and the header picture button's c1(), the same values in all three
                // branches.
                dialog.ra(new d.c.z.i1.c_2(500, this.dashboard.screen.builder.findBtnProfileV2Icon(this.profileItem).c1()));
                dialog.jb(d.c.z.v.b0().T() * 15 / 100, d.c.z.v.b0().T() * 35 / 100, 0, 0);
            }
        }
        else {
            // With no stored list the dialog opens whatever profileReady is. This branch reads no
            // list, so its listeners append to picturePaths as the constructor or an earlier run
            // left it.
            d.c.z.e0 defaultPicture;
            if (AppController.notifier.session().user().clientSex.equals("Mr") || AppController.notifier.session().user().clientSex.equals("M")) {
                defaultPicture = this.dashboard.screen.imageLoader.n("homme.png");
            }
            else if (AppController.notifier.session().user().clientSex.equals("MLLE") || AppController.notifier.session().user().clientSex.equals("MME")) {
                defaultPicture = this.dashboard.screen.imageLoader.n("femme.png");
            }
            else {
                defaultPicture = this.dashboard.screen.imageLoader.n("homme.png");
            }
            final d.c.z.e0 mask = this.dashboard.screen.imageLoader.n("maskProfil.png");
            final Object maskData = mask.p();
            final d.c.z.e0 picture = defaultPicture.u(mask.I(), mask.z());
            picture.c(maskData);
            final d.c.z.u dialog = new d.c.z.u();
            final d.c.z.s popup = new d.c.z.s(new d.c.z.m1.a_2());
            final d.c.z.s imagePanel = new d.c.z.s();
            final d.c.z.s actionsPanel = new d.c.z.s(new d.c.z.m1.e_2());
            final d.c.z.s galleryPanel = new d.c.z.s(new d.c.z.m1.c_2(3, 4));
            final d.c.z.s cameraPanel = new d.c.z.s(new d.c.z.m1.c_2(1, 4));
            final d.c.z.h_2 galleryButton = new d.c.z.h_2();
            final d.c.z.o1.g_2 style = d.c.z.o1.j.i().g("Title");
            final d.c.z.z galleryIcon = d.c.z.z.l0('\ue410', style, 4.0f);
            galleryButton.x5("Container");
            galleryButton.S4("BtnGallery");
            imagePanel.x5("WhiteCnt");
            galleryButton.i(galleryIcon);
            final d.c.z.h_2 cameraButton = new d.c.z.h_2();
            final d.c.z.z cameraIcon = d.c.z.z.l0('\ue3b0', style, 4.0f);
            cameraButton.x5("Container");
            cameraButton.S4("BtnCamera");
            cameraButton.i(cameraIcon);
            galleryPanel.X5(galleryButton);
            cameraPanel.X5(cameraButton);
            cameraPanel.w0().R0(20);
            galleryPanel.w0().T0(20);
            actionsPanel.X5(cameraPanel);
            actionsPanel.X5(galleryPanel);
            imagePanel.w0().x0(picture);
            popup.Y5("Center", imagePanel);
            popup.Y5("South", actionsPanel);
            actionsPanel.x5("WhiteCnt");
            popup.x5("LoginCntTrspOffligne");
            actionsPanel.w0().B0(230);
            dialog.J7(new d.c.z.m1.a_2());
            imagePanel.J4(picture.z());
            imagePanel.B5(picture.I());
            dialog.Y5("Center", popup);
            dialog.eb("Container");
            dialog.fb(true);
            // The Alt pair differs from PictureFetchListener and PictureRetryListener only in the
            // branch that creates it; both pairs keep the session photoName unchanged.
            galleryButton.K6(new PictureFetchAltListener(this, popup, imagePanel, actionsPanel));
            cameraButton.K6(new PictureRetryAltListener(this, popup, imagePanel, actionsPanel));
            dialog.Z9(new d.c.z.o("Back") {
                @Override
                public void r(final d.c.z.j1.a_2 backEvent) {
                    dialog.s8();
                }
            });
            dialog.ra(new d.c.z.i1.c_2(500, this.dashboard.screen.builder.findBtnProfileV2Icon(this.profileItem).c1()));
            dialog.jb(d.c.z.v.b0().T() * 15 / 100, d.c.z.v.b0().T() * 35 / 100, 0, 0);
        }
    }
}
