/*
 * Application class that sets up process-wide services once at start-up.
 * DaggerApplication.onCreate uses the injector from applicationInjector to fill the public manager
 * fields, so onCreate calls super first and only then dereferences them. It then stores a static
 * application context, creates and configures the shared Branch instance, and installs a global
 * RxJava error handler. After that it registers activity lifecycle callbacks and a connectivity
 * receiver, refreshes the login state and writes the app version. onTerminate unregisters the
 * receiver that onCreate registered.
 */
package com.syrolio;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.booking2.EmptyMarker;
import app.booking2.PromoBannerStore;
import app.booking2.SignUpSession;
import app.booking2.AppUtils;
import app.signalr.NotificationHubManager;
import analytics.braze.BrazeLifecycleListener;
import app.appointment.detail.RxErrorHandler;
import app.appointment.detail.ErrorHandlerDelegate;
import app.waitingroom.receiver.NetworkChangeReceiver;
import app.patientapi.ProgressDialogManager;
import app.lifecycle.di.graph.factories.ApplicationInjector;
import app.lifecycle.SessionLifecycleCallbacks;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import java.lang.reflect.Method;
import java.util.Objects;

import io.branch.referral.Branch;
import io.branch.referral.BranchActivityLifecycleObserver;
import io.branch.referral.BranchPreinstall;
import io.branch.referral.BranchUtil;
import io.branch.referral.PrefHelper;
import io.reactivex.plugins.RxJavaPlugins;

public class DcaApplication extends DaggerApplication {
    public static final String TAG = "DcaApplication";
    @SuppressLint({"StaticFieldLeak"})
    private static Context context;
    public SessionLifecycleCallbacks activityLifecycleListener;
    public BrazeLifecycleListener brazeLifecycleCallbackListener;
    public EmptyMarker flavorManager;
    public ProgressDialogManager loaderManager;
    /**
     * Kept in a field so onTerminate can unregister the same instance that onCreate registered.
     */
    private BroadcastReceiver networkConnectionReceiver;
    public ErrorHandlerDelegate rxErrorHandler;
    public NotificationHubManager signalrManager;
    public PromoBannerStore sharedPrefManager;
    public SignUpSession loginManager;

