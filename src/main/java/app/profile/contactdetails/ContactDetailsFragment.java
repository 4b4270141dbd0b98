/*
 * Shows and submits a profile form with title, gender, birth date, mobile phone, country, address,
 * postcode and city. On view creation it registers itself as the listener of each control and
 * starts the user fetch through UserLoadCallback, which prefills fields and starts the loads whose
 * callbacks (TitlesCallback, GenderCallback, CountryCallback) fill the pickers. Every relevant
 * value change reruns updateContinueButton, which enables or disables the continue button and
 * reports completeness to the host's ContactDetailsListener. The continue button and onDismiss
 * both call submit, which resolves gender, title id and country from the entered names and saves
 * them with the contact details. Rx subscriptions go into the inherited disposables, while
 * repository and service requests are cancelled in onStop.
 */
package app.profile.contactdetails;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appboy.AppboyUser;
import com.syrolio.customcontrols.DcaBlueButton;
import com.syrolio.customcontrols.DcaGreyDatePicker;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.customcontrols.DcaGreyPicker;
import com.syrolio.views.DcaScrollView;
import com.syrolio.webservice.entities.DcaContactDetails;
import com.syrolio.webservice.entities.DcaTitle;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.booking2.AppUtils;
import app.booking2.CancellablePatient;
import app.booking2.CountryRepositoryApi;
import app.booking2.GenderSource;
import app.booking2.PatientSessionApi;
import app.booking2.ProfileRepository2;
import app.booking2.TitleNameFilter;
import app.booking2.TitleRepository;
import app.booking2.TitlesSaveTask;
import app.loader.BaseFragment;
import app.messaging.DismissListener;
import app.network.rx.ViewCompletableObserver;
import app.network.rx.retry.ObservableRetryFunction;
import app.onboarding.ContactDetailsSaver;
import app.onboarding.ContactDetailsUpdater;
import app.onboarding.ProfileUpdate;
import app.onboarding.ProfileUpdateInteractor;
import app.ui.controls.PhonePickerEvents;

import analytics.braze.BrazeUserUpdater;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Registered as the listener on its own controls in onCreateView, so one callback method serves
 * several controls and each callback tells them apart by comparing the source against these fields
 * by identity.
 */
