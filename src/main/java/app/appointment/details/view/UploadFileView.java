/*
 * Upload section with a button, a hint text and a layout. Callers set the button label and click
 * listener through the two setters, which forward directly to the button.
 * CompletedAppointmentPresenter binds nothing into it.
 */
package app.appointment.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaClearBorderedBtn;

public class UploadFileView extends LinearLayout {
    public DcaClearBorderedBtn uploadButton;
    public ContentTextView uploadHintView;
    public LinearLayout uploadLayout;

    public UploadFileView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setUploadFileButtonListener(View.OnClickListener onClickListener) {
        this.uploadButton.setOnClickListener(onClickListener);
    }

    public void setUploadFileButtonText(String str) {
        this.uploadButton.setupBtnText(str);
    }
}
