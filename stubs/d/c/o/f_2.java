// Framework stand-in: Codename One's SimpleDateFormat (d.c.o.f_2): formats with java.text.SimpleDateFormat.
package d.c.o;

import java.util.*;

public class f_2 {
    private final String pattern;

    public f_2(String pattern) { this.pattern = pattern; }
    protected f_2() { pattern = "dd/MM/yyyy"; }

    /** format(Date) */
    public String c(Date date) { return new java.text.SimpleDateFormat(pattern).format(date); }
}
