/*
 * Renders a mixed upload list for a ListView: section titles, dividers, empty messages, uploaded
 * files, a coming soon card, a tab header and a footer. resolveViewType maps each ListItem to one
 * of seven types, and both getItemViewType and getView use it. The ListView therefore hands back
 * only recycled rows of the same type, so each branch can cast the row's tag to its own holder.
 * Each branch builds its layout and holder only for a fresh row and then binds the entry.
 * currentUserId decides whether an upload shows who it was uploaded for.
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

import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;
import com.syrolio.webservice.entities.DcaUpload;
import com.syrolio.webservice.entities.DcaUploadType;
import com.perkbox.medical.R;

import app.booking2.AppUtils;
import app.booking2.FontLoader;
import app.medhistory.itemtype.EmptyItem;
import app.medhistory.itemtype.ItemViewType;
import app.medhistory.itemtype.SectionItem;
import app.medhistory.itemtype.UploadItem;
import app.messaging.ListItem;

import java.util.ArrayList;
import java.util.Date;

public class UploadListAdapter extends BaseAdapter {

    public final Context context;

    public ArrayList<ListItem> items;

    /**
     * Compared with each upload's uploaded-for id to hide the uploaded-for line on the current
     * user's own uploads.
     */
    public final String currentUserId;

    public UploadListAdapter(
            String patientId,
            Context context,
            ArrayList<ListItem> items) {

        this.currentUserId = patientId;

        this.context = context;

        this.items = items;
    }

    /**
     * Flags are tested in the order divider, empty, footer, section, coming soon, section header,
     * and the first true one wins; an entry with none set is a plain upload item. For example, an
     * entry flagged both section and footer is treated as a footer.
     */
    public final ItemViewType resolveViewType(ListItem listEntry) {

        ItemViewType type = ItemViewType.TYPE_ITEM;
        if (listEntry.isSectionDivider()) {
            type = ItemViewType.TYPE_SECTION_DIVIDER;
        }
        else if (listEntry.isEmpty()) {
            type = ItemViewType.TYPE_EMPTY_ITEM;
        }
        else if (listEntry.isFooter()) {
            type = ItemViewType.TYPE_FOOTER;
        }
        else if (listEntry.isSection()) {
            type = ItemViewType.TYPE_SECTION;
        }
        else if(listEntry.isComingSoon()){
            type = ItemViewType.TYPE_COMING_SOON_ITEM;
        }
        else if(listEntry.isSectionHeader()){
            type = ItemViewType.TYPE_SECTION_HEADER;
        }

        return type;
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public int getItemViewType(int position) {

        // ListView uses this value to index its recycled views, so it must lie between 0 and
        // getViewTypeCount() - 1.
        return resolveViewType(items.get(position)).getValue();
    }

    @Override
    public int getViewTypeCount() {

        // Matches the seven distinct types resolveViewType can return.
        return 7;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ListItem listEntry = items.get(position);

        ItemViewType type = resolveViewType(listEntry);

        View v = convertView;
        // Each branch assumes a non-null convertView was made by the same branch, which holds
        // because getItemViewType and this switch use the same resolveViewType.
        switch (type) {

            case TYPE_EMPTY_ITEM:
                EmptyItem emptyItem;
                final EmptyHolder emptyHolder;
                if (convertView == null) {

                    emptyHolder = new EmptyHolder();

                    v = li.inflate(R.layout.list_item_upload_empty_item, parent, false);

                    emptyHolder.titleView = (TextView) v.findViewById(R.id.empty_title_text_view);

                    v.setTag(emptyHolder);
                }
                else {

                    emptyHolder = (EmptyHolder) v.getTag();
                }

                // Entries flagged empty must be EmptyItem instances for this cast.
                emptyItem = (EmptyItem) listEntry;

                // The font is applied on every bind, for recycled rows as well as new ones.
                FontLoader.applyFontToTextView(emptyHolder.titleView, R.string.font_item_empty);
                emptyHolder.titleView.setText(emptyItem.message);
                break;

            case TYPE_SECTION_DIVIDER:
                // A divider carries no data, so a recycled divider row is returned as it is.
                if(v == null){

                    DividerHolder dividerHolder = new DividerHolder();

                    v = li.inflate(R.layout.list_item_upload_section_divider, parent, false);

                    v.setTag(dividerHolder);
                }
                break;

            case TYPE_SECTION:
                SectionItem section;
                final SectionHolder sectionHolder;
                if (convertView == null) {

                    sectionHolder = new SectionHolder();

                    v = li.inflate(R.layout.list_item_upload_section, parent, false);

                    sectionHolder.titleView = (TextView) v.findViewById(R.id.section_title_text_view);

                    v.setTag(sectionHolder);
                }
                else {

                    sectionHolder = (SectionHolder) v.getTag();
                }

                // Entries flagged as sections must be SectionItem instances.
                section = (SectionItem) listEntry;

                FontLoader.applyFontToTextView(sectionHolder.titleView, R.string.font_title);
                sectionHolder.titleView.setText(section.title);
                break;

            case TYPE_ITEM:
                final UploadHolder uploadHolder;
                if (convertView == null) {

                    // Inflated with no parent, so the layout_ attributes on the layout's root are
                    // not applied at this point.
                    v = li.inflate(R.layout.list_item_upload, null);

                    uploadHolder = new UploadHolder(v, context);

                    v.setTag(uploadHolder);
                }
                else {

                    uploadHolder = (UploadHolder) v.getTag();
                }

                // Any entry with no type flag set must be an UploadItem, or this cast fails.
                UploadItem uploadItem = (UploadItem) listEntry;

                DcaUpload upload = uploadItem.upload;
                // A null upload leaves the recycled row showing the previous upload's texts and
                // icon.
                if(upload != null){

                    uploadHolder.setTypeIcon(upload.getFileType());

                    String fileName = upload.getFileTitle();

                    uploadHolder.nameView.setText(fileName);

                    // The detail is cleared first, so a row keeps no old text when the date or
                    // uploader is missing or the date fails to parse.
                    uploadHolder.detailView.setText(null);
                    if(upload.getUploadDate() != null && upload.getUploadedBy() != null){

                        String dateString = upload.getUploadDate();
                        String uploadedBy = upload.getUploadedBy();

                        String dateTimeFormatted = null;

                        Date date = AppUtils.parseIsoDateTimeZ(dateString);
                        if(date != null){
                            dateTimeFormatted = AppUtils.formatDateTimeAmPm(date);
                        }

                        // Written only if the date parsed, as "<formatted time>, <uploaded-by
                        // string> <uploader>".
                        if(dateTimeFormatted != null){

                            StringBuilder str = new StringBuilder(dateTimeFormatted);
                            str.append(", ");
                            str.append(uploadHolder.context.getResources().getString(R.string.uploads_det_uploaded_by));
                            str.append(" ");
                            str.append(uploadedBy);

                            uploadHolder.detailView.setText(str);
                        }
                    }

                    // Hidden by default, so an upload without an uploaded-for name or id shows
                    // neither the line nor the bottom layout.
                    uploadHolder.uploadedForView.setVisibility(View.GONE);
                    uploadHolder.bottomLayout.setVisibility(View.GONE);
                    if(upload.getUploadedFor() != null && upload.getUploadedForId() != null){

                        String uploadedFor = upload.getUploadedFor();

                        // The ids are compared ignoring case. An upload for the current user hides
                        // the line, and one for anyone else shows "<uploaded-for string> <name>"
                        // with the bottom layout. A null currentUserId never matches, so the line
                        // then shows whenever both fields are present.
                        if(upload.getUploadedForId().equalsIgnoreCase(currentUserId)){

                            uploadHolder.uploadedForView.setVisibility(View.GONE);
                            uploadHolder.bottomLayout.setVisibility(View.GONE);
                        }
                        else {

                            uploadHolder.uploadedForView.setVisibility(View.VISIBLE);
                            uploadHolder.bottomLayout.setVisibility(View.VISIBLE);

                            StringBuilder str = new StringBuilder();
                            str.append(uploadHolder.context.getResources().getString(R.string.uploads_det_uploded_for));
                            str.append(" ");
                            str.append(uploadedFor);

                            uploadHolder.uploadedForView.setText(str);
                        }
                    }
                }
                break;

            case TYPE_COMING_SOON_ITEM:

                final ComingSoonHolder comingSoonHolder;

                if (convertView == null) {

                    comingSoonHolder = new ComingSoonHolder();

                    v = li.inflate(R.layout.list_item_upload_coming_soon_item, null);

                    comingSoonHolder.subtitleView = (TextView) v.findViewById(R.id.section_subtitle_text_view);
                    comingSoonHolder.messageView = (TextView) v.findViewById(R.id.section_message_text_view);
                    comingSoonHolder.openButton = (DcaBlueBorderedTransparentButton) v.findViewById(R.id.open_btn);

                    v.setTag(comingSoonHolder);
                }
                else {

                    comingSoonHolder = (ComingSoonHolder) v.getTag();
                }

                FontLoader.applyFontToTextView(comingSoonHolder.subtitleView, R.string.font_text_highlighted);
                FontLoader.applyFontToTextView(comingSoonHolder.messageView, R.string.font_text_regular);

                // The button text and a new listener built with this adapter are set on every
                // bind, replacing those from the row's earlier use.
                comingSoonHolder.openButton.setupButtonText(context.getResources().getString(R.string.uploads_coming_soon_open_web_app_btn));

                comingSoonHolder.openButton.setOnClickListener(new UploadsClickListener(this));
                break;

            case TYPE_SECTION_HEADER:
                final HeaderHolder headerHolder;
                if (convertView == null) {

                    v = li.inflate(R.layout.list_item_upload_section_header, parent, false);

                    headerHolder = new HeaderHolder(v);

                    v.setTag(headerHolder);
                }
                else {

                    headerHolder = (HeaderHolder) v.getTag();
                }
                FontLoader.applyFontToTextView(headerHolder.subtitleView, R.string.font_tab_title);
                // The header text is always the uploads tab title and does not come from the list
                // entry.
                headerHolder.subtitleView.setText(context.getResources().getString(R.string.tab_uploads_title));

                // Both the click and long-click listeners are replaced on each bind; the
                // long-click one is built with this row's holder.
                headerHolder.infoButton.setOnClickListener(new MedicalHistoryLaunchListener(context));
                headerHolder.infoButton.setOnLongClickListener(new ClearSelectionLongClickListener(headerHolder, context));
                break;

            case TYPE_FOOTER:
                if (convertView == null) {

                    final FooterHolder footerHolder = new FooterHolder();

                    v = li.inflate(R.layout.list_item_main_footer, parent, false);
                    // The footer is the only row not yet on screen: let it take up the remaining space
                    if (items.size() == (parent.getChildCount() + 1)) {

                        // Example: with 5 items and 4 children already attached, 5 == 4 + 1, so
                        // the footer gets the height from AppUtils.bottomSpace. This is worked out
                        // only when the footer is first inflated, so a recycled footer keeps its
                        // earlier height.
                        ViewGroup.LayoutParams params = v.getLayoutParams();
                        params.height = AppUtils.bottomSpace(context, parent);
                        v.setLayoutParams(params);
                    }

                    v.setTag(footerHolder);
                }
                else {

                    final FooterHolder footerHolder = (FooterHolder) v.getTag();

                }
                break;

            default:
                break;
        }

        return v;
    }

    public static class DividerHolder {

    }

    public static class EmptyHolder {

        public TextView titleView;
    }

    public static class SectionHolder {

        public TextView titleView;
    }

    public static class FooterHolder {

    }

    public static class ComingSoonHolder {

        public TextView subtitleView;
        public TextView messageView;

        public DcaBlueBorderedTransparentButton openButton;
    }

    public static class UploadHolder {

        public TextView nameView;

        public TextView detailView;

        public ImageView typeIcon;

        public TextView uploadedForView;

        public LinearLayout bottomLayout;

        public Context context;

        /**
         * Each view is looked up once per row; the context is kept for the string and drawable
         * lookups during binding.
         */
        public UploadHolder(View parent, Context context) {

            this.nameView = (TextView) parent.findViewById(R.id.upload_name_text_view);
            this.detailView = (TextView) parent.findViewById(R.id.upload_det_text_view);
            this.typeIcon = (ImageView) parent.findViewById(R.id.upload_type_icon);
            this.uploadedForView = (TextView) parent.findViewById(R.id.upload_for_text_view);
            this.bottomLayout = (LinearLayout) parent.findViewById(R.id.bottom_layout);
            this.context = context;
        }

        /**
         * Only Image and Document set an icon, so any other type leaves the icon from the row's
         * previous upload.
         */
        void setTypeIcon(DcaUploadType uploadType){

            switch (uploadType){

                case Image:
                    typeIcon.setImageDrawable(context.getDrawable(R.drawable.ico_image));
                    break;

                case Document:
                    typeIcon.setImageDrawable(context.getDrawable(R.drawable.ico_document));
                    break;
            }
        }
    }

    public static class HeaderHolder {

        public TextView subtitleView;
        public ImageButton infoButton;

        public HeaderHolder(View parent) {

            this.subtitleView = (TextView) parent.findViewById(R.id.subtitle_text_view);
            this.infoButton = (ImageButton) parent.findViewById(R.id.info_btn);
        }
    }
}
