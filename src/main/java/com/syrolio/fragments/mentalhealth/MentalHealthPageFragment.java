/*
 * Shows the mental health sections in a RecyclerView and passes navigation events on to a web view
 * observer. bindViewModel creates the view model from the injected factory, starts loading
 * sections and also stores it in the base class's field. onCreateView inflates the layout and
 * keeps the recycler. onActivityCreated then attaches both observers to the view lifecycle, and
 * each observer is handed this fragment.
 */
package com.syrolio.fragments.mentalhealth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.perkbox.medical.R;

import app.ui.adapters.MentalHealthSectionAdapter;
import app.loader.BaseFragment;
import app.mentalhealth2.SectionListObserver;
import app.mentalhealth2.WebViewObserver;
import app.viewmodel.MentalHealthViewModel;

import javax.inject.Inject;

public class MentalHealthPageFragment extends BaseFragment {

    public static final int DEFAULT_PAGE_INDEX = 0;
    public RecyclerView recyclerView;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public MentalHealthViewModel viewModel;
    public MentalHealthSectionAdapter adapter;

    @Override
    public void bindViewModel() {
        // The view model comes straight from Factory.create rather than through a
        // ViewModelProvider.
        viewModel = viewModelFactory.create(MentalHealthViewModel.class);
        ((MentalHealthViewModel) viewModel).loadSections();
        // This class declares its own viewModel field, which hides the inherited one, so the same
        // object is also written to the base class's field.
        super.viewModel = viewModel;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // viewModel must already have been set by bindViewModel, or this line throws
        // NullPointerException. Observing with the view lifecycle owner removes these observers
        // when the view is destroyed, so a recreated view does not collect duplicates.
        viewModel.sections.observe(getViewLifecycleOwner(), new SectionListObserver(this));
        viewModel.navigationEventsLiveData.observe(getViewLifecycleOwner(), new WebViewObserver(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.health_and_wellbeing_tools_fragment, container, false);
        // recyclerView stays null until onCreateView has run.
        recyclerView = view.findViewById(R.id.recycler);

        return view;
    }
}
