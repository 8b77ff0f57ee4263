/*
 * Supplies a ViewPager with fragments and tab titles taken from two parallel collections given at
 * construction.
 */
package com.torlador.kuaima.feature.maintab.home.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private final String[] mTitles;

    public HomePagerAdapter(FragmentManager fragmentManager, String[] titles, List<Fragment> fragments) {
        super(fragmentManager);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count follows the titles, so the fragment list must hold at least as many
        // entries or getItem throws IndexOutOfBoundsException.
        return this.mTitles.length;
    }

    @Override
    public Fragment getItem(int i) {
        return this.mFragments.get(i);
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int i) {
        return this.mTitles[i];
    }
}
