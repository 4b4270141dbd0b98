/*
 * Binds a PrescriptionDeliveryViewModel to an action item layout using the androidx data binding
 * dirty-flag scheme. Each of the view model's six LiveData fields gets a local field id from 0 to
 * 5 and a matching dirty bit. onFieldChange sets that bit, setViewModel sets 0x40, and the
 * constructor sets 0x80 to force a full first bind. A requested rebind leads to executeBindings,
 * which takes and clears the flags under a lock, re-registers observers for dirty fields, reads
 * their values, and writes only the views whose masks overlap the taken flags. Three cached click
 * listener objects forward clicks to the bound view model.
 */
package app.arrange.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaBottomButton;
import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.views.ButtonRightDrawable;
import com.syrolio.views.FragmentHeader;
import com.syrolio.views.appointment.BaseCheckableItemView;
import com.perkbox.medical.R;

import app.prescription.delivery.PrescriptionDeliveryViewModel;

import java.util.Objects;

public class ActionItemBinding extends ViewBindingBase {

    // bits 0-5: view model LiveData fields, bit 6: view model, bit 7: rebind everything
    public long dirtyFlags = -1L;

    /**
     * The root ConstraintLayout, taken from binding slot 0 rather than passed to the superclass.
     */
    public final ConstraintLayout rootLayout;

    /**
     * The three listeners are created lazily on the first bind that has a view model. Later binds
     * reuse them and only repoint their value field.
     */
    public ActionItemBinding.PrimaryClickListener primaryClickListener;
    public ActionItemBinding.CheckableClickListener checkableClickListener;
    public ActionItemBinding.SecondaryClickListener secondaryClickListener;

