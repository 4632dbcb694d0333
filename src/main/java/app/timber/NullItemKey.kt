package app.timber

/**
 * Returns null for every argument.
 */
class NullItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
