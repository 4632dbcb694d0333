/*
 * Declares the backend HTTP endpoints as a Retrofit interface: login, a worker check, paged
 * catalogue lists, and create, list-by-date, update and delete for logs and boards. Each call
 * returns Response, so HTTP error codes arrive as unsuccessful responses rather than exceptions,
 * and callers must check isSuccessful. Network failures still throw. Paths start with a slash, so
 * they resolve from the host root, not from any path in the base URL.
 */
package com.draromex.worker.app.data.source.network.retrofit

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every endpoint is a suspend call that returns the whole Response.
 */
interface ApiService {

    /**
     * Form fields with encoded = true are sent as given. Callers must therefore pass values that
     * are already URL-encoded.
     */
    // grant_type defaults to "password", scope to "", and clientId and clientSecret to null.
    // username and password have no defaults.
    @FormUrlEncoded
    @POST("/api/v1/login/access-token")
    suspend fun login(@Field(encoded = true, value = "grant_type") grantType: String = "password",
            @Field(encoded = true, value = "username") username: String,
            @Field(encoded = true, value = "password") password: String,
            @Field(encoded = true, value = "scope") scope: String = "",
            @Field(encoded = true, value = "client_id") clientId: String? = null,
            @Field(encoded = true, value = "client_secret") clientSecret: String? = null): Response<AuthResponse>

    /**
     * Returns a bare Boolean body. The route carries no user id.
     */
    @GET("/api/v1/users/me/is-worker")
    suspend fun isWorker(): Response<Boolean>

    /**
     * The body is serialized by whatever converter the Retrofit instance was built with.
     */
    @POST("/api/v1/logs/")
    suspend fun createLog(@Body log: LogPostRequest): Response<LogResponse>

    /**
     * skip and limit page through the list, as in the other list endpoints.
     */
    @GET("/api/v1/lists/board_sorts")
    suspend fun getBoardSorts(@Query("skip") skip: Int, @Query("limit") limit: Int): Response<ApiListResponse<BoardSortDto>>

    /**
     * Tree types are paged the same way as board sorts.
     */
    @GET("/api/v1/lists/tree_types")
    suspend fun getTreeTypes(@Query("skip") skip: Int, @Query("limit") limit: Int): Response<ApiListResponse<TreeTypeDto>>

    /**
     * Boards use BoardPostRequest for both create and update.
     */
    @POST("/api/v1/boards/")
    suspend fun createBoard(@Body board: BoardPostRequest): Response<BoardResponse>

    /**
     * start_date and end_date travel as plain query strings. Their format is set by the caller.
     */
    @GET("/api/v1/logs/date/")
    suspend fun getLogsByDate(@Query("skip") skip: Int, @Query("limit") limit: Int, @Query("start_date") startDate: String,
            @Query("end_date") endDate: String): Response<ApiListResponse<LogResponse>>

    /**
     * Takes the same paging and date parameters as getLogsByDate.
     */
    @GET("/api/v1/boards/date/")
    suspend fun getBoardsByDate(@Query("skip") skip: Int, @Query("limit") limit: Int, @Query("start_date") startDate: String,
            @Query("end_date") endDate: String): Response<ApiListResponse<BoardResponse>>

    /**
     * {id} in the path is filled from the id argument.
     */
    @DELETE("/api/v1/logs/{id}")
    suspend fun deleteLog(@Path("id") id: String): Response<DeleteResponse>

    /**
     * Both delete calls return a DeleteResponse.
     */
    @DELETE("/api/v1/boards/{id}")
    suspend fun deleteBoard(@Path("id") id: String): Response<DeleteResponse>

    /**
     * PUT sends the full LogPostRequest, the same shape used to create a log.
     */
    @PUT("/api/v1/logs/{id}")
    suspend fun updateLog(@Path("id") id: String, @Body log: LogPostRequest): Response<LogResponse>

    @PUT("/api/v1/boards/{id}")
    suspend fun updateBoard(@Path("id") id: String, @Body board: BoardPostRequest): Response<BoardResponse>
}
