/*
 * Pull-to-refresh handler for prescriptions. It starts the same PrescriptionLoadTask as the first
 * load in onCreateView, but with a PrescriptionsRefreshCallback, so new data is shown without the
 * loader overlay or fade-in. The new task replaces repository.task and runs on
 * AsyncTask.THREAD_POOL_EXECUTOR.
 */
package app.appointments;

import android.os.AsyncTask;

import com.syrolio.views.pulltorefresh.DcaCustomSwipeRefreshLayout;

import app.booking2.ClinicService;
import app.booking2.PrescriptionLoadTask;
import app.booking2.PrescriptionRepository;
import app.network.task.PrescriptionTask;

import java.util.Objects;

public final class PrescriptionsRefreshListener implements DcaCustomSwipeRefreshLayout.OnRefreshListener {
    public final PrescriptionsFragment fragment;

    public PrescriptionsRefreshListener(PrescriptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        PrescriptionsFragment prescriptionsFragment = fragment;
        ClinicService presenter = prescriptionsFragment.presenter;
        PrescriptionsRefreshCallback refreshCallback = new PrescriptionsRefreshCallback(prescriptionsFragment);
        // A null presenter casts to null, and requireNonNull then throws NullPointerException
        // before any task is built.
        PrescriptionRepository repository = (PrescriptionRepository) presenter;
        Objects.requireNonNull(repository);
        (repository.task = new PrescriptionTask(new PrescriptionLoadTask(repository, refreshCallback))).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
