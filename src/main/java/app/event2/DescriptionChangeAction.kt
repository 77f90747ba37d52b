/*
 * Copies each text value it receives into the adapter's description field.
 */
package app.event2

class DescriptionChangeAction(private val adapter: EventFormAdapter) : Function1<String, Unit> {

    override fun invoke(it: String) {
        adapter.description = it
    }

}
