package com.syrolio.fragments.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.perkbox.medical.R;

import app.loader.BaseFragment;
import app.arrange.databinding.ActionsBindingBase;
import app.ui.profile.listeners.TestDeviceResultObserver;
import app.ui.profile.listeners.TestResultIconsObserver;
import app.ui.main.util.MenuItemStyler;
import app.testdevice.TestDeviceViewModel;

import javax.inject.Inject;

/**
 * Device test screen. onCreateView gets TestDeviceViewModel through a ViewModelProvider backed by
 * this fragment's ViewModelStore. It inflates a data-binding layout, gives the binding the view
 * model and the view lifecycle owner, and styles the menu item. onActivityCreated, which runs
 * after onCreateView, then observes testingResult with an observer that works on the view. It also
 * observes testResultEvent with one that is handed this fragment. bindViewModel does nothing.
 */
public final class TestDeviceFragment extends BaseFragment {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public MenuItemStyler navigationHelper;
    public TestDeviceViewModel viewModel;
    public ActionsBindingBase binding;

    @Override
    public void bindViewModel() {

    }

    // lifecycle methods
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TestDeviceViewModel viewModel = this.viewModel;
        // requireView throws IllegalStateException if onCreateView returned no view.
        View view = requireView();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The icons observer receives the view itself rather than the fragment or the binding.
        viewModel.testingResult.observe(viewLifecycleOwner, new TestResultIconsObserver<>(view));
        viewModel.testResultEvent.observe(getViewLifecycleOwner(), new TestDeviceResultObserver<>(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // provider.get returns the instance already in this fragment's store if there is one, so a
        // recreated view reuses the same view model.
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), viewModelFactory);
        TestDeviceViewModel viewModel = provider.get(TestDeviceViewModel.class);

        this.viewModel = viewModel;

        ActionsBindingBase binding = DataBindingUtil.inflate(
                inflater,
                R.layout.test_device_fragment,
                container,
                false
        );

        this.binding = binding;

        TestDeviceViewModel viewModel1 = this.viewModel;

        binding.setViewModel(viewModel1);

        ActionsBindingBase binding2 = this.binding;

        // With a lifecycle owner set, the binding observes the LiveData that the layout reads and
        // stops doing so when the view is destroyed.
        binding2.setLifecycleOwner(getViewLifecycleOwner());
        MenuItemStyler navigationHelper = this.navigationHelper;

        navigationHelper.applyMenuItemStyle(getActivity(), R.string.menu_item_test_device);
        ViewDataBinding viewDataBinding = this.binding;
        // The binding's root is the view the fragment shows, and the binding field keeps a
        // reference to it.
        View root = viewDataBinding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
