/*
 * Fetches the video portal URL object, and fetches a room key for one appointment, with the
 * appointment id URL-encoded into a single path segment.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.GsonRoomKey;
import com.syrolio.webservice.entities.GsonMibevoPortalUrl;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface VideoApi {

    @GET("video/portal")
    Single<GsonMibevoPortalUrl> getVideoPortal();

    @GET("patient/appointment/roomKey/{appointmentId}")
    Single<GsonRoomKey> getRoomKey(@Path("appointmentId") String appointmentId);
}
