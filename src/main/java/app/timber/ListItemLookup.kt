/*
 * Maps a list index to keyOf of the timber at that position, and the index must be in range.
 */
package app.timber

import app.wood.Timber

class ListItemLookup(private val keyOf: (Timber) -> Any, private val items: List<Timber>) :
    (Int) -> Any {

    private fun itemKeyAt(index: Int): Any = keyOf(items[index])

    override fun invoke(index: Int): Any {
        return itemKeyAt(index)
    }
}
