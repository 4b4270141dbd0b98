/*
 * Hands each File delivered by the details view model's downloadedFile event to openFile, together
 * with the fragment's context.
 */
package app.prescriptions.ui;

import app.lifecycle.NavigationKt;
import app.functional.ValueConsumer;

import java.io.File;

public final class OpenFileConsumer implements ValueConsumer {
    public final PrescriptionDetailsFragment fragment;

    public OpenFileConsumer(PrescriptionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        NavigationKt.openFile(fragment.getContext(), (File) value);
    }
}
