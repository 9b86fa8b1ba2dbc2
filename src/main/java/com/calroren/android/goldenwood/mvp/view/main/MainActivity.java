/*
 * Hosts the app's four main pages in a ViewPager with a custom bottom tab bar drawn by
 * MagicIndicator. initWidget looks up the views, then builds the fragments and pager adapter, then
 * builds the tab bar. That order matters because the tab adapter's count reads mFragments.
 * ViewPagerHelper ties the two together, so paging updates the tab icons and colors, tapping a tab
 * moves the pager, and a page-change listener rewrites the top title from titleArray.
 */
package com.calroren.android.goldenwood.mvp.view.main;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calroren.android.goldenwood.R;
import com.calroren.android.goldenwood.base.BaseActivity;
import com.calroren.android.goldenwood.base.BaseFragmentAdapter;
import com.calroren.android.goldenwood.mvp.view.main.fragment.HomeFragment;
import com.calroren.android.goldenwood.mvp.view.main.fragment.MineFragment;
import com.calroren.android.goldenwood.mvp.view.main.fragment.ZuCiFragment;
import com.calroren.android.goldenwood.mvp.view.main.fragment.ZuHeFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MainActivity extends BaseActivity {
    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    private List<Fragment> mFragments;
    private TextView titleTv;
	/**
	 * Tab labels and top titles are indexed by page position. This array and both icon arrays must
	 * keep the same length and order as the fragments added in initFragments, since all of them
	 * are read with the same position.
	 */
	private final String[] titleArray = new String[]{"首页", "组词", "组合", "我的"};
    private final int[] tabImgSelectedArray = new int[]{
            R.mipmap.hjw_main_tab_home_selected,
            R.mipmap.hjw_main_tab_zuci_selected,
            R.mipmap.hjw_main_tab_zuhe_selected,
            R.mipmap.hjw_main_tab_mine_selected
    };
    private final int[] tabImgUnSelectedArray = new int[]{
            R.mipmap.hjw_main_tab_home_unselected,
            R.mipmap.hjw_main_tab_zuci_unselected,
            R.mipmap.hjw_main_tab_zuhe_unselected,
            R.mipmap.hjw_main_tab_mine_unselected
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget() {
        mViewPager = findViewById(R.id.view_pager);
        mMagicIndicator = findViewById(R.id.magic_indicator);
        titleTv = findViewById(R.id.main_title);
        initFragments();
        initMagicIndicator();
    }

    private void initFragments() {
        // The list is built only once, so a second call reuses the same four fragment instances
        // while still attaching a new adapter and another listener.
        if (mFragments == null) {
            mFragments = new ArrayList<>();
            mFragments.add(new HomeFragment());
            mFragments.add(new ZuCiFragment());
			mFragments.add(new ZuHeFragment());
            mFragments.add(new MineFragment());
        }
        mViewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager()).setList(mFragments));
        // A limit of 4 covers the three other pages, so the pager keeps every fragment alive
        // instead of rebuilding its views when it scrolls off screen.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is the pager index, 0 to 3, and picks the matching title.
                titleTv.setText(titleArray[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the bar's width instead of letting the bar
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own icon-and-label layout, so the ImageView and TextView
                // captured below belong to this tab only.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.main_bottom_tab_layout, null);
                final ImageView bottomIv = customLayout.findViewById(R.id.main_tab_iv);
                final TextView bottomTv = customLayout.findViewById(R.id.main_tab_tv);
                bottomTv.setText(titleArray[index]);
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    // The navigator calls this when this tab becomes current. The index here is
                    // the same tab position and picks the selected icon; onDeselected restores the
                    // idle color and icon.
                    @Override
                    public void onSelected(int index, int totalCount) {
                        bottomTv.setTextColor(Color.parseColor("#EA6409"));
                        bottomIv.setImageResource(tabImgSelectedArray[index]);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        bottomTv.setTextColor(Color.parseColor("#F99B36"));
                        bottomIv.setImageResource(tabImgUnSelectedArray[index]);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // Jumps straight to the page without a smooth scroll. The page-change listener and
                // the bound indicator then update the title and the tab states.
                commonPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index,false));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so selection is shown only by each tab's color and
                // icon.
                return null;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, which drives the
        // onSelected and onDeselected callbacks above.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
