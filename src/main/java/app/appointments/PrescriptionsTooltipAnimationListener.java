/*
 * Listens to the fade-in that PrescriptionsLoadCallback plays on the first load. When the fade-in
 * ends, it shows the prescriptions tooltip on the name text view of the row at position 2,
 * anchored to the fragment's hostView. The field named fragment holds the load callback, so the
 * fragment itself is reached as fragment.fragment.
 */
package app.appointments;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.TooltipManager;
import app.appointment.detail.AppointmentUiUtils;

public class PrescriptionsTooltipAnimationListener implements Animation.AnimationListener {
    public final PrescriptionsLoadCallback fragment;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public PrescriptionsTooltipAnimationListener(PrescriptionsLoadCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        //Present the tooltip for prescriptions
        if (fragment.fragment.prescriptionData.getPrescriptions() != null && !fragment.fragment.prescriptionData.getPrescriptions().isEmpty()) {
            // In the list built by refreshItems, index 2 follows the top spacer and header and
            // holds the first prescription row; the non-empty check above makes sure such a row
            // exists.
            View viewAtPosition = AppointmentUiUtils.getViewAtPosition(2, fragment.fragment.listView);
            if (viewAtPosition != null) {
                TextView textView = (TextView) viewAtPosition.findViewById(R.id.prescriptions_name_text_view);
                if (textView != null) {
                    PrescriptionsFragment prescriptionsFragment = fragment.fragment;
                    prescriptionsFragment.tooltipHelper.showTooltip(TooltipManager.TooltipType.TOOLTIP_PRESCRIPTIONS, prescriptionsFragment.hostView, textView);
                }
            }
        }
    }
}
