package referral.letter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as ReferralListView: holds the list in its recyclerView, made here.
 */
public class ReferralListContainerView extends LinearLayout {
    public RecyclerView recyclerView;

    public ReferralListContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
