/*
 * Passes newly loaded slots to the loader's selectSlotAt, using the current item count as the
 * position along with the selected date, and reloads slots whether that completes or fails.
 */
package app.book.steps;

import com.syrolio.views.book.DcaBookStepOneView;

import app.functional.ValueConsumer;

import java.util.List;

public final class SlotsLoadedConsumer implements ValueConsumer {
    public final DcaBookStepOneView view;

    public SlotsLoadedConsumer(final DcaBookStepOneView view) {
        this.view = view;
    }

    @Override
    public final void accept(final Object __) {
        final List slots = (List) __;
        final DcaBookStepOneView view = this.view;

        // Tracked in view.disposables so it is disposed with the view.
        view.disposables.add(view.slotsLoader
                .selectSlotAt(/* end of list */view.slotsLoader.items.size(), slots, view.selectedDateMillis)
                .subscribe(new RefreshStepRunnable(view), new ErrorRefreshConsumer(view))
        );
    }
}
