/*
 * Click listener that finishes the in-app web browser activity.
 */
package app.webbrowser;

import android.view.View;

import com.syrolio.activities.webbrowser.WebBrowserActivity;

public final class WebBrowserCloseListener implements View.OnClickListener {
    public final WebBrowserActivity activity;

    public WebBrowserCloseListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
