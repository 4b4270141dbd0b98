/*
 * A five-button rating bar with two labels and an error text. initButtons gathers the buttons into
 * an array and gives each a shared RatingClickListener. Every other method uses that array, so
 * initButtons must run first. A click selects one button and the rating is read from whichever
 * button is selected, while showError and clearError switch the buttons' error state and the label
 * colours.
 */
package app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrolio.views.RatedImageButton;
import com.perkbox.medical.R;

public class RatingBarView extends LinearLayout {

    public RatedImageButton button1;
    public RatedImageButton button2;
    public RatedImageButton button3;
    public RatedImageButton button4;
    public RatedImageButton button5;
    public TextView label1;
    public TextView label2;
    public TextView errorText;

    /**
     * Null until initButtons runs; index i holds button i+1.
     */
    public RatedImageButton[] buttons;

    /**
     * Optional; RatingClickListener calls it only when it is set.
     */
    public RatingChangeListener changeListener;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ----- Error handling  --------

    public void showError() {
        for (RatedImageButton button: buttons) {
            button.setErrorExists(true);
            // refreshDrawableState makes the button redraw with the new error state.
            button.refreshDrawableState();
        }

        // Both labels take the negative colour and the error text appears; clearError reverses all
        // three.
        label1.setTextColor(getResources().getColor(R.color.colorNegative));
        label2.setTextColor(getResources().getColor(R.color.colorNegative));
        errorText.setVisibility(View.VISIBLE);
    }

    public void clearError() {
        for (RatedImageButton button: buttons) {
            button.setErrorExists(false);
            button.refreshDrawableState();
        }

        label1.setTextColor(getResources().getColor(R.color.colorTextGrey));
        label2.setTextColor(getResources().getColor(R.color.colorTextGrey));
        errorText.setVisibility(View.GONE);
    }

    public void initButtons() {
        RatedImageButton[] buttons = { button1, button2, button3, button4, button5 };
        this.buttons = buttons;

        RatingClickListener clickListener = new RatingClickListener(this);
        for (RatedImageButton button: buttons) {
            button.setOnClickListener(clickListener);
        }
    }

    public int getRating() {
        for (RatedImageButton button: this.buttons) {
            if (button.isSelected()) {
                // Returns the rating of the first selected button in array order, or 0 when none
                // is selected. The value comes from the button itself, not from its index.
                return button.getRating();
            }
        }
        return 0;
    }

    public void setRating(int value) {
        for (RatedImageButton button: buttons) {
            button.setSelected(false);
        }

        // Ratings sit one above their index: setRating(3) selects button3 at index 2. A value of
        // 0, a negative value or a value above 5 leaves every button unselected.
        int index = value - 1;
        if (index >= 0 && index < buttons.length) {
            buttons[index].setSelected(true);
        }
    }

    /**
     * Passing null stops notifications.
     */
    public void setRatingChangeListener(RatingChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * Callback interface for when rating has changed.
     */
    public interface RatingChangeListener {
        /**
         * Receives the bar and the selected state of the clicked button.
         */
        void onRatingChanged(RatingBarView view, boolean selected);
    }
}
