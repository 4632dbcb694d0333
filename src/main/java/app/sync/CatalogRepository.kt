/*
 * Keeps two lookup lists, board sorts and tree types, in the local database and hands them out as
 * (id, name) pairs. Sync methods fetch each list from the network source on the given dispatcher
 * and write it through its DAO. Observe methods map each DAO flow emission to pairs. A failed
 * fetch sets the shared listsLoaded flag in preferences to false.
 */
package app.sync

import app.auth.AuthPreferences
import app.db.dao.BreedDao
import app.db.dao.VarietyDao
import app.db.entity.BoardSortEntity
import app.db.entity.TreeTypeEntity
import app.ui.topappbar.Feedback
import com.draromex.worker.app.data.source.network.retrofit.RetrofitNetwork
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class CatalogRepository(private val dataSource: RetrofitNetwork,
                        private val treeTypeDao: VarietyDao,
                        private val boardSortDao: BreedDao,
                        private val preferences: AuthPreferences,
                        private val dispatcher: CoroutineDispatcher) {

    /**
     * Each pair is (id, name), as observeTreeTypes yields, so the two flows are read alike.
     */
    fun observeBoardSorts(): Flow<List<Pair<String, String>>> {
        return boardSortDao.observeAll().map { entities ->
            entities.map { Pair(it.id, it.breedName) }
        }
    }

    fun observeTreeTypes(): Flow<List<Pair<String, String>>> {
        return treeTypeDao.observeAll().map { entities ->
            entities.map { Pair(it.id, it.name) }
        }
    }

    /**
     * Throws when the DAO yields no id, so callers get either a non-null id or an exception.
     */
    suspend fun firstTreeTypeId() =
        treeTypeDao.findFirstId() ?: throw Exception("We have no Agents")

    suspend fun firstBoardSortId() =
        boardSortDao.getFirstId() ?: throw Exception("We have no Agents")

    suspend fun syncBoardSorts() = withContext(dispatcher) {

        when (val result = dataSource.queryBoardSorts()) {
            is Feedback.ValueFeedback -> {
                // A successful response whose value or data is null writes nothing and leaves
                // listsLoaded unchanged.
                result.value?.data?.let { boardSortDtos ->
                    boardSortDao.insertAll(boardSortDtos.map { BoardSortEntity(it.id, it.sortName) })
                }
            }

            else -> {
                // Any feedback other than a value clears the flag, and no line here sets it back
                // to true.
                preferences.listsLoaded = false
            }
        }
    }

    suspend fun syncTreeTypes() = withContext(dispatcher) {

        when (val result = dataSource.queryTreeTypes()) {
            is Feedback.ValueFeedback -> {
                // Follows the same rules as syncBoardSorts, but rows are written with upsertAll.
                result.value?.data?.let { treeTypeDtos ->
                    treeTypeDao.upsertAll(treeTypeDtos.map { TreeTypeEntity(it.id, it.treeName) })
                }
            }

            else -> {
                preferences.listsLoaded = false
            }
        }
    }
}
