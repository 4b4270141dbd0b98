/*
 * Inverse of the hide variant: the left option makes the label visible and records true, the right
 * removes it and records false, and each click ends by refreshing the continue button.
 */
package app.book.steps;

import android.view.View;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaOptionSwitch;
import com.syrolio.views.book.DcaBookStepTwoView;

/** Shows the label when the left option is chosen and hides it for the right one.
 *  @see DcaBookStepTwoView#putTriageAnswer */
public class ConcernToggleShowListener implements DcaOptionSwitch.DcaOptionSwitchListener {
    public final DcaBookStepTwoView view;
    public final TextView label;
    public final String value;

    public ConcernToggleShowListener(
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
        label.setVisibility(View.VISIBLE);

        DcaBookStepTwoView.putTriageAnswer(view, value, true);
        view.updateContinueButton();
    }

    @Override
    public void onRightClick() {
        // GONE rather than INVISIBLE, so the label frees its space when the right option is
        // chosen.
        label.setVisibility(View.GONE);

        DcaBookStepTwoView.putTriageAnswer(view, value, false);
        view.updateContinueButton();
    }
}
