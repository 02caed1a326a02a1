package app.spinner.ui;

import app.details.view.ActionScreen;
import app.login.LoginController;

import d.c.g.m;
import d.c.z.h_2;
import d.c.z.j0;
import d.c.z.s;
import d.c.z.u;
import d.c.z.v;
import d.c.z.m1.b_2;
import d.c.z.t1.f_2;

/**
 * The notices of the login and home flows: pop-ups built from the resource's "PopUpMessage" and
 * "UpdatePopUp" containers, and the body of the logout toolbar.
 */
public class NoticeHelper {
    private final ActionScreen navigator;
    private final f_2 locator = new f_2();

    public NoticeHelper() {
        this(null);
    }

    public NoticeHelper(ActionScreen navigator) {
        this.navigator = navigator;
    }

    /**
     * Login is refused on this device: FormatUtils.isAuthenticationEnabled() is false.
     */
    public void showDefaultNotice() {
        showMessage("Ce service n'est pas disponible sur cet appareil.", null, false);
    }

    /**
     * A login the server refused: its status label, and a detail if there is one.
     */
    public void showErrorNotice(LoginController controller, String message, String detail) {
        showMessage(message, detail, false);
    }

    /**
     * Status 13 and 14: the update notice. Its update button opens the store; its exit button
     * closes the notice and shows targetForm (the login form for 13, the menu for 14).
     */
    public void showUpdateNotice(final LoginController controller, String text, final String targetForm, boolean modal) {
        final u host = host();
        s popup = locator.s("/cihv3", "UpdatePopUp");
        ((j0) locator.w("PopupMessage", popup)).C6(text);
        ((h_2) locator.w("UpdateButton", popup)).K6(ev -> v.b0().B("http://store-link.example/mobile-banking"));
        ((h_2) locator.w("ExitButton", popup)).K6(ev -> {
            host.s8();
            // The menu form the notice shows over is already the target: showing it again would check the status again.
            if (!targetForm.equals(navigator.context.c1())) {
                v.b0().m(() -> controller.showForm(targetForm, null));
            }
        });
        show(host, popup, modal);
    }

    /**
     * Status 15 and the logout toolbar's body: the client has to see the agency first.
     */
    public String getNoticeText() {
        return "Merci de vous rapprocher de votre agence pour mettre \u00e0 jour votre dossier.";
    }

    public void showAction(LoginController controller, String text) {
        showMessage(text, null, false);
    }

    /**
     * The body of the logout toolbar (status 12): the notice text only, so logging out is the way
     * on.
     */
    public s buildContent(u host) {
        s content = new s(new b_2(2));
        m text = new m();
        text.c8(getNoticeText());
        content.c6(text);
        return content;
    }

    /**
     * The same body with a button that closes the toolbar and goes on.
     */
    public s buildContentWithAction(final u host) {
        s content = buildContent(host);
        h_2 next = new h_2("Continuer");
        next.K6(ev -> host.s8());
        content.c6(next);
        return content;
    }

    /**
     * What is new in this version, one line per note, shown once per installed version.
     */
    public void showReleaseNotes(LoginController controller, String[] notes, String version) {
        StringBuilder text = new StringBuilder();
        for (String note : notes) {
            text.append("- ").append(note).append('\n');
        }
        showMessage("Nouveaut\u00e9s de la version " + version, text.toString().trim(), false);
    }

    /**
     * The client's notice status asks for an opinion (noticeStatus "0" or "3": with a button to the
     * "Avis" page 18) or reminds that it can be given ("4").
     */
    public void showStatusNotice(LoginController controller, boolean invite) {
        showMessage("Votre avis nous int\u00e9resse", "Donnez-nous votre avis sur l'application depuis le bouton Avis de l'accueil.", invite);
    }

    private void showMessage(String title, String message, boolean invite) {
        final u host = host();
        s popup = locator.s("/cihv3", "PopUpMessage");
        ((m) locator.w("PopupTitle", popup)).c8(title);
        ((m) locator.w("Message", popup)).c8(message);
        ((h_2) locator.w("CloseButton", popup)).K6(ev -> host.s8());
        if (invite) {
            h_2 give = new h_2("Donner mon avis");
            give.K6(ev -> {
                host.s8();
                navigator.showPage(18);
            });
            ((s) locator.w("CntPopDemoConfirmRightBloc", popup)).c6(give);
        }
        show(host, popup, true);
    }

    private u host() {
        u host = new u();
        host.J7(new d.c.z.m1.a_2());
        host.r4(false);
        host.C4(false);
        host.N7(false);
        host.v5(false);
        host.w5(false);
        host.Pa().B0(230);
        host.Pa().v0(1118481);
        host.D1().c1(0, 0, 0, 0);
        host.D1().M0(0, 0, 0, 0);
        host.Pa().c1(0, 0, 0, 0);
        host.Pa().M0(0, 0, 0, 0);
        return host;
    }

    private void show(u host, s popup, boolean modal) {
        popup.Z4(v.b0().T());
        popup.c5(v.b0().U());
        host.y7();
        host.d6("Center", popup);
        host.zb("Center", modal);
    }
}
