/*
 * Accepts the terms and conditions through a PUT that has no body parameter. The Completable
 * reports only success or failure.
 */
package app.webservice.api;

import io.reactivex.Completable;

import retrofit2.http.PUT;

public interface TermsApi {
    @PUT("patient/termsAndConditions/acceptTermsAndConditionsAndUKJurisdiction")
    Completable acceptTermsAndConditions();
}
