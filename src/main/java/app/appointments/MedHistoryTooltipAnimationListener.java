/*
 * Shows the medical history tooltip when an animation ends. The tooltip is anchored to the pencil
 * layout inside the list row that getViewAtPosition returns for position 2 of the fragment's
 * listView, and it is shown over activityView. The start and repeat callbacks do nothing.
 */
package app.appointments;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.perkbox.medical.R;

import app.booking2.TooltipManager;
import app.appointment.detail.AppointmentUiUtils;

public class MedHistoryTooltipAnimationListener implements Animation.AnimationListener {
    public final MedicalHistoryFragment fragment;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public MedHistoryTooltipAnimationListener(MedicalHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View viewAtPosition = AppointmentUiUtils.getViewAtPosition(2, fragment.listView);
        // Either lookup can yield null, for example when no row or no pencil layout is found, and
        // then no tooltip is shown.
        if (viewAtPosition != null) {
            LinearLayout linearLayout = (LinearLayout) viewAtPosition.findViewById(R.id.med_history_pencil_layout);
            if (linearLayout != null) {
                MedicalHistoryFragment medicalHistoryFragment = fragment;
                medicalHistoryFragment.tooltipManager.showTooltip(TooltipManager.TooltipType.TOOLTIP_MED_HISTORY, medicalHistoryFragment.activityView, linearLayout);
            }
        }
    }
}
