/*
 * LiveData Observer of string resource ids for the booking screen. Kind 0 sets the text of the
 * title view found on the BookAppointmentActivity target. Kind 1 sets a DcaBottomButton target's
 * text through setupButtonText.
 */
package unnamed;

import android.widget.TextView;

import com.syrolio.activities.appointment.BookAppointmentActivity;
import com.syrolio.customcontrols.DcaBottomButton;
import com.perkbox.medical.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class TextConsumer<T> implements Observer {
    public final Object target;
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        switch(this.kind) {
            case 0:
                Integer titleRes = (Integer)obj;
                // findViewById runs on every emission, and only the resource id is null-checked
                // below.
                TextView titleView = (TextView)((BookAppointmentActivity)this.target).findViewById(R.id.title_text_view);
                Intrinsics.checkExpressionValueIsNotNull(titleRes, "text");
                // intValue() selects setText(int), which loads the resource instead of showing the
                // number as text.
                titleView.setText(titleRes.intValue());
                break;
            case 1:
                Integer buttonTextRes = (Integer)obj;
                DcaBottomButton button = (DcaBottomButton)this.target;
                Intrinsics.checkExpressionValueIsNotNull(buttonTextRes, "text");
                button.setupButtonText(buttonTextRes.intValue());
                break;
            default:
                throw null;
        }

    }

    public TextConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
