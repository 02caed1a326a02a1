// Framework stand-in: h.b.a.d_2, that cn1lib's implementation; only its class literal is used (NativeLookup registration).
package h.b.a;

public class d_2 {
}
