/*
 * Binds a test-device layout to a TestDeviceViewModel. The constructor maps the inflated views,
 * creates two indexed click listeners and schedules a first bind. executeBindings then reads the
 * view model's bindings LiveData and copies its visibilities and button text resource onto the
 * views. Changes arrive as bits in dirtyFlags, set by setViewModel, by onFieldChange when the
 * observed LiveData emits, and by the constructor for the listener hookup; executeBindings takes
 * and clears these bits under the object's lock. Both listeners route to onItemClick, which calls
 * publishTestResult on the current view model when one is set.
 */
package app.arrange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.testdevice.TestDeviceViewModel;
import app.view.listener.IndexedClickListener;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.DcaBlueBorderedTransparentButton;
import com.syrolio.customcontrols.DcaWaitingRoomConfirmationButton;
import com.syrolio.customcontrols.RegularTextView;
import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.views.DcaScrollView;
import com.perkbox.medical.R;

public class PrepForAppointmentBinding extends ActionsBindingBase
        implements IndexedClickListener.ItemClickCallback {
    /**
     * Gives layout ids of views that have no binding expressions a slot in the 15-entry bindings
     * array. Slots 9 to 14 come from these ids, and the lower slots hold the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray id_index_map = new SparseIntArray();

    // bit 0: uiState changed, bit 1: view model changed, bit 2: initial bind of the click listeners
    public long dirtyFlags = -1L;
    public final DcaScrollView scrollView;
    public final View.OnClickListener testButtonClickListener;
    public final View.OnClickListener waitingRoomClickListener;

    static {
        id_index_map.put(R.id.device_image_view, 9);
        id_index_map.put(R.id.prep_for_appointment_title_text_view, 10);
        id_index_map.put(R.id.prep_for_appointment_context_text_view, 11);
        id_index_map.put(R.id.separator_1, 12);
        id_index_map.put(com.stripe.android.R.id.start, 13);
        id_index_map.put(com.stripe.android.R.id.end, 14);
    }

    public PrepForAppointmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, id_index_map));
    }

    private PrepForAppointmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects at that position, so the
        // slot numbers must stay in step with id_index_map and the layout.
        super(bindingComponent, view, 1, (ImageView) bindings[9], (Guideline) bindings[14],
                (RegularTextView) bindings[8], (ImageView) bindings[5],
                (ContentTextView) bindings[11], (TitleTextView) bindings[10],
                (TitleTextView) bindings[3], (View) bindings[12],
                (ImageView) bindings[6], (Guideline) bindings[13],
                (DcaBlueBorderedTransparentButton) bindings[1],
                (DcaWaitingRoomConfirmationButton) bindings[2],
                (ImageView) bindings[4], (ImageView) bindings[7]);
        // Clearing the tags removes the data binding markers that mapBindings used to find these
        // views.
        labelText.setTag(null);
        scrollView = (DcaScrollView) bindings[0];
        scrollView.setTag(null);
        rightIcon.setTag(null);
        titleView.setTag(null);
        iconView.setTag(null);
        primaryButton.setTag(null);
        confirmButton.setTag(null);
        secondIconView.setTag(null);
        croppedImageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 come back as sourceId in onItemClick: the test button gets 1 and the
        // waiting room title gets 2.
        testButtonClickListener = new IndexedClickListener(this, 1);
        waitingRoomClickListener = new IndexedClickListener(this, 2);
        // Only bit 2 is pending, so the first executeBindings wires the click listeners; because
        // mask 7 includes bit 2, that pass also runs the view-model branch.
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both ids end in the same publishTestResult call, and any other sourceId does nothing.
        // With no view model set, a click is a no-op.
        if (sourceId != 1) {
            if (sourceId == 2) {
                TestDeviceViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.publishTestResult();
                }
            }
        } else {
            TestDeviceViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.publishTestResult();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Reading and zeroing the flags together under the lock means changes that arrive during
        // this pass set bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        TestDeviceViewModel viewModel = this.mViewModel;
        int statusVisibility = 0;
        int testButtonVisibility = 0;
        int waitingRoomVisibility = 0;
        int testButtonText = 0;
        // Any of bits 0, 1 or 2 triggers the view-model branch; for example, dirty = 2 after
        // setViewModel gives uiDirty = 2.
        long uiDirty = 7L & dirty;
        if (uiDirty != 0L) {
            TestDeviceViewModel.Bindings uiState = null;
            LiveData<TestDeviceViewModel.Bindings> uiStateData;
            if (viewModel != null) {
                uiStateData = viewModel.bindings;
            } else {
                uiStateData = null;
            }
            // Registers the current LiveData in slot 0 on each pass, so its later emissions reach
            // onFieldChange with local id 0; a null view model registers nothing.
            updateLiveDataRegistration(0, uiStateData);
            if (uiStateData != null) {
                uiState = uiStateData.getValue();
            }
            if (uiState != null) {
                testButtonVisibility = uiState.testDeviceButtonVisibility;
                statusVisibility = uiState.testSuccessfulViewVisibility;
                waitingRoomVisibility = uiState.testsFailedVisibility;
                testButtonText = uiState.testDeviceButtonText;
            }
        }
        if (uiDirty != 0L) {
            labelText.setVisibility(statusVisibility);
            rightIcon.setVisibility(statusVisibility);
            titleView.setVisibility(waitingRoomVisibility);
            iconView.setVisibility(statusVisibility);
            primaryButton.setVisibility(testButtonVisibility);
            // testDeviceButtonText holds a string resource id, which is resolved through the
            // button's context.
            primaryButton.setupButtonText(primaryButton.getContext().getText(testButtonText));
            confirmButton.setVisibility(waitingRoomVisibility);
            secondIconView.setVisibility(statusVisibility);
            croppedImageView.setVisibility(statusVisibility);
        }
        // Listeners are attached only when bit 2 is set, which happens through the constructor's
        // initial flag.
        if ((dirty & 4L) != 0L) {
            titleView.setOnClickListener(waitingRoomClickListener);
            primaryButton.setOnClickListener(testButtonClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the bindings LiveData, is observed. fieldId 0 means its value changed, so
        // bit 0 is marked and the next executeBindings reads the value again.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TestDeviceViewModel viewModel) {
        // The field is set before the flag so the next executeBindings sees the new model;
        // property id 2 is then reported to this binding's listeners.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
