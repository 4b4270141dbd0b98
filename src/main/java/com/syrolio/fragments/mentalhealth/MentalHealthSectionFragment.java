/*
 * Shows one selected mental health section. bindViewModel gets the view model from the injected
 * factory and calls loadSections each time it runs. onCreateView only inflates the layout and
 * keeps no view references. onActivityCreated then observes the selected section, string events
 * and bundle events, each with an observer that is handed this fragment. Unlike the page fragment,
 * this class does not write to the base class's viewModel field.
 */
package com.syrolio.fragments.mentalhealth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.perkbox.medical.R;

import app.loader.BaseFragment;
import app.appointment.binding.ImageLoader;
import app.mentalhealth2.BundleNavigationObserver;
import app.mentalhealth2.SectionObserver;
import app.mentalhealth2.SectionTitleObserver;
import app.viewmodel.MentalHealthViewModel;

import javax.inject.Inject;

public class MentalHealthSectionFragment extends BaseFragment {

    public static final int DEFAULT_PAGE_INDEX = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public MentalHealthViewModel viewModel;
    public ImageLoader binding;

    @Override
    public void bindViewModel() {
        // Also created straight from the factory, which gives the same instance as the one on the
        // page fragment.
        viewModel = viewModelFactory.create(MentalHealthViewModel.class);

        ((MentalHealthViewModel) viewModel).loadSections();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // All three observers use the view lifecycle owner, so they are removed with the view.
        // viewModel must have been set by bindViewModel before this point.
        viewModel.selectedSectionLiveData.observe(getViewLifecycleOwner(), new SectionObserver(this));
        viewModel.stringEventsLiveData.observe(getViewLifecycleOwner(), new SectionTitleObserver(this));
        viewModel.bundleEventsLiveData.observe(getViewLifecycleOwner(), new BundleNavigationObserver(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is returned without being kept in a field, so nothing here holds a
        // reference to it after the view is destroyed.
        return inflater.inflate(R.layout.mental_health_section_fragment, container, false);
    }


}
