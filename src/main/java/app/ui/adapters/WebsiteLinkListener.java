/*
 * Click listener that opens a fixed website address through NavigationKt.openUrl, using the
 * context given at construction.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;

import app.lifecycle.NavigationKt;

public final class WebsiteLinkListener implements View.OnClickListener {
    public final Context context;

    public WebsiteLinkListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        NavigationKt.openUrl(this.context, "https://www.pharmacy.example/");
    }
}
