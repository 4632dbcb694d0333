/*
 * Returns null for every item, whatever argument it gets.
 */
package app.timber

class NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
