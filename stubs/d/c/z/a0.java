// Framework stand-in: Codename One's Form (d.c.z.a0): show makes it the current form; title, toolbar, back command.
package d.c.z;

public class a0 extends s {
    private String title;
    private Toolbar toolbar;
    private o backCommand;

    public a0() { x5("Form"); }
    public a0(d.c.z.m1.d_2 layout) { super(layout); x5("Form"); }
    // a boolean set when the home form is built
    public void E7(boolean a0) { }
    // getToolbar
    public Toolbar g9() {
        if (toolbar == null) toolbar = new Toolbar();
        return toolbar;
    }
    // show
    public void va() { d.c.z.v.b0().setCurrent(this); }
    // setBackCommand
    public void Z9(o backCommand) { this.backCommand = backCommand; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public o getBackCommand() { return backCommand; }
}
