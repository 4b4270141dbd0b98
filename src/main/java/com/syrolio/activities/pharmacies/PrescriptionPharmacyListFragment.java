/*
 * Shows a list of pharmacies passed in through the fragment arguments and lets the user pick one.
 * onCreateView reads the list, a previously chosen pharmacy and a boolean flag from the arguments,
 * marks the matching list entries, fills the adapter and wires the header and fulfilment buttons
 * to listener objects that receive this fragment. onStart then routes adapter item clicks to a
 * PharmacyConsumer, and that subscription is held in the base class's disposables. onCreateView
 * and onStart both use the adapter field without creating it, so it has to be set before they run.
 */
package com.syrolio.activities.pharmacies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.PharmacyAnalytics;
import app.booking2.AmplitudeTracker;
import app.event.bus.EventBus;
import app.loader.BaseFragment;
import app.lifecycle.NavigationKt;
import app.prescription.delivery.PharmacyViewModel;
import app.prescriptions.FulfilmentTypeClickListener;
import app.prescriptions.NoOpClickListener;
import app.prescriptions.PharmacyConsumer;
import app.prescriptions.PharmacyListClickListener;
import app.prescriptions.PharmacySelectClickListener;
import app.ui.adapters.PharmacyListAdapter;
import app.widgets.DualButtonView;

import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;
import com.syrolio.webservice.entities.DcaPharmacy;
import com.perkbox.medical.R;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.DividerItemDecoration;

public class PrescriptionPharmacyListFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public static final String ARG_BUNDLE_PHARMACY_LIST_KEY = "pharmacyList";
    public static final String ARG_BUNDLE_PHARMACY_KEY = "pharmacy";
    public static final String ARG_BUNDLE_SHOULD_OPEN_BUNDLE_KEY = "shouldOpenPharmacyListFragment";

    public DcaPharmacy selectedPharmacy;
    public List<DcaPharmacy> pharmacies;
    public LinearLayout noPharmaciesLayout;
    public DualButtonView header;
    public PharmacyListAdapter adapter;
    public PharmacyViewModel viewModel4;

    public EventBus fragmentListener;
    public AmplitudeTracker pharmacyCache;
    public PharmacyAnalytics preferenceStore;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // resolved against the container; the fragment framework attaches the returned view
        // itself.
        View root = inflater.inflate(R.layout.fragment_prescription_pharmacy_list, null);

        header = root.findViewById(R.id.header);
        // The list arrives as a Serializable, and the cast assumes the caller stored an ArrayList
        // of DcaPharmacy under this key; getSerializable returns null when the key is missing.
        pharmacies = (ArrayList<DcaPharmacy>) requireArguments()
                .getSerializable(ARG_BUNDLE_PHARMACY_LIST_KEY);

        // With no pharmacies only the empty-state layout is shown: the recycler view gets no
        // adapter and this method does not show the positive header button.
        if (NavigationKt.isNullOrEmptyCollection(pharmacies)) {
            noPharmaciesLayout = root.findViewById(R.id.no_available_pharmacies_layout);
            noPharmaciesLayout.setVisibility(View.VISIBLE);
        } else {
            selectedPharmacy = (DcaPharmacy) requireArguments()
                    .getSerializable(ARG_BUNDLE_PHARMACY_KEY);

            if (NavigationKt.isNotNull(selectedPharmacy)) {
                for (DcaPharmacy pharmacy : pharmacies) {
                    // Matching uses DcaPharmacy.equals, so the selected object need not be the
                    // same instance as a list entry, and every equal entry is flagged, not just
                    // the first.
                    if (pharmacy.equals(selectedPharmacy)) {
                        pharmacy.setPreviousSelected(true);
                    }
                }

                // The confirm button is shown whenever a previous selection was passed in, even if
                // no list entry matched it.
                header.showPositiveButton();
            }

            // getBoolean returns false when the key is absent, so items are not selectable unless
            // the caller sets this flag; the same flag hides the change-fulfilment button further
            // down.
            adapter.selectable = (requireArguments()
                    .getBoolean(ARG_BUNDLE_SHOULD_OPEN_BUNDLE_KEY));
            adapter.replaceItems(pharmacies);

            RecyclerView recycler = root.findViewById(R.id.pharmacies_recycler_view);
            recycler.setAdapter(adapter);
            recycler.addItemDecoration(new DividerItemDecoration(root.getContext(), RecyclerView.VERTICAL));
        }

        FragmentActivity activity = getActivity();
        // The view model is scoped to the host activity, so other fragments of that activity
        // asking for PharmacyViewModel get this same instance.
        viewModel4 = new ViewModelProvider(activity).get(PharmacyViewModel.class);

        // Both header listeners are set whether or not the list was empty.
        header.setPositiveButtonListener(new PharmacySelectClickListener(this));
        header.setNegativeButtonListener(new PharmacyListClickListener(this));

        DcaBlueBorderedTransparentButton changeFulfilmentButton = root.findViewById(R.id.change_fulfilment_method_button);

        // When the flag is false or missing, the button keeps the visibility it has in the layout.
        if (requireArguments().getBoolean(ARG_BUNDLE_SHOULD_OPEN_BUNDLE_KEY)) {
            changeFulfilmentButton.setVisibility(View.GONE);
        }

        changeFulfilmentButton.setOnClickListener(NoOpClickListener.INSTANCE);
        changeFulfilmentButton.setEnabled(true);
        // setOnClickListener replaces any listener set before it, so clicks reach
        // FulfilmentTypeClickListener.
        changeFulfilmentButton.setOnClickListener(new FulfilmentTypeClickListener(this));

        return root;
    }

    @Override
    public void bindViewModel() {}

    /**
     * Forgets the pharmacy picked in this list before the user goes back to search again.
     */
    public void resetSearch() {
        // Only the field is cleared; entries flagged with setPreviousSelected and the header
        // button state stay as they are.
        selectedPharmacy = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Errors from itemClicks are not handled here and go to RxJava's global error handler.
        disposables.add(adapter.itemClicks
                .subscribe(new PharmacyConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
    }
}
