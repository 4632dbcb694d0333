package com.draromex.worker.app.data.source.network.retrofit

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.Request
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.ui.topappbar.Feedback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Exposes the API as suspend calls, and all of them except login and pingServer run one at a
 * time.
 */
class RetrofitNetwork(
    networkJson: Json,
    okhttpCallFactory: dagger.Lazy<Call.Factory>,
) {

    companion object {
        /**
         * Passed to the builder as the root for all of the service's requests.
         */
        private const val BaseUrl = "https://api.service.example"

        /**
         * A setting that, when set, replaces BaseUrl (runs and tests point it at the stand-in).
         */
        const val BaseUrlProperty = "worker.api.baseUrl"
    }

    /**
     * Built once when the object is created, so a failure here makes the constructor throw.
     */
    private val service = run {
        androidx.tracing.Trace.beginSection("RetrofitNiaNetwork")
        try {
            Retrofit.Builder()
                .baseUrl(System.getProperty(BaseUrlProperty) ?: BaseUrl)
                .callFactory { createCall(okhttpCallFactory, it) }
                .addConverterFactory(networkJson.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(ApiService::class.java)
        } finally {
            // Runs whether or not building the service throws, so it always pairs with the call
            // made before the try.
            androidx.tracing.Trace.endSection()
        }
    }

    // Lets only one request run against the service at a time.
    private val mutex = Mutex()

    /**
     * get() runs once per request rather than once per instance.
     */
    private fun createCall(callFactory: dagger.Lazy<Call.Factory>, request: Request): Call =
        callFactory.get().newCall(request)

    /**
     * The mutex is held for the whole request, so a slow call delays every other locked call on
     * this instance.
     */
    suspend fun queryBoards(
        skip: Int, limit: Int,
        startDate: String, endDate: String
    ): Feedback<ApiListResponse<BoardResponse>> = mutex.withLock {
        withDispatcher { service.getBoardsByDate(skip, limit, startDate, endDate) }
    }

    suspend fun queryLogs(
        offset: Int, limit: Int,
        start: String, end: String
    ): Feedback<ApiListResponse<LogResponse>> = mutex.withLock {
        withDispatcher { service.getLogsByDate(offset, limit, start, end) }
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

    suspend fun deleteBoard(id: String): Feedback<DeleteResponse> = mutex.withLock {
        withDispatcher { service.deleteBoard(id) }
    }

    suspend fun deleteLog(id: String): Feedback<DeleteResponse> = mutex.withLock {
        withDispatcher { service.deleteLog(id) }
    }

    suspend fun isWorker(): Feedback<Boolean> = mutex.withLock {
        withDispatcher { service.isWorker() }
    }

    suspend fun queryBoardSorts(skip: Int = 0, limit: Int = 1000): Feedback<ApiListResponse<BoardSortDto>> = mutex.withLock {
        withDispatcher { service.getBoardSorts(skip, limit)}
    }

    suspend fun queryTreeTypes(skip: Int = 0, limit: Int = 1000): Feedback<ApiListResponse<TreeTypeDto>> = mutex.withLock {
        withDispatcher { service.getTreeTypes(skip, limit)}
    }

    // Runs without taking the mutex.
    suspend fun login(username: String, password: String): Feedback<AuthResponse> =
        withDispatcher { service.login(username = username, password = password) }

    // Runs without taking the mutex, so the authenticator's re-login can call it mid-request.
    suspend fun pingServer(): Feedback<Boolean> =
        withDispatcher { service.isWorker() }

    /**
     * Runs the call on the IO dispatcher. A 2xx answer gives its body (null for an empty body);
     * any other code gives its error body as the message. IOException is not caught: callers read
     * it as "offline".
     */
    private suspend fun <T> withDispatcher(call: suspend () -> Response<T>): Feedback<T> =
        withContext(Dispatchers.IO) {
            val response = call()
            if (response.isSuccessful) Feedback.ValueFeedback(response.body())
            else Feedback.CodedFeedback(response.errorBody()?.string() ?: response.message(), code = response.code())
        }
}
