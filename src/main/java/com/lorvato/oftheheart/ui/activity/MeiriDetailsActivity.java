/*
 * Shows one article and its comments. The article id and title arrive in the launching Intent, the
 * WebView renders the article HTML, and a paged RecyclerView lists the comments. Each server call
 * goes through presenetr with a request code; setPublicInterfaceData supplies that code's
 * parameters from shared fields (wzid, page, evaid and the comment box text), and
 * onPublicInterfaceSuccess or onPublicInterfaceError handles the answer under the same code.
 * Liking the article, liking a comment, posting a comment and paging all update both the views and
 * the cached beans. Sharing to WeChat builds a webpage message from the loaded details.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.MeiriPinglunBean;
import com.lorvato.oftheheart.bean.MeirihwDetailsBean;
import com.lorvato.oftheheart.bean.StatusBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.adapter.MeirihwDetailsAdapter;
import com.lorvato.oftheheart.ui.dialog.OnClickShareListener;
import com.lorvato.oftheheart.ui.dialog.ShareDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PublicInterfaceView to receive the presenter's answers, and OnEditorActionListener so
 * the keyboard's send action posts a comment.
 */
public final class MeiriDetailsActivity extends MyActivity implements PublicInterfaceView , TextView.OnEditorActionListener {
    /**
     * Passed both to createWXAPI and to registerApp in regToWx.
     */
    public static String WXAPP_ID = "YOUR_WX_APP_ID";

    @BindView(R.id.meirihw_recycler)
    RecyclerView meirihwRecycler;

