/*
 * Backs a FragmentPagerAdapter with two parallel lists of fragments and tab titles. addFrag
 * appends to both together, so index i in one matches index i in the other. The page count comes
 * from the fragment list, and a position outside it throws from List.get.
 */
package com.prinorex.jdistributiondriver.ui.comm.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages in addFrag order, each with the title given for its tab.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * A page added after the adapter is attached shows up only after notifyDataSetChanged, which
     * this method does not call.
     */
    public void addFrag(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
