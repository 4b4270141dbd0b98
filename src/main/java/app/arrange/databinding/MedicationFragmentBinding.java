/*
 * Binds a PrescriptionCollectionViewModel to a screen of texts, dividers, an icon and a bottom
 * button. Eleven LiveData fields under viewModel.locationClient each have their own local field id
 * (0 to 10) and their own dirty bit (0x1 to 0x400); 0x800 marks a new model and 0x1000 a full
 * rebind. onFieldChange and setViewModel set bits, and executeBindings takes and clears them under
 * a lock. It then reads only the LiveData whose bit, or the model or full bit, is set, and writes
 * the matching views. Three click listeners forward taps to the model. A DataBindingComponent is
 * required, because the bottom button is bound through it.
 */
package app.arrange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.prescription.delivery.PrescriptionCollectionViewModel;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.views.FragmentHeader;
import com.perkbox.medical.R;

public class MedicationFragmentBinding extends ActionItemBaseBinding {

    /**
     * Fills slots 15 to 17 of the 18-slot binding array with views found by layout id rather than
     * through binding expressions.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    // views
    public final ConstraintLayout rootLayout;

    static {
        viewIds.put(R.id.header, 15);
        viewIds.put(R.id.medication_text_view, 16);
        viewIds.put(R.id.separator_medication, 17);
    }

    // listeners
    public CallClickListener callListener;
    /**
     * Each listener is made on the first bind that has a model and is reused later, with only its
     * model reference replaced.
     */
    public RetryClickListener retryListener;
    public BookClickListener bookListener;
    // one bit per observed LiveData (0x1 - 0x400), 0x800 for the view model, 0x1000 for a full rebind
    public long dirtyFlags = -1L;

