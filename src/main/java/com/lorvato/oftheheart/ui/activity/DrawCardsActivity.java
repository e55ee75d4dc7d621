/*
 * Runs a card-drawing screen. The deck is fetched from the server with request code
 * Constant.selectPaiList into paiList, and a tap on tv_xipai plays a gif once and then fills the
 * horizontal RecyclerView with 156 entries. Swiping an entry up moves a card whose name has not
 * been chosen yet from paiList into xuanList. When the swiped view is cleared, showRedDialog
 * animates that card and copies it into the next of three slots, counted by flagNum. Once three
 * cards are held, tv_wancheng serializes xuanList to JSON and passes it, with the incoming extras,
 * to FabuTiwen2Activity.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.google.gson.Gson;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.dialog.base.BaseDialogFragment;
import com.hjq.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.PaiListBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.adapter.DrawCardsAdapter;
import com.lorvato.oftheheart.utils.DrawCardUtils;
import com.lorvato.oftheheart.utils.L;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public final class DrawCardsActivity extends MyActivity implements PublicInterfaceView {


    /**
     * Backs the RecyclerView with the integer list; it stays empty until the gif started by
     * tv_xipai finishes and replaceData(list) is called.
     */
    DrawCardsAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Indices 0 to 155, added in initData, give the adapter its entries; the card data itself is
     * taken from paiList by swipe position.
     */
    List<Integer> list = new ArrayList<>();
    /**
     * Touch callback that DrawCardUtils builds around the adapter; initView limits its swipe
     * direction to UP.
     */
    private DrawCardUtils mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;
    @BindView(R.id.linear)
    LinearLayout linear;

    @BindView(R.id.draw_img1)
    ImageView drawImg1;
    @BindView(R.id.draw_img11)
    TextView drawImg11;
    @BindView(R.id.draw_img2)
    ImageView drawImg2;
    @BindView(R.id.draw_img22)
    TextView drawImg22;
    @BindView(R.id.draw_img3)
    ImageView drawImg3;
    @BindView(R.id.draw_img33)
    TextView drawImg33;
    @BindView(R.id.gif_xipai)
    GifImageView gifXipai;

    private PublicInterfaceePresenetr presenetr;

    /**
     * Number of cards revealed so far, from 0 to 3. It picks both the xuanList index and the
     * target slot in showRedDialog, and it grows by one per reveal at the 2000 ms mark.
     */
    private int flagNum = 0;

    /**
     * Shows a dialog whose image spins five turns (1800 degrees) while scaling from 0 to full size
     * over 1500 ms, then shows card xuanList.get(flagNum) in the dialog and, at 2000 ms, in slot
     * flagNum + 1 before dismissing. Both callbacks read flagNum before the increment at the end
     * of the delayed runnable, so with flagNum 1 the dialog and drawImg2 both show
     * xuanList.get(1). The caller must ensure xuanList already holds flagNum + 1 cards.
     */
    private void showRedDialog() {
        // Inflated against linear's parent only for layout params and not attached, since the
        // dialog supplies its own window.
        View view = getLayoutInflater().inflate(R.layout.dialog_draw_cards, (ViewGroup) linear.getParent(), false);
        ImageView imageView = view.findViewById(R.id.imageView);
        final BaseDialog baseDialog = new BaseDialogFragment.Builder<>(this)
                .setContentView(view)
                .setOnClickListener(R.id.imageView, new BaseDialog.OnClickListener<ImageView>() {
                    @Override
                    public void onClick(BaseDialog dialog, ImageView view) {
                    }
                })
                .show();
        AnimationSet as = new AnimationSet(true);//创建动画集合
        RotateAnimation ra = new RotateAnimation(0f, 1800f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Keeps the final rotation so the card does not snap back after the 1500 ms spin.
        ra.setFillAfter(true);
        ra.setDuration(1500);
        ra.setInterpolator(new AccelerateInterpolator());
        ra.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At most one of these three checks matches; a flagNum of 3 or more loads nothing
                // into the dialog.
                if (flagNum == 0) {
                    ImageLoader.with(DrawCardsActivity.this)
                            .load(xuanList.get(0).getImgUrl())
                            .error(getResources().getDrawable(R.mipmap.pai_loading))
                            .placeholder(getResources().getDrawable(R.mipmap.pai_loading))
                            .into(imageView);
                }
                if (flagNum == 1) {
                    ImageLoader.with(DrawCardsActivity.this)
                            .load(xuanList.get(1).getImgUrl())
                            .error(getResources().getDrawable(R.mipmap.pai_loading))
                            .placeholder(getResources().getDrawable(R.mipmap.pai_loading))
                            .into(imageView);
                }
                if (flagNum == 2) {
                    ImageLoader.with(DrawCardsActivity.this)
                            .load(xuanList.get(2).getImgUrl())
                            .error(getResources().getDrawable(R.mipmap.pai_loading))
                            .placeholder(getResources().getDrawable(R.mipmap.pai_loading))
                            .into(imageView);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        as.addAnimation(ra);
        ScaleAnimation sa = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(1500);// 动画时间.
        sa.setInterpolator(new AccelerateInterpolator());
        as.addAnimation(sa);
        imageView.startAnimation(as);
        // 2000 ms leaves the revealed card in the dialog for about half a second after the 1500 ms
        // animation ends, before it moves into its slot.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (flagNum == 0) {
                    ImageLoader.with(DrawCardsActivity.this)
                            .load(xuanList.get(0).getImgUrl())
                            .error(getResources().getDrawable(R.mipmap.pai_loading))
                            .placeholder(getResources().getDrawable(R.mipmap.pai_loading))
                            .into(drawImg1);
                    // The slot caption joins name and direction with a bullet, so a card named X
                    // with direction Y shows X•Y.
                    drawImg11.setText(xuanList.get(0).getName() + "•" + xuanList.get(0).getDirection());
                }
                if (flagNum == 1) {
                    ImageLoader.with(DrawCardsActivity.this)
                            .load(xuanList.get(1).getImgUrl())
                            .error(getResources().getDrawable(R.mipmap.pai_loading))
                            .placeholder(getResources().getDrawable(R.mipmap.pai_loading))
                            .into(drawImg2);
                    drawImg22.setText(xuanList.get(1).getName() + "•" + xuanList.get(1).getDirection());
                }
                if (flagNum == 2) {
                    ImageLoader.with(DrawCardsActivity.this)
                            .load(xuanList.get(2).getImgUrl())
                            .error(getResources().getDrawable(R.mipmap.pai_loading))
                            .placeholder(getResources().getDrawable(R.mipmap.pai_loading))
                            .into(drawImg3);
                    drawImg33.setText(xuanList.get(2).getName() + "•" + xuanList.get(2).getDirection());
                    // The finish button appears only after the third slot is filled; its click
                    // handler still checks that xuanList holds three cards.
                    tvWancheng.setVisibility(View.VISIBLE);
                }
                // Incremented before dismissal so the next swipe fills the next slot; after three
                // reveals clearView shows a toast instead of the dialog.
                flagNum++;
                baseDialog.dismiss();
            }
        }, 2000);
    }

    /**
     * Holds 156 mipmap resource IDs in numeric order, one for each of the 156 entries added to
     * list in initData.
     */
    private int[] pai = new int[]{R.mipmap.z_1, R.mipmap.z_2, R.mipmap.z_3, R.mipmap.z_4, R.mipmap.z_5, R.mipmap.z_6, R.mipmap.z_7, R.mipmap.z_8, R.mipmap.z_9, R.mipmap.z_10, R.mipmap.z_11,
            R.mipmap.z_12, R.mipmap.z_13, R.mipmap.z_14, R.mipmap.z_15, R.mipmap.z_16, R.mipmap.z_17, R.mipmap.z_18, R.mipmap.z_19, R.mipmap.z_20, R.mipmap.z_21, R.mipmap.z_22,
            R.mipmap.z_23, R.mipmap.z_24, R.mipmap.z_25, R.mipmap.z_26, R.mipmap.z_27, R.mipmap.z_28, R.mipmap.z_29, R.mipmap.z_30, R.mipmap.z_31, R.mipmap.z_32, R.mipmap.z_33,
            R.mipmap.z_34, R.mipmap.z_35, R.mipmap.z_36, R.mipmap.z_37, R.mipmap.z_38, R.mipmap.z_39, R.mipmap.z_40, R.mipmap.z_41, R.mipmap.z_42, R.mipmap.z_43, R.mipmap.z_44,
            R.mipmap.z_45, R.mipmap.z_46, R.mipmap.z_47, R.mipmap.z_48, R.mipmap.z_49, R.mipmap.z_50, R.mipmap.z_51, R.mipmap.z_52, R.mipmap.z_53, R.mipmap.z_54, R.mipmap.z_55,
            R.mipmap.z_56, R.mipmap.z_57, R.mipmap.z_58, R.mipmap.z_59, R.mipmap.z_60, R.mipmap.z_61, R.mipmap.z_62, R.mipmap.z_63, R.mipmap.z_64, R.mipmap.z_65, R.mipmap.z_66,
            R.mipmap.z_67, R.mipmap.z_68, R.mipmap.z_69, R.mipmap.z_70, R.mipmap.z_71, R.mipmap.z_72, R.mipmap.z_73, R.mipmap.z_74, R.mipmap.z_75, R.mipmap.z_76, R.mipmap.z_77,
            R.mipmap.z_78, R.mipmap.f_79, R.mipmap.f_80, R.mipmap.f_81, R.mipmap.f_82, R.mipmap.f_83, R.mipmap.f_84, R.mipmap.f_85, R.mipmap.f_86, R.mipmap.f_87, R.mipmap.f_88,
            R.mipmap.f_89, R.mipmap.f_90, R.mipmap.f_91, R.mipmap.f_92, R.mipmap.f_93, R.mipmap.f_94, R.mipmap.f_95, R.mipmap.f_96, R.mipmap.f_97, R.mipmap.f_98, R.mipmap.f_99,
            R.mipmap.f_100, R.mipmap.f_101, R.mipmap.f_102, R.mipmap.f_103, R.mipmap.f_104, R.mipmap.f_105, R.mipmap.f_106, R.mipmap.f_107, R.mipmap.f_108, R.mipmap.f_109, R.mipmap.f_110,
            R.mipmap.f_111, R.mipmap.f_112, R.mipmap.f_113, R.mipmap.f_114, R.mipmap.f_115, R.mipmap.f_116, R.mipmap.f_117, R.mipmap.f_118, R.mipmap.f_119, R.mipmap.f_120, R.mipmap.f_121,
            R.mipmap.f_122, R.mipmap.f_123, R.mipmap.f_124, R.mipmap.f_125, R.mipmap.f_126, R.mipmap.f_127, R.mipmap.f_128, R.mipmap.f_129, R.mipmap.f_130, R.mipmap.f_131, R.mipmap.f_132,
            R.mipmap.f_133, R.mipmap.f_134, R.mipmap.f_135, R.mipmap.f_136, R.mipmap.f_137, R.mipmap.f_138, R.mipmap.f_139, R.mipmap.f_140, R.mipmap.f_141, R.mipmap.f_142, R.mipmap.f_143,
            R.mipmap.f_144, R.mipmap.f_145, R.mipmap.f_146, R.mipmap.f_147, R.mipmap.f_148, R.mipmap.f_149, R.mipmap.f_150, R.mipmap.f_151, R.mipmap.f_152, R.mipmap.f_153, R.mipmap.f_154,
            R.mipmap.f_155, R.mipmap.f_156};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_cards;
    }

    /**
     * Static weak reference, set in initView, so finishActivity can close the current instance
     * from elsewhere without keeping a finished activity in memory.
     */
    private static WeakReference<DrawCardsActivity> sActivityRef;

    /**
     * Wires the horizontal RecyclerView to the adapter and to an ItemTouchHelper so entries can be
     * swiped up; swipe events reach onItemSwipeListener.
     */
    @Override
    protected void initView() {
        sActivityRef = new WeakReference<>(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new DrawCardsAdapter(this, list);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        mItemDragAndSwipeCallback = new DrawCardUtils(adapter);
        mItemDragAndSwipeCallback.setHuaDong(true);
        // Reset so each new screen starts filling from the first slot.
        flagNum = 0;

        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        // Attaching the helper lets it pass swipe gestures on recyclerView to the callback, which
        // forwards them to the adapter.
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        // 这里不需要处理条目拖拽和滑动的时候可以不设置，参数可传：UP、DOWN、LEFT、RIGHT、START、END
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.UP);
        // 开启拖拽
        adapter.enableDragItem(mItemTouchHelper);
        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(onItemSwipeListener);
//动画持续时间

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(500l);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Extras read in initData and passed on unchanged to FabuTiwen2Activity when the draw is
     * finished.
     */
    private int answer_type_id;
    private String answer_type_name;
    private int type;
    private String qustion_title;
    private int is_query;
    private String userid;

    @Override
    protected void initData() {
        // One entry per card position; 156 matches the length of pai.
        for (int i = 0; i < 156; i++) {
            list.add(i);
        }
        Intent intent = getIntent();
        // answer_type_id defaults to 1, and type and is_query default to 0 when absent; the string
        // extras may be null.
        answer_type_id = intent.getIntExtra("answer_type_id", 1);
        answer_type_name = intent.getStringExtra("answer_type_name");
        type = intent.getIntExtra("type", 0);
        qustion_title = intent.getStringExtra("qustion_title");
        is_query = intent.getIntExtra("is_query", 0);
        userid = intent.getStringExtra("userid");

        presenetr = new PublicInterfaceePresenetr(this);
        // The loading indicator is cleared by showComplete in either the success or the error
        // callback.
        showLoading();
        // Constant.selectPaiList is the request code that onPublicInterfaceSuccess checks to
        // recognise the deck response.
        presenetr.getPostRequest(this,ServerUrl.selectPaiList,Constant.selectPaiList);

    }

    /**
     * Receives swipe events from the adapter: onItemSwiped moves a card into xuanList, and
     * clearView then starts the reveal.
     */
    OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int position) {
            L.e("123", "onItemSwipeStart: " + position);
        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int position) {
            L.e("123", "clearView: " + position);
            // Only a clear with position -1 starts a reveal. The card must already be in xuanList
            // by then, because showRedDialog reads xuanList.get(flagNum).
            if (position == -1) {
                if (flagNum >= 3) {
                    ToastUtils.show("抽牌已完成");
                } else {
                    showRedDialog();
                }
            }
        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position) {
            L.e("123", "onItemSwiped: " + position);
            // Three cards make a draw; a further swipe adds none.
            if (xuanList.size() >= 3) {
                return;
            }
            // Starts at the swiped position and steps downward until checkUnique finds a card
            // whose name is not already in xuanList; for example, if the card at 7 shares a name
            // with a chosen card, 6 is tried next. When every card down to 0 is taken, it goes on
            // upward from position + 1.
            int newRandomPosition = position;//从position出发，寻找一张还没被选过的牌
            while (true) {
                if (checkUnique(newRandomPosition)) break;
                if (newRandomPosition == 0 || newRandomPosition > position) {
                    if (newRandomPosition == 0)
                        newRandomPosition = position + 1;
                    else
                        newRandomPosition += 1;
                } else {
                    newRandomPosition = newRandomPosition - 1;
                }
            }
            Log.d("ofTheHeart","原始序号:" + position + "新牌序：" + newRandomPosition);
            // The card is added to the chosen list and then removed from paiList, so later swipe
            // positions index into the shortened list.
            xuanList.add(paiList.get(newRandomPosition));
            paiList.remove(newRandomPosition);

        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        }
    };
    /**
     * Deck from the server, replaced wholesale on a status 200 response; each swipe removes one
     * card from it.
     */
    private List<PaiListBean.DataBean> paiList = new ArrayList<>();
    /**
     * Chosen cards in draw order; index i fills slot i + 1.
     */
    private List<PaiListBean.DataBean> xuanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // DrawCardsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestCode) {
     if (requestCode == Constant.selectPaiList){
         showComplete();
         PaiListBean paiListBean = GsonUtils.getPerson(data, PaiListBean.class);
         // A status other than 200 leaves paiList as it was, empty until a deck arrives.
         if (paiListBean.getStatus() == 200) {
             paiList = paiListBean.getData();
         }
     }
    }

    @Override
    public void onPublicInterfaceError(String data, int requestCode) {
        // Clears the loading indicator; paiList stays as before.
        showComplete();
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int interfaceCode) {
        // Supplies no request parameters for any interface code.
        return null;
    }

    // "销毁“当前页面的方法
    public static void finishActivity() {
        // Does nothing if no instance has run initView or the last one has been collected.
        if (sActivityRef != null && sActivityRef.get() != null) {
            sActivityRef.get().finish();
        }
    }

    @BindView(R.id.tv_xipai)
    TextView tvXipai;
    @BindView(R.id.rl_xipai)
    RelativeLayout rlXipai;
    @BindView(R.id.tv_wancheng)
    TextView tvWancheng;
    /**
     * Lets the tv_xipai animation run once per screen; it is cleared on the first tap and never
     * set again.
     */
    private boolean xpflag = true;

    @OnClick({R.id.tv_xipai, R.id.tv_wancheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xipai:
                if (!xpflag) return;
                // With no deck yet (its request failed), the deck is asked for again instead of
                // laying out cards that have none behind them.
                if (paiList.isEmpty()) {
                    showLoading();
                    presenetr.getPostRequest(this, ServerUrl.selectPaiList, Constant.selectPaiList);
                    return;
                }
                xpflag = false;
                gifXipai.setImageResource(R.mipmap.xipai);
                final GifDrawable drawable = (GifDrawable) gifXipai.getDrawable();
                drawable.start();
                // Waits one playback of the gif, as given by getDuration, before stopping it,
                // hiding the rl_xipai overlay and filling the adapter with list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawable.stop();
                        rlXipai.setVisibility(View.GONE);
                        adapter.replaceData(list);
                    }
                }, drawable.getDuration());
                break;
            case R.id.tv_wancheng:
                // Finishing needs the three revealed cards; with fewer, a toast is shown and the
                // screen stays.
                if (xuanList.size() < 3) {
                    ToastUtils.show("请选够三张牌");
                    return;
                }

                // The chosen cards travel to FabuTiwen2Activity as a JSON array string under
                // three_card, alongside the extras this screen received.
                String three_card = new Gson().toJson(xuanList);
                Intent intent = new Intent(DrawCardsActivity.this, FabuTiwen2Activity.class);
                intent.putExtra("answer_type_id", answer_type_id);
                intent.putExtra("answer_type_name", answer_type_name);
                intent.putExtra("type", type);
                intent.putExtra("qustion_title", qustion_title);
                intent.putExtra("is_query", is_query);
                intent.putExtra("userid", userid);
                intent.putExtra("three_card", three_card);
                startActivity(intent);
                break;
        }
    }
    /**
     * Returns false when any card in xuanList has the same name as paiList.get(newRandomPosition);
     * an empty xuanList makes every position unique.
     */
    public boolean checkUnique(int newRandomPosition) {
        for (int i = 0; i < xuanList.size(); i++) {
            if (xuanList.get(i).getName().equals(paiList.get(newRandomPosition).getName())) {
               return false;
            }
        }
        return true;
    }

    /**
     * Runs the same steps as the delayed runnable after the gif: it hides rl_xipai and fills the
     * adapter with list.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            rlXipai.setVisibility(View.GONE);
            adapter.replaceData(list);
        }
    };//TimerTask这个子类实现了Runnable接口，所以有run（）方法
}
