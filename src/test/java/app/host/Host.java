package app.host;

import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import bank.BankServer;
import com.b3g.cih.online.CihMBankingStub;
import d.c.z.a0;
import d.c.z.h_2;
import d.c.z.p;
import d.c.z.s;
import d.c.z.u;
import d.c.z.v;
import java.nio.file.Files;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.android.controller.ActivityController;

/**
 * The phone around the app, for the start and the tests: the bank server stand-in on loopback, the Activity
 * under Robolectric, and the screen and touch as text (the current form or dialog as a component tree).
 */
public final class Host {
    public static BankServer server;
    public static ActivityController<CihMBankingStub> activity;

    private Host() {}

    /**
     * Starts the bank server stand-in once, points the app at it and builds the Activity up to its first form.
     * The app's statics outlive an Activity, as on a phone, so a later start resumes the same app.
     */
    public static void start() throws Exception {
        if (server == null) {
            // A storage folder given as a setting is kept between starts; else each run takes a fresh one.
            if (System.getProperty("app.storage.dir") == null || Boolean.getBoolean("app.storage.temporary")) {
                System.setProperty("app.storage.dir", Files.createTempDirectory("banking-app").toFile().getPath());
                System.setProperty("app.storage.temporary", "true");
            }
            server = new BankServer();
            server.start(0);
            System.setProperty("ServiceUrl", server.url());
            System.setProperty("app.network.redirect", "http://127.0.0.1:" + server.port());
        }
        activity = Robolectric.buildActivity(CihMBankingStub.class).create();
        // The phone has a fingerprint sensor.
        ShadowBiometricManager sensor = Shadow.extract(activity.get().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(true);
        sensor.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        activity.start().resume();
    }

    /** Leaves the app, as the phone's home key does: the Activity is paused and stopped. */
    public static void pause() {
        activity.pause().stop();
        idle();
    }

    /** Comes back to the app; if it exited while it was left, the phone starts it again. */
    public static void resume() throws Exception {
        if (activity.get().isFinishing()) {
            // As in a new process: the Activity's first launch comes again.
            activity.destroy();
            java.lang.reflect.Field firstLaunch = CihMBankingStub.class.getDeclaredField("firstLaunch");
            firstLaunch.setAccessible(true);
            firstLaunch.set(null, true);
            start();
        } else {
            activity.restart().resume();
            idle();
        }
    }

    /** A finger on the phone's sensor while its fingerprint prompt shows: the enrolled one, or one it refuses. */
    public static void finger(boolean known) {
        if (known) {
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        } else {
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "refused");
        }
        idle();
    }

    /** Waits until the app has nothing left to do (its event queue, timers and requests). */
    public static void idle() {
        v.b0().waitIdle(60000);
    }

    public static void waitMs(long ms) throws InterruptedException {
        Thread.sleep(ms);
        idle();
    }

    /** Waits up to fifteen seconds for the screen to show the given text; true if it does. */
    public static boolean waitFor(String text) throws InterruptedException {
        for (int i = 0; i < 300 && !show().contains(text); i++) {
            Thread.sleep(50);
        }
        return show().contains(text);
    }

    /** Types an identifier and a password with the login form's keypad, then submits. */
    public static void login(String identifier, String password) {
        if (!identifier.isEmpty()) {
            tap("TxtUser");
            identifier.chars().forEach(digit -> tap(String.valueOf((char) digit)));
        }
        tap("TxtUserPass");
        password.chars().forEach(digit -> tap(String.valueOf((char) digit)));
        tap("CONNEXION");
    }

    /** Logs in from the login form and closes the news pop-up some clients get, until the home form shows. */
    public static void openHome(String identifier, String password) throws InterruptedException {
        expect("Form LoginV2New");
        login(identifier, password);
        waitMs(300);
        if (show().contains("Nouveautés")) {
            tap("Fermer");
        }
        expect("Form MenuV2Form");
    }

    /** Logs out from the main form, back to the login form. */
    public static void logout() throws InterruptedException {
        tap("Déconnexion");
        tap("Oui");
        expect("Form LoginV2New");
    }

    /** Opens a page by its action code, as the side menu, the tiles and the rows do. */
    public static void showPage(int code) {
        v.b0().m(() -> com.b3g.cih.online.AppState.getNavigator().showPage(code));
        idle();
    }

    private static void expect(String text) throws InterruptedException {
        if (!waitFor(text)) {
            throw new IllegalStateException("not shown: " + text + "\n" + show());
        }
    }

    public static a0 current() {
        return v.b0().N();
    }

    /**
     * The first visible component, depth first, with the given name, else a label or button with that text (its
     * surrounding spaces ignored), else with that UIID. "KEY #N" takes the Nth match, counting from 1.
     */
    public static p find(String key) {
        return find(key, false);
    }

    /** As {@link #find(String)}; for a field, the text matched is a text field's current text. */
    private static p find(String key, boolean field) {
        int n = 1;
        java.util.regex.Matcher numbered = java.util.regex.Pattern.compile("(.*) #(\\d+)").matcher(key);
        if (numbered.matches()) {
            key = numbered.group(1);
            n = Integer.parseInt(numbered.group(2));
        }
        for (int by = 0; by < 3; by++) {
            java.util.List<p> found = new java.util.ArrayList<>();
            collect(current(), key, by, field, found);
            if (!found.isEmpty()) {
                return found.size() >= n ? found.get(n - 1) : null;
            }
        }
        return null;
    }

