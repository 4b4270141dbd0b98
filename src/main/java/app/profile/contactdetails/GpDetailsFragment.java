/*
 * Lets the user record their GP in one of two modes, chosen by config.isLoggedIn(). In logged-in
 * mode the user picks an NHS practice from a server list; addGpButton shows the choice, and
 * updateRequest holds the patient and practice ids. Otherwise the user enters a practice address
 * in GPAddressView or checks a no-GP toggle. setContinueEnabled keeps the continue button and the
 * GpDetailsListener host in step with the selection. On dismissal, submitGpDetails sends either an
 * UpdateGpPracticeDetailsTask, answered by GpUpdateCallback, or a DcaGpDetails through
 * gpPresenter, answered by GpSaveSubscriber. Results from the picking screens arrive through the
 * GpDetailsResultFragment subclass.
 */
package app.profile.contactdetails;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ToggleButton;

import com.syrolio.customcontrols.DcaBlueButton;
import com.syrolio.views.DcaScrollView;
import com.syrolio.views.profile.GPAddressView;
import com.syrolio.webservice.entities.DcaGpDetails;
import com.syrolio.webservice.entities.DcaNhsGpPractice;
import com.syrolio.webservice.entities.DcaUpdateNhsPractice;
import com.syrolio.webservice.entities.DcaUser;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.booking2.CancellableBooking;
import app.booking2.GpPracticesRepository;
import app.booking2.PatientSessionApi;
import app.booking2.ProfileRepository2;
import app.booking2.GpPracticesResultCallback;
import app.loader.BaseFragment;
import app.messaging.DismissListener;
import app.network.task.UpdateGpPracticeDetailsTask;

import java.util.ArrayList;

import static app.lifecycle.NavigationKt.isNotNullOrEmpty;

