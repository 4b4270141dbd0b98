package app.common.util.helpers;

import android.content.Context;
import android.content.Intent;

import com.syrolio.webservice.entities.DcaResponseResult;

import java.util.List;

import app.analytics.PlanSubmissionEvents;
import app.appointments.MedicalHistoryFragment;
import app.booking2.AmplitudeTracker;
import app.medhistory.sections.HistoryCategory;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's shared outline helper: the short sequences that the build moved out of their callers
 * (string building, starting an activity, tracking an event, the scheduler step of a network
 * Single and a boxed save result). The one-letter members keep the names the callers use.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    /** new StringBuilder(s). */
    public static StringBuilder O(String s) {
        return new StringBuilder(s);
    }

    /** sb + a + b, as a String. */
    public static String H(StringBuilder sb, Object a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** a + b. */
    public static String C(String a, String b) {
        return a + b;
    }

    /** A builder holding a and b. */
    public static StringBuilder Q(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }

    /** A builder holding a, b and c. */
    public static StringBuilder R(String a, String b, String c) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }

    /** Appends the string resource res to sb and returns the whole text. */
    public static String l(Context context, int res, StringBuilder sb) {
        sb.append(context.getString(res));
        return sb.toString();
    }

    /** Runs a network Single on the io scheduler. */
    public static <T> Single<T> g(Single<T> single) {
        return single.subscribeOn(Schedulers.io());
    }

    public static StringBuilder startBuilder(String s) {
        return O(s);
    }

    public static StringBuilder newStringBuilder(String s) {
        return O(s);
    }

    public static StringBuilder newBuilder(String s) {
        return O(s);
    }

    public static StringBuilder builderOf(String s) {
        return O(s);
    }

    public static String finishBuilder(StringBuilder sb, Object a, String b) {
        return H(sb, a, b);
    }

    public static String buildString(StringBuilder sb, Object a, String b) {
        return H(sb, a, b);
    }

    public static String concat(String a, Object b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder joinToBuilder(String a, String b) {
        return Q(a, b);
    }

    public static StringBuilder joinThreeToBuilder(String a, String b, String c) {
        return R(a, b, c);
    }

    /** Appends a, b and c to sb. */
    public static StringBuilder appendAll(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }

    public static <T> Single<T> observeOnMainThread(Single<T> single) {
        return g(single);
    }

    public static <T> Single<T> prepareSingle(Single<T> single) {
        return g(single);
    }

    public static <T> Single<T> toSingle(Single<T> single) {
        return g(single);
    }

    /** ctx.startActivity(new Intent(ctx, cls)). */
    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public static void launch(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    /** Builds the event named name and logs it on the tracker. */
    public static void trackEvent(PlanSubmissionEvents events, String name, AmplitudeTracker tracker) {
        tracker.logEvent2(events.start(name).build());
    }

    public static void logEvent(PlanSubmissionEvents events, String name, AmplitudeTracker tracker) {
        trackEvent(events, name, tracker);
    }

    /** A save result with the given success flag and no errors. */
    public static DcaResponseResult createResult(boolean success) {
        DcaResponseResult result = new DcaResponseResult();
        result.setSuccess(success);
        return result;
    }

    public static DcaResponseResult resultOf(boolean success) {
        return createResult(success);
    }

    /** Adds the header row of category, titled with the string res, to items. */
    public static void addHeaderItem(MedicalHistoryFragment fragment, int res, HistoryCategory category, List items) {
        items.add(fragment.createHeaderItem(category, fragment.getString(res)));
    }
}
