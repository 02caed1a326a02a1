// Framework stand-in: c.a.a.d.c_2, that cn1lib's implementation; only its class literal is used (NativeLookup registration).
package c.a.a.d;

public class c_2 {
}
