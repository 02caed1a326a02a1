// Framework stand-in: h.b.a.d_2.
package h.b.a;

import java.io.*;
import java.util.*;

public class d_2 {
}
