/*
 * Lays out medical history items as coloured tags in rows inside a container, starting a new row
 * when the estimated width would overflow. addHistoryItems builds each tag with createTag and
 * formatHistoryItemText, picks a row with getRowForTag, which uses measureRowWidth and
 * measureTextWidth, then places it with addTagToRow. Widths are estimated from tag text and
 * dimension resources, not from laid-out views. container and maxWidth must be set, as the
 * three-argument constructor does, before rows are added.
 */
package app.appointment.detail;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.syrolio.customcontrols.tags.DcaTag;
import com.syrolio.webservice.entities.DcaAddedBy;
import com.syrolio.webservice.entities.DcaMedicalHistoryItem;
import com.perkbox.medical.R;

import app.booking2.DateUtils;
import app.lifecycle.NavigationKt;
import app.tags.GreenTag;
import app.tags.OrangeTag;

import java.util.List;

public class MedicalHistoryTagLayout {
    public Context context;

    public LinearLayout container;

    public int maxWidth;

    public int paddingPx;

    public MedicalHistoryTagLayout(Context context) {
        this.context = context;
        // Read in pixels and truncated to int; used both as the top margin of wrapped rows and as
        // the right margin between tags.
        paddingPx = (int) context.getResources().getDimension(R.dimen.padding);
    }

    public MedicalHistoryTagLayout(Context context, LinearLayout container,
                                   int maxWidth) {
        this.context = context;
        this.container = container;
        this.maxWidth = maxWidth;
        paddingPx = (int) context.getResources().getDimension(R.dimen.padding);
    }

    public LinearLayout addNewRow(int padding) {
        LinearLayout row = createRow(padding);
        container.addView(row);
        return row;
    }

    public LinearLayout createRow(int padding) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Top margin only, so the first row gets 0 and later rows the spacing passed in.
        params.setMargins(0, padding, 0, 0);
        row.setLayoutParams(params);
        return row;
    }

    public int measureTextWidth(String text) {
        // Text width from DateUtils plus margin_small on each side.
        return DateUtils.measureTextWidth(context, text, 6, R.dimen.edit_text_font_size) +
                2 * (int) context.getResources().getDimension(R.dimen.margin_small);
    }

    public int measureRowWidth(LinearLayout row, int spacing) {
        int rowWidth = 0;
        // Every child must be a DcaTag or the cast throws. Example: tags of 100 and 80 with
        // spacing 8 give 100 + 80 + 2 * 8 = 196; a null or empty row gives 0.
        if (row != null && row.getChildCount() > 0) {
            for(int i = 0; i < row.getChildCount(); i++) {
                String text = ((DcaTag)row.getChildAt(i)).getTagText();
                rowWidth += measureTextWidth(text);
            }
            if (rowWidth > 0) {
                rowWidth += spacing * row.getChildCount();
            }
        }
        return rowWidth;
    }

    public String formatHistoryItemText(DcaMedicalHistoryItem item) {
        StringBuilder sb = new StringBuilder();
        sb.append(item.getName());
        // Each part is appended only when non-empty; addedOn is reformatted by DateUtils,
        // formulationDate is used as given.
        if (NavigationKt.isNotNullOrEmpty(item.getAddedOn())) {
            sb.append(" ");
            sb.append(DateUtils.formatDateString(item.getAddedOn()));
        }
        if (NavigationKt.isNotNullOrEmpty(item.getFormulationDate())) {
            sb.append(" ");
            sb.append(item.getFormulationDate());
        }
        return sb.toString();
    }

    public DcaTag createTag(DcaAddedBy addedBy) {
        if (addedBy == null) {
            return new GreenTag(context);
        }
        // Only DOCTOR gives an orange tag; null and every other value give a green one.
        if (addedBy.equals(DcaAddedBy.DOCTOR)) {
            return new OrangeTag(context);
        } else {
            return new GreenTag(context);
        }
    }

    public LinearLayout getRowForTag(LinearLayout currentRow, String text, int padding) {
        LinearLayout row;

        if (currentRow == null) {
            row = addNewRow(0);
        } else {
            int textWidth =  measureTextWidth(text);
            int margin = (int) context.getResources().getDimension(R.dimen.margin);
            // Available width is maxWidth minus a margin on each side, or 0 when maxWidth is
            // unset, which sends every later tag to a new row. Example: maxWidth 1000 and margin
            // 16 leave 968; with 196 used, 772 remain, so an 800-wide tag wraps.
            int rowWidth = maxWidth > 0 ? maxWidth - 2 * margin : 0;
            int requiredWidth = rowWidth - measureRowWidth(currentRow, padding);
            if (requiredWidth < textWidth) {
                row = createRow(padding);
                container.addView(row);
            } else {
                row = currentRow;
            }
        }
        return row;
    }

    public void addTagToRow(LinearLayout row, DcaTag tag, int padding) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                tag.matchParentLayoutWidth ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Full-width tags get no right margin; other tags are separated by padding.
        params.setMargins(0, 0, tag.matchParentLayoutWidth ? 0 : padding, 0);
        tag.setLayoutParams(params);
        tag.setGravity(Gravity.CENTER_VERTICAL);

        row.addView(tag);
    }

    public void addHistoryItems(List<DcaMedicalHistoryItem> historyItems) {
        // Row tracking restarts on each call, so a second call starts a fresh row rather than
        // filling the last one.
        LinearLayout currentRow = null;
        for (DcaMedicalHistoryItem item : historyItems) {
            // Items without a name or id are skipped entirely.
            if (item.getName() != null && item.getId() != null) {
                DcaTag tag = createTag(item.getAddedBy());
                tag.setOnClickListener(NoOpClickListener.instance);
                tag.setupTagText(formatHistoryItemText(item));
                // The item id is stored as the view tag, tying the tag view back to its item.
                tag.setTag(item.getId());

                currentRow = getRowForTag(currentRow, formatHistoryItemText(item), paddingPx);
                addTagToRow(currentRow, tag, paddingPx);
            }
        }
    }
}
