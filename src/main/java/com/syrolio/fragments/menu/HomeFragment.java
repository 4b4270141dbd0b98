/*
 * Hosts four tabs (appointments, prescriptions, uploads and medical history) in a ViewPager linked
 * to a TabLayout. onCreateView switches MainActivity to its home style, builds new child fragments
 * each time and gives the fragment's arguments only to the appointments tab. It then picks the
 * starting tab. That is prescriptions when the "openPrescriptions" argument is true; otherwise the
 * position comes from the injected AppointmentNavigation. onDestroyView empties the adapter's list
 * and drops the adapter.
 */
package com.syrolio.fragments.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.syrolio.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.perkbox.medical.R;

import app.ui.adapters.TabPagerAdapter;
import app.loader.BaseFragment;
import app.navigation.deeplink.AppointmentNavigation;
import app.appointments.AppointmentsFragmentWrapper;
import app.appointments.MedicalHistoryFragment;
import app.appointments.PrescriptionsFragment;
import app.appointments.UploadsFragment;
import app.ui.main.util.MenuItemStyler;

import java.util.Arrays;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment {

    @Inject
    public AppointmentNavigation tabPositionProvider;

    @Inject
    public MenuItemStyler navigationHelper;

    public TabPagerAdapter pagerAdapter;

    @Override
    public void bindViewModel() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout's root layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.fragment_home, null);

        FragmentActivity activity = getActivity();
        // The home style is applied only when the host is a MainActivity; any other host is left
        // unchanged.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setHomeStyle();
        }
        FragmentManager childFragmentManager = getChildFragmentManager();

        Bundle args = getArguments();
        // A missing Bundle and a missing key both give false. For example, null args skips
        // getBoolean and gives false.
        boolean openPrescription = args != null && args.getBoolean("openPrescriptions");

        // The child fragment manager is used so that the tab fragments are nested under this
        // fragment.
        pagerAdapter = new TabPagerAdapter(childFragmentManager, 1);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        AppointmentsFragmentWrapper appointmentsFragment = new AppointmentsFragmentWrapper();
        // The appointments tab receives this fragment's own arguments Bundle, so the same object
        // is shared.
        appointmentsFragment.setArguments(args);
        PrescriptionsFragment prescriptions = new PrescriptionsFragment();
        UploadsFragment uploadsFragment = new UploadsFragment();
        MedicalHistoryFragment medicalHistoryFragment = new MedicalHistoryFragment();

        // The array order fixes the tab positions 0 to 3, and the icon and selection calls below
        // depend on that order.
        BaseFragment[] tabFragments = {
                appointmentsFragment,
                prescriptions,
                uploadsFragment,
                medicalHistoryFragment
        };
        pagerAdapter.items.addAll(Arrays.asList(tabFragments));

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // getTabAt returns null for an index past the tab count. Each of these calls relies on
        // setupWithViewPager having made one tab for each of the four pages.
        tabLayout.getTabAt(0).setIcon(R.drawable.selector_tab_appts_icon);
        tabLayout.getTabAt(1).setIcon(R.drawable.selector_tab_prescriptions_icon);
        tabLayout.getTabAt(2).setIcon(R.drawable.selector_tab_uploads_icon);
        tabLayout.getTabAt(3).setIcon(R.drawable.selector_tab_history_icon);

        if (openPrescription) {
            tabLayout.selectTab(tabLayout.getTabAt(1));
        } else {
            // getNextStep is used directly as a tab index, so only values 0 to 3 match an existing
            // tab.
            tabLayout.selectTab(tabLayout.getTabAt(tabPositionProvider.getNextStep()));
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check covers the case where the adapter has already been dropped. Clearing the
        // list releases the adapter's references to the tab fragments.
        if (pagerAdapter != null) {
            pagerAdapter.items.clear();
            pagerAdapter = null;
        }
        super.onDestroyView();
    }

    /**
     * Permission results delivered to this fragment are ignored, and the base implementation is
     * not called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
