/*
 * Starts App Center analytics and crash reporting, connects a DeepLinkViewModel's two LiveData
 * streams to co-branding and server-error observers, and then shows the splash layout. If a plain
 * launcher intent arrives into a task that already has other activities, this activity finishes at
 * once. onNewIntent replaces the stored intent, and onStart reads that intent's data URI. With a
 * URI, the view model resolves the deep link and sends success and failure to separate consumers;
 * without one, it subscribes to the social history options. Both kinds of subscription are kept in
 * the view model's disposables.
 */
package com.syrolio.activities.startup;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import app.core.patientmodels.cobranding.CobrandingSettings;
import startup.CoBrandingObserver;
import startup.SplashServerErrorObserver;
import app.viewmodel.DeepLinkErrorConsumer;
import app.viewmodel.DeepLinkViewModel;
import app.viewmodel.ResultConsumer;

import com.syrolio.base.BaseActivity;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.perkbox.medical.R;

import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import unnamed.UnitEmitterConsumer;

public class SplashActivity extends BaseActivity {

    public DeepLinkViewModel viewModel;
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void subscribeToSignalREvents() {}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Start App Center with analytics and crash reporting
        Application application = this.getApplication();
        Class[] services = {Analytics.class, Crashes.class};
        AppCenter appCenter = AppCenter.getInstance();
        synchronized (appCenter) {
            AppCenter.start(application, "YOUR_APP_CENTER_SECRET", services);
        }

        // viewModelFactory must be set before onCreate runs, because create is called on it
        // directly. The view model and its observers are set up before the early finish below, so
        // they exist even when the activity closes at once.
        viewModel = viewModelFactory.create(DeepLinkViewModel.class);
        viewModel.eventsLiveData.observe(this, new CoBrandingObserver(this));
        viewModel.isRefreshing.observe(this, new SplashServerErrorObserver(this));

        // The activity is not the task root but was started by a plain MAIN/LAUNCHER intent, so
        // the app's task is already running. Finishing here brings that task forward instead of
        // stacking another splash screen, and the layout and window setup below are skipped.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        final ImageView splashImage = this.findViewById(R.id.logo_img_view);

        CobrandingSettings settings = coBrandingManager.settings;
        // A null settings object keeps the logo visible; the logo is hidden only when
        // hideSplashScreenLogo is set.
        if (settings != null && settings.hideSplashScreenLogo) {
            splashImage.setVisibility(View.GONE);
        }

        loaderManager.releaseDialog();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls, including the one in onStart,
        // read the new intent's data URI instead of the launching intent's.
        setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        DeepLinkViewModel viewModel = this.viewModel;
        Uri data = getIntent().getData();
        if (data != null) {
            Single single = viewModel.deepLinkingProcessor.resolveDeepLink(data, this);
            // Success goes to ResultConsumer, which gets both the view model and this activity;
            // errors go to DeepLinkErrorConsumer, which gets only the view model.
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new ResultConsumer<>(viewModel, this), new DeepLinkErrorConsumer<>(viewModel));
            single.subscribe(observer);
            viewModel.disposables.add(observer);
        } else {
            // The four arguments are the item, error, completion and subscription callbacks. Items
            // and errors both go to UnitEmitterConsumer and are told apart by the first arguments
            // 0 and 1; completion and subscription do nothing.
            viewModel.disposables.add(viewModel.userIndependentDataManager.getSocialHistoryOptions().subscribe(
                    new UnitEmitterConsumer<>(0, viewModel),
                    new UnitEmitterConsumer<>(1, viewModel),
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()));
        }
    }

}
