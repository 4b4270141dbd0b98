/*
 * Holder for one DcaScrollView reference, fixed at construction.
 */
package app.book.steps;

import com.syrolio.views.DcaScrollView;

public final class ScrollViewHolder {
    public final DcaScrollView scrollView;

    public ScrollViewHolder(final DcaScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
