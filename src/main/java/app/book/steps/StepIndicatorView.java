/*
 * Drives the booking header: it finds the title, close button, steps layout and step images in a
 * root view, shows or hides step images for the current step, and moves the title and steps layout
 * as the page scrolls. A StepLayoutMeasurer registered in the constructor captures the steps
 * layout's height and the starting Y of both views after the first layout. showSteps restores
 * those positions, while updateHeader keeps its own base positions, captured on its first call.
 */
package app.book.steps;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class StepIndicatorView {

    /**
     * Fields set to -1 mean a value not captured yet; updateHeader and the measurer fill them
     * lazily.
     */
    public int stepsOffsetY;
    /**
     * Holds the measured height of the steps layout, written by StepLayoutMeasurer, not the header
     * dimension read in updateHeader.
     */
    public int headerHeight;

    /** Y of the layout that contains the step images, captured once it is laid out */
    public float stepsY;

    public float titleY;//store Y of the text before any scrolling is done, to be used to set the Y when page loads
    /*
        Y of the steps layout before any scrolling
     */
    public float lineBaseY;
    /*
        Y of the title before any scrolling
     */
    public float titleBaseY;

    public ImageView stepOneImage, stepTwoImage, stepLineTwo, stepThreeImage;

    public ImageButton closeButton;
    public int stepState;

    public View rootView;

    public TextView titleView;
    /** LinearLayout view for layout that contains STEP images*/
    public LinearLayout stepsLayout;

    public StepIndicatorView(View rootView) {
        titleBaseY = -1f;
        lineBaseY = -1f;
        headerHeight = -1;
        stepsOffsetY = -1;
        titleY = -1f;
        stepsY = -1f;

        this.rootView = rootView;

        titleView = (TextView) rootView.findViewById(R.id.title_text_view);
        FontLoader.applyFontToTextView(titleView, R.string.font_title);

        closeButton = (ImageButton) this.rootView.findViewById(R.id.close_btn);
        /* Heights and positions are read once the layout has been measured. */
        stepsLayout = (LinearLayout) this.rootView.findViewById(R.id.steps_img_view_layout);
        stepsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new StepLayoutMeasurer(this));

        stepOneImage = (ImageView) this.rootView.findViewById(R.id.step_line_one_active_img_view);
        stepTwoImage = (ImageView) this.rootView.findViewById(R.id.step_two_img_view_active);

        stepLineTwo = (ImageView) this.rootView.findViewById(R.id.step_line_two_active_img_view);
        stepThreeImage = (ImageView) this.rootView.findViewById(R.id.step_three_img_view_active);

        stepState = 1;
    }

    /**
     * Step 1 hides the first two images, step 2 hides the third image and the second line, and any
     * other value hides nothing.
     */
    public void hideSteps(int stepNum) {
        if (stepNum == 1) {
            stepOneImage.setVisibility(View.INVISIBLE);
            stepTwoImage.setVisibility(View.INVISIBLE);
        }
        if (stepNum == 2) {
            stepThreeImage.setVisibility(View.INVISIBLE);
            stepLineTwo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * If called before the measurer has run, titleY and stepsY are still -1 and both views are
     * moved there.
     */
    public void showSteps(int stepNum) {
        this.stepState = stepNum;
        //reset Y for title and steplayout
        titleView.setY(titleY);
        titleView.getY();

        stepsLayout.setY(stepsY);

        // State 1 leaves visibility unchanged; 2 shows the first two images and 3 shows all four.
        if (stepState == 2) {
            stepOneImage.setVisibility(View.VISIBLE);
            stepTwoImage.setVisibility(View.VISIBLE);
        }
        if (stepState == 3) {
            stepOneImage.setVisibility(View.VISIBLE);
            stepTwoImage.setVisibility(View.VISIBLE);
            stepLineTwo.setVisibility(View.VISIBLE);
            stepThreeImage.setVisibility(View.VISIBLE);
        }
    }

    public void updateHeader(int scrollY) {
        int headerHeight = rootView.getResources().getDimensionPixelSize(R.dimen.book_appt_header_layout_height);
        int progressLayoutHeight = rootView.getResources().getDimensionPixelSize(R.dimen.book_appt_steps_layout_height);
        int titleHeight = rootView.getResources().getDimensionPixelSize(R.dimen.book_appt_title_layout_height);

        // Computed once: the small margin plus half the title height, minus half the measured
        // steps layout height held in the field.
        if (stepsOffsetY == -1) {
            stepsOffsetY = rootView.getResources().getDimensionPixelSize(R.dimen.book_appt_header_margin_small) + (titleHeight / 2);
            if (progressLayoutHeight != -1) {
                //subtract half of the measured steps layout height
                stepsOffsetY = stepsOffsetY - (this.headerHeight / 2);
            }
        }

        // Caps scroll at the header height, so the views stop moving once the header is fully
        // scrolled.
        if (scrollY > headerHeight)
            scrollY = headerHeight;

        if (titleView == null)
            titleView = (TextView) rootView.findViewById(R.id.title_text_view);
        if (titleBaseY == -1f)
            titleBaseY = titleView.getY();

        titleView.setY(titleBaseY - scrollY);

        if (lineBaseY == -1f)
            lineBaseY = this.stepsLayout.getY();

        // The steps layout follows the scroll until scrollY passes the steps layout height, after
        // which it is pinned at stepsOffsetY.
        if (scrollY <= progressLayoutHeight)
            this.stepsLayout.setY(lineBaseY - scrollY);
        else
            this.stepsLayout.setY(stepsOffsetY);

        // Integer halves: a 100 px title and a 48 px button give a threshold of 74, so the close
        // button is disabled once the steps layout's Y drops to 74 or less.
        if (stepsLayout.getY() <= titleHeight / 2 + closeButton.getHeight() / 2)
            closeButton.setEnabled(false);
        else
            closeButton.setEnabled(true);
    }
}
