package referral.letter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only holds the recyclerView field; nothing here assigns or configures it.
 */
public class ReferralListView extends LinearLayout {
    public RecyclerView recyclerView;

    public ReferralListView (Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
