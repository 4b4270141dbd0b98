/*
 * Shows doctor selections in a ListView, one row per DoctorSelection with the doctor's name and a
 * tick toggle. getView reuses a recycled row when given one, keeping its text view and toggle in a
 * ViewHolder tag. It then writes the name and sets the colour and tick from the item's selected
 * flag. The rows follow the size and order of the doctors list as it stands when the ListView asks
 * for them.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.syrolio.webservice.entities.DcaAvailableDoctor;
import com.perkbox.medical.R;

import app.specialist.review.DoctorSelection;

import java.util.ArrayList;

public class DoctorListAdapter extends BaseAdapter {

    public Context context;

    public ArrayList<DoctorSelection> doctors;

    public DoctorListAdapter(
            Context context,
            ArrayList<DoctorSelection> doctors) {

        this.context = context;

        this.doctors = doctors;
    }

    @Override
    public int getCount() {

        return doctors.size();
    }

    @Override
    public Object getItem(int position) {

        return doctors.get(position);
    }

    @Override
    public long getItemId(int i) {

        // The row id is the position, so an id names a different doctor once the list is
        // reordered.
        return i;
    }

    @Override
    public int getViewTypeCount() {

        // With one view type, any recycled row can be reused for any position.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = convertView;
        // Only a fresh row is inflated and given a holder; a recycled row got its holder in this
        // branch earlier, which the getTag cast below relies on.
        if (view == null) {

            view = li.inflate(R.layout.list_item_doctor, parent, false);

            ViewHolder viewHolder = new ViewHolder();

            viewHolder.nameView = (TextView) view.findViewById(R.id.doctor_text_view);
            viewHolder.tickButton = (ToggleButton) view.findViewById(R.id.tick_btn);

            view.setTag(viewHolder);
        }

        final ViewHolder tag = (ViewHolder) view.getTag();

        DoctorSelection item = doctors.get(position);

        DcaAvailableDoctor doctor = item.doctor;

        // The name is written only when both the doctor and its name are present; otherwise the
        // text view is cleared.
        if(doctor != null && doctor.getDoctorName() != null){
            tag.nameView.setText(doctor.getDoctorName());
        }
        else {
            tag.nameView.setText("");
        }

        // Both branches set colour and tick, because a recycled row still shows the state of the
        // item it held before.
        if(item.selected){

            tag.nameView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorSecondary));

            tag.tickButton.setChecked(true);
        }
        else {

            tag.nameView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorLightBlack));

            tag.tickButton.setChecked(false);
        }

        return view;
    }

    public static class ViewHolder {

        public TextView nameView;

        public ToggleButton tickButton;
    }
}
