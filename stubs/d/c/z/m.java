// Framework stand-in: Codename One's CheckBox (d.c.z.m): a button whose press toggles its selection.
package d.c.z;

import java.io.*;
import java.util.*;

public class m extends d.c.z.h_2 {
    public m() { x5("CheckBox"); }
    // setSelected
    public void v5(boolean a0) { selected = a0; }

    @Override
    void toggleOnPress() { selected = !selected; }
}
