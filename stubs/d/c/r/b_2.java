// Framework stand-in: Codename One's LocalNotificationCallback (d.c.r.b_2): localNotificationReceived(id).
package d.c.r;

public interface b_2 {
    void a(String id);
}
