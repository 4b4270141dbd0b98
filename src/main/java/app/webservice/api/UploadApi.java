/*
 * Lists patient uploads and streams one upload file by its id, with the patient id as a query
 * parameter.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaUpload;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface UploadApi {

    @GET("patient/uploads")
    Observable<List<DcaUpload>> getUploads();

    @Headers("Accept: application/octet-stream")
    @Streaming
    @GET("patient/uploads/{fileId}")
    Observable<Response<ResponseBody>> getUploadFile(@Path("fileId") String fileId, @Query("patientId") String patientId);
}
