/*
 * Runs the app under Robolectric as a JUnit test, so the Android classes work, and gives it a text
 * console. main runs that test with JUnitCore and exits with 0 on success, else 1. The console
 * reads commands from standard input line by line and hands each one to Host. After every line,
 * whether or not it worked, it prints the current screen, until input ends or quit is read.
 */
package app.host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the app under Robolectric with a text console for the screen and touch.
 * Commands: tap NAME|TEXT|UIID [#N], type NAME|TEXT [#N] TEXT, back, pause, resume, finger yes|no, show, wait MS, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Group one is the key with an optional " #N" suffix, group two is the rest; "type Objet #2
     * Bonjour" gives key "Objet #2" and text "Bonjour", and "type Message" gives an empty text.
     */
    private static final java.util.regex.Pattern TYPE = java.util.regex.Pattern.compile("type (\\S+(?: #\\d+)?) ?(.*)");

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Launch.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void console() throws Exception {
        Host.start();
        Host.idle();
        System.out.print(Host.show());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // The limit of three keeps the command word and its first argument apart; only wait
            // uses words[1].
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    // The key is everything after "tap ", so names and texts that hold spaces stay
                    // whole.
                    case "tap": Host.tap(line.trim().substring(4)); break;
                    case "type":
                        // type KEY [#N] TEXT
                        java.util.regex.Matcher typed = TYPE.matcher(line.trim());
                        if (!typed.matches()) {
                            throw new IllegalArgumentException("type NAME|TEXT [#N] TEXT");
                        }
                        Host.type(typed.group(1), typed.group(2));
                        break;
                    case "back": Host.back(); break;
                    case "pause": Host.pause(); break;
                    case "resume": Host.resume(); break;
                    // Any ending other than "yes" counts as a refused finger.
                    case "finger": Host.finger(line.trim().endsWith("yes")); break;
                    case "wait": Host.waitMs(Long.parseLong(words[1])); break;
                    // These lines do nothing here, since the screen is printed after every
                    // command.
                    case "show": case "": break;
                    case "quit": return;
                    default: System.out.println("commands: tap NAME|TEXT|UIID [#N], type NAME|TEXT [#N] TEXT, back, pause, resume, finger yes|no, show, wait MS, quit");
                }
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
            System.out.print(Host.show());
        }
    }
}
