/*
 * Stand-in for the MagicIndicator library's ViewPagerHelper: only the members this app calls.
 */
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {

    /**
     * Lets the indicator follow the pager: each page the pager selects is selected in the indicator.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Unlike the library, scroll offsets and scroll state are not forwarded.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
