/*
 * Fills the LiveData fields of a prescription details screen from string resources and the
 * prescription being shown. Each show method sets a title and usually a subtitle, then picks a
 * ViewState, whose four values bundle the e-prescription button and message visibilities.
 * showPrescriptionDetails also subscribes two observers to useCase.getPrescriptions and keeps that
 * subscription in the CompositeDisposable that onCleared disposes. The separate visibility fields
 * are changed only by resetState, showPrescriptionDetails and showCountryInfo, and resetState
 * returns them to their starting values. refreshState ends the loading state.
 */
package app.prescription.delivery;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.appointment.detail.Event;
import app.booking2.DateUtils;
import app.booking2.DiagnosticResultsManager;
import app.booking2.PatientSessionApi;
import app.booking2.PrescriptionSource;
import app.loader.LoaderViewModel;
import app.medhistory.provider.PrescriptionProvider;
import app.ui.appointment.text.SpannableTextHelper;

import com.syrolio.webservice.entities.DcaPrescription;
import com.syrolio.webservice.entities.DcaPrescriptionCountryType;
import com.syrolio.webservice.entities.DcaPrescriptionStatus;
import com.syrolio.webservice.entities.RequestedPharmacy;
import com.perkbox.medical.R;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PrescriptionDetailsViewModel extends LoaderViewModel {
  public final MutableLiveData<Event<File>> downloadedFile = new MutableLiveData<>();
  public final MutableLiveData<Event<Object>> navigationEvent = new MutableLiveData<>();
  public final MutableLiveData<Event<Object>> alertEvent = new MutableLiveData<>();
  public final MutableLiveData<CharSequence> nextStepsText = new MutableLiveData<>();
  public final MutableLiveData<CharSequence> infoText = new MutableLiveData<>();
  public final MutableLiveData<CharSequence> expiredMessage = new MutableLiveData<>();
  public final MutableLiveData<CharSequence> deliveryOptionText = new MutableLiveData<>();
  public final MutableLiveData<CharSequence> subtitleText = new MutableLiveData<>();
  public final MutableLiveData<CharSequence> pharmacyDetails = new MutableLiveData<>();
  public final MutableLiveData<CharSequence> paymentText = new MutableLiveData<>();
  public final MutableLiveData<CharSequence> titleText = new MutableLiveData<>();
  public final MutableLiveData<CharSequence> headerText = new MutableLiveData<>();
  public final MutableLiveData<CharSequence> regulatedText = new MutableLiveData<>();
  public final MutableLiveData<ViewState> viewState = new MutableLiveData<>();
  /**
   * These starting values match the ones resetState sets again; only differentPharmacyVisibility
   * starts VISIBLE.
   */
  public final MutableLiveData<Integer> downloadButtonVisibility = new MutableLiveData<>(View.GONE);
  public final MutableLiveData<Integer> differentPharmacyVisibility = new MutableLiveData<>(View.VISIBLE);
  public final MutableLiveData<Integer> expiredMessageVisibility = new MutableLiveData<>(View.GONE);
  public final MutableLiveData<Integer> otcVisibility = new MutableLiveData<>(View.GONE);
  public final MutableLiveData<Integer> collectionVisibility = new MutableLiveData<>(View.GONE);
  /**
   * The constructor does not set this field. showPrescriptionDetails reads its status whenever
   * isExpired is false, so it must be assigned before that call.
   */
  public DcaPrescription prescription;
  public final DiagnosticResultsManager prescriptionRepository;
  public final PatientSessionApi prescriptionService;
  public final CompositeDisposable disposables;
  public final SpannableTextHelper textFormatter;
  public final Context context;
  public final PrescriptionSource useCase;

  public PrescriptionDetailsViewModel(
      DiagnosticResultsManager prescriptionRepository, PatientSessionApi prescriptionService, CompositeDisposable disposables,
      SpannableTextHelper textFormatter, Context context, PrescriptionSource useCase
  ) {
    this.prescriptionRepository = prescriptionRepository;
    this.prescriptionService = prescriptionService;
    this.disposables = disposables;
    this.textFormatter = textFormatter;
    this.context = context;
    this.useCase = useCase;
  }

  @Override public void onCleared() {
    disposables.dispose();
  }

  /**
   * Back to the starting visibilities, so a prescription shown before leaves nothing behind.
   */
  public final void resetState() {
    downloadButtonVisibility.setValue(View.GONE);
    differentPharmacyVisibility.setValue(View.VISIBLE);
    expiredMessageVisibility.setValue(View.GONE);
    otcVisibility.setValue(View.GONE);
    collectionVisibility.setValue(View.GONE);
  }

  /**
   * Every field is set: the screen stops loading and shows them.
   */
  public final void refreshState() {
    hideLoading();
  }

  public final String formatPharmacyAddress(RequestedPharmacy selectedPharmacy) {
    // Joins trading name, address and postcode with commas, for example "A, B, C". A null part
    // prints as "null", and a null pharmacy throws.
    return String.format(
        "%s, %s, %s",
        selectedPharmacy.getTradingName(),
        selectedPharmacy.getAddress(),
        selectedPharmacy.getPostcode()
    );
  }

  /**
   * Builds a list in which the last two items are joined by "or" and the others by commas, with
   * each entry followed by a space. For [A, B, C], A is neither second-to-last nor last and gives
   * "A, "; B is second-to-last and gives "B or "; C is last, so the result is "A, B or C " with a
   * trailing space. One item gives "A ", and an empty list gives "".
   */
  public final String formatItemList(List<PrescriptionProvider> items) {
    StringBuilder itemList = new StringBuilder();
    for (PrescriptionProvider item : items) {
      itemList.append(item.name);
      // indexOf returns the position of the first equal element, so equal items all take the
      // punctuation of the first one's place; for example, [A, A] gives "A or A or ".
      if (items.indexOf(item) == items.size() - 2) {
        itemList.append(" or");
      } else if (items.indexOf(item) != items.size() - 1) {
        itemList.append(",");
      }
      itemList.append(" ");
    }
    return itemList.toString();
  }

  public final void showPrescriptionDetails(String pharmacy, boolean isExpired, String prescriptionExpiryDate) {
    titleText.setValue(
        context.getResources().getString(R.string.appt_det_past_collection_prescriptions_title));
    subtitleText.setValue(
        context.getResources().getString(R.string.appt_det_past_your_chosen_pharmacy_subtitle));
    // A null pharmacy leaves whatever pharmacyDetails held before.
    if (pharmacy != null) {
      pharmacyDetails.setValue(pharmacy);
    }
    // Expiry is checked before status, so an expired prescription shows EXPIRED even if it was
    // dispensed.
    if (isExpired) {
      viewState.setValue(ViewState.EXPIRED);
      differentPharmacyVisibility.setValue(View.GONE);
      downloadButtonVisibility.setValue(View.GONE);
      // When parsing gives null, expiredMessage keeps its earlier value.
      Date prescriptionExpiryIsoDate = DateUtils.parseIsoDateTimeZ(prescriptionExpiryDate);
      if (prescriptionExpiryIsoDate != null) {
        expiredMessage.setValue(
            context.getResources().getString(R.string.appt_det_past_e_prescriptions_pharmacies_expired)
                + " "
                + DateUtils.formatWeekdayDate(prescriptionExpiryIsoDate)
        );
      }
    } else if (prescription.getPrescriptionStatus() == DcaPrescriptionStatus.PRESCRIPTION_STATUS_DISPENSED) {
      // Reaching this branch dereferences prescription, so it must be set. DISPENSED keeps the
      // download and different-pharmacy buttons but hides the expire-date message.
      viewState.setValue(ViewState.DISPENSED);
    } else {
      viewState.setValue(ViewState.VISIBLE);
    }
    // Adding the subscription to disposables lets onCleared end it; results and errors go to the
    // two observers, each holding this view model.
    disposables.add(
        useCase.getPrescriptions()
            .subscribe(new DeliveryMessageObserver(PrescriptionDetailsViewModel.this),
                new DeliveryErrorObserver(PrescriptionDetailsViewModel.this)
            ));
  }

  public final void showFaxDelivery(String pharmacy) {
    titleText.setValue(
        context.getResources().getString(R.string.appt_det_past_collection_prescriptions_title));

    // The two fax strings are passed to highlightFont, and its styled result becomes
    // nextStepsText.
    SpannableString styledNextSteps = textFormatter.highlightFont(
        context.getString(R.string.prescriptions_delivery_confirmation_what_happens_next_fax),
        context.getString(R.string.prescriptions_review_order_click_and_collect_info_fax_please_wait)
    );

    nextStepsText.setValue(styledNextSteps);
    subtitleText.setValue(
        context.getResources().getString(R.string.appt_det_past_your_chosen_pharmacy_subtitle));

    // Unlike in showPrescriptionDetails, a null pharmacy is stored here as it is.
    pharmacyDetails.setValue(pharmacy);

    viewState.setValue(ViewState.GONE);
  }

  public final void showCountryInfo(DcaPrescriptionCountryType countryType) {
    titleText.setValue(context.getResources().getString(R.string.appt_det_past_prescriptions_title));
    subtitleText.setValue(
        context.getResources().getString(R.string.prescription_details_your_location));
    // Cases follow the declaration order of DcaPrescriptionCountryType.
    switch (countryType.ordinal()) {
      // Ordinals 1 and 4 both show the collection section. Ordinals 2 and 3 both show the OTC
      // section, each with its own regulated text.
      case 1:
        collectionVisibility.setValue(View.VISIBLE);
        break;
      case 4:
        collectionVisibility.setValue(View.VISIBLE);
        break;
      case 3:
        otcVisibility.setValue(View.VISIBLE);
        regulatedText.setValue(context.getResources().getString(R.string.appt_det_past_regulated_text));
        break;
      case 2:
        otcVisibility.setValue(View.VISIBLE);
        regulatedText.setValue(context.getResources().getString(R.string.appt_det_past_otc_text));
        break;
    }
    // Visibilities set above stay set across later calls until resetState restores them.
    viewState.setValue(ViewState.GONE);
  }

  public final void showPrivateDeliveryInfo() {
    titleText.setValue(
        context.getResources().getString(R.string.appt_det_past_private_prescriptions_title));
    subtitleText.setValue(context.getResources().getString(R.string.prescription_delivery_title));

    // Each phrase in this list is styled inside the next-steps text with font_text_highlighted.
    List<String> itemsToBold = new ArrayList<>();
    itemsToBold.add(
        context.getResources().getString(R.string.prescription_details_what_next_payment_link_text));
    itemsToBold.add(
        context.getResources().getString(R.string.prescription_details_what_next_email_text));

    // Built as a SpannableString so that styles can be attached to parts of it in place.
    SpannableString styledNextSteps = new SpannableString(
        context.getResources()
            .getString(R.string.prescriptions_delivery_ordered_what_happens_next_uk));
    for (String item : itemsToBold) {
      textFormatter.styleSubstringWithFont(R.string.font_text_highlighted, styledNextSteps, item);
    }
    nextStepsText.setValue(styledNextSteps);
    viewState.setValue(ViewState.GONE);
  }

  /**
   * Each constant carries four visibilities in constructor order: download button,
   * different-pharmacy button, expired message and expire-date message.
   */
  public enum ViewState {
    /**
     * The constructor's third argument goes to ePrescriptionExpiredMessageVisibility and its
     * fourth to ePrescriptionExpireDateMessageVisibility, regardless of field declaration order.
     * So EXPIRED shows only the expired message, while VISIBLE shows both buttons and the
     * expire-date message.
     */
    VISIBLE(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE),
    DISPENSED(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE),
    GONE(View.GONE, View.GONE, View.GONE, View.GONE),
    EXPIRED(View.GONE, View.GONE, View.VISIBLE, View.GONE);

    public final Integer ePrescriptionDownloadButtonVisibility;
    public final Integer ePrescriptionDifferentPharmacyVisibility;
    public final Integer ePrescriptionExpireDateMessageVisibility;
    public final Integer ePrescriptionExpiredMessageVisibility;

    ViewState(
        int ePrescriptionDownloadButtonVisibility,
        int ePrescriptionDifferentPharmacyVisibility,
        int ePrescriptionExpiredMessageVisibility,
        int ePrescriptionExpireDateMessageVisibility
    ) {
      this.ePrescriptionDownloadButtonVisibility = ePrescriptionDownloadButtonVisibility;
      this.ePrescriptionDifferentPharmacyVisibility = ePrescriptionDifferentPharmacyVisibility;
      this.ePrescriptionExpiredMessageVisibility = ePrescriptionExpiredMessageVisibility;
      this.ePrescriptionExpireDateMessageVisibility = ePrescriptionExpireDateMessageVisibility;
    }
  }
}
