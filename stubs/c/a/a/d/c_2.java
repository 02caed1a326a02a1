// Framework stand-in: c.a.a.d.c_2.
package c.a.a.d;

import java.io.*;
import java.util.*;

public class c_2 {
}
