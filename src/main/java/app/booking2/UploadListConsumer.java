/*
 * Rx consumer that writes each emitted upload list to the repository cache under "uploads", the
 * same key UploadListSaver writes and UploadsCallable reads.
 */
package app.booking2;

import java.util.List;

public final class UploadListConsumer implements io.reactivex.functions.Consumer {
    public final DocumentUploadRepository uploadPresenter;

    public UploadListConsumer(DocumentUploadRepository documentUploadRepository) {
        uploadPresenter = documentUploadRepository;
    }

    @Override
    public final void accept(Object obj) {
        uploadPresenter.cache.put("uploads", (List) obj);
    }
}
