/*
 * Supplies the pages of a ViewPager, one per TextLabel. instantiateItem inflates a verification
 * page, sets its image from the label's count and its text from the label's text, adds it to the
 * container and returns the layout itself as the page key. Because the key is the view,
 * isViewFromObject is an identity check and destroyItem removes that same view.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.medhistory.text.TextLabel;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public class VerificationPagerAdapter extends PagerAdapter {

    public Context context;
    public List<TextLabel> pages;

    public VerificationPagerAdapter(Context context, List<TextLabel> pages) {

        this.context = context;

        this.pages = pages;
    }

    @Override
    public int getCount() {

        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        TextLabel item = pages.get(position);

        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.pager_item_verification, container, false);

        ImageView imgView = layout.findViewById(R.id.image_view);
        // count is passed as a drawable resource id, so it must hold one.
        imgView.setImageResource(item.count);

        TextView titleView = layout.findViewById(R.id.text_view);
        titleView.setText(item.text);

        container.addView(layout);

        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The cast requires the page layout's root to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}
