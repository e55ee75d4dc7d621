/*
 * Tests publishing a service from the consultant centre. MyZBSActivity opens FabufuwuActivity,
 * where the main label and category are chosen in wheel popups, the text fields are filled and a
 * picture is picked. A first publish attempt runs with addConsult set to Backend.DOWN and must
 * leave the screen open. A second attempt must finish the screen, and the saved service is then
 * read back with its labels and an uploaded image URL. ConsultantSide supplies the click, text and
 * pick helpers.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.ui.dialog.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FabufuwuActivityTest {

    @Test
    public void centrePublishesAServiceWithLabelsAndPicture() {
        Backend.start();
        UserBean.DataBean user = Backend.login("13800000003");
        ConsultantSide.fill(1);
        MyZBSActivity centre = Robolectric.buildActivity(MyZBSActivity.class).setup().get();
        ConsultantSide.click(centre, R.id.my_about);
        FabufuwuActivity fabu = Robolectric.buildActivity(FabufuwuActivity.class, shadowOf(centre).getNextStartedActivity())
                .setup().get();

        ConsultantSide.click(fabu, R.id.tv_limu);
        // Wheel item 2 of the first popup sets the main label to 周易; the popup is kept so the next
        // popup can be told apart from it.
        PopupWindow labels = pickInWheel(2);
        assertEquals("周易", ConsultantSide.text(fabu, R.id.tv_limu));
        // The categories are the consultant's own, from the server.
        ConsultantSide.click(fabu, R.id.tv_fenli);
        // The category popup is awaited until it is a different instance from the label popup,
        // since the categories come from the server.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != labels);
        pickInWheel(1);
        assertEquals("健康", ConsultantSide.text(fabu, R.id.tv_fenli));
        ((TextView) fabu.findViewById(R.id.et_title)).setText("流年运势详批");
        ((TextView) fabu.findViewById(R.id.et_jianjie)).setText("一年十二个月的起伏");
        ((TextView) fabu.findViewById(R.id.et_money)).setText("88");
        ConsultantSide.click(fabu, R.id.fuwu_img);
        ConsultantSide.pick(fabu, 0);

        // a publish that fails keeps the picked picture, so the next tap uploads it and publishes
        Backend.via("addConsult", Backend.DOWN, () -> ConsultantSide.click(fabu, R.id.tv_commit));
        // The second tap must still have the picture picked before the failure; the imgUrl check
        // below expects it under the server's /files/ path.
        assertFalse(fabu.isFinishing());
        ConsultantSide.click(fabu, R.id.tv_commit);
        Backend.await(fabu::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        String services = Backend.post("/app/consult/selectConListByUserid", "userid", user.getId());
        assertTrue(services, services.contains("\"title\":\"流年运势详批\",\"content\":\"一年十二个月的起伏\",\"label\":\"健康\","
                + "\"mainLabel\":\"周易\",\"imgUrl\":\"" + Backend.server().baseUrl() + "/files/"));
    }

    /** Turns the open popup's wheel to the item and confirms. */
    private static PopupWindow pickInWheel(int item) {
        // Acts on the newest popup the application has shown, so call this right after the tap
        // that opens it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) popup.getContentView().findViewById(R.id.popu_wheel)).setSeletion(item);
        popup.getContentView().findViewById(R.id.popu_confirm).performClick();
        return popup;
    }
}
