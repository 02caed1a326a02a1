// Framework stand-in: Codename One's FailureCallback (d.c.a0.i_2): onError(sender, error, code, message).
package d.c.a0;

public interface i_2 {
    void a(Object a0, Throwable a1, int a2, String a3);
}
