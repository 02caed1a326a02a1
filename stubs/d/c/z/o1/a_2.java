// Framework stand-in: Codename One's Border (d.c.z.o1.a_2): a border kind as data; nothing is painted.
package d.c.z.o1;

import java.io.*;
import java.util.*;

public class a_2 {
    private final String kind;

    public a_2() {
        this("line");
    }

    protected a_2(String kind) { this.kind = kind; }

    // createEmpty
    public static d.c.z.o1.a_2 p() { return new a_2("empty"); }

    public String getKind() { return kind; }

    @Override
    public String toString() { return "Border[" + kind + "]"; }
}
