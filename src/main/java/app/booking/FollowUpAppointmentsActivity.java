/*
 * Lists follow-up appointments for the user to pick one. Eligible appointments from the service
 * become unselected items, an adapter is built from them, and the remembered index is selected and
 * scrolled to. selectItem keeps at most one item selected by clearing the previous index before
 * marking the new one, and it reveals the confirm button. Pending service requests are cancelled
 * on destroy.
 */
package app.booking;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaFollowUpAppointment;

import app.booking2.AppointmentService;
import app.lifecycle.NavigationKt;
import app.specialist.review.FollowUpAppointmentItem;
import app.specialist.review.FollowUpItem;
import app.ui.adapters.FollowUpAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint({"Registered"})
public class FollowUpAppointmentsActivity extends BaseActivity {
    public static final int FOLLOW_UP_REQUEST = 0;
    public Button clearButton;
    public Button confirmButton;
    public FollowUpAdapter adapter;
    public ListView listView;
    public List<FollowUpItem> items;
    public String title;
    public AppointmentService presenter;
    // -1 means nothing is selected yet. Because setupAdapter selects this index, it must be a
    // valid position when the list is built.
    public int selectedIndex;
    public ArrayList<DcaFollowUpAppointment> eligibleAppointments;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.cancelAll();
    }

    public final void setupAdapter() {
        // With a null or empty list no adapter is created, so selectItem must not be called until
        // items exist.
        if (NavigationKt.isNotNullOrEmptyCollection(this.items)) {
            FollowUpAdapter followUpAdapter = new FollowUpAdapter(this, this.items);
            this.adapter = followUpAdapter;
            this.listView.setAdapter(followUpAdapter);
            this.listView.setOnItemClickListener(new ItemSelectListener(this));
            int i = this.selectedIndex;
            selectItem(i);
            this.listView.setSelection(i);
        }
    }

    public final void buildFollowUpItems() {
        if (NavigationKt.isNotNullOrEmptyCollection(this.eligibleAppointments)) {
            this.items = new ArrayList();
            Iterator it = this.eligibleAppointments.iterator();
            while (it.hasNext()) {
                FollowUpAppointmentItem followUpAppointmentItem = new FollowUpAppointmentItem((DcaFollowUpAppointment) it.next());
                // Every item starts unselected; selection is applied later by index.
                followUpAppointmentItem.selected = false;
                this.items.add(followUpAppointmentItem);
            }
        }
    }

    public final void selectItem(int i) {
        int i2 = this.selectedIndex;
        // Clears the previous choice first. For example, moving from 2 to 4 unselects item 2, then
        // selects item 4. A value of -1 skips the clear.
        if (i2 != -1) {
            this.items.get(i2).setSelected(false);
        }
        this.selectedIndex = i;
        this.items.get(i).setSelected(true);
        this.confirmButton.setVisibility(View.VISIBLE);
        // The adapter must already exist, since this refreshes it.
        this.adapter.notifyDataSetChanged();
    }
}
