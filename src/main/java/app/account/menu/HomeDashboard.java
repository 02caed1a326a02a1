/*
 * Assembles the post-login home screen and fills its sections in stages. build lays out the
 * profile header, the accounts block, four empty section containers and a last block, then
 * schedules onResult. onResult starts CardTask, RelationTask, LoanTask, DashboardTask and
 * ActivationTask, and each task's onResult hands its container to showCards, showRelations,
 * showLoans or showTiles. State is shared through AppController.notifier: showLoans and
 * showRelations set loansLoaded, which DashboardTask.compute reads to pick the tile grid, and
 * pictureChecked limits the picture-list update to one pass. The stored "PictureFilePath" list of
 * URL and folder pairs is read here and rewritten by the picture listeners, which also set
 * profileReady.
 */
package app.account.menu;

import com.b3g.cih.online.AppController;
import com.b3g.cih.online.AppState;
import com.b3g.tools.BackgroundTask;
import com.b3g.tools.FormatUtils;
import app.banking.items.Account;
import app.banking.items.RelationAccount;
import app.banking.items.CardPage;
import app.banking.items.LoanItem;
import app.banking.items.MailScreen;
import app.banking.items.Notification;
import app.details.view.ActionScreen;
import app.details.view.MenuPanel;
import app.details.view.menu.ApprovalPage;
import app.spinner.ui.NoticeHelper;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Home screen shown after login. It holds a profile header, accounts, cards, relations, loans,
 * operation tiles and a last block. The view is built once per instance; later calls to
 * build return the cached panel.
 */
public class HomeDashboard extends Action
{
    /**
     * Set in build to the fixed image prefix plus the session photoName, and only on the pass that
     * updates the picture list. Being static, it keeps the value from the last such pass across
     * all instances.
     */
    static String pictureUrl;
    /**
     * These three icons are static and reloaded by every constructor, so all instances share the
     * ones loaded last. showCards, showRelations and showError pass them to their error labels.
     */
    static d.c.z.e0 cardsImage;
    static d.c.z.e0 relationsImage;
    static d.c.z.e0 loanImage;
    /**
     * Written by the picture listeners: true once a chosen file decodes into an image, false when
     * it does not. When the stored list lacks the user's folder, ProfilePictureListener opens its
     * default-picture dialog only while this is false.
     */
    boolean profileReady = false;
    /**
     * Set true by ProfilePictureListener when its scan finds the user's folder, and set back to
     * false inside the branch it then takes, so each tap rescans the list.
     */
    boolean pictureCached = false;
    /**
     * The five tile buttons are fields so build can attach their listeners before
     * DashboardTask wraps them into tiles through createTile.
     */
    d.c.z.h_2 transferPanel = new d.c.z.h_2();
    d.c.z.h_2 loanPanel = new d.c.z.h_2();
    d.c.z.h_2 expressPanel = new d.c.z.h_2();
    d.c.z.h_2 billPanel = new d.c.z.h_2();
    d.c.z.h_2 rechargePanel = new d.c.z.h_2();
    /**
     * FALSE until build gets through its whole body. Once TRUE, build returns
     * panel without rebuilding.
     */
    Boolean built;
    /**
     * Used only by onResult, for the release notes and the status notices.
     */
    NoticeHelper noticeHelper;
    
    /**
     * screen must be an ActionScreen and mailScreen a MailScreen, or the casts throw
     * ClassCastException before any field is set. The three section icons are loaded here, before
     * build, so they already exist when a task or showError needs them for an error label.
     */
    public HomeDashboard(Object screen, Object mailScreen, int index) {
        final ActionScreen actionScreen = this.screen = (ActionScreen)screen;
        this.data = (MailScreen)mailScreen;
        this.code = index;
        this.built = Boolean.FALSE;
        HomeDashboard.cardsImage = actionScreen.imageLoader.n("cartes.png");
        HomeDashboard.relationsImage = this.screen.imageLoader.n("relations.png");
        HomeDashboard.loanImage = this.screen.imageLoader.n("loan.png");
        AppController.closeAppOnExit = true;
        this.noticeHelper = new NoticeHelper(this.screen);
    }
    
