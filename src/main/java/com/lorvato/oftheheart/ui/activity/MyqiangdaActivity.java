/*
 * Runs one screen through two presenters that call back into this class. PublicInterfaceePresenetr
 * asks setPublicInterfaceData for each request's parameters and passes the response body to
 * onPublicInterfaceSuccess, while FileOperationPresenetr reports to the FileOperation methods. The
 * request code sent with each call picks the branch in every callback. A touch on anzhu drives a
 * MediaRecorder held in a field, and a release chains the upload, the reply post and finish, with
 * audioUrl carrying the upload result into the reply parameters. startRecord reads sdcardfile,
 * which getSDCardFile fills on the commit tap.
 */
package com.lorvato.oftheheart.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.PaiListBean;
import com.lorvato.oftheheart.bean.StatusBean;
import com.lorvato.oftheheart.bean.WendadetailsBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.FileOperationPresenetr;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.FileOperationView;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.utils.L;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one answer's details (request Constant.selectAnswerById) and records a voice reply while
 * the anzhu image is held. It uploads the recording (Constant.upload), posts the reply with the
 * returned audio URL (Constant.addReplayAnswer), then closes.
 */
public final class MyqiangdaActivity extends MyActivity implements PublicInterfaceView, FileOperationView {

    /**
     * Created in initView and created again in onResume if it is null; it sends both JSON
     * requests.
     */
    private PublicInterfaceePresenetr presenetr;
    /**
     * Sends the recorded file; its results arrive in FileOperationSuccess and FileOperationError.
     */
    private FileOperationPresenetr filePresenetr;



