package referral.letter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the list in its recyclerView, made here; the caller sets its adapter and layout manager.
 */
public class ReferralListView extends LinearLayout {
    public RecyclerView recyclerView;

    public ReferralListView (Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
