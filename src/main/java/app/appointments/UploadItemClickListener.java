/*
 * Forwards the tapped row's position to UploadsFragment.openUploadDetails; the view and row id are
 * ignored.
 */
package app.appointments;

import android.view.View;
import android.widget.AdapterView;

public final class UploadItemClickListener implements AdapterView.OnItemClickListener {
    public final UploadsFragment fragment;

    public UploadItemClickListener(UploadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long j) {
        fragment.openUploadDetails(position);
    }
}
