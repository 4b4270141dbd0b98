/*
 * Does the same as UploadListConsumer: it writes each emitted list to the repository cache under
 * "uploads", where UploadsCallable reads it.
 */
package app.booking2;

import java.util.List;

public final class UploadListSaver implements io.reactivex.functions.Consumer {
    public final DocumentUploadRepository uploadPresenter;

    public UploadListSaver(DocumentUploadRepository documentUploadRepository) {
        uploadPresenter = documentUploadRepository;
    }

    @Override
    public final void accept(Object obj) {
        uploadPresenter.cache.put("uploads", (List) obj);
    }
}
