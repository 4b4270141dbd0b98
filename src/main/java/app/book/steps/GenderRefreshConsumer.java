/*
 * Consumer that discards its argument and calls the view's loadSlots, which is the same action
 * GenderChangedConsumer takes.
 */
package app.book.steps;

import com.syrolio.views.book.DcaBookStepOneView;

import app.functional.ValueConsumer;

public final class GenderRefreshConsumer implements ValueConsumer {
    public final DcaBookStepOneView view;

    @Override
    public final void accept(Object gender) {
        view.loadSlots();
    }

    public GenderRefreshConsumer(DcaBookStepOneView view) {
        this.view = view;
    }
}
