/*
 * Follows a seeded counselor for a new user through the backend, then opens MyGuanzhuActivity from
 * the Me tab twice. The following button lists the counselor, and a row click opens
 * ZhanbushiGerenzhuyeActivity with the counselor's id. The followers button shows the empty view,
 * since nobody follows the new user. The same activity class serves both lists, and their title
 * texts tell them apart.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyGuanzhuActivityTest {

    /**
     * The seeded counselor's user id, sent as counselorid when following and expected back as the
     * profile page's id extra.
     */
    private static final String MOYAN = "C0000000000000000000000000000002";

    @Test
    public void meTabListsWhomIFollowAndWhoFollowsMe() {
        Backend.start();
        UserBean.DataBean user = Backend.login("13900000805");
        Backend.post("/app/home/fousUserByUserid", "userid", user.getId(), "counselorid", MOYAN);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.findViewById(R.id.my_wdgz).performClick();
        MyGuanzhuActivity mine = Robolectric.buildActivity(MyGuanzhuActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        Backend.await(() -> Backend.texts(mine).contains("墨言"));
        assertTrue(Backend.texts(mine).contains("我的关注"));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) mine.findViewById(R.id.mygz_recycler)).getAdapter();
        // A null view is passed, so the listener has to work from the position alone.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        Intent page = shadowOf(mine).getNextStartedActivity();
        assertEquals(ZhanbushiGerenzhuyeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(MOYAN, page.getStringExtra("id"));

        home.findViewById(R.id.my_gzwd).performClick();
        MyGuanzhuActivity followers = Robolectric.buildActivity(MyGuanzhuActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // ll_null_status becomes visible once the followers reply comes back empty.
        Backend.await(() -> followers.findViewById(R.id.ll_null_status).getVisibility() == View.VISIBLE);
        assertTrue(Backend.texts(followers).contains("关注我的"));
    }
}
