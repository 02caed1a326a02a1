// Framework stand-in: d.c.a0.RunnableWithResult.
package d.c.a0;

import java.io.*;
import java.util.*;

public interface RunnableWithResult<T> {
    T run();
}
