/*
 * Shows one question-and-answer record and a paged list of reply voice clips that play when tapped.
 * Every network call goes through the shared presenter with an integer request code:
 * setPublicInterfaceData supplies that code's parameters, and onPublicInterfaceSuccess handles the
 * reply for the same code. Each onResume requests the detail (Constant.selectAnswerById). Only a
 * successful detail builds the list adapter and then asks for page one of replies
 * (Constant.selectAnswerReplayByanswerId). Pull-to-refresh reissues
 * Constant.selectAnswerReplayByanswerId, pull-up increments page and issues Constant.update to
 * append rows, and tapping a clip issues Constant.updateAnswerReplayByanswerId with that row's id;
 * id, page, data1 and mediaPlayer are shared by all these callbacks.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.PaiListBean;
import com.lorvato.oftheheart.bean.StatusBean;
import com.lorvato.oftheheart.bean.WendaDetailsListBean;
import com.lorvato.oftheheart.bean.WendadetailsBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.adapter.WendaDetailsAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问答详情
 */
public final class WendaDetailsActivity extends MyActivity implements PublicInterfaceView {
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
    @BindView(R.id.wendad_recycler)
    RecyclerView wendadRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Parsed detail response, replaced on every Constant.selectAnswerById reply.
     */
    WendadetailsBean wendadetailsBean;
    private WendaDetailsAdapter adapter;
    private MediaPlayer mediaPlayer;

