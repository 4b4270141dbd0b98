/*
 * Pager adapter whose pages are the fragments in items, in list order, with no page titles.
 */
package app.ui.adapters;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.loader.BaseFragment;

public class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    /**
     * getItem and getCount read this list directly, so a page position is valid only while it is
     * below the list's size.
     */
    public final List<BaseFragment> items = new ArrayList();

    /**
     * i is passed to FragmentStatePagerAdapter as its behavior flag.
     */
    public TabPagerAdapter(FragmentManager fragmentManager, int i) {
        super(fragmentManager, i);
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return null;
    }
}
