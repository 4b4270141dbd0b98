/*
 * Builds the rows of the prescriptions list from MessageItem entries, with one layout per row
 * kind. rowTypeOf chooses the kind from the item's flags, and getItemViewType reports it so that
 * recycled views match their row. getView inflates a layout the first time, keeps a holder in the
 * view tag, and rebinds that holder on reuse. Prescription rows take their name, date, status and
 * buttons from the DcaPrescription they wrap. The status area is chosen from the prescription
 * type, country type and status ordinals. The other kinds show section titles, a no-prescriptions
 * message, a repeat order section, a header with an info button, and a footer.
 */
package app.ui.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.analytics.CacheStore;
import app.analytics.FulfilmentEvents;
import app.event.bus.EventBus;
import app.booking2.AmplitudeTracker;
import app.booking2.AppUtils;
import app.booking2.FontLoader;
import analytics.braze.BrazeUserUpdater;
import analytics.braze.events.DefaultEvent;
import app.appointment.binding.PhotoUtils;
import app.medhistory.viewtype.NoPrescriptionsItem;
import app.medhistory.viewtype.NhsRepeatItem;
import app.medhistory.viewtype.PrescriptionItem;
import app.medhistory.viewtype.SectionHeaderItem;
import app.medhistory.viewtype.ViewType;
import app.messaging.MessageItem;

import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;
import com.syrolio.webservice.entities.DcaPrescription;
import com.syrolio.webservice.entities.DcaPrescriptionCountryType;
import com.syrolio.webservice.entities.DcaPrescriptionStatus;
import com.syrolio.webservice.entities.DcaPrescriptionType;
import com.perkbox.medical.R;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

/**
 * List adapter for the prescriptions screen. Each MessageItem maps to one ViewType layout, and each
 * layout's holder is reused through the view tag. items has no initial value, so it must be
 * assigned before the adapter is attached to a list.
 */
public class PrescriptionListAdapter extends BaseAdapter {
    public List<MessageItem> items;
    /**
     * None of these six fields is read by this class's own methods. Listeners given the adapter,
     * directly or through PrescriptionViewHolder.adapter, can reach them.
     */
    public final EventBus navigator;
    public final AmplitudeTracker imageLoader;
    public final FulfilmentEvents resourceHelper;
    public final CacheStore prescriptionHelper;
    public final BrazeUserUpdater dateHelper;
    public final DefaultEvent iconHelper;

