/*
 * Walks the consultant application from the Me tab. ZgshSelectActivity opens ZigeShenheActivity
 * with type 1, and the form is filled through its text fields, the date and address dialogs and
 * the wheel popups. The ID photos and case pictures come back from ShenfenActivity and
 * ZhanbuAnliActivity as activity results, with ConsultantSide driving the clicks, picks and result
 * hand-backs. The server must then mark the user with isConsult 1, and the select screen must show
 * the pending message. The second test submits an incomplete form again and again to check the
 * order in which fields are demanded, and that ID photos count only under result code 3.
 */
package com.lorvato.oftheheart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvato.oftheheart.Backend;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.ui.dialog.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZigeShenheActivityTest {

    @Test
    public void meTabConsultantApplicationGoesOutWithIdPhotosAndCase() {
        Backend.start();
        UserBean.DataBean user = Backend.login("13900000901");
        ConsultantSide.fill(3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ConsultantSide.click(home, R.id.my_zgsh);
        ZgshSelectActivity select = Robolectric.buildActivity(ZgshSelectActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ConsultantSide.click(select, R.id.ll_zbs2);
        Intent form = shadowOf(select).getNextStartedActivity();
        // Type 1 picks this form's kind of application. 0 is only the getIntExtra default, so a
        // missing extra fails here.
        assertEquals(1, form.getIntExtra("type", 0));
        ZigeShenheActivity zige = Robolectric.buildActivity(ZigeShenheActivity.class, form).setup().get();

        ((TextView) zige.findViewById(R.id.et_zsname)).setText("张三");
        ((TextView) zige.findViewById(R.id.et_phone)).setText("13900000901");
        ((TextView) zige.findViewById(R.id.et_wxh)).setText("zhangsan");
        ((TextView) zige.findViewById(R.id.et_det_address)).setText("长安街1号");
        ConsultantSide.click(zige, R.id.et_csny);
        Dialog date = ShadowDialog.getLatestDialog();
        ((WheelView) date.findViewById(R.id.wv_date_day)).setSeletion(4);
        date.findViewById(R.id.tv_date_confirm).performClick();
        assertEquals("1995-2-5", ConsultantSide.text(zige, R.id.et_csny));
        ConsultantSide.click(zige, R.id.et_address);
        // Confirming without turning any wheel keeps the starting province, city and district,
        // which are joined with no separator.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_address_confirm).performClick();
        assertEquals("北京市北京市东城区", ConsultantSide.text(zige, R.id.et_address));
        ConsultantSide.click(zige, R.id.tv_nianxian);
        PopupWindow years = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) years.getContentView().findViewById(R.id.popu_wheel)).setSeletion(2);
        years.getContentView().findViewById(R.id.popu_confirm).performClick();
        assertEquals("3年", ConsultantSide.text(zige, R.id.tv_nianxian));
        // confirmed as the wheel opens, the first entry is taken
        ConsultantSide.click(zige, R.id.tv_quanzhi);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popu_confirm).performClick();
        assertEquals("全职", ConsultantSide.text(zige, R.id.tv_quanzhi));

        // ID card: front and back picked and uploaded one by one, then handed back.
        ConsultantSide.click(zige, R.id.ll_shenfenrenzheng);
        // The ID screen is started for a result, so its intent and request are kept in order to
        // hand the result back later.
        ShadowActivity.IntentForResult idRequest = shadowOf(zige).getNextStartedActivityForResult();
        ShenfenActivity shenfen = Robolectric.buildActivity(ShenfenActivity.class, idRequest.intent).setup().get();
        ConsultantSide.click(shenfen, R.id.shenfen_front);
        ConsultantSide.pick(shenfen, 0);
        ConsultantSide.awaitLoaded();
        ConsultantSide.click(shenfen, R.id.shenfen_back);
        ConsultantSide.pick(shenfen, 1);
        ConsultantSide.awaitLoaded();
        ConsultantSide.click(shenfen, R.id.shenfen_commit);
        // Result code 3 is the one the form accepts for ID photos, as the second test shows. Both
        // returned URLs must point under the server's /files/ path, which shows that both uploads
        // finished.
        Intent ids = ConsultantSide.handBack(zige, idRequest, shenfen, 3);
        assertTrue(ids.getStringExtra("result1").startsWith(Backend.server().baseUrl() + "/files/"));
        assertTrue(ids.getStringExtra("result2").startsWith(Backend.server().baseUrl() + "/files/"));

        // Case pictures: two picked, the first removed on its own screen, the rest uploaded.
        ConsultantSide.click(zige, R.id.ll_zhanbuanli);
        ShadowActivity.IntentForResult caseRequest = shadowOf(zige).getNextStartedActivityForResult();
        ZhanbuAnliActivity anli = Robolectric.buildActivity(ZhanbuAnliActivity.class, caseRequest.intent).setup().get();
        ConsultantSide.click(anli, R.id.anli_add);
        ConsultantSide.pick(anli, 0, 2);
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) ((RecyclerView) anli.findViewById(R.id.anli_recycler)).getAdapter();
        assertEquals(2, grid.getData().size());
        // The grid's click listener is called directly with a null view and position 0, so the
        // listener must not depend on the view. This opens the delete screen for the first
        // picture.
        grid.getOnItemClickListener().onItemClick(grid, null, 0);
        ShadowActivity.IntentForResult delRequest = shadowOf(anli).getNextStartedActivityForResult();
        ZhanbuAnliDelActivity del = Robolectric.buildActivity(ZhanbuAnliDelActivity.class, ConsultantSide.parcel(delRequest.intent)).setup().get();
        ConsultantSide.click(del, R.id.anli_del);
        // Handing back code 3 from the delete screen must drop one of the two pictures from the
        // grid.
        ConsultantSide.handBack(anli, delRequest, del, 3);
        assertEquals(1, grid.getData().size());
        // an upload that fails closes the loading and keeps the screen
        Backend.via("upload", Backend.DOWN, () -> ConsultantSide.clickRight(anli));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(anli.isFinishing());
        ConsultantSide.clickRight(anli);
        Backend.await(anli::isFinishing);
        // Case pictures come back under code 4 as one string in which every URL is followed by a
        // comma. With one picture left, the string ends with .png, (the extension and a trailing
        // comma).
        String cases = ConsultantSide.handBack(zige, caseRequest, anli, 4).getStringExtra("result1");
        assertTrue(cases, cases.startsWith(Backend.server().baseUrl() + "/files/") && cases.endsWith(".png,"));

        // Reads the parameter map the form builds for request 1013 without submitting, checking
        // that the picked date and the job type are sent.
        assertEquals("1995-2-5", zige.setPublicInterfaceData(1013).get("birthday"));
        assertEquals("全职", zige.setPublicInterfaceData(1013).get("job_type"));
        ConsultantSide.click(zige, R.id.zgsh_commit);
        Backend.await(zige::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // isConsult 1 in the server's user record is the state that the select screen reads after
        // the refresh below.
        assertTrue(Backend.post("/app/user/selectAppUserById", "userid", user.getId()).contains("\"isConsult\":1"));

        // The Me tab refreshes the stored user, and the qualification screen then says the application is pending.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Backend.await(() -> MyActivity.userBean().getIsConsult() == 1);
        select = Robolectric.buildActivity(ZgshSelectActivity.class).setup().get();
        ConsultantSide.click(select, R.id.ll_zbs2);
        assertEquals("申请占卜师权限中...",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_message)).getText().toString());
    }

    @Test
    public void formChecksOneFieldAtATimeInItsOrder() {
        Backend.start();
        Backend.login("13900000902");
        ZigeShenheActivity zige = Robolectric.buildActivity(ZigeShenheActivity.class).setup().get();
        // fields and asks are parallel arrays. At step i the commit must complain about field i,
        // and filling that field moves the complaint to the next one. The birth date, address and
        // years fields are set as plain text here, bypassing their dialogs.
        int[] fields = {R.id.et_zsname, R.id.et_phone, R.id.et_csny, R.id.et_wxh, R.id.et_address, R.id.et_det_address,
                R.id.tv_nianxian};
        String[] asks = {"请输入姓名", "请输入手机号", "请选择出生年月", "请输入微信号", "请输入所在地", "请输入详细地址",
                "请输入从业时间"};
        for (int i = 0; i < fields.length; i++) {
            ConsultantSide.click(zige, R.id.zgsh_commit);
            assertEquals(asks[i], ShadowToast.getTextOfLatestToast());
            ((TextView) zige.findViewById(fields[i])).setText("x");
        }
        // QQ stays empty and is never asked for; the ID photos come only from the ID screen's result code 3.
        ConsultantSide.click(zige, R.id.ll_shenfenrenzheng);
        Intent idScreen = shadowOf(zige).getNextStartedActivityForResult().intent;
        Intent photos = new Intent().putExtra("result1", "front").putExtra("result2", "back");
        // RESULT_OK carrying both photos is not accepted, so the form still asks for the front
        // photo.
        shadowOf(zige).receiveResult(idScreen, Activity.RESULT_OK, photos);
        ConsultantSide.click(zige, R.id.zgsh_commit);
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        // Code 3 with only result1 fills in the front photo, so the back photo is still missing.
        shadowOf(zige).receiveResult(idScreen, 3, new Intent().putExtra("result1", "front"));
        ConsultantSide.click(zige, R.id.zgsh_commit);
        assertEquals("请上传身份证反面照", ShadowToast.getTextOfLatestToast());
        // Failed validation must not leave a loading dialog showing. The null case covers a test
        // in which no dialog was ever created.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
