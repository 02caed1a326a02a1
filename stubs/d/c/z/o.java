// Framework stand-in: Codename One's Command (d.c.z.o): a named action; subclasses override r (actionPerformed).
package d.c.z;

public class o implements d.c.z.j1.b_2 {
    public o(String a0) { }
    protected o() {}
    // actionPerformed
    public void r(d.c.z.j1.a_2 a0) {  }
}
