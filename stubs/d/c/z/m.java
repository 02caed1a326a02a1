// Framework stand-in: Codename One's CheckBox (d.c.z.m): a button whose press toggles its selection.
package d.c.z;

public class m extends h_2 {
    public m() { x5("CheckBox"); }
    // setSelected
    public void v5(boolean selected) { this.selected = selected; }

    @Override
    void toggleOnPress() { selected = !selected; }
}