    /**
     * Asks mapBindings for 8 slots, with no id-only view table, then hands the resulting array to
     * the private constructor.
     */
    public ActionItemBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 8, null));
    }

    private ActionItemBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // The 6 passed here is the local field count and must match the six LiveData ids
        // registered in executeBindings. Each cast picks a fixed slot, so the slot indexes must
        // match the layout's binding tags.
        super(component, rootView, 6,
                (BaseCheckableItemView) bindings[5],
                (DcaBottomButton) bindings[7],
                (ButtonRightDrawable) bindings[6],
                (ContentTextView) bindings[4],
                (FragmentHeader) bindings[1],
                (ImageView) bindings[2],
                (TitleTextView) bindings[3]);

        // Clears the view tags that mapBindings used to locate each bound view.
        checkableItemView.setTag(null);
        bottomButton.setTag(null);
        rightDrawableButton.setTag(null);
        contentText.setTag(null);
        header.setTag(null);
        iconImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);

        // Storing the binding under R.id.dataBinding on the root view lets data binding lookups
        // recover this instance from the view.
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 128 is 0x80, the rebind-everything bit. Every mask tested in executeBindings
            // includes it, so the first pass reads all fields and writes all views.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A change that arrives while
            // views are being written sets a fresh bit and triggers another pass, so it is not
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PrescriptionDeliveryViewModel viewmodel = this.viewModel;
        ActionItemBinding.PrimaryClickListener primaryListener;
        int homeAddressVisibility;
        int refreshVisibility;
        int buttonVisibility;
        int errorVisibility;
        int progressVisibility;
        int titleVisibility;
        ActionItemBinding.CheckableClickListener checkableListener;
        ActionItemBinding.SecondaryClickListener secondaryListener;

        // 0xff covers all eight dirty bits. When none is set, the else branch leaves every value
        // at its default, and no view write below runs, because each write mask lies inside 0xff.
        if ((dirtyFlags & 0xffL) != 0L) {
            // 0xc0 means the view model was replaced or a full rebind is pending. With a null view
            // model, all three listeners stay null, which clears the click handlers below.
            if ((dirtyFlags & 0xc0L) != 0L && viewmodel != null) {
                primaryListener = primaryClickListener;
                if (primaryListener == null) {
                    primaryListener = new ActionItemBinding.PrimaryClickListener();
                    primaryClickListener = primaryListener;
                }
                primaryListener.value = viewmodel;
                checkableListener = checkableClickListener;
                if (checkableListener == null) {
                    checkableListener = new ActionItemBinding.CheckableClickListener();
                    checkableClickListener = checkableListener;
                }
                checkableListener.value = viewmodel;
                secondaryListener = secondaryClickListener;
                if (secondaryListener == null) {
                    secondaryListener = new ActionItemBinding.SecondaryClickListener();
                    secondaryClickListener = secondaryListener;
                }
                secondaryListener.value = viewmodel;
            } else {
                primaryListener = null;
                checkableListener = null;
                secondaryListener = null;
            }
            // 0xc1 adds bit 0x1 for homeAddressFlag. For example, taken flags of 0x01 enter here,
            // while 0x02 skips to the next block.
            long homeAddressFlagDirty = dirtyFlags & 0xc1L;
            if (homeAddressFlagDirty != 0L) {
                LiveData<Boolean> homeAddressFlag;
                if (viewmodel != null) {
                    homeAddressFlag = viewmodel.homeAddressFlag;
                } else {
                    homeAddressFlag = null;
                }
                // Registering id 0 against the current LiveData instance moves the observer off
                // any previous instance. Passing null only drops the old registration.
                updateLiveDataRegistration(0, homeAddressFlag);
                // safeUnbox turns a null LiveData or a null value into false, which gives
                // View.VISIBLE below.
                boolean homeAddressFlagValue = ViewDataBinding.safeUnbox(homeAddressFlag != null ? homeAddressFlag.getValue() : null);
                if (homeAddressFlagDirty != 0L) {
                    dirtyFlags |= homeAddressFlagValue ? 0x200L : 0x100L;
                }
                // read viewModel.homeAddressFlag.getValue() ? View.GONE : View.VISIBLE
                homeAddressVisibility = homeAddressFlagValue ? View.GONE : View.VISIBLE;
            } else {
                // This default is never applied, because the visibility write uses the same 0xc1
                // mask.
                homeAddressVisibility = 0;
            }
            // Despite its name, this value is later passed to Context.getText as a string resource
            // id for the checkable item's middle text. A null value unboxes to 0.
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData<Integer> refreshVisibility1;
                if (viewmodel != null) {
                    refreshVisibility1 = viewmodel.refreshVisibility;
                } else {
                    refreshVisibility1 = null;
                }
                updateLiveDataRegistration(1, refreshVisibility1);
                refreshVisibility = ViewDataBinding.safeUnbox(refreshVisibility1 != null ? refreshVisibility1.getValue() : null);
            } else {
                refreshVisibility = 0;
            }
            // This integer is later used as a resource id in titleText.setText, under mask 0xc4.
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData<Integer> buttonVisibility2;
                if (viewmodel != null) {
                    buttonVisibility2 = viewmodel.buttonVisibility;
                } else {
                    buttonVisibility2 = null;
                }
                updateLiveDataRegistration(2, buttonVisibility2);
                buttonVisibility = ViewDataBinding.safeUnbox(buttonVisibility2 != null ? buttonVisibility2.getValue() : null);
            } else {
                buttonVisibility = 0;
            }
            // This integer is later used as a resource id in contentText.setText, under mask 0xc8.
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData<Integer> errorVisibility3;
                if (viewmodel != null) {
                    errorVisibility3 = viewmodel.errorVisibility;
                } else {
                    errorVisibility3 = null;
                }
                updateLiveDataRegistration(3, errorVisibility3);
                errorVisibility = ViewDataBinding.safeUnbox(errorVisibility3 != null ? errorVisibility3.getValue() : null);
            } else {
                errorVisibility = 0;
            }
            // This integer is later resolved through getText to become the header text, under mask
            // 0xd0.
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData<Integer> progressVisibility4;
                if (viewmodel != null) {
                    progressVisibility4 = viewmodel.progressVisibility;
                } else {
                    progressVisibility4 = null;
                }
                updateLiveDataRegistration(4, progressVisibility4);
                progressVisibility = ViewDataBinding.safeUnbox(progressVisibility4 != null ? progressVisibility4.getValue() : null);
            } else {
                progressVisibility = 0;
            }
            // This integer is later used as a drawable resource id in iconImage.setImageResource,
            // under mask 0xe0.
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData<Integer> titleVisibility5;
                if (viewmodel != null) {
                    titleVisibility5 = viewmodel.titleVisibility;
                } else {
                    titleVisibility5 = null;
                }
                updateLiveDataRegistration(5, titleVisibility5);
                titleVisibility = ViewDataBinding.safeUnbox(titleVisibility5 != null ? titleVisibility5.getValue() : null);
            } else {
                titleVisibility = 0;
            }
        } else {
            titleVisibility = 0;
            primaryListener = null;
            secondaryListener = null;
            refreshVisibility = 0;
            checkableListener = null;
            homeAddressVisibility = 0;
            buttonVisibility = 0;
            errorVisibility = 0;
            progressVisibility = 0;
        }
        // Each view write below uses the same mask as the read that produced its value, so a
        // change to one LiveData touches only its own view.
        if ((dirtyFlags & 0xc2L) != 0L) {
            BaseCheckableItemView checkableItemView = this.checkableItemView;
            checkableItemView.middleTextView.setText(checkableItemView.getContext().getText(refreshVisibility));
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // Passing the null listeners from a view-model-less bind removes click handling from
            // all three views.
            this.checkableItemView.setOnClickListener(checkableListener);
            this.bottomButton.setOnClickListener(primaryListener);
            this.rightDrawableButton.setOnClickListener(secondaryListener);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // A true flag gives View.GONE and hides the checkable item. A false or missing flag
            // shows it.
            this.checkableItemView.setVisibility(homeAddressVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.contentText.setText(errorVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            FragmentHeader header = this.header;
            int headerDefault = FragmentHeader.DEFAULT_VALUE;
            header.setHeaderText(header.getContext().getText(progressVisibility));
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.iconImage.setImageResource(titleVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.titleText.setText(buttonVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, including the initial 0x80 before the first
        // executeBindings.
        synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i){
        // Dispatches by local field id, 0 to 5, matching the ids passed to
        // updateLiveDataRegistration. An unknown id returns false, so no rebind is requested.
        switch(localFieldId)
        {
           case 0 :
               {
                       return onChangeViewModelHomeAddressFlag((LiveData<Boolean>) object, i);
               }
           case 1 :
               {
                       return onChangeViewModelRefreshVisibility((LiveData<Integer>) object, i);
               }
           case 2 :
               {
                       return onChangeViewModelButtonVisibility((LiveData<Integer>) object, i);
               }
           case 3 :
               {
                       return onChangeViewModelErrorVisibility((LiveData<Integer>) object, i);
               }
           case 4 :
               {
                       return onChangeViewModelProgressVisibility((LiveData<Integer>) object, i);
               }
           case 5 :
               {
                       return onChangeViewModelTitleVisibility((LiveData<Integer>) object, i);
               }
        }
        return false;
    }
    /**
     * Only field id 0 is accepted, which is the id LiveData change notifications carry. Returning
     * true lets the base class request a rebind for bit 0x1.
     */
    private boolean onChangeViewModelHomeAddressFlag(LiveData<Boolean> ViewModelHomeAddressFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which executeBindings tests with mask 0xc2.
     */
    private boolean onChangeViewModelRefreshVisibility(LiveData<Integer> ViewModelRefreshVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which executeBindings tests with mask 0xc4.
     */
    private boolean onChangeViewModelButtonVisibility(LiveData<Integer> ViewModelButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which executeBindings tests with mask 0xc8.
     */
    private boolean onChangeViewModelErrorVisibility(LiveData<Integer> ViewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10, which executeBindings tests with mask 0xd0.
     */
    private boolean onChangeViewModelProgressVisibility(LiveData<Integer> ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20, which executeBindings tests with mask 0xe0.
     */
    private boolean onChangeViewModelTitleVisibility(LiveData<Integer> ViewModelTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(PrescriptionDeliveryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Opens the payment screen on the view model held in value. It is attached to
     * rightDrawableButton, and value is set before attachment.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        public PrescriptionDeliveryViewModel value;

        @Override
        public void onClick(View view) {
            this.value.openPaymentScreen();
        }
    }
    /**
     * Attached only to checkableItemView, which is why the cast to BaseCheckableItemView holds. It
     * checks that value is non-null, toggles the view, then publishes the new checked state
     * through the static addressSignal.
     */
    public static class CheckableClickListener implements View.OnClickListener {
        public PrescriptionDeliveryViewModel value;

        @Override
        public void onClick(View view) {
            Objects.requireNonNull(this.value);
            BaseCheckableItemView itemView = (BaseCheckableItemView) view;
            itemView.toggle();
            PrescriptionDeliveryViewModel.addressSignal.onNext(itemView.isChecked());
        }
    }
    /**
     * Attached to bottomButton, and calls openDeliveryPage on the view model bound at the last
     * rebind.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        public PrescriptionDeliveryViewModel value;

        @Override
        public void onClick(View view) {
            this.value.openDeliveryPage();
        }
    }
}
