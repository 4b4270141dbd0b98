/*
 * Click listener that finishes the web PDF viewer activity.
 */
package app.webbrowser;

import android.view.View;

import com.syrolio.activities.webbrowser.WebPdfActivity;

public final class WebPdfCloseListener implements View.OnClickListener {
    public final WebPdfActivity activity;

    public WebPdfCloseListener(WebPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
