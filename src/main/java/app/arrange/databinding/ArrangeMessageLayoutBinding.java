/*
 * Declares the view references and the view-model setter for a layout binding that holds a
 * PrescriptionDetailsViewModel. The constructor stores the views it receives in final fields. Its
 * parameters are matched to fields by position, not by name, and setViewModel is left for a
 * subclass to implement.
 */
package app.arrange.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaBlueButton;
import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.views.DcaScrollView;

import app.prescription.delivery.PrescriptionDetailsViewModel;

public abstract class ArrangeMessageLayoutBinding extends ViewDataBinding {

    /**
     * The static initializer below fixes this at 0.
     */
    public static final int DEFAULT_VALUE;

    public final ContentTextView headerTitleTextView;

    public final ContentTextView subtitleTextView;

    public final TitleTextView countTextView;

    public final TitleTextView arrangeMessageTitleTextView;

    public final TitleTextView messageTextView;

    /**
     * Filled from the constructor parameter named header.
     */
    public final TitleTextView infoTextView;

    public final DcaBlueButton actionButton;

    public final TitleTextView secondaryTitleTextView;

    public final TitleTextView footerTitleTextView;

    public final View dividerView;

    public final ContentTextView dateTextView;

    public final ContentTextView timeTextView;

    public final ContentTextView locationTextView;

    public final TitleTextView dateTitleTextView;

    public final ContentTextView doctorTextView;

    public final ContentTextView notesTextView;

    public final TitleTextView notesTitleTextView;

    public final TitleTextView cancelTitleTextView;

    /**
     * Filled from the parameter named cancelText.
     */
    public final View separatorView;

    public final TitleTextView bottomTitleTextView;

    public final DcaScrollView contentScrollView;

    public final View bottomDividerView;

    public final View bottomSpacerView;

    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public PrescriptionDetailsViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each view argument is stored as it is; the order of the arguments decides which view goes
     * into which field, whatever the parameter is called.
     */
    public ArrangeMessageLayoutBinding(Object component, View view, int id, ContentTextView headerTitleText, ContentTextView subTitleText, TitleTextView countText, TitleTextView titleText,
                                          TitleTextView messageText, TitleTextView infoText,
                                          TitleTextView header, DcaBlueButton actionButton, TitleTextView secondaryTitleText,
                                          TitleTextView footerTitleText, ImageView body, View divider, ContentTextView contentDate,
                                          ContentTextView contentTime,
                                          ContentTextView contentLocation, TitleTextView footerDate, ContentTextView contentDoctor,
                                          SectionHeaderBinding locationTitleText, RelativeLayout footer, View dismissText,
                                          ContentTextView contentNotes, TitleTextView titleNotesText,
                                          TitleTextView titleCancel, View cancelText,
                                          TitleTextView dateText,
                                          DcaScrollView scrollView, Guideline timeText, View doctorText, View notesText, View locationText) {
        // The third argument of ViewDataBinding's constructor is the number of locally observed
        // fields, so id here is that count, not a view id.
        super(component, view, id);
        this.headerTitleTextView = headerTitleText;
        this.subtitleTextView = subTitleText;
        this.countTextView = countText;
        this.arrangeMessageTitleTextView = titleText;
        this.messageTextView = messageText;
        this.infoTextView = header;
        this.actionButton = actionButton;
        this.secondaryTitleTextView = secondaryTitleText;
        this.footerTitleTextView = footerTitleText;
        this.dividerView = divider;
        this.dateTextView = contentDate;
        this.timeTextView = contentTime;
        this.locationTextView = contentLocation;
        this.dateTitleTextView = footerDate;
        this.doctorTextView = contentDoctor;
        this.notesTextView = contentNotes;
        this.notesTitleTextView = titleNotesText;
        this.cancelTitleTextView = titleCancel;
        this.separatorView = cancelText;
        // dateText, notesText and locationText fill the bottom title, divider and spacer fields,
        // so callers must pass the views in exactly this order.
        this.bottomTitleTextView = dateText;
        this.contentScrollView = scrollView;
        this.bottomDividerView = notesText;
        this.bottomSpacerView = locationText;
    }

    /**
     * Abstract, so a subclass decides how a new model reaches the views.
     */
    public abstract void setViewModel(PrescriptionDetailsViewModel viewModel);
}
