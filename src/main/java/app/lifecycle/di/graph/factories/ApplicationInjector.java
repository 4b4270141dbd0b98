/*
 * Builds the application's dependency graph through AppComponentImpl and, in inject, fills the
 * application's fields. Each dependency is fetched as a provider from the inherited provider
 * lookup, keyed by its class. The providers go to ApplicationMembersInjector.create, which injects
 * them into the instance. Only the application reaches the superclass.
 */
package app.lifecycle.di.graph.factories;

import com.syrolio.DcaApplication;

import app.appointment.detail.ErrorHandlerDelegate;
import app.booking2.EmptyMarker;
import app.booking2.PromoBannerStore;
import app.booking2.SignUpSession;
import app.di.factories.AppComponentImpl;
import app.lifecycle.ApplicationMembersInjector;
import app.lifecycle.SessionLifecycleCallbacks;
import app.patientapi.ProgressDialogManager;
import app.signalr.NotificationHubManager;
import analytics.braze.BrazeLifecycleListener;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * The application component: builds the graph for the application and injects it.
 */
public final class ApplicationInjector extends AppComponentImpl implements AndroidInjector<DcaApplication> {

    /**
     * The second argument is ignored; the graph is built from application alone.
     */
    public ApplicationInjector(DcaApplication application, Object unused) {
        super(application);
    }

    @Override
    public void inject(DcaApplication instance) {
        // Providers are passed, not instances, in the order of create's parameter list.
        ApplicationMembersInjector.create(
                this.<DispatchingAndroidInjector<Object>>provider(DispatchingAndroidInjector.class),
                this.<EmptyMarker>provider(EmptyMarker.class),
                this.<SignUpSession>provider(SignUpSession.class),
                this.<NotificationHubManager>provider(NotificationHubManager.class),
                this.<ProgressDialogManager>provider(ProgressDialogManager.class),
                this.<PromoBannerStore>provider(PromoBannerStore.class),
                this.<ErrorHandlerDelegate>provider(ErrorHandlerDelegate.class),
                this.<SessionLifecycleCallbacks>provider(SessionLifecycleCallbacks.class),
                this.<BrazeLifecycleListener>provider(BrazeLifecycleListener.class)).injectMembers(instance);
    }
}
