// Framework stand-in: Codename One's regular expression class (d.c.a0.RE), on java.util.regex.
package d.c.a0;

public class RE {
    private final java.util.regex.Pattern pattern;

    public RE(String pattern) { this.pattern = java.util.regex.Pattern.compile(pattern); }

    /** True where the pattern matches somewhere in the text. */
    public boolean match(String text) { return pattern.matcher(text).find(); }
}
