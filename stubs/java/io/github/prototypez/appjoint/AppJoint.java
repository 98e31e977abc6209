// Stand-in for AppJoint (io.github.prototypez:app-joint-core, not served by any registry; its
// Gradle plugin registers the modules' service providers): only AppJoint.service.
package io.github.prototypez.appjoint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Hands out the one implementation of a service interface that the app provides, found through
 * META-INF/services/&lt;interface name&gt; (the registry the plugin would write), made once.
 */
public class AppJoint {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static synchronized <T> T service(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            Iterator<T> found = ServiceLoader.load(type, type.getClassLoader()).iterator();
            service = found.hasNext() ? found.next() : null;
            SERVICES.put(type, service);
        }
        return type.cast(service);
    }
}
