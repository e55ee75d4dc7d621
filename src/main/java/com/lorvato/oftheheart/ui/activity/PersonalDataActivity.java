/*
 * Lets the user edit their profile. Each field goes to the server on its own request, and the
 * stored user changes only after that request answers status 200. The chosen value is parked in a
 * field, and the presenter calls setPublicInterfaceData with the request code to build the body
 * from it. onPublicInterfaceSuccess uses the same code to copy the value into the stored user and
 * the view. The avatar takes two steps: the picked file is uploaded first, then its returned URL
 * is sent as the head image. Sex and birthday are sent as soon as they are picked; nickname and
 * signature wait for save.
 */
package com.lorvato.oftheheart.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.StatusBean;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.FileOperationPresenetr;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.FileOperationView;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.dialog.DateDialog;
import com.lorvato.oftheheart.ui.dialog.MenuDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The logged-in user's avatar, nickname, sex, birthday and signature, each changed on its own
 * endpoint: avatar = upload (Constant.upload) then updateHeamImg (Constant.updateHeamImg), nickname
 * Constant.updateNickname, sex Constant.updateSex, birthday Constant.updateBirthday, signature
 * Constant.updateSignature. A 200 reply is written to the stored user.
 */
public final class PersonalDataActivity extends MyActivity implements PublicInterfaceView, FileOperationView, TextView.OnEditorActionListener {

    @BindView(R.id.pd_head)
    CircleImageView pdHead;
    @BindView(R.id.pd_nickname)
    EditText pdNickname;
    @BindView(R.id.pd_sex)
    TextView pdSex;
    @BindView(R.id.pd_birthday)
    TextView pdBirthday;
    @BindView(R.id.pd_signature)
    EditText pdSignature;
    @BindView(R.id.pd_save)
    TextView pdSave;

