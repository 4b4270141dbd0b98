/*
 * Connects a consultation panel's three toggle buttons and close button to a ConsultationViewModel
 * in both directions. Model changes arrive through onFieldChange or setViewModel, which set bits
 * in mDirtyFlags; requestRebind then leads to executeBindings, which clears the bits and pushes
 * only the affected LiveData values into the toggles. User changes go back through the three
 * InverseBindingListeners, which write isChecked into videoToggle, speakerToggle and audioToggle,
 * and a close click posts a dismiss event. mDirtyFlags is shared state, read and written while
 * synchronized on the binding itself.
 */
package app.arrange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.view.listener.IndexedClickListener;
import app.appointment.detail.Event;
import consultation.hub.ConsultationViewModel;

import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.views.VideoFrameLayout;
import com.perkbox.medical.R;

import kotlin.Unit;

public class TogglePanelBindingImpl extends AbstractTogglePanelBinding implements IndexedClickListener.ItemClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback;
    public InverseBindingListener firstToggleListener;
    public InverseBindingListener secondToggleListener;
    public InverseBindingListener thirdToggleListener;
    /**
     * Dirty bits: 1 audioToggle changed, 2 speakerToggle changed, 4 videoToggle changed, 8 view
     * model replaced, 16 first pass. Masks 25, 26 and 28 each join one LiveData bit with 8 and 16,
     * so a new model or the first pass refreshes every toggle.
     */
    public long mDirtyFlags;

    public TogglePanelBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a ten-slot array; the private constructor casts each slot to the view
        // type the superclass expects, in the superclass's parameter order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sViewsWithIds));
    }

    private TogglePanelBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3, (View) bindings[9], (ToggleButton) bindings[1], (TitleTextView) bindings[8], (TitleTextView) bindings[7], (ImageButton) bindings[4], (ToggleButton) bindings[3], (ConstraintLayout) bindings[0], (ToggleButton) bindings[2], (View) bindings[5], (VideoFrameLayout) bindings[6]);
        // Runs when the first toggle's checked state changes and copies it into videoToggle. The
        // rebind this causes does not loop, because CompoundButtonBindingAdapter.setChecked leaves
        // a button alone when it already has that value. A null model or LiveData drops the
        // change.
        this.firstToggleListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = TogglePanelBindingImpl.this.firstToggle.isChecked();
                ConsultationViewModel viewModel = TogglePanelBindingImpl.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> videoToggle = viewModel.videoToggle;
                    if (videoToggle != null) {
                        videoToggle.setValue(Boolean.valueOf(isChecked));
                    }
                }
            }
        };
        // Same write-back as the first toggle, into speakerToggle.
        this.secondToggleListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = TogglePanelBindingImpl.this.secondToggle.isChecked();
                ConsultationViewModel viewModel = TogglePanelBindingImpl.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> speakerToggle = viewModel.speakerToggle;
                    if (speakerToggle != null) {
                        speakerToggle.setValue(Boolean.valueOf(isChecked));
                    }
                }
            }
        };
        // Same write-back as the first toggle, into audioToggle.
        this.thirdToggleListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = TogglePanelBindingImpl.this.thirdToggle.isChecked();
                ConsultationViewModel viewModel = TogglePanelBindingImpl.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> audioToggle = viewModel.audioToggle;
                    if (audioToggle != null) {
                        audioToggle.setValue(Boolean.valueOf(isChecked));
                    }
                }
            }
        };
        this.mDirtyFlags = -1;
        // Clearing the tags removes the layout's binding markers from these views; the root view
        // is then tagged with this binding instead.
        this.firstToggle.setTag(null);
        this.closeButton.setTag(null);
        this.secondToggle.setTag(null);
        this.rootLayout.setTag(null);
        this.thirdToggle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Wraps this binding, as its ItemClickCallback, with id 1; executeBindings installs it on
        // closeButton.
        this.mCallback = new IndexedClickListener(this, 1);
        synchronized (this) {
            // Bit 16 alone selects every branch of executeBindings: listeners are installed and,
            // since 16 belongs to masks 25, 26 and 28, all three toggles receive their checked
            // state.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean audioToggleChecked;
        boolean speakerToggleChecked;
        boolean videoToggleChecked;
        // Reading and zeroing the flags under the lock means bits set by another thread during
        // this pass survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConsultationViewModel viewModel = this.viewModel;
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                LiveData audioToggleLiveData = viewModel != null ? viewModel.audioToggle : null;
                // Registering under local field id 0 is what routes later audioToggle emissions to
                // onFieldChange with localFieldId 0, where they set bit 1; ids 1 and 2 below do
                // the same for speaker and video.
                updateLiveDataRegistration(0, audioToggleLiveData);
                Boolean audioToggleValue = audioToggleLiveData != null ? (Boolean) audioToggleLiveData.getValue() : null;
                // A null model, LiveData or value unboxes to false, so the toggle shows unchecked.
                audioToggleChecked = ViewDataBinding.safeUnbox(audioToggleValue);
            } else {
                audioToggleChecked = false;
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData speakerToggleLiveData = viewModel != null ? viewModel.speakerToggle : null;
                updateLiveDataRegistration(1, speakerToggleLiveData);
                Boolean speakerToggleValue = speakerToggleLiveData != null ? (Boolean) speakerToggleLiveData.getValue() : null;
                speakerToggleChecked = ViewDataBinding.safeUnbox(speakerToggleValue);
            } else {
                speakerToggleChecked = false;
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData videoToggleLiveData = viewModel != null ? viewModel.videoToggle : null;
                updateLiveDataRegistration(2, videoToggleLiveData);
                Boolean videoToggleValue = videoToggleLiveData != null ? (Boolean) videoToggleLiveData.getValue() : null;
                videoToggleChecked = ViewDataBinding.safeUnbox(videoToggleValue);
            } else {
                videoToggleChecked = false;
            }
        } else {
            audioToggleChecked = false;
            speakerToggleChecked = false;
            videoToggleChecked = false;
        }
        // Example: videoToggle emits and onFieldChange sets bit 4. Since 4 & 31 and 4 & 28 are
        // non-zero, only videoToggle is re-read and only this block pushes a value, while 4 & 25
        // and 4 & 26 are zero and the other toggles are untouched.
        if ((dirtyFlags & 28) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstToggle, videoToggleChecked);
        }
        // Among these methods only the constructor sets bit 16, so the toggle listeners and close
        // callback are installed once per binding.
        if ((dirtyFlags & 16) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.firstToggle, null, this.firstToggleListener);
            this.closeButton.setOnClickListener(this.mCallback);
            CompoundButtonBindingAdapter.setListeners(this.secondToggle, null, this.secondToggleListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdToggle, null, this.thirdToggleListener);
        }
        if ((dirtyFlags & 26) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondToggle, speakerToggleChecked);
        }
        if ((dirtyFlags & 25) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdToggle, audioToggleChecked);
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
        // Maps each registered LiveData back to its dirty bit: local field 0 (audioToggle) to 1, 1
        // (speakerToggle) to 2, and 2 (videoToggle) to 4. A non-zero fieldId or any other local
        // field returns false, so no rebind is requested.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                LiveData speakerToggleLiveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            } else if (localFieldId != 2) {
                return false;
            } else {
                LiveData videoToggleLiveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
        } else {
            LiveData audioToggleLiveData = (MutableLiveData) object;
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
    public final void onItemClick(int sourceId, View view) {
        // sourceId and view are ignored; with a model bound, a dismiss Event carrying Unit is
        // handed to dismissEvent through postValue, which delivers it on the main thread.
        ConsultationViewModel viewModel = this.viewModel;
        boolean hasViewModel = false;
        if (viewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            viewModel.dismissEvent.postValue(new Event<>(Unit.INSTANCE));
        }
    }

    @Override
    public void setViewModel(ConsultationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 makes the next pass re-read and re-register all three LiveData of the new
            // model through masks 25, 26 and 28; a null model unchecks every toggle.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    static {
        // Gives the top section, video frame, doctor and counter text views and bottom section
        // slots 5 to 9 in the array filled by mapBindings, so the constructor can cast them by
        // index.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_section, 5);
        sparseIntArray.put(R.id.video_frame, 6);
        sparseIntArray.put(R.id.doctor_text_view, 7);
        sparseIntArray.put(R.id.counter_time_text_view, 8);
        sparseIntArray.put(R.id.bottom_section, 9);
    }
}
