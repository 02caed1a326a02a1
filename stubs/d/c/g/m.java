// Framework stand-in: Codename One's SpanLabel (d.c.g.m): multi-line text with its own text style.
package d.c.g;

import java.io.*;
import java.util.*;

public class m extends d.c.z.s {
    private String text = "";
    private d.c.z.o1.g_2 textAllStyles;

    public m() { x5("Container"); }
    public m(String a0) { this(); c8(a0); }
    // setIconPosition
    public void a8(String a0) { }
    // setIconUIID
    public void b8(String a0) { }
    // setText
    public void C6(String a0) { c8(a0); }
    // setText
    public void c8(String a0) { text = a0 == null ? "" : a0; }
    // setTextUIID
    public void d8(String a0) { }
    // getTextAllStyles
    public d.c.z.o1.g_2 Y7() {
        if (textAllStyles == null) textAllStyles = new d.c.z.o1.g_2();
        return textAllStyles;
    }

    public String getText() { return text; }
}