    /**
     * Sends the JSON update requests; the avatar upload goes through filePresenetr instead.
     */
    private PublicInterfaceePresenetr presenetr;
    private FileOperationPresenetr filePresenetr;
    /**
     * The values being sent, read by setPublicInterfaceData and stored when their request answers 200.
     */
    private String headImg;
    private String nickname;
    private String sex;
    private String birthday;
    private String signature;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        filePresenetr = new FileOperationPresenetr(this);
        // Pressing Done on either keyboard saves both text fields together.
        pdNickname.setOnEditorActionListener(this);
        pdSignature.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        // Fills the form from the stored user; userBean() is read afresh at each use here rather
        // than kept in a field.
        UserBean.DataBean bean = userBean();
        loadHead(bean.getHeadImg());
        pdNickname.setText(bean.getNickname());
        pdSex.setText(bean.getSex());
        pdBirthday.setText(bean.getBirthday());
        pdSignature.setText(bean.getSignature());
    }

    private void loadHead(String url) {
        // Placeholder and error both use the default head, so a failing URL still shows an image.
        ImageLoader.with(this)
                .load(url)
                .placeholder(getResources().getDrawable(R.drawable.ic_head_placeholder))
                .error(getResources().getDrawable(R.drawable.ic_head_placeholder))
                .into(pdHead);
    }

    @OnClick({R.id.pd_head, R.id.pd_sex, R.id.pd_birthday, R.id.pd_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pd_head:
                // Asks the picker for at most one image, and the picker only calls onSelect with
                // at least one path, so data.get(0) is that one path.
                PhotoActivity.start(getActivity(), 1, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelect(List<String> data) {
                        showLoading();
                        // The file is posted under the form name "file"; the reply arrives in
                        // FileOperationSuccess with Constant.upload.
                        filePresenetr.uploadSingleFileRequest(PersonalDataActivity.this, "file", new File(data.get(0)), ServerUrl.upload, Constant.upload);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.pd_sex:
                List<String> list = new ArrayList<>();
                list.add("男");
                list.add("女");
                new MenuDialog.Builder(this)
                        .setGravity(Gravity.BOTTOM)
                        .setList(list)
                        .setListener(new MenuDialog.OnListener<String>() {

                            @Override
                            public void onSelected(BaseDialog dialog, int position, String string) {
                                // The chosen label is stored and sent as is; pdSex changes only
                                // once the server accepts it.
                                sex = string;
                                showLoading();
                                presenetr.getPostHeaderRequest(PersonalDataActivity.this, ServerUrl.updateSex, Constant.updateSex);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.pd_birthday:
                new DateDialog.Builder(this)
                        .setTitle(getString(R.string.date_title))
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                                // Example: 1990, 3, 7 becomes "1990-03-07". The fixed locale keeps
                                // the digits the same on every device.
                                birthday = String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day);
                                showLoading();
                                presenetr.getPostHeaderRequest(PersonalDataActivity.this, ServerUrl.updateBirthday, Constant.updateBirthday);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.pd_save:
                save();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the Done action saves. Returning false leaves the event unconsumed, so the default
        // handling for the action still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            save();
        }
        return false;
    }

    /**
     * Sends the nickname and the signature, each only if it differs from the stored one.
     */
    private void save() {
        String newNickname = pdNickname.getText().toString().trim();
        String newSignature = pdSignature.getText().toString().trim();
        // An empty nickname stops everything, even a changed signature.
        if (TextUtils.isEmpty(newNickname)) {
            ToastUtils.show("请输入昵称");
            return;
        }
        String oldSignature = userBean().getSignature();
        boolean nicknameChanged = !newNickname.equals(userBean().getNickname());
        // A null stored signature counts as "", so a null stored value and an empty field count as
        // unchanged and send nothing.
        boolean signatureChanged = !newSignature.equals(oldSignature == null ? "" : oldSignature);
        if (!nicknameChanged && !signatureChanged) {
            ToastUtils.show("资料没有修改");
            return;
        }
        // One loading dialog covers both requests; each reply closes it, so the first reply to
        // arrive ends it.
        showLoading();
        if (nicknameChanged) {
            // The field must be set before the call, because the presenter reads it back through
            // setPublicInterfaceData.
            nickname = newNickname;
            presenetr.getPostHeaderRequest(this, ServerUrl.updateNickname, Constant.updateNickname);
        }
        if (signatureChanged) {
            signature = newSignature;
            presenetr.getPostHeaderRequest(this, ServerUrl.updateSignature, Constant.updateSignature);
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int code) {
        Map<String, Object> map = new HashMap<>();
        // Every body carries the user id; the request code picks the one extra key.
        map.put("userid", userBean().getId());
        switch (code) {
            case Constant.updateHeamImg:
                map.put("head_img", headImg);
                return map;
            case Constant.updateNickname:
                map.put("nickname", nickname);
                return map;
            case Constant.updateSex:
                map.put("sex", sex);
                return map;
            case Constant.updateBirthday:
                map.put("birthday", birthday);
                return map;
            case Constant.updateSignature:
                map.put("signature", signature);
                return map;
        }
        // A code not listed above gets a null body.
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int code) {
        showComplete();
        StatusBean statusBean = GsonUtils.getPerson(json, StatusBean.class);
        // The server's message is shown whatever the status.
        ToastUtils.show("" + statusBean.getMsg());
        if (statusBean.getStatus() != 200) {
            return;
        }
        // The stored user is changed in place and written back below, so later userBean() reads
        // and save's change check see the new value.
        UserBean.DataBean bean = userBean();
        switch (code) {
            case Constant.updateHeamImg:
                bean.setHeadImg(headImg);
                loadHead(headImg);
                break;
            // Nickname and signature need no view update here, since their text fields already
            // show what was sent.
            case Constant.updateNickname:
                bean.setNickname(nickname);
                break;
            case Constant.updateSex:
                bean.setSex(sex);
                pdSex.setText(sex);
                break;
            case Constant.updateBirthday:
                bean.setBirthday(birthday);
                pdBirthday.setText(birthday);
                break;
            case Constant.updateSignature:
                bean.setSignature(signature);
                break;
        }
        // Runs after every 200 reply, including for a code the switch does not handle.
        setUserBean(bean);
    }

    @Override
    public void onPublicInterfaceError(String msg, int code) {
        // Only closes the dialog; the parked value is not stored and the stored user is left as it
        // was.
        showComplete();
    }

    @Override
    public void FileOperationSuccess(Object data, int code) {
        if (code == Constant.upload) {
            // The upload reply is a JSON string whose data holds the new file's URL.
            StatusBean statusBean = GsonUtils.getPerson((String) data, StatusBean.class);
            if (statusBean.getStatus() == 200) {
                // The uploaded file's URL becomes the new avatar.
                headImg = (String) statusBean.getData();
                // The loading dialog stays open into this second request, and its reply closes it.
                presenetr.getPostHeaderRequest(this, ServerUrl.updateHeamImg, Constant.updateHeamImg);
            } else {
                // A failed upload ends the chain here, so the head image request is never sent.
                showComplete();
                ToastUtils.show("" + statusBean.getMsg());
            }
        }
    }

    @Override
    public void FileOperationError(String msg, int code) {
        // Closes the dialog opened before the upload; the avatar is left as it was.
        showComplete();
    }

    @Override
    public void FileOperationProgress(float progress, int code) {

    }
}
