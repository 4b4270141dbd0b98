/*
 * Wraps a value so it is delivered once: the first getContentIfNotHandled call returns it and
 * marks it handled, and later calls return null.
 */
package app.appointment.detail

open class Event<out T>(private val content: T) {
    var handled = false
        private set // Allow external read but not write

    fun getContentIfNotHandled() : T? = if(handled) null else {
        handled = true
        content
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match means a subclass instance never equals an Event.
        if (Event::class.java != other?.javaClass) return false

        other as Event<*>

        if (content != other.content) return false
        if (handled != other.handled) return false

        return true
    }
}
