/*
 * Contract for updating GP details, contact details and a single contact, each as a Completable,
 * and for reading profile completion status as a Single.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaContact;
import com.syrolio.webservice.entities.DcaContactDetails;
import com.syrolio.webservice.entities.DcaGpDetails;
import com.syrolio.webservice.entities.DcaProfileCompletionStatus;

import io.reactivex.Single;

/** Data manager for profile data, allowing their update and retrieval. */
public interface ProfileRepository2 {

  io.reactivex.Completable updateGpDetails(DcaGpDetails details);

  io.reactivex.Completable updateContactDetails(DcaContactDetails details);

  io.reactivex.Completable updateContact(DcaContact contact);

  Single<DcaProfileCompletionStatus> getCompletionStatus();
}