    /**
     * The parameter order differs from the field order: resourceHelper and prescriptionHelper come
     * before imageLoader, so callers pass arguments in this order.
     */
    public PrescriptionListAdapter(EventBus navigator, FulfilmentEvents resourceHelper, CacheStore prescriptionHelper, AmplitudeTracker imageLoader, BrazeUserUpdater dateHelper, DefaultEvent iconHelper) {
        this.navigator = navigator;
        this.imageLoader = imageLoader;
        this.resourceHelper = resourceHelper;
        this.prescriptionHelper = prescriptionHelper;
        this.dateHelper = dateHelper;
        this.iconHelper = iconHelper;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a row slot rather than a particular prescription.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // one per ViewType
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // The value must lie between 0 and 6, the range getViewTypeCount declares. The list uses
        // it to pass only convertViews of the same kind back to getView, which the casts of view
        // tags below rely on.
        return rowTypeOf(items.get(position)).getValue();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // The parent's context serves for inflation and for all string, color and drawable lookups
        // in this call.
        final Context context = parent.getContext();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MessageItem listItem = items.get(position);
        ViewType type = rowTypeOf(listItem);

        // Every case follows one pattern. When convertView is null, a layout is inflated and a new
        // holder is stored in its tag; otherwise the holder is read back from the tag and only
        // rebinding is done.
        switch (type) {
            case TYPE_ITEM:
                PrescriptionViewHolder viewHolder;

                if (view == null) {
                    // Inflated with no root, so the layout root's own layout parameters are not
                    // applied, unlike the rows inflated against parent.
                    view = layoutInflater.inflate(R.layout.list_item_prescriptions, null);

                    // The holder stores this position once, and a recycled row keeps the value
                    // from the bind that created it.
                    viewHolder = new PrescriptionViewHolder(position, view, context);
                    view.setTag(viewHolder);

                } else viewHolder = (PrescriptionViewHolder) view.getTag();

                // Any item for which rowTypeOf found no flag arrives here, so such items must be
                // PrescriptionItem instances for this cast to hold.
                PrescriptionItem prescriptionListItem = (PrescriptionItem) listItem;
                DcaPrescription prescription = prescriptionListItem.prescription;
                // With a null prescription nothing is bound, and the row keeps its inflated or
                // earlier content.
                if (prescription != null) {
                    String prescriptionName = prescription.getPrescriptionName();
                    String appointmentId = prescription.getAppointmentId();

                    FontLoader.applyFontToTextView(viewHolder.nameText, R.string.font_text_highlighted);
                    viewHolder.nameText.setText(prescriptionName);

                    // Both text views share one listener built from the holder and appointment id.
                    // Without an id the listeners are removed, which also clears those left on a
                    // recycled row by an earlier bind.
                    if (appointmentId != null) {
                        ItemClickListener itemClickListener = new ItemClickListener(viewHolder, appointmentId);

                        viewHolder.nameText.setOnClickListener(itemClickListener);

                        // findViewById gives null when the layout has no view with that id, hence
                        // the check before wiring the description.
                        if (viewHolder.descriptionText != null) {
                            viewHolder.descriptionText.setOnClickListener(itemClickListener);
                        }
                    } else {
                        viewHolder.nameText.setOnClickListener(null);
                        // Setting a listener made the view clickable, and removing the listener
                        // does not undo that, so clickable is turned off explicitly.
                        viewHolder.nameText.setClickable(false);

                        if (viewHolder.descriptionText != null) {
                            viewHolder.descriptionText.setOnClickListener(null);
                            viewHolder.descriptionText.setClickable(false);
                        }
                    }

                    //set date to prescription
                    String dateStr = prescription.getIssuedDate();
                    // The date is shown only when an issued date is present and parses. Otherwise
                    // dateText is left empty.
                    viewHolder.dateText.setText(null);
                    if (dateStr != null) {
                        FontLoader.applyFontToTextView(viewHolder.dateText, R.string.font_subtitle);
                        Date currentDate = AppUtils.parseIsoDateTimeZ(dateStr);
                        if (currentDate != null) {
                            String formateDate = AppUtils.formatDateTimeAmPm(currentDate);
                            viewHolder.dateText.setText(formateDate);
                        }
                    }

                    DcaPrescriptionType uiType = prescription.getPrescriptionType();
                    DcaPrescriptionCountryType countryType = prescription.getCountryPrescriptionType();
                    DcaPrescriptionStatus status = prescription.getPrescriptionStatus();

                    FontLoader.applyFontToTextView(viewHolder.statusText, R.string.font_text_highlighted);
                    // The status area is made visible first. Each branch below then sets its own
                    // visibility, so the final state depends only on the chosen branch.
                    viewHolder.statusLayout.setVisibility(View.VISIBLE);

                    // The type ordinal picks the branch: 0 and 2 show the ordered state, 3 defers
                    // to the country type, and any other ordinal or a null type goes to
                    // bindStatus. Because ordinals are used, reordering the constants of
                    // DcaPrescriptionType changes which branch a value takes.
                    if (uiType != null) {
                        // selected by the ordinal of the prescription type
                        switch (uiType.ordinal()) {
                            case 0:
                            case 2:
                                viewHolder.showOrdered();
                                break;
                            case 3:
                                // selected by the ordinal of the country type
                                switch (countryType.ordinal()) {
                                    // Country ordinal 1 shows the ordered state, and 2 to 4 show
                                    // the recommended state with a checkmark and no buttons. Any
                                    // other ordinal hides the status area, both buttons and the
                                    // description.
                                    case 1:
                                        viewHolder.showOrdered();
                                        break;
                                    case 2:
                                    case 3:
                                    case 4:
                                        viewHolder.statusLayout.setVisibility(View.VISIBLE);
                                        viewHolder.downloadButton.setVisibility(View.GONE);
                                        viewHolder.orderButton.setVisibility(View.GONE);
                                        viewHolder.descriptionText.setVisibility(View.GONE);

                                        viewHolder.statusText.setText(viewHolder.contextRef.get().getResources().getText(R.string.prescriptions_status_recommended));
                                        viewHolder.statusText.setTextColor(ContextCompat.getColor(viewHolder.contextRef.get(), R.color.colorAffirmative));
                                        PhotoUtils.setDrawableResource(viewHolder.contextRef.get(), viewHolder.statusImage, R.drawable.ico_checkmark);
                                        viewHolder.statusImage.setVisibility(View.VISIBLE);
                                        // The expired text is hidden so that a recycled row which
                                        // last showed an expired prescription does not keep its
                                        // message.
                                        viewHolder.expiredText.setVisibility(View.GONE);
                                        break;
                                    default:
                                        // Hides the same four views that hideAll hides.
                                        viewHolder.statusLayout.setVisibility(View.GONE);
                                        viewHolder.downloadButton.setVisibility(View.GONE);
                                        viewHolder.orderButton.setVisibility(View.GONE);
                                        viewHolder.descriptionText.setVisibility(View.GONE);
                                        break;
                                }
                                break;
                            default:
                                viewHolder.bindStatus(status, prescription.getExpiryDate());
                                break;
                        }
                    } else {
                        viewHolder.bindStatus(status, prescription.getExpiryDate());
                    }

                    // pdfId is the same appointment id used above for the text listeners, so it is
                    // null whenever those listeners were removed.
                    final String pdfId = prescription.getAppointmentId();

                    // Labels and listeners of both buttons are set on every bind, whatever
                    // visibility the status branch gave the buttons.
                    viewHolder.downloadButton.setupButtonText(viewHolder.contextRef.get().getResources().getText(R.string.prescriptions_download_btn_pdf).toString());
                    viewHolder.downloadButton.setOnClickListener(new TagRemoveListener(viewHolder, pdfId));

                    //setup prescription button
                    viewHolder.orderButton.setupButtonText(viewHolder.contextRef.get().getResources().getText(R.string.get_prescriptions).toString());
                    viewHolder.orderButton.setOnClickListener(new PrescriptionFulfilmentClickListener(viewHolder));
                }
                break;
            case TYPE_SECTION:
                SectionViewHolder sectionViewHolder;

                if (view == null) {
                    sectionViewHolder = new SectionViewHolder();
                    // Inflating against parent with attachToRoot false applies the root's layout
                    // parameters without adding the view; the list adds the view itself.
                    view = layoutInflater.inflate(R.layout.list_item_prescriptions_section, parent, false);
                    sectionViewHolder.titleText = (TextView) view.findViewById(R.id.section_title_text_view);
                    view.setTag(sectionViewHolder);
                } else sectionViewHolder = (SectionViewHolder) view.getTag();

                SectionHeaderItem sectionItem = (SectionHeaderItem) listItem;

                FontLoader.applyFontToTextView(sectionViewHolder.titleText, R.string.font_title);
                sectionViewHolder.titleText.setText(sectionItem.title);
                break;
            case TYPE_SECTION_DIVIDER:
                SectionDividerViewHolder sectionDividerViewHolder;

                // Divider rows carry no data: nothing is bound, and the holder kept in the tag has
                // no fields.
                if (view == null) {
                    sectionDividerViewHolder = new SectionDividerViewHolder();
                    view = layoutInflater.inflate(R.layout.list_item_prescriptions_section_divider, parent, false);
                    view.setTag(sectionDividerViewHolder);
                } else sectionDividerViewHolder = (SectionDividerViewHolder) view.getTag();
                break;
            case TYPE_FOOTER:

                FooterViewHolder footerViewHolder;
                if (view == null) {
                    footerViewHolder = new FooterViewHolder();
                    view = layoutInflater.inflate(R.layout.list_item_main_footer, parent, false);
                    int count = items.size();
                    // The footer height is replaced only when the item count is exactly one more
                    // than the parent's current child count, and the new height comes from
                    // AppUtils.bottomSpace. Example: 6 items and 5 children give 6 == 5 + 1, so
                    // the height is set, while 6 items and 3 children keep the layout's height.
                    // This runs only when inflating, so a reused footer keeps its first height.
                    if (count == parent.getChildCount() + 1) {
                        // getLayoutParams is not null here because the view was inflated against
                        // parent.
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        params.height = AppUtils.bottomSpace(context, parent);
                        view.setLayoutParams(params);
                    }
                    view.setTag(footerViewHolder);
                } else footerViewHolder = (FooterViewHolder) view.getTag();
                break;
            case TYPE_EMPTY_ITEM:
                EmptyItemViewHolder tmpEmptyItemViewHolder;

                if (view == null) {
                    tmpEmptyItemViewHolder = new EmptyItemViewHolder();
                    view = layoutInflater.inflate(R.layout.list_item_prescriptions_empty_item, parent, false);
                    tmpEmptyItemViewHolder.titleText = (TextView) view.findViewById(R.id.empty_title_text_view);
                    view.setTag(tmpEmptyItemViewHolder);
                } else tmpEmptyItemViewHolder = (EmptyItemViewHolder) view.getTag();

                // Items flagged isEmptyItem must be NoPrescriptionsItem instances for this cast.
                NoPrescriptionsItem emptyItem = (NoPrescriptionsItem) listItem;
                FontLoader.applyFontToTextView(tmpEmptyItemViewHolder.titleText, R.string.font_item_empty);
                tmpEmptyItemViewHolder.titleText.setText(emptyItem.message);
                break;
            case TYPE_NHS_REPEAT_SECTION:
                NhsSectionViewHolder tmpNhsSectionViewHolder;
                if (view == null) {
                    // Like prescription rows, this layout is inflated with no root, so the layout
                    // root's layout parameters are not applied.
                    view = layoutInflater.inflate(R.layout.list_item_prescriptions_nhs_section, null);

                    tmpNhsSectionViewHolder = new NhsSectionViewHolder(view);
                    view.setTag(tmpNhsSectionViewHolder);

                } else tmpNhsSectionViewHolder = (NhsSectionViewHolder) view.getTag();

                NhsRepeatItem tmpSectionItem = (NhsRepeatItem) listItem;
                FontLoader.applyFontToTextView(tmpNhsSectionViewHolder.subtitleText, R.string.font_title);
                FontLoader.applyFontToTextView(tmpNhsSectionViewHolder.messageText, R.string.font_text_regular);

                tmpNhsSectionViewHolder.orderButton.setupButtonText(context.getResources().getString(R.string.prescriptions_nhs_order_btn));
                // A new listener is created on every bind, with the adapter and the parent's
                // context.
                tmpNhsSectionViewHolder.orderButton.setOnClickListener(new RepeatOrderClickListener(this, context));

                // With repeatBenefits the subtitle is hidden and the order button is enabled.
                // Without it the subtitle shows and the button stays visible but disabled. Each
                // branch sets all three properties, so a recycled row never keeps the other state.
                if (tmpSectionItem.repeatBenefits) {
                    tmpNhsSectionViewHolder.subtitleText.setVisibility(View.GONE);
                    tmpNhsSectionViewHolder.orderButton.setVisibility(View.VISIBLE);
                    tmpNhsSectionViewHolder.orderButton.setEnabled(true);
                } else {
                    tmpNhsSectionViewHolder.subtitleText.setVisibility(View.VISIBLE);
                    tmpNhsSectionViewHolder.orderButton.setVisibility(View.VISIBLE);
                    tmpNhsSectionViewHolder.orderButton.setEnabled(false);
                }

                tmpNhsSectionViewHolder.bottomImage.setOnClickListener(new WebsiteLinkListener(context));
                break;
            case TYPE_SECTION_HEADER:
                SectionHeaderViewHolder tmpSectionHeader;
                if (view == null) {
                    view = layoutInflater.inflate(R.layout.list_item_prescriptions_section_header, parent, false);
                    tmpSectionHeader = new SectionHeaderViewHolder(view);
                    view.setTag(tmpSectionHeader);
                } else tmpSectionHeader = (SectionHeaderViewHolder) view.getTag();

                FontLoader.applyFontToTextView(tmpSectionHeader.subtitleText, R.string.font_tab_title);
                // The header text comes from a string resource, not from the item, so every header
                // row shows the same title.
                tmpSectionHeader.subtitleText.setText(context.getResources().getString(R.string.tab_prescriptions_title));

                // The click and long press listeners are replaced on every bind, and both are
                // built with the parent's context.
                tmpSectionHeader.infoButton.setOnClickListener(new ContextLaunchListener(context));
                tmpSectionHeader.infoButton.setOnLongClickListener(new LongPressListener(tmpSectionHeader, context));
                break;
        }
        return view;
    }

