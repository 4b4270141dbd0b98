/*
 * Drives a three-step registration progress bar in an activity. It switches the step labels
 * between two colours and swaps paired active and inactive images for steps two and three and for
 * the lines leading to them. Activating step three also activates step two, and deactivating step
 * two also deactivates step three. This keeps the bar from ever showing a later step active
 * without the earlier one.
 */
package app.quavinor;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.perkbox.medical.R;

public class RegistrationStepsIndicator {

    public Activity activity;
    public TextView stepTwoText;
    public TextView stepThreeText;
    public ImageView stepTwoActiveImage;
    public ImageView stepTwoInactiveImage;
    public ImageView stepThreeActiveImage;
    public ImageView stepThreeInactiveImage;
    public ImageView stepLineOneActiveImage;
    public ImageView stepLineOneInactiveImage;
    public ImageView stepLineTwoActiveImage;
    public ImageView stepLineTwoInactiveImage;


    /**
     * Looks the views up in the activity's current layout, so this must run after setContentView.
     * A missing ID leaves a null field, and the setter methods then throw NullPointerException.
     */
    public RegistrationStepsIndicator(Activity activity) {
        this.activity = activity;
        stepTwoText = (TextView)this.activity.findViewById(R.id.step_two_text);
        stepThreeText = (TextView)this.activity.findViewById(R.id.step_three_text);
        stepTwoActiveImage = (ImageView)this.activity.findViewById(R.id.step_two_img_view_active);
        stepTwoInactiveImage = (ImageView)this.activity.findViewById(R.id.step_two_img_view_inactive);
        stepThreeActiveImage = (ImageView)this.activity.findViewById(R.id.step_three_img_view_active);
        stepThreeInactiveImage = (ImageView)this.activity.findViewById(R.id.step_three_img_view_inactive);
        stepLineOneActiveImage = (ImageView)this.activity.findViewById(R.id.step_line_one_active_img_view);
        stepLineOneInactiveImage = (ImageView)this.activity.findViewById(R.id.step_line_one_inactive_img_view);
        stepLineTwoActiveImage = (ImageView)this.activity.findViewById(R.id.step_line_two_active_img_view);
        stepLineTwoInactiveImage = (ImageView)this.activity.findViewById(R.id.step_line_two_inactive_img_view);
    }

    /**
     * Shows the line into step two and its active image. INVISIBLE rather than GONE keeps the
     * hidden twin's space, so the bar keeps its layout while images swap.
     */
    public final void setStepTwoActive() {

        stepTwoText.setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, R.color.colorAffirmative));
        stepLineOneActiveImage.setVisibility(View.VISIBLE);
        stepLineOneInactiveImage.setVisibility(View.INVISIBLE);
        stepTwoActiveImage.setVisibility(View.VISIBLE);
        stepTwoInactiveImage.setVisibility(View.INVISIBLE);

    }

    /**
     * Reverses setStepTwoActive, then clears step three as well.
     */
    public void setStepTwoInactive() {

        stepTwoText.setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, R.color.colorMilkyGrey));
        stepLineOneActiveImage.setVisibility(View.INVISIBLE);
        stepLineOneInactiveImage.setVisibility(View.VISIBLE);
        stepTwoActiveImage.setVisibility(View.INVISIBLE);
        stepTwoInactiveImage.setVisibility(View.VISIBLE);
        setStepThreeInactive();
    }

    /**
     * Calls setStepTwoActive first, so jumping straight to step three still lights step two.
     */
    public void setStepThreeActive() {

        setStepTwoActive();
        stepThreeText.setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, R.color.colorAffirmative));
        stepLineTwoActiveImage.setVisibility(View.VISIBLE);
        stepLineTwoInactiveImage.setVisibility(View.INVISIBLE);
        stepThreeActiveImage.setVisibility(View.VISIBLE);
        stepThreeInactiveImage.setVisibility(View.INVISIBLE);


    }

    /**
     * Also called by setStepTwoInactive. It touches only step three's label, line and image.
     */
    public final void setStepThreeInactive() {
        stepThreeText.setTextColor(androidx.core.content.ContextCompat.getColor(this.activity, R.color.colorMilkyGrey));
        stepLineTwoActiveImage.setVisibility(View.INVISIBLE);
        stepLineTwoInactiveImage.setVisibility(View.VISIBLE);
        stepThreeActiveImage.setVisibility(View.INVISIBLE);
        stepThreeInactiveImage.setVisibility(View.VISIBLE);
    }
}
