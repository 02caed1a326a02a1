// Framework stand-in: Codename One's Form (d.c.z.a0): show makes it the current form; title, toolbar, back command.
package d.c.z;

import java.io.*;
import java.util.*;

public class a0 extends d.c.z.s {
    private String title;
    private d.c.z.Toolbar toolbar;
    private d.c.z.o backCommand;

    public a0() { x5("Form"); }
    public a0(d.c.z.m1.d_2 a0) { super(a0); x5("Form"); }
    // a boolean set when the home form is built
    public void E7(boolean a0) { }
    // getToolbar
    public d.c.z.Toolbar g9() {
        if (toolbar == null) toolbar = new d.c.z.Toolbar();
        return toolbar;
    }
    // show
    public void va() { d.c.z.v.b0().setCurrent(this); }
    // setBackCommand
    public void Z9(d.c.z.o a0) { backCommand = a0; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public d.c.z.o getBackCommand() { return backCommand; }
}