    // HELPER METHODS

    public final ViewType rowTypeOf(MessageItem listItem) {
        // Flags are tested in a fixed order and the first true one wins. An item that reports both
        // isSection and isFooter becomes a section row, and an item with no flag set is a
        // prescription row.
        if (listItem.isSection()) {
            return ViewType.TYPE_SECTION;
        } else if (listItem.isSectionDivider()) {
            return ViewType.TYPE_SECTION_DIVIDER;
        } else if (listItem.isFooter()) {
            return ViewType.TYPE_FOOTER;
        } else if (listItem.isEmptyItem()) {
            return ViewType.TYPE_EMPTY_ITEM;
        } else if (listItem.isNhsRepeatSection()) {
            return ViewType.TYPE_NHS_REPEAT_SECTION;
        } else if (listItem.isSectionHeader()) {
            return ViewType.TYPE_SECTION_HEADER;
        } else {
            return ViewType.TYPE_ITEM;
        }
    }

    // HOLDERS

    public static class LabelHolder {
        public final String label;

        public LabelHolder(String label) {
            this.label = label;
        }
    }

    public static class StringHolder {
        public final String value;

        public StringHolder(String value) {
            this.value = value;
        }
    }

    public static class BundleHolder {
        public final Bundle bundle;

        public BundleHolder(Bundle bundle) {
            this.bundle = bundle;
        }
    }