    /**
     * Reply rows currently in the list. Click positions index into it, a
     * Constant.selectAnswerReplayByanswerId reply replaces it and a Constant.update reply appends
     * to it.
     */
    private List<WendaDetailsListBean.DataBean> data1 = new ArrayList<>();
    /**
     * Read from the launching intent's "id" extra. It is sent as "id" for the detail request and
     * as "answerid" for the reply list.
     */
    private String id;  //回答的id
    /**
     * Set from the tapped row just before the Constant.updateAnswerReplayByanswerId request, so
     * that request's parameter map carries that row's id.
     */
    private String answerreplayid;  //语音的id
    /**
     * Stays false until a detail response arrives, then is passed to each newly created adapter.
     */
    private boolean isshow = false;//双方是否能够查看
    private boolean isopen;
    private PublicInterfaceePresenetr presenetr;
    /**
     * One-based page number for the reply list. It is reset to 1 on resume and on refresh, and
     * incremented before each load-more request.
     */
    private int page = 1;
    /**
     * Filled from the detail's threeCard JSON only when the answer type id is "1".
     */
    private List<PaiListBean.DataBean> threeList = new ArrayList<>();
    private int[] pai = {R.mipmap.z_1, R.mipmap.z_2, R.mipmap.z_3, R.mipmap.z_4, R.mipmap.z_5, R.mipmap.z_6,
            R.mipmap.z_7, R.mipmap.z_8, R.mipmap.z_9, R.mipmap.z_10, R.mipmap.z_11, R.mipmap.z_12, R.mipmap.z_13,
            R.mipmap.z_14, R.mipmap.z_15, R.mipmap.z_16, R.mipmap.z_17, R.mipmap.z_18, R.mipmap.z_19, R.mipmap.z_20,
            R.mipmap.z_21, R.mipmap.z_22, R.mipmap.z_23, R.mipmap.z_24, R.mipmap.z_25, R.mipmap.z_26, R.mipmap.z_27,
            R.mipmap.z_28, R.mipmap.z_29, R.mipmap.z_30, R.mipmap.z_31, R.mipmap.z_32, R.mipmap.z_33, R.mipmap.z_34,
            R.mipmap.z_35, R.mipmap.z_36, R.mipmap.z_37, R.mipmap.z_38, R.mipmap.z_39, R.mipmap.z_40, R.mipmap.z_41,
            R.mipmap.z_42, R.mipmap.z_43, R.mipmap.z_44, R.mipmap.z_45, R.mipmap.z_46, R.mipmap.z_47, R.mipmap.z_48,
            R.mipmap.z_49, R.mipmap.z_50, R.mipmap.z_51, R.mipmap.z_52, R.mipmap.z_53, R.mipmap.z_54, R.mipmap.z_55,
            R.mipmap.z_56, R.mipmap.z_57, R.mipmap.z_58, R.mipmap.z_59, R.mipmap.z_60, R.mipmap.z_61, R.mipmap.z_62,
            R.mipmap.z_63, R.mipmap.z_64, R.mipmap.z_65, R.mipmap.z_66, R.mipmap.z_67, R.mipmap.z_68, R.mipmap.z_69,
            R.mipmap.z_70, R.mipmap.z_71, R.mipmap.z_72, R.mipmap.z_73, R.mipmap.z_74, R.mipmap.z_75, R.mipmap.z_76,
            R.mipmap.z_77, R.mipmap.z_78,
            R.mipmap.f_79, R.mipmap.f_80, R.mipmap.f_81, R.mipmap.f_82, R.mipmap.f_83, R.mipmap.f_84, R.mipmap.f_85,
            R.mipmap.f_86, R.mipmap.f_87, R.mipmap.f_88, R.mipmap.f_89, R.mipmap.f_90, R.mipmap.f_91, R.mipmap.f_92,
            R.mipmap.f_93, R.mipmap.f_94, R.mipmap.f_95, R.mipmap.f_96, R.mipmap.f_97, R.mipmap.f_98, R.mipmap.f_99,
            R.mipmap.f_100, R.mipmap.f_101, R.mipmap.f_102, R.mipmap.f_103, R.mipmap.f_104, R.mipmap.f_105,
            R.mipmap.f_106, R.mipmap.f_107, R.mipmap.f_108, R.mipmap.f_109, R.mipmap.f_110, R.mipmap.f_111,
            R.mipmap.f_112, R.mipmap.f_113, R.mipmap.f_114, R.mipmap.f_115, R.mipmap.f_116, R.mipmap.f_117,
            R.mipmap.f_118, R.mipmap.f_119, R.mipmap.f_120, R.mipmap.f_121, R.mipmap.f_122, R.mipmap.f_123,
            R.mipmap.f_124, R.mipmap.f_125, R.mipmap.f_126, R.mipmap.f_127, R.mipmap.f_128, R.mipmap.f_129,
            R.mipmap.f_130, R.mipmap.f_131, R.mipmap.f_132, R.mipmap.f_133, R.mipmap.f_134, R.mipmap.f_135,
            R.mipmap.f_136, R.mipmap.f_137, R.mipmap.f_138, R.mipmap.f_139, R.mipmap.f_140, R.mipmap.f_141,
            R.mipmap.f_142, R.mipmap.f_143, R.mipmap.f_144, R.mipmap.f_145, R.mipmap.f_146, R.mipmap.f_147,
            R.mipmap.f_148, R.mipmap.f_149, R.mipmap.f_150,
            R.mipmap.f_151, R.mipmap.f_152, R.mipmap.f_153, R.mipmap.f_154, R.mipmap.f_155, R.mipmap.f_156,
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wenda_details;
    }

    @Override
    protected void initView() {
        // Created before any request is made; onResume recreates it only if it is null.
        presenetr = new PublicInterfaceePresenetr(this);
        wendadRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // Read once here, so every later onResume request reuses the same id.
        id = getIntent().getStringExtra("id");
        //下拉刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Must be reset before the request because the
                // Constant.selectAnswerReplayByanswerId parameter map reads page when it is built.
                page = 1;
                presenetr.getPostRequest(WendaDetailsActivity.this, ServerUrl.selectAnswerReplayByanswerId, Constant.selectAnswerReplayByanswerId);
                // Ends the spinner after a fixed one-second delay, not when the reply arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        //上拉加载
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incrementing first makes the Constant.update map ask for the next page; for
                // example, after pages 1 and 2 are shown it sends page 3.
                page++;
                presenetr.getPostRequest(getActivity(), ServerUrl.selectAnswerReplayByanswerId, Constant.update);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates the presenter and the player only when absent, so repeated resumes reuse them,
        // and a player dropped by a stop tap is rebuilt here.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // Every resume restarts from the first page and refetches the detail, which in turn
        // rebuilds the adapter and reloads page one.
        page = 1;
        showLoading();
        //查看问答详情
        presenetr.getPostRequest(this, ServerUrl.selectAnswerById, Constant.selectAnswerById);
    }


