/*
 * Callable that returns the result of BooleanAsyncTask.run for the context held in its
 * ContextAndSchedulers, computed anew on every call.
 */
package app.appointment.detail;

import app.network.task.BooleanAsyncTask;

import java.util.concurrent.Callable;

public final class ReviewPdfCallable implements Callable<Object> {
    public final ContextAndSchedulers dependencies;

    public ReviewPdfCallable(ContextAndSchedulers contextAndSchedulers) {
        this.dependencies = contextAndSchedulers;
    }

    public final Object call() {
        return BooleanAsyncTask.run(this.dependencies.context);
    }
}