    /**
     * titleText is assigned in getView right after construction, not in a constructor.
     */
    public static class SectionViewHolder {
        public TextView titleText;
    }

    public static class SectionDividerViewHolder {
        // does nothing
    }

    public static class FooterViewHolder {
        // does nothing

    }

    /**
     * Like SectionViewHolder, its view is looked up by getView after construction.
     */
    public static class EmptyItemViewHolder {
        public TextView titleText;
    }

    /**
     * Looks up its four views once at construction, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    public static class NhsSectionViewHolder {
        public final TextView subtitleText;
        public final TextView messageText;
        public final DcaBlueBorderedTransparentButton orderButton;
        public final ImageView bottomImage;

        public NhsSectionViewHolder(View view) {
            subtitleText = (TextView) view.findViewById(R.id.nhs_repeat_section_subtitle_text_view);
            messageText = (TextView) view.findViewById(R.id.nhs_repeat_section_message_text_view);
            orderButton = (DcaBlueBorderedTransparentButton) view.findViewById(R.id.order_btn);
            bottomImage = (ImageView) view.findViewById(R.id.bottom_img_view);
        }
    }

    /**
     * An inner class, so each holder is tied to the adapter that created it; the adapter field
     * exposes that instance to the listeners that receive the holder.
     */
    public class PrescriptionViewHolder {
        public final PrescriptionListAdapter adapter = PrescriptionListAdapter.this;

