/*
 * Binds a mixed list of medical history items to a ListView, choosing a layout and view holder by
 * each item's type. getView inflates a layout only when no recycled view is passed and stores the
 * holder in the view's tag. On every call it refills the holder's views from the current item,
 * because recycled rows still show their previous item. Several holders wrap their tag container
 * in a MedicalHistoryTagLayout sized by the fragment's listWidth, which places tags in rows. Click
 * handlers are rebuilt on each bind from the adapter, the fragment, the member id and the current
 * item.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.syrolio.adapters.viewholder.diagnostictestsection.DiagnosticTestSectionView;
import com.syrolio.customcontrols.DcaAddItemButtonWithLeftImage;
import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;
import com.syrolio.customcontrols.tags.DcaTag;
import com.syrolio.webservice.entities.DcaBmi;
import com.syrolio.webservice.entities.DcaBodyMeasurementsHistory;
import com.syrolio.webservice.entities.DcaCurrentMedication;
import com.syrolio.webservice.entities.DcaFormulation;
import com.syrolio.webservice.entities.DcaMeasurementSystem;
import com.syrolio.webservice.entities.DcaSocialHistory;
import com.perkbox.medical.R;

import app.ui.diagnostics.DiagnosticsAdapter;
import app.analytics.MedicalHistoryEvents;
import app.appointments.MedicalHistoryFragment;
import app.booking2.AmplitudeTracker;
import app.booking2.AppUtils;
import app.booking2.FontLoader;
import app.tags.BmiTag;
import app.tags.GreenTag;
import app.tags.LinkTag;
import app.tags.NormalBmiTag;
import app.tags.ObeseBmiTag;
import app.tags.OverweightBmiTag;
import app.tags.UnderweightBmiTag;
import app.appointment.detail.MedicalHistoryTagLayout;
import app.medhistory.sections.BodyMeasurementsItem;
import app.medhistory.sections.ItemType;
import app.medhistory.sections.TorbeVanSection;
import app.medhistory.sections.EmptyItem;
import app.medhistory.sections.FamilyMembersItem;
import app.medhistory.sections.FeetAndInches;
import app.medhistory.sections.HistoryEntryItem;
import app.medhistory.sections.ListItem;
import app.medhistory.sections.PastConditionsSection;
import app.medhistory.sections.SectionItem;
import app.medhistory.sections.SocialHistorySection;
import app.medhistory.sections.StonesAndPounds;

import java.util.ArrayList;

public class MedicalHistoryAdapter extends BaseAdapter {
    public static boolean active;

    /**
     * Supplies the layout inflater and resources, and serves as the context for holders and tags.
     */
    public FragmentActivity activity;

    /**
     * getCount, getItem and getView index straight into this list. It is kept by reference, not
     * copied, so the caller's later changes are what the next getView sees.
     */
    public ArrayList<ListItem> items;

    /**
     * Provides listWidth to every tag layout, and is handed to the social history and body
     * measurements edit listeners.
     */
    public MedicalHistoryFragment fragment;

    /**
     * Passed, together with the fragment, to the edit listeners of the social history and body
     * measurements sections.
     */
    public String memberId;

    public AmplitudeTracker tracker;

    public MedicalHistoryEvents events;

    /**
     * Holds the views of a body measurements row. It uses the same layout as social history, so
     * both holders look up the same ids.
     */
    public static class BodyMeasurementsHolder {

        public TextView titleText;

        public LinearLayout tagsLayout;

        public LinearLayout pencilLayout;

        public TextView emptyText;

        public MedicalHistoryTagLayout tagLayout;

        public DcaBodyMeasurementsHistory measurements;

        public Context context;

        /**
         * Pixel spacing from R.dimen.padding, truncated to int, used between tags and for new
         * rows.
         */
        public int padding;

        /**
         * i is the tag row width for MedicalHistoryTagLayout. getView always passes the fragment's
         * listWidth.
         */
        public BodyMeasurementsHolder(View view, Context context, int i) {
            this.context = context;
            this.tagsLayout = (LinearLayout) view.findViewById(R.id.tags_layout);
            this.titleText = (TextView) view.findViewById(R.id.section_title_text_view);
            // The title is fixed for this holder type, so it is set once here rather than on every
            // bind.
            this.titleText.setText(context.getResources().getString(R.string.med_history_body_measurements));
            this.tagLayout = new MedicalHistoryTagLayout(context, this.tagsLayout, i);
            this.padding = (int) context.getResources().getDimension(R.dimen.padding);
            this.pencilLayout = (LinearLayout) view.findViewById(R.id.pencil_layout);
            this.emptyText = (TextView) view.findViewById(R.id.empty_title_text_view);
        }

        /**
         * Wraps the text in a GreenTag and places it in the row that getRowForTag picks, starting
         * from the given row. getView feeds the returned row back in, so the weight tag starts
         * from the row the height tag used.
         */
        public final LinearLayout addTag(String str, LinearLayout linearLayout) {
            GreenTag greenTag = new GreenTag(this.context);
            greenTag.setupTagText(str);
            LinearLayout rowForTag = this.tagLayout.getRowForTag(linearLayout, str, this.padding);
            this.tagLayout.addTagToRow(rowForTag, greenTag, this.padding);
            return rowForTag;
        }
    }

    public static class ComingSoonHolder {

        public DcaBlueBorderedTransparentButton openButton;
    }

    public static class EmptyHolder {

        public TextView titleText;
    }

    /**
     * Holds a past-conditions row; its tagLayout writes into detailsLayout, which getView clears
     * before each refill.
     */
    public static class ExpandableHolder {

        public LinearLayout pencilLayout;

        public LinearLayout expandLayout;

        public LinearLayout detailsLayout;

        public ImageView expandIcon;

        public MedicalHistoryTagLayout tagLayout;

        public Context context;

        /**
         * i is the tag row width; getView passes the fragment's listWidth.
         */
        public ExpandableHolder(View view, Context context, int i) {
            this.context = context;
            this.pencilLayout = (LinearLayout) view.findViewById(R.id.med_history_pencil_layout);
            this.expandIcon = (ImageView) view.findViewById(R.id.ico_expand);
            this.expandLayout = (LinearLayout) view.findViewById(R.id.ico_expand_layout);
            this.detailsLayout = (LinearLayout) view.findViewById(R.id.med_history_det_layout);
            this.tagLayout = new MedicalHistoryTagLayout(context, this.detailsLayout, i);
        }
    }

    public static class FamilyMembersHolder {

        public DcaAddItemButtonWithLeftImage button;

        public FamilyMembersHolder(View view) {
            this.button = (DcaAddItemButtonWithLeftImage) view.findViewById(R.id.family_members_button);
        }
    }

    /**
     * Empty tag object for footer rows; getView never reads it back, because footers are not
     * refilled after inflation.
     */
    public static class FooterHolder {}

    /**
     * Holds a history entry row. entry is reassigned on every bind, and detailsLayout is the
     * container that tagLayout fills.
     */
    public static class MedicationHolder {

        public MedicalHistoryTagLayout tagLayout;

        public HistoryEntryItem entry;

        public LinearLayout detailsLayout;

        public FragmentActivity activity;

        public int padding;

        /**
         * i is the tag row width; getView passes the fragment's listWidth.
         */
        public MedicationHolder(View view, FragmentActivity fragmentActivity, int i) {
            this.detailsLayout = (LinearLayout) view.findViewById(R.id.med_history_det_layout);
            this.activity = fragmentActivity;
            this.tagLayout = new MedicalHistoryTagLayout(fragmentActivity, this.detailsLayout, i);
            this.padding = (int) fragmentActivity.getResources().getDimension(R.dimen.padding);
        }

        // Medication name, followed by the prescription date when a formulation is present
        public final String getTagText(DcaCurrentMedication dcaCurrentMedication) {
            String name = dcaCurrentMedication.getName();
            DcaFormulation formulation = dcaCurrentMedication.getFormulation();
            // For a medication named Foo with no formulation the result is just Foo; with a
            // formulation, a space and the formatted prescription date are appended.
            if (formulation != null) {
                name = new StringBuilder().append(name).append(" ").append(AppUtils.formatDateString(formulation.getPrescriptionDate())).toString();
            }
            return name;
        }
    }

    /**
     * Holds a section title row; getView replaces the click listener on pencilLayout on every
     * bind.
     */
    public static class SectionHolder {

        public TextView titleText;

        public LinearLayout pencilLayout;

        public SectionHolder(View view) {
            this.titleText = (TextView) view.findViewById(R.id.section_title_text_view);
            this.pencilLayout = (LinearLayout) view.findViewById(R.id.med_history_pencil_layout);
        }
    }

    /**
     * Holds a social history row. tagsLayout is emptied and refilled with one row per known value,
     * or with emptyText when neither value is known.
     */
    public static class SocialHistoryHolder {

        public DcaSocialHistory socialHistory;

        public LinearLayout tagsLayout;

        public LinearLayout pencilLayout;

        public TextView titleText;

        public MedicalHistoryTagLayout tagLayout;

        public Context context;

        public int padding;

        public TextView emptyText;

        public SocialHistoryHolder(View view, Context context, int i) {
            this.context = context;
            this.tagsLayout = (LinearLayout) view.findViewById(R.id.tags_layout);
            this.titleText = (TextView) view.findViewById(R.id.section_title_text_view);
            this.titleText.setText(context.getResources().getString(R.string.med_history_social_history));
            this.tagLayout = new MedicalHistoryTagLayout(context, this.tagsLayout, i);
            this.padding = (int) context.getResources().getDimension(R.dimen.padding);
            this.pencilLayout = (LinearLayout) view.findViewById(R.id.pencil_layout);
            this.emptyText = (TextView) view.findViewById(R.id.empty_title_text_view);
        }
    }

    /**
     * Holds the top header row; its text and both listeners are set again on every bind.
     */
    public static class SubtitleHolder {

        public TextView subtitleText;

        public ImageButton infoButton;

        public SubtitleHolder(View view) {
            this.subtitleText = (TextView) view.findViewById(R.id.subtitle_text_view);
            this.infoButton = (ImageButton) view.findViewById(R.id.info_btn);
        }
    }

    /**
     * Empty tag object for divider views; getView never reads it back.
     */
    public static class DividerHolder {}

    /**
     * Every argument is stored as given with no checks, so a null list fails on the first
     * getCount.
     */
    public MedicalHistoryAdapter(FragmentActivity fragmentActivity, ArrayList<ListItem> arrayList, MedicalHistoryFragment medicalHistoryFragment, String str, AmplitudeTracker amplitudeTracker, MedicalHistoryEvents medicalHistoryEvents) {
        this.activity = fragmentActivity;
        this.items = arrayList;
        this.memberId = str;
        this.fragment = medicalHistoryFragment;
        this.tracker = amplitudeTracker;
        this.events = medicalHistoryEvents;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // An item's id is its current position, so the id changes when items are inserted or
        // removed before it.
        return (long) i;
    }

    @Override
    public int getItemViewType(int i) {
        // ListView passes getView only recycled views from rows of the same type, which lets each
        // case cast view.getTag() to its own holder. This value must therefore separate the same
        // types that getView's ordinal switch does.
        return this.items.get(i).getType().getValue();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // "layout_inflater" is the name behind Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater layoutInflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        ListItem listItem = this.items.get(i);
        // rowLayout and rowPadding start fresh on each call; only the medication and social
        // history cases use them.
        LinearLayout rowLayout = null;
        int rowPadding = 0;
        // Dispatch is by enum ordinal, so reordering the ItemType constants changes which case
        // handles a type.
        switch (listItem.getType().ordinal()) {
            case 0: {
                // History entries; current medications get one tag each
                MedicationHolder medicationHolder;
                if (view == null) {
                    view = layoutInflater.inflate(R.layout.list_item_medical_history, null);
                    // listWidth is read only at inflation, so a recycled row keeps the width its
                    // tag layout was built with.
                    medicationHolder = new MedicationHolder(view, this.activity, this.fragment.listWidth);
                    view.setTag(medicationHolder);
                    medicationHolder.detailsLayout = (LinearLayout) view.findViewById(R.id.med_history_det_layout);
                } else {
                    medicationHolder = (MedicationHolder) view.getTag();
                }
                HistoryEntryItem historyEntryItem = (HistoryEntryItem) listItem;
                // Every category except ordinal 2 shows its historyItems through addHistoryItems;
                // ordinal 2 goes on to the current medications loop.
                if (historyEntryItem.category.ordinal() != 2) {
                    medicationHolder.entry = historyEntryItem;
                    // Clearing first removes the tags left by whatever entry this recycled row
                    // showed before.
                    medicationHolder.detailsLayout.removeAllViews();
                    medicationHolder.tagLayout.addHistoryItems(medicationHolder.entry.historyItems);
                    break;
                }
                medicationHolder.entry = historyEntryItem;
                medicationHolder.detailsLayout.removeAllViews();
                // Each medication becomes one tag. rowLayout is null for the first, so
                // getRowForTag has no row to start from; each returned row is passed to the next
                // call, so the tags fill rows in order.
                for (DcaCurrentMedication next : medicationHolder.entry.currentMedications) {
                    DcaTag createTag = medicationHolder.tagLayout.createTag(next.getAddedBy());
                    DcaFormulation formulation = next.getFormulation();
                    createTag.setListener(new FormulationTagListener(medicationHolder, formulation));
                    createTag.setupTagText(medicationHolder.getTagText(next));
                    // getTagText runs again here so that the row is chosen for the same text the
                    // tag displays.
                    rowLayout = medicationHolder.tagLayout.getRowForTag(rowLayout, medicationHolder.getTagText(next), medicationHolder.padding);
                    medicationHolder.tagLayout.addTagToRow(rowLayout, createTag, medicationHolder.padding);
                }
                break;
            }
            case 1: {
                // Section divider
                if (view == null) {
                    DividerHolder dividerHolder = new DividerHolder();
                    // Inflating against the parent with attachToRoot false gives the view the
                    // parent's layout params without adding it; ListView adds the view itself.
                    view = layoutInflater.inflate(R.layout.list_item_medical_history_section_divider, viewGroup, false);
                    view.setTag(dividerHolder);
                }
                break;
            }
            case 2: {
                // Footer, stretched to fill the remaining space when it is the last visible row
                if (view == null) {
                    FooterHolder footerHolder = new FooterHolder();
                    view = layoutInflater.inflate(R.layout.list_item_main_footer, viewGroup, false);
                    // True when every other item already has a child view, meaning the footer is
                    // the last row and the whole list fits. With 6 items and 5 attached children,
                    // the footer's height becomes AppUtils.bottomSpace. This check runs only on
                    // first inflation, so a recycled footer keeps its earlier height.
                    if (this.items.size() == viewGroup.getChildCount() + 1) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        layoutParams.height = AppUtils.bottomSpace(this.activity, viewGroup);
                        view.setLayoutParams(layoutParams);
                    }
                    view.setTag(footerHolder);
                }
                break;
            }
            case 3: {
                // Empty message
                EmptyHolder emptyHolder;
                if (view == null) {
                    emptyHolder = new EmptyHolder();
                    view = layoutInflater.inflate(R.layout.list_item_medical_history_empty_item, viewGroup, false);
                    emptyHolder.titleText = (TextView) view.findViewById(R.id.empty_title_text_view);
                    view.setTag(emptyHolder);
                } else {
                    emptyHolder = (EmptyHolder) view.getTag();
                }
                // Set on every bind, since a recycled empty row may still hold another item's
                // message.
                emptyHolder.titleText.setText(((EmptyItem) listItem).message);
                break;
            }
            case 4: {
                // Coming soon
                ComingSoonHolder comingSoonHolder;
                if (view == null) {
                    comingSoonHolder = new ComingSoonHolder();
                    view = layoutInflater.inflate(R.layout.list_item_med_history_coming_soon_item, null);
                    TextView subtitleText = (TextView) view.findViewById(R.id.section_subtitle_text_view);
                    TextView messageText = (TextView) view.findViewById(R.id.section_message_text_view);
                    comingSoonHolder.openButton = (DcaBlueBorderedTransparentButton) view.findViewById(R.id.open_btn);
                    view.setTag(comingSoonHolder);
                } else {
                    comingSoonHolder = (ComingSoonHolder) view.getTag();
                }
                // The text and listener are applied on every bind, including for recycled rows.
                comingSoonHolder.openButton.setupButtonText(this.activity.getResources().getString(R.string.med_history_coming_soon_open_web_app_btn));
                comingSoonHolder.openButton.setOnClickListener(new MedicalHistoryClickListener(this));
                break;
            }
            case 5: {
                // Section title with edit button
                SectionHolder sectionHolder;
                if (view == null) {
                    view = layoutInflater.inflate(R.layout.list_item_med_history_section, viewGroup, false);
                    sectionHolder = new SectionHolder(view);
                    view.setTag(sectionHolder);
                } else {
                    sectionHolder = (SectionHolder) view.getTag();
                }
                SectionItem sectionItem = (SectionItem) listItem;
                sectionHolder.pencilLayout = (LinearLayout) view.findViewById(R.id.med_history_pencil_layout);
                // A new listener on each bind ties the edit button to this row's SectionItem, not
                // to the item the recycled view showed last.
                sectionHolder.pencilLayout.setOnClickListener(new MedicalHistoryEditClickListener(this, sectionItem));
                sectionHolder.titleText.setText(sectionItem.title);
                break;
            }
            case 6: {
                // Header with info button
                SubtitleHolder subtitleHolder;
                if (view == null) {
                    view = layoutInflater.inflate(R.layout.list_item_med_history_section_header, viewGroup, false);
                    subtitleHolder = new SubtitleHolder(view);
                    view.setTag(subtitleHolder);
                } else {
                    subtitleHolder = (SubtitleHolder) view.getTag();
                }
                Context context = this.activity;
                // The font, title and listeners do not depend on the item, yet they are applied on
                // every bind.
                FontLoader.applyFontToTextView(subtitleHolder.subtitleText, R.string.font_tab_title);
                subtitleHolder.subtitleText.setText(context.getResources().getString(R.string.tab_history_title));
                FragmentActivity fragmentActivity = this.activity;
                subtitleHolder.infoButton.setOnClickListener(new ContextClickListener(fragmentActivity));
                subtitleHolder.infoButton.setOnLongClickListener(new SelectionResetLongClickListener(subtitleHolder, fragmentActivity));
                break;
            }
            case 7: {
                // Family member selector
                FamilyMembersHolder familyMembersHolder;
                if (view == null) {
                    view = layoutInflater.inflate(R.layout.list_item_family_members, null);
                    familyMembersHolder = new FamilyMembersHolder(view);
                    view.setTag(familyMembersHolder);
                } else {
                    familyMembersHolder = (FamilyMembersHolder) view.getTag();
                }
                FamilyMembersItem familyMembersItem = (FamilyMembersItem) listItem;
                // The listener holds only the adapter, so it is the same for every family members
                // row.
                familyMembersHolder.button.setOnClickListener(new SelectFamilyMemberListener(this));
                // With members, the button shows a fixed title and hides the image. It is
                // View.INVISIBLE, so the image still keeps its space.
                if (familyMembersItem.hasMembers) {
                    DcaAddItemButtonWithLeftImage button = familyMembersHolder.button;
                    button.photoImageView.setVisibility(View.INVISIBLE);
                    button.setArrowVisible(true);
                    button.setButtonTextWithStyle(button.context.getResources().getString(R.string.med_history_your_medical_history), 6);
                    break;
                }
                DcaAddItemButtonWithLeftImage button = familyMembersHolder.button;
                String name = familyMembersItem.name;
                String photoUrl = familyMembersItem.relation;
                // Both branches set visibility because a recycled button may
                // have been hidden by the other branch.
                button.photoImageView.setVisibility(View.VISIBLE);
                // relation is passed to setPhoto when present. Otherwise, resource id 0 removes
                // the background and the default profile drawable is shown.
                if (photoUrl != null) {
                    button.setPhoto(photoUrl);
                } else {
                    button.photoImageView.setBackgroundResource(0);
                    button.photoImageView.setImageDrawable(button.getResources().getDrawable(R.drawable.ico_profile_section));
                }
                button.setArrowVisible(true);
                FontLoader.applyFont(button.buttonText, 6);
                button.buttonText.setText(name);
                break;
            }
            case 8: {
                // Past medical conditions, expandable
                ExpandableHolder expandableHolder;
                if (view == null) {
                    view = layoutInflater.inflate(R.layout.list_item_past_medical_conditions, viewGroup, false);
                    expandableHolder = new ExpandableHolder(view, this.activity, this.fragment.listWidth);
                    view.setTag(expandableHolder);
                } else {
                    expandableHolder = (ExpandableHolder) view.getTag();
                }
                PastConditionsSection pastConditionsSection = (PastConditionsSection) listItem;
                expandableHolder.pencilLayout = (LinearLayout) view.findViewById(R.id.med_history_pencil_layout);
                // The edit listener captures this item, while the expand listener captures only
                // the holder.
                expandableHolder.pencilLayout.setOnClickListener(new MedicalHistoryEditListener(this, pastConditionsSection));
                expandableHolder.expandLayout.setOnClickListener(new ExpandToggleListener(expandableHolder));
                // The tags are rebuilt from pastConditions on every bind, after the old ones are
                // cleared.
                expandableHolder.detailsLayout.removeAllViews();
                expandableHolder.tagLayout.addHistoryItems(pastConditionsSection.pastConditions);
                break;
            }
            case 9: {
                // Social history
                SocialHistoryHolder socialHistoryHolder;
                if (view == null) {
                    view = layoutInflater.inflate(R.layout.list_item_medical_history_section, viewGroup, false);
                    socialHistoryHolder = new SocialHistoryHolder(view, this.activity, this.fragment.listWidth);
                    view.setTag(socialHistoryHolder);
                } else {
                    socialHistoryHolder = (SocialHistoryHolder) view.getTag();
                }
                socialHistoryHolder.socialHistory = ((SocialHistorySection) listItem).socialHistory;
                socialHistoryHolder.tagsLayout.removeAllViews();
                // One known value, smoking or drinking, is enough to take the tag branch.
                if (socialHistoryHolder.socialHistory == null || (socialHistoryHolder.socialHistory.getDrinking() == null && socialHistoryHolder.socialHistory.getSmoking() == null)) {
                    // addView throws if emptyText still has a parent, so this depends on
                    // removeAllViews above having detached it from tagsLayout.
                    socialHistoryHolder.tagsLayout.addView(socialHistoryHolder.emptyText);
                    socialHistoryHolder.emptyText.setVisibility(View.VISIBLE);
                } else {
                    if (socialHistoryHolder.socialHistory.getSmoking() != null) {
                        // Smoking, when present, always takes the first row, created with padding
                        // 0.
                        LinearLayout newRow = socialHistoryHolder.tagLayout.createRow(0);
                        GreenTag greenTag = new GreenTag(socialHistoryHolder.context);
                        greenTag.setupTagText(new StringBuilder().append("Smoking: ").append(socialHistoryHolder.socialHistory.getSmoking()).toString());
                        socialHistoryHolder.tagLayout.addTagToRow(newRow, greenTag, socialHistoryHolder.padding);
                        socialHistoryHolder.tagsLayout.addView(newRow);
                    }
                    if (socialHistoryHolder.socialHistory.getDrinking() != null) {
                        GreenTag greenTag2 = new GreenTag(socialHistoryHolder.context);
                        greenTag2.setupTagText(new StringBuilder().append("Alcohol: ").append(socialHistoryHolder.socialHistory.getDrinking()).toString());
                        // rowPadding stays 0 unless a smoking row came first. Drinking alone gives
                        // createRow(0); smoking plus drinking gives the alcohol row
                        // createRow(padding).
                        if (socialHistoryHolder.socialHistory.getSmoking() != null) {
                            rowPadding = socialHistoryHolder.padding;
                        }
                        LinearLayout newRow2 = socialHistoryHolder.tagLayout.createRow(rowPadding);
                        socialHistoryHolder.tagLayout.addTagToRow(newRow2, greenTag2, socialHistoryHolder.padding);
                        socialHistoryHolder.tagsLayout.addView(newRow2);
                    }
                }
                String str2 = this.memberId;
                MedicalHistoryFragment medicalHistoryFragment2 = this.fragment;
                // Set whether the section is empty or filled.
                socialHistoryHolder.pencilLayout.setOnClickListener(new SocialHistoryClickListener(socialHistoryHolder, medicalHistoryFragment2, str2));
                break;
            }
            case 10: {
                // Body measurements: height, weight and BMI
                BodyMeasurementsHolder bodyMeasurementsHolder;
                if (view == null) {
                    view = layoutInflater.inflate(R.layout.list_item_medical_history_section, viewGroup, false);
                    bodyMeasurementsHolder = new BodyMeasurementsHolder(view, this.activity, this.fragment.listWidth);
                    view.setTag(bodyMeasurementsHolder);
                } else {
                    bodyMeasurementsHolder = (BodyMeasurementsHolder) view.getTag();
                }
                bodyMeasurementsHolder.measurements = ((BodyMeasurementsItem) listItem).bodyMeasurements;
                bodyMeasurementsHolder.tagsLayout.removeAllViews();
                // Once this check passes, hasHeight and hasWeight decide which of the two tags
                // appear.
                if (bodyMeasurementsHolder.measurements == null || (bodyMeasurementsHolder.measurements.getHeight() == null && bodyMeasurementsHolder.measurements.getWeight() == null)) {
                    bodyMeasurementsHolder.tagsLayout.addView(bodyMeasurementsHolder.emptyText);
                    bodyMeasurementsHolder.emptyText.setVisibility(View.VISIBLE);
                } else {
                    // Height and weight start from one new row. addTag returns the row it used,
                    // and the weight tag starts from that row.
                    LinearLayout addNewRow3 = bodyMeasurementsHolder.tagLayout.addNewRow(bodyMeasurementsHolder.padding);
                    if (bodyMeasurementsHolder.measurements.hasHeight()) {
                        float value = bodyMeasurementsHolder.measurements.getHeight().getValue();
                        DcaMeasurementSystem measurementSystem = bodyMeasurementsHolder.measurements.getHeight().getMeasurementSystem();
                        Context context = bodyMeasurementsHolder.context;
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(context.getResources().getString(R.string.med_history_height));
                        sb2.append(":");
                        // Ordinal 2 shows feet and inches from FeetAndInches. Ordinal 1 appends
                        // the raw float and then the centimetre string with no space between them,
                        // so 180.0 gives "180.0" followed by the unit. Any other system leaves
                        // just the label, a colon and a space.
                        switch (measurementSystem.ordinal()) {
                            case 2:
                                sb2.append(" ");
                                FeetAndInches feetAndInches = new FeetAndInches(value);
                                sb2.append(feetAndInches.feet);
                                sb2.append(" ");
                                sb2.append(context.getResources().getString(R.string.med_history_foot));
                                sb2.append(" ");
                                sb2.append(feetAndInches.inches);
                                sb2.append(" ");
                                sb2.append(context.getResources().getString(R.string.med_history_inch));
                                break;
                            case 1:
                                sb2.append(" ");
                                sb2.append(value);
                                sb2.append(context.getResources().getString(R.string.med_history_centimeter));
                                break;
                            default:
                                sb2.append(" ");
                                break;
                        }
                        addNewRow3 = bodyMeasurementsHolder.addTag(sb2.toString(), addNewRow3);
                    }
                    if (bodyMeasurementsHolder.measurements.hasWeight()) {
                        float value2 = bodyMeasurementsHolder.measurements.getWeight().getValue();
                        DcaMeasurementSystem measurementSystem2 = bodyMeasurementsHolder.measurements.getWeight().getMeasurementSystem();
                        Context context2 = bodyMeasurementsHolder.context;
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(context2.getResources().getString(R.string.med_history_weight));
                        sb3.append(":");
                        // Ordinal 1 appends the value and then the kilogram string; ordinal 2
                        // splits the value through StonesAndPounds. Any other ordinal leaves just
                        // the label, a colon and a space.
                        switch (measurementSystem2.ordinal()) {
                            case 1:
                                sb3.append(" ");
                                sb3.append(value2);
                                sb3.append(context2.getResources().getString(R.string.med_history_kilogram));
                                break;
                            case 2:
                                sb3.append(" ");
                                StonesAndPounds stonesAndPounds = new StonesAndPounds(value2);
                                sb3.append(stonesAndPounds.stones);
                                sb3.append(" ");
                                sb3.append(context2.getResources().getString(R.string.med_history_stone));
                                sb3.append(" ");
                                sb3.append(stonesAndPounds.pounds);
                                sb3.append(" ");
                                sb3.append(context2.getResources().getString(R.string.med_history_pound));
                                break;
                            default:
                                sb3.append(" ");
                                break;
                        }
                        // The returned row is not kept, because the BMI tags below always start
                        // new rows.
                        bodyMeasurementsHolder.addTag(sb3.toString(), addNewRow3);
                    }
                    DcaBmi bmi = bodyMeasurementsHolder.measurements.getBmi();
                    // The BMI and its guide link appear only for non-empty measurements with a
                    // BMI, each on its own new row.
                    if (bmi != null) {
                        Context context3 = bodyMeasurementsHolder.context;
                        BmiTag bmiTag;
                        // Range ordinals 0 and 1 both use the underweight tag; 2 maps to normal, 3
                        // to overweight and 4 to obese. Any other ordinal falls back to the normal
                        // tag.
                        switch (bmi.getRange().ordinal()) {
                            case 0:
                            case 1:
                                bmiTag = new UnderweightBmiTag(context3);
                                break;
                            case 2:
                                bmiTag = new NormalBmiTag(context3);
                                break;
                            case 3:
                                bmiTag = new OverweightBmiTag(context3);
                                break;
                            case 4:
                                bmiTag = new ObeseBmiTag(context3);
                                break;
                            default:
                                bmiTag = new NormalBmiTag(context3);
                                break;
                        }
                        bmiTag.setBmi(bmi.getValue());
                        bmiTag.setMatchParentLayoutWidth(true);
                        LinearLayout addNewRow4 = bodyMeasurementsHolder.tagLayout.addNewRow(bodyMeasurementsHolder.padding);
                        bodyMeasurementsHolder.tagLayout.addTagToRow(addNewRow4, bmiTag, bodyMeasurementsHolder.padding);
                        // A full-width link tag sits below the BMI; its tap goes to
                        // BmiGuideTagListener with this holder.
                        LinkTag linkTag2 = new LinkTag(bodyMeasurementsHolder.context);
                        linkTag2.setMatchParentLayoutWidth(true);
                        linkTag2.setupTagText(bodyMeasurementsHolder.context.getResources().getString(R.string.med_history_bmi_link_text));
                        linkTag2.setListener(new BmiGuideTagListener(bodyMeasurementsHolder));
                        bodyMeasurementsHolder.tagLayout.addTagToRow(bodyMeasurementsHolder.tagLayout.addNewRow(bodyMeasurementsHolder.padding), linkTag2, bodyMeasurementsHolder.padding);
                    }
                }
                String str3 = this.memberId;
                MedicalHistoryFragment medicalHistoryFragment3 = this.fragment;
                // Set in both the empty and the filled case.
                bodyMeasurementsHolder.pencilLayout.setOnClickListener(new BodyMeasurementsClickListener(bodyMeasurementsHolder, medicalHistoryFragment3, str3));
                break;
            }
            case 11: {
                // Diagnostic tests
                TorbeVanSection torbeVanSection = (TorbeVanSection) listItem;
                // This row has no holder: the view is the section view itself, and a recycled view
                // is cast straight back to DiagnosticTestSectionView.
                if (view == null) {
                    view = new DiagnosticTestSectionView(this.activity, null);
                }
                DiagnosticTestSectionView sectionView = (DiagnosticTestSectionView) view;
                // A fresh DiagnosticsAdapter is built on each bind and filled with this section's
                // bindings, so nothing carries over from the item the view showed before.
                DiagnosticsAdapter diagnosticsAdapter = new DiagnosticsAdapter();
                diagnosticsAdapter.replaceItems(torbeVanSection.diagnosticTestGroupUiBindings);
                sectionView.setAdapter(diagnosticsAdapter);
                break;
            }
            default:
                break;
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Counts every ItemType constant. It must be larger than every value
        // getItemViewType returns.
        return ItemType.values().length;
    }

}
