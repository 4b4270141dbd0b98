/*
 * Immutable pair of an Android Context and a SchedulerProvider, passed around as one dependency,
 * as ReviewPdfCallable does.
 */
package app.appointment.detail;

import android.content.Context;

import app.appointment.binding.SchedulerProvider;

public class ContextAndSchedulers {
    public final Context context;
    public final SchedulerProvider schedulerProvider;

    public ContextAndSchedulers(Context context, SchedulerProvider schedulerProvider) {
        this.context = context;
        this.schedulerProvider = schedulerProvider;
    }
}
