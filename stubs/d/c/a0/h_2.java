// Framework stand-in: d.c.a0.h_2.
package d.c.a0;

import java.io.*;
import java.util.*;

public class h_2 {
    public <T> T i(d.c.a0.RunnableWithResult<T> a0) { return null; }
    public void j(Runnable a0) {  }
    public static d.c.a0.h_2 k(String a0) { return null; }
}
