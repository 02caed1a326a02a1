// Framework stand-in: Codename One's NativeLookup (d.c.y.c_2): registered implementation classes, one instance each.
package d.c.y;

import java.util.*;

public class c_2 {
    private static final Map<Class, Class> IMPLEMENTATIONS = new HashMap<>();
    private static final Map<Class, Object> INSTANCES = new HashMap<>();

    /** create(interface): the registered implementation's instance, or null if none. */
    public static synchronized <T> T a(Class<T> type) {
        Object o = INSTANCES.get(type);
        if (o == null) {
            Class impl = IMPLEMENTATIONS.get(type);
            if (impl == null) return null;
            try {
                o = impl.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
                return null;
            }
            INSTANCES.put(type, o);
        }
        return type.cast(o);
    }

    /** register(interface, implementation) */
    public static synchronized void b(Class type, Class implementation) {
        if (IMPLEMENTATIONS.get(type) != implementation) INSTANCES.remove(type);
        IMPLEMENTATIONS.put(type, implementation);
    }
}