public class GpDetailsFragment extends BaseFragment
        implements
        GPAddressView.GPAddressListener,
        DismissListener{

    public interface GpDetailsListener {

        void onViewReady();
        void onGpSelected();
        void onNoGpSelected();
        void onSaveSuccess();
    }

    public GpDetailsListener listener;

    public View rootView;
    public Button addGpButton;
    public DcaBlueButton continueButton;
    public DcaScrollView scrollView;
    public GPAddressView gpAddressView;
    public ToggleButton noGpToggle;

    /**
     * Used only after a cast to GpPracticesRepository, so it must hold one.
     */
    public CancellableBooking gpService;

    /**
     * Filled by NhsGpListCallback, or replaced by a list returned in an activity result.
     */
    public ArrayList<DcaNhsGpPractice> nhsGpPractices;

    /**
     * Stays null until a search result sets it, and is sent as-is in the private-mode save.
     */
    public String nacsCode;
    public DcaUser user;
    public DcaUpdateNhsPractice updateRequest;
    public PatientSessionApi config;
    public ProfileRepository2 gpPresenter;
    /**
     * The attached context. Navigation casts it to Activity, so the host must be an Activity.
     */
    public Context context7;
    /**
     * -1 means no NHS practice has been chosen by index.
     */
    public int selectedNhsGpIndex = -1;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        context7 = activity;
        try {
            listener = (GpDetailsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement GpDetailsListener");
        }
    }

    @Override
    public void bindViewModel() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Keep a reference to the view for later:
        rootView = inflater.inflate(R.layout.fragment_gp_details, null);
        rootView.setOnTouchListener(FormTouchConsumer.INSTANCE);

        // user is read once per view creation and is the source for the pre-filled selection and
        // the patient id.
        user = config.getUser();
        updateRequest = new DcaUpdateNhsPractice();

        // Fetch the list of nhs gps:
        loader.show(context7);
        ((GpPracticesRepository) gpService).fetchGpPractices(new NhsGpListCallback(this));
        if (config.isLoggedIn()) {
            loader.show(context7);
            ((GpPracticesRepository) gpService).fetchGpPractices(new NhsGpListCallback(this));
        }

        if (listener != null) { listener.onViewReady(); }

        // Set up the shared continue button for this page:
        continueButton = (DcaBlueButton) rootView.findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new ProfileSubmitListener(this));

        // Now, determine whether or not the logged in user has to select an nhs gp:
        if (config.isLoggedIn()) {

            // Set up using the nhs list fetched from the server:
            rootView.findViewById(R.id.select_nhs_gp_layout).setVisibility(View.VISIBLE);
            // addGpButton is assigned only in this branch, and gpAddressView and noGpToggle only
            // in the other. So showSelectedGp and isNhsGpSelected need logged-in mode, and
            // hasGpSelection and getNhsGpFromInput need the other mode.
            this.addGpButton = (Button) rootView.findViewById(R.id.add_gp_button);

            // Ensure the gp button is showing the correct gp details:
            showSelectedGp();
            this.addGpButton.setOnClickListener(new ContinueButtonListener(this));
            setContinueEnabled(isNhsGpSelected());

        } else {

            // Set up using the local gp search features:
            rootView.findViewById(R.id.select_private_gp_layout).setVisibility(View.VISIBLE);
            this.gpAddressView = (GPAddressView) rootView.findViewById(R.id.gp_address_view);
            this.gpAddressView.setListener(this);

            this.noGpToggle = (ToggleButton) rootView.findViewById(R.id.no_gp_toggle_button);
            this.noGpToggle.setOnCheckedChangeListener(new GpAddressToggleListener(this));

            setContinueEnabled(hasGpSelection());
        }

        this.scrollView = (DcaScrollView) rootView.findViewById(R.id.scroll_view);
        this.scrollView.init();

        // Pre-populate the gp picking if there is gp details already:
        if(config.isLoggedIn()) {

            showSelectedGp();
            // The patient id goes on updateRequest only here, so the logged-in submit relies on
            // onCreateView having run.
            updateRequest.setPatientId(user.getId());
            setContinueEnabled(isNhsGpSelected());

        } else {

            // A user with an existing practice sees it pre-filled in the address view.
            if (user.getGpPractice() != null) {
                gpAddressView.setGpAddress(user.getGpPractice());
            }
        }

        return rootView;
    }

    /**
     * Whitespace does not count as an address: "  " trims to "", so only the toggle can make the
     * selection true. getGpAddress must not return null, or trim throws.
     */
    public final boolean hasGpSelection() {

        boolean isSet = isNotNullOrEmpty(gpAddressView.getGpAddress().trim());
        return noGpToggle.isChecked() || isSet;
    }

    /**
     * An existing practice is shown on the button, the button is locked against clicks, and the
     * practice id is copied into the request. If the practice is null or empty, nothing changes.
     */
    public final void showSelectedGp() {
        if (isNotNullOrEmpty(user.getGpPractice())) {
            addGpButton.setText(user.getGpPractice());
            addGpButton.setSelected(true);
            addGpButton.setClickable(false);
            updateRequest.setGpPracticeId(user.getGpPracticeId());
        }
    }

    /**
     * The button's selected flag is the only record of an NHS choice.
     */
    public final boolean isNhsGpSelected() {
        return addGpButton.isSelected();
    }

    /**
     * The host hears onGpSelected or onNoGpSelected on every call, not only when the state
     * changes.
     */
    public final void setContinueEnabled(final boolean enabled) {
        if (enabled) {

            if (listener != null) {
                listener.onGpSelected();
            }

            continueButton.enable();

        } else {

            if (listener != null) {
                listener.onNoGpSelected();
            }

            continueButton.disable();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onLookUpClick() {
        // The result of this screen comes back through onActivityResult in the subclass.
        NavigationKt.openEnterPrivateGp((Activity) context7, this);
    }

    @Override
    public void onFindManuallyClick() {
        NavigationKt.openPostcodeSearch((Activity) context7, this, null);
    }

    @Override
    public void onDismiss() {
        submitGpDetails();
    }

    /**
     * The loader is shown in both paths. Each path's callback or subscriber reports success to the
     * listener.
     */
    public void submitGpDetails() {

        if(config.isLoggedIn()) {

            // Show the loading indicator:
            loader.show(context7);
            GpUpdateCallback callback = new GpUpdateCallback(this);
            GpPracticesRepository repository = (GpPracticesRepository) gpService;

            // Send the selected nhs practice in the background:
            repository.nhsGpTask = new UpdateGpPracticeDetailsTask(updateRequest, new GpPracticesResultCallback(repository, callback));
            repository.nhsGpTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

        } else {

            // Show the loading indicator:
            loader.show(context7);

            // The fragment is both the owner notified on success and the ErrorHandlingView.
            GpSaveSubscriber subscriber = new GpSaveSubscriber(this, GpDetailsFragment.this);
            gpPresenter.updateGpDetails(getNhsGpFromInput()).subscribe(subscriber);
            disposables.add(subscriber);
        }
    }

    /**
     * Reads the private-mode widgets, so it is usable only when logged out.
     */
    private DcaGpDetails getNhsGpFromInput() {

        DcaGpDetails gp = new DcaGpDetails();

        gp.setPatientId(user.getId());
        gp.setGpPractice(gpAddressView.getGpAddress());
        gp.setDontHaveRegisteredGp(noGpToggle.isChecked());
        gp.setGpPracticeNacsCode(nacsCode);

        return gp;
    }
}
