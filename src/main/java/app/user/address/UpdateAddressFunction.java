package app.user.address;

import a0.m.c.h;

import com.syrolio.webservice.entities.DcaAddress;
import com.syrolio.webservice.entities.DcaCountry;

import y.b.y.i;

/**
 * Maps the chosen country to the address-update call. The address instance is shared and changed
 * in place, so each apply overwrites its country id with the latest country.
 */
public final class UpdateAddressFunction<T, R> implements i {
    public final DcaAddress address;
    public final AddressUpdateUseCase addressUpdateUseCase;

    public UpdateAddressFunction(AddressUpdateUseCase addressUpdateUseCase, DcaAddress dcaAddress) {
        this.addressUpdateUseCase = addressUpdateUseCase;
        this.address = dcaAddress;
    }

    @Override
    public Object apply(Object o) {
        DcaCountry dcaCountry = (DcaCountry) o;
        h.e(dcaCountry, "dcaCountry");
        // Store the chosen country on the address before sending it
        this.address.setCountryId(dcaCountry.getCountryId());
        y.b.b completable = this.addressUpdateUseCase.userRepository.userApi.updateUserAddress(this.address);
        h.d(completable, "userRepository.updateUserAddress(address)");
        return completable;
    }
}
