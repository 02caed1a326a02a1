// Framework stand-in: Codename One's SpanLabel (d.c.g.m): multi-line text with its own text style.
package d.c.g;

public class m extends d.c.z.s {
    private String text = "";
    private d.c.z.o1.g_2 textAllStyles;

    public m() { x5("Container"); }
    public m(String text) { this(); c8(text); }
    // setIconPosition
    public void a8(String a0) { }
    // setIconUIID
    public void b8(String a0) { }
    // setText
    public void C6(String text) { c8(text); }
    // setText
    public void c8(String text) { this.text = text == null ? "" : text; }
    // setTextUIID
    public void d8(String a0) { }
    // getTextAllStyles
    public d.c.z.o1.g_2 Y7() {
        if (textAllStyles == null) textAllStyles = new d.c.z.o1.g_2();
        return textAllStyles;
    }

    public String getText() { return text; }
}