    @BindView(R.id.wenda_details_txt1)
    TextView wendaDetailsTxt1;
    @BindView(R.id.wenda_details_txt2)
    TextView wendaDetailsTxt2;
    @BindView(R.id.wenda_details_txt3)
    TextView wendaDetailsTxt3;
    @BindView(R.id.wenda_details_txt4)
    TextView wendaDetailsTxt4;
    @BindView(R.id.wenda_details_img1)
    ImageView wendaDetailsImg1;
    @BindView(R.id.wenda_details_img11)
    TextView wendaDetailsImg11;
    @BindView(R.id.wenda_details_img2)
    ImageView wendaDetailsImg2;
    @BindView(R.id.wenda_details_img22)
    TextView wendaDetailsImg22;
    @BindView(R.id.wenda_details_img3)
    ImageView wendaDetailsImg3;
    @BindView(R.id.wenda_details_img33)
    TextView wendaDetailsImg33;
    @BindView(R.id.wenda_details_ll)
    LinearLayout wendaDetailsLl;
    @BindView(R.id.wenda_details_status)
    TextView wendaDetailsStatus;
    @BindView(R.id.fabu_tw_commit)
    TextView fabuTwCommit;
    @BindView(R.id.anzhu)
    ImageView anzhu;
    @BindView(R.id.ll_huida)
    LinearLayout llHuida;
    @BindView(R.id.luyin_status)
    TextView luyinStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_qiangda;
    }

    private String id;
    /**
     * Replaced by the cards parsed from each details response whose answer type id is "1".
     */
    private List<PaiListBean.DataBean> threeList = new ArrayList<>();
    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        filePresenetr = new FileOperationPresenetr(this);
    }
    /**
     * Y of the last ACTION_DOWN in the view's own coordinates; ACTION_MOVE measures against it,
     * and a release or cancel resets it to 0.
     */
    private float startY = 0;
    @Override
    protected void initData() {
        // Sent as "id" in the details request and as "answerid" in the reply.
        id = getIntent().getStringExtra("id");

        // The listener returns true for every event, so the view keeps receiving the whole gesture
        // from ACTION_DOWN through ACTION_UP.
        anzhu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (v.getId() == R.id.anzhu) {

                    // stopRecord(true) uploads only if the recorder still exists, so after a
                    // slide-off cancel or a failed start the release sends nothing.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        L.e("抬起");
                        startY = 0;
                        llHuida.setVisibility(View.GONE);
                        luyinStatus.setText("按住说话");
                        stopRecord(true);
                    }



                    // A cancelled gesture ends like a release, but uploads nothing.
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        startY = 0;
                        llHuida.setVisibility(View.GONE);
                        luyinStatus.setText("按住说话");
                        stopRecord(false);
                    }

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        L.e("按下");
                        startY = event.getY();
                        luyinStatus.setText("正在录音...");
                        startRecord();

                    }

                    if (event.getAction() == MotionEvent.ACTION_MOVE) {

                        float moveY = event.getY();
                        L.e("滑动");
                        // Example: down at y=40 and a move to y=160 gives 120, which is over 100,
                        // so recording stops without upload. A move to y=-70 gives 110 and also
                        // cancels, because the absolute value is used. Later moves call stopRecord
                        // again, but it does nothing once the recorder is null.
                        int distance = (int) Math.abs(moveY - startY);
                        L.e("滑动--action move--instance:" + distance);
                        if (distance > 100) {
                            luyinStatus.setText("手指松开，取消录音...");
                            stopRecord(false);

                        }

                    }

                }


                return true;
            }
        });
    }

    private int page = 1;
    @Override
    protected void onResume() {
        super.onResume();
        // The presenters are created here if they are missing, so the request below always has
        // one.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        if (filePresenetr == null) {
            filePresenetr = new FileOperationPresenetr(this);
        }
        page = 1;
        showLoading();
        // The details are fetched again on every resume. The code Constant.selectAnswerById must
        // match the branches in setPublicInterfaceData and onPublicInterfaceSuccess.
        presenetr.getPostRequest(this, ServerUrl.selectAnswerById, Constant.selectAnswerById);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int type) {
        // Builds the parameters for the request code. Codes this screen does not send through this
        // presenter get null.
        Map<String, Object> map = new HashMap<>();

        switch (type) {

            case Constant.selectAnswerById:

                map.put("id", id);
                return map;

            case Constant.addReplayAnswer:

                // audioUrl was set in FileOperationSuccess just before this request was sent.
                map.put("userid", userBean().getId());
                map.put("answerid", id);
                map.put("audio_url", audioUrl);
                return map;
            default:
                return null;
        }

    }

    @Override
    public void onPublicInterfaceSuccess(String content, int type) {
        switch (type) {
            case Constant.selectAnswerById://获取答案详情
                showComplete();
                // Only status 200 fills the views. Any other status leaves the earlier content in
                // place, with loading already dismissed.
                WendadetailsBean bean = GsonUtils.getPerson(content, WendadetailsBean.class);
                if (bean.getStatus() == 200) {
                    WendadetailsBean.DataBean data = bean.getData();

                    wendaDetailsTxt1.setText(data.getAnswerTypeName() + "•" + data.getType());
                    wendaDetailsTxt2.setText("￥" + data.getMoney());
                    wendaDetailsTxt3.setText(data.getCtime() + "");
                    wendaDetailsTxt4.setText(data.getQustionTitle() + "");

                    // Answer type id "1" shows the three-card row. Any other id hides it.
                    if ("1".equals(data.getAnswerTypeId())) {
                        wendaDetailsLl.setVisibility(View.VISIBLE);
                        threeList = GsonUtils.getPersons(data.getThreeCard(), PaiListBean.DataBean.class);
                        // With fewer than three cards the row stays visible but its images and
                        // captions are not set. Each card image shows card_back while loading and
                        // on error.
                        if (threeList.size() >= 3) {
                            ImageLoader.with(this)
                                    .load(threeList.get(0).getImgUrl())
                                    .error(getResources().getDrawable(R.mipmap.card_back))
                                    .placeholder(getResources().getDrawable(R.mipmap.card_back))
                                    .into(wendaDetailsImg1);
                            wendaDetailsImg11.setText(threeList.get(0).getName() + "•" + threeList.get(0).getDirection());

                            ImageLoader.with(this)
                                    .load(threeList.get(1).getImgUrl())
                                    .error(getResources().getDrawable(R.mipmap.card_back))
                                    .placeholder(getResources().getDrawable(R.mipmap.card_back))
                                    .into(wendaDetailsImg2);

                            wendaDetailsImg22.setText(threeList.get(1).getName() + "•" + threeList.get(1).getDirection());


                            ImageLoader.with(this)
                                    .load(threeList.get(2).getImgUrl())
                                    .error(getResources().getDrawable(R.mipmap.card_back))
                                    .placeholder(getResources().getDrawable(R.mipmap.card_back))
                                    .into(wendaDetailsImg3);

                            wendaDetailsImg33.setText(threeList.get(2).getName() + "•" + threeList.get(2).getDirection());

                        }
                    } else {
                        wendaDetailsLl.setVisibility(View.GONE);
                    }

                }
                break;
            case Constant.addReplayAnswer://回复
                showComplete();
                StatusBean statusBean = GsonUtils.getPerson(content, StatusBean.class);
                // On 200 the server message is shown and the screen closes. Any other status
                // leaves the screen open with no message.
                if (statusBean.getStatus() == 200) {
                    ToastUtils.show("" + statusBean.getMsg());
                    finish();
                }
                break;


            default:
                break;
        }
    }


    @Override
    public void onPublicInterfaceError(String message, int type) {
        // Handles failures of both the details request and the reply request.
        ToastUtils.show(message);
        showComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // MyqiangdaActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.fabu_tw_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.fabu_tw_commit:

                // Request code 1 is the one onRequestPermissionsResult checks.
                if (ContextCompat.checkSelfPermission(MyqiangdaActivity.this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MyqiangdaActivity.this, new String[]{Manifest.permission.RECORD_AUDIO},
                            1);

                } else {
                    getSDCardFile();
                    // Without storage there is nowhere to record, so the panel stays closed.
                    if (sdcardfile != null) {
                        llHuida.setVisibility(View.VISIBLE);
                    }
                }


                break;
            default:
                break;
        }
    }

    private String audioUrl;

    private MediaRecorder recorder;
    private File sdcardfile;
    private File file;

    /**
     * When storage is not mounted, sdcardfile keeps whatever an earlier call set, or stays null.
     */
    private void getSDCardFile() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdcardfile = Environment.getExternalStorageDirectory();
        } else {
            Toast.makeText(this, "未找到内存卡", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The recorder is configured in the order MediaRecorder requires: source, then format, then
     * encoder, then output file, prepare and start. Every recording goes to the same file name in
     * the storage root, so each one replaces the last.
     */
    private void startRecord() {
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);//设置录音的声音来源
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);//设置录音的格式
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);//设置录音的编码
        try {
            file = new File(sdcardfile.getAbsolutePath() + "", "录音_zb.amr");
            // An existing file is deleted so the recorder writes a fresh one. Otherwise the parent
            // directories and an empty file are created.
            if (file.exists()) {
                file.delete();
            } else {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            recorder.setOutputFile(file.getAbsolutePath());//设置录音文件的路径
            recorder.prepare();//准备好。。。
            recorder.start();//开始录音
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing is recorded: the recorder is dropped, so the release uploads nothing.
            recorder.release();
            recorder = null;
            ToastUtils.show("录音失败");
        }
    }

    /**
     * Does nothing when the recorder is null, so the repeated calls from a move, a release and
     * onDestroy stop it at most once.
     */
    private void stopRecord(boolean upload) {
        if (recorder != null) {

            try {
                recorder.setOnErrorListener(null);
                recorder.setOnInfoListener(null);
                recorder.setPreviewDisplay(null);
                // stop throws a RuntimeException if nothing was captured, for example on a very
                // short press. The catches let release still run.
                recorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            recorder.release();
            recorder = null;
            if (upload) {
                showLoading();
                // Sends the recording under the form field "file". The response arrives in
                // FileOperationSuccess with Constant.upload.
                filePresenetr.uploadSingleFileRequest(this, "file", file, ServerUrl.upload, Constant.upload);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial, or an empty result, shows a toast. A grant opens nothing here; the panel
        // appears on the next commit tap.
        if (requestCode != 1 || grantResults.length == 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "用户拒绝了权限", Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void FileOperationSuccess(Object successMsg, int type) {
        switch (type) {
            case Constant.upload:
                showComplete();
                // The success value is read as the raw response string.
                StatusBean bean = GsonUtils.getPerson((String) successMsg, StatusBean.class);
                if (bean.getStatus() == 200) {
                    // The upload response's data is taken as the audio URL, which the
                    // Constant.addReplayAnswer request then sends.
                    audioUrl = (String) bean.getData();
                    presenetr.getPostRequest(this, ServerUrl.addReplayAnswer, Constant.addReplayAnswer);
                } else {
                    ToastUtils.show("" + bean.getMsg());
                }

                break;

            default:
                break;
        }

    }

    @Override
    public void FileOperationError(String errorMsg, int type) {
        // Dismisses the loading shown before the upload.
        showComplete();
        ToastUtils.show(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recording still under way when the screen closes is stopped and released.
        stopRecord(false);
    }

    @Override
    public void FileOperationProgress(float progress, int type) {

    }

}
