/*
 * Holds the title and message text views of one notes addendum row; NotesAddendumItemView assigns
 * both fields after it inflates its layout.
 */
package app.appointment.details.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;

public class AddendumBaseView extends LinearLayout {
    public ContentTextView messageView;
    public TitleTextView titleView;

    public AddendumBaseView(Context context) {
        super(context);
    }
}
