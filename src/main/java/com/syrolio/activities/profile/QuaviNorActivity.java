/*
 * Screen for the user's contact and marketing preferences. onCreate fills the explanatory texts,
 * shows the communication section and a loader, then starts two loads side by side: an AsyncTask
 * fetching the communication preferences, kept on the ServiceHolder2, and a brand Single handled
 * by QuaviNorBrandCallback. onBackPressed asks for confirmation through QuaviNorDialog when
 * dialogHelper reports an update, and onDestroy cancels the preference tasks and brand loads.
 */
package com.syrolio.activities.profile;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.booking2.AppointmentMarker;
import app.booking2.BrandPresenter;
import app.booking2.ReferralListContract;
import app.booking2.ServiceHolder2;
import app.booking2.SlotsCallback;
import app.quavinor.QuaviNorContract;
import app.quavinor.QuaviNorScreen;
import app.dialog.QuaviNorDialog;
import app.network.task.FetchCommunicationPreferencesTask;
import app.profile.QuaviNorBrandCallback;
import app.profile.QuaviNorLoadCallback;
import app.ui.appointment.text.SpannableTextHelper;

import com.syrolio.base.BaseActivity;
import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.webservice.entities.DcaBrand;
import com.perkbox.medical.R;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class QuaviNorActivity extends BaseActivity implements QuaviNorDialog.Callback {
    public static final int DEFAULT_VALUE = 0;
    public BrandPresenter brandService;
    public SpannableTextHelper textFormatter;
    public ServiceHolder2 preferencesPresenter;
    public QuaviNorContract dialogHelper;

    /**
     * Created once per activity instance and passed to dialogHelper.showCommunication in onCreate.
     */
    public final QuaviNorScreen.Callback loaderCallbacks = new QuaviNorController(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_preferences);

        // Lets the layout extend behind the status bar; the status bar colour is then set
        // explicitly.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorStatusBarPrimary));

        final ContentTextView offersExplanation = findViewById(R.id.offers_explanation);
        final ContentTextView communicationPreferencesExplanation = findViewById(R.id.communication_preferences_explanation);
        final List<ContentTextView> textViews = new ArrayList<>();
        textViews.add(offersExplanation);
        textViews.add(communicationPreferencesExplanation);

        // Highlight important message
        final String text = getString(R.string.activity_contact_preferences_important_message);
        final String important = getString(R.string.activity_contact_preferences_important_message_span);

        // Both explanation views get the same message, with the important substring highlighted by
        // textFormatter.
        for (final TextView textView : textViews) {
            textView.setText(textFormatter.highlightFont(text, important));
        }

        final TitleTextView title = findViewById(R.id.marketing_choices_title);
        title.setText(R.string.activity_contact_preferences_offers_title);

        dialogHelper.showCommunication(this, loaderCallbacks);
        loaderManager.show(this);

        // Fetch the communication preferences in the background
        final ServiceHolder2 preferencesService = (ServiceHolder2) preferencesPresenter;
        // The task is stored on the ServiceHolder2 so onDestroy can find and cancel it; its result
        // passes through SlotsCallback to QuaviNorLoadCallback.
        preferencesService.fetchCommunicationPreferencesTask = new FetchCommunicationPreferencesTask(
                new SlotsCallback(preferencesService, (app.ui.tags.ResponseCallback) new QuaviNorLoadCallback(this), this));
        // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
        // queuing behind them on the default serial executor.
        preferencesService.fetchCommunicationPreferencesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        final Single<DcaBrand> brandSingle = ((BrandPresenter) brandService).loadBrand();
        final QuaviNorBrandCallback brandCallback = new QuaviNorBrandCallback(this, this);
        brandSingle.subscribe(brandCallback);
        // Added to disposables so the brand subscription is released with the activity's other
        // subscriptions.
        disposables.add(brandCallback);
    }

    @Override
    public void onBackPressed() {
        // When dialogHelper reports an update, back shows QuaviNorDialog with this activity as its
        // callback instead of leaving the screen.
        if (dialogHelper.isUpdateEnabled()) {
            final QuaviNorDialog dialog = new QuaviNorDialog(this, this);
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        final ServiceHolder2 preferencesService = (ServiceHolder2) preferencesPresenter;
        final AsyncTask fetchTask = preferencesService.fetchCommunicationPreferencesTask;
        // Each task is null until it is created, so both are checked; cancel(true) also interrupts
        // a task thread that is already running.
        if (fetchTask != null) {
            fetchTask.cancel(true);
        }
        final AsyncTask updateTask = preferencesService.updateCommunicationPreferencesTask;
        if (updateTask != null) {
            updateTask.cancel(true);
        }
        ((BrandPresenter) brandService).cancelAll();
    }
}
