package app.registry2

import org.koin.core.Koin as Container
import org.koin.core.instance.InstanceFactory
import java.util.concurrent.ConcurrentHashMap

// state does not change how the registry is built
class ComponentRegistry(val service: Container, state: Int) {

    /**
     * Backed by a ConcurrentHashMap, so entries can be read and written from several threads; it
     * rejects null keys and values.
     */
    val entries: MutableMap<String, InstanceFactory<*>> = ConcurrentHashMap()
}