    /**
     * Creates Branch.branchReferral_ only while it is null. When it already exists, only the system property check at
     * the end runs.
     */
    private void configureAndValidateBranchIntegration() {
        Branch.isAutoSessionMode_ = true;
        // True when test mode is off; in that case test mode is forced off again after the second
        // check below.
        boolean disableLogging = !BranchUtil.checkTestMode(this);
        if (Branch.branchReferral_ == null) {
            Branch.branchReferral_ = new Branch(getApplicationContext());
            BranchUtil.isTestModeEnabled_ = BranchUtil.checkTestMode(this);
            if (disableLogging) {
                BranchUtil.isTestModeEnabled_ = false;
            }
            String branchKey = null;
            if (TextUtils.isEmpty(null)) {
                String tmp = "io.branch.sdk.BranchKey";
                // When BranchUtil.isTestModeEnabled_ is true, the ".test" key name is looked up first, with the plain key
                // name as the fallback in the manifest metadata.
                if (BranchUtil.isTestModeEnabled_) {
                    tmp = "io.branch.sdk.BranchKey.test";
                }
                // The key comes from the manifest metadata, falling back to a string resource
                try {
                    // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                    // appInfo.metaData to be filled. Any exception in this block is swallowed and
                    // leaves branchKey as it was, so the string resource fallback below still
                    // runs.
                    ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), 128);
                    Bundle data = appInfo.metaData;
                    branchKey = data == null ? null : data.getString(tmp);
                    if (branchKey == null && BranchUtil.isTestModeEnabled_) {
                        branchKey = appInfo.metaData.getString("io.branch.sdk.BranchKey");
                    }
                } catch (Exception e) {
                }
                if (TextUtils.isEmpty(branchKey)) {
                    try {
                        Resources resources = getResources();
                        // The resource lookup uses tmp alone, so in test mode it asks for the
                        // .test name with no plain-name fallback. getIdentifier returns 0 when no
                        // such string exists; getString then throws, and the catch leaves
                        // branchKey empty.
                        int resId = resources.getIdentifier(tmp, "string", getPackageName());
                        branchKey = resources.getString(resId);
                    } catch (Exception e2) {
                    }
                }
            } else {
                branchKey = null;
            }
            boolean initSuccess;
            // With no key found, a warning is logged and the literal "bnc_no_value" is passed
            // instead. linkCache_ and requestQueue_ are touched only when the call returns true.
            if (TextUtils.isEmpty(branchKey)) {
                PrefHelper.Debug("Warning: Please enter your branch_key in your project's Manifest file!");
                initSuccess = Branch.branchReferral_.prefHelper_.setBranchKey("bnc_no_value");
            } else {
                initSuccess = Branch.branchReferral_.prefHelper_.setBranchKey(branchKey);
            }
            if (initSuccess) {
                Branch.branchReferral_.linkCache_.clear();
                Branch.branchReferral_.requestQueue_.clear();
            }
            Branch.branchReferral_.context_ = getApplicationContext();
            Branch.isAutoSessionMode_ = true;
            Branch branchSdk = Branch.branchReferral_;
            Objects.requireNonNull(branchSdk);
            try {
                branchSdk.activityLifeCycleObserver = new BranchActivityLifecycleObserver();
                unregisterActivityLifecycleCallbacks(branchSdk.activityLifeCycleObserver);
                registerActivityLifecycleCallbacks(branchSdk.activityLifeCycleObserver);
                Branch.isActivityLifeCycleCallbackRegistered_ = true;
            } catch (NoSuchMethodError | NoClassDefFoundError e3) {
                Branch.isActivityLifeCycleCallbackRegistered_ = false;
                Branch.isAutoSessionMode_ = false;
                String sb = "" +
                        "BranchApp class can be used only with API level 14 or above. Please make sure your minimum API level supported is 14. If you wish to use API level below 14 consider calling getInstance(Context) instead.";
                PrefHelper.Debug(sb);
            }
        }
        // Runs whether the instance was just created or already existed.
        Branch branchSdk2 = Branch.branchReferral_;
        if (branchSdk2 != null) {
            String url = null;
            try {
                // android.os.SystemProperties is a hidden platform class, so it is reached by
                // reflection. Any failure, or an empty property, leaves url empty, and the method
                // returns without starting the preinstall thread.
                Class sp = Class.forName("android.os.SystemProperties");
                Method getMethod = sp.getMethod("get", String.class);
                url = (String) getMethod.invoke(null, "io.branch.preinstall.apps.path");
            } catch (Exception e4) {
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The preinstall work runs on a new thread, off the thread running onCreate.
            new Thread(new BranchPreinstall(url, branchSdk2, this)).start();
        }
    }

    private void configureBraze() {
        // Robolectric is detected by whether its class can be loaded; under it the Braze lifecycle
        // listener is not registered.
        if (isUnderRobolectricUnitTest()) {
            return;
        }
        registerActivityLifecycleCallbacks(this.brazeLifecycleCallbackListener);
    }

    @Deprecated
    public static Context getAppContext() {
        return context;
    }

    private static boolean isUnderRobolectricUnitTest() {
        try {
            Class.forName("org.robolectric.Robolectric");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private void setAppVersion() {
        // Overwrites the stored version with this literal on every onCreate.
        this.sharedPrefManager.setAppVersion("2.55");
    }

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return new ApplicationInjector(this, null);
    }

    public EmptyMarker getFlavorManager() {
        return this.flavorManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other set-up so code run by the steps below can already use
        // getAppContext.
        context = getApplicationContext();
        configureAndValidateBranchIntegration();
        ErrorHandlerDelegate rxErrorHandler = this.rxErrorHandler;
        // A missing injected handler fails start-up here with a NullPointerException instead of
        // installing a wrapper around null.
        Objects.requireNonNull(rxErrorHandler);
        AppUtils.errorHandler = new RxErrorHandler<>(rxErrorHandler);
        // From here on, RxJava routes errors that cannot reach a subscriber to this wrapper, which
        // is also kept in AppUtils.errorHandler.
        RxJavaPlugins.setErrorHandler(AppUtils.errorHandler);
        registerActivityLifecycleCallbacks(this.activityLifecycleListener);
        this.loginManager.refresh();
        this.networkConnectionReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered at runtime with a filter for ConnectivityManager.CONNECTIVITY_ACTION, so the
        // receiver gets connectivity changes while the process lives.
        registerReceiver(this.networkConnectionReceiver, intentFilter);
        configureStetho();
        configureBraze();
        setAppVersion();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, not on production
        // devices, so this unregister does not run there.
        unregisterReceiver(this.networkConnectionReceiver);
        super.onTerminate();
    }

    private void configureStetho() {
    }
}