        public final int position;
        public final TextView nameText;
        public final TextView dateText;
        public final DcaBlueBorderedTransparentButton downloadButton;
        public final DcaBlueBorderedTransparentButton orderButton;
        public final LinearLayout statusLayout;
        public final TextView statusText;
        public final ImageView statusImage;
        public final TextView descriptionText;
        public final TextView expiredText;
        /**
         * Held through a WeakReference, so the holder alone does not keep the context reachable;
         * each use reads it with get().
         */
        public final WeakReference<Context> contextRef;

        public PrescriptionViewHolder(int position, View view, Context context) {
            this.position = position;
            nameText = (TextView) view.findViewById(R.id.prescriptions_name_text_view);
            dateText = (TextView) view.findViewById(R.id.prescriptions_date_text_view);
            downloadButton = (DcaBlueBorderedTransparentButton) view.findViewById(R.id.download_pdf_btn);
            orderButton = (DcaBlueBorderedTransparentButton) view.findViewById(R.id.btnPrescription);
            statusLayout = (LinearLayout) view.findViewById(R.id.status_layout);
            statusText = (TextView) view.findViewById(R.id.status_text_view);
            statusImage = (ImageView) view.findViewById(R.id.status_img_view);
            descriptionText = (TextView) view.findViewById(R.id.prescriptions_description_text);
            expiredText = (TextView) view.findViewById(R.id.prescriptions_message_expired_text_view);
            this.contextRef = new WeakReference<>(context);
        }

        /**
         * Hides the status area, both buttons and the description, and leaves statusText,
         * statusImage and expiredText unchanged.
         */
        public final void hideAll() {
            statusLayout.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
            orderButton.setVisibility(View.GONE);
            descriptionText.setVisibility(View.GONE);
        }

