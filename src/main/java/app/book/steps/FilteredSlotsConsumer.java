/*
 * Takes a freshly loaded slot list and filters it for the view's selected date with
 * FalseSlotFilter. It pushes the result into the loader's adapter list, then reloads slots on
 * success or hands errors to GenderLoadErrorConsumer.
 */
package app.book.steps;

import com.syrolio.views.book.DcaBookStepOneView;

import app.functional.ValueConsumer;
import app.ui.adapters.AdapterListConsumer;
import app.ui.adapters.FalseSlotFilter;

import java.util.List;

public final class FilteredSlotsConsumer implements ValueConsumer {
    public final DcaBookStepOneView view;

    public FilteredSlotsConsumer(final DcaBookStepOneView view) {
        this.view = view;
    }

    @Override
    public final void accept(final Object __) {
        final List newSlots = (List) __;
        final DcaBookStepOneView view = this.view;

        // The subscription joins view.disposables so it is disposed with the view's other work.
        view.disposables.add(view.slotsLoader
                .filterSlots(newSlots, view.selectedDateMillis, FalseSlotFilter.INSTANCE)
                .flatMapCompletable(new AdapterListConsumer(view.slotsLoader))
                .subscribe(new RefreshStepRunnable(view), new GenderLoadErrorConsumer(view))
        );
    }
}
