/*
 * Fragment that lets the user type a postcode and start a search. onCreateView inflates the view,
 * wires click listeners and sets the title. Whether the arguments hold a findNearbyPharmacy or
 * postcode key decides both the title text and which listener the search button gets. As the user
 * types, onSearchTextChanged shows the search button only for non-blank text and keeps the trimmed
 * text in postcode for the listeners that receive this fragment.
 */
package com.syrolio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.syrolio.customcontrols.DcaSearchEditText;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import app.booking2.AmplitudeTracker;
import app.booking2.PharmacyService;
import app.booking2.ProfileRepository;
import app.prescription.delivery.PharmacyViewModel;
import app.lifecycle.PostcodeSkipClickListener;
import app.lifecycle.PostcodeSearchClickListener;
import app.lifecycle.PostcodeLookupClickListener;
import app.lifecycle.PharmacySearchClickListener;
import app.lifecycle.NavigationKt;
import app.analytics.FragmentNavigationHelper;
import app.event.bus.EventBus;
import app.loader.BaseFragment;

import java.util.Objects;

public class PostcodeSearchFragment extends BaseFragment implements DcaSearchEditText.DcaSearchEditTextListener {
    public static final int requestCode;
    public DcaSearchEditText searchEditText;
    public Button searchButton;
    public ViewGroup postcodeSearchLayout;
    public Button cancelButton;
    public TitleTextView titleTextView;
    public View headerTitleTopSeparator;
    /**
     * Updated only for non-blank input, so clearing the field keeps the last postcode that was
     * typed.
     */
    public String postcode;
    public LinearLayout headerTitleLayout;
    public PharmacyViewModel viewModel2;
    public PharmacyService pharmacyService;
    public EventBus eventBus;
    public ProfileRepository profileRepository;
    public FragmentNavigationHelper fragmentNavigationHelper;
    public AmplitudeTracker amplitudeTracker;

    static {
        requestCode = 0;
    }

    public interface SearchListener {
    }

    @Override
    public void bindViewModel() {
    }

    @Override
    public void onDeleteClicked(DcaSearchEditText dcaSearchEditText) {
        hideKeyboard();
    }

    @Override
    public void onSearchTextChanged(DcaSearchEditText dcaSearchEditText, String searchText) {
        // For input "  AB1 2CD " the trimmed text is non-empty, so the button becomes VISIBLE (0)
        // and postcode becomes "AB1 2CD". For "   " the button turns INVISIBLE (4), keeping its
        // layout space.
        if (NavigationKt.isNotNullOrEmpty(searchText.trim())) {
            this.searchButton.setVisibility(0);
            this.postcode = searchText.trim();
            return;
        }
        this.searchButton.setVisibility(4);
    }

    public final boolean hasSearchArguments(Bundle bundle) {
        // A null bundle counts as no search arguments; either key alone is enough.
        return bundle != null && (bundle.containsKey("findNearbyPharmacy") || bundle.containsKey("postcode"));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String headerString;
        View view = layoutInflater.inflate(R.layout.fragment_postcode_search, viewGroup, false);
        Bundle arguments = getArguments();
        if (hasSearchArguments(arguments)) {
            // Bundle.getString yields null when only the postcode key is present, and that null
            // becomes the title text below.
            headerString = arguments.getString("findNearbyPharmacy");
        } else {
            headerString = getString(R.string.activity_complete_gp_look_up_gp_address);
        }
        this.searchEditText = (DcaSearchEditText) view.findViewById(R.id.search_edit_text);
        this.searchButton = (Button) view.findViewById(com.stripe.android.R.id.search_button);
        this.postcodeSearchLayout = (ViewGroup) view.findViewById(R.id.postcode_search_layout);
        this.cancelButton = (Button) view.findViewById(R.id.cancel_button);
        this.titleTextView = (TitleTextView) view.findViewById(R.id.title_text_view);
        this.headerTitleTopSeparator = view.findViewById(R.id.header_title_top_separator);
        this.headerTitleLayout = (LinearLayout) view.findViewById(R.id.header_title_layout);
        this.postcodeSearchLayout.setOnClickListener(new PostcodeSearchClickListener(this));
        this.cancelButton.setOnClickListener(new PostcodeSkipClickListener(this));
        // Same test as for the title, so the title and the search action always come from the same
        // branch.
        if (hasSearchArguments(arguments)) {
            this.searchButton.setOnClickListener(new PharmacySearchClickListener(this));
        } else {
            this.searchButton.setOnClickListener(new PostcodeLookupClickListener(this));
        }
        this.searchEditText.setListener(this);
        this.searchEditText.setHeaderText(getResources().getString(R.string.activity_postcode_search_title));
        this.searchEditText.setEditTextHint(getResources().getString(R.string.activity_postcode_search_hint));
        // 0 is View.VISIBLE for both header views.
        this.headerTitleTopSeparator.setVisibility(0);
        this.headerTitleLayout.setVisibility(0);
        this.titleTextView.setText(headerString);
        // ViewModelProvider(this) scopes the view model to this fragment. It is therefore a
        // different instance from the activity-scoped PharmacyViewModel used by
        // PrescriptionFulfilmentTypeFragment.
        this.viewModel2 = new ViewModelProvider(this).get(PharmacyViewModel.class);
        Objects.requireNonNull(this.viewModel2);
        new MutableLiveData();
        this.viewModel2.getPharmacy();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
