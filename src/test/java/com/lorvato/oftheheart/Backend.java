package com.lorvato.oftheheart;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.request.RequestCall;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.BackendServer;

/** Test support: one backend replacement per JVM on loopback, the app pointed at it, and waits for its answers. */
public final class Backend {
    /** A loopback address that refuses every connection: a request to it fails as on a lost network. */
    public static final String DOWN = "http://127.0.0.1:1";

    private static BackendServer server;

    private Backend() {
    }

    /**
     * Call first in each test, before the app's classes load: starts the server (see server()), re-enables ButterKnife's
     * clicks, which a click leaves off until the main looper runs (a test may end before), and detaches the screens of
     * earlier tests from the chat, the event bus and the answers still on their way.
     */
    public static synchronized BackendServer start() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // Activities of earlier tests are never destroyed: drop their chat listeners and EventBus subscriptions.
            Field listeners = EMChatManager.class.getDeclaredField("mListeners");
            listeners.setAccessible(true);
            ((List<?>) listeners.get(EMClient.getInstance().chatManager())).clear();
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // Answers to their requests would land on this test's looper: let them arrive, then drop them.
            for (int i = 0; i < 500 && inFlight() > 0; i++) {
                Thread.sleep(20);
            }
            ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        return server();
    }

    /** The running server, started once and named in the property ServerUrl reads; resets nothing. */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("oftheheart.server", server.baseUrl());
        }
        return server;
    }

    /** Logs the phone's user in through the server's sendSms and login, and stores it as the app does (SP "bean"). */
    public static UserBean.DataBean login(String phone) {
        BackendServer backend = server();
        post("/app/login/sendSms", "loginName", phone);
        String reply = post("/app/login/login", "userphone", phone, "smscode", backend.lastCode(phone), "deviceId", "a");
        UserBean.DataBean user = GsonUtils.getPerson(reply, UserBean.class).getData();
        SPUtils.putString("bean", new Gson().toJson(user));
        return user;
    }

    /** A form POST to the backend replacement, answered synchronously. */
    public static String post(String path, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server().baseUrl() + path).post(form.build()).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs step with ServerUrl's field of that name pointed at url until every answer has landed, then points it back. */
    public static void via(String field, String url, Runnable step) {
        try {
            Field address = ServerUrl.class.getField(field);
            Object before = address.get(null);
            address.set(null, url);
            try {
                step.run();
                settle();
            } finally {
                address.set(null, before);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls up the list of screen (an activity or fragment) while ServerUrl's field is DOWN; returns its page counter then. */
    public static int pageAfterAFailedLoadMore(Object screen, String field) {
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : ((Fragment) screen).getView();
        SmartRefreshLayout list = root.findViewById(R.id.smart_refresh);
        via(field, DOWN, list::autoLoadMore);
        try {
            Field page = screen.getClass().getDeclaredField("page");
            page.setAccessible(true);
            return page.getInt(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The address of a new loopback server that answers every request with reply. */
    public static String answering(String reply) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", exchange -> {
                byte[] body = reply.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            http.start();
            return "http://127.0.0.1:" + http.getAddress().getPort();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until no request of the app is under way, then runs the main looper, so every answer has landed. */
    public static void settle() {
        // an answer handled by the last run of the looper may have sent the next request
        do {
            await(() -> inFlight() == 0);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        } while (inFlight() > 0);
    }

    /** The app's requests under way or waiting, on the one client that all of them go through. */
    private static int inFlight() {
        try {
            Field client = RequestCall.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            return calls.runningCallsCount() + calls.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts an activity's screen shows, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
