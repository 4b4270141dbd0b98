/*
 * Fragment where the user picks how a prescription is fulfilled, from three PharmacyButtonView
 * options: ePrescription, delivery to an address and international collection. onCreateView only
 * inflates and keeps rootView. onStart then finds the views, attaches click listeners and observes
 * the activity-scoped PharmacyViewModel, so the other methods depend on onStart having run first.
 * fetchPharmacies loads pharmacies for a postcode and navigates to the pharmacy list with them.
 * resetSelection returns the buttons and the selection fields to their unselected state.
 */
package com.syrolio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.webservice.entities.DcaPharmacy;
import com.perkbox.medical.R;

import app.booking2.PharmacyService;
import app.prescription.delivery.PharmacyViewModel;
import analytics.braze.BrazeUserUpdater;
import analytics.braze.events.DefaultEvent;
import app.lifecycle.PharmacyCollectClickListener;
import app.lifecycle.InfoClickListener;
import app.lifecycle.DeliveryOptionClickListener;
import app.lifecycle.FulfilmentHelpClickListener;
import app.lifecycle.PharmacyClickListener;
import app.lifecycle.PharmacySelectedObserver;
import app.lifecycle.NonDeliveryClickListener;
import app.lifecycle.PharmacyNameObserver;
import app.widgets.PharmacyButtonView;
import app.loader.BaseFragment;
import app.network.rx.SingleViewObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Maybe;

public class PrescriptionFulfilmentTypeFragment extends BaseFragment {
    public static final int requestCode;
    public PharmacyService pharmacyService;
    public TitleTextView contactSupportTextView;
    public String selectedPostcode;
    /**
     * Current choice, cleared by resetSelection and passed to the pharmacy list under the
     * "pharmacy" key by fetchPharmacies.
     */
    public DcaPharmacy selectedPharmacy;
    public PharmacyButtonView ePrescriptionButton;
    public PharmacyButtonView deliverToAddressButton;
    public PharmacyButtonView internationalCollectionButton;
    public TitleTextView linkForMoreInformation;
    public PharmacyViewModel viewModel3;
    public DcaBottomButton continueButton;
    public View rootView;
    /**
     * The three option buttons in one list so resetSelection can clear the selected state of each.
     */
    public List<PharmacyButtonView> fulfilmentButtons;
    public ImageButton closeButton;
    public BrazeUserUpdater brazeUserUpdater;
    public DefaultEvent brazeEventBuilder;

    static {
        requestCode = 0;
    }

    @Override
    public void bindViewModel() {
    }