    /** Adds the visible matches under c, depth first: by name (0), by text (1) or by UIID (2). */
    private static void collect(p c, String key, int by, boolean field, java.util.List<p> found) {
        if (c == null || !c.isVisibleState()) {
            return;
        }
        String text = text(c);
        if (by == 0 ? key.equals(c.c1())
                : by == 1 ? c instanceof d.c.z.b1 == field && text != null && key.equals(text.trim())
                : key.equals(c.I1())) {
            found.add(c);
        }
        if (c instanceof s) {
            for (p child : ((s) c).getChildren()) {
                collect(child, key, by, field, found);
            }
        }
    }

    /** Presses a button (or the lead button of a container) found by name or text. */
    public static void tap(String nameOrText) {
        p c = find(nameOrText);
        // A touch inside a container with a lead component (a row, a tab's title) goes to that lead, unless
        // it lands on a button that has listeners of its own.
        boolean ownButton = c instanceof h_2 && !((h_2) c).S6().isEmpty();
        for (p row = c; !ownButton && row != null; row = row.j1()) {
            if (row instanceof s && ((s) row).getLead() != null) {
                c = ((s) row).getLead();
                break;
            }
        }
        if (c == null) {
            throw new IllegalArgumentException("nothing named " + nameOrText);
        }
        if (c instanceof h_2) {
            v.b0().m(((h_2) c)::press);
        } else {
            // A touch elsewhere focuses what it lands on, inside its containers.
            for (p target = c; target != null; target = target.j1()) {
                p focused = target;
                v.b0().m(focused::fireFocusGained);
            }
        }
        idle();
    }

    /** Types text into a text field found by name, else by its current text ("KEY #N" as for tap). */
    public static void type(String name, String text) {
        p c = find(name, true);
        if (!(c instanceof d.c.z.b1)) {
            throw new IllegalArgumentException("no text field " + name);
        }
        d.c.z.b1 field = (d.c.z.b1) c;
        v.b0().m(() -> field.type(text));
        idle();
    }

    /** The hardware back key: the form's back command. */
    public static void back() {
        a0 form = current();
        if (form != null && form.getBackCommand() != null) {
            v.b0().m(() -> form.getBackCommand().r(new d.c.z.j1.a_2(form)));
        }
        idle();
    }

    public static String text(p c) {
        if (c instanceof d.c.z.j0) {
            return ((d.c.z.j0) c).d6();
        }
        if (c instanceof d.c.z.b1) {
            return ((d.c.z.b1) c).z6();
        }
        if (c instanceof d.c.g.m) {
            return ((d.c.g.m) c).getText();
        }
        if (c instanceof d.c.z.f_2) {
            return ((d.c.z.f_2) c).getPage();
        }
        return null;
    }

    /** The current form or dialog as an indented tree: type, name, UIID, text and state. */
    public static String show() {
        StringBuilder out = new StringBuilder();
        if (!v.b0().isEdt()) {
            v.b0().s0(() -> out.append(show()));
            return out.toString();
        }
        a0 form = current();
        if (form == null) {
            return "(no form)\n";
        }
        print(form, 0, out);
        BiometricPrompt prompt = ShadowBiometricPrompt.getCurrentPrompt();
        if (prompt != null) {
            out.append("[device] fingerprint prompt \"").append(prompt.getTitle()).append("\": \"")
                    .append(prompt.getDescription()).append("\" (finger yes|no)\n");
        }
        return out.toString();
    }

    private static void print(p c, int depth, StringBuilder out) {
        if (!c.isVisibleState()) {
            return;
        }
        out.append("  ".repeat(depth)).append(kind(c));
        if (c.c1() != null) {
            out.append(" ").append(c.c1());
        }
        out.append(" (").append(c.I1()).append(")");
        String text = text(c);
        if (text != null && !text.isEmpty()) {
            boolean secret = c instanceof d.c.z.b1 && (((d.c.z.b1) c).getConstraint() & 0x10000) != 0;
            out.append(" \"").append(secret ? "*".repeat(text.length()) : text).append("\"");
        }
        if (c instanceof a0 && ((a0) c).getTitle() != null) {
            out.append(" title=\"").append(((a0) c).getTitle()).append("\"");
        }
        if (!c.isEnabledState()) {
            out.append(" [disabled]");
        }
        if (c instanceof h_2 && ((h_2) c).isSelectedState()) {
            out.append(" [selected]");
        }
        out.append("\n");
        if (c instanceof s) {
            for (p child : ((s) c).getChildren()) {
                print(child, depth + 1, out);
            }
        }
    }

    private static String kind(p c) {
        Class<?> type = c.getClass();
        while (type.getPackage() != null && !type.getPackage().getName().startsWith("d.c.")) {
            type = type.getSuperclass();
        }
        String name = KINDS.getOrDefault(type.getName(), type.getSimpleName());
        return type == c.getClass() ? name : name + "<" + c.getClass().getSimpleName() + ">";
    }

    private static final java.util.Map<String, String> KINDS = java.util.Map.ofEntries(
            java.util.Map.entry("d.c.z.p", "Component"), java.util.Map.entry("d.c.z.s", "Container"),
            java.util.Map.entry("d.c.z.a0", "Form"), java.util.Map.entry("d.c.z.u", "Dialog"),
            java.util.Map.entry("d.c.z.j0", "Label"), java.util.Map.entry("d.c.z.h_2", "Button"),
            java.util.Map.entry("d.c.z.m", "CheckBox"), java.util.Map.entry("d.c.z.s0", "RadioButton"),
            java.util.Map.entry("d.c.z.b1", "TextArea"), java.util.Map.entry("d.c.z.a1", "TextField"),
            java.util.Map.entry("d.c.z.z0", "Tabs"), java.util.Map.entry("d.c.z.f_2", "Browser"),
            java.util.Map.entry("d.c.g.m", "SpanLabel"), java.util.Map.entry("d.c.g.g_2", "Progress"),
            java.util.Map.entry("d.c.g.j", "ShareButton"));
}
