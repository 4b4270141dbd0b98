/*
 * Declares a final binding type constructed from two LinearLayouts and a ContentTextView.
 */
package app.arrange.databinding;

import android.widget.LinearLayout;

import com.syrolio.customcontrols.ContentTextView;

public final class SectionHeaderBinding {

    public SectionHeaderBinding(LinearLayout rootLayout,
    LinearLayout layout, ContentTextView textView) {
    }
}
