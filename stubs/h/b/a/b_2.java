// Framework stand-in: h.b.a.b_2.
package h.b.a;

import java.io.*;
import java.util.*;

public class b_2 {
}
