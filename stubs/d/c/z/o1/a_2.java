// Framework stand-in: Codename One's Border (d.c.z.o1.a_2): nothing is painted.
package d.c.z.o1;

public class a_2 {
    protected a_2(String kind) { }

    // createEmpty
    public static a_2 p() { return new a_2("empty"); }
}
