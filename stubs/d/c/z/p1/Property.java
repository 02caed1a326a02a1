// Framework stand-in: d.c.z.p1.Property.
package d.c.z.p1;

import java.io.*;
import java.util.*;

public class Property<T> {
    public T b() { return null; }
    public void d(T a0) {  }
}
