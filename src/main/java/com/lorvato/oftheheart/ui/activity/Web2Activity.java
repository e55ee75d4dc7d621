/*
 * Shows a page in a WebView and shares a link to WeChat. initData reads the extras, sets the
 * title, registers with the WeChat API and loads the page. The title bar's right button opens
 * ShareDialog, whose two WeChat choices check that the client is installed and then call shareWx
 * with scene 0 or 1. shareWx builds a webpage message from shareUrl and title, adds a 150x150 PNG
 * thumbnail and sends it. regToWx must set api before any share tap.
 */
package com.lorvato.oftheheart.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.bar.TitleBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.common.MyActivity;
import com.lorvato.oftheheart.ui.dialog.OnClickShareListener;
import com.lorvato.oftheheart.ui.dialog.ShareDialog;

import java.io.ByteArrayOutputStream;

/**
 * A home banner's page: extras "url" (shown), "shareUrl" (shared to WeChat from the title's 分享),
 * "id" (the banner's userid) and "title" (bar title and share title).
 */
public final class Web2Activity extends MyActivity {

    @BindView(R.id.web2_title)
    TitleBar web2Title;
    @BindView(R.id.web_view)
    WebView webView;

    private String url;
    private String shareUrl;
    private String id;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Reuses WebActivity's settings and its in-WebView link handling. Unlike WebActivity, the
        // title bar is not updated from the page, because this WebChromeClient overrides nothing.
        WebActivity.setUpWebView(webView);
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        shareUrl = intent.getStringExtra("shareUrl");
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        // Prefixing "" shows "null" when the extra is absent, and loadUrl below does the same with
        // url.
        web2Title.setTitle("" + title);
        // Registered here so api exists before the share dialog can be opened.
        regToWx();
        webView.loadUrl("" + url);
    }

    //注册WX
    private void regToWx() {
        // The app id comes from MeiriDetailsActivity, so both screens register the same id.
        api = WXAPIFactory.createWXAPI(Web2Activity.this, MeiriDetailsActivity.WXAPP_ID, false);
        api.registerApp(MeiriDetailsActivity.WXAPP_ID);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        new ShareDialog.Builder(this)
                .setOnClickShareListener(new OnClickShareListener() {
                    @Override
                    public void setOnClickShareWX() {

                        if (!api.isWXAppInstalled()) {
                            Toast.makeText(Web2Activity.this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                        } else {
                            // 0 and 1 are the values shareWx maps to the chat and timeline scenes.
                            shareWx(0);
                        }
                    }

                    @Override
                    public void setOnClickShareFRIEND() {

                        if (!api.isWXAppInstalled()) {
                            Toast.makeText(Web2Activity.this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
                        } else {
                            shareWx(1);
                        }
                    }

                    // The QQ choices do nothing on this screen.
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
     * Set in regToWx during initData and read by every share path.
     */
    private IWXAPI api;
    /**
     * Thumbnail source. It is null until a share loads the launcher icon into it.
     */
    private Bitmap bitmap;
    private void shareWx(int scene) {
        // 初始化一个WXWebpageObject对象，填写分享的网页地址
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "" + shareUrl;

        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = "" + title;
        //默认使用应用图标
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }

        //缩放分享图标的尺寸
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // The field is cleared right after scaling, so each share decodes the icon again.
        if (bitmap != null && !bitmap.isRecycled()) bitmap = null;
        msg.thumbData = getBitmapBytes(thumbBmp);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        // Any other scene value leaves req.scene at its default.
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

    private byte[] getBitmapBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG ignores the quality argument, so the thumbnail bytes are lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private String buildTransaction(final String type) {
        // Gives the type followed by the current milliseconds, for example "webpage" plus 13
        // digits. Two shares in the same millisecond get the same transaction.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
