/*
 * RxJava three-way combiner that copies the selected gender, title and country into the
 * DcaContactDetails held by ProfileUpdate.Parameters and then emits Unit. It changes that object
 * in place, so anything holding the same Parameters, such as ContactDetailsSaver, sees the new
 * values.
 */
package app.onboarding;

import com.syrolio.webservice.entities.DcaContactDetails;
import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaGender;

import io.reactivex.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ContactDetailsUpdater<T1, T2, T3, R> implements Function3<DcaGender, Number, DcaCountry, Unit> {

    public final ProfileUpdate.Parameters parameters;

    @Override
    public Unit apply(DcaGender gender, Number title, DcaCountry country) {
        DcaGender selectedGender = gender;
        // The title arrives as a Number and is narrowed with intValue, so a fractional value is
        // cut off; for example, 2.7 becomes 2.
        int titleId = title.intValue();
        DcaCountry selectedCountry = country;
        Intrinsics.checkParameterIsNotNull(selectedGender, "gender");
        Intrinsics.checkParameterIsNotNull(selectedCountry, "country");
        DcaContactDetails contact = this.parameters.contactDetails;
        contact.setGender(selectedGender.getGenderId());
        contact.setTitle(titleId);
        contact.setCountryId(selectedCountry.getCountryId());
        return Unit.INSTANCE;
    }

    public ContactDetailsUpdater(ProfileUpdate.Parameters parameters) {
        this.parameters = parameters;
    }
}
