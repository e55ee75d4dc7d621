/*
 * Drives the home screen through one presenter that treats this fragment as its view. initView
 * builds the presenter and wires three lists; each list tap opens a detail screen, or the login
 * screen when logged out. initData asks for the home data. Its success handler fills the banner,
 * the paged entrance menu, the topic list and the article list, then requests consultors for the
 * first type. Tapping an entrance cell moves the selection marker, stores that type's id in typeid
 * and requests consultors again. The fields type, project, words, data1 and typeid are shared
 * between the response handlers and the tap listeners, so a tap always reads the list most
 * recently shown.
 */
package com.lorvato.oftheheart.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.image.ImageLoader;
import com.hjq.widget.view.ClearEditText;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;
import com.stx.xhb.pagemenulibrary.holder.PageMenuViewHolderCreator;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.BannerBean;
import com.lorvato.oftheheart.bean.DaoshiBean;
import com.lorvato.oftheheart.bean.HomeBean;
import com.lorvato.oftheheart.bean.HomeTypeBean;
import com.lorvato.oftheheart.common.MyLazyFragment;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.activity.CopyActivity;
import com.lorvato.oftheheart.ui.activity.HomeMessageActivity;
import com.lorvato.oftheheart.ui.activity.Login2Activity;
import com.lorvato.oftheheart.ui.activity.MeiriDetailsActivity;
import com.lorvato.oftheheart.ui.activity.MeirihaowenActivity;
import com.lorvato.oftheheart.ui.activity.RiliActivity;
import com.lorvato.oftheheart.ui.activity.SearchActivity;
import com.lorvato.oftheheart.ui.activity.Web2Activity;
import com.lorvato.oftheheart.ui.activity.ZhanbushiGerenzhuyeActivity;
import com.lorvato.oftheheart.ui.activity.ZhuantiDetailsActivity;
import com.lorvato.oftheheart.ui.activity.ZhuantiMoreActivity;
import com.lorvato.oftheheart.ui.activity.ZixundatingActivity;
import com.lorvato.oftheheart.ui.adapter.HomeTingniqingsuAdapter;
import com.lorvato.oftheheart.ui.adapter.HomeZhuantiAdapter;
import com.lorvato.oftheheart.ui.adapter.HomehaowenAdapter;
import com.lorvato.oftheheart.utils.ScreenUtil;
import com.lorvato.oftheheart.widget.IndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PublicInterfaceView and hands itself to the presenter. It supplies request parameters
 * through setPublicInterfaceData and receives results through onPublicInterfaceSuccess and
 * onPublicInterfaceError.
 */