    @BindView(R.id.search_txt)
    ClearEditText searchTxt;
    @BindView(R.id.meiri_dianzan)
    TextView meiriDianzan;
    @BindView(R.id.meiri_pinglun)
    TextView meiriPinglun;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.zuozhe)
    TextView zuozhe;
    @BindView(R.id.ctime)
    TextView ctime;

    private PublicInterfaceePresenetr presenetr;
    private MeirihwDetailsAdapter adapter;
    /**
     * Comments currently in the adapter. A first-page answer replaces it, a load-more answer
     * appends to it, and like taps and undoEvaPraise edit its items in place.
     */
    List<MeiriPinglunBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Article id taken from the Intent's "id" extra; it is sent as id or wordsid in every request.
     */
    private String wzid;

    /**
     * Null until the first successful details answer; the share dialog and the article like both
     * wait for it.
     */
    private MeirihwDetailsBean.DataBean detailsBeanData;
    /**
     * Id of the comment whose like was tapped last; it is read when the comment-like request is
     * built and by undoEvaPraise.
     */
    private String evaid = "";
    /**
     * 1-based comment page. Refresh, onResume and a new comment reset it to 1, load-more raises
     * it, and a failed load-more lowers it back.
     */
    private int page = 1;

    /**
     * Requires API 21 because webSet calls setAcceptThirdPartyCookies.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        webSet();
        presenetr = new PublicInterfaceePresenetr(this);
        meirihwRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MeirihwDetailsAdapter(this);
        meirihwRecycler.setAdapter(adapter);
        // A like tap on a row updates that row at once, before the server answers; if the request
        // fails, the answer handlers call undoEvaPraise.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Fetches the tapped row's like counter so its icon and number can be changed
                // directly.
                TextView textView = (TextView) adapter.getViewByPosition(meirihwRecycler, position, R.id.rmmeiri_zan);
                if (view.getId() == R.id.rmmeiri_zan) {
                    // Assigned before the request because setPublicInterfaceData sends evaid for
                    // the comment-like code.
                    evaid = list.get(position).getId();
                    showLoading();
                    presenetr.getPostHeaderRequest(MeiriDetailsActivity.this, ServerUrl.wordsEvaPraiseByUserid, Constant.wordsEvaPraiseByUserid);

                    int zan = list.get(position).getPraise_num();

                    // is_parise 1 means liked and 2 means not liked: e.g. liked with 5 likes
                    // becomes not liked with 4, and the item is updated so a rebind shows the
                    // same.
                    if (list.get(position).getIs_parise() == 1) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.rmdianzan);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(drawable, null, null, null);

                        zan--;
                        textView.setText(zan + "");
                        list.get(position).setIs_parise(2);
                        list.get(position).setPraise_num(zan);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.rmdianzan_ok);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(drawable, null, null, null);

                        zan++;
                        textView.setText(zan + "");
                        list.get(position).setIs_parise(1);
                        list.get(position).setPraise_num(zan);
                    }
                }
            }
        });
        // Lets the keyboard's send key post the comment through onEditorAction.
        searchTxt.setOnEditorActionListener(this);
    }




    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void webSet() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);


        settings.setSupportZoom(false);//是否可以缩放，默认true
        settings.setBuiltInZoomControls(false);//是否显示缩放按钮，默认false
        settings.setBlockNetworkImage(true);//是否显示网络图像
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setSaveFormData(true);//设置可以保存表单数据
        settings.setGeolocationEnabled(true);//使用定位
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Replaces the NARROW_COLUMNS value set just above, since only the last layout algorithm
        // set applies.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        //链接在当前WebView中打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());

        // Mixed content is allowed only above API 21, that is from API 22 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Network images were blocked during setup and are allowed again here so the article's
        // images load.
        webView.getSettings().setBlockNetworkImage(false);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies need API 21, which is why this method and initView carry
        // @RequiresApi.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

    }

    @Override
    protected void initData() {
        // The caller passes the article id as "id" and the screen title as "title"; a missing
        // title shows as the text null.
        Intent intent = getIntent();
        wzid = intent.getStringExtra("id");
        setTitle("" + intent.getStringExtra("title"));
        // WeChat registration happens here, before any share can use api.
        regToWx();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
                refreshLayout.finishRefresh(1000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page under Constant.update, whose answer is appended
                // rather than replacing the list; e.g. page 2 sends page=2 and rows=10.
                page++;
                presenetr.getPostRequest(getActivity(), ServerUrl.selectWordsEvaById, Constant.update);
                refreshLayout.finishLoadMore(1000);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // presenetr is created here too if initView has not made it yet, so getData always has
        // one.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // Coming back to the screen reloads the details and restarts the comments at page 1.
        page=1;
        getData();
    }

    /**
     * Sends the details request and the first comment page together under one loading indicator;
     * each successful answer hides it.
     */
    private void getData() {
        showLoading();
        presenetr.getPostRequest(this, ServerUrl.selectWordsInfoById, Constant.selectWordsInfoById);
        presenetr.getPostRequest(this, ServerUrl.selectWordsEvaById, Constant.selectWordsEvaById);
    }


    //注册WX
    private void regToWx() {
        // Creates the WeChat API handle used by the share callbacks.
        api = WXAPIFactory.createWXAPI(MeiriDetailsActivity.this, WXAPP_ID, false);
        api.registerApp(WXAPP_ID);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Sharing needs the article's details.
        if (detailsBeanData == null) {
            return;
        }
        // Both WeChat buttons check that WeChat is installed before calling shareWx: 0 sends to a
        // session and 1 to the timeline.
        new ShareDialog.Builder(this)
                .setOnClickShareListener(new OnClickShareListener() {
                    @Override
                    public void setOnClickShareWX() {

                        if (!api.isWXAppInstalled()) {
                            Toast.makeText(MeiriDetailsActivity.this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                        } else {
                            shareWx(0);
                        }
                    }

                    @Override
                    public void setOnClickShareFRIEND() {

                        if (!api.isWXAppInstalled()) {
                            Toast.makeText(MeiriDetailsActivity.this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                        } else {
                            shareWx(1);
                        }
                    }

                    @Override
                    public void setOnClickShareQQ() {

                    }

                    @Override
                    public void setOnClickShareQQKJ() {

                    }
                })
                .show();
    }

    /**
     * Created in regToWx during initData.
     */
    private IWXAPI api;
    /**
     * Thumbnail source; it is filled with the launcher icon when null.
     */
    private Bitmap bitmap;
    /**
     * Builds a webpage message from the loaded share URL and title with a 150×150 thumbnail. Scene
     * 0 sends to a WeChat session and 1 to the timeline; any other value leaves req.scene unset.
     */
    private void shareWx(int scene) {
        // 初始化一个WXWebpageObject对象，填写分享的网页地址
        WXWebpageObject webpage = new WXWebpageObject();
        // Prefixing "" turns a null share URL or title into the text null instead of a null value.
        webpage.webpageUrl= ""+detailsBeanData.getShare_url();


        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);


        msg.title = ""+detailsBeanData.getTitle();
        //默认使用应用图标
        if (bitmap == null){
            bitmap =BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher);
        }

        //缩放分享图标的尺寸
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // The field is cleared after scaling, so each share decodes the icon again.
        if (bitmap !=null && !bitmap.isRecycled()) bitmap =null;
        // thumbData holds the PNG bytes of the scaled copy.
        msg.thumbData = getBitmapBytes(thumbBmp);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        switch (scene) {
            case 0://微信好友
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 1:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        // 调用api接口发送数据到微信
        api.sendReq(req);
    }


    /**
     * Encodes the bitmap as PNG. PNG is lossless, so the quality value 100 has no effect.
     */
    private byte[] getBitmapBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Downloads the URL's bytes into memory and decodes them. It returns null on an I/O error, and
     * decodeByteArray also gives null when the bytes are not an image. The network read blocks the
     * calling thread.
     */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        Bitmap bitmap = null;
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new URL(url).openStream(), 1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            out = new BufferedOutputStream(dataStream, 1024);
            copy(in, out);
            // Flushing moves the last buffered bytes into dataStream before toByteArray reads it.
            out.flush();
            byte[] data = dataStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 at end of stream; a short read writes only
     * the count actually read.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    /**
     * Tags the request with the type followed by the current millisecond clock value; a null type
     * gives just the clock value.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meiridetails;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Both counters route here through the click listeners set up by the binding class.
     */
    @OnClick({R.id.meiri_dianzan, R.id.meiri_pinglun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.meiri_dianzan:
                // The like toggles the loaded details, so it waits for them.
                if (detailsBeanData == null) {
                    break;
                }
                // The article like is not shown until the server answers; onPublicInterfaceSuccess
                // then flips it.
                showLoading();
                presenetr.getPostHeaderRequest(this, ServerUrl.wordsPariseByUserid, Constant.wordsPariseByUserid);
                break;
            case R.id.meiri_pinglun:

                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case Constant.selectWordsInfoById:
                map.put("id", wzid);
                map.put("userid", userBean().getId());
                return map;
            case Constant.selectWordsEvaById:
            case Constant.update:
                map.put("wordsid", wzid);
                map.put("page", page);
                map.put("rows", 10);
                return map;
            case Constant.wordsPariseByUserid:
                map.put("userid", userBean().getId());
                map.put("wordsid", wzid);
                return map;
            case Constant.addWordsEvaByUserid:
                map.put("userid", userBean().getId());
                map.put("wordsid", wzid);
                map.put("content", searchTxt.getText().toString());
                return map;
            case Constant.wordsEvaPraiseByUserid:
                map.put("evaid", evaid);
                map.put("userid", userBean().getId());
                return map;

        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestCode) {

        switch (requestCode) {
            case Constant.selectWordsInfoById://文章详情
                showComplete();
                MeirihwDetailsBean meirihwDetailsBean = GsonUtils.getPerson(data, MeirihwDetailsBean.class);
                if (meirihwDetailsBean.getStatus() == 200) {
                    detailsBeanData = meirihwDetailsBean.getData();
                    //标题
                    title.setText("" + detailsBeanData.getTitle());
                    //作者
                    zuozhe.setText("作者：" + detailsBeanData.getNickname());
                    //时间
                    ctime.setText("" + detailsBeanData.getCtime());

                    // getHtmlData wraps the body so images scale to the screen width; the page is
                    // loaded with a null base URL.
                    String html = getHtmlData(detailsBeanData.getContent());
                    webView.loadDataWithBaseURL(null, "" + html, "text/html", "utf-8", null);

                    //赞数
                    meiriDianzan.setText("" + detailsBeanData.getPraise_num());
                    // is_praise 1 shows the liked icon; any other value shows the plain one.
                    if (detailsBeanData.getIs_praise() == 1) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.dianzan_ok);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        meiriDianzan.setCompoundDrawables(drawable, null, null, null);

                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.dianzan);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        meiriDianzan.setCompoundDrawables(drawable, null, null, null);
                    }
                    meiriPinglun.setText(""+detailsBeanData.getEva_num());
                }
                break;
            case Constant.selectWordsEvaById://评论列表
                showComplete();
                MeiriPinglunBean pinglunBean = GsonUtils.getPerson(data, MeiriPinglunBean.class);
                if (pinglunBean.getStatus() == 200) {
                    // A missing list becomes an empty one, so the adapter is cleared and later
                    // load-more appends still work.
                    if (pinglunBean.getData().getList() != null) {
                        list = pinglunBean.getData().getList();
                    } else {
                        list = new ArrayList<>();
                    }
                    adapter.setNewData(list);
                }
                break;
            case Constant.update://评论列表加载更多
                showComplete();
                MeiriPinglunBean pinglunBean1 = GsonUtils.getPerson(data, MeiriPinglunBean.class);
                if (pinglunBean1.getStatus() == 200) {
                    if (pinglunBean1.getData().getList() != null) {
                        // Appends to the same list the adapter already shows, so positions from
                        // earlier pages stay valid.
                        list.addAll(pinglunBean1.getData().getList());
                        adapter.setNewData(list);
                    }
                } else {
                    // A non-200 answer undoes the page increment, so the next load-more asks for
                    // the same page again.
                    page--;
                }
                break;
            case Constant.wordsPariseByUserid:
                showComplete();
                StatusBean statusBean0 = GsonUtils.getPerson(data, StatusBean.class);
                if (statusBean0.getStatus() == 200) {
                    // detailsBeanData is non-null here because onViewClicked sends this request
                    // only after the details have loaded; e.g. liked with 10 becomes not liked
                    // with 9.
                    int zanNum = detailsBeanData.getPraise_num();

                    if (detailsBeanData.getIs_praise() == 1) {
                        meiriDianzan.setText("" + (zanNum - 1));
                        detailsBeanData.setPraise_num((zanNum - 1));
                        detailsBeanData.setIs_praise(2);
                        Drawable drawable = getResources().getDrawable(R.mipmap.dianzan);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        meiriDianzan.setCompoundDrawables(drawable, null, null, null);

                    } else {
                        meiriDianzan.setText("" + (zanNum + 1));
                        detailsBeanData.setPraise_num((zanNum + 1));
                        detailsBeanData.setIs_praise(1);
                        Drawable drawable = getResources().getDrawable(R.mipmap.dianzan_ok);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        meiriDianzan.setCompoundDrawables(drawable, null, null, null);
                    }
                }
                break;


            case Constant.addWordsEvaByUserid://发表评论
                showComplete();
                StatusBean statusBean1 = GsonUtils.getPerson(data, StatusBean.class);

                if (statusBean1.getStatus() == 200) {


                    // The comment can succeed before the details load, so the count update is
                    // guarded.
                    if (detailsBeanData != null) {
                        int pinglunNum = detailsBeanData.getEva_num();

                        meiriPinglun.setText(""+(pinglunNum+1));
                        detailsBeanData.setEva_num((pinglunNum+1));
                    }
                    // The text is cleared only after success, because setPublicInterfaceData read
                    // it to build the request.
                    searchTxt.setText("");
                    page = 1;

                    // Page 1 is reloaded as a replacement so the new comment appears in the list.
                    presenetr.getPostRequest(this, ServerUrl.selectWordsEvaById, Constant.selectWordsEvaById);
                }
                break;


            case Constant.wordsEvaPraiseByUserid: //评论点赞
                showComplete();
                StatusBean statusBean = GsonUtils.getPerson(data, StatusBean.class);
                // Success keeps the change the row tap already showed; failure reverts it.
                if (statusBean.getStatus() != 200) {
                    undoEvaPraise();
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String error, int requestCode) {
        if (requestCode == Constant.update) {
            page--;
        }
        if (requestCode == Constant.wordsEvaPraiseByUserid) {
            undoEvaPraise();
        }
        showComplete();
    }

    /**
     * The tap on comment evaid showed its like before the server answered; a failed answer undoes it.
     */
    private void undoEvaPraise() {
        // Flips every item with the tapped id and moves its count to match. E.g. a tap set
        // is_parise to 1 and the count from 5 to 6; here is_parise becomes 2 and the count goes
        // back to 5.
        for (MeiriPinglunBean.DataBean.ListBean item : list) {
            if (item.getId().equals(evaid)) {
                item.setIs_parise(item.getIs_parise() == 1 ? 2 : 1);
                item.setPraise_num(item.getPraise_num() + (item.getIs_parise() == 1 ? 1 : -1));
            }
        }
        // The whole list is rebound because the tapped position is not kept.
        adapter.notifyDataSetChanged();
    }



    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {

            // Empty text only shows a prompt; no request is sent.
            if (TextUtils.isEmpty(searchTxt.getText().toString())) {
                ToastUtils.show("请输入评论内容");
            } else {
                showLoading();
                presenetr.getPostHeaderRequest(this, ServerUrl.addWordsEvaByUserid, Constant.addWordsEvaByUserid);
            }
        }
        return true;
    }

    private String getHtmlData(String bodyHTML) {
        // Makes the viewport match the device width with zoom off, and caps images at 100% width
        // with their height kept in proportion.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }


}
