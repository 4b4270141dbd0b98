/*
 * Shows one concern as a name label plus a tick toggle, and renders the selected state by
 * recoloring the name and checking or unchecking the toggle.
 */
package app.book.steps;

import android.content.Context;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

public class ConcernItemView extends ConstraintLayout {
    /**
     * Both views stay null until a subclass binds them, so the setters below fail if called before
     * that binding.
     */
    public ToggleButton concernToggle;
    public TitleTextView concernNameView;

    public ConcernItemView(final Context context) {
        super(context);
    }

    public void setConcernNameText(String concern) {
        concernNameView.setText(concern);
    }

    public void setConcernSelected(boolean isSelected) {
        if (isSelected) {
            concernNameView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorSecondary));
            concernToggle.setChecked(true);
        } else {
            concernNameView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorLightBlack));
            concernToggle.setChecked(false);
        }
    }
}
