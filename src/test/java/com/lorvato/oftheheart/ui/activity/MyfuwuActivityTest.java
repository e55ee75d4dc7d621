/*
 * A Robolectric test adds a service for a consultant directly on the server, opens the service
 * list from the consultant centre, and then uses a row's slide-to-delete. The position helper
 * finds the added row by title, and drag sends single touch events. The list is measured and laid
 * out by hand so the row and its delete button have real sizes for the drag.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.MyfuwuBean;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.ui.adapter.MyfuwuAdapter;
import com.lorvato.oftheheart.widget.SlidingButtonView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyfuwuActivityTest {

    @Test
    public void centreListsMyServicesAndARowSlidesToDelete() {
        Backend.start();
        UserBean.DataBean user = Backend.login("13800000003");
        // A money value of 30 appears in the list as 30.0.
        Backend.post("/app/consult/addConsult", "userid", user.getId(), "main_label", "周易", "label", "事业",
                "title", "择业卦", "content", "一卦定方向", "img_url", "x.png", "money", "30");
        MyZBSActivity centre = Robolectric.buildActivity(MyZBSActivity.class).setup().get();
        ConsultantSide.click(centre, R.id.my_fuwu);
        MyfuwuActivity fuwu = Robolectric.buildActivity(MyfuwuActivity.class, shadowOf(centre).getNextStartedActivity())
                .setup().get();
        RecyclerView list = fuwu.findViewById(R.id.myfuwu_recycler);
        MyfuwuAdapter adapter = (MyfuwuAdapter) list.getAdapter();
        // The list loads asynchronously, and the row only counts once its title is in the adapter.
        Backend.await(() -> position(adapter) >= 0);
        // Measuring at screen width and 4000 px high, then laying out, creates the row's view
        // holder and gives the delete button its width.
        int width = fuwu.getResources().getDisplayMetrics().widthPixels;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 4000);
        View row = list.findViewHolderForAdapterPosition(position(adapter)).itemView;
        assertTrue(Backend.texts(fuwu).containsAll(Arrays.asList("择业卦", "事业", "30.0")));

        // A drag to the left opens the row on its delete button.
        SlidingButtonView slid = row.findViewById(R.id.item_all_task_slid);
        View delete = row.findViewById(R.id.item_tv_delete);
        assertEquals(0, slid.getScrollX());
        // The drag starts 10 px inside the right edge and moves left by exactly the delete
        // button's width.
        float x = width - 10;
        drag(slid, MotionEvent.ACTION_DOWN, x);
        drag(slid, MotionEvent.ACTION_MOVE, x - 30);
        drag(slid, MotionEvent.ACTION_MOVE, x - delete.getWidth());
        drag(slid, MotionEvent.ACTION_UP, x - delete.getWidth());
        // One simulated second of main-looper work lets the row settle before its scroll is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Open means scrolled by exactly the delete button's width.
        assertEquals(delete.getWidth(), slid.getScrollX());

        delete.performClick();
        // Requiring other rows to remain stops an emptied list from passing as a deletion.
        Backend.await(() -> position(adapter) < 0 && adapter.getData().size() > 0);
        assertFalse(Backend.post("/app/consult/selectConListByUserid", "userid", user.getId()).contains("择业卦"));
    }

    /**
     * Searches linearly by title and returns -1 when the title is absent, which both waits above
     * rely on.
     */
    private static int position(MyfuwuAdapter adapter) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if ("择业卦".equals(((MyfuwuBean.DataBean) adapter.getData().get(i)).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Down time and event time are the same instant and y stays at 50, so only x changes between
     * events.
     */
    private static void drag(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 50, 0));
    }
}
