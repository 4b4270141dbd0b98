/*
 * Downloads files as raw ResponseBody streams. @Streaming stops Retrofit from buffering the whole
 * body in memory, so the caller reads it and must close it.
 */
package app.webservice.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    @Streaming
    @GET
    Single<ResponseBody> downloadFileByUrl(@Url String url);

    @Streaming
    @GET("patient/download/specialistReviewPdf/{specialistReviewId}")
    Single<ResponseBody> downloadSpecialistReviewPdf(@Path("specialistReviewId") String specialistReviewId);
}
