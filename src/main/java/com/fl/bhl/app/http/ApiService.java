/*
 * Declares the server endpoints for Retrofit, each a POST to a path under app/ that is resolved
 * against the Retrofit base URL. Every method returns the raw response body as a String inside an
 * RxJava Observable, so callers must parse the JSON and check its status themselves; the request
 * is made when the Observable is subscribed. Callers build each RequestBody, including its media
 * type.
 */
package com.fl.bhl.app.http;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's server calls. Each takes a JSON body and answers JSON text with a "status" field,
 * "200" on success.
 */
public interface ApiService {

    @POST("app/addGuestUserTransfer")
    Observable<String> addGuestUserTransfer(@Body RequestBody body);

    @POST("app/addUserOperation")
    Observable<String> addUserOperation(@Body RequestBody body);

    @POST("app/cancelUserOperation")
    Observable<String> cancelUserOperation(@Body RequestBody body);

    @POST("app/getAboutMe")
    Observable<String> getAboutMe(@Body RequestBody body);

    /**
     * The path string is what the server matches, so its spelling must stay as it is; the Java
     * method name can change without affecting the request.
     */
    @POST("app/getAdvetiseList")
    Observable<String> getAdvetiseList(@Body RequestBody body);

    @POST("app/getArticleList")
    Observable<String> getArticleList(@Body RequestBody body);

    @POST("app/getArticleListByUserId")
    Observable<String> getArticleListByUserId(@Body RequestBody body);

    @POST("app/getInviteCardList")
    Observable<String> getInviteCardList(@Body RequestBody body);

    @POST("app/getInviteLoanList")
    Observable<String> getInviteLoanList(@Body RequestBody body);

    @POST("app/getLoanProject")
    Observable<String> getLoanProject(@Body RequestBody body);

    @POST("app/getSpecialColumn")
    Observable<String> getSpecialColumn(@Body RequestBody body);

    @POST("app/queryBankList")
    Observable<String> queryBankList(@Body RequestBody body);

    @POST("app/queryCategory")
    Observable<String> queryCategory(@Body RequestBody body);

    @POST("app/queryCollectCreditByUserId")
    Observable<String> queryCollectCreditByUserId(@Body RequestBody body);

    @POST("app/queryCollectLoanByUserId")
    Observable<String> queryCollectLoanByUserId(@Body RequestBody body);

    @POST("app/queryCreditByBank")
    Observable<String> queryCreditByBank(@Body RequestBody body);

    @POST("app/queryCreditByBankPopular")
    Observable<String> queryCreditByBankPopular(@Body RequestBody body);

    @POST("app/queryDictByType")
    Observable<String> queryDictByType(@Body RequestBody body);

    @POST("app/queryPrivateMessageTypeList")
    Observable<String> queryPrivateMessageTypeList(@Body RequestBody body);

    @POST("app/search")
    Observable<String> search(@Body RequestBody body);

    @POST("app/shareArticle")
    Observable<String> shareArticle(@Body RequestBody body);

    @POST("app/updateUserById")
    Observable<String> updateUserById(@Body RequestBody body);

    /**
     * login and updatePassword take the same kind of body as the rest. Nothing here adds headers
     * or tokens, so any session data has to travel in the body or be added outside this interface.
     */
    @POST("app/login")
    Observable<String> login(@Body RequestBody body);

    @POST("app/updatePassword")
    Observable<String> updatePassword(@Body RequestBody body);
}
