/*
 * Dialog fragment that inflates its layout, clears the window background and hands clicks on its
 * close and positive buttons to listeners built around this fragment. It requires a target
 * fragment, which onCreate checks before any view is made.
 */
package app.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;

import com.syrolio.customcontrols.TitleTextButton;
import com.perkbox.medical.R;

public class BookingForMinorsDialog extends DialogFragment {
   public ImageButton closeButton;
   public TitleTextButton positiveButton;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Creation fails at once when no target fragment was set, so later code can rely on one
      // being there.
      if (this.getTargetFragment() == null) {
         throw new IllegalStateException("This dialog must be attached to another fragment using setTargetFragment!");
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.dialog_booking_for_minors, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // A transparent window background lets the layout's own shape show, with nothing drawn
      // behind it.
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
      this.closeButton = view.findViewById(R.id.close_button);
      this.positiveButton = view.findViewById(R.id.positive_button);
      this.closeButton.setOnClickListener(new BookingForMinorsDismissClickListener(this));
      this.positiveButton.setOnClickListener(new TargetResultClickListener(this));
   }
}