    public final void resetSelection() {
        this.selectedPharmacy = null;
        this.selectedPostcode = null;
        // 8 is View.GONE; the zero resource ids remove every compound drawable from the header.
        this.ePrescriptionButton.getSelectedPharmacyInnerButton().setVisibility(8);
        this.ePrescriptionButton.getButtonHeader().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // Re-applies the ePrescription header, body and click listener.
        setupEPrescriptionButton();
        this.viewModel3.getPharmacy();
        PharmacyViewModel pharmacyViewModel = this.viewModel3;
        Objects.requireNonNull(pharmacyViewModel);
        new MutableLiveData();
        for (PharmacyButtonView pharmacyButtonView : this.fulfilmentButtons) {
            pharmacyButtonView.setSelected(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Views are looked up in onStart, not here, so rootView must keep this inflated view until
        // then.
        this.rootView = layoutInflater.inflate(R.layout.fragment_prescription_fulfilment_type, viewGroup, false);
        return this.rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // All view lookups and listeners are redone each time the fragment starts.
        this.ePrescriptionButton = (PharmacyButtonView) this.rootView.findViewById(R.id.ePrescirption_green_button);
        this.deliverToAddressButton = (PharmacyButtonView) this.rootView.findViewById(R.id.deliver_to_an_address_green_button);
        this.internationalCollectionButton = (PharmacyButtonView) this.rootView.findViewById(R.id.international_collection_green_button);
        this.linkForMoreInformation = (TitleTextView) this.rootView.findViewById(R.id.link_for_more_information);
        this.contactSupportTextView = (TitleTextView) this.rootView.findViewById(R.id.contact_support_team_text_view);
        String contactUrl = this.rootView.getResources().getString(R.string.ePrescription_contact_us_link);
        this.contactSupportTextView.setOnClickListener(new PharmacyClickListener(this, contactUrl));
        this.continueButton = (DcaBottomButton) this.rootView.findViewById(R.id.continue_button);
        this.closeButton = (ImageButton) this.rootView.findViewById(R.id.close_wizard_button);
        this.closeButton.setOnClickListener(new InfoClickListener(this));
        // Scoped to the activity, so this fragment shares one PharmacyViewModel with other
        // fragments of the same activity, and a selection made there reaches the observers below.
        this.viewModel3 = new ViewModelProvider(requireActivity()).get(PharmacyViewModel.class);
        // A new list on each start, so it holds exactly three entries however often onStart runs.
        this.fulfilmentButtons = new ArrayList();
        this.fulfilmentButtons.add(this.ePrescriptionButton);
        this.fulfilmentButtons.add(this.deliverToAddressButton);
        this.fulfilmentButtons.add(this.internationalCollectionButton);
        setupEPrescriptionButton();
        String deliverToAddressBodyString = getString(R.string.fulfilment_deliver_to_an_address_button_body);
        this.deliverToAddressButton.setButtonHeader(getString(R.string.fulfilment_deliver_to_an_address_button_header));
        this.deliverToAddressButton.setButtonBody(deliverToAddressBodyString);
        this.deliverToAddressButton.setOnClickListener(new DeliveryOptionClickListener(this));
        this.internationalCollectionButton.setButtonHeader(getString(R.string.fulfilment_international_collection_button_header));
        this.internationalCollectionButton.setButtonBody(getString(R.string.fulfilment_international_collection_button_body));
        this.internationalCollectionButton.setOnClickListener(new NonDeliveryClickListener(this));
        this.linkForMoreInformation.setText(getString(R.string.fulfilment_link_for_more_information));
        this.linkForMoreInformation.setOnClickListener(new FulfilmentHelpClickListener(this));
        // Observers owned by this fragment are removed first because onStart can run again for the
        // same fragment. Without this, each start would add another PharmacySelectedObserver and
        // PharmacyNameObserver, and each update would be handled several times.
        this.viewModel3.pharmacyLiveData.removeObservers(this);
        this.viewModel3.pharmacyNameData.removeObservers(this);
        this.viewModel3.pharmacyLiveData.observe(this, new PharmacySelectedObserver(this));
        this.viewModel3.pharmacyNameData.observe(this, new PharmacyNameObserver(this));
    }

    public final void fetchPharmacies(String postcode) {
        // The loading dialog is shown before the request starts; the error path below releases it.
        this.loader.show(getContext());
        CompositeDisposable compositeDisposable = this.disposables;
        Maybe<List<DcaPharmacy>> pharmacies = this.pharmacyService.getPharmacies(postcode);
        SingleViewObserver singleViewObserver = new SingleViewObserver(this) {
            // Opens the pharmacy list with the loaded pharmacies and the current selection
            @Override
            public void onValue(Object value) {
                // The result is copied into an ArrayList because putSerializable needs a
                // Serializable value. The arguments bundle itself is changed in place and then
                // passed to navigate.
                List pharmacies2 = (List) value;
                // requireArguments throws IllegalStateException when the fragment was created
                // without arguments.
                Bundle bundle = PrescriptionFulfilmentTypeFragment.this.requireArguments();
                bundle.putSerializable("pharmacyList", new ArrayList(pharmacies2));
                bundle.putSerializable("pharmacy", PrescriptionFulfilmentTypeFragment.this.selectedPharmacy);
                PrescriptionFulfilmentTypeFragment prescriptionFulfilmentTypeFragment = PrescriptionFulfilmentTypeFragment.this;
                Objects.requireNonNull(prescriptionFulfilmentTypeFragment);
                NavHostFragment.findNavController(prescriptionFulfilmentTypeFragment).navigate(R.id.action_prescriptionFulfilmentTypeFragment_to_prescriptionPharmacyListFragment, PrescriptionFulfilmentTypeFragment.this.requireArguments(), null);
            }

            @Override
            public void onError(Throwable error) {
                PrescriptionFulfilmentTypeFragment.this.loader.releaseDialog();
                PrescriptionFulfilmentTypeFragment.this.showError();
            }
        };
        pharmacies.subscribe(singleViewObserver);
        // Adding the observer to the fragment's CompositeDisposable lets disposing that container
        // cancel a request still in flight.
        compositeDisposable.add(singleViewObserver);
    }

    public final void setupEPrescriptionButton() {
        // Called from onStart and from resetSelection, so both leave the button with the same text
        // and listener.
        this.ePrescriptionButton.setButtonHeader(getString(R.string.fulfilment_ePrescription_button_header));
        this.ePrescriptionButton.setButtonBody(getString(R.string.fulfilment_ePrescription_button_body));
        this.ePrescriptionButton.setOnClickListener(new PharmacyCollectClickListener(this));
    }
}
