/*
 * A container for toast content: the constructor inflates one of two toast layouts by the given
 * value, and setToastMessage fills in that layout's text with the highlighted font.
 */
package app.ui.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;

public class ToastView extends LinearLayout {

    public ToastView(Context context, int layoutValue) {
        super(context);
        // Value 2 gives the plain toast and 1 gives the appointment-in-progress toast; any other
        // value inflates nothing, which leaves no toast_text_view for setToastMessage.
        switch (layoutValue) {
            case 2:
                LayoutInflater.from(getContext()).inflate(R.layout.toast_layout, this);
                break;
            case 1:
                LayoutInflater.from(getContext()).inflate(R.layout.toast_appt_in_progress_layout, this);
                break;
        }
    }


    public void setToastMessage(String messageString) {
        // The text view is looked up on each call, which works only when the inflated layout
        // contains toast_text_view.
        TextView textView = (TextView) findViewById(R.id.toast_text_view);
        FontLoader.applyFontToTextView(textView, R.string.font_text_highlighted);
        textView.setText(messageString);
    }
}
