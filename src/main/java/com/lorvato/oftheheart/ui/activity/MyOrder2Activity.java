/*
 * Shows five order lists as swipeable pages under a fixed tab strip. initData reads an optional
 * "flag" extra and builds one fragment per tab. It hands the fragments to a pager adapter that
 * serves them by position, with titles taken from the titles array. It then links the tabs to the
 * pager and jumps to the page that flag names.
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
import com.lorvato.oftheheart.ui.fragment.MyOrder1Fragment;
import com.lorvato.oftheheart.ui.fragment.MyOrder2Fragment;
import com.lorvato.oftheheart.ui.fragment.MyOrder3Fragment;
import com.lorvato.oftheheart.ui.fragment.MyOrder4Fragment;
import com.lorvato.oftheheart.ui.fragment.MyOrder5Fragment;

import java.util.ArrayList;
import java.util.List;

public final class MyOrder2Activity extends MyActivity {


    @BindView(R.id.mTb)
    TabLayout mTb;
    @BindView(R.id.mVp)
    ViewPager mVp;
    /**
     * Index of the page to open first; 0 selects the first tab.
     */
    private int flag = 0;
    /**
     * Titles must keep the same order and count as the fragments list, because both are read by
     * the same position.
     */
    private String[] titles = {"全部", "待咨询", "待评价", "退款", "已完成"};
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
        flag = getIntent().getIntExtra("flag", 0);
        fragments.add(MyOrder1Fragment.newInstance());
        fragments.add(MyOrder2Fragment.newInstance());
        fragments.add(MyOrder3Fragment.newInstance());
        fragments.add(MyOrder4Fragment.newInstance());
        fragments.add(MyOrder5Fragment.newInstance());
        // The adapter returns the prebuilt fragment for each position and does not create new
        // ones.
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
        // Linking has to follow setAdapter so the tabs are built from the adapter's page titles.
        mTb.setupWithViewPager(mVp);
        mTb.setTabMode(TabLayout.MODE_FIXED);
        // ViewPager clamps an out-of-range flag; for example, 9 opens the last page, index 4.
        mVp.setCurrentItem(flag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

}
