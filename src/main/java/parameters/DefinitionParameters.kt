package parameters

/**
 * Parameter values held as an ordered list.
 *
 * @param _values - the parameter values
 *
 */
class DefinitionParameters(val _values: List<Any?> = ArrayList()) {

    /**
     * Copies the list so the text shows the values at the time of the call.
     */
    override fun toString(): String = "DefinitionParameters${_values.toList()}"
}
