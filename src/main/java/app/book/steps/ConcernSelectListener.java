/*
 * Reacts to a two-option switch by recording the answer for one triage value: the left option
 * stores true and the right stores false.
 */
package app.book.steps;

import com.syrolio.customcontrols.DcaOptionSwitch;
import com.syrolio.views.book.DcaBookStepTwoView;

/** Stores the chosen option as the triage answer.
 * @see DcaBookStepTwoView#putTriageAnswer */
public class ConcernSelectListener implements DcaOptionSwitch.DcaOptionSwitchListener {
    public final DcaBookStepTwoView view;
    public final String value;

    public ConcernSelectListener(
            final DcaBookStepTwoView view,
            final String value
    ) {
        this.view = view;
        this.value = value;
    }

    @Override
    public void onLeftClick() {
        // The answer is stored before updateContinueButton runs, so the button state reflects the
        // choice just made.
        DcaBookStepTwoView.putTriageAnswer(view, value, true);
        view.updateContinueButton();
    }

    @Override
    public void onRightClick() {
        DcaBookStepTwoView.putTriageAnswer(view, value, false);
        view.updateContinueButton();
    }
}
