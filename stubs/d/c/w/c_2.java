// Framework stand-in: Codename One's PushCallback (d.c.w.c_2).
package d.c.w;

public interface c_2 {
}
