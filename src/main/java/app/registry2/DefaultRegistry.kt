package app.registry2

import core.Container
import java.util.concurrent.ConcurrentHashMap
import qualifier.Qualifier
import qualifier.StringQualifier
import scope.Scope

class DefaultRegistry(val source: Container) {

    /**
     * Must be declared before the init block, which reads root; property initializers and init
     * blocks run in declaration order.
     */
    val root = Scope(rootSchema, "_", true, source)

    val nodes: HashSet<Qualifier> = HashSet()
    /**
     * Concurrent map for scopes keyed by id, while nodes is a plain HashSet with no such
     * guarantee.
     */
    val lookup: MutableMap<String, Scope> = ConcurrentHashMap()

    /**
     * Registers the root so both nodes and lookup are never empty after construction.
     */
    init {
        nodes.add(root.qualifier)
        lookup[root.id] = root
    }

    companion object {

        val NONE: DefaultRegistry? = null

        val rootSchema = StringQualifier("_")
    }
}
