/*
 * Click handler for the upload button that calls NavigationKt.openUpload with the fragment's
 * activity, the fragment and a null third argument.
 */
package app.appointments;

import android.view.View;

import app.lifecycle.NavigationKt;

public final class UploadClickListener implements View.OnClickListener {
    public final UploadsFragment fragment;

    public UploadClickListener(UploadsFragment element) {
        this.fragment = element;
    }

    @Override
    public final void onClick(View obj) {
        UploadsFragment target = this.fragment;
        NavigationKt.openUpload(target.getActivity(), target, null);
    }
}
