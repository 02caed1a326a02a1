// Framework stand-in: Codename One's scene Property<T> (d.c.z.p1.Property): holds one value (b() get, d() set).
package d.c.z.p1;

import java.io.*;
import java.util.*;

public class Property<T> {
    private T value;

    public Property() {}

    public Property(T value) { this.value = value; }

    public T b() { return value; }
    public void d(T a0) { value = a0; }
}