    /**
     * Builds one dashboard tile with the icon on top, the title in the centre and the given action
     * button at the bottom. The button is one of the shared fields, so its listener comes from
     * build.
     */
    private d.c.z.s createTile(final String text, final String icon, final d.c.z.h_2 action) {
        // The button passed in is one of the five shared fields, so build must have attached its
        // listener before DashboardTask calls this. Besides being placed under "South", the same
        // button is also passed to body.K7.
        action.x5("");
        final d.c.z.s panel = new d.c.z.s(new d.c.z.m1.b_2(2));
        final d.c.z.s body = new d.c.z.s(new d.c.z.m1.a_2());
        final d.c.z.s titlePanel = new d.c.z.s(new d.c.z.m1.c_2(4, 4));
        final d.c.z.s iconRow = new d.c.z.s(new d.c.z.m1.c_2(4, 4));
        panel.x5("gl_GloabalContainerV2NoPadMargin");
        final d.c.z.j0 label = new d.c.z.j0();
        final d.c.z.s iconPanel = new d.c.z.s(new d.c.z.m1.c_2(4, 4));
        iconPanel.X5(label);
        iconPanel.w0().W0((byte)1);
        iconPanel.w0().M0(1, 1, 0, 0);
        label.i(this.screen.imageLoader.n(icon));
        // The value passed is 5 percent of d.c.z.v.b0().T() with integer division; for example,
        // 1080 gives 54 and 19 gives 0.
        label.Z4(d.c.z.v.b0().T() * 5 / 100);
        final d.c.g.m title = new d.c.g.m();
        title.c8(text);
        title.d8("g_lblDashBoardTitleGREYCenter");
        iconRow.X5(iconPanel);
        titlePanel.X5(title);
        body.Y5("North", iconRow);
        body.Y5("Center", titlePanel);
        body.Y5("South", action);
        body.K7(action);
        titlePanel.w0().W0((byte)1);
        titlePanel.w0().M0(0, 1, 0, 0);
        panel.w0().W0((byte)1);
        panel.w0().M0(0, 0, 0, 0);
        panel.w0().v0(16777215);
        // The separator is added to panel before body, so it comes first in panel's child order.
        final d.c.z.p separator = new d.c.z.s(new d.c.z.m1.b_2(2));
        separator.x5("bf_cntBeneficarySeparator");
        separator.k5(false);
        panel.X5(separator);
        panel.X5(body);
        return panel;
    }
    
    /**
     * Keeps only the cards whose radicalClient equals the session customerFolder, even though
     * CardTask already passed that folder to loadCards. With at least one match it shows the
     * filtered list as a full button, and with none it shows the no-card label. Any exception is
     * caught and replaced by the generic error label; this includes a NullPointerException from a
     * null list or a null radicalClient. Example: three cards of which one matches give a button
     * over a one-card list.
     */
    private void showCards(final ArrayList<CardPage> cardItems, final d.c.z.s placeholderPanel) {
        placeholderPanel.P7(true);
        try {
            final ArrayList<CardPage> list = new ArrayList<CardPage>();
            for (int i = 0; i < cardItems.size(); ++i) {
                final CardPage cardPage = cardItems.get(i);
                if (cardPage.radicalClient.equals(AppController.notifier.session().user().customerFolder)) {
                    list.add(cardPage);
                }
            }
            if (list.size() > 0) {
                placeholderPanel.c6(this.screen.createFullButton("GloabalContainerV2", "Mes Cartes", true, list, 1, 1, AppController.notifier.session().cardsIcon(), null, null, null, null));
            }
            else {
                placeholderPanel.c6(this.screen.createLabel("GlobalContainerDhbErr", "Mes Cartes", " Vous n'avez aucune carte ", HomeDashboard.cardsImage));
            }
        }
        catch (Exception ex) {
            placeholderPanel.c6(this.screen.createLabel("GlobalContainerDhbErr", "Mes Cartes", "Une erreur est survenue lors du chargement", HomeDashboard.cardsImage));
        }
    }
    
    /**
     * A non-empty list sets notifier.loansLoaded and shows the loans as a full button. An empty
     * list adds nothing, and an exception is swallowed without an error label. In both cases the
     * container keeps only what LoanTask.onResult left after its o7 call.
     */
    private void showLoans(final ArrayList<LoanItem> loans, final d.c.z.s revolvingPanel) {
        revolvingPanel.P7(false);
        try {
            if (loans.size() > 0) {
                // DashboardTask.compute reads this flag at the moment it runs and chooses between
                // the d_2(2, 2) and d_2(1, 4) tile layouts. If it reads the flag before this line
                // runs, the layout follows the older value.
                AppController.notifier.loansLoaded = true;
                revolvingPanel.c6(this.screen.createFullButton("GloabalContainerV2", "Mes Prêts", true, loans, 1, 1, AppController.notifier.session().loansIcon(), null, null, null, null));
            }
        }
        catch (Exception ex) {}
    }
    
    /**
     * An empty list adds nothing to the container. A non-empty list also sets
     * notifier.loansLoaded, the same flag showLoans sets. As a result, a customer with relations
     * but no loans still gets the d_2(1, 4) tile layout, provided the flag is set before
     * DashboardTask.compute reads it. An exception shows the error label with relationsImage.
     */
    private void showRelations(final ArrayList<RelationAccount> relations, final d.c.z.s relationsPanel) {
        relationsPanel.P7(true);
        try {
            if (!relations.isEmpty()) {
                if (relations.size() > 0) {
                    AppController.notifier.loansLoaded = true;
                    relationsPanel.c6(this.screen.createFullButton("GloabalContainerV2", "Mes Relations", true, relations, 1, 1, AppController.notifier.session().relationsIcon(), null, null, null, null));
                }
                else {
                    relationsPanel.c6(this.screen.createLabel("GlobalContainerDhbErr", "Mes Relations", AppController.notifier.session().relationsIcon(), null));
                }
            }
        }
        catch (Exception ex) {
            relationsPanel.c6(this.screen.createLabel("GlobalContainerDhbErr", "Mes Relations", "Une erreur est survenue lors du chargement", HomeDashboard.relationsImage));
        }
    }
    