public class ContactDetailsFragment extends BaseFragment
        implements DcaGreyPicker.DCaGreyPickerListener,
        DcaGreyPhonePicker.DcaGreyPhonePickerListener,
        DcaGreyEditText.DcaEditTextListener,
        DcaGreyDatePicker.DcaGreyDatePickerListener,
        DismissListener {

    public static final int FLAG_NONE = 0;

    /**
     * Must be implemented by the host, as onAttach enforces; onFormComplete or onFormIncomplete
     * follows each validation, onLoadingFinished fires right after inflation, and
     * onSubmitSucceeded fires after a successful save.
     */
    public interface ContactDetailsListener {
        void onFormIncomplete();
        void onFormComplete();
        void onLoadingFinished();
        void onSubmitSucceeded();
    }

    public View rootView;

    /**
     * Set from the attached context in onAttach; every call site in this package checks it for
     * null first.
     */
    public ContactDetailsListener listener;

    public DcaGreyPicker genderPicker;

    public DcaGreyDatePicker birthdayPicker;

    public DcaGreyPhonePicker phonePicker;

    public TextView phoneFooterText;

    public DcaGreyPicker countryPicker;

    public DcaGreyEditText addressEdit;

    public DcaGreyEditText postcodeEdit;

    public DcaGreyEditText cityEdit;

    public DcaBlueButton continueButton;

    public DcaGreyPicker titlePicker;

    public DcaScrollView scrollView;

    /**
     * submit casts this to ProfileUpdateInteractor to reach its gender, title and country
     * managers, so any other ProfileUpdate here makes submit throw ClassCastException.
     */
    public ProfileUpdate presenter;

    public GenderSource genderService;

    public CountryRepositoryApi countryService;

    public PatientSessionApi userProfileService;

    /**
     * Cast to TitleRepository in onStop, submit's path, TitlesCallback and UserLoadCallback, so it
     * must be one.
     */
    public CancellablePatient dataStore;

    /**
     * Updated only after a successful submit, and only when a host listener is attached.
     */
    public BrazeUserUpdater analytics;

    public ProfileRepository2 contactDetailsStore;

    /**
     * Any dismissal reported here starts a submit, taking the same path as the continue button.
     */
    @Override
    public void onDismiss() {
        submit();
    }

    @Override
    public void bindViewModel() {}

    /**
     * For the title, gender and country pickers it hides the keyboard and finishes editing on the
     * other two, then scrolls the opened picker into view; any other picker only gets the scroll.
     */
    @Override
    public void onPickerOpened(DcaGreyPicker picker) {
        if (picker == genderPicker || picker == titlePicker || picker == countryPicker) {
            hideKeyboard();
        }
        if (picker == genderPicker) {
            titlePicker.finishEditing();
            countryPicker.finishEditing();
        }
        if (picker == titlePicker) {
            genderPicker.finishEditing();
            countryPicker.finishEditing();
        }
        if (picker == countryPicker) {
            titlePicker.finishEditing();
            genderPicker.finishEditing();
        }
        // Posted rather than run inline so the scroll happens in a later message on this thread's
        // looper, after the current callback has returned.
        new Handler().post(new ScrollToPickerTask(this, picker));
    }

    /**
     * Shared by the three pickers; only those recompute the button state, any other DcaGreyPicker
     * is ignored.
     */
    @Override
    public void onValueChanged(DcaGreyPicker picker, String value) {
        if (picker == genderPicker || picker == titlePicker || picker == countryPicker) {
            updateContinueButton();
        }
    }

    @Override
    public void onPickerClosed(DcaGreyPicker picker) {}

    /**
     * Same filter for the three text fields: city, postcode and address.
     */
    @Override
    public void onValueChanged(DcaGreyEditText picker, String value) {
        if (picker == cityEdit || picker == postcodeEdit || picker == addressEdit) {
            updateContinueButton();
        }
    }

    @Override
    public void onDateSelected(DcaGreyDatePicker picker, long date) {
        if (picker == birthdayPicker) {
            updateContinueButton();
        }
    }

    /**
     * State changes go to PhonePickerEvents with this fragment; validation is rerun in
     * onInputChanged instead.
     */
    @Override
    public void onStateChanged(DcaGreyPhonePicker picker) {
        PhonePickerEvents.dispatchPickerEvent(this, picker);
    }

    @Override
    public void onInputChanged(DcaGreyPhonePicker picker) {
        if (picker == phonePicker) {
            updateContinueButton();
        }
    }

    /**
     * Only hides the keyboard; unlike the other pickers it finishes no other editing and does not
     * scroll.
     */
    @Override
    public void onPickerOpened(DcaGreyPhonePicker picker) {
        hideKeyboard();
    }

    /**
     * Reads every control once, builds the request and subscribes; there is no early validation,
     * so it relies on the button only being enabled once updateContinueButton has found all eight
     * fields complete.
     */
    public void submit() {

        String gender;
        String title;
        String country;
        TitleRepository repo;
        io.reactivex.Completable completable;
        DcaGreyDatePicker birthdayPicker;
        ViewCompletableObserver observer;

        showLoader();

        CompositeDisposable disposables = this.disposables;
        ProfileUpdate presenter = this.presenter;

        gender = this.genderPicker.getSelectedValue();
        title = this.titlePicker.getSelectedValue();
        country = this.countryPicker.getSelectedValue();
        DcaContactDetails contactData = new DcaContactDetails();
        contactData.setMobilePhone(this.phonePicker.getSelectedPhoneValue());
        contactData.setMobilePhonePrefixId(this.phonePicker.getSelectedCountryCode());
        birthdayPicker = this.birthdayPicker;
        // The picker's date string is reformatted by AppUtils.formatDayFromString before going
        // into the request.
        contactData.setDateOfBirth(AppUtils.formatDayFromString(birthdayPicker.getSelectedDate()));
        contactData.setCity(this.cityEdit.getSelectedValue());
        contactData.setAddressLine1(this.addressEdit.getSelectedValue());
        contactData.setPostCode(this.postcodeEdit.getSelectedValue());
        ProfileUpdate.Parameters parameters = new ProfileUpdate.Parameters(gender, title, country, contactData);

        // Cast needed to reach the managers; see the presenter field.
        ProfileUpdateInteractor presenter2 = (ProfileUpdateInteractor) presenter;

        // First of three lookups zipped below: Single.zip waits for the gender, the title id and
        // the country, hands them to ContactDetailsUpdater, and ContactDetailsSaver turns the
        // result into the save Completable, so an error in any lookup fails the whole submit.
        Single gendersSaveStream = presenter2.gendersManager.getGenderByName(parameters.genderName);
        CancellablePatient titlesManager = presenter2.titlesManager;
        String titleName = parameters.titleName;
        // The title store is cast the same way to reach its cache, service and schedulers.
        repo = (TitleRepository) titlesManager;

        // Reads titles cached under the same "titles" key that TitlesCallback uses to fill the
        // picker.
        Observable titles = repo.cache.observe("titles");
        // Network fetch used only when the cached stream completes empty; it retries via
        // ObservableRetryFunction and each fetched list passes through TitlesSaveTask before use.
        Observable saveFlow = repo.titleService.getTitles().retryWhen(new ObservableRetryFunction());
        // Worked case: selected title "Dr" and a list [Mr, Dr] are flattened to single titles; if
        // TitleNameFilter keeps only Dr, map yields its id and firstOrError emits it, while no
        // match makes the stream error and the save fail.
        TitlesSaveTask saveTask = new TitlesSaveTask(repo);
        io.reactivex.functions.Consumer onSubscribe = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;

        // Cached titles followed by fresh ones, filtered by the selected title name and mapped to their ids
        completable = Single.zip(gendersSaveStream,
                titles.switchIfEmpty(saveFlow.doOnNext(saveTask))
                        .observeOn(repo.dataSource.getIoScheduler()).observeOn(repo.dataSource.getMainScheduler())
                        .flatMap(list -> Observable.fromIterable((Iterable) list), false, Integer.MAX_VALUE)
                        .filter(new TitleNameFilter(titleName)).map(dcaTitle -> ((DcaTitle) dcaTitle).getId()).firstOrError()
                        .observeOn(repo.dataSource.getIoScheduler()),
                presenter2.countriesManager.findCountryByName(parameters.countryName),
                new ContactDetailsUpdater<>(parameters)).flatMapCompletable(new ContactDetailsSaver<>(presenter2, parameters));

        // Success side effects run in beforeComplete; failures are left to ViewCompletableObserver
        // with this fragment as its view.
        observer = new ViewCompletableObserver(this) {
            @Override
            public void beforeComplete() {

                ContactDetailsFragment fragment = ContactDetailsFragment.this;
                ContactDetailsListener listener = fragment.listener;
                // With no listener attached the save still completes, but success is not reported
                // and analytics stay untouched.
                if (listener != null) {
                    listener.onSubmitSucceeded();
                    String selectedCountry = fragment.countryPicker.getSelectedValue();
                    fragment.analytics.setCountry(selectedCountry);
                    BrazeUserUpdater analytics = fragment.analytics;
                    String phone = fragment.phonePicker.getFullPhoneNumber();
                    // The phone number goes straight to the Braze current user, skipped when there
                    // is no current user or the full number is null.
                    AppboyUser currentUser = analytics.appboy.getCurrentUser();
                    if (currentUser != null) {
                        if (phone != null) {
                            currentUser.setPhoneNumber(phone);
                        }
                    }
                    String city = fragment.cityEdit.getSelectedValue();
                    fragment.analytics.setHomeCity(city);
                }
            }
        };

        // Tracked in the shared composite so this save is disposed together with the fragment's
        // other subscriptions.
        completable.subscribe(observer);
        disposables.add(observer);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView in the fragment lifecycle, so this soft input mode replaces the
        // one set there.
        getActivity().getWindow().setSoftInputMode(16);
    }

    /**
     * Captures the host as the form listener that later callbacks depend on; the rethrown
     * exception carries the context's toString to identify the host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            listener = (ContactDetailsListener) context;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString()
                    + " must implement ContactDetailsListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater flater, ViewGroup container, Bundle savedInstanceState) {

        View inflated;

        // Replaced later by onActivityCreated.
        getActivity().getWindow().setSoftInputMode(20);


        // Inflated without a parent, so the view is not attached here and the container's layout
        // parameters are not applied.
        inflated = flater.inflate(R.layout.fragment_contact_details, null);
        rootView = inflated;
        // The root view consumes every touch it receives.
        inflated.setOnTouchListener(TouchConsumer.INSTANCE);

        ContactDetailsListener listener = this.listener;

        // Reported as soon as the view is inflated, before the user fetch below starts.
        if (listener != null) {
            listener.onLoadingFinished();
        }

        titlePicker = inflated.findViewById(R.id.title_picker);
        titlePicker.setFooterText(null);
        titlePicker.setHeaderText(getResources().getString(R.string.activity_complete_profile_title_header));
        titlePicker.setEditTextHint(getResources().getString(R.string.activity_complete_profile_title_hint));
        titlePicker.setListener(this);

        genderPicker = inflated.findViewById(R.id.gender_picker);
        genderPicker.setFooterText(null);
        genderPicker.setHeaderText(getResources().getString(R.string.activity_complete_profile_gender_header));
        genderPicker.setEditTextHint(getResources().getString(R.string.activity_complete_profile_gender_hint));
        genderPicker.setListener(this);
        DcaGreyDatePicker dcaGreyDatePicker = inflated.findViewById(R.id.birthday_picker);
        birthdayPicker = dcaGreyDatePicker;
        dcaGreyDatePicker.setHeaderText(getResources().getString(R.string.activity_complete_birthdate_header));
        birthdayPicker.setFooterText(null);
        birthdayPicker.setEditTextHint(getResources().getString(R.string.activity_complete_birthdate_hint));
        // The latest selectable date is eighteen years back, and the initial date parts are 1, 1,
        // 1990.
        birthdayPicker.setMaxDateEighteenYearsAgo();
        birthdayPicker.setInitDateParts(1, 1, 1990);
        birthdayPicker.setListener(this);
        phonePicker = inflated.findViewById(R.id.phone_picker);
        phoneFooterText = inflated.findViewById(R.id.phone_footer_text_view);
        // Input limits for this form: 50 for phone, 100 for address, 20 for postcode and 80 for
        // city.
        phonePicker.setMaxLength(50);
        phonePicker.setHeaderText(null);
        phonePicker.setFooterText(null);
        phonePicker.setHeaderText(getResources().getString(R.string.activity_complete_profile_mobile_phone_header));
        phonePicker.setPhoneCodeHint(getResources().getString(R.string.activity_complete_profile_mobile_phone_code_hint));
        phonePicker.setZeroLabelHint(getResources().getString(R.string.activity_complete_profile_mobile_phone_zero_label));
        phonePicker.setPhoneEditTextHint(getResources().getString(R.string.activity_complete_profile_mobile_phone_hint));
        phonePicker.setListener(this);
        countryPicker = inflated.findViewById(R.id.country_picker);
        countryPicker.setHeaderText(getResources().getString(R.string.activity_complete_profile_country_header));
        countryPicker.hideFooter();
        countryPicker.setEditTextHint(getResources().getString(R.string.activity_complete_profile_country_hint));
        countryPicker.setListener(this);
        addressEdit = inflated.findViewById(R.id.address_1_edit_text);
        addressEdit.setMaxLength(100);
        addressEdit.setHeaderText(getResources().getString(R.string.activity_complete_profile_address_line_1_header));
        addressEdit.setFooterText(null);
        addressEdit.setInputType(540673);
        addressEdit.setEditTextHint(getResources().getString(R.string.activity_complete_profile_address_line_1_hint));
        addressEdit.setListener(this);
        postcodeEdit = inflated.findViewById(R.id.postcode_edit_text);
        postcodeEdit.setMaxLength(20);
        postcodeEdit.setHeaderText(getResources().getString(R.string.profile_info_edit_postcode_header));
        postcodeEdit.setFooterText(null);
        postcodeEdit.setInputType(540673);
        postcodeEdit.setEditTextHint(getResources().getString(R.string.profile_info_edit_postcode_hint));
        postcodeEdit.setListener(this);
        cityEdit = inflated.findViewById(R.id.city_edit_text);
        cityEdit.setMaxLength(80);
        cityEdit.setHeaderText(getResources().getString(R.string.activity_complete_profile_city_header));
        cityEdit.setFooterText(null);
        cityEdit.setInputType(532481);
        cityEdit.setEditTextHint(getResources().getString(R.string.activity_complete_profile_city_hint));
        cityEdit.setListener(this);
        continueButton = inflated.findViewById(R.id.continue_button);
        // Clicks reach submit through SubmitClickListener, the same method onDismiss calls.
        continueButton.setOnClickListener(new SubmitClickListener(this));

        // Computes the state once for the freshly set up controls; later changes recompute it
        // through the control callbacks.
        updateContinueButton();
        scrollView = inflated.findViewById(R.id.scroll_view);
        scrollView.init();
        // UserLoadCallback releases this loader on both success and error, and on success starts
        // the title, gender and country loads.
        loader.show(getActivity());
        userProfileService.fetchUser(new UserLoadCallback(this));

        return inflated;
    }

    @Override
    public void onStop() {

        super.onStop();

        ((TitleRepository) this.dataStore).cancelAll();
        this.countryService.cancelAll();
        this.userProfileService.cancelAll();
    }

    /**
     * Complete only when all eight checks pass: title, gender, birth date, address, city, postcode
     * and country non-empty, and the phone picker reporting valid. Example: everything filled but
     * postcode empty gives onFormIncomplete and a disabled button. It runs on every relevant
     * change, so the listener can receive the same report repeatedly.
     */
    public final void updateContinueButton() {

        boolean titleValid = NavigationKt.isNotNullOrEmpty(this.titlePicker.getSelectedValue());
        boolean genderValid = NavigationKt.isNotNullOrEmpty(this.genderPicker.getSelectedValue());
        boolean birthdateValid = NavigationKt.isNotNullOrEmpty(this.birthdayPicker.getSelectedDate());
        boolean phoneIsValid = this.phonePicker.isValid();
        boolean addressValid = NavigationKt.isNotNullOrEmpty(this.addressEdit.getSelectedValue());
        boolean cityIsValid = NavigationKt.isNotNullOrEmpty(this.cityEdit.getSelectedValue());
        boolean postCodeIsValid = NavigationKt.isNotNullOrEmpty(this.postcodeEdit.getSelectedValue());
        boolean countryIsValid = NavigationKt.isNotNullOrEmpty(this.countryPicker.getSelectedValue());

        boolean formValid = titleValid && genderValid && birthdateValid && phoneIsValid &&
                addressValid  &&
                cityIsValid && postCodeIsValid && countryIsValid;

        if (formValid) {
            ContactDetailsListener listener = this.listener;
            if (listener != null) {
                listener.onFormComplete();
            }
            this.continueButton.enable();
        } else {
            ContactDetailsListener listener = this.listener;
            if (listener != null) {
                listener.onFormIncomplete();
            }
            this.continueButton.disable();
        }
    }
}
