/*
 * Binds an AppointmentViewModel's four LiveData values to the text views of a scrolling layout,
 * using a bit set of dirty flags to choose which views to refresh. The constructor maps the
 * inflated views into slots, marks the binding dirty and requests a rebind. setViewModel and the
 * LiveData callbacks in onFieldChange set further bits and trigger rebinding. executeBindings
 * takes and clears the bits, re-registers observers on the LiveData it reads, and then writes the
 * values into the views. Access to dirtyFlags is guarded by the object's lock.
 */
package app.arrange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.views.DcaScrollView;
import com.perkbox.medical.R;

import app.appointment.AppointmentViewModel;

public class ArrangeMessageBindingImpl extends AbstractContentListBinding {

    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array; slots 0 to 4
     * hold the tagged views, so these ids start at 5.
     */
    public static final SparseIntArray viewIdIndexes;
    public final DcaScrollView scrollView;
    /**
     * Pending work as bits: 1, 2, 4 and 8 follow the title, content visibility, message and footer
     * visibility LiveData, 16 follows the view model, and 32 is set at construction.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.header_title_text_view, 5);
        viewIdIndexes.put(R.id.info_item_recycler_view, 6);
        viewIdIndexes.put(R.id.arrange_message_title_text_view, 7);
        viewIdIndexes.put(R.id.start_guideline, 8);
        viewIdIndexes.put(R.id.end_guideline, 9);
    }

    public ArrangeMessageBindingImpl(DataBindingComponent component, View view) {
        // 10 is the size of the bindings array, one slot for each tagged or id-mapped view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, viewIdIndexes));
    }

    private ArrangeMessageBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 4 matches LiveData slots 0 to 3 used in executeBindings; the casts read fixed slots,
        // so their order must agree with viewIdIndexes.
        super(component, view, 4,
                (ContentTextView) bindings[2],
                (ContentTextView) bindings[3],
                (ContentTextView) bindings[4],
                (TitleTextView) bindings[7],
                (Guideline) bindings[9],
                (TitleTextView) bindings[5],
                (RecyclerView) bindings[6],
                (ContentTextView) bindings[1],
                (Guideline) bindings[8]);
        titleText.setTag(null);
        subtitleText.setTag(null);
        bodyText.setTag(null);
        scrollView = (DcaScrollView) bindings[0];
        scrollView.setTag(null);
        footerText.setTag(null);
        // Storing the binding under R.id.dataBinding lets the library find it again from its root
        // view.
        view.setTag(R.id.dataBinding, this);
        // 0x20 marks every binding as dirty
        synchronized (this) {
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and resetting inside the lock means a change that arrives while views are
            // being written sets fresh bits for another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        AppointmentViewModel viewModel = this.viewModel;
        CharSequence titleTextValue = null;
        CharSequence nonTitleText = null;
        int nonTitleVisibility = 0;
        int footerTitleLength = 0;

        // 63 covers all six bits, and each mask below is one LiveData bit plus 16 and 32. After
        // setViewModel, flags is 16, and 16 & 49 = 16, so the title is read again.
        if ((flags & 63) != 0) {

            if ((flags & 49) != 0) {
                LiveData newTitleText = viewModel != null ? viewModel.title : null;
                // Slot 0 routes later changes of this LiveData to onFieldChange with localFieldId
                // 0; passing null drops the previous observer.
                updateLiveDataRegistration(0, newTitleText);

                if (newTitleText != null) {
                    titleTextValue = (CharSequence) newTitleText.getValue();
                }
            }
            if ((flags & 50) != 0) {
                LiveData nonTitleVis = viewModel != null ? viewModel.contentVisibility : null;
                updateLiveDataRegistration(1, nonTitleVis);

                Integer visibility = nonTitleVis != null ? (Integer) nonTitleVis.getValue() : null;
                // safeUnbox turns a missing value into 0.
                nonTitleVisibility = ViewDataBinding.safeUnbox(visibility);
            }
            if ((flags & 52) != 0) {
                LiveData newNonTitleText = viewModel != null ? viewModel.message : null;
                updateLiveDataRegistration(2, newNonTitleText);

                if (newNonTitleText != null) {
                    nonTitleText = (CharSequence) newNonTitleText.getValue();
                }
            }
            if ((flags & 56) != 0) {
                LiveData footerTitleVis = viewModel != null ? viewModel.footerVisibility : null;
                updateLiveDataRegistration(3, footerTitleVis);

                Integer visibility = footerTitleVis != null ? (Integer) footerTitleVis.getValue() : null;
                footerTitleLength = ViewDataBinding.safeUnbox(visibility);
            }
        }
        // Views are written only after every value has been read, and each write uses the same
        // mask as its read.
        if ((flags & 49) != 0) {
            TextViewBindingAdapter.setText(titleText, titleTextValue);
        }
        if ((flags & 56) != 0) {
            subtitleText.setText(footerTitleLength);
        }
        if ((flags & 50) != 0) {
            bodyText.setText(nonTitleVisibility);
        }
        if ((flags & 52) != 0) {
            TextViewBindingAdapter.setText(footerText, nonTitleText);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and fieldId 0 is what a
        // LiveData observer reports for a new value. Returning true makes the library schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                LiveData<String> newTitleText = (LiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        // Bit 1 alone refreshes only the title: 1 & 49 is nonzero, but 1 & 50, 1 &
                        // 52 and 1 & 56 are all zero.
                        dirtyFlags |= 1;
                        return true;
                    }
                }
            case 1:
                LiveData<Integer> nonTitleVis = (LiveData<Integer>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                        return true;
                    }
                }
            case 2:
                LiveData<String> newNonTitleText = (LiveData<String>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4;
                        return true;
                    }
                }
            case 3:
                LiveData<Integer> footerTitleVis = (LiveData<Integer>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8;
                        return true;
                    }
                }
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(AppointmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in every refresh mask, so a new view model re-reads and re-registers all
            // four LiveData on the next pass.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
