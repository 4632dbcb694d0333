/*
 * Loads a bundled JSON table of log volumes and turns it into a map keyed by diameter and length.
 */
package cache

import android.content.Context
import com.draromex.worker.app.data.source.assets.GostEntry
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** Builds the GOST 2708-75 volume table that TimberViewModel looks logs up in. */
object CacheFactory {
    private const val ASSET = "gost_2708_75.json"

    /** (diameter in cm, length in m) → volume of one log in m³, from the GostEntry rows of the asset. */
    fun buildCacheMap(context: Context): Map<Pair<Int, Double>, Double> {
        // Reads the whole asset as UTF-8 text. use closes the stream even if reading fails.
        val text = context.assets.open(ASSET).bufferedReader().use { it.readText() }
        // When two rows share a key, the later row wins. Lookups need an exact Double match, so a
        // length of 6.0 is found but 6.05 is not.
        return Json.decodeFromString(ListSerializer(GostEntry.GostEntrySerializer.INSTANCE), text)
            .associate { Pair(it.diameter, it.length) to it.volume }
    }
}
