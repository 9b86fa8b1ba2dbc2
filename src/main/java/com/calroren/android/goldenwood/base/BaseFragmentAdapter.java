/*
 * Backs a ViewPager with one fragment per list entry, in list order. setList replaces the backing
 * list and returns the adapter, so the call can follow the constructor in one expression.
 */
package com.calroren.android.goldenwood.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over the fragments handed to setList, one page each.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list reference itself, not a copy, so later changes to that list change
     * what getItem and getCount report.
     */
    public BaseFragmentAdapter setList(List<Fragment> list) {
        mList = list;
        return this;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