    @Override
    public Map<String, Object> setPublicInterfaceData(int what) {
        // A new map is built for each call; an unrecognised request code falls through to return
        // null.
        Map<String, Object> map = new HashMap<>();
        switch (what) {
            case Constant.selectAnswerById://问答详情
                map.put("id", id);
                return map;
            case Constant.updateAnswerReplayByanswerId://点击播放语音
                map.put("answerreplayid", answerreplayid);
                return map;
            // Constant.selectAnswerReplayByanswerId and Constant.update share one parameter set and
            // differ only in page; page 2, for example, gives answerid=id, page=2, rows=10.
            case Constant.selectAnswerReplayByanswerId://语音
            case Constant.update:
                map.put("answerid", id);
                map.put("page", page);
                map.put("rows", 10);
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String returnData, int what) {

        switch (what) {
            case Constant.selectAnswerById:
                showComplete();
                //查看问答详情
                wendadetailsBean = GsonUtils.getPerson(returnData, WendadetailsBean.class);
                // Views are filled only on status 200; any other status leaves them unchanged,
                // though the loading view has already been hidden above.
                if (wendadetailsBean.getStatus() == 200) {
                    WendadetailsBean.DataBean data = wendadetailsBean.getData();

                    // Joins type name and type with a dot; name "A" and type 3 display as "A•3".
                    wendaDetailsTxt1.setText(data.getAnswerTypeName() + "•" + data.getType());
                    wendaDetailsTxt2.setText("￥" + data.getMoney());
                    wendaDetailsTxt3.setText(data.getCtime() + "");
                    wendaDetailsTxt4.setText(data.getQustionTitle() + "");
                    // Only an isQuery value of exactly 1 gives true; every other value gives
                    // false.
                    isshow = data.getIsQuery() == 1;

                    // A new adapter replaces the old one on every detail reply, which is why the
                    // reply list is requested again just below.
                    adapter = new WendaDetailsAdapter(this, isshow, userBean().getId());
                    wendadRecycler.setAdapter(adapter);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.item_wenda_details_yuyin:
                                    //播放语音
                                    ToastUtils.show("播放语音");
                                    answerreplayid = data1.get(position).getId();
                                    // A tap while a clip is playing acts as a stop: the player is
                                    // stopped and released and no request is sent, so the next tap
                                    // starts from a fresh player.
                                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                        mediaPlayer.stop();
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                        return;
                                    }
                                    // Each play uses a new player, the old one released.
                                    // initMediaPlayer sets the clip's content URL and prepares it
                                    // in the background; playback starts once it is prepared.
                                    if (mediaPlayer != null) {
                                        mediaPlayer.release();
                                    }
                                    mediaPlayer = new MediaPlayer();
                                    initMediaPlayer(data1.get(position).getContent());

                                    // Reports the tapped reply through
                                    // Constant.updateAnswerReplayByanswerId using the
                                    // answerreplayid set above.
                                    presenetr.getPostRequest(WendaDetailsActivity.this, ServerUrl.updateAnswerReplayByanswerId, Constant.updateAnswerReplayByanswerId);
                                    break;
                                case R.id.item_wenda_details_img:
                                    // Only rows whose is_consult equals 2 open the profile screen
                                    // with that row's user id; all other rows show a toast
                                    // instead.
                                    if (data1.get(position).getIs_consult() == 2) {
                                        //开通了一对一咨询的用户可以进入主页
                                        Intent intent = new Intent(WendaDetailsActivity.this, ZhanbushiGerenzhuyeActivity.class);
                                        intent.putExtra("id", data1.get(position).getUserid());
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.show("该用户未开通一对一咨询！");
                                    }
                                    break;
                            }
                        }
                    });
                    //查看回复的语音列表
                    presenetr.getPostRequest(this, ServerUrl.selectAnswerReplayByanswerId, Constant.selectAnswerReplayByanswerId);

                    // Compared as a string: type id "1" shows the three-card strip and any other
                    // value hides it.
                    if ("1".equals(data.getAnswerTypeId())) {
                        wendaDetailsLl.setVisibility(View.VISIBLE);
                        threeList = GsonUtils.getPersons(data.getThreeCard(), PaiListBean.DataBean.class);
                        // With fewer than three parsed cards the strip stays visible but its
                        // images and labels are left unchanged; cards beyond the third are
                        // ignored.
                        if (threeList.size() >= 3) {
                            // Each card loads its image URL with card_back as both placeholder and
                            // error image, and its label joins name and direction with a dot.
                            ImageLoader.with(this).load(threeList.get(0).getImgUrl()).
                                    error(getResources().getDrawable(R.mipmap.card_back)).
                                    placeholder(getResources().getDrawable(R.mipmap.card_back)).into(wendaDetailsImg1);
                            wendaDetailsImg11.setText(threeList.get(0).getName() + "•" + threeList.get(0).getDirection());
                            ImageLoader.with(this).load(threeList.get(1).getImgUrl()).
                                    error(getResources().getDrawable(R.mipmap.card_back)).
                                    placeholder(getResources().getDrawable(R.mipmap.card_back)).into(wendaDetailsImg2);
                            wendaDetailsImg22.setText(threeList.get(1).getName() + "•" + threeList.get(1).getDirection());
                            ImageLoader.with(this).load(threeList.get(2).getImgUrl()).
                                    error(getResources().getDrawable(R.mipmap.card_back)).
                                    placeholder(getResources().getDrawable(R.mipmap.card_back)).into(wendaDetailsImg3);
                            wendaDetailsImg33.setText(threeList.get(2).getName() + "•" + threeList.get(2).getDirection());
                        }
                    } else {
                        wendaDetailsLl.setVisibility(View.GONE);
                    }
                }
                break;
            case Constant.update:
                showComplete();
                //加载更多语音
                WendaDetailsListBean wendaDetailsListBean3 = GsonUtils.getPerson(returnData, WendaDetailsListBean.class);
                if (wendaDetailsListBean3.getStatus() == 200) {
                    if (wendaDetailsListBean3.getData() != null && adapter != null) {
                        // Appends the next page to data1 and submits the same list again; a page
                        // with null data adds nothing.
                        data1.addAll(wendaDetailsListBean3.getData());
                        adapter.setNewData(data1);
                    }
                } else {
                    page--;
                }
                break;
            case Constant.selectAnswerReplayByanswerId:
                showComplete();
                //查看语音列表
                WendaDetailsListBean wendaDetailsListBean = GsonUtils.getPerson(returnData, WendaDetailsListBean.class);
                if (wendaDetailsListBean.getStatus() == 200 && adapter != null) {
                    // Replaces data1 with page one, so rows from earlier loads are discarded.
                    data1 = wendaDetailsListBean.getData() != null ? wendaDetailsListBean.getData() : new ArrayList<>();
                    adapter.setNewData(data1);
                }
                break;
            case Constant.updateAnswerReplayByanswerId:
                // Only the status code is read from this reply, and neither 200 nor 500 changes
                // the screen.
                StatusBean statusBean = GsonUtils.getPerson(returnData, StatusBean.class);
                switch (statusBean.getStatus()) {
                    case 200:
                        break;
                    case 500:
                        break;
                }
                break;
        }

    }

    @Override
    public void onPublicInterfaceError(String erroyData, int what) {
        if (what == Constant.update) {
            page--;
        }
        // Every failed request hides the loading view; a failed load-more also gives back its
        // page, and data1 keeps its rows.
        showComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout; those fields are null before this
        // call.
        ButterKnife.bind(this);
    }

    /**
     * 初始化多媒体
     */
    private void initMediaPlayer(String url) {
        try {
            // The data source must be set before prepareAsync, and the player starts only once it
            // is prepared. A clip that can't be set is not played.
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("语音播放失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a clip that is still playing, then releases the player and drops the reference so
        // it is not used after the screen is gone.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