    public MedicationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count, one more than the highest index read in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, viewIds));
    }

    private MedicationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 local fields match the eleven LiveData sources, registered under ids 0 to 10 in
        // executeBindings and dispatched by the same ids in onFieldChange.
        super(bindingComponent, root, 11,
              (DcaBottomButton) bindings[14] // bottomButton
            , (ContentTextView) bindings[6] // primaryText
            , (TitleTextView) bindings[5] // titleText
            , (ContentTextView) bindings[3] // leftText
            , (ContentTextView) bindings[12] // rightText
            , (TitleTextView) bindings[2] // rightTitleText
            , (ImageView) bindings[10] // iconImage
            , (FragmentHeader) bindings[15] // header
            , (TitleTextView) bindings[13] // sectionTitle
            , (ContentTextView) bindings[1] // sectionText
            , (TitleTextView) bindings[16] // medication_text_view
            , (ContentTextView) bindings[9] // footerText
            , (TitleTextView) bindings[8] // footerTitle
            , (View) bindings[4] // dividerTop
            , (View) bindings[7] // dividerMiddle
            , (View) bindings[17] // separator_medication
            , (View) bindings[11]); // dividerBottom
        // The bottom button's binding at the end of executeBindings goes through
        // mBindingComponent, so a missing component fails here at construction instead of at the
        // first bind.
        if (mBindingComponent == null) throw new IllegalStateException(new StringBuilder().append("Required DataBindingComponent is null in class ").append(MedicationFragmentBinding.class.getSimpleName()).append(". A BindingAdapter in ").append(DcaBottomButton.ButtonClickListener.class.getCanonicalName()).append(" is not static and requires an object to use, retrieved from the DataBindingComponent. If you don't use an inflation method taking a DataBindingComponent, use DataBindingUtil.setDefaultComponent or make all BindingAdapter methods static.").toString());
        // initialize fields
        this.bottomButton.setTag(null);
        this.primaryText.setTag(null);
        this.titleText.setTag(null);
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.rightTitleText.setTag(null);
        this.iconImage.setTag(null);
        this.sectionTitle.setTag(null);
        // Slot 0 is the root ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionText.setTag(null);
        this.footerText.setTag(null);
        this.footerTitle.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerMiddle.setTag(null);
        this.dividerBottom.setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x1000 sets the full-rebind bit, which every mask below includes, so the first pass
            // reads all eleven sources and writes every view.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a change during binding sets new
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PrescriptionCollectionViewModel viewModel = this.viewModel;
        int bookAppointmentVisibility = 0;
        CharSequence pharmacyName = null;
        int deliverToClinicVisibility = 0;
        int updateLocationTextId = 0;
        int primaryAndTitleVisibility = 0;
        int titleTextId = 0;
        int sectionVisibility = 0;
        CharSequence sectionTextValue = null;
        CharSequence footerTextValue = null;
        int primaryTextId = 0;
        CharSequence footerTitleValue = null;
        CallClickListener callClickListener = null;
        RetryClickListener retryClickListener = null;
        BookClickListener bookClickListener = null;

        // 0x1fff covers all thirteen bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Each mask is 0x1800 plus one source's own bit. For example, a change only to the
            // pharmacy name sets 0x2; 0x2 & 0x1801 is 0, so this visibility is not read again,
            // while 0x2 & 0x1802 is non-zero.
            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData bookAppointmentVisibilityData = null;
                if (viewModel != null) {
                    bookAppointmentVisibilityData = viewModel.locationClient.secondaryVisibility;
                }
                // Moves the observer in slot 0 to the current LiveData, or drops it when there is
                // no model, so later changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, bookAppointmentVisibilityData);
                // A missing LiveData or value unboxes to 0, which is View.VISIBLE. With no model,
                // the views this value controls are therefore shown.
                bookAppointmentVisibility = ViewDataBinding.safeUnbox(bookAppointmentVisibilityData != null ? (Integer) bookAppointmentVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData pharmacyNameData = null;
                if (viewModel != null) {
                    pharmacyNameData = viewModel.locationClient.prescriptionName;
                }
                updateLiveDataRegistration(1, pharmacyNameData);
                if (pharmacyNameData != null) {
                    pharmacyName = (CharSequence) pharmacyNameData.getValue();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData deliverToClinicVisibilityData = null;
                if (viewModel != null) {
                    deliverToClinicVisibilityData = viewModel.locationClient.buttonText;
                }
                // The value read from buttonText is kept as an int and passed to the bottom
                // button's adapter further down.
                updateLiveDataRegistration(2, deliverToClinicVisibilityData);
                deliverToClinicVisibility = ViewDataBinding.safeUnbox(deliverToClinicVisibilityData != null ? (Integer) deliverToClinicVisibilityData.getValue() : null);
            }

            // Listeners are filled only on model or full rebinds and only with a model present.
            // Otherwise all three stay null, and the listener block below clears the click
            // handlers.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                callClickListener = callListener;
                if (callClickListener == null) {
                    callClickListener = new CallClickListener();
                    this.callListener = callClickListener;
                }
                callClickListener.value = viewModel;
                retryClickListener = retryListener;
                if (retryClickListener == null) {
                    retryClickListener = new RetryClickListener();
                    this.retryListener = retryClickListener;
                }
                retryClickListener.value = viewModel;
                bookClickListener = bookListener;
                if (bookClickListener == null) {
                    bookClickListener = new BookClickListener();
                    this.bookListener = bookClickListener;
                }
                bookClickListener.value = viewModel;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                LiveData updateLocationData = null;
                if (viewModel != null) {
                    updateLocationData = viewModel.locationClient.linkText;
                }
                updateLiveDataRegistration(3, updateLocationData);
                // The value is later used as a string resource id for sectionTitle.
                updateLocationTextId = ViewDataBinding.safeUnbox(updateLocationData != null ? (Integer) updateLocationData.getValue() : null);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData primaryAndTitleVisibilityData = null;
                if (viewModel != null) {
                    primaryAndTitleVisibilityData = viewModel.locationClient.primaryVisibility;
                }
                updateLiveDataRegistration(4, primaryAndTitleVisibilityData);
                // One value drives primaryText, titleText and the middle divider together.
                primaryAndTitleVisibility = ViewDataBinding.safeUnbox(primaryAndTitleVisibilityData != null ? (Integer) primaryAndTitleVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData titleTextData = null;
                if (viewModel != null) {
                    titleTextData = viewModel.locationClient.typeTitle;
                }
                updateLiveDataRegistration(5, titleTextData);
                titleTextId = ViewDataBinding.safeUnbox(titleTextData != null ? (Integer) titleTextData.getValue() : null);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                LiveData sectionVisibilityData = null;
                if (viewModel != null) {
                    sectionVisibilityData = viewModel.locationClient.tertiaryVisibility;
                }
                updateLiveDataRegistration(6, sectionVisibilityData);
                // One value drives the icon, footerText, footerTitle and the bottom divider
                // together.
                sectionVisibility = ViewDataBinding.safeUnbox(sectionVisibilityData != null ? (Integer) sectionVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                LiveData sectionTextData = null;
                if (viewModel != null) {
                    sectionTextData = viewModel.locationClient.infoText;
                }
                updateLiveDataRegistration(7, sectionTextData);
                if (sectionTextData != null) {
                    sectionTextValue = (CharSequence) sectionTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                LiveData footerTextData = null;
                if (viewModel != null) {
                    footerTextData = viewModel.locationClient.pharmacyAddress;
                }
                updateLiveDataRegistration(8, footerTextData);
                if (footerTextData != null) {
                    footerTextValue = (CharSequence) footerTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                LiveData primaryTextData = null;
                if (viewModel != null) {
                    primaryTextData = viewModel.locationClient.deliveryTitle;
                }
                updateLiveDataRegistration(9, primaryTextData);
                // This id ends up as leftText's text, while leftText's visibility comes from the
                // slot 0 value.
                primaryTextId = ViewDataBinding.safeUnbox(primaryTextData != null ? (Integer) primaryTextData.getValue() : null);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                LiveData footerTitleData = null;
                if (viewModel != null) {
                    footerTitleData = viewModel.locationClient.addressText;
                }
                updateLiveDataRegistration(10, footerTitleData);
                // Text values are kept as CharSequence and left null when no LiveData is present,
                // which clears the text they feed.
                if (footerTitleData != null) {
                    footerTitleValue = (CharSequence) footerTitleData.getValue();
                }
            }
        }

        // The call listener is shared by the icon and footerText, so a tap on either runs the same
        // model call.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.bottomButton.setOnClickListener(retryClickListener);
            this.iconImage.setOnClickListener(callClickListener);
            this.sectionTitle.setOnClickListener(bookClickListener);
            this.footerText.setOnClickListener(callClickListener);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // Runs when the buttonText value or the model changes, passing the bottom button and
            // the unboxed value to the component's adapter.
            this.mBindingComponent.a().onButtonClicked(this.bottomButton, deliverToClinicVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, pharmacyName);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.primaryText.setVisibility(primaryAndTitleVisibility);
            this.titleText.setVisibility(primaryAndTitleVisibility);
            this.dividerMiddle.setVisibility(primaryAndTitleVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // Resource-id text: the int read from typeTitle is resolved as a string resource by
            // the view.
            this.titleText.setText(titleTextId);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.leftText.setText(primaryTextId);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // The slot 0 value shows or hides leftText, rightTitleText and the top divider
            // together.
            this.leftText.setVisibility(bookAppointmentVisibility);
            this.rightTitleText.setVisibility(bookAppointmentVisibility);
            this.dividerTop.setVisibility(bookAppointmentVisibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.rightText, footerTitleValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.iconImage.setVisibility(sectionVisibility);
            this.footerText.setVisibility(sectionVisibility);
            this.footerTitle.setVisibility(sectionVisibility);
            this.dividerBottom.setVisibility(sectionVisibility);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.sectionTitle.setText(updateLocationTextId);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.sectionText, sectionTextValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // footerText also gets its visibility from the tertiary value and its click from the
            // call listener, so its text, visibility and handler come from three separate masks.
            TextViewBindingAdapter.setText(this.footerText, footerTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationClientBookAppointmentVisibility((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLocationClientPharmacyName((LiveData<CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelLocationClientIsDeliverToClinicVisible((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelLocationClientIsUpdateLocationVisible((LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelLocationClientIsListVisible((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelLocationClientTitleTextId((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelLocationClientIsDataVisible((LiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelLocationClientDataText((LiveData<CharSequence>) object, fieldId);
            case 8 :
                return onChangeViewModelLocationClientDeliverToClinicText((LiveData<CharSequence>) object, fieldId);
            case 9 :
                return onChangeViewModelLocationClientPrimaryTextId((LiveData<Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelLocationClientFooterText((LiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData changes arrive with fieldId 0. Only those set the bit and return true, which lets
     * ViewDataBinding schedule a rebind.
     */
    private boolean onChangeViewModelLocationClientBookAppointmentVisibility(LiveData<Integer> viewModelLocationClientBookAppointmentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocationClientPharmacyName(LiveData<CharSequence> viewModelLocationClientPharmacyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocationClientIsDeliverToClinicVisible(LiveData<Integer> viewModelLocationClientIsDeliverToClinicVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocationClientIsUpdateLocationVisible(LiveData<Integer> viewModelLocationClientIsUpdateLocationVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocationClientIsListVisible(LiveData<Integer> viewModelLocationClientIsListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocationClientTitleTextId(LiveData<Integer> viewModelLocationClientTitleTextId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocationClientIsDataVisible(LiveData<Integer> viewModelLocationClientIsDataVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocationClientDataText(LiveData<CharSequence> viewModelLocationClientDataText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocationClientDeliverToClinicText(LiveData<CharSequence> viewModelLocationClientDeliverToClinicText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocationClientPrimaryTextId(LiveData<Integer> viewModelLocationClientPrimaryTextId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Highest per-source bit; 0x400 with 0x1800 forms the 0x1c00 mask that rewrites rightText.
     */
    private boolean onChangeViewModelLocationClientFooterText(LiveData<CharSequence> viewModelLocationClientFooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PrescriptionCollectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    /**
     * Attached to sectionTitle; executeBindings sets value before attaching this listener, or
     * attaches null when there is no model.
     */
    public static class BookClickListener implements View.OnClickListener{
        public PrescriptionCollectionViewModel value;
        @Override
        public void onClick(View arg0) { value.emitRetry(); }
    }
    /**
     * Attached to the bottom button; a tap calls subscribeToLocation on the model stored at the
     * last model or full rebind.
     */
    public static class RetryClickListener implements View.OnClickListener{
        public PrescriptionCollectionViewModel value;
        @Override
        public void onClick(View arg0) { value.subscribeToLocation(); }
    }
    /**
     * Attached to both the icon and footerText; a tap calls emitNavigateBack.
     */
    public static class CallClickListener implements View.OnClickListener{
        public PrescriptionCollectionViewModel value;
        @Override
        public void onClick(View arg0) { value.emitNavigateBack(); }
    }
}
