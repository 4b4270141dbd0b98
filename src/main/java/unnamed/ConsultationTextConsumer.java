/*
 * LiveData Observer that writes incoming text into ConsultationActivity's views. Kind 0 updates
 * the counter time view and kind 1 the doctor view, both found through the activity's cached view
 * lookup on each change.
 */
package unnamed;

import android.widget.TextView;

import com.syrolio.activities.mibevo.ConsultationActivity;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ConsultationTextConsumer<T> implements Observer {
    public final Object target;
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        TextView textView;
        switch(this.kind) {
            case 0:
                CharSequence counterText = (CharSequence)obj;
                // The view is looked up on every emission rather than kept in a field. A null
                // lookup result fails the check below with an exception.
                textView = (TitleTextView)((ConsultationActivity)this.target)._$_findCachedViewById(R.id.counter_time_text_view);
                Intrinsics.checkExpressionValueIsNotNull(textView, "counter_time_text_view");
                textView.setText(counterText);
                break;
            case 1:
                CharSequence doctorText = (CharSequence)obj;
                textView = (TitleTextView)((ConsultationActivity)this.target)._$_findCachedViewById(R.id.doctor_text_view);
                Intrinsics.checkExpressionValueIsNotNull(textView, "doctor_text_view");
                textView.setText(doctorText);
                break;
            default:
                // Any other kind throws.
                throw null;
        }

    }

    public ConsultationTextConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
