/*
 * Binds doctor referrals to referral rows. Each row gets a letter text built from the creation
 * date and doctor name, with the doctor's name made clickable through the listener stored for that
 * doctor's id. It also gets a download listener chosen by position. The caller must fill context
 * and both formatters before rows are created, and must keep downloadListeners aligned with items.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.views.appointment.referral.ReferralItemView_;
import com.syrolio.webservice.entities.DcaAppointmentDoctorReferral;

import app.ui.appointment.text.SpannableTextHelper;
import app.messaging.ActionListener;
import app.appointment.detail.ReferralLetterTextBuilder;
import app.widgets.BindingViewHolder;
import referral.letter.view.ReferralCreationInfoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReferralAdapter extends ItemListAdapter<DcaAppointmentDoctorReferral> {

  public Context context;

  public ReferralLetterTextBuilder referralTextFormatter;

  public SpannableTextHelper referralInfoFormatter;

  /**
   * Indexed by adapter position. It needs at least as many entries as there are items, or get
   * throws IndexOutOfBoundsException during bind.
   */
  public List<View.OnClickListener> downloadListeners = new ArrayList<>();

  /**
   * Keyed by doctor id and kept in insertion order; an id with no entry passes null as the click
   * action.
   */
  public Map<String, ActionListener> doctorPhotos = new LinkedHashMap<>();

  @Override public View createItemView(ViewGroup parent, int viewType) {
    ReferralItemView_ itemView = new ReferralItemView_(context);
    itemView.onFinishInflate();
    return itemView;
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ReferralCreationInfoView view = (ReferralCreationInfoView) ((BindingViewHolder) holder).view;

    DcaAppointmentDoctorReferral referral = items.get(position);

    SpannableString referralDisplayText =
        this.referralTextFormatter.buildReferralLetterText(referral.getCreationDate(), referral.getDoctorName());
    String doctorName = referral.getDoctorName();
    String doctorId = referral.getDoctorId();

    view.setDownloadPdfButtonClickListener(this.downloadListeners.get(position));
    SpannableString infoText =
        this.referralInfoFormatter.buildClickableText(referralDisplayText, doctorName, doctorPhotos.get(doctorId));
    view.setReferralCreationInfoText(infoText);

    // Only one of the download button and the header text is visible in each row.
    if (!referral.isDownloadable()) {
      view.downloadPdfButton.setVisibility(View.GONE);
      view.headerText.setVisibility(View.VISIBLE);
    } else {
      view.downloadPdfButton.setVisibility(View.VISIBLE);
      view.headerText.setVisibility(View.GONE);
    }
  }
}
