// Framework stand-in: Codename One's SuccessCallback (d.c.a0.o): onSucess(value).
package d.c.a0;

public interface o {
    void b(Object value);
}
