/*
 * Binds appointment note items. Each row gets a title, an optional value text and one inflated
 * sub-view per subnote. In each subnote's content text, every URL text becomes a link-colored
 * clickable span. The tracker, analytics object and page name are copied onto every bound view so
 * its click actions can report. Because rows are recycled, the subnote container is emptied at the
 * start of every bind before its subnotes are added again.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.webservice.entities.AppointmentNoteItemSubnote;
import com.syrolio.webservice.entities.AppointmentNoteItemUrl;
import com.syrolio.webservice.entities.DcaAppointmentNoteItem;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.analytics.EventFactory;
import app.booking2.AmplitudeTracker;
import app.widgets.BindingViewHolder;
import appointment.notes.InflatedNoteItemView;
import appointment.notes.NoteItemView;
import appointment.notes.SignpostingClickAction;

public class AppointmentNoteAdapter extends ItemListAdapter<DcaAppointmentNoteItem> {



    public AmplitudeTracker noteListener;
    public EventFactory navigator;
    /**
     * The constructor does not set this; it is copied onto each view at bind time, so a value
     * assigned later reaches only rows bound after that.
     */
    public String pageName;

    public AppointmentNoteAdapter(AmplitudeTracker noteListener, EventFactory navigator) {
        this.noteListener = noteListener;
        this.navigator = navigator;
    }


    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        InflatedNoteItemView itemView = new InflatedNoteItemView(context);
        itemView.onFinishInflate();
        return itemView;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        NoteItemView view = (NoteItemView) ((BindingViewHolder) holder).view;
        view.tracker = noteListener;
        view.analytics = navigator;
        view.pageName = pageName;
        DcaAppointmentNoteItem item = items.get(position);
        view.titleView.setText(item.getTitle());
        String value = item.getValue();

        // A null or empty value hides the content view, though its text is still set at the end of
        // the bind.
        if(NavigationKt.isNullOrEmpty(value)){
            view.contentView.setVisibility(View.GONE);
        } else {
            view.contentView.setVisibility(View.VISIBLE);
        }

        LinearLayout subnoteSection = (LinearLayout) view.findViewById(R.id.appointment_note_view);
        // Clearing first keeps subnote views from an earlier bind of this recycled view from
        // piling up.
        subnoteSection.removeAllViews();

        if(NavigationKt.isNotNullOrEmptyCollection(item.getSubnotes())){

            for(int index = 0; index < item.getSubnotes().size(); index++){
                AppointmentNoteItemSubnote subnote = item.getSubnotes().get(index);
                // every subnote but the last one gets bottom padding
                boolean isMiddle = (index + 1) != item.getSubnotes().size();

                // Looks up the same container as subnoteSection, by the same id.
                LinearLayout section = (LinearLayout) view.findViewById(R.id.appointment_note_view);

                // Inflating the layout
                View inflatedLayout= LinearLayout.inflate(view.getContext(), R.layout.list_item_appointement_note, null);

                // With three subnotes, indexes 0 and 1 get the large bottom padding and index 2
                // gets none.
                if(isMiddle){
                    int paddingValue = view.getResources().getDimensionPixelOffset(R.dimen.padding_large);
                    inflatedLayout.setPadding(0, 0, 0, paddingValue);
                }
                TextView subnoteTitle = inflatedLayout.findViewById(R.id.appointment_note_title_text_view);
                TextView subnoteContent = inflatedLayout.findViewById(R.id.appointment_note_content_text_view);

                subnoteTitle.setText(subnote.getTitle());

                SpannableString infoText;
                CharSequence text;

                text = subnote.getValue();
                // Each pass starts from the text left by the previous one, so a subnote's URLs are
                // applied in order. With no URLs the plain value is shown.
                for (AppointmentNoteItemUrl url : subnote.getUrls()) {
                    SignpostingClickAction signpostingClickAction = new SignpostingClickAction(view, url, subnote);
                    infoText = view.helper.buildClickableText(text, url.getUrlText(), signpostingClickAction);
                    text = view.helper.colorSubstring(R.color.colorLink, infoText, url.getUrlText());

                    // The link movement method is set only when the subnote has at least one URL,
                    // which lets the clickable spans receive taps.
                    subnoteContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
                subnoteContent.setText(text);

                section.addView(inflatedLayout);
                section.setVisibility(View.VISIBLE);

                // The divider is hidden on each subnote view and also on the row itself.
                inflatedLayout.findViewById(R.id.appointment_note_divider).setVisibility(View.GONE);

                view.findViewById(R.id.appointment_note_divider).setVisibility(View.GONE);
            }


        }


        // The value is set even when null or empty, after the content view's visibility has been
        // decided.
        view.contentView.setText(value);
    }
}
