/*
 * Supplies the pages of a ViewPager from ProviderInfo entries. instantiateItem inflates a welcome
 * page and sets fonts on its title and description. It fills the title from name, the description
 * from url and the image from code, adds the page to the container and returns the view as the
 * page key. isViewFromObject compares by identity and destroyItem removes that view, so key and
 * view must stay the same object.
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

import app.booking2.FontLoader;
import app.medhistory.labels.ProviderInfo;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

public class WelcomePagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<ProviderInfo> pages;

    public WelcomePagerAdapter(Context context, ArrayList<ProviderInfo> pages) {

        this.context = context;

        this.pages = pages;
    }

    @Override
    public int getCount() {

        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ProviderInfo item = pages.get(position);

        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.pager_item_welcome, container, false);

        TextView titleView = layout.findViewById(R.id.title_text_view);
        FontLoader.applyFontToTextView(titleView, R.string.font_welcome_title);
        titleView.setText(item.name);

        TextView descView = layout.findViewById(R.id.desc_text_view);
        FontLoader.applyFontToTextView(descView, R.string.font_welcome_description);
        // The description text comes from the url field, set as plain text.
        descView.setText(item.url);

        ImageView imgView = layout.findViewById(R.id.welcome_img_view);
        // code is passed as a drawable resource id and must hold one.
        imgView.setImageResource(item.code);

        container.addView(layout);

        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The cast requires the welcome page's root view to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}
