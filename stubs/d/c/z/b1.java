// Framework stand-in: Codename One's TextArea (d.c.z.b1): text, constraint, max size; data-changed listeners fire on text changes.
package d.c.z;

import java.util.*;

public class b1 extends p {
    private static final int CHANGED = 0;
    private static final int ADDED = 1;
    private static final int REMOVED = 2;
    private final List<d.c.z.j1.e_2> dataListeners = new ArrayList<>();
    private String text = "";
    private int constraint;
    private int maxSize = Integer.MAX_VALUE;

    public b1() { x5("TextArea"); }
    public b1(String text) { this(); this.text = text == null ? "" : text; }
    // setConstraint (1 email, 2 numeric, 65536 password)
    public void a7(int constraint) { this.constraint = constraint; }
    // clear the text
    public void clear() { l7(""); }
    // setAlignment
    public void h7(int a0) { }
    // start editing: no native keyboard here
    public void l() {  }
    // setText
    public void l7(String text) { setText(text == null ? "" : text, CHANGED, -1); }
    // setEditable
    public void m7(boolean a0) { }
    // clear the text
    public void p7() { l7(""); }
    // addDataChangedListener
    public void Y5(d.c.z.j1.e_2 listener) { if (listener != null) dataListeners.add(listener); }
    // setMaxSize
    public void Y7(int maxSize) { this.maxSize = maxSize; }
    // addDataChangedListener (the code passes a new listener here too)
    public void Z5(d.c.z.j1.e_2 listener) { if (listener != null) dataListeners.add(listener); }
    // getText
    public String z6() { return text; }
    // setRows
    public void Z7(int a0) { }

    private void setText(String t, int type, int index) {
        if (t.equals(text)) return;
        text = t;
        for (d.c.z.j1.e_2 l : new ArrayList<>(dataListeners)) l.f(type, index);
    }

    // What the user does on the phone: focus the field (its focus listeners and those of containers
    // it leads run), then delete and type one character at a time, each change firing the
    // data-changed listeners, up to the max size.
    public void type(String value) {
        fireFocusGained();
        for (s c = j1(); c != null; c = c.j1()) {
            if (c.getLead() == this) c.fireFocusGained();
        }
        String goal = value == null ? "" : value;
        int common = 0;
        while (common < text.length() && common < goal.length() && text.charAt(common) == goal.charAt(common)) common++;
        while (text.length() > common) setText(text.substring(0, text.length() - 1), REMOVED, text.length() - 1);
        for (int i = common; i < goal.length() && text.length() < maxSize; i++) {
            setText(text + goal.charAt(i), ADDED, text.length());
        }
    }

    public int getConstraint() { return constraint; }
}
