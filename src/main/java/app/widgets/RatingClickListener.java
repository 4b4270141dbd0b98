/*
 * Click handler shared by the rating buttons. It clears every button's selection and selects the
 * clicked one, so one button stays selected. It then notifies the bar's change listener if one is
 * set.
 */
package app.widgets;

import android.view.View;

import com.syrolio.views.RatedImageButton;

public final class RatingClickListener implements View.OnClickListener {
    public final RatingBarView group;

    public RatingClickListener(RatingBarView group) {
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        RatingBarView ratingBar = group;

        for (RatedImageButton button: ratingBar.buttons) {
            button.setSelected(false);
        }
        view.setSelected(true);

        RatingBarView.RatingChangeListener listener = ratingBar.changeListener;
        if (listener != null) {
            // The clicked view was just set selected, and that state is what gets reported.
            listener.onRatingChanged(ratingBar, view.isSelected());
        }
    }
}
