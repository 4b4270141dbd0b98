package app.booking2;

import android.content.Context;

import com.syrolio.DcaApplication;
import com.syrolio.webservice.entities.AmplitudeUserProperties;

import app.analytics.AnalyticsEvent;
import app.analytics.PatientType;
import app.appointment.detail.SharedStateHolder;

import com.amplitude.api.AmplitudeCallbacks;
import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.DatabaseHelper;
import com.amplitude.api.InitializeTask;
import com.amplitude.api.SetUserIdTask;
import com.amplitude.api.TrackingOptions;
import com.amplitude.api.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets up the shared analytics client in the constructor and exposes setUserId2 and logEvent2.
 * userProperties stays null until assigned from outside, and until then events carry no
 * appointment count.
 */
public class AmplitudeTracker
{
    public final AmplitudeClient amplitude;
    public final DcaApplication application;
    public final SharedStateHolder sessionStore;
    public AmplitudeUserProperties userProperties;

    public AmplitudeTracker(AmplitudeClient amplitude, DcaApplication application, SharedStateHolder sessionStore)
    {
        this.amplitude = amplitude;
        this.application = application;
        this.sessionStore = sessionStore;

        // Initialise the analytics client once with the application context and API key
        Context applicationContext = application.getApplicationContext();
        // Holding the client's monitor keeps these field writes together for any other code that
        // also locks the same instance.
        synchronized (amplitude)
        {
            if (applicationContext != null && !Utils.isEmptyString("YOUR_AMPLITUDE_API_KEY"))
            {
                Context context = amplitude.context = applicationContext.getApplicationContext();
                amplitude.apiKey = "YOUR_AMPLITUDE_API_KEY";
                amplitude.dbHelper = DatabaseHelper.getDatabaseHelper(context, amplitude.instanceName);
                amplitude.platform = Utils.isEmptyString(null) ? "Android" : null;
                amplitude.runOnLogThread(new InitializeTask(amplitude, applicationContext, null, amplitude));
            }
        }

        // Merge the predefined tracking options into the client's options
        TrackingOptions trackingOptions = amplitude.trackingOptions;
        TrackingOptions predefinedOptions = new TrackingOptions();
        // First copy the predefined options into a fresh object, then add them to the client's own
        // options. Entries already in amplitude.trackingOptions are kept.
        for (String option : TrackingOptions.PREDEFINED_DISABLED_FIELDS)
            predefinedOptions.disabledFields.add(option);
        for (String option : predefinedOptions.disabledFields)
            trackingOptions.disabledFields.add(option);
        // Must follow the merge loops, because amplitude.apiPropertiesTrackingOptions is recomputed from the merged
        // amplitude.trackingOptions.
        amplitude.apiPropertiesTrackingOptions = amplitude.trackingOptions.getApiPropertiesTrackingOptions();

        // Lifecycle callbacks are registered only when amplitude.usingForegroundTracking is false and the check passes.
        // A second tracker on the same client can register them again.
        if (!amplitude.usingForegroundTracking && amplitude.contextAndApiKeySet("enableForegroundTracking()"))
            application.registerActivityLifecycleCallbacks(new AmplitudeCallbacks(amplitude));
    }

    public void setUserId2(String userId)
    {
        // userId must be non-null, or equals throws NullPointerException. The comparison uses
        // amplitude.userId as it is before the update is queued.
        boolean userChanged = !userId.equals(amplitude.userId);
        if (amplitude.contextAndApiKeySet("setUserId()"))
            amplitude.runOnLogThread(new SetUserIdTask(amplitude, amplitude, userChanged, userId));

        // Tag the user as a patient
        JSONObject properties = new JSONObject();
        try
        {
            properties.put("user_type", PatientType.PATIENT.toString());
            // If put throws, p is skipped and the exception is swallowed, so no user_type is sent.
            amplitude.setUserProperties(properties);
        }
        catch (JSONException e) {}
    }

    public void logEvent2(AnalyticsEvent amplitudeEvent)
    {
        if(amplitudeEvent == null)
            return;
        // The count is added only when a reference number is present. A null count would still
        // throw on toString.
        if(userProperties != null && userProperties.getUserReferenceNumber() != null)
            amplitudeEvent.putProperty("previous_appointment_count", userProperties.getPreviousAppointmentsCount().toString());
        String name = amplitudeEvent.getName();
        JSONObject properties = amplitudeEvent.toJson();
        // The event time is taken here, when the event is logged, and not when it was built.
        long currentTimeMillis = System.currentTimeMillis();
        if (!Utils.isEmptyString(name) && amplitude.contextAndApiKeySet("logEvent()"))
            amplitude.logEventAsync(name, properties, null, null, null, null, currentTimeMillis, false);
    }
}
