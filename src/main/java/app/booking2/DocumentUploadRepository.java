/*
 * Serves the upload list cache first. getUploads emits the stored list when it is non-empty;
 * otherwise it fetches from UploadApi and passes each response to UploadListSaver.
 * getPendingUploads always fetches and passes each list to UploadListConsumer. uploadFile fetches
 * one file by upload id and file id and maps the response into the given local file. Every stream
 * delivers on the main scheduler.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaUpload;

import app.lifecycle.NavigationKt;
import app.webservice.api.UploadApi;
import app.network.rx.retry.ObservableRetryFunction;
import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public class DocumentUploadRepository implements UploadRepository {

    public final UploadApi service;
    public final ReactiveStore cache;
    public final SchedulerProvider scheduler;

    public DocumentUploadRepository(ReactiveStore cache, UploadApi service, SchedulerProvider scheduler) {
        this.cache = cache;
        this.service = service;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<List<DcaUpload>> getUploads() {
        // The store is read lazily through ObservableDefer, and errors from that read go to
        // EmptyOnNpeMapper for a replacement stream. The filter drops a null or empty list, so the
        // chain completes empty and switchIfEmpty falls through to the network.
        Observable cache = new io.reactivex.internal.operators.observable.ObservableOnErrorNext<>(new io.reactivex.internal.operators.observable.ObservableDefer<>(new UploadsCallable(this)), EmptyOnNpeMapper.INSTANCE, false)
                .filter(uploads -> NavigationKt.isNotNullOrEmptyCollection((java.util.Collection) uploads));

        // getUploads() is called here on every getUploads call, but the stream is subscribed only
        // when the cache part emits nothing. Failures are retried as ObservableRetryFunction
        // decides.
        Observable service = this.service.getUploads()
                .retryWhen(new ObservableRetryFunction())
                .doOnNext(new UploadListSaver(this));

        return cache.switchIfEmpty(service)
                .observeOn(this.scheduler.getMainScheduler());
    }

    @Override
    public Observable<List<DcaUpload>> getPendingUploads() {
        return this.service.getUploads()
                .retryWhen(new ObservableRetryFunction())
                .doOnNext(new UploadListConsumer(this))
                .observeOn(this.scheduler.getMainScheduler());
    }

    @Override
    public Observable<File> uploadFile(final File localFile, String uploadId, String fileId) {
        return this.service.getUploadFile(uploadId, fileId)
                .flatMap(new ResponseFileMapper(localFile), false, Integer.MAX_VALUE)
                .observeOn(scheduler.getMainScheduler());
    }
}
