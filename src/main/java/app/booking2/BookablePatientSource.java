/*
 * Contract for loading bookable patients reactively and querying them synchronously.
 * BookablePatientRepository implements it: load falls back to refresh, lookups return null or
 * false when nothing is cached, and the index search returns -1 when no name matches.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaBookablePatient;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/** Loads bookable patients. */
public interface BookablePatientSource {

  Single<List<DcaBookablePatient>> loadBookablePatients();

  Single<DcaBookablePatient> findBookablePatient(String name);

  Single<List<DcaBookablePatient>> refreshBookablePatients();

  ArrayList<String> getPatientNames();

  String getPatientIdByName(String name);

  boolean allBookingsDisallowed();

  ArrayList<DcaBookablePatient> getCachedBookablePatients();

  int indexOfPatientName(ArrayList<DcaBookablePatient> patients, String name);
}
