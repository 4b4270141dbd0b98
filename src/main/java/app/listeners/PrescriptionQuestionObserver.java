/*
 * Observer for a single list of prescription providers. On success it dismisses the fragment's
 * loaders and fills a text view with a question naming every provider. The ErrorHandlingView is
 * passed to the SingleViewObserver base.
 */
package app.listeners;

import android.widget.TextView;

import com.syrolio.activities.EPrescriptionsPriceGuaranteesAndDeliveryInfoFragment;
import com.syrolio.customcontrols.ContentTextView;
import com.perkbox.medical.R;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.List;

import app.medhistory.provider.PrescriptionProvider;

import kotlin.collections.CollectionsKt;

public class PrescriptionQuestionObserver extends SingleViewObserver {
   public final EPrescriptionsPriceGuaranteesAndDeliveryInfoFragment fragment;
   public final ContentTextView view;

   public PrescriptionQuestionObserver(EPrescriptionsPriceGuaranteesAndDeliveryInfoFragment fragment, ErrorHandlingView errorHandlingView, ContentTextView view) {
      super(errorHandlingView);
      this.fragment = fragment;
      this.view = view;
   }

   @Override
   public void onValue(Object value) {
      // Every element must be a PrescriptionProvider, because the join lambda casts each one. For
      // providers named A and B the text is the beginning string, then " A, B ", then the end
      // string. An empty list leaves two spaces between the strings. A limit of -1 means no
      // truncation, so "..." never appears.
      List list = (List) value;
      EPrescriptionsPriceGuaranteesAndDeliveryInfoFragment fragment = this.fragment;
      TextView view = this.view;
      // Loaders are dismissed before the text is set, so progress indicators go away even if
      // building the text throws.
      fragment.loader.dismissAll();

      // Requires the fragment to still be attached, since its context supplies both strings. The
      // text is the beginning string, a space, the providers' names joined with ", ", a space,
      // and the end string.
      view.setText(
              fragment.getContext().getResources().getString(R.string.ePrescription_second_question_beginning)
                      + " "
                      + CollectionsKt.joinToString(list, ", ", "", "", -1, "...", provider -> ((PrescriptionProvider) provider).name)
                      + " "
                      + fragment.getContext().getResources().getString(R.string.ePrescription_second_question_end)
      );

   }
}
