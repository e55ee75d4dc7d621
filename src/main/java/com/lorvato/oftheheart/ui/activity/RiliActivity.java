/*
 * Shows one day's calendar details. When the screen starts, it shows a loading state and posts one
 * request tagged Constant.getCalender through the shared presenter. The presenter calls back into
 * this activity for parameters and again with the result. A response with status 200 fills the six
 * text views, some of them with prefixed labels. Any other status, or an error, only ends the
 * loading state. The close icon finishes the activity.
 */
package com.lorvato.oftheheart.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.RiliBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;

import java.util.Map;

public final class RiliActivity extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.rili_day)
    TextView riliDay;
    @BindView(R.id.rili_nday)
    TextView riliNday;
    @BindView(R.id.rili_gzday)
    TextView riliGzday;
    @BindView(R.id.rili_wuxing)
    TextView riliWuxing;
    @BindView(R.id.rili_yi)
    TextView riliYi;
    @BindView(R.id.rili_ji)
    TextView riliJi;
    @BindView(R.id.rili_close)
    ImageView riliClose;
    /**
     * Created in initView; it sends the request and reports back through the PublicInterfaceView
     * callbacks below.
     */
    private PublicInterfaceePresenetr presenetr;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rili;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        showLoading();
        // Constant.getCalender is the tag the success callback checks to recognise this response as
        // its own.
        presenetr.getPostRequest(this, ServerUrl.getCalender, Constant.getCalender);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the close click through the generated
        // RiliActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rili_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rili_close:
                finish();
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        // No parameter map is supplied for any request code, including Constant.getCalender.
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        if (requestCode == Constant.getCalender) {
            // Loading ends before the status is checked, so it also ends when the status is not
            // 200.
            showComplete();
            RiliBean person = GsonUtils.getPerson(result, RiliBean.class);
            if (person.getStatus() == 200) {
                RiliBean.DataBean data = person.getData();
                // Appending an empty string turns each value into text, so a null object shows as
                // the word null.
                riliDay.setText(data.getDay()+"");
                riliNday.setText(data.getNongliDay()+"");
                riliGzday.setText(data.getTitleDay()+"");
                riliWuxing.setText("五行："+data.getWuxing());
                riliYi.setText("宜："+data.getYi());
                riliJi.setText("忌："+data.getJi());
            }
        }
    }

    @Override
    public void onPublicInterfaceError(String result, int requestCode) {
        // An error only ends the loading state; the text views keep whatever the layout gave them.
        showComplete();

    }
}
