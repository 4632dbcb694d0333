package com.draromex.worker.app.data.source.network.retrofit;

import b3.e_2;

import d4.x_2;

import f4.f_2;
import f4.o_2;
import f4.p_2;
import f4.s_2;
import f4.t_2;

/**
 * Every endpoint takes a continuation as its last parameter and returns Object.
 */
interface ApiService {

    /**
     * Form fields with encoded = true are sent as given. Callers must therefore pass values that
     * are already URL-encoded.
     */
    @f4.e_2
    @o_2("/api/v1/login/access-token")
    Object login(@f4.c_2(encoded = true, value = "grant_type") String grantType,
            @f4.c_2(encoded = true, value = "username") String userName,
            @f4.c_2(encoded = true, value = "password") String password,
            @f4.c_2(encoded = true, value = "scope") String scope,
            @f4.c_2(encoded = true, value = "client_id") String clientId,
            @f4.c_2(encoded = true, value = "client_secret") String clientSecret,
            e_2<? super x_2<AuthResponse>> continuation);

    @f_2("/api/v1/users/me/is-worker")
    Object isWorker(e_2<? super x_2<Boolean>> continuation);

    @o_2("/api/v1/logs/")
    Object createLog(@f4.a_2 LogPostRequest log, e_2<? super x_2<LogResponse>> continuation);

    /**
     * skip and limit page through the list, as in the other list endpoints.
     */
    @f_2("/api/v1/lists/board_sorts")
    Object getBoardSorts(@t_2("skip") int skip, @t_2("limit") int limit,
            e_2<? super x_2<ApiListResponse<BoardSortDto>>> continuation);

    @f_2("/api/v1/lists/tree_types")
    Object getTreeTypes(@t_2("skip") int skip, @t_2("limit") int limit,
            e_2<? super x_2<ApiListResponse<TreeTypeDto>>> continuation);

    @o_2("/api/v1/boards/")
    Object createBoard(@f4.a_2 BoardPostRequest board, e_2<? super x_2<BoardResponse>> continuation);

    /**
     * start_date and end_date travel as plain query strings. Their format is set by the caller.
     */
    @f_2("/api/v1/logs/date/")
    Object getLogsByDate(@t_2("skip") int skip, @t_2("limit") int limit, @t_2("start_date") String startDate,
            @t_2("end_date") String endDate, e_2<? super x_2<ApiListResponse<LogResponse>>> continuation);

    @f_2("/api/v1/boards/date/")
    Object getBoardsByDate(@t_2("skip") int skip, @t_2("limit") int limit, @t_2("start_date") String startDate,
            @t_2("end_date") String endDate, e_2<? super x_2<ApiListResponse<BoardResponse>>> continuation);

    /**
     * {id} in the path is filled from the id argument.
     */
    @f4.b_2("/api/v1/logs/{id}")
    Object deleteLog(@s_2("id") String id, e_2<? super x_2<DeleteResponse>> continuation);

    @f4.b_2("/api/v1/boards/{id}")
    Object deleteBoard(@s_2("id") String id, e_2<? super x_2<DeleteResponse>> continuation);

    @p_2("/api/v1/logs/{id}")
    Object updateLog(@s_2("id") String id, @f4.a_2 LogPostRequest log, e_2<? super x_2<LogResponse>> continuation);

    @p_2("/api/v1/boards/{id}")
    Object updateBoard(@s_2("id") String id, @f4.a_2 BoardPostRequest board,
            e_2<? super x_2<BoardResponse>> continuation);

    abstract class DefaultImpls {
        // applies the default values of login for the parameters flagged in mask
        public static Object login$default(ApiService apiService, String grantType, String userName, String password,
                String scope, String clientId, String clientSecret, e_2 continuation, int mask, Object handler) {
            // Any non-null handler is rejected before the call.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: login");
            }
            // Mask bits map to login defaults. 1 sets grant_type to "password", 8 sets scope to
            // "", 0x10 makes clientId null and 0x20 makes clientSecret null. userName and password
            // have no defaults. For example, mask 0x39 applies all four defaults.
            return apiService.login((mask & 1) != 0 ? "password" : grantType, userName, password,
                    (mask & 8) != 0 ? "" : scope, (mask & 0x10) != 0 ? null : clientId,
                    (mask & 0x20) != 0 ? null : clientSecret, continuation);
        }
    }
}
