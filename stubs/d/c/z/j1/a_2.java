// Framework stand-in: Codename One's ActionEvent (d.c.z.j1.a_2): source and consumed flag.
package d.c.z.j1;

public class a_2 {
    private final Object source;
    private boolean consumed;

    public a_2() { this(null); }
    public a_2(Object source) { this.source = source; }
    // consume
    public void a() { consumed = true; }
    // getSource
    public Object f() { return source; }

    public boolean isConsumed() { return consumed; }
}
