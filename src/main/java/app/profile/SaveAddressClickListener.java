/*
 * Saves the address form. It hides the keyboard, shows the loader and builds a DcaAddress from the
 * four text fields. One reactive chain then takes the current country list, resolves the picked
 * country, sends the update, and on completion updates analytics. Work runs on the IO scheduler,
 * and the result is handled by the done callback on the main scheduler.
 */
package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileInfoEditAddressActivity;
import com.syrolio.webservice.entities.DcaAddress;

import app.appointment.binding.SchedulerProvider;
import app.lifecycle.NavigationKt;
import app.user.address.AddressUpdateUseCase;
import app.user.address.BrazeUpdateRunnable;
import app.user.address.UpdateAddressFunction;

import java.util.ArrayList;

/**
 * Saves the address as entered: the picked country name is looked up among the loaded countries,
 * the address goes to the server with that country's id, and on success the analytics profile is
 * updated and the screen closes with RESULT_OK.
 */
public final class SaveAddressClickListener implements View.OnClickListener {
    public final ProfileInfoEditAddressActivity activity;

    public SaveAddressClickListener(ProfileInfoEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProfileInfoEditAddressActivity activity = this.activity;
        activity.hideKeyboard();
        activity.loaderManager.show(activity);
        AddressUpdateUseCase useCase = activity.dataHandler;
        SchedulerProvider schedulers = useCase.schedulerProvider;
        // Read here on the click's thread, so the map step on the IO scheduler uses a captured
        // string instead of touching the picker.
        String countryName = activity.countryPicker.getSelectedValue();
        DcaAddress address = new DcaAddress(activity.addressLine1Edit.getSelectedValue(), activity.addressLine2Edit.getSelectedValue(),
                activity.cityEdit.getSelectedValue(), activity.postcodeEdit.getSelectedValue(), null, null);
        ProfileInfoEditAddressDoneCallback callback = new ProfileInfoEditAddressDoneCallback(activity, activity);
        useCase.countriesManager.loadCountries()
                .firstOrError()
                .map(countries -> NavigationKt.findCountryByName(countryName, new ArrayList<>(countries)))
                .flatMapCompletable(new UpdateAddressFunction(useCase, address))
                .doOnComplete(new BrazeUpdateRunnable(useCase, address, countryName))
                .subscribeOn(schedulers.getIoScheduler())
                .observeOn(schedulers.getMainScheduler())
                .subscribe(callback);
        // Added so the subscription is disposed along with the activity's others.
        activity.disposables.add(callback);
    }
}
