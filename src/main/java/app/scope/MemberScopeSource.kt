package app.scope

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaRecordComponent as n_2
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod as q_2
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField as v_2
import kotlin.reflect.jvm.internal.impl.name.Name as e_2

interface MemberScopeSource {
    fun getFunctionNames(): Set<e_2>
    fun getVariableNames(): Set<e_2>
    fun getClassifierNames(): Set<e_2?>?

    /**
     * Returns the classifier with the given name, or `null` if none is found.
     */
    fun getClassifier(name: e_2): n_2?

    /**
     * Returns the variable with the given name, or `null` if none is found.
     */
    fun getVariable(name: e_2): v_2?

    /**
     * Returns all functions with the given name.
     */
    fun getFunctions(name: e_2): Collection<q_2>

    /**
     * A shared scope with no members. Every name set is empty, getFunctions returns an empty list,
     * and single lookups return null.
     */
    object EmptyMemberScope : MemberScopeSource {
        override fun getFunctionNames(): Set<e_2> {
            return setOf()
        }

        override fun getVariableNames(): Set<e_2> {
            return setOf()
        }

        override fun getClassifierNames(): Set<e_2?> {
            return setOf()

        }

        override fun getFunctions(name: e_2): Collection<q_2> = listOf()

        override fun getClassifier(name: e_2): n_2? = null

        override fun getVariable(name: e_2): v_2? = null

    }
}
