// Framework stand-in: Codename One's Transition base (d.c.z.i1.i_2): a duration as data; nothing animates.
package d.c.z.i1;

import java.io.*;
import java.util.*;

public class i_2 {
    private int duration;

    public i_2() {}

    protected i_2(int duration) { this.duration = duration; }

    public int getDuration() { return duration; }
}
