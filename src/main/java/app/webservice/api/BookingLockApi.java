/*
 * Reads booking lock information from an absolute URL, which Retrofit uses as given, so the
 * client's base URL plays no part.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.BookingLocked;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface BookingLockApi {
    @GET("https://api.clinic-service.example/api/patient/appointment/getBookingLockInformation")
    Single<BookingLocked> getBookingLockInformation();
}
