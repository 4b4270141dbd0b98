package referral.letter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as ReferralListView: a recyclerView field that nothing here assigns.
 */
public class ReferralListContainerView extends LinearLayout {
    public RecyclerView recyclerView;

    public ReferralListContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
