/*
 * Pager adapter that hands out fragments from a caller's list by position; the page count is the
 * list size.
 */
package com.dravador.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page for each fragment of the list, in list order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held as given, not copied: changes to the list show only after the pager is told its data
     * changed.
     */
    private final List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // The pager sets the user-visible hint, on which BaseLazyFragment loads a page when it is shown
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
