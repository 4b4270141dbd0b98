/*
 * Stores each emitted list in the repository's cache under "bookablePatients". An emission that is
 * not a List fails the cast and throws.
 */
package app.booking2;

import java.util.List;

public final class BookablePatientsConsumer implements io.reactivex.functions.Consumer {
    public final BookablePatientRepository presenter;

    public BookablePatientsConsumer(BookablePatientRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object patients) {
        BookablePatientRepository repository = this.presenter;
        repository.cache.put("bookablePatients", (List) patients);
    }
}
