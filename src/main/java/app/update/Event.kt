package app.update

/**
 * A value for an observer to act on once, such as a navigation or a message: the first
 * getContentIfNotHandled() returns it, every later call returns null.
 */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) {
            return null
        }
        handled = true
        return content
    }
}
