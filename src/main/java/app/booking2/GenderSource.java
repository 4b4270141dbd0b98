/*
 * Contract for reading genders: the full list or one gender by name asynchronously, or an id
 * synchronously.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaGender;

import io.reactivex.Single;

import java.util.ArrayList;

public interface GenderSource {
    Single<ArrayList<DcaGender>> getGenders();
    Single<DcaGender> getGenderByName(String genderName);
    int getGenderId(String gender);
}
