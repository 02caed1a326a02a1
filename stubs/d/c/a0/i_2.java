// Framework stand-in: Codename One's FailureCallback (d.c.a0.i_2): onError(sender, error, code, message).
package d.c.a0;

public interface i_2 {
    void a(Object sender, Throwable error, int code, String message);
}
