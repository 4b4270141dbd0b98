/*
 * Couples a two-option switch with a label's visibility and the triage answer for one value; each
 * click changes the label first, then stores the answer and refreshes the continue button.
 */
package app.book.steps;

import android.view.View;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaOptionSwitch;
import com.syrolio.views.book.DcaBookStepTwoView;

/**
 *  Hides the label when the left option is chosen and shows it for the right one.
 *  @see DcaBookStepTwoView#putTriageAnswer
 *  */
public class ConcernToggleHideListener implements DcaOptionSwitch.DcaOptionSwitchListener {
    public final DcaBookStepTwoView view;
    public final TextView label;
    public final String value;

    public ConcernToggleHideListener(
            final DcaBookStepTwoView view,
            final TextView label,
            final String value
    ) {
        this.view = view;
        this.label = label;
        this.value = value;
    }

    @Override
    public void onLeftClick() {
        // GONE removes the label from layout entirely, so surrounding views shift up rather than
        // leaving a gap.
        label.setVisibility(View.GONE);

        // Left records true and right records false, matching the other concern listeners.
        DcaBookStepTwoView.putTriageAnswer(view, value, true);
        view.updateContinueButton();
    }

    @Override
    public void onRightClick() {
        label.setVisibility(View.VISIBLE);

        DcaBookStepTwoView.putTriageAnswer(view, value, false);
        view.updateContinueButton();
    }
}
