/*
 * Receives the user fetched in ContactDetailsFragment.onCreateView, releases the loader, prefills
 * the text fields, birth date and phone, then starts the title, gender and country loads. The
 * picker callbacks get the same user so they can preselect its title, gender and country once
 * options arrive. A null user or an error returns before any of these loads, so the pickers stay
 * unfilled.
 */
package app.profile.contactdetails;

import android.view.View;

import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaGender;
import com.syrolio.webservice.entities.DcaUser;

import app.lifecycle.NavigationKt;
import app.booking2.AppUtils;
import app.booking2.CancellablePatient;
import app.booking2.TitleRepository;
import app.loader.BaseFragment;
import app.ui.tags.ResponseCallback;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Fills the form with the loaded user, then loads the titles, genders and countries. */
public class UserLoadCallback implements ResponseCallback {

    public final ContactDetailsFragment fragment;

    public UserLoadCallback(ContactDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {

        DcaUser user = (DcaUser) obj;

        BaseFragment baseFragment = fragment;
        // Released before the null check so the dialog closes on every outcome.
        baseFragment.loader.releaseDialog();

        if (user == null) {
            return;
        }

        ContactDetailsFragment contactFragment = fragment;
        // Null or empty values leave the control untouched.
        if (NavigationKt.isNotNullOrEmpty(user.getCity())) {
            contactFragment.cityEdit.setPreselectedValue(user.getCity());
        }
        if (NavigationKt.isNotNullOrEmpty(user.getAddressLine1())) {
            contactFragment.addressEdit.setPreselectedValue(user.getAddressLine1());
        }
        if (NavigationKt.isNotNullOrEmpty(user.getPostcode())) {
            contactFragment.postcodeEdit.setPreselectedValue(user.getPostcode());
        }
        // When AppUtils.parseIsoDate returns null the picker stays visible for entry; a parsed
        // date is preselected and the picker hidden.
        if (user.getBirthDate() != null) {
            Date date = AppUtils.parseIsoDate(user.getBirthDate());
            if (date != null) {
                contactFragment.birthdayPicker.setPreselectedValue(date);
                contactFragment.birthdayPicker.setVisibility(View.GONE);
            }
        }
        // Prefilled and hidden, along with its footer, only when both prefix id and number exist;
        // indexOfCountryCode turns the prefix id into a list position.
        if (user.getMobilePhonePrefixId() != null && user.getMobilePhone() != null) {
            int countryCodePosition = contactFragment.phonePicker.indexOfCountryCode(user.getMobilePhonePrefixId());
            contactFragment.phonePicker.setPreselectedValues(countryCodePosition, user.getMobilePhone());
            contactFragment.phonePicker.setVisibility(View.GONE);
            contactFragment.phoneFooterText.setVisibility(View.GONE);
        }

        ContactDetailsFragment contactFragment2 = fragment;
        // Each of the three loads shows the loader; TitlesCallback releases it on both outcomes.
        contactFragment2.loader.show(contactFragment2.getActivity());
        CancellablePatient store = contactFragment2.dataStore;
        TitlesCallback callback = new TitlesCallback(contactFragment2, user);
        ((TitleRepository) store).fetchTitles(callback);

        ContactDetailsFragment contactFragment3 = fragment;
        contactFragment3.loader.show(contactFragment3.getActivity());
        Single<ArrayList<DcaGender>> single = contactFragment3.genderService.getGenders();
        // The fragment is passed twice: as the target and as the error view.
        GenderCallback observer = new GenderCallback(contactFragment3, contactFragment3, user);
        single.subscribe(observer);
        contactFragment3.disposables.add(observer);

        ContactDetailsFragment contactFragment4 = fragment;
        // This load shows the loader with the fragment's context rather than getActivity.
        contactFragment4.loader.show(contactFragment4.context);
        Observable<List<DcaCountry>> observable = contactFragment4.countryService.loadCountries();
        CountryCallback observer4 = new CountryCallback(contactFragment4, contactFragment4, user);
        observable.subscribe(observer4);
        // Both Rx observers join the fragment's disposables, alongside the submit observer.
        contactFragment4.disposables.add(observer4);

    }

    @Override
    public void onError(String error) {

        // Releases the loader shown for the fetch, then shows the fragment error; no option loads
        // start on this path.
        BaseFragment baseFragment = fragment;
        baseFragment.loader.releaseDialog();

        this.fragment.showError();
    }
}
