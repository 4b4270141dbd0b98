package app.booking2;

import android.content.Context;

import com.syrolio.DcaApplication;
import com.syrolio.webservice.entities.AmplitudeUserProperties;

import app.analytics.AnalyticsEvent;
import app.analytics.PatientType;
import app.appointment.detail.SharedStateHolder;

import app.session.c;
import app.session.e;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets up the shared analytics client in the constructor and exposes setUserId2 and logEvent2.
 * userProperties stays null until assigned from outside, and until then events carry no
 * appointment count.
 */
public class AmplitudeTracker
{
    public final e amplitude;
    public final DcaApplication application;
    public final SharedStateHolder sessionStore;
    public AmplitudeUserProperties userProperties;

    public AmplitudeTracker(e amplitude, DcaApplication application, SharedStateHolder sessionStore)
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
            if (applicationContext != null && !g.b.a.t.d("YOUR_AMPLITUDE_API_KEY"))
            {
                Context context = amplitude.a_3 = applicationContext.getApplicationContext();
                amplitude.d = "YOUR_AMPLITUDE_API_KEY";
                amplitude.c = g.b.a.o.o(context, amplitude.e);
                amplitude.m = g.b.a.t.d(null) ? "Android" : null;
                amplitude.l(new g.b.a.a(amplitude, applicationContext, null, amplitude));
            }
        }

        // Merge the predefined tracking options into the client's options
        g.b.a.s trackingOptions = amplitude.k;
        g.b.a.s predefinedOptions = new g.b.a.s();
        // First copy the predefined options into a fresh object, then add them to the client's own
        // options. Entries already in amplitude.k are kept.
        for (String option : g.b.a.s.c)
            predefinedOptions.a.add(option);
        for (String option : predefinedOptions.a)
            trackingOptions.a.add(option);
        // Must follow the merge loops, because amplitude.l is recomputed from the merged
        // amplitude.k.
        amplitude.l = amplitude.k.a();

        // Lifecycle callbacks are registered only when amplitude.C is false and the check passes.
        // A second tracker on the same client can register them again.
        if (!amplitude.C && amplitude.a("enableForegroundTracking()"))
            application.registerActivityLifecycleCallbacks(new c(amplitude));
    }

    public void setUserId2(String userId)
    {
        // userId must be non-null, or equals throws NullPointerException. The comparison uses
        // amplitude.f as it is before the update is queued.
        boolean userChanged = !userId.equals(amplitude.f);
        if (amplitude.a("setUserId()"))
            amplitude.l(new g.b.a.k(amplitude, amplitude, userChanged, userId));

        // Tag the user as a patient
        JSONObject properties = new JSONObject();
        try
        {
            properties.put("user_type", PatientType.PATIENT.toString());
            // If put throws, p is skipped and the exception is swallowed, so no user_type is sent.
            amplitude.p(properties);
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
        if (!g.b.a.t.d(name) && amplitude.a("logEvent()"))
            amplitude.g(name, properties, null, null, null, null, currentTimeMillis, false);
    }
}
