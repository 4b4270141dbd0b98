/*
 * A row that acts as a Checkable by passing check state, toggling and click handling to an inner
 * ToggleButton.
 */
package app.book.steps;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

public class SlotToggleView extends LinearLayout implements Checkable {
    public ToggleButton toggle;

    public SlotToggleView(final Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        return toggle.isChecked();
    }

    @Override
    public void setChecked(final boolean checked) {
        toggle.setChecked(checked);
    }

    @Override
    public void setOnClickListener(final View.OnClickListener listener) {
        // Clicks go to the toggle rather than the row, and each method fails until a subclass has
        // bound toggle.
        toggle.setOnClickListener(listener);
    }

    @Override
    public void toggle() {
        toggle.toggle();
    }
}
