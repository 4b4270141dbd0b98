/*
 * Callable that wraps the cached "uploads" list in an Observable. The cache is read each time call
 * runs, not when the callable is created.
 */
package app.booking2;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

public final class UploadsCallable implements Callable {
    public final DocumentUploadRepository uploadPresenter;

    public UploadsCallable(DocumentUploadRepository documentUploadRepository) {
        uploadPresenter = documentUploadRepository;
    }

    @Override
    public final Object call() {
        return Observable.just(uploadPresenter.cache.get("uploads"));
    }
}
