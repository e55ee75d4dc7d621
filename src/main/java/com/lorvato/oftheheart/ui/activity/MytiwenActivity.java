/*
 * Shows one record's details, fetched with the "id" intent extra, above a paged list of replies
 * whose voice clips play when tapped. Each request goes through PublicInterfaceePresenetr with a
 * request code; setPublicInterfaceData builds the parameters for that code, and
 * onPublicInterfaceSuccess and onPublicInterfaceError switch on the same codes. onResume asks for
 * the details, and that handler builds the adapter and then asks for reply page 1. Pull-to-refresh
 * and load-more share the page counter and the data1 list, and a single MediaPlayer field is
 * shared by the tap handler, onResume and onDestroy.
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
import com.lorvato.oftheheart.ui.adapter.MytiwenAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PublicInterfaceView so the presenter can ask this screen for request parameters and
 * hand it results or errors.
 */
public final class MytiwenActivity extends MyActivity implements PublicInterfaceView {
    /**
     * Created in initView, and created again in onResume if it is still null.
     */
    private PublicInterfaceePresenetr presenetr;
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
    private MytiwenAdapter adapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Set from getIsQuery() in the details handler and passed to each new adapter.
     */
    private boolean isshow;
    /**
     * The adapter's backing list. The click handler looks up replies by adapter position, so its
     * order must match what the adapter shows.
     */
    private List<WendaDetailsListBean.DataBean> data1 = new ArrayList<>();
    /**
     * Sent as "id" for the details request and as "answerid" for reply pages. If the extra is
     * absent, the value put in those maps is null.
     */
    private String id;
    /**
     * A 1-based page number: set back to 1 by refresh and onResume, raised by load-more, and
     * lowered again when a load-more fails.
     */
    private int page = 1;
    private int[] pai = {R.mipmap.z_1, R.mipmap.z_2, R.mipmap.z_3, R.mipmap.z_4, R.mipmap.z_5, R.mipmap.z_6
            , R.mipmap.z_7, R.mipmap.z_8, R.mipmap.z_9, R.mipmap.z_10, R.mipmap.z_11, R.mipmap.z_12, R.mipmap.z_13
            , R.mipmap.z_14, R.mipmap.z_15, R.mipmap.z_16, R.mipmap.z_17, R.mipmap.z_18, R.mipmap.z_19, R.mipmap.z_20
            , R.mipmap.z_21, R.mipmap.z_22, R.mipmap.z_23, R.mipmap.z_24, R.mipmap.z_25, R.mipmap.z_26, R.mipmap.z_27
            , R.mipmap.z_28, R.mipmap.z_29, R.mipmap.z_30, R.mipmap.z_31, R.mipmap.z_32, R.mipmap.z_33, R.mipmap.z_34
            , R.mipmap.z_35, R.mipmap.z_36, R.mipmap.z_37, R.mipmap.z_38, R.mipmap.z_39, R.mipmap.z_40, R.mipmap.z_41
            , R.mipmap.z_42, R.mipmap.z_43, R.mipmap.z_44, R.mipmap.z_45, R.mipmap.z_46, R.mipmap.z_47, R.mipmap.z_48
            , R.mipmap.z_49, R.mipmap.z_50, R.mipmap.z_51, R.mipmap.z_52, R.mipmap.z_53, R.mipmap.z_54, R.mipmap.z_55
            , R.mipmap.z_56, R.mipmap.z_57, R.mipmap.z_58, R.mipmap.z_59, R.mipmap.z_60, R.mipmap.z_61, R.mipmap.z_62
            , R.mipmap.z_63, R.mipmap.z_64, R.mipmap.z_65, R.mipmap.z_66, R.mipmap.z_67, R.mipmap.z_68, R.mipmap.z_69
            , R.mipmap.z_70, R.mipmap.z_71, R.mipmap.z_72, R.mipmap.z_73, R.mipmap.z_74, R.mipmap.z_75, R.mipmap.z_76
            , R.mipmap.z_77, R.mipmap.z_78, R.mipmap.f_79, R.mipmap.f_80, R.mipmap.f_81, R.mipmap.f_82, R.mipmap.f_83
            , R.mipmap.f_84, R.mipmap.f_85, R.mipmap.f_86, R.mipmap.f_87, R.mipmap.f_88, R.mipmap.f_89, R.mipmap.f_90
            , R.mipmap.f_91, R.mipmap.f_92, R.mipmap.f_93, R.mipmap.f_94, R.mipmap.f_95, R.mipmap.f_96, R.mipmap.f_97
            , R.mipmap.f_98, R.mipmap.f_99, R.mipmap.f_100, R.mipmap.f_101, R.mipmap.f_102, R.mipmap.f_103, R.mipmap.f_104
            , R.mipmap.f_105, R.mipmap.f_106, R.mipmap.f_107, R.mipmap.f_108, R.mipmap.f_109, R.mipmap.f_110, R.mipmap.f_111
            , R.mipmap.f_112, R.mipmap.f_113, R.mipmap.f_114, R.mipmap.f_115, R.mipmap.f_116, R.mipmap.f_117, R.mipmap.f_118
            , R.mipmap.f_119, R.mipmap.f_120, R.mipmap.f_121, R.mipmap.f_122, R.mipmap.f_123, R.mipmap.f_124, R.mipmap.f_125
            , R.mipmap.f_126, R.mipmap.f_127, R.mipmap.f_128, R.mipmap.f_129, R.mipmap.f_130, R.mipmap.f_131, R.mipmap.f_132
            , R.mipmap.f_133, R.mipmap.f_134, R.mipmap.f_135, R.mipmap.f_136, R.mipmap.f_137, R.mipmap.f_138, R.mipmap.f_139
            , R.mipmap.f_140, R.mipmap.f_141, R.mipmap.f_142, R.mipmap.f_143, R.mipmap.f_144, R.mipmap.f_145, R.mipmap.f_146
            , R.mipmap.f_147, R.mipmap.f_148, R.mipmap.f_149, R.mipmap.f_150, R.mipmap.f_151, R.mipmap.f_152, R.mipmap.f_153
            , R.mipmap.f_154, R.mipmap.f_155, R.mipmap.f_156};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wenda_details;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        // A LinearLayoutManager built with only a context lays out the replies in a vertical list.
        wendadRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page must be reset before the request, because setPublicInterfaceData reads
                // it when building the Constant.selectAnswerReplayByanswerId parameters. A
                // Constant.selectAnswerReplayByanswerId result replaces the whole list.
                page = 1;
                presenetr.getPostRequest(MytiwenActivity.this, ServerUrl.selectAnswerReplayByanswerId, Constant.selectAnswerReplayByanswerId);
                // The 1000 is a delay in milliseconds. The refresh indicator closes after it
                // whether or not the request has returned.
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request so that Constant.update asks for the
                // next 10 rows. For example, after one load-more it asks for page 2 with rows 10. A
                // failed request or an error status rolls the page back.
                page++;
                // Constant.update sends the same parameters as a refresh, but its handler appends
                // to data1 instead of replacing it.
                presenetr.getPostRequest(MytiwenActivity.this.getActivity(), ServerUrl.selectAnswerReplayByanswerId, Constant.update);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so each return reloads the details. The
        // Constant.selectAnswerById handler then builds a new adapter and reloads page 1.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // The tap handler sets mediaPlayer to null after stopping a clip, and onDestroy does the
        // same, so a player is put back here.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // The details handler reloads reply page 1, so the counter must start there again.
        page = 1;
        // Cleared by showComplete, either in a success handler or in onPublicInterfaceError.
        showLoading();
        presenetr.getPostRequest(this, ServerUrl.selectAnswerById, Constant.selectAnswerById);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int what) {
        Map<String, Object> map = new HashMap<>();
        switch (what) {
            case Constant.selectAnswerById://通过问题id获取问题详情
                map.put("id", id);
                return map;
            case Constant.selectAnswerReplayByanswerId://查询回答对应的回复接口
                map.put("answerid", id);
                // The page number is put as an Integer; rows is fixed at 10.
                map.put("page", page);
                map.put("rows", 10);
                return map;
            case Constant.updateAnswerReplayByanswerId:
                // This must already be set when Constant.updateAnswerReplayByanswerId is sent,
                // because it is read at that moment.
                map.put("answerreplayid", answerreplayid);
                return map;
            // The parameters match Constant.selectAnswerReplayByanswerId; only the way the result
            // is handled differs.
            case Constant.update:
                map.put("answerid", id);
                map.put("page", page);
                map.put("rows", 10);
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int what) {
        switch (what) {
            case Constant.selectAnswerById://通过问题id获取问题详情
                showComplete();
                WendadetailsBean bean = GsonUtils.getPerson(result, WendadetailsBean.class);
                if (bean.getStatus() == 200) {
                    WendadetailsBean.DataBean data = bean.getData();
                    // Example: type name "A" and type "B" give "A•B". Money 30 gives "￥30".
                    wendaDetailsTxt1.setText(data.getAnswerTypeName() + "•" + data.getType());
                    wendaDetailsTxt2.setText("￥" + data.getMoney());
                    // Concatenating with "" turns the value into text, and a null value shows as
                    // "null".
                    wendaDetailsTxt3.setText(data.getCtime() + "");
                    wendaDetailsTxt4.setText(data.getQustionTitle() + "");
                    // True only when getIsQuery() returns 1; any other value gives false.
                    isshow = data.getIsQuery() == 1 ? true : false;
                    // The adapter is created only here. The Constant.selectAnswerReplayByanswerId
                    // and Constant.update handlers call setNewData on it, so the reply list is
                    // requested only after this point.
                    adapter = new MytiwenAdapter(this, isshow, userBean().getId());
                    // Each return to the screen swaps in a new, empty adapter. data1 keeps its old
                    // contents until the page-1 result replaces it.
                    wendadRecycler.setAdapter(adapter);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            switch (view.getId()) {
                                case R.id.item_wenda_details_img:
                                    // The profile screen opens only when getIs_consult() is 2, and
                                    // it receives the reply's userid as "id".
                                    if (data1.get(position).getIs_consult() == 2) {
                                        startActivity(new Intent(MytiwenActivity.this,ZhanbushiGerenzhuyeActivity.class).putExtra("id",data1.get(position).getUserid()));
                                    } else {
                                        ToastUtils.show("该用户未开通一对一咨询！");
                                    }
                                    break;
                                case R.id.item_wenda_details_yuyin://语音
                                    ToastUtils.show("播放语音");
                                    // Stored before the request sent further down, because
                                    // setPublicInterfaceData reads it when building that request.
                                    answerreplayid = data1.get(position).getId();
                                    // A tap while any clip is playing stops it, even a clip from a
                                    // different reply, and returns without sending the update
                                    // request. The next tap then starts a clip.
                                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                        mediaPlayer.stop();
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                        return;
                                    }
                                    // A fresh player is created for each clip, the old one
                                    // released. setDataSource can be called only once per player.
                                    if (mediaPlayer != null) {
                                        mediaPlayer.release();
                                    }
                                    mediaPlayer = new MediaPlayer();
                                    // Playback starts once the clip is prepared.
                                    initMediaPlayer(data1.get(position).getContent());
                                    // Sent every time a clip is started. Its response is parsed,
                                    // and nothing else is done with it.
                                    presenetr.getPostRequest(MytiwenActivity.this, ServerUrl.updateAnswerReplayByanswerId, Constant.updateAnswerReplayByanswerId);
                                    break;
                            }
                        }
                    });
                    // Asked for only after the adapter exists, with page at 1 as set by onResume.
                    presenetr.getPostRequest(this, ServerUrl.selectAnswerReplayByanswerId, Constant.selectAnswerReplayByanswerId);
                    // Calling equals on the literal means a null type id takes the else branch
                    // instead of throwing.
                    if ("1".equals(data.getAnswerTypeId())) {
                        wendaDetailsLl.setVisibility(View.VISIBLE);
                        // The three-card data is a JSON string inside the details, and it is
                        // parsed into a list.
                        threeList = GsonUtils.getPersons(data.getThreeCard(), PaiListBean.DataBean.class);
                        // With fewer than three cards the section is still shown, but its images
                        // and labels are left as they were.
                        if (threeList.size() >= 3) {
                            // card_back is used both while an image loads and when it fails to
                            // load.
                            ImageLoader.with(this)
                                    // 设置加载地址
                                    .load(threeList.get(0).getImgUrl())
                                    // 设置加载失败的图片
                                    .error(getResources().getDrawable(R.mipmap.card_back))
                                    // 设置图片加载占位图
                                    .placeholder(getResources().getDrawable(R.mipmap.card_back))
                                    // 把图片加载到这个 ImageView 对象上
                                    .into(wendaDetailsImg1);
                            // Each label reads name•direction for the card at the same index.
                            wendaDetailsImg11.setText(threeList.get(0).getName() + "•" + threeList.get(0).getDirection());

                            ImageLoader.with(this)
                                    // 设置加载地址
                                    .load(threeList.get(1).getImgUrl())
                                    // 设置加载失败的图片
                                    .error(getResources().getDrawable(R.mipmap.card_back))
                                    // 设置图片加载占位图
                                    .placeholder(getResources().getDrawable(R.mipmap.card_back))
                                    // 把图片加载到这个 ImageView 对象上
                                    .into(wendaDetailsImg2);
                            wendaDetailsImg22.setText(threeList.get(1).getName() + "•" + threeList.get(1).getDirection());

                            ImageLoader.with(this)
                                    // 设置加载地址
                                    .load(threeList.get(2).getImgUrl())
                                    // 设置加载失败的图片
                                    .error(getResources().getDrawable(R.mipmap.card_back))
                                    // 设置图片加载占位图
                                    .placeholder(getResources().getDrawable(R.mipmap.card_back))
                                    // 把图片加载到这个 ImageView 对象上
                                    .into(wendaDetailsImg3);
                            wendaDetailsImg33.setText(threeList.get(2).getName() + "•" + threeList.get(2).getDirection());
                        }
                    } else {
                        // GONE also removes the space the section took up.
                        wendaDetailsLl.setVisibility(View.GONE);
                    }
                }
                break;
            case Constant.selectAnswerReplayByanswerId://查询回答对应的回复接口
                showComplete();
                WendaDetailsListBean bean1 = GsonUtils.getPerson(result, WendaDetailsListBean.class);
                // A reply result that arrives before an adapter exists is dropped.
                if (bean1.getStatus() == 200 && adapter != null) {
                    // This replaces the list with the server's page 1. Later Constant.update
                    // results append to this same list object.
                    data1 = bean1.getData() != null ? bean1.getData() : new ArrayList<>();
                    adapter.setNewData(data1);
                }
                break;
            case Constant.updateAnswerReplayByanswerId:
                // The status is parsed but not used, so the outcome of
                // Constant.updateAnswerReplayByanswerId has no effect on the UI.
                GsonUtils.getPerson(result, StatusBean.class).getStatus();
                break;
            case Constant.update:
                showComplete();
                WendaDetailsListBean bean3 = GsonUtils.getPerson(result, WendaDetailsListBean.class);
                // Example: a load-more for page 3 that returns a status other than 200 brings page
                // back to 2, so the next load-more asks for page 3 again.
                if (bean3.getStatus() == 200) {
                    if (bean3.getData() != null && adapter != null) {
                        // With status 200 and null data, nothing is appended but the page stays
                        // advanced.
                        data1.addAll(bean3.getData());
                        adapter.setNewData(data1);
                    }
                } else {
                    page--;
                }
                break;
        }

    }

    @Override
    public void onPublicInterfaceError(String result, int what) {
        // Only load-more changes the page here; refresh and onResume set it to 1 anyway.
        if (what == Constant.update) {
            page--;
        }
        // An error hides the loading state and gives back a load-more's page; the list is left unchanged.
        showComplete();
    }

    /**
     * The id of the last reply whose voice clip was tapped.
     */
    private String answerreplayid;
    /**
     * At most one player exists at a time. It is released before it is replaced or dropped.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Replaced by the parsed three-card list each time the details are loaded.
     */
    private List<PaiListBean.DataBean> threeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MytiwenActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Expects mediaPlayer to be a new, non-null player, since a data source can be set only once
     * per player.
     */
    private void initMediaPlayer(String url) {
        try {
            mediaPlayer.setDataSource(url);
            // prepareAsync() loads the clip off the calling thread; the player starts when it is
            // prepared. A clip that can't be set is not played.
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
        if (mediaPlayer != null) {
            // stop() is called only while a clip is playing. The player is released in either
            // case.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            //释放资源
            mediaPlayer.release();
            // Set to null so that later checks find no player.
            mediaPlayer = null;
        }
    }
}
