/*
 * Runnable, posted by OverlayRemover, that scrolls the host's ScrollView fully down. The host's
 * scrollView must be set by the time it runs.
 */
package app.booking2;

import android.view.View;
import android.widget.ScrollView;

import app.book.steps.ScrollViewHolder;

public final class ScrollToBottomTask implements Runnable {

    public final ScrollViewHolder host;

    public ScrollToBottomTask(ScrollViewHolder host) {
        this.host = host;
    }

    @Override
    public final void run() {
        ScrollView scrollView = host.scrollView;
        scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
