package com.draromex.worker.app.data.source.network.retrofit

import d4.y_2
import datasource.NetworkDataSource
import e4.c_2
import J3.b_2
import M3.B_2
import M3.e_2
import M3.x_2.Companion.a
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.ui.topappbar.Feedback

/**
 * Exposes the API as suspend calls, and all of them except loadByNames run one at a time.
 */
class RetrofitNetwork(
    networkJson: b_2,
    okhttpCallFactory: K2.a_2<e_2.a_2>,
) : NetworkDataSource {

    companion object {
        /**
         * Passed to the builder as the root for all of the service's requests.
         */
        private const val BaseUrl = "https://api.service.example"
    }

    /**
     * Built once when the object is created, so a failure here makes the constructor throw.
     */
    private val service = run {
        O1.a_2.a("RetrofitNiaNetwork")
        try {
            y_2.b_2()
                .c(BaseUrl)
                .e { createClient(okhttpCallFactory, it) }
                .a(c_2.a(networkJson, "application/json".a()))
                .d()
                .b(ApiService::class.java)
        } finally {
            // Runs whether or not building the service throws, so it always pairs with the call
            // made before the try.
            O1.a_2.b()
        }
    }

    // Lets only one request run against the service at a time.
    private val mutex = Mutex()

    /**
     * get() runs once per request rather than once per instance.
     */
    private fun createClient(callFactory: K2.a_2<e_2.a_2>, request: B_2): e_2 =
        callFactory.get().let { factory ->
            factory
                .a(request)
        }

    /**
     * The mutex is held for the whole request, so a slow call delays every other locked call on
     * this instance.
     */
    suspend fun queryList(
        pageNumber: Int, pageSize: Int,
        startDate: String, endDate: String
    ): Feedback<BoardQueryResponse<BoardResponse>> = mutex.withLock {
        withDispatcher { service.getBoardsByDate(pageNumber, pageSize, startDate, endDate) }
    }

    suspend fun queryDetail(
        pageNumber: Int, pageSize: Int,
        startDate: String, endDate: String
    ): Feedback<BoardQueryResponse<LogResponse>> = mutex.withLock {
        withDispatcher { service.getLogsByDate(pageNumber, pageSize, startDate, endDate) }
    }

    suspend fun postBoard(request: BoardPostRequest): Feedback<BoardResponse> = mutex.withLock {
        withDispatcher { service.createBoard(request) }
    }

    suspend fun postLog(request: LogPostRequest): Feedback<LogResponse> = mutex.withLock {
        withDispatcher { service.createLog(request) }
    }

    suspend fun putBoard(id: String, request: BoardPostRequest): Feedback<BoardResponse> = mutex.withLock {
        withDispatcher { service.updateBoard(id, request) }
    }

    suspend fun putLog(id: String, request: LogPostRequest): Feedback<LogResponse> = mutex.withLock {
        withDispatcher { service.updateLog(id, request) }
    }

    suspend fun fetchItem(id: String): Feedback<BoardResponse> = mutex.withLock {
        withDispatcher { service.deleteBoard(id) }
    }

    suspend fun fetchDetail(id: String): Feedback<LogResponse> = mutex.withLock {
        withDispatcher { service.deleteLog(id) }
    }

    suspend fun refresh(): Feedback<BoardSortResponse> = mutex.withLock {
        withDispatcher { service.isWorker() }
    }

    override suspend fun fetchBoardSorts(pageNumber: Int, pageSize: Int): Feedback<List<BoardSortResponse>> = mutex.withLock {
        withDispatcher { service.getBoardSorts(pageNumber, pageSize)}
    }

    override suspend fun fetchTreeTypes(pageNumber: Int, pageSize: Int): Feedback<List<LogSortResponse>> = mutex.withLock {
        withDispatcher { service.getTreeTypes(pageNumber, pageSize)}
    }

    // Runs without taking the mutex.
    suspend fun loadByNames(username: String, password: String): Any =
        withDispatcher { service.login(username = username, password = password) }
}