public final class HomeFragment extends MyLazyFragment<CopyActivity> implements PublicInterfaceView {


    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.pagemenu)
    PageMenuLayout pagemenu;
    @BindView(R.id.tnqs_recycler)
    RecyclerView tnqsRecycler;
    @BindView(R.id.ztfx_recycler)
    RecyclerView ztfxRecycler;
    @BindView(R.id.mrhw_more)
    TextView mrhwMore;
    @BindView(R.id.zixundt)
    ImageView zixundt;
    @BindView(R.id.search_txt)
    ClearEditText searchTxt;
    @BindView(R.id.messageh)
    ImageView messageh;

    @BindView(R.id.main_home_entrance_indicator)
    IndicatorView entranceIndicatorView;

    @BindView(R.id.ztfx_more)
    TextView ztfxMore;
    @BindView(R.id.haowen_recycler)
    RecyclerView haowenRecycler;

    @BindView(R.id.rili)
    ImageView rili;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Rebuilt from the type list of each Constant.selectHomeData response and handed to the page
     * menu. Each entry carries only a title and an image URL, in the same order as the type list.
     */
    private List<HomeTypeBean> typeList = new ArrayList<>();

    @Override
    protected void initView() {
        // Built first because initData and every entrance tap send their requests through it.
        // onResume rebuilds it only when it is still null.
        presenetr = new PublicInterfaceePresenetr(HomeFragment.this);
        // The consultor list scrolls horizontally; data1 fills it once a consultor response
        // arrives.
        tnqsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        homeTingniqingsuAdapter = new HomeTingniqingsuAdapter(getActivity());
        tnqsRecycler.setAdapter(homeTingniqingsuAdapter);
        homeTingniqingsuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A logged-out user is sent to the login screen and the tapped item opens nothing.
                if (!isLogin()) {
                    startActivity(Login2Activity.class);
                    return;
                }
                // The consultor's id travels to the profile screen as the "id" extra.
                Intent idetail = new Intent(getActivity(), ZhanbushiGerenzhuyeActivity.class);
                // Position indexes data1, the list last handed to this adapter by a
                // Constant.selectConsultors response. Taps can only happen after that list is set.
                idetail.putExtra("id", data1.get(position).getId());
                startActivity(idetail);

            }
        });

        // Topic list, also horizontal; its rows come from project.
        ztfxRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        homeZhuantiAdapter = new HomeZhuantiAdapter(getActivity());
        ztfxRecycler.setAdapter(homeZhuantiAdapter);
        homeZhuantiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isLogin()) {
                    startActivity(Login2Activity.class);
                    return;
                }
                Intent intent = new Intent(getActivity(), ZhuantiDetailsActivity.class);
                // Position indexes project, the same list given to homeZhuantiAdapter in the
                // Constant.selectHomeData handler.
                intent.putExtra("id", project.get(position).getId());
                startActivity(intent);
            }
        });

        // Article list with the default vertical layout; its rows come from words.
        haowenRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        homehaowenAdapter = new HomehaowenAdapter(getActivity());
        haowenRecycler.setAdapter(homehaowenAdapter);
        homehaowenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isLogin()) {
                    startActivity(Login2Activity.class);
                    return;
                }
                Intent intent = new Intent(getActivity(), MeiriDetailsActivity.class);
                // Position indexes words, the same list given to homehaowenAdapter in the
                // Constant.selectHomeData handler.
                intent.putExtra("id", words.get(position).getId());
                // The article title is passed along with its id, so the detail screen receives
                // both extras.
                intent.putExtra("title", words.get(position).getTitle());
                startActivity(intent);
            }
        });
    }


    @Override
    protected void initData() {
        // Request code Constant.selectHomeData loads the whole home page: the banner, the entrance
        // types, the topics and the daily articles. Its success triggers a follow-up
        // Constant.selectConsultors request.
        presenetr.getPostRequest(getActivity(), ServerUrl.selectHomeData, Constant.selectHomeData);
    }


    /**
     * Created in initView and refilled with setNewData in onPublicInterfaceSuccess, so initView
     * must run before any response is handled.
     */
    private HomeTingniqingsuAdapter homeTingniqingsuAdapter;
    private HomeZhuantiAdapter homeZhuantiAdapter;
    private HomehaowenAdapter homehaowenAdapter;

    private PublicInterfaceePresenetr presenetr;

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where onResume runs while the presenter is still null, so later requests
        // still have a presenter to send through.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(HomeFragment.this);
        }
    }

    /**
     * Gives the entrance types to the paged menu, then sizes the indicator to the menu's page
     * count and keeps it in step with page swipes. The home-data handler calls this on every
     * successful load, replacing the menu's data each time.
     */
    private void init(List<HomeTypeBean> aroundEntrance) {
        pagemenu.setPageDatas(aroundEntrance, new PageMenuViewHolderCreator() {
            @Override
            public AbstractHolder createHolder(View itemView) {
                return new AbstractHolder<HomeTypeBean>(itemView) {
                    private ImageView entranceIconImageView;
                    private TextView entranceNameTextView;
                    private View entranceNView;

                    @Override
                    protected void initView(View itemView) {
                        entranceIconImageView = itemView.findViewById(R.id.entrance_image);
                        entranceNameTextView = itemView.findViewById(R.id.entrance_name);
                        entranceNView = itemView.findViewById(R.id.entrance_n);
                        // Each cell is a sixth of the screen width tall; for example, a 1080 px
                        // wide screen gives 180 px cells, and the int cast drops any fraction.
                        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth() / 6.0f)));
                    }

                    @Override
                    public void bindView(RecyclerView.ViewHolder holder, HomeTypeBean data, int pos) {
                        entranceNameTextView.setText(data.getTitle());
                        // Each cell shows its type's title and loads its icon from the type's
                        // image URL.
                        ImageLoader.with(getActivity()).load(data.getImgurl()).into(entranceIconImageView);
                        // The first cell starts selected, which matches the Constant.selectHomeData
                        // handler loading consultors for type index 0.
                        if (pos == 0) {
                            entranceNView.setVisibility(View.VISIBLE);
                            // selectedEntranceNView remembers which marker is showing, so the next
                            // tap can hide it.
                            selectedEntranceNView = entranceNView;
                        }
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tapped cell's marker is shown. The previous marker is hidden
                                // unless it belongs to this same cell, so a repeated tap on one
                                // cell leaves it visible.
                                entranceNView.setVisibility(View.VISIBLE);
                                if (entranceNView != selectedEntranceNView && selectedEntranceNView != null) {
                                    selectedEntranceNView.setVisibility(View.INVISIBLE);
                                }
                                selectedEntranceNView = entranceNView;

                                // pos indexes type, the server list that typeList was copied from
                                // in the same order, so the id sent belongs to the tapped title.
                                // setPublicInterfaceData reads typeid when the request below is
                                // built.
                                typeid = type.get(pos).getId();
                                presenetr.getPostRequest(getActivity(), ServerUrl.selectConsultors, Constant.selectConsultors);

                            }
                        });
                    }
                };
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_home_entrance;
            }
        });
        // Read after setPageDatas so the page count reflects the entries just set.
        entranceIndicatorView.setIndicatorCount(pagemenu.getPageCount());
        pagemenu.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                entranceIndicatorView.setCurrentIndicator(position);
            }
        });
    }


    /**
     * Of the six ids, only the message icon checks login first; the other five open their screens
     * directly.
     */
    @OnClick({R.id.mrhw_more, R.id.zixundt, R.id.search_txt, R.id.messageh, R.id.ztfx_more, R.id.rili})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mrhw_more:
                startActivity(MeirihaowenActivity.class);

                break;
            case R.id.zixundt:
                startActivity(ZixundatingActivity.class);
                break;
            // The search field is not typed into here; a tap on it opens SearchActivity instead.
            case R.id.search_txt:
                startActivity(SearchActivity.class);
                break;
            case R.id.messageh:
                if (!isLogin()) {
                    startActivity(Login2Activity.class);
                    return;
                }
                startActivity(HomeMessageActivity.class);
                break;
            case R.id.ztfx_more:
                startActivity(ZhuantiMoreActivity.class);
                break;
            case R.id.rili:
                startActivity(RiliActivity.class);
                break;
        }
    }

    /**
     * Marker view of the selected entrance cell. It stays null until the first cell is bound.
     */
    private View selectedEntranceNView;

    /**
     * Consultors from the latest successful selectConsultors response. It is null before that, and
     * a response without data leaves it unchanged.
     */
    private List<DaoshiBean.DataBean> data1;

    @Override
    public Map<String, Object> setPublicInterfaceData(int what) {
        Map<String, Object> map = new HashMap<>();
        switch (what) {
            // Request Constant.selectHomeData sends no parameters, so it gets an empty map. Unknown
            // request codes return null instead.
            case Constant.selectHomeData:
                break;
            case Constant.selectConsultors:
                // Request Constant.selectConsultors sends the type id taken from the last selected
                // entrance, or from the first type after a page load.
                map.put("typeid", typeid);
                break;
            default:
                return null;
        }
        return map;
    }

    /**
     * Starts empty and is replaced by the server's type list on each successful home load;
     * entrance taps and the first consultor request read ids from it.
     */
    private List<HomeBean.DataBean.TypeBean> type = new ArrayList<>();
    private List<HomeBean.DataBean.ProjectBean> project;
    private List<HomeBean.DataBean.WordsBean> words;

    /**
     * Parses the raw response text according to the request code. A status other than 200 changes
     * no list, field or view.
     */
    @Override
    public void onPublicInterfaceSuccess(String data, int what) {
        switch (what) {
            case Constant.selectHomeData:
                // GsonUtils.getPerson turns the response JSON into a HomeBean.
                HomeBean hb = GsonUtils.getPerson(data, HomeBean.class);
                if (hb.getStatus() == 200) {
                    List<HomeBean.DataBean.ShufflingBean> shuffling = hb.getData().getShuffling();
                    List<BannerBean> ban = new ArrayList<>();
                    // Copies each carousel entry into a BannerBean. The entry's userid becomes the
                    // banner id, which a banner tap later sends as the "id" extra.
                    for (int i = 0; i < shuffling.size(); i++) {
                        BannerBean bb = new BannerBean();
                        bb.setShuflfingImg(shuffling.get(i).getShuflfingImg());
                        bb.setUrl(shuffling.get(i).getUrl());
                        bb.setShareUrl(shuffling.get(i).getShareUrl());
                        bb.setId(shuffling.get(i).getUserid());
                        bb.setTitle(shuffling.get(i).getTitle());
                        ban.add(bb);
                    }
                    setBanner(ban);

                    // The first type becomes the starting selection, matching the marker shown on
                    // cell 0. This needs at least one type, because get(0) is called directly.
                    type = hb.getData().getType();
                    typeid = type.get(0).getId();
                    presenetr.getPostRequest(getActivity(), ServerUrl.selectConsultors, Constant.selectConsultors);

                    typeList = new ArrayList<>();
                    for (int i = 0; i < type.size(); i++) {
                        HomeTypeBean lt = new HomeTypeBean();
                        lt.setTitle(type.get(i).getName());
                        lt.setImgurl(type.get(i).getImg());
                        typeList.add(lt);
                    }

                    init(typeList);


                    // project and words are kept in fields because the tap listeners index the
                    // same lists that the adapters display.
                    project = hb.getData().getProject();
                    homeZhuantiAdapter.setNewData(project);

                    words = hb.getData().getWords();
                    homehaowenAdapter.setNewData(words);


                }

                break;
            case Constant.selectConsultors:
                // The consultor response is parsed into a DaoshiBean; only status 200 with
                // non-null data replaces the list.
                DaoshiBean db = GsonUtils.getPerson(data, DaoshiBean.class);
                if (db.getStatus() == 200) {
                    // Returning here keeps the previous consultors both on screen and in data1, so
                    // taps still match the rows shown.
                    if (db.getData() == null) {
                        return;
                    }
                    data1 = db.getData();
                    homeTingniqingsuAdapter.setNewData(data1);
                }
                break;
        }
    }


    /**
     * Gives the carousel its entries and registers how each page loads and what a tap opens. Both
     * callbacks index ban, the list passed to setData, by page position.
     */
    private void setBanner(List<BannerBean> ban) {
        xbanner.setData(ban, null);

        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                // Each page image is stretched to fill its view. The page change duration is set
                // to 3000 ms again on every page load.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.with(getActivity()).load((String) ban.get(position).getXBannerUrl()).circle(24).into(imageView);
                banner.setPageChangeDuration(3000);

            }
        });

        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // A banner tap opens the web screen with the entry's url, shareUrl, id and title
                // as extras.
                Intent intent = new Intent(getActivity(), Web2Activity.class);
                intent.putExtra("url", ban.get(position).getUrl());
                intent.putExtra("shareUrl", ban.get(position).getShareUrl());
                intent.putExtra("id", ban.get(position).getId());
                intent.putExtra("title", ban.get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    int[] types = {
            R.mipmap.types_1, R.mipmap.types_2, R.mipmap.types_3, R.mipmap.types_4,
            R.mipmap.types_5, R.mipmap.types_6, R.mipmap.types_7, R.mipmap.types_8,
            R.mipmap.types_9, R.mipmap.types_10, R.mipmap.types_11, R.mipmap.types_12,
            R.mipmap.types_13
    };

    /**
     * The fallback type id, used only if a Constant.selectConsultors request runs before a
     * Constant.selectHomeData response has set the real one.
     */
    private String typeid = "2";

    @Override
    public void onPublicInterfaceError(String data, int what) {
        showComplete();
    }
}
