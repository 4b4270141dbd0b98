/*
 * Makes two GETs relative to the base URL. One lists available doctor resources under the patient
 * appointment path; the other lists doctors from the doctor profile path.
 */
package app.webservice.api;

import com.syrolio.webservice.entities.DcaAvailableDoctor;
import com.syrolio.webservice.entities.Doctor;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

public interface DoctorApi {

    @GET("patient/appointment/availableDoctorResources")
    Single<List<DcaAvailableDoctor>> getAvailableDoctorResources();

    @GET("doctor/profile/allDoctors")
    Single<List<Doctor>> getAllDoctors();
}
