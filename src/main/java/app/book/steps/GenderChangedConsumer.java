/*
 * Consumer that ignores the gender value it receives and reloads step one's slots through the
 * view's loadSlots.
 */
package app.book.steps;

import com.syrolio.views.book.DcaBookStepOneView;

import app.functional.ValueConsumer;

public final class GenderChangedConsumer implements ValueConsumer {
    public final DcaBookStepOneView view;

    @Override
    public final void accept(Object gender) {
        view.loadSlots();
    }

    public GenderChangedConsumer(DcaBookStepOneView view) {
        this.view = view;
    }
}
