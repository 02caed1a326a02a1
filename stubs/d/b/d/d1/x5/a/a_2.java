// Framework stand-in: d.b.d.d1.x5.a.a_2, a data class registered with Util.register(name, class); only its class literal is used.
package d.b.d.d1.x5.a;

public class a_2 {
}
