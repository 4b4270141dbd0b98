/*
 * Provider that builds a new PermissionRequester on each get call. It passes in a
 * ConsultationActivity and a FlagPreferences, each fetched at that moment from its own injected
 * provider.
 */
package app.mibevo.consultation;

import com.syrolio.activities.mibevo.ConsultationActivity;

import app.booking2.PermissionRequester;
import app.flags.FlagPreferences;

import javax.inject.Provider;

public final class ConsultationServiceFactory implements Provider {

    public final Provider<ConsultationActivity> activityProvider;
    public final Provider<FlagPreferences> helperProvider;

    public ConsultationServiceFactory(Provider<ConsultationActivity> inInjectedParam,
                                      Provider<FlagPreferences> helperProvider) {
        activityProvider = inInjectedParam;
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        return new PermissionRequester(activityProvider.get(),helperProvider.get());
    }
}