        /**
         * Used for type ordinals 0 and 2, country ordinal 1 and status ordinal 6. It hides both
         * buttons, the description and the expired text, and shows the ordered text in the
         * affirmative color with a checkmark.
         */
        public final void showOrdered() {
            statusLayout.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
            descriptionText.setVisibility(View.GONE);
            orderButton.setVisibility(View.GONE);

            statusText.setText(contextRef.get().getResources().getText(R.string.prescriptions_status_ordered));
            statusText.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.colorAffirmative));
            PhotoUtils.setDrawableResource(contextRef.get(), statusImage, R.drawable.ico_checkmark);
            statusImage.setVisibility(View.VISIBLE);
            expiredText.setVisibility(View.GONE);
        }

        /**
         * The status ordinal picks the state: 6 ordered, 1 expired with an optional expiry
         * message, 0 dispensed, 3 only the download button, and 5 the description and order
         * button. Ordinals 2 and 4, and any other ordinal, hide everything through hideAll.
         * Reordering the constants of DcaPrescriptionStatus changes this mapping.
         */
        public final void bindStatus(DcaPrescriptionStatus status, String expiryDate) {
            // selected by the ordinal of the prescription status
            switch (status.ordinal()) {
                case 6:
                    showOrdered();
                    break;
                case 1:
                    statusLayout.setVisibility(View.VISIBLE);
                    downloadButton.setVisibility(View.GONE);
                    orderButton.setVisibility(View.GONE);
                    statusText.setText(contextRef.get().getResources().getText(R.string.prescriptions_status_expired));
                    descriptionText.setVisibility(View.GONE);
                    statusText.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.colorNegative));
                    statusImage.setVisibility(View.GONE);
                    expiredText.setVisibility(View.GONE);
                    // Without an expiry date the expired text stays hidden. With a date that fails
                    // to parse, the message is still shown, with null as its format argument.
                    if(expiryDate != null) {
                        Date expiry = AppUtils.parseIsoDateTimeZ(expiryDate);
                        expiredText.setText(contextRef.get().getString(R.string.prescriptions_expired_message, expiry != null ? AppUtils.formatWeekdayDate(expiry) : null));
                        expiredText.setVisibility(View.VISIBLE);
                    }
                    break;
                case 0:
                    statusLayout.setVisibility(View.VISIBLE);
                    downloadButton.setVisibility(View.GONE);
                    orderButton.setVisibility(View.GONE);
                    descriptionText.setVisibility(View.GONE);
                    statusText.setText(contextRef.get().getResources().getText(R.string.prescriptions_status_dispensed));
                    statusText.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.colorAffirmative));
                    PhotoUtils.setDrawableResource(contextRef.get(), statusImage, R.drawable.ico_checkmark);
                    statusImage.setVisibility(View.VISIBLE);
                    expiredText.setVisibility(View.GONE);
                    break;
                case 2:
                    hideAll();
                    break;
                case 3:
                    // Only the download button shows; statusText and statusImage are not updated
                    // because their layout is hidden.
                    statusLayout.setVisibility(View.GONE);
                    downloadButton.setVisibility(View.VISIBLE);
                    orderButton.setVisibility(View.GONE);
                    descriptionText.setVisibility(View.GONE);
                    break;
                case 4:
                    hideAll();
                    break;
                case 5:
                    // Only the description and the order button show, with the order button
                    // labelled for this status.
                    statusLayout.setVisibility(View.GONE);
                    downloadButton.setVisibility(View.GONE);
                    descriptionText.setVisibility(View.VISIBLE);
                    orderButton.setVisibility(View.VISIBLE);
                    orderButton.setupButtonText(contextRef.get().getResources().getString(R.string.prescription_status_get_prescription_button));
                    break;
                default:
                    hideAll();
                    break;
            }
        }
    }

    /**
     * Looks up the subtitle and info button once at construction for reuse across binds.
     */
    public static class SectionHeaderViewHolder {

        public TextView subtitleText;

        public ImageButton infoButton;

        public SectionHeaderViewHolder(View view) {

            subtitleText = (TextView) view.findViewById(R.id.subtitle_text_view);
            infoButton = (ImageButton) view.findViewById(R.id.info_btn);
        }
    }
}
