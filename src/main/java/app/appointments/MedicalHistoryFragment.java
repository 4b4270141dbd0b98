/*
 * Shows one patient's medical history as a sectioned list. Loading runs as a chain:
 * presenter.loadPatients returns the patient list, a callback picks the patient at selectedIndex
 * and requests that history, historyCallback passes the result to MedicalHistoryViewModel, and
 * HistoryStateObserver, watching the view model, rebuilds the rows. The loading overlay is shown
 * before each chain starts and hidden when the history arrives or fails; pull-to-refresh runs a
 * parallel chain that stops the refresh indicator instead. selectedIndex is shared by every
 * callback and observer, and the view fields are nulled in onDestroyView, so callbacks that arrive
 * late meet null views.
 */
package app.appointments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.MedicalHistoryEvents;
import app.appointment.detail.SocialHistoryMapper;
import app.booking2.AmplitudeTracker;
import app.booking2.DateUtils;
import app.booking2.MedicalHistoryService;
import app.booking2.TooltipManager;
import app.loader.AppointmentsView;
import app.loader.BaseFragment;
import app.medhistory.sections.EmptyItem;
import app.medhistory.sections.HistoryCategory;
import app.medhistory.sections.HistoryEntryItem;
import app.medhistory.sections.ListItem;
import app.medhistory.sections.SectionItem;
import app.medicalhistory.MedicalHistoryViewModel;
import app.refreshview.RefreshHeaderView;
import app.ui.tags.ResponseCallback;

