/*
 * Binds a post-appointment form to PostAppointmentViewModel: footerTextRes sets the edit text's
 * footer, postcode flows both ways between the edit text and the model, the left button calls
 * onNextClick and the right calls onBackClick. setViewModel and onFieldChange record what changed
 * as bits in mDirtyFlags, and executeBindings consumes those bits to update only the affected
 * views. The two click listener objects are cached and repointed at the current model rather than
 * recreated on each pass.
 */
package app.arrange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.TitleTextButton;
import com.syrolio.customcontrols.TitleTextView;
import com.perkbox.medical.R;

import app.core.adapters.TextChangedAdapter;
import app.appointment.PostAppointmentViewModel;

public class TwoButtonBindingImpl extends AbstractTwoButtonBinding {
    public static final SparseIntArray sViewsWithIds;
    public InverseBindingListener mTextWatcher;
    /**
     * Cached across passes; executeBindings reuses it and only updates its viewModel field.
     */
    public NextClickListener nextListener;
    public BackClickListener backListener;
    /**
     * Dirty bits: 1 footerTextRes changed, 2 postcode changed, 4 view model replaced, 8 first
     * pass. Masks 13 and 14 join one LiveData bit with 4 and 8, and mask 12 is 4 and 8 alone, for
     * the click listeners.
     */
    public long mDirtyFlags;
    /**
     * Kept by this class rather than the superclass, taken from slot 0 of the mapped bindings.
     */
    public final ConstraintLayout rootLayout;

    public TwoButtonBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sViewsWithIds));
    }

    private TwoButtonBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (View) bindings[4], (TitleTextButton) bindings[1], (ContentTextView) bindings[9], (View) bindings[5], (DcaGreyEditText) bindings[3], (TitleTextButton) bindings[2], (View) bindings[8], (View) bindings[6], (TitleTextView) bindings[7]);
        // Copies the edit text's selected value into postcode whenever its text changes. Example:
        // typing AB1 sets postcode to AB1; the rebind that follows finds postcode equal to
        // getSelectedValue and skips setPreselectedValue, so the text is not reset while the user
        // types.
        this.mTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String selectedValue = TwoButtonBindingImpl.this.editText.getSelectedValue();
                PostAppointmentViewModel viewModel = TwoButtonBindingImpl.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData<String> postcode = viewModel.postcode;
                    if (postcode != null) {
                        postcode.setValue(selectedValue);
                    }
                }
            }
        };
        this.mDirtyFlags = -1;
        this.leftButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText.setTag(null);
        this.rightButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 alone satisfies masks 12, 13 and 14, so the first pass attaches the click
            // listeners, footer, postcode and text watcher.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        BackClickListener backClickListener;
        NextClickListener nextClickListener;
        Integer footerTextRes;
        String postcodeValue;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PostAppointmentViewModel viewModel = this.viewModel;
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData footerTextResLiveData = viewModel != null ? viewModel.footerTextRes : null;
                updateLiveDataRegistration(0, footerTextResLiveData);
                footerTextRes = footerTextResLiveData != null ? (Integer) footerTextResLiveData.getValue() : null;
            } else {
                footerTextRes = null;
            }
            // Listeners are prepared only when bit 4 or 8 is set and a model exists; with a null
            // model both stay null, and the setOnClickListener calls below clear the buttons'
            // listeners.
            if ((dirtyFlags & 12) == 0 || viewModel == null) {
                backClickListener = null;
                nextClickListener = null;
            } else {
                NextClickListener existingNextListener = this.nextListener;
                if (existingNextListener == null) {
                    nextClickListener = new NextClickListener();
                    this.nextListener = nextClickListener;
                } else {
                    nextClickListener = existingNextListener;
                }
                // Repointing the cached listener makes the next click reach the newest model's
                // onNextClick.
                nextClickListener.viewModel = viewModel;
                BackClickListener existingBackListener = this.backListener;
                if (existingBackListener == null) {
                    backClickListener = new BackClickListener();
                    this.backListener = backClickListener;
                } else {
                    backClickListener = existingBackListener;
                }
                backClickListener.viewModel = viewModel;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData postcodeLiveData = viewModel != null ? viewModel.postcode : null;
                updateLiveDataRegistration(1, postcodeLiveData);
                postcodeValue = postcodeLiveData != null ? (String) postcodeLiveData.getValue() : null;
            } else {
                postcodeValue = null;
            }
        } else {
            postcodeValue = null;
            footerTextRes = null;
            backClickListener = null;
            nextClickListener = null;
        }
        if ((dirtyFlags & 12) != 0) {
            this.leftButton.setOnClickListener(nextClickListener);
            this.rightButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 14) != 0) {
            DcaGreyEditText dcaGreyEditText = this.editText;
            // A null postcode leaves the edit text as it is, and an equal value is skipped, so the
            // watcher's own write-back is not applied a second time.
            if (postcodeValue != null && !postcodeValue.equals(dcaGreyEditText.getSelectedValue())) {
                dcaGreyEditText.setPreselectedValue(postcodeValue);
            }
        }
        // Of this class's methods only the constructor sets bit 8, so the TextChangedAdapter is
        // added to the inner edit text once per binding.
        if ((8 & dirtyFlags) != 0) {
            DcaGreyEditText dcaGreyEditText2 = this.editText;
            InverseBindingListener textWatcher = this.mTextWatcher;
            if (textWatcher != null) {
                dcaGreyEditText2.getEditTextView().addTextChangedListener(new TextChangedAdapter(textWatcher));
            }
        }
        if ((dirtyFlags & 13) != 0) {
            // footerTextRes is null when the model, its LiveData or its value is missing, and is
            // passed on as it is.
            this.editText.setFooterTextFromResource(footerTextRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is footerTextRes and maps to bit 1; local field 1 is postcode and maps to
        // bit 2. Any other local field, or a non-zero fieldId, returns false and requests no
        // rebind.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                LiveData postcodeLiveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        } else {
            LiveData footerTextResLiveData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(PostAppointmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 re-runs the footer, listener and postcode blocks for the new model; a null
            // model clears both button listeners.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    static {
        // Gives the buttons layout, separators, title layout, title text view and context text
        // view slots 4 to 9 in the array filled by mapBindings, so the constructor can cast them
        // by index.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.buttons_layout, 4);
        sparseIntArray.put(R.id.first_separator, 5);
        sparseIntArray.put(R.id.title_layout, 6);
        sparseIntArray.put(R.id.title_text_view, 7);
        sparseIntArray.put(R.id.second_separator, 8);
        sparseIntArray.put(R.id.context_text_view, 9);
    }

    /**
     * Click target of the right button. executeBindings attaches it only when a model exists and
     * sets viewModel first, so onBackClick has a receiver.
     */
    public static class BackClickListener implements View.OnClickListener {
        public PostAppointmentViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onBackClick();
        }
    }

    /**
     * Click target of the left button, forwarding to onNextClick of the model set in
     * executeBindings.
     */
    public static class NextClickListener implements View.OnClickListener {
        public PostAppointmentViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onNextClick();
        }
    }
}
