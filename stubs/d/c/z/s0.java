// Framework stand-in: Codename One's RadioButton (d.c.z.s0): press selects it and unselects the others of its group in the same tree.
package d.c.z;

public class s0 extends h_2 {
    private String group;

    public s0() { x5("RadioButton"); }
    public void n7(boolean a0) { }
    // selected (pressed) icon
    public void q(e0 a0) { }
    // setGroup
    public void q7(String group) { this.group = group; }
    // setSelected
    public void r7(boolean selected) {
        this.selected = selected;
        if (selected) unselectOthers();
    }
    // isSelected
    public boolean Z6() { return selected; }

    @Override
    void toggleOnPress() { r7(true); }

    private void unselectOthers() {
        if (group == null) return;
        p root = this;
        while (root.j1() != null) root = root.j1();
        unselect(root);
    }

    private void unselect(p c) {
        if (c instanceof s0 && c != this && group.equals(((s0) c).group)) ((s0) c).selected = false;
        if (c instanceof s) {
            for (p child : ((s) c).getChildren()) unselect(child);
        }
    }
}
