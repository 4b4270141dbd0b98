/*
 * Lists follow-up appointments in a ListView, each row with the doctor's name, the start time and
 * a tick toggle. getView inflates a row only when no recycled one is given and keeps its two text
 * views and toggle in a ViewHolder tag. It then writes the item's texts, colours both of them and
 * checks the toggle according to isSelected. The start time is shown exactly as the item returns
 * it, with no formatting here.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.perkbox.medical.R;

import app.specialist.review.FollowUpItem;

import java.util.List;

public class FollowUpAdapter extends BaseAdapter {

    public Context context;

    public List<FollowUpItem> appointments;

    public FollowUpAdapter(
            Context context,
            List<FollowUpItem> appointments) {

        this.context = context;

        this.appointments = appointments;
    }

    @Override
    public int getCount() {

        return appointments.size();
    }

    @Override
    public Object getItem(int position) {

        return appointments.get(position);
    }

    @Override
    public long getItemId(int i) {

        // Ids are positions, so they shift whenever the appointments list changes order.
        return i;
    }

    @Override
    public int getViewTypeCount() {

        // One view type means every recycled row has the same layout and holder.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = convertView;
        // Recycled rows already carry the ViewHolder set in this branch, so only new rows need
        // one.
        if (view == null) {

            view = li.inflate(R.layout.list_item_follow_up_appointment, parent, false);

            ViewHolder viewHolder = new ViewHolder();

            viewHolder.doctorView = (TextView) view.findViewById(R.id.doctor_text_view);
            viewHolder.dateView = (TextView) view.findViewById(R.id.date_and_time_text_view);
            viewHolder.tickButton = (ToggleButton) view.findViewById(R.id.tick_btn);

            view.setTag(viewHolder);
        }

        final ViewHolder tag = (ViewHolder) view.getTag();

        FollowUpItem item = appointments.get(position);

        tag.doctorView.setText(item.getDoctorName());
        tag.dateView.setText(item.getStartTime());

        // Both text views and the toggle are set in each branch so no colour or tick survives from
        // the row's previous appointment.
        if(item.isSelected()){

            tag.doctorView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorSecondary));
            tag.dateView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorSecondary));

            tag.tickButton.setChecked(true);
        }
        else {

            tag.doctorView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorLightBlack));
            tag.dateView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorLightBlack));

            tag.tickButton.setChecked(false);
        }

        return view;
    }

    public static class ViewHolder {

        public TextView doctorView;
        public TextView dateView;

        public ToggleButton tickButton;
    }
}
