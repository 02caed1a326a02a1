// Framework stand-in: Codename One's scene Property<T> (d.c.z.p1.Property): holds one value (b() get, d() set).
package d.c.z.p1;

public class Property<T> {
    private T value;

    public Property() {}

    public Property(T value) { this.value = value; }

    public T b() { return value; }
    public void d(T value) { this.value = value; }
}
