/*
 * Hosts the app's four main pages in a ViewPager and keeps the pager and the bottom navigation on
 * the same index, whichever one the user moves. initData registers the activity with the chat SDK.
 * Each received batch refreshes the unread badge and posts a MessageEvent on EventBus, and
 * onResume also refreshes the badge. The message fragment that receives those events is registered
 * in onResume. The fragment array is built with the activity and shared by the adapter and the
 * EventBus calls, so its order must match the menu and index 2 must stay the message page.
 */
package com.lorvato.oftheheart.ui.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.MessageEvent;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.helper.ActivityStackManager;
import com.lorvato.oftheheart.helper.DoubleClickHelper;
import com.lorvato.oftheheart.ui.fragment.HomeFragment;
import com.lorvato.oftheheart.ui.fragment.MessageFragment;
import com.lorvato.oftheheart.ui.fragment.MyFragment;
import com.lorvato.oftheheart.ui.fragment.QuestionsFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The start: four tabs (home, Q&A, messages, me) in a pager kept in step with the bottom navigation;
 * home_stats shows the unread chat count over the message tab.
 */
public final class HomeActivity extends MyActivity implements EMMessageListener {

    @BindView(R.id.vp_home_pager)
    ViewPager mViewPager;
    @BindView(R.id.bv_home_navigation)
    BottomNavigationView mBottomNavigationView;
    @BindView(R.id.home_stats)
    TextView homeStats;

    /**
     * One instance per tab, built once. Both listeners below map pages and menu items by index, so
     * this order must match the bottom menu's item order.
     */
    private final Fragment[] fragments = {HomeFragment.newInstance(), QuestionsFragment.newInstance(),
            MessageFragment.newInstance(), MyFragment.newInstance()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        // A limit of 4 covers all three pages that are not current, so switching tabs never
        // destroys a fragment's view.
        mViewPager.setOffscreenPageLimit(fragments.length);
        // getItem hands out the same prebuilt instances instead of creating fragments, so the
        // objects registered with EventBus are the ones on screen.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe updates the navigation; the page position doubles as the menu index
                // because the array follows menu order.
                mBottomNavigationView.getMenu().getItem(position).setChecked(true);
            }
        });
        // Finds the tapped item's index by identity and jumps there without animation. Returning
        // true keeps the tapped item shown as selected.
        mBottomNavigationView.setOnNavigationItemSelectedListener((MenuItem item) -> {
            for (int i = 0; i < mBottomNavigationView.getMenu().size(); i++) {
                if (mBottomNavigationView.getMenu().getItem(i) == item) {
                    mViewPager.setCurrentItem(i, false);
                }
            }
            return true;
        });
    }

    @Override
    protected void initData() {
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The message tab's @Subscribe handler touches its views, so it is registered once they exist.
        if (!EventBus.getDefault().isRegistered(fragments[2])) {
            EventBus.getDefault().register(fragments[2]);
        }
        // The unread count can change while another screen is in front, so the badge is recomputed
        // on every return.
        updateStats();
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // The listener may be called off the main thread, and both the badge and the event
        // subscriber touch views, so the work is moved to the main thread.
        runOnUiThread(() -> {
            updateStats();
            EventBus.getDefault().post(new MessageEvent());
        });
    }

    private void updateStats() {
        // Example: 3 unread shows "3" on the badge; 0 hides the badge instead of showing "0".
        int unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
        homeStats.setText(String.valueOf(unread));
        homeStats.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // A first press only shows the exit hint; a second press soon after passes on.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            toast(R.string.home_exit_hint);
            return;
        }
        // The task goes to the background first, and 300 ms later every activity on the stack is
        // finished, so the closing happens out of sight.
        moveTaskToBack(false);
        postDelayed(() -> ActivityStackManager.getInstance().finishAllActivities(), 300);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations from initData and onResume, so neither the SDK nor EventBus
        // keeps holding this activity or the fragment.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EventBus.getDefault().unregister(fragments[2]);
        super.onDestroy();
    }
}
