/*
 * Presenter that owns four AsyncTask slots, which cancelAll stops together, and a loadBrand
 * stream. loadBrand reads the brand from the reactive store under the key "brand" and falls back
 * to the brand API when the store emits nothing. cancelTask hands one task, together with this
 * presenter, to TaskCanceller. Brand results are delivered on the main scheduler.
 */
package app.booking2;

import android.os.AsyncTask;

import com.syrolio.webservice.entities.DcaBrand;

import app.network.rx.retry.ObservableRetryFunction;
import app.webservice.api.BrandApi;
import app.ui.tags.NoNetworkListener;
import app.network.task.SignUpTermsTask;
import app.network.task.TermsTask;
import app.network.task.UpdatedTermsTask;
import app.network.task.AcceptTermsTask;
import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;

import io.reactivex.Single;

/**
 * The type Brand presenter.
 */
public class BrandPresenter implements ReferralListContract {

    /**
     * The Repository.
     */
    public final NoNetworkListener repository;
    /**
     * The Storage.
     */
    public final ReactiveStore storage;
    /**
     * The Api service.
     */
    public final BrandApi apiService;
    /**
     * The Scheduler.
     */
    public final SchedulerProvider scheduler;

    /**
     * Any of these slots may be null. cancelAll skips null slots.
     */
    public UpdatedTermsTask profileTask;
    public AcceptTermsTask referralTask;
    public SignUpTermsTask brandTask;
    public TermsTask detailTask;

    /**
     * Instantiates a new Brand presenter.
     *
     * @param repository the repository
     * @param storage    the storage
     * @param apiService the api service
     * @param scheduler  the scheduler
     */
    public BrandPresenter(NoNetworkListener repository, ReactiveStore storage, BrandApi apiService, SchedulerProvider scheduler) {
        this.repository = repository;
        this.storage = storage;
        this.apiService = apiService;
        this.scheduler = scheduler;
    }

    @Override
    public void cancelAll() {
        AsyncTask profile = profileTask;
        if (profile != null) {
            // cancel(true) lets AsyncTask interrupt the worker thread if it is running, and it
            // stops onPostExecute from being called.
            profile.cancel(true);
        }
        AsyncTask referral = referralTask;
        if (referral != null) {
            referral.cancel(true);
        }
        AsyncTask brand = brandTask;
        if (brand != null) {
            brand.cancel(true);
        }
        AsyncTask detail = detailTask;
        if (detail != null) {
            detail.cancel(true);
        }
    }

    @Override
    public void cancelTask(AsyncTask task) {
        TaskCanceller.cancelTask(this, task);
    }

    /**
     * Load brand single.
     *
     * @return the single
     */
    public Single<DcaBrand> loadBrand() {
        // The store is observed first, and getBrand is subscribed only if the store completes
        // without an item. retryWhen resubscribes the whole chain, store included, according to
        // ObservableRetryFunction. singleOrError fails when the result has no items or more than
        // one. BrandSaver receives this presenter and runs on success, before observeOn moves
        // delivery to the main thread.
        return storage.observe("brand")
            .switchIfEmpty(apiService.getBrand().toObservable())
            .retryWhen(new ObservableRetryFunction())
            .singleOrError()
            .doOnSuccess(new BrandSaver(this))
            .observeOn(scheduler.getMainScheduler());
    }

}
