/*
 * Consumer that, given the loaded list, asks the step-one slots loader to select slot 0 for the
 * view's selected date.
 */
package app.book.steps;

import com.syrolio.views.book.DcaBookStepOneView;

import app.functional.ValueConsumer;

import java.util.List;

public final class DoctorListLoadedConsumer implements ValueConsumer {
    public final DcaBookStepOneView view;

    @Override
    public final void accept(Object result) {
        List items = (List) result;
        // The subscription is added to the view's disposables; success runs RefreshStepRunnable
        // and errors go to ErrorReloadConsumer.
        this.view.disposables.add(this.view.slotsLoader.selectSlotAt(0, items, this.view.selectedDateMillis).subscribe(new RefreshStepRunnable(view), new ErrorReloadConsumer(view)));
    }

    public DoctorListLoadedConsumer(DcaBookStepOneView view) {
        this.view = view;
    }
}
