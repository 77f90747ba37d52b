/*
 * Creates a Koin root Scope under the "_" qualifier and registers it in both tracking collections,
 * by qualifier and by scope id. The registry therefore starts out holding the root and nothing
 * else.
 */
package app.registry2

import org.koin.core.Koin as Container
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class DefaultRegistry(val source: Container) {

    /**
     * The root is built in its property initializer, which runs before the init block registers
     * it.
     */
    val root = Scope(rootSchema, "_", true, source)

    val nodes: HashSet<Qualifier> = HashSet()
    val lookup: MutableMap<String, Scope> = ConcurrentHashMap()

    init {
        nodes.add(root.scopeQualifier)
        lookup[root.id] = root
    }

    companion object {

        val NONE: DefaultRegistry? = null

        val rootSchema = StringQualifier("_")
    }
}
