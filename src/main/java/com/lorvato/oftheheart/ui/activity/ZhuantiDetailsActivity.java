/*
 * Shows the detail page of one topic: the id passed in the launching intent is posted to the
 * server each time the screen resumes. A response with status 200 fills a WebView with the topic's
 * HTML content and a RecyclerView with its item list. setPublicInterfaceData supplies the request
 * parameters for each request type, and the result comes back to onPublicInterfaceSuccess or
 * onPublicInterfaceError. Tapping a row opens ZhanbushiGerenzhuyeActivity with that row's id.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.ZhuantiDetailsBean;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.adapter.ZhuantiDetailsAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
*
      专题详情
*
* */
public final class ZhuantiDetailsActivity extends MyActivity implements PublicInterfaceView {
    /**
     * Both views are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before that.
     */
    @BindView(R.id.ztxq_recycler)
    RecyclerView ztxqRecycler;
    @BindView(R.id.web)
    WebView webView;
    private PublicInterfaceePresenetr presenetr;
    private String ztid;
    private ZhuantiDetailsAdapter adapter;
    /**
     * Kept from the last successful response; the web content is built from its content string.
     */
    private ZhuantiDetailsBean.DataBean.ProjectInfoBean projectInfo;

    /**
     * Row clicks index into this field by position, so it is the same list object handed to the
     * adapter; it stays null until the first successful response.
     */
    private List<ZhuantiDetailsBean.DataBean.ListBean> list;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        // The WebView is configured before the presenter exists, so settings are in place before
        // any content can be loaded.
        webSet();
        presenetr = new PublicInterfaceePresenetr(this);
        //详情列表
        ztxqRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZhuantiDetailsAdapter(this);
        ztxqRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, and adapter.setNewData(list) always
                // receives this same list, so the index matches a row in list.
                Intent intent = new Intent(getActivity(), ZhanbushiGerenzhuyeActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void webSet() {
        WebSettings settings = webView.getSettings();
        //如果访问的页面中有Javascript，则wenview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //缩放操作
        settings.setSupportZoom(false);  //是否支持缩放，是下面那个的前提。
        settings.setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        // Image loading is blocked only while the settings below are applied; it is switched back
        // on at the end of this method.
        settings.setBlockNetworkImage(true);      //把图片加载放在最后来加载渲染.
        //其他细节操作
        settings.setAllowFileAccess(true);  //设置可以访问文件
        settings.setSaveFormData(true);          //设置webview保存表单数据
        settings.setGeolocationEnabled(true);  //启用地理定位
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // This call replaces the NARROW_COLUMNS value set just above, so SINGLE_COLUMN is the
        // layout that takes effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //显示
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every link the page navigates to, instead
                // of passing it to another app.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        //设置webview支持https与http混合协议
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Re-enables network images, overriding the earlier true; the page then loads its images.
        webView.getSettings().setBlockNetworkImage(false);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from API 21, which is why this method and
        // initView require LOLLIPOP.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
    }

    @Override
    protected void initData() {
        // If the extra is absent this is null, and the request map then carries a null id.
        ztid = getIntent().getStringExtra("id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is sent on every resume, so coming back from a row's page reloads the topic.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // Each loading indicator shown here is closed by showComplete in the success branch for
        // this type or in the error callback.
        showLoading();
        presenetr.getPostRequest(this, ServerUrl.selectProjectInfoById, Constant.selectProjectInfoById);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuantidetails;
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int type) {
        Map<String, Object> map = new HashMap<>();
        switch (type) {
            case Constant.selectProjectInfoById:
                map.put("id", ztid);
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int type) {
        if (type == Constant.selectProjectInfoById) {
            showComplete();
            /*
            *
            专题详情
            *
            * */
            ZhuantiDetailsBean person = GsonUtils.getPerson(json, ZhuantiDetailsBean.class);
            // For any other status the loading indicator is already closed and the screen is left
            // unchanged, with no message shown.
            if (person.getStatus() == 200) {
                projectInfo = person.getData().getProjectInfo();
                String htmlData = getHtmlData(projectInfo.getContent());
                // The base URL is null, so the content is loaded with no base for relative links;
                // appending "" turns a null result into a string.
                webView.loadDataWithBaseURL(null, htmlData + "", "text/html", "utf-8", null);
                list = person.getData().getList();
                adapter.setNewData(list);
            }
        }
    }

    @Override
    public void onPublicInterfaceError(String msg, int type) {
        showComplete();
        ToastUtils.show(msg);
    }

    /**
     * Wraps a body fragment in a full page; for example "<p>a</p>" becomes the head below followed
     * by "<body><p>a</p></body></html>". The viewport meta fits the page to the device width and
     * turns off user scaling, and the img rule limits every image to 100% of the width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }
}
