/*
 * Declares doctor lookups as RxJava Singles: the available doctors, one doctor by id, and the full
 * list.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAvailableDoctor;
import com.syrolio.webservice.entities.Doctor;

import io.reactivex.Single;

import java.util.List;

public interface DoctorService extends BaseRepository {

    Single<List<DcaAvailableDoctor>> getAvailableDoctors();

    Single<Doctor> getDoctor(String id);

    Single<List<Doctor>> getDoctors();

}