import com.syrolio.views.DcaLargeDarkLoaderView;
import com.syrolio.views.pulltorefresh.DcaCustomSwipeRefreshLayout;
import com.syrolio.webservice.entities.DcaMedicalHistory;
import com.syrolio.webservice.entities.DcaMedicalHistoryItem;
import com.perkbox.medical.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MedicalHistoryFragment extends BaseFragment {

    /**
     * Index 0 of the patient list; comparing selectedIndex with it gives the flag passed to
     * updateMedicalHistory and to the family members row.
     */
    public static final int DEFAULT_INDEX = 0;
    @Inject
    public MedicalHistoryService presenter;
    @Inject
    public TooltipManager tooltipManager;
    @Inject
    public AmplitudeTracker imageLoader;
    @Inject
    public MedicalHistoryEvents imageCache;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public AppointmentsView activityView;
    /**
     * Set once by MeasureWidthListener after the first layout; 0 until then.
     */
    public int listWidth = 0;
    public ListView listView;
    public FrameLayout loaderLayout;
    public DcaLargeDarkLoaderView loader = null;
    /**
     * Rebuilt from scratch by HistoryStateObserver on each successful state.
     */
    public ArrayList<ListItem> items;
    /**
     * Position in the patient list whose history is shown; it is read when each patients response
     * arrives and changed by request code 140.
     */
    public int selectedIndex = 0;
    public DcaMedicalHistory medicalHistory;
    @Inject
    public Context appContext;
    public MedicalHistoryViewModel historyViewModel;
    public SocialHistoryMapper socialHistoryMapper;
    public DcaCustomSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set in onPause when the overlay was visible, meaning a load was running, and consumed in
     * onResume to restart that load.
     */
    private boolean loadInterrupted = false;

    /**
     * Shared by the initial load and by reloads. A non-null response reaches the view model only
     * while the fragment is added; the loader is hidden in every case, including a null response.
     */
    public ResponseCallback<DcaMedicalHistory> historyCallback = new ResponseCallback<DcaMedicalHistory>() {

        @Override
        public void onResponse(DcaMedicalHistory historyResponse) {
            if(historyResponse != null && isAdded()){
                historyViewModel.updateMedicalHistory(selectedIndex == DEFAULT_INDEX,
                                                      historyResponse);
            }
            hideLoader();
        }

        @Override
        public void onError(String errorMessage) {
            // The overlay goes away before the error is shown; showing the error also needs an
            // activity.
            hideLoader();
            if(getActivity() != null){
                showError();
            }

        }
    };


    @Override
    public void bindViewModel() {
    }

    /**
     * Builds a header row carrying the category and title as given.
     */
    public final SectionItem createHeaderItem(HistoryCategory category, String title){
        SectionItem item = new SectionItem();
        item.category = category;
        item.title = title;
        return item;
    }

    /**
     * Null and empty lists both produce the placeholder. Example: getAllergies returning an empty
     * list yields an EmptyItem with the none-selected text, while a two-entry list yields a
     * HistoryEntryItem holding those two entries under ALLERGIES.
     */
    public final ListItem buildHistoryItem(HistoryCategory category, List<DcaMedicalHistoryItem> historyItems){
        ListItem historyItem;
        if(historyItems == null || historyItems.isEmpty()){
            EmptyItem emptyItem = new EmptyItem();
            emptyItem.message = getResources().getString(R.string.med_history_none_selected);
            historyItem = emptyItem;
        }
        else{
            HistoryEntryItem entryItem = new HistoryEntryItem();
            entryItem.historyItems = historyItems;
            entryItem.category = category;
            historyItem = entryItem;
        }

        return historyItem;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Both handled codes show the overlay first and restart the full chain with
        // LoadHistoryCallback; other codes and non-OK results do nothing beyond super.
        switch(requestCode){
            case 121:
                if(resultCode == Activity.RESULT_OK){
                    loaderLayout.setVisibility(View.VISIBLE);
                    loader.startLoadingAnimation();
                    presenter.loadPatients(new LoadHistoryCallback(this));
                    // Only code 121 confirms with an info toast in the activity's content root.
                    DateUtils.showInfoToast(getActivity(), DateUtils.getContentRoot(requireActivity()), getResources().getString(
                            R.string.med_history_updated_message));
                }
                break;
            case 140:
                // The index comes from the familyMemberIndex extra; Bundle.getInt gives 0 when the
                // key is missing, which selects DEFAULT_INDEX.
                if(resultCode == Activity.RESULT_OK && data.getExtras() != null){
                    selectedIndex = data.getExtras()
                                        .getInt("familyMemberIndex");
                    loaderLayout.setVisibility(View.VISIBLE);
                    loader.startLoadingAnimation();
                    presenter.loadPatients(new LoadHistoryCallback(this));
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);

        // The host must implement AppointmentsView; otherwise attaching fails at once with an
        // IllegalArgumentException wrapping the cast error.
        try{
            activityView = (AppointmentsView) context;
        }
        catch(ClassCastException e){
            throw new IllegalArgumentException(
                    "This fragment must be attached to a BaseActivityView!", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.fragment_history, null);

        // A new view model comes from the factory on each view creation, and it must exist before
        // onViewCreated observes its LiveData.
        historyViewModel = viewModelFactory.create(MedicalHistoryViewModel.class);
        socialHistoryMapper = new SocialHistoryMapper();

        loader = (DcaLargeDarkLoaderView) v.findViewById(R.id.loader);
        loaderLayout = (FrameLayout) v.findViewById(R.id.loader_layout);
        // Width measurement waits for the first layout, because getMeasuredWidth is 0 before it.
        v.getViewTreeObserver()
         .addOnGlobalLayoutListener(new MeasureWidthListener(this, v));
        listView = (ListView) v.findViewById(R.id.med_history_list_view);
        // Row taps go to a shared listener that does nothing.
        listView.setOnItemClickListener(NoOpItemClickListener2.INSTANCE);

        swipeRefreshLayout = (DcaCustomSwipeRefreshLayout) v.findViewById(R.id.swipelayout);
        int progressBarHeight = DateUtils.pxToDp(context,
                                       context.getResources()
                                              .getDimension(R.dimen.progress_bar_height));
        swipeRefreshLayout.setProgressBarHeight(progressBarHeight);

        // The trigger distance is the loader size plus the margin, each converted separately by
        // pxToDp and then summed.
        int triggerDistanceInPx = DateUtils.pxToDp(context,
                                         context.getResources()
                                                .getDimension(
                                                        R.dimen.pull_to_refresh_loader_size)) + DateUtils.pxToDp(
                context,
                context.getResources()
                       .getDimension(R.dimen.margin));
        swipeRefreshLayout.setTriggerDistance(triggerDistanceInPx);
        swipeRefreshLayout.setCustomHeadview(new RefreshHeaderView(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        // The overlay is made visible before the request, so a pause during the load sets
        // loadInterrupted.
        loaderLayout.setVisibility(View.VISIBLE);
        loader.startLoadingAnimation();
        // load the patients, then the selected patient's history
        presenter.loadPatients(new FetchHistoryCallback(this));

        return v;
    }

    @Override
    public void onDestroyView(){

        // The animation is cleared only when the overlay is up, meaning a load was in progress.
        if(loaderLayout.getVisibility() == View.VISIBLE){
            loaderLayout.setVisibility(View.GONE);
            loader.loaderImageView.clearAnimation();
        }

        // Pending requests are cancelled before the view fields are nulled; RefreshCallback and
        // RefreshLoadCallback check swipeRefreshLayout for null because it can be gone when they
        // run.
        presenter.cancelAll();
        activityView = null;
        listView = null;
        loaderLayout = null;
        loader = null;
        swipeRefreshLayout = null;
        super.onDestroyView();
    }

    @Override
    public void onPause(){
        // Every pause cancels in-flight patient and history requests. A load still behind the
        // loader is started again on resume.
        loadInterrupted = loaderLayout != null && loaderLayout.getVisibility() == View.VISIBLE;
        presenter.cancelAll();
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Both the flag and a still-visible overlay are required. The flag is cleared first so one
        // pause leads to one restart, through the same FetchHistoryCallback chain as the first
        // load.
        if(loadInterrupted && loaderLayout != null && loaderLayout.getVisibility() == View.VISIBLE){
            loadInterrupted = false;
            presenter.loadPatients(new FetchHistoryCallback(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        // Observers attach to the MutableLiveData held as the value of each view model LiveData,
        // bound to the view lifecycle so they stop with onDestroyView.
        super.onViewCreated(view, savedInstanceState);
        ((MutableLiveData) historyViewModel.combinedLiveData.getValue())
                .observe(getViewLifecycleOwner(), new HistoryStateObserver(this));
        ListObserver onTestClickObserver = new ListObserver(this);
        ((MutableLiveData) historyViewModel.testGroupsLiveData.getValue())
                .observe(getViewLifecycleOwner(), onTestClickObserver);
    }

    public final void hideLoader(){
        if(!isAdded()){
            return;
        }
        // The fade-in runs only on the change from visible to hidden. Repeated calls, such as from
        // historyCallback after HistoryStateObserver has already hidden the overlay, start no
        // second animation.
        if(loaderLayout.getVisibility() == View.VISIBLE){
            loaderLayout.setVisibility(View.GONE);
            loader.loaderImageView.clearAnimation();

            Animation animation = AnimationUtils.loadAnimation(appContext, R.anim.tabs_fade_in);
            // MedHistoryTooltipAnimationListener receives the fade-in's callbacks along with this
            // fragment.
            animation.setAnimationListener(new MedHistoryTooltipAnimationListener(this));
            listView.startAnimation(animation);

        }
    }

}
