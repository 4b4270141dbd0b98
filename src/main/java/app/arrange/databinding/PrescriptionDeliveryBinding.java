/*
 * Binds a PrescriptionOrderViewModel to the prescription delivery layout, driving contentLayout's
 * visibility and contentText's text from two LiveData fields. Changes mark bits in pendingFlags
 * (0x1 for visibility, 0x2 for title, 0x4 for a new view model, 0x8 for a full rebind). A rebind
 * request then leads to executeBindings, which takes and clears the bits under a lock,
 * re-registers observers, and updates only the views whose masks match.
 */
package app.arrange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.views.DcaLargeDarkLoaderView;
import com.syrolio.views.DcaScrollView;
import com.syrolio.views.TickAnimation;
import com.stripe.android.R;

import app.prescription.delivery.PrescriptionOrderViewModel;

public class PrescriptionDeliveryBinding extends PrescriptionBaseBinding {
 
    /**
     * Maps view ids to binding array slots 3 to 8 for views found by id rather than by binding
     * tag. mapBindings fills those slots while walking the layout.
     */
    public static final SparseIntArray sViewsWithIds;
 
    static  {
                sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.content, 3);
                sViewsWithIds.put(com.perkbox.medical.R.id.positive_section_view, 4);
                sViewsWithIds.put(com.perkbox.medical.R.id.tick_animation_layout, 5);
                sViewsWithIds.put(com.perkbox.medical.R.id.tick_animation, 6);
                sViewsWithIds.put(com.perkbox.medical.R.id.prescriptions_delivery_content_frame_layout, 7);
                sViewsWithIds.put(com.perkbox.medical.R.id.loader, 8);
            }
    /**
     * The -1 set here is replaced by 8, the full-rebind bit, in the constructor before the first
     * rebind request.
     */
    public long pendingFlags = -1L;

    public PrescriptionDeliveryBinding(DataBindingComponent component, View view) {
        // Requests 9 slots: 0 to 2 for tagged views, and 3 to 8 for the ids in sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sViewsWithIds));
    }

    private PrescriptionDeliveryBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Declares 2 local fields, for the visibility and title LiveData. Slot 0 holds the
        // DcaScrollView that becomes scrollView, and slot 1 the text view that becomes
        // contentText.
        super(component, view, 2, (ConstraintLayout) bindings[3], (LinearLayout) bindings[2], (DcaLargeDarkLoaderView) bindings[8], (View) bindings[4], (FrameLayout) bindings[7], (DcaScrollView) bindings[0], (ContentTextView) bindings[1], (TickAnimation) bindings[6], (LinearLayout) bindings[5]);
        this.contentLayout.setTag(null);
        this.scrollView.setTag(null);
        this.contentText.setTag(null);

        view.setTag(com.perkbox.medical.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x8 is included in both view masks, 0xd and 0xe, so the first pass sets
            // visibility and text.
            pendingFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long pendingFlags;
        synchronized (this) {
                // Copying then zeroing under the lock means a change arriving mid-bind schedules
                // its own later pass.
                pendingFlags = this.pendingFlags;
                this.pendingFlags = 0L;
        }
        PrescriptionOrderViewModel viewModel = this.viewModel;
        int viewModelVisibilityVISIBLEViewModelVisibilityGONE = 0;
        CharSequence stringValueOfViewModelTitleText = null;

        if ((pendingFlags & 0xfL) != 0L) {
            // 0xd combines the visibility, view model and full-rebind bits. For example, taken
            // flags of 0x2 give 0x2 & 0xd = 0, so a title change alone leaves contentLayout's
            // visibility untouched.
            if ((pendingFlags & 0xdL) != 0L) {
                LiveData<Integer> visibility;
                if (viewModel != null) {
                    visibility = viewModel.visibility;
                } else {
                    visibility = null;
                }
                updateLiveDataRegistration(0, visibility);
                // A null LiveData or value unboxes to 0, which equals View.VISIBLE.
                viewModelVisibilityVISIBLEViewModelVisibilityGONE = ViewDataBinding.safeUnbox(visibility != null ? visibility.getValue() : null);
            }
            if ((pendingFlags & 0xeL) != 0L) {
                LiveData<CharSequence> titleText;
                if (viewModel != null) {
                    titleText = viewModel.titleText;
                } else {
                    titleText = null;
                }
                updateLiveDataRegistration(1, titleText);
                // With no view model or LiveData, the text stays null and the view is given null
                // text.
                if (titleText != null) {
                    stringValueOfViewModelTitleText = titleText.getValue();
                }
            }
        }
        if ((pendingFlags & 0xdL) != 0L) {
            this.contentLayout.setVisibility(viewModelVisibilityVISIBLEViewModelVisibilityGONE);
        }
        if ((pendingFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, stringValueOfViewModelTitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (pendingFlags != 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i){
        // Routes local field id 0 to the visibility handler and id 1 to the title handler. Other
        // ids return false.
        switch(localFieldId)
        {
           case 0 :
               {
                       return onChangeViewModelVisibility((LiveData<Integer>) object, i);
               }
           case 1 :
               {
                       return onChangeViewModelTitleText((MutableLiveData<String>) object, i);
               }
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change, marks bit 0x1.
     */
    private boolean onChangeViewModelVisibility(LiveData<Integer> ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x2, which executeBindings tests with mask 0xe.
     */
    private boolean onChangeViewModelTitleText(MutableLiveData<String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(PrescriptionOrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            pendingFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
