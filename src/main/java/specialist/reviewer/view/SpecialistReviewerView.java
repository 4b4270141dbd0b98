/*
 * ConstraintLayout that inflates item_specialist_reviewer and attaches it to itself as soon as it
 * is constructed from code.
 */
package specialist.reviewer.view;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.perkbox.medical.R;

public class SpecialistReviewerView extends ConstraintLayout {
    public SpecialistReviewerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_specialist_reviewer, this);
    }
}
