// Framework stand-in: d.c.q.a_2.
package d.c.q;

import java.io.*;
import java.util.*;

public class a_2 {
    public a_2(String a0) {}
    protected a_2() {}
}
