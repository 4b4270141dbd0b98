/*
 * Screen where the user picks a country dialling prefix and enters a phone number. On start it
 * shows the loader and subscribes to the country list, with the subscription held in the screen's
 * disposables. Picker callbacks show the next button only while both prefix and number are filled,
 * and forward state changes to a shared dispatcher. The account service's outstanding work is
 * cancelled when the screen is destroyed.
 */
package app.signup;

import android.view.View;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.webservice.entities.DcaCountry;

import app.lifecycle.NavigationKt;
import app.analytics.PlanSubmissionEvents;
import app.booking2.AccountService;
import app.booking2.AmplitudeTracker;
import app.booking2.CountryRepositoryApi;
import app.ui.controls.PhonePickerEvents;
import app.widgets.DualButtonView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class BookingPhoneActivity extends BaseActivity implements DcaGreyPhonePicker.DcaGreyPhonePickerListener {



    //region Views
    public DualButtonView nextButtonHolder;
    public DcaGreyPhonePicker phonePicker;

    //endregion

    //region Data

    public String phoneNumber;
    public String countryPrefix;

    public static final int INITIAL_STATE = 0;
    //endregion




    //region Dependencies
    public AccountService presenter;

    public PlanSubmissionEvents appointmentStore;

    public CountryRepositoryApi countryRepository;

    public AmplitudeTracker analyticsTracker;
    //endregion





    @Override
    public void subscribeToSignalREvents() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after the base teardown so the account service stops its outstanding work once the
        // screen is gone.
        presenter.cancelAll();
    }

    @Override
    public void onStart(){
        super.onStart();

        // The loader is shown before subscribing, so it is already up while the countries load.
        loaderManager.show(this);

        // load country prefixes
        CompositeDisposable disposables = this.disposables;
        Observable<List<DcaCountry>> countries = countryRepository.loadCountries();
        // The activity is passed for both constructor arguments. The callback is also the
        // Disposable added below, so clearing the container ends the load.
        PickerValuesCallback callback = new PickerValuesCallback(this, this);
        countries.subscribe(callback);
        disposables.add(callback);
    }


    /**
     * Runs on every edit. A null or empty prefix or number hides the button.
     */
    @Override
    public void onInputChanged(DcaGreyPhonePicker picker) {
        // show ok if input field not empty

        if (NavigationKt.isNotNullOrEmpty(picker.getSelectedPrefixValue()) &&
                NavigationKt.isNotNullOrEmpty(picker.getSelectedPhoneValue())) {
            nextButtonHolder.showPositiveButton();
        }else{
            // INVISIBLE rather than GONE keeps the button's space in the layout, so nothing shifts
            // when it reappears.
            nextButtonHolder.positiveButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStateChanged(DcaGreyPhonePicker picker) {
       // Picker state changes are handled by a shared dispatcher rather than by this screen.
       PhonePickerEvents.dispatchPickerEvent(this, picker);
    }
    @Override
    public void onPickerOpened(DcaGreyPhonePicker picker) {

    }

}
