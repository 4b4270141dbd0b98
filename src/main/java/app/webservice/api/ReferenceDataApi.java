/*
 * Fetches reference lists: genders, titles, under-18 titles, countries, time zones, medical
 * history items and social history options. Every method carries the "@: NoAuth" header. All but
 * getTimezones return Observables that emit one decoded body and complete.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaAllSocialHistoryOptions;
import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaGender;
import com.syrolio.webservice.entities.DcaMedicalHistoryItem;
import com.syrolio.webservice.entities.DcaTimezone;
import com.syrolio.webservice.entities.DcaTitle;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface ReferenceDataApi {

    /**
     * Unlike GenderApi.getGenders, this resolves against the base URL and yields an Observable of
     * List rather than a Single of ArrayList.
     */
    @Headers("@: NoAuth")
    @GET("gender")
    Observable<List<DcaGender>> getGenders();

    @Headers("@: NoAuth")
    @GET("title")
    Observable<List<DcaTitle>> getTitles();

    @Headers("@: NoAuth")
    @GET("title/under18")
    Observable<List<DcaTitle>> getUnder18Titles();

    @Headers("@: NoAuth")
    @GET("country")
    Observable<List<DcaCountry>> getCountries();

    /**
     * The response decodes as a map from string keys to time zone lists, so the JSON must be an
     * object whose values are arrays.
     */
    @Headers("@: NoAuth")
    @GET("country/timezones")
    Single<Map<String, List<DcaTimezone>>> getTimezones();

    @Headers("@: NoAuth")
    @GET("medicalHistory/allergies")
    Observable<List<DcaMedicalHistoryItem>> getAllergies();

    @Headers("@: NoAuth")
    @GET("medicalHistory/medicalConditions")
    Observable<List<DcaMedicalHistoryItem>> getMedicalConditions();

    @Headers("@: NoAuth")
    @GET("medicalHistory/medicines")
    Observable<List<DcaMedicalHistoryItem>> getMedicines();

    @Headers("@: NoAuth")
    @GET("socialHistory/options")
    Observable<DcaAllSocialHistoryOptions> getSocialHistoryOptions();
}
