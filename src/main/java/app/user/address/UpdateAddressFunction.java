/*
 * Rx mapping step that turns a chosen DcaCountry into the address upload: it writes the country id
 * onto the held address and returns the Completable from updateAddress.
 */
package app.user.address;

import kotlin.jvm.internal.Intrinsics;

import com.syrolio.webservice.entities.DcaAddress;
import com.syrolio.webservice.entities.DcaCountry;

import io.reactivex.functions.Function;

public final class UpdateAddressFunction<T, R> implements Function {
    public final DcaAddress address;
    public final AddressUpdateUseCase addressUpdateUseCase;

    public UpdateAddressFunction(AddressUpdateUseCase addressUpdateUseCase, DcaAddress dcaAddress) {
        this.addressUpdateUseCase = addressUpdateUseCase;
        this.address = dcaAddress;
    }

    @Override
    public Object apply(Object o) {
        DcaCountry dcaCountry = (DcaCountry) o;
        Intrinsics.checkParameterIsNotNull(dcaCountry, "dcaCountry");
        // Store the chosen country on the address before sending it
        this.address.setCountryId(dcaCountry.getCountryId());
        // The held address object is changed before the upload, so every holder of that instance
        // sees the new country id, and a second apply sends it again with the later country.
        io.reactivex.Completable completable = this.addressUpdateUseCase.userRepository.updateAddress(this.address);
        Intrinsics.checkExpressionValueIsNotNull(completable, "userRepository.updateUserAddress(address)");
        return completable;
    }
}