    /**
     * Called from build when the call that starts a section's task returns a value other
     * than 0.
     */
    final void showError(final d.c.z.s panel, final String title, final d.c.z.e0 icon) {
        panel.o7();
        panel.c6(this.screen.createLabel("GlobalContainerDhbErr", title, "Une erreur est survenue lors du chargement", icon));
    }
    
    /**
     * Builds the home view once. The profile header and the picture list are settled
     * synchronously, and the tile listeners are attached before the content is placed. Cards,
     * relations, loans, tiles and popups are started in onResult, which s1 runs. An exception
     * before built is set puts an error counter in a new panel and returns it, so the page shows
     * the retry button. built then stays FALSE, so the next call rebuilds.
     */
    @Override
    public d.c.z.s build() {
        // Set at the top of build as well as in the constructor, so every call sets it again,
        // including one that returns the cached panel.
        AppController.closeAppOnExit = true;
        // placeholder and maskAdapter take round-mask.png's I() and z(). They are used only when
        // the stored list holds the user's folder, as the first and last arguments of L0 in the
        // loop further down.
        final d.c.z.e0 roundMask = this.screen.imageLoader.n("round-mask.png");
        final d.c.z.e0 placeholderImage = d.c.z.e0.j(roundMask.I(), roundMask.z(), 12569042);
        final d.c.z.x placeholder = d.c.z.x.s0(placeholderImage, false);
        final d.c.z.e0 maskImage = d.c.z.e0.j(placeholderImage.I(), placeholderImage.z(), -16777216);
        final d.c.z.b0 graphics = maskImage.y();
        graphics.b0(16777215);
        graphics.t(0, 0, placeholderImage.I(), placeholderImage.z(), 0, 360);
        final d.c.z.g1.m maskAdapter = d.c.z.g1.K0(maskImage);
        // These run before the built check, so a cached return still resets progress and title and
        // creates a new ApprovalPage.
        AppController.notifier.setProgress(0.0f);
        AppController.notifier.setTitle("");
        final ApprovalPage profilePage = new ApprovalPage(this.screen, null, 62);
        try {
            // currentPictureUrl and pictureUploader are created before the built check and are
            // used only by the ProfilePictureListener made later in this call.
            final String currentPictureUrl = "https://www.bank.example/Portals/_default/Skins/Norbank/images" + AppController.notifier.session().user().photoName;
            final PictureUploader pictureUploader = new PictureUploader();
            // Returning here skips the header, the listeners and the tasks, so a second call on a
            // built instance starts nothing new. An exception thrown above this line still reaches
            // the catch even when built is TRUE. The catch then replaces panel with the error
            // panel, and because built stays TRUE, later calls return that error panel.
            if (this.built) {
                return this.panel;
            }
            final d.c.z.s rootPanel = this.panel;
            final d.c.z.s panel = new d.c.z.s();
            rootPanel.J7(new d.c.z.m1.a_2());
            d.c.z.s profileItem;
            // Only the exact value "win" from g0() selects the ProfileItemV2Win layout; every
            // other value uses ProfileItemV2.
            if (d.c.z.v.b0().g0().equals("win")) {
                profileItem = this.screen.builder.q(this.screen.imageLoader, "ProfileItemV2Win");
            }
            else {
                profileItem = this.screen.builder.q(this.screen.imageLoader, "ProfileItemV2");
            }
            this.screen.builder.findLblProfileV2Name(profileItem).C6(AppController.notifier.session().user().firstName);
            this.screen.builder.getLblProfilePhoneNumber(profileItem).C6(AppController.notifier.session().user().lastName);
            this.screen.builder.getLblEmail(profileItem).C6(AppController.notifier.session().user().email);
            // defaultIcon is set on the picture button right away, so the header has an icon even
            // before the picture list is checked below.
            final d.c.z.e0 defaultIcon = this.screen.imageLoader.n("ico_UpdPhoto_Home.png");
            this.screen.builder.findBtnProfileV2Icon(profileItem).i(defaultIcon);
            // "PictureFilePath" holds pairs: picture URL followed by the customer folder
            Vector<String> picturePaths = new Vector<String>();
            // This block runs once per notifier because pictureChecked is set true on entry. It
            // also needs mode 0 and a photoName other than a single space. Example: photoName
            // "/p.jpg" on the first build in mode 0 appends the pair (prefix + "/p.jpg",
            // customerFolder); a later build skips the block and uses the stored list as it is.
            if (!AppController.notifier.pictureChecked && AppController.notifier.mode() == 0 && !AppController.notifier.session().user().photoName.equals(" ")) {
                AppController.notifier.pictureChecked = true;
                HomeDashboard.pictureUrl = "https://www.bank.example/Portals/_default/Skins/Norbank/images" + AppController.notifier.session().user().photoName;
                // When the session's storedLogin differs from FormatUtils.getStoredLoginName(),
                // the six per-folder picture file names are passed to c. The picture listeners
                // make the same call after storing a new picture.
                if (!AppController.notifier.session().user().storedLogin.equals(FormatUtils.getStoredLoginName())) {
                    d.c.n.w.g().c(AppController.notifier.session().user().customerFolder + "profilePopup.png");
                    d.c.n.w.g().c(AppController.notifier.session().user().customerFolder + "homePopup.png");
                    d.c.n.w.g().c(AppController.notifier.session().user().customerFolder + "profilePage.png");
                    d.c.n.w.g().c(AppController.notifier.session().user().customerFolder + "profile.png");
                    d.c.n.w.g().c(AppController.notifier.session().user().customerFolder + "login.png");
                    d.c.n.w.g().c(AppController.notifier.session().user().customerFolder + "loginPop.png");
                }
                if (d.c.n.w.g().e("PictureFilePath")) {
                    picturePaths = (Vector<String>)d.c.n.w.g().i("PictureFilePath");
                    // Each match removes the folder at i and then the URL at i - 1, which shifts
                    // later entries down by two. Example: [u1, f1, u2, f2] with folder f1 becomes
                    // [u2, f2] at i = 1, and the loop then ends because i = 2 equals the new size.
                    for (int i = 0; i < picturePaths.size(); ++i) {
                        if (picturePaths.get(i).equals(AppController.notifier.session().user().customerFolder)) {
                            picturePaths.remove(i);
                            picturePaths.remove(i - 1);
                        }
                    }
                }
                // The new pair goes to the end whether or not the key existed. With no stored
                // list, the fresh Vector becomes [pictureUrl, customerFolder] before it is passed
                // to j under "PictureFilePath".
                picturePaths.add(HomeDashboard.pictureUrl);
                picturePaths.add(AppController.notifier.session().user().customerFolder);
                d.c.n.w.g().j("PictureFilePath", picturePaths);
            }
            if (d.c.n.w.g().e("PictureFilePath")) {
                final Vector<String> storedPaths = (Vector<String>)d.c.n.w.g().i("PictureFilePath");
                // Only the odd indexes, where the pairs keep their folders, are compared with the
                // folder, and unused slots stay 0. Example: size 6 tests 1..5, giving
                // [1, 3, 5, 0, 0, 0], and the zero slots compare index 0.
                final int size = storedPaths.size();
                final int[] folderIndexes = new int[size];
                int count = 0;
                for (int k = 1; k < storedPaths.size(); ++k) {
                    if (k % 2 == 1) {
                        folderIndexes[count] = k;
                        ++count;
                    }
                }
                int found = 0;
                // Example: with [u1, f1, u2, f2] and folder f2, folderIndexes is [1, 3, 0, 0]. At
                // l = 0, f1 does not match and found is 0, so the default icon is set. At l = 1,
                // f2 matches, so the picture is loaded from u2 and found becomes 1. At l = 2 and
                // 3, index 0 is compared, fails, and nothing changes. The stored picture is
                // therefore the last one set.
                for (int l = 0; l < size; ++l) {
                    if (storedPaths.get(folderIndexes[l]).equals(AppController.notifier.session().user().customerFolder)) {
                        // L0 gets the placeholder, the name customerFolder + "profile.png", the
                        // URL stored just before the folder, and maskAdapter. masked is false, so
                        // setProfilePicture does not shape it again with round-mask.png.
                        final d.c.z.g1 profileImage = d.c.z.g1.L0(placeholder, AppController.notifier.session().user().customerFolder + "profile.png", storedPaths.get(folderIndexes[l] - 1), maskAdapter);
                        this.setProfilePicture(this.screen, profileImage, this.screen.builder.findBtnProfileV2Icon(profileItem), false);
                        panel.H6();
                        found = 1;
                    }
                    else if (found == 0) {
                        this.setProfilePicture(this.screen, defaultIcon, this.screen.builder.findBtnProfileV2Icon(profileItem), false);
                    }
                }
            }
            else {
                // With no stored list, the header keeps ico_UpdPhoto_Home.png, set unmasked.
                this.setProfilePicture(this.screen, defaultIcon, this.screen.builder.findBtnProfileV2Icon(profileItem), false);
            }
            this.screen.builder.findBtnProfileV2(profileItem).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(final d.c.z.j1.a_2 event) {
                    // 62 is also the id given to the ApprovalPage created above.
                    // ProfilePictureListener hands that ApprovalPage to the picture listeners,
                    // which call its setPictureUrl.
                    HomeDashboard.this.screen.showPage(62);
                }
            });
            // The picture button gets a listener from this class only in mode 0; in other modes
            // only the header button's page-62 listener is attached here.
            if (AppController.notifier.mode() == 0) {
                this.screen.builder.findBtnProfileV2Icon(profileItem).K6(new ProfilePictureListener(this, pictureUploader, currentPictureUrl, profileItem, profilePage));
            }
            final Account account2 = new Account();
            account2.navigator = this.screen;
            // Accounts are loaded synchronously inside build, unlike cards, relations and loans.
            // With more than one account the fourth createFullButton argument is 1; with one
            // account or an empty list it is 2.
            final ArrayList<Account> accounts = account2.reloadAccounts(11);
            final d.c.z.s accountsPanel = new d.c.z.s(d.c.z.m1.b_2.r());
            if (accounts.size() > 1) {
                accountsPanel.c6(this.screen.createFullButton("GloabalContainerV2", "Mes Comptes", true, accounts, 1, 1, AppController.notifier.session().relationsIcon(), null, null, null, null));
            }
            else {
                accountsPanel.c6(this.screen.createFullButton("GloabalContainerV2", "Mes Comptes", true, accounts, 2, 1, AppController.notifier.session().relationsIcon(), null, null, null, null));
            }
            // These four containers are still empty when content is assembled. onResult hands them
            // to the tasks that fill them, so their position in the call to b_2.m fixes where each
            // section's content lands.
            final d.c.z.s cardsPanel = new d.c.z.s(d.c.z.m1.b_2.r());
            final d.c.z.s relationsPanel = new d.c.z.s(d.c.z.m1.b_2.r());
            final d.c.z.s loansPanel = new d.c.z.s(d.c.z.m1.b_2.r());
            final d.c.z.s tilesPanel = new d.c.z.s();
            // Each tile defers its page while passwordStatus is "11". The target id goes into
            // AppState.pendingPage and the password change prompt is shown instead. Ids:
            // transfer 8, express 52, loan 55, bills 25, recharge 33.
            this.transferPanel.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(final d.c.z.j1.a_2 event) {
                    if (AppController.notifier.session().user().passwordStatus.equals("11")) {
                        AppState.pendingPage = 8;
                        AppController.notifier.currentScreen().builder.showConfirmPopUp(AppController.notifier.currentScreen().builder, "Pour continuer votre opération merci de procéder au changement de votre mot de passe", "MenuV2Form");
                    }
                    else {
                        HomeDashboard.this.screen.showPage(8);
                    }
                }
            });
            this.expressPanel.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(final d.c.z.j1.a_2 event) {
                    if (AppController.notifier.session().user().passwordStatus.equals("11")) {
                        AppState.pendingPage = 52;
                        AppController.notifier.currentScreen().builder.showConfirmPopUp(AppController.notifier.currentScreen().builder, "Pour continuer votre opération merci de procéder au changement de votre mot de passe", "MenuV2Form");
                    }
                    else {
                        HomeDashboard.this.screen.showPage(52);
                    }
                }
            });
            this.loanPanel.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(final d.c.z.j1.a_2 event) {
                    if (AppController.notifier.session().user().passwordStatus.equals("11")) {
                        AppState.pendingPage = 55;
                        AppController.notifier.currentScreen().builder.showConfirmPopUp(AppController.notifier.currentScreen().builder, "Pour continuer votre opération merci de procéder au changement de votre mot de passe", "MenuV2Form");
                    }
                    else {
                        HomeDashboard.this.screen.showPage(55);
                    }
                }
            });
            this.billPanel.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(final d.c.z.j1.a_2 event) {
                    if (AppController.notifier.session().user().passwordStatus.equals("11")) {
                        AppState.pendingPage = 25;
                        AppController.notifier.currentScreen().builder.showConfirmPopUp(AppController.notifier.currentScreen().builder, "Pour continuer votre opération merci de procéder au changement de votre mot de passe", "MenuV2Form");
                    }
                    else {
                        // The bill tile calls setOpenMode(0) and the recharge tile setOpenMode(1)
                        // just before showPage. The password branch of either sets no mode.
                        AppController.notifier.setOpenMode(0);
                        HomeDashboard.this.screen.showPage(25);
                    }
                }
            });
            this.rechargePanel.K6(new d.c.z.j1.b_2() {
                @Override
                public void r(final d.c.z.j1.a_2 event) {
                    if (AppController.notifier.session().user().passwordStatus.equals("11")) {
                        AppState.pendingPage = 33;
                        AppController.notifier.currentScreen().builder.showConfirmPopUp(AppController.notifier.currentScreen().builder, "Pour continuer votre opération merci de procéder au changement de votre mot de passe", "MenuV2Form");
                    }
                    else {
                        AppController.notifier.setOpenMode(1);
                        HomeDashboard.this.screen.showPage(33);
                    }
                }
            });
            final d.c.z.s lastBlocPanel = new d.c.z.s(new d.c.z.m1.b_2(2));
            final d.c.z.s lastBloc = this.screen.builder.q(this.screen.imageLoader, "HomeLastBloc");
            lastBlocPanel.c6(lastBloc);
            lastBlocPanel.x5("CntHomeV2Margin");
            final d.c.z.s content = d.c.z.m1.b_2.m(profileItem, accountsPanel, cardsPanel, relationsPanel, loansPanel, tilesPanel, lastBlocPanel);
            rootPanel.Y5("Center", content);
            content.P7(true);
            content.k5(false);
            // s1 receives the DeferredAction only after content is in rootPanel, so the containers
            // handed to onResult are already part of the view tree.
            d.c.z.v.b0().s1(DeferredAction.create(this, cardsPanel, relationsPanel, loansPanel, tilesPanel));
            // Pages 18 and 15 open from the last block's two buttons without the passwordStatus
            // check the tiles make.
            this.screen.builder.getBtnAvis1(lastBloc).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(final d.c.z.j1.a_2 event) {
                    HomeDashboard.this.screen.showPage(18);
                }
            });
            this.screen.builder.findBtnSimulate1(lastBloc).K6(new d.c.z.j1.b_2() {
                @Override
                public void r(final d.c.z.j1.a_2 event) {
                    HomeDashboard.this.screen.showPage(15);
                }
            });
            content.H6();
            // built becomes TRUE only after every step above has succeeded. An exception anywhere
            // earlier leaves it FALSE, so the next call repeats the whole body. That repeat
            // reattaches the tile listeners, and it reruns the picture block only if
            // pictureChecked is still false.
            this.built = Boolean.TRUE;
            return rootPanel;
        }
        catch (Exception ex) {
            (this.panel = new d.c.z.s(new d.c.z.m1.b_2(2))).c6(this.screen.createErrorCounter());
            return this.panel;
        }
    }
    
    /**
     * Returns false for negatives, 0 and 1, and true for 2; otherwise it tries divisors from 2 up
     * to n / 2. Example: 9 stops at divisor 3 and returns false, 7 tries 2 and 3 and returns true,
     * and 3 runs no iteration because 2 > 1, so it returns true.
     */
    public boolean isPrime(int n) {
        boolean result = false;
        if (n >= 0) {
            int divisor = 2;
            if (n != 0 && n != 1) {
                if (n != 2) {
                    for (; divisor <= n / 2; ++divisor) {
                        if (n != divisor && n % divisor == 0) {
                            return result;
                        }
                    }
                }
                result = true;
            }
        }
        return result;
    }
    
    /**
     * With masked true, the picture is passed through u with round-mask.png's I() and z(), then
     * given the mask's p() data, which the button also receives through w6. With masked false, as
     * build passes, the picture is set unchanged. A null picture is replaced by a glyph from the
     * "Title" style at size 4, the same glyph the camera button in ProfilePictureListener uses.
     */
    void setProfilePicture(final ActionScreen actionScreen, d.c.z.e0 picture, final d.c.z.h_2 button, final boolean masked) {
        new d.c.z.s(new d.c.z.m1.b_2(2));
        final d.c.z.e0 mask = actionScreen.imageLoader.n("round-mask.png");
        if (picture != null) {
            if (masked) {
                // The picture listeners pass true with an image already shaped with
                // maskProfil.png, so here it goes through u and c a second time with
                // round-mask.png.
                final Object maskData = mask.p();
                picture = picture.u(mask.I(), mask.z());
                picture.c(maskData);
                button.w6(maskData);
            }
        }
        else {
            final d.c.z.o1.g_2 style = d.c.z.o1.j.i().g("Title");
            style.v0(16777215);
            style.F0(16777215);
            picture = d.c.z.z.l0('\ue3b0', style, 4.0f);
        }
        button.i(picture);
    }
    
    /**
     * Starts the card, relation, loan and tile tasks and the pop-ups once the home view is in
     * place; build hands it to s1 through DeferredAction.
     */
    void onResult(final d.c.z.s cardsPanel, final d.c.z.s relationsPanel, final d.c.z.s loansPanel, final d.c.z.s tilesPanel) {
        // Each section task is launched inside a lambda given to i on a named handle. The lambda
        // returns 0 after execute, so showError runs only when i itself yields a different value.
        // Relations and loans start only in mode 0; in other modes their containers stay empty.
        if (((Integer)d.c.a0.h_2.k("ThreadCard").i(() -> {
            new CardTask().execute(new d.c.z.s[] { cardsPanel });
            return 0;
        })).intValue() != 0) {
            this.showError(cardsPanel, "Mes Cartes", HomeDashboard.cardsImage);
        }
        if (AppController.notifier.mode() == 0 && ((Integer)d.c.a0.h_2.k("ThreadRelation").i(() -> {
            new RelationTask().execute(new d.c.z.s[] { relationsPanel });
            return 0;
        })).intValue() != 0) {
            this.showError(relationsPanel, "Mes Relations", HomeDashboard.relationsImage);
        }
        if (AppController.notifier.mode() == 0 && ((Integer)d.c.a0.h_2.k("ThreadLoan").i(() -> {
            new LoanTask().execute(new d.c.z.s[] { loansPanel });
            return 0;
        })).intValue() != 0) {
            this.showError(loansPanel, "Mes Prêts", HomeDashboard.loanImage);
        }
        // The tile task goes through j, and its result is not checked, so a failure here shows no
        // error label in the tiles container.
        d.c.a0.h_2.k("getNewDashboard").j(() -> new DashboardTask().execute(new d.c.z.s[] { tilesPanel }));
        // Release notes show when the stored "application_version" (default "0.0") is anything
        // other than "4.0", and "4.0" is written right after. Example: a first run reads "0.0",
        // shows the six notes and stores "4.0", so later runs skip them.
        if (!d.c.n.v.d("application_version", "0.0").equals("4.0")) {
            final String[] releaseNotes = { "Choix d’un code unique (Norbank E-code) pour valider vos opérations (virements, recharge, paiement factures,..).",
                    "Visualisation de l’historique des notifications reçues (Cloche sur la page d’accueil).",
                    "Possibilité de renvoyer les codes rouge et vert des transferts Norbank Express non encore retirés.",
                    "Possibilité d’annuler un transfert Norbank Express non encore retiré.",
                    "Possibilité de modifier les noms des factures de la liste des favoris.",
                    "Consultation des prélèvements automatiques." };
            this.noticeHelper.showReleaseNotes(this.screen.builder, releaseNotes, "4.0");
            d.c.n.v.k("application_version", "4.0");
        }
        // AppState.welcomePopupShown is set right after the popup, so the popup shows at most once
        // while that flag stays true. It never shows for a user whose welcomeShown is true.
        if (!AppController.notifier.session().user().welcomeShown && !AppState.welcomePopupShown) {
            this.screen.builder.showWelcomePopup(this.screen.builder);
            AppState.welcomePopupShown = true;
        }
        final String noticeStatus = AppController.notifier.session().user().noticeStatus;
        // "0" and "3" pass true, "4" passes false, and any other value shows nothing. A null
        // noticeStatus throws NullPointerException from the string switch, and no catch in this
        // method handles it.
        switch (noticeStatus) {
            case "0":
            case "3":
                this.noticeHelper.showStatusNotice(this.screen.builder, true);
                break;
            case "4":
                this.noticeHelper.showStatusNotice(this.screen.builder, false);
                break;
        }
        if (AppController.notifier.mode() == 0) {
            ((Integer)d.c.a0.h_2.k("ThreadNotification").i(() -> {
                new ActivationTask().execute(new d.c.z.s[0]);
                return 0;
            })).intValue();
        }
    }

    /**
     * compute sets the activation icon to nonActiv1.png, and onResult then loads all notifications
     * into notifier.notifications. An empty list keeps nonActiv1.png. Otherwise the first entry
     * whose read field is "false" switches the icon to Activ1.png and ends the loop. If every
     * entry is read, the icon stays as compute left it. Example: read values "true", "false",
     * "false" switch at the second entry and stop there.
     */
    private class ActivationTask extends BackgroundTask<d.c.z.s, Boolean>
    {
        @Override
        protected Boolean compute(final d.c.z.s... array) {
            MenuPanel.activationIcon.i(AppController.notifier.currentScreen().imageLoader.n("nonActiv1.png"));
            return Boolean.TRUE;
        }
        
        @Override
        protected void onResult(final Boolean b) {
            final Notification notification = new Notification();
            AppController.notifier.notifications = notification.fetchAllNotifications();
            if (AppController.notifier.notifications.size() < 1) {
                MenuPanel.activationIcon.i(AppController.notifier.currentScreen().imageLoader.n("nonActiv1.png"));
            }
            else {
                for (final Notification notification2 : AppController.notifier.notifications) {
                    if (notification2.read.equals("false")) {
                        MenuPanel.activationIcon.i(AppController.notifier.currentScreen().imageLoader.n("Activ1.png"));
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * compute places the loading label in the tiles container and returns notifier.loansLoaded as
     * it stands at that moment. onResult calls o7, builds the tiles from that value and finishes
     * with H6.
     */
    private class DashboardTask extends BackgroundTask<d.c.z.s, Boolean>
    {
        d.c.z.s container;
        
        private d.c.z.s buildLoadingView() {
            final d.c.z.s panel = new d.c.z.s(new d.c.z.m1.c_2(4, 4));
            final d.c.z.j0 label = new d.c.z.j0("Chargement...");
            label.x5("lbl_regular");
            panel.X5(label);
            return panel;
        }
        
        /**
         * With loansLoaded false, the four tiles go into d_2(2, 2) and each tile gets its own
         * margins. With true, they go into d_2(1, 4) and only billTile and rechargeTile get
         * margins. Any exception is swallowed, leaving the container with only what was added
         * before it.
         */
        private void showTiles(final Boolean loansLoaded, final d.c.z.s panel) {
            panel.J7(new d.c.z.m1.a_2());
            final d.c.z.s panel2 = new d.c.z.s();
            try {
                final d.c.z.p transferTile = HomeDashboard.this.createTile("Effectuez un virement", "Dashvirement.png", HomeDashboard.this.transferPanel);
                final d.c.z.p billTile = HomeDashboard.this.createTile("Payez vos factures", "Dashfactures.png", HomeDashboard.this.billPanel);
                final d.c.z.p rechargeTile = HomeDashboard.this.createTile("Effectuez une recharge", "Dashrecharge.png", HomeDashboard.this.rechargePanel);
                final d.c.z.p expressTile = HomeDashboard.this.createTile("Transférez de l'argent", "Dashcih-express.png", HomeDashboard.this.expressPanel);
                if (!loansLoaded) {
                    panel2.J7(new d.c.z.m1.d_2(2, 2));
                    panel2.X5(transferTile);
                    panel2.X5(billTile);
                    panel2.X5(rechargeTile);
                    panel2.X5(expressTile);
                    transferTile.w0().W0((byte)1);
                    transferTile.w0().M0(0, 0, 0, 1);
                    billTile.w0().W0((byte)1);
                    billTile.w0().M0(0, 0, 1, 0);
                    rechargeTile.w0().W0((byte)1);
                    rechargeTile.w0().J0(0.5f, 0.0f, 0.0f, 1.0f);
                    expressTile.w0().W0((byte)1);
                    expressTile.w0().J0(0.5f, 0.0f, 1.0f, 0.0f);
                }
                else {
                    panel2.J7(new d.c.z.m1.d_2(1, 4));
                    panel2.X5(transferTile);
                    panel2.X5(billTile);
                    panel2.X5(rechargeTile);
                    panel2.X5(expressTile);
                    billTile.w0().W0((byte)1);
                    billTile.w0().M0(0, 0, 1, 0);
                    rechargeTile.w0().W0((byte)1);
                    rechargeTile.w0().M0(0, 0, 1, 1);
                    int k = 0;
                    int i = 0;
                    int m = 0;
                    int n = 0;
                    // The first loop scans every child except the last. It records in k the index
                    // with the largest k1() and in n the index with the largest o1(), and because
                    // of <= ties go to the later child. Example: k1 values 40, 60, 60, 50 over
                    // four children scan indexes 0 to 2 and give k = 2.
                    for (int j = 0; j < panel2.O6() - 1; ++j) {
                        panel2.M6(j).k1();
                        final d.c.z.p tile = (d.c.z.s)panel2.M6(j);
                        tile.k1();
                        tile.o1();
                        if (i <= panel2.M6(j).k1()) {
                            i = panel2.M6(j).k1();
                            k = j;
                        }
                        if (m <= panel2.M6(j).o1()) {
                            m = panel2.M6(j).o1();
                            n = j;
                        }
                    }
                    // For each scanned child other than k, h5 is called with child k; for each
                    // other than n, i5 is called with child n. y7 is called on that child and on
                    // panel2 after each of these calls.
                    for (int l = 0; l < panel2.O6() - 1; ++l) {
                        if (l != k) {
                            panel2.M6(l);
                            d.c.z.p.h5(panel2.M6(k));
                            ((d.c.z.s)panel2.M6(l)).y7();
                            panel2.y7();
                        }
                        if (l != n) {
                            panel2.M6(l);
                            d.c.z.p.i5(panel2.M6(n));
                            ((d.c.z.s)panel2.M6(l)).y7();
                            panel2.y7();
                        }
                    }
                }
                panel.w0().f1(1);
                panel.Y5(4, panel2);
            }
            catch (Exception ex) {}
        }
        
        @Override
        protected Boolean compute(final d.c.z.s... array) {
            (this.container = array[0]).X5(this.buildLoadingView());
            this.container.y7();
            return AppController.notifier.loansLoaded;
        }
        
        @Override
        protected void onResult(final Boolean loansLoaded) {
            this.container.o7();
            this.showTiles(loansLoaded, this.container);
            this.container.H6();
        }
    }
    
    /**
     * compute places the loading label and loads loans with loadLoansCached(98). onResult hands
     * the list to showLoans, which adds content only for a non-empty list.
     */
    private class LoanTask extends BackgroundTask<d.c.z.s, ArrayList<LoanItem>>
    {
        d.c.z.s container;
        
        private d.c.z.s buildLoadingView() {
            final d.c.z.s panel = new d.c.z.s(new d.c.z.m1.c_2(4, 4));
            final d.c.z.j0 label = new d.c.z.j0("Chargement...");
            label.x5("lbl_regular");
            panel.X5(label);
            return panel;
        }
        
        @Override
        protected ArrayList<LoanItem> compute(final d.c.z.s... array) {
            (this.container = array[0]).X5(this.buildLoadingView());
            this.container.y7();
            return new LoanItem().loadLoansCached(98);
        }
        
        @Override
        protected void onResult(final ArrayList<LoanItem> list) {
            this.container.o7();
            HomeDashboard.this.showLoans(list, this.container);
            this.container.H6();
        }
    }
    
    /**
     * compute places the loading label and loads relations with loadAccounts(97, false). onResult
     * calls showRelations and ends with y7, where LoanTask and DashboardTask end with H6.
     */
    private class RelationTask extends BackgroundTask<d.c.z.s, ArrayList<RelationAccount>>
    {
        d.c.z.s container;
        
        private d.c.z.s buildLoadingView() {
            final d.c.z.s panel = new d.c.z.s(new d.c.z.m1.c_2(4, 4));
            final d.c.z.j0 label = new d.c.z.j0("Chargement...");
            label.x5("lbl_regular");
            panel.X5(label);
            return panel;
        }
        
        @Override
        protected ArrayList<RelationAccount> compute(final d.c.z.s... array) {
            (this.container = array[0]).X5(this.buildLoadingView());
            this.container.y7();
            return new RelationAccount().loadAccounts(97, false);
        }
        
        @Override
        protected void onResult(final ArrayList<RelationAccount> list) {
            this.container.o7();
            HomeDashboard.this.showRelations(list, this.container);
            this.container.y7();
        }
    }
    
    /**
     * loadCards receives the session customerFolder and true, and showCards still filters the
     * result by radicalClient against the same folder.
     */
    private class CardTask extends BackgroundTask<d.c.z.s, ArrayList<CardPage>>
    {
        d.c.z.s container;
        
        private d.c.z.s buildLoadingView() {
            final d.c.z.s panel = new d.c.z.s(new d.c.z.m1.c_2(4, 4));
            final d.c.z.j0 label = new d.c.z.j0("Chargement...");
            label.x5("lbl_regular");
            panel.X5(label);
            return panel;
        }
        
        @Override
        protected ArrayList<CardPage> compute(final d.c.z.s... array) {
            (this.container = array[0]).X5(this.buildLoadingView());
            this.container.y7();
            return new CardPage().loadCards(AppController.notifier.session().user().customerFolder, true);
        }
        
        @Override
        protected void onResult(final ArrayList<CardPage> list) {
            this.container.o7();
            HomeDashboard.this.showCards(list, this.container);
            this.container.y7();
        }
    }
}
