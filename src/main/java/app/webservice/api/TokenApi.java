/*
 * Obtains tokens from the form-encoded Token endpoint. login sends a username and password,
 * refreshToken sends a refresh token, and both also send client id, client secret, grant type and
 * version as form fields. Both carry the "@: NoAuth" header and emit one DcaToken through an
 * Observable.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaToken;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface TokenApi {

    @FormUrlEncoded
    @Headers("@: NoAuth")
    @POST("Token")
    Observable<DcaToken> refreshToken(@Field("refresh_token") String refreshToken,
                                      @Field("client_id") String clientId,
                                      @Field("client_secret") String clientSecret,
                                      @Field("grant_type") String grantType,
                                      @Field("version") String version);

    @FormUrlEncoded
    @Headers("@: NoAuth")
    @POST("Token")
    Observable<DcaToken> login(@Field("username") String username,
                               @Field("password") String password,
                               @Field("client_id") String clientId,
                               @Field("client_secret") String clientSecret,
                               @Field("grant_type") String grantType,
                               @Field("version") String version);
}
