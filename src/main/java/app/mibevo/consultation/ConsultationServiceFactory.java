package app.mibevo.consultation;

import com.syrolio.activities.mibevo.ConsultationActivity;

import app.booking2.PermissionRequester;
import app.flags.FlagPreferences;

import z.a.a;

/**
 * Builds a new PermissionRequester on every get(), asking both providers again each time instead
 * of keeping the first result.
 */
public final class ConsultationServiceFactory implements a {

    public final a<ConsultationActivity> activityProvider;
    public final a<FlagPreferences> helperProvider;

    public ConsultationServiceFactory(a<ConsultationActivity> inInjectedParam,
                                      a<FlagPreferences> helperProvider) {
        activityProvider = inInjectedParam;
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        return new PermissionRequester(activityProvider.get(),helperProvider.get());
    }
}
