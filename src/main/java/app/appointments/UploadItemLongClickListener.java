/*
 * Opens upload details for the pressed position and returns openUploadDetails' result. Android
 * uses that value to decide whether the long click was consumed.
 */
package app.appointments;

import android.view.View;
import android.widget.AdapterView;

public final class UploadItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final UploadsFragment fragment;

    public UploadItemLongClickListener(UploadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long j) {
        return fragment.openUploadDetails(position);
    }
}
