/*
 * Presents five order-list fragments as pager pages under a fixed tab strip. It uses the same
 * layout as the other order screen but its own fragment set and titles. initData reads the "flag"
 * extra and fills the fragment list. It installs an adapter that returns those fragments and the
 * matching titles by position, links the tabs to the pager and selects the flag page.
 */
package com.lorvato.oftheheart.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.ui.fragment.Order1Fragment;
import com.lorvato.oftheheart.ui.fragment.Order2Fragment;
import com.lorvato.oftheheart.ui.fragment.Order3Fragment;
import com.lorvato.oftheheart.ui.fragment.Order4Fragment;
import com.lorvato.oftheheart.ui.fragment.Order5Fragment;

import java.util.ArrayList;
import java.util.List;

public final class MyOrderActivity extends MyActivity {


    @BindView(R.id.mTb)
    TabLayout mTb;
    @BindView(R.id.mVp)
    ViewPager mVp;
    private int flag = 0;
    /**
     * Each title pairs with the fragment at the same index, so the two lists must change together.
     */
    private String[] titles = {"全部", "待付款", "待咨询", "待评价", "退款"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void initData() {
        // A missing extra defaults to 0, the first tab.
        flag = getIntent().getIntExtra("flag", 0);
        fragments.add(Order1Fragment.newInstance());
        fragments.add(Order2Fragment.newInstance());
        fragments.add(Order3Fragment.newInstance());
        fragments.add(Order4Fragment.newInstance());
        fragments.add(Order5Fragment.newInstance());
        mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                return titles[position];
            }
        });
        // setupWithViewPager builds the tabs from the adapter, so the adapter has to be set first.
        mTb.setupWithViewPager(mVp);
        // Fixed mode splits the width evenly across all five tabs, with no scrolling.
        mTb.setTabMode(TabLayout.MODE_FIXED);
        mVp.setCurrentItem(flag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

}
