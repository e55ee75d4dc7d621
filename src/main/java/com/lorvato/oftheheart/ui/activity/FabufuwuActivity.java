/*
 * Collects a service listing and publishes it in two server steps. The main label comes from a
 * fixed three-item wheel, and the category comes from a wheel filled by request
 * Constant.selectTypeByUserid; both popups are built by showNoneEffect and write the confirmed
 * pick into tvLimu or tvFenli. Commit checks the title, introduction, amount and picked picture,
 * then uploads the picture. Only when that upload reports status 200 does it post request
 * Constant.addConsult with the returned image value. The form views, mAvatarUrl and mImgUrl are
 * the state these steps share, and a publish with status 200 closes the screen.
 */
package com.lorvato.oftheheart.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.FuwuFenliBean;
import com.lorvato.oftheheart.bean.StatusBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.FileOperationPresenetr;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.FileOperationView;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.dialog.MessageDialog;
import com.lorvato.oftheheart.ui.dialog.WheelView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for publishing a service: picks a main label and a category, uploads one picture, then
 * posts the form. Request flags Constant.selectTypeByUserid (categories) and Constant.addConsult
 * (publish) go through the shared presenter; Constant.upload is the file upload.
 */
public final class FabufuwuActivity extends MyActivity implements PublicInterfaceView,FileOperationView {
    @BindView(R.id.tv_limu)
    TextView tvLimu;
    @BindView(R.id.tv_fenli)
    TextView tvFenli;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_jianjie)
    EditText etJianjie;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.fuwu_img)
    ImageView fuwuImg;
    /**
     * Presenter for the category and publish requests, built with this screen as its view.
     */
    private PublicInterfaceePresenetr presenetr;
    /**
     * Presenter for the picture upload; its results come back through the FileOperationView
     * methods with flag Constant.upload.
     */
    private FileOperationPresenetr filePresenetr;
    /**
     * Category entries from the last non-empty category reply; the wheel lists their names in the
     * same order, so names and entries share indexes.
     */
    private List<FuwuFenliBean.DataBean> fenliList = new ArrayList<>();
    /**
     * Holds the popup most recently built; each showNoneEffect call replaces it, and the cancel,
     * confirm and dismiss listeners act on whichever popup this field holds when they run.
     */
    private PopupWindow popupWindow;
    /**
     * Holds the local path of the picked picture; each commit uploads it again.
     */
    private String mAvatarUrl = "";
    /**
     * The value the server returned for the uploaded picture, which request Constant.addConsult
     * sends as img_url.
     */
    private String mImgUrl = "";
    /**
     * Wheel picks waiting for confirm: selectedLimu belongs to the main label popup (type 1) and
     * selectedFenli to the category popup (type 2).
     */
    private String selectedLimu = "";
    private String selectedFenli = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fabu_fuwu;
    }

    @Override
    protected void initView() {
        // Both presenters exist before any click can use them; onResume recreates one only if its
        // field is still null.
        presenetr = new PublicInterfaceePresenetr(this);
        filePresenetr = new FileOperationPresenetr(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        if(filePresenetr==null){
            filePresenetr = new FileOperationPresenetr(this);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to this screen's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Routes the four clickable views: commit starts the upload-then-publish chain, and the
     * picture view opens the picker.
     */
    @OnClick({R.id.tv_limu, R.id.tv_fenli,R.id.tv_commit,R.id.fuwu_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_limu:
                // Main labels are fixed here, so this popup needs no request; type 1 makes confirm
                // write into tvLimu.
                List<String> list = new ArrayList<>();
                list.add("塔罗");
                list.add("占星");
                list.add("周易");
               showNoneEffect(list, 1);
                break;
            case R.id.tv_fenli:
                // The category popup opens only from the reply in onPublicInterfaceSuccess;
                // showComplete there or in onPublicInterfaceError ends this loading state.
                showLoading();
                presenetr.getPostRequest(this,ServerUrl.selectTypeByUserid,Constant.selectTypeByUserid);
                break;
            case R.id.tv_commit:
                // Checks run in the order title, introduction, amount, picture; the first empty
                // one shows its toast and returns, so no request is sent.
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    ToastUtils.show("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(etJianjie.getText().toString())) {
                    ToastUtils.show("请输入业务简介");
                    return;
                }
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    ToastUtils.show("请输入金额");
                    return;
                }
                if (TextUtils.isEmpty(mAvatarUrl)) {
                    ToastUtils.show("请选择服务图片");
                    return;
                }
                // No publish request is sent here; it follows in FileOperationSuccess once the
                // upload reports status 200.
                showLoading();
                //上传服务图片
                filePresenetr.uploadSingleFileRequest(this, "file", new File(mAvatarUrl), ServerUrl.upload,Constant.upload);
                break;
            case R.id.fuwu_img:
                PhotoActivity.start(getActivity(), 1, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<String> data) {
                        // Only the first returned path is kept; choosing again replaces it and the
                        // preview, and nothing is uploaded until commit.
                        mAvatarUrl = data.get(0);
                        ImageLoader.with(FabufuwuActivity.this)
                                .load(new File(mAvatarUrl))
                                .placeholder(getResources().getDrawable(R.mipmap.fabu_img))
                                .error(getResources().getDrawable(R.mipmap.fabu_img))
                                .circle(15)
                                .into(fuwuImg);
                    }

                    // Cancelling keeps any earlier picture and preview.
                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int flag) {
        Map<String,Object> map = new HashMap<>();
        switch (flag){
            case Constant.selectTypeByUserid://下载分类
                map.put("userid",userBean().getId());
                return map;
            case Constant.addConsult://发布服务
                map.put("userid",userBean().getId());
                // main_label and label take whatever tvLimu and tvFenli show, including their
                // layout text when no popup pick was confirmed.
                map.put("main_label",tvLimu.getText().toString());//一级标签
                map.put("label",tvFenli.getText().toString());
                map.put("title",etTitle.getText().toString());
                map.put("content",etJianjie.getText().toString());
                // The server value stored after upload, not the local path.
                map.put("img_url",mImgUrl);
                // The amount is sent as the raw entered text, with no number conversion.
                map.put("money",etMoney.getText().toString());
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int flag) {
        switch (flag){
            case Constant.selectTypeByUserid://下载分类
                showComplete();
                FuwuFenliBean fuwuFenliBean = GsonUtils.getPerson(data, FuwuFenliBean.class);
                if(fuwuFenliBean.getStatus()==200){
                    // A null or empty category list shows the notice dialog instead of a wheel.
                    // This keeps showNoneEffect's need for a non-empty list.
                    if(fuwuFenliBean.getData()!=null&&fuwuFenliBean.getData().size()!=0) {
                        List<String> list = new ArrayList<>();
                        // fenliList is replaced before the names are copied, so the wheel's index
                        // order matches its entries.
                        fenliList = fuwuFenliBean.getData();
                        for (int i = 0; i < fenliList.size(); i++) {
                            list.add(fenliList.get(i).getName());
                        }
                        showNoneEffect(list,2);
                    }else{
                        new MessageDialog.Builder(this)
                                // 标题可以不用填写
                                .setTitle("提示")
                                // 内容必须要填写
                                .setMessage("您当前没有分类，请联系平台")
                                // 确定按钮文本
                                .setConfirm(getString(R.string.common_confirm))
                                // 设置 null 表示不显示取消按钮
                                .setCancel(getString(R.string.common_cancel))
                                .setListener(new MessageDialog.OnListener() {

                                    // Both handlers are empty, so either button leaves the form as
                                    // it was.
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {

                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                })
                                .show();
                    }
                }
                break;
            case Constant.addConsult://发布服务
                showComplete();
                StatusBean statusBean = GsonUtils.getPerson(data, StatusBean.class);
                // Status 200 shows the server message and closes the screen. Any other status
                // shows the message and keeps the form, so a new commit repeats the upload.
                if(statusBean.getStatus()==200){
                    ToastUtils.show(""+statusBean.getMsg());
                    finish();
                }else {
                    ToastUtils.show("" + statusBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String message, int flag) {
        showComplete();
    }

    @Override
    public void FileOperationProgress(float progress, int flag) {

    }

    @Override
    public void FileOperationSuccess(Object data, int flag) {
        switch (flag){
            case Constant.upload://发布服务上传图片
                showComplete();
                StatusBean statusBean = GsonUtils.getPerson((String) data, StatusBean.class);
                if(statusBean.getStatus()==200){
                    // Kept apart from the local path, so a retry after a failed publish uploads the
                    // picked file again.
                    mImgUrl = (String) statusBean.getData();
                    // Sent only after mImgUrl is set, because setPublicInterfaceData reads it for
                    // img_url when this request asks for its parameters.
                    presenetr.getPostHeaderRequest(this,ServerUrl.addConsult,Constant.addConsult);
                } else {
                    ToastUtils.show("服务图片上传失败");
                }
                break;
        }
    }

    @Override
    public void FileOperationError(String error, int flag) {
        showComplete();
    }
    /***
     * 分类选择
     */
    private void showNoneEffect(List<String> list ,final int type) {

        // Each call inflates a new popu_select popup at full width; the last constructor argument
        // makes it focusable, so it takes key input such as back.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.popu_select, null, false);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Set to the first entry, which the wheel shows first, so a confirm without scrolling
        // takes it rather than the previous popup's pick.
        selectedLimu = list.get(0);
        // Both picks are reset whatever the type. list.get(0) needs a non-empty list, and both
        // callers pass one: three fixed labels, or a category list already checked for size.
        selectedFenli = list.get(0);
        // Must run after popupWindow is assigned, since it attaches the dismiss listener to that
        // field; it dims this window while the popup is up.
        setTransparentBg();

        TextView popu_cancel = contentView.findViewById(R.id.popu_cancel);
        popu_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        TextView popu_confirm = contentView.findViewById(R.id.popu_confirm);
        popu_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type picks the target: 1 writes the main label and 2 writes the category. Any
                // other value leaves the popup open.
                if(type==1){
                    tvLimu.setText(""+selectedLimu);
                    popupWindow.dismiss();
                }else if(type==2){
                    tvFenli.setText(""+selectedFenli);
                    popupWindow.dismiss();
                }
            }
        });

        WheelView popu_wheel = contentView.findViewById(R.id.popu_wheel);
        popu_wheel.setOffset(1);
        popu_wheel.setItems(list);
        // Setting selection 0 does not fill selectedLimu/selectedFenli by itself here, as the
        // listener is set after it; later picks change them in onSelected.
        popu_wheel.setSeletion(0);
        popu_wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                if(type==1){
                    selectedLimu = item;
                }else if(type==2){
                    selectedFenli = item;
                }
            }
        });
        // Serves as the anchor for showAtLocation; the popup is placed at the bottom with no
        // offset.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_zige_shenhe, null);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void setTransparentBg() {
        // Sets the whole activity window to alpha 0.7 to dim it behind the popup.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.7f;
        getWindow().setAttributes(layoutParams);
        //代表pop消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full alpha on any dismiss, whether from cancel, confirm or otherwise.
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1.0f;
                getWindow().setAttributes(layoutParams);
            }
        });
    }
}
