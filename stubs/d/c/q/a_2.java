// Framework stand-in: Codename One's Message (d.c.q.a_2): an e-mail body.
package d.c.q;

public class a_2 {
    private final String content;

    public a_2(String content) { this.content = content; }
    protected a_2() { content = ""; }

    @Override
    public String toString() { return content; }
}
