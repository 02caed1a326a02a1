// Framework stand-in: Codename One's PushActionsProvider (d.c.w.b_2).
package d.c.w;

public interface b_2 {
}
