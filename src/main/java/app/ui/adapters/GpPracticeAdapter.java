/*
 * Lists private GP practices in a ListView, one row per wrapper with a line of text and a tick
 * toggle. getView reuses or inflates the row and keeps its views in a ViewHolder tag. It builds
 * the text with formatPractice and uses the wrapper's selected flag to choose between the
 * affirmative and light black colours and the toggle state.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.syrolio.webservice.entities.DcaGpPrivatePractice;
import com.perkbox.medical.R;

import app.medhistory.prescription.PrivatePracticeWrapper;

import java.util.ArrayList;

public class GpPracticeAdapter extends BaseAdapter {

    public Context context;

    public ArrayList<PrivatePracticeWrapper> practices;

    public GpPracticeAdapter(
            Context context,
            ArrayList<PrivatePracticeWrapper> practices) {

        this.context = context;

        this.practices = practices;
    }

    @Override
    public int getCount() {

        return practices.size();
    }

    @Override
    public Object getItem(int position) {

        return practices.get(position);
    }

    @Override
    public long getItemId(int i) {

        // The item id is the position alone.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = convertView;
        // A new row is inflated and tagged here; a recycled row keeps the holder it was given
        // earlier.
        if (view == null) {

            view = li.inflate(R.layout.list_item_select_gp_practice, parent, false);

            ViewHolder viewHolder = new ViewHolder();

            viewHolder.nameView = (TextView) view.findViewById(R.id.gp_practice_text_view);
            viewHolder.tickButton = (ToggleButton) view.findViewById(R.id.tick_btn);

            view.setTag(viewHolder);
        }

        final ViewHolder tag = (ViewHolder) view.getTag();

        PrivatePracticeWrapper practice = practices.get(position);

        String practiceStr = formatPractice(practice);

        tag.nameView.setText(practiceStr);

        // Both branches reset colour and tick, so a reused row never keeps the previous practice's
        // selection.
        if(practice.selected){

            tag.nameView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorAffirmative));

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

    /**
     * Joins name, address and postcode with ", ": name N, address A and postcode P give "N, A, P".
     * String.format writes any null field as "null".
     */
    public String formatPractice(PrivatePracticeWrapper practice){

        // The cast requires the wrapper's privatePractice to be a DcaGpPrivatePractice.
        DcaGpPrivatePractice privatePractice = (DcaGpPrivatePractice) practice.privatePractice;

        return String.format("%s, %s, %s", privatePractice.getName(), privatePractice.getAddress(), privatePractice.getPostcode());
    }
}
