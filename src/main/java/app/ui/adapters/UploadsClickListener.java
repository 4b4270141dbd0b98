/*
 * Opens a fixed uploads web page on click, reading the context from the upload list adapter, given
 * at construction, at the moment of the click.
 */
package app.ui.adapters;

import android.view.View;

import app.lifecycle.NavigationKt;

/**
 * Opens the uploads page on click
 */
public final class UploadsClickListener implements View.OnClickListener {

    public final UploadListAdapter presenter;

    public UploadsClickListener(UploadListAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        String url = "https://member.provider.example/Home/Uploads";
        NavigationKt.openUrl(this.presenter.context, url);
    }
}
