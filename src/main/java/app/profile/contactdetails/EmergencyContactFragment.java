/*
 * Collects an emergency contact name and phone number and saves them as a DcaContact for the
 * current patient. onCreateView wires up the widgets and checks the form once, then starts a
 * country load that fills the phone picker through CountryListObserver. Each edit in the name
 * field or the picker calls updateContinueState, which toggles the continue button and reports
 * validity to the host. Saving happens through onDismiss, which builds the contact from the
 * current widget values and sends it through the presenter. The host activity must implement
 * EmergencyContactListener, and countryRepository, presenter and patientSession must be set before
 * the view and the save need them.
 */
package app.profile.contactdetails;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.syrolio.customcontrols.DcaBlueButton;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.views.DcaScrollView;
import com.syrolio.webservice.entities.DcaContact;
import com.perkbox.medical.R;

import app.booking2.CountryRepositoryApi;
import app.booking2.ProfileRepository2;
import app.booking2.SignUpSession;
import app.loader.BaseFragment;
import app.messaging.DismissListener;
import app.network.rx.ViewCompletableObserver;
import app.ui.controls.PhonePickerEvents;

import static app.lifecycle.NavigationKt.isNotNullOrEmpty;

public class EmergencyContactFragment extends BaseFragment
        implements DcaGreyPhonePicker.DcaGreyPhonePickerListener, DcaGreyEditText.DcaEditTextListener, DismissListener {

    public View rootView;
    public DcaScrollView scrollView;

    public EmergencyContactListener listener;
    public SignUpSession patientSession;
    public DcaGreyEditText nameEditText;
    public DcaGreyPhonePicker phonePicker;
    public DcaBlueButton continueButton;
    public ProfileRepository2 presenter;
    public CountryRepositoryApi countryRepository;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // The cast makes attaching to a host that lacks the interface fail straight away, with a
        // message naming that host.
        try {
            this.listener = (EmergencyContactListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement EmergencyContactListener");
        }
    }

    @Override
    public void bindViewModel() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Asks for a visible keyboard with a resizing window so the form can scroll above it.
        // onActivityCreated later keeps only the resize flag.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView = inflater.inflate(R.layout.fragment_emergency_contact, null);
        rootView.setOnTouchListener(ProfileTouchConsumer.INSTANCE);

        // This runs before the widget lookups below, so on first creation nameEditText,
        // phonePicker and continueButton are still null when the host is told the view is ready.
        if (listener != null) {
            listener.onViewReady2();
        }

        nameEditText = (DcaGreyEditText) rootView.findViewById(R.id.contact_name_edit_text);
        nameEditText.setMaxLength(100);
        nameEditText.setHeaderText(getResources().getString(R.string.activity_complete_profile_contact_name_header));
        nameEditText.setFooterText(null);
        nameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        nameEditText.setEditTextHint(getResources().getString(R.string.activity_complete_profile_contact_name_hint));
        nameEditText.setListener(this);

        phonePicker = (DcaGreyPhonePicker) rootView.findViewById(R.id.phone_picker);
        phonePicker.setMaxLength(50);
        phonePicker.setHeaderText(null);
        phonePicker.setFooterText(null);
        phonePicker.setHeaderText(getResources().getString(R.string.activity_complete_profile_mobile_phone_header));
        phonePicker.setPhoneCodeHint(getResources().getString(R.string.activity_complete_profile_mobile_phone_code_hint));
        phonePicker.setZeroLabelHint(getResources().getString(R.string.activity_complete_profile_mobile_phone_zero_label));
        phonePicker.setPhoneEditTextHint(getResources().getString(R.string.activity_complete_profile_mobile_phone_hint));
        phonePicker.setListener(this);

        continueButton = (DcaBlueButton) rootView.findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new OwnerSubmitListener(this));
        // Must follow the lookups of both nameEditText and phonePicker because it reads both. On a
        // fresh form the name is empty, so the button starts disabled.
        updateContinueState();

        scrollView = (DcaScrollView) rootView.findViewById(R.id.scroll_view);
        scrollView.init();

        // The picker's country lists stay empty until the country load delivers its value.
        getCountries();

        return rootView;
    }

    @Override
    public void onInputChanged(DcaGreyPhonePicker source) {
        // Identity comparison, so only this fragment's own picker triggers a recheck.
        if (source ==  phonePicker) {
            updateContinueState();
        }
    }

    @Override
    public void onPickerOpened(DcaGreyPhonePicker source) {
        hideKeyboard();
    }

    @Override
    public void onStateChanged(DcaGreyPhonePicker source) {
        PhonePickerEvents.dispatchPickerEvent(this, source);
    }

    @Override
    public void onValueChanged(DcaGreyEditText source, String value) {
        if (source == nameEditText) {
            updateContinueState();
        }
    }

    /**
     * Input is valid only when the name is non-null and non-empty and the picker reports a valid
     * phone. For example, name "Ann" with an invalid number gives onInvalidInput and a disabled
     * button. The host is told on every call, not only when validity changes.
     */
    public final void updateContinueState() {

        boolean hasName = isNotNullOrEmpty(nameEditText.getSelectedValue());
        boolean validPhone = phonePicker.isValid();
        boolean validInput = hasName && validPhone;

        if (validInput) {

            if (listener != null) {
                listener.onValidInput();
            }

            continueButton.enable();

        } else {

            if (listener != null) {
                listener.onInvalidInput();
            }

            continueButton.disable();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * The loader is shown first. The contact is built from the widgets at call time, and the host
     * hears onContactSaved in beforeComplete.
     */
    public void saveContact() {

        // Show the loading indicator:
        loader.show(getActivity());

        DcaContact contact = getContactFromInput();
        ViewCompletableObserver observer = new ViewCompletableObserver(this) {

            @Override
            public void beforeComplete() {

                if (listener != null) {
                    listener.onContactSaved();
                }
            }

        };
        presenter.updateContact(contact).subscribe(observer);
        // The observer is added to disposables, as the country observer is.
        disposables.add(observer);
    }

    @Override
    public void onDismiss() {
        // Dismissal is the point at which the contact is saved.
        saveContact();
    }

    private DcaContact getContactFromInput() {

        DcaContact contact = new DcaContact();
        contact.setContactName(nameEditText.getSelectedValue());
        contact.setContactPhoneNumber(phonePicker.getSelectedPhoneValue());
        // The picker's selected country code becomes the phone prefix id.
        contact.setPhonePrefixId(phonePicker.getSelectedCountryCode());
        // patientSession supplies the patient id, so it must be non-null before saving.
        contact.setPatientId(patientSession.getReferenceNumber());
        return contact;
    }

    private void getCountries() {

        // Show the loading indicator:
        loader.show(getActivity());

        // The fragment is passed twice: as the picker owner and as the ErrorHandlingView.
        CountryListObserver countryListObserver = new CountryListObserver(this, this);
        countryRepository.loadCountries().subscribe(countryListObserver);
        disposables.add(countryListObserver);
    }

    public interface EmergencyContactListener {
        void onViewReady2();
        void onValidInput();
        void onInvalidInput();
        void onContactSaved();
    }
}
