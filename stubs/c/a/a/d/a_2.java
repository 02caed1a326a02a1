// Framework stand-in: c.a.a.d.a_2.
package c.a.a.d;

import java.io.*;
import java.util.*;

public class a_2 {
}
