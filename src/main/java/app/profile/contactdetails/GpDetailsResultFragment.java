/*
 * Extends GpDetailsFragment to apply the results of the GP picking screens and to let HasViews
 * lookups find views. onActivityResult branches on the request code. Code 142 resolves an NHS
 * practice by index. Code 148 applies a found practice with its code. Code 149 applies a manually
 * entered address and clears the code. Each applied result rechecks the continue button. The
 * lifecycle overrides keep fragmentView equal to the current view and notify viewInjector once the
 * view exists.
 */
package app.profile.contactdetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrolio.webservice.entities.DcaNhsGpPractice;

import java.util.ArrayList;

public final class GpDetailsResultFragment extends GpDetailsFragment implements org.androidannotations.api.view.HasViews {

    public View fragmentView;
    public final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        // Returns null before onCreateView and after onDestroyView.
        return this.fragmentView == null?null:(T)this.fragmentView.findViewById(resId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String gpPractice;
        String nacs;
        switch(requestCode) {
            case 142:
                // -1 is Activity.RESULT_OK, so cancelled results are ignored; data is assumed
                // non-null on success.
                if(resultCode == -1) {
                    this.selectedNhsGpIndex = data.getIntExtra("nhsGpIndex", -1);
                    // A list in the result replaces the stored list only when present; otherwise
                    // the index is resolved against the list fetched earlier.
                    ArrayList<DcaNhsGpPractice> gpList = (ArrayList<DcaNhsGpPractice>) data.getSerializableExtra("nhsGpList");
                    if(gpList != null) {
                        this.nhsGpPractices = gpList;
                    }

                    // Bounds check: index 2 with a list of size 3 passes; index 3 fails because 3
                    // > 3 is false.
                    if(this.selectedNhsGpIndex != -1 && this.nhsGpPractices != null && this.nhsGpPractices.size() > this.selectedNhsGpIndex) {
                        DcaNhsGpPractice selectedPractice = this.nhsGpPractices.get(this.selectedNhsGpIndex);
                        // A practice without an address is ignored and the button keeps its
                        // previous state. Unlike showSelectedGp, this path leaves the button
                        // clickable.
                        if (selectedPractice != null && selectedPractice.getAddress() != null) {
                            this.addGpButton.setText(selectedPractice.getAddress());
                            this.addGpButton.setSelected(true);
                            this.updateRequest.setGpPracticeId(selectedPractice.getGpPracticeId());
                            setContinueEnabled(this.isNhsGpSelected());
                        }
                    }
                }
                break;
            case 148:
                if(resultCode == -1) {
                    gpPractice = data.getStringExtra("gpPractice");
                    nacs = data.getStringExtra("nacsCode");

                    // Kept so the private-mode save sends the code with the address.
                    this.nacsCode = nacs;
                    super.gpAddressView.setGpAddress(gpPractice);
                    setContinueEnabled(this.hasGpSelection());
                }
                break;
            case 149:
                if(resultCode == -1) {
                    gpPractice = data.getStringExtra("enteredManuallyGpPractice");

                    super.gpAddressView.setGpAddress(gpPractice);
                    // Manual entry clears any code left by an earlier search, using an empty
                    // string rather than null.
                    this.nacsCode = "";
                    setContinueEnabled(this.hasGpSelection());
                }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Install this fragment's notifier while the superclass is created, then restore the previous one:
        org.androidannotations.api.view.OnViewChangedNotifier currentNotifier = this.viewInjector;
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(currentNotifier);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored for internalFindViewById.
        this.fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        return this.fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so lookups after destruction return null instead of stale views.
        this.fragmentView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super so the view is fully set up before listeners are notified.
        this.viewInjector.notifyViewChanged(this);
    }

    public static final int FRAGMENT_ID = 0;
}
