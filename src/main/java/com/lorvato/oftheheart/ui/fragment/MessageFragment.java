/*
 * Shows the chat client's conversations, newest first, in an EaseConversationList, and switches to
 * an empty-state layout when none have messages. initData, onResume, setUserVisibleHint and the
 * EventBus handler onReceiveNewMessage all run the same reload. loadConversationList reads every
 * conversation from EMClient, keeps those with at least one message, sorts them by last-message
 * time and passes each through setUser. setUser returns the conversation at once but starts a
 * background POST that looks up the last message's user name. Replies fill the shared easeUsers
 * map and users list, and once the map holds one entry per listed conversation, the contact set
 * goes to DemoHelper.
 */
package com.lorvato.oftheheart.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.lorvato.oftheheart.R;
import com.lorvato.oftheheart.bean.MessageEvent;
import com.lorvato.oftheheart.bean.UserBean;
import com.lorvato.oftheheart.common.MyApplication;
import com.lorvato.oftheheart.common.MyLazyFragment;
import com.lorvato.oftheheart.network.Constant;
import com.lorvato.oftheheart.network.GsonUtils;
import com.lorvato.oftheheart.network.ServerUrl;
import com.lorvato.oftheheart.presenter.PublicInterfaceePresenetr;
import com.lorvato.oftheheart.presenter.view.PublicInterfaceView;
import com.lorvato.oftheheart.ui.activity.ChatActivity;
import com.lorvato.oftheheart.ui.activity.CopyActivity;
import com.lorvato.oftheheart.ui.adapter.MessageAdapter;
import com.lorvato.oftheheart.ui.ease.DemoHelper;
import com.lorvato.oftheheart.ui.ease.UserDao;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PublicInterfaceView so a PublicInterfaceePresenetr can ask it for request parameters
 * and report results by request code.
 */
public final class MessageFragment extends MyLazyFragment<CopyActivity> implements BaseQuickAdapter.OnItemClickListener, PublicInterfaceView {

    @BindView(R.id.msg_recycler)
    RecyclerView msgRecycler;

    /**
     * Adapter for msgRecycler; its item clicks go to the onItemClick below, which does nothing.
     */
    private MessageAdapter messageAdapter;

    public static  MessageFragment newInstance(){
        return  new MessageFragment();
    }
    //通讯录
    List<EaseUser> users;
    /**
     * Keyed by the last message's user name; together with users it is replaced with fresh empty
     * instances on each loadConversationList call and filled later by setUser's network callbacks.
     */
    Map<String, EaseUser> easeUsers;
    /**
     * Built at field initialisation from the application context, so it does not depend on the
     * fragment being attached.
     */
    UserDao dao = new UserDao(MyApplication.getInstance().getApplicationContext());
    /**
     * The SDK's conversation map, kept in a field so loadConversationList can lock on it while
     * iterating.
     */
    private Map<String, EMConversation> conversations;
    @BindView(R.id.list)
    EaseConversationList conversationListView;
    private String touserid;
    @BindView(R.id.ll_null_status)
    LinearLayout llNullStatus;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    private PublicInterfaceePresenetr presenetr;
    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        msgRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageAdapter = new MessageAdapter(getActivity());
        msgRecycler.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(this);
    }
    /**
     * Single backing list handed to conversationListView.init; every reload clears and refills
     * this same instance instead of replacing it, which refreshUIWithMessage relies on when it
     * only calls refresh().
     */
    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();

    @Override
    protected void initData() {


        // Tapping a row opens ChatActivity with the conversation id as the "userId" extra.
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View selectedView, int position, long id) {
                EMConversation item = conversationListView.getItem(position);
                startActivity(new Intent(getActivity(),
                        ChatActivity.class)
                        .putExtra("userId", item.conversationId()));
            }
        });

        // Cleared in place so the list object already given to the view stays the same.
        if (conversationList != null && conversationList.size() > 0) {
            conversationList.clear();
        }
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
        // Each call to loadConversationList here repeats the read and sort and starts another
        // round of profile lookups, so the empty check reflects the store at this moment.
        if(loadConversationList()==null||loadConversationList().size()==0){
            llNullStatus.setVisibility(View.VISIBLE);
            conversationListView.setVisibility(View.GONE);
        }else {
            llNullStatus.setVisibility(View.GONE);
            conversationListView.setVisibility(View.VISIBLE);

        }
    }




    /**
     * Handler for msgRecycler's adapter; it does nothing, so only conversationListView rows open a
     * chat.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
    /**
     * load conversation list
     *
     * @return conversations sorted by the time of their last message
     */
    protected List<EMConversation> loadConversationList() {
        // get all conversations
        conversations =  EMClient.getInstance().chatManager().getAllConversations();
        easeUsers = new HashMap<>();
        users = new ArrayList<>();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
            // Holds the map's monitor for the whole iteration over its values.
            synchronized (conversations) {
                for (EMConversation conversation : conversations.values()) {
                    // Conversations with no messages are left out, since they have no last message
                    // to time or look up.
                    if (conversation.getAllMessages().size() != 0) {
                        // Each pair keys a conversation by its last message's timestamp, so the
                        // comparator compares plain Long values.
                        sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                    }
                }
            }
            // A failed sort is printed and swallowed, leaving the map's iteration order instead of
            // aborting the load.
            try {
                sortConversationByLastChatTime(sortList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<EMConversation> list = new ArrayList<EMConversation>();
            for (Pair<Long, EMConversation> sortItem : sortList) {
                // setUser returns its argument unchanged, so list keeps the sorted order; the size
                // passed is the count of non-empty conversations, which setUser uses as the target
                // contact count.
                list.add(setUser(sortItem.second, sortList.size()));
            }

        return list;
    }
    /**
     * Starts an asynchronous profile lookup and returns the conversation immediately; the
     * synchronized lock covers only starting the thread, not the reply handling.
     */
    public synchronized EMConversation setUser(final EMConversation conversation, int size) {
        Log.e("sss", conversation.getLastMessage().getUserName());
        final Map<String, String> params = new HashMap<>();
        // The server is queried by the last message's user name, the same key later used in
        // easeUsers.
        params.put("userid", conversation.getLastMessage().getUserName());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PostFormBuilder builder = OkHttpUtils.post().url(ServerUrl.selectAppUserById);
                builder.params(params).tag(getActivity()).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UserBean person = GsonUtils.getPerson(response, UserBean.class);
                        // Replies whose status is not 200, and request errors, are ignored, so
                        // that conversation never reaches easeUsers.
                        if (person.getStatus() == 200) {
                            // The contact is created with the server's id but stored in easeUsers
                            // under the last message's user name.
                            final EaseUser user = new EaseUser(person.getData().getId());
                            user.setAvatar(person.getData().getHeadImg());
                            user.setNickname(person.getData().getNickname());
                            // easeUsers and users are replaced on every loadConversationList call,
                            // so replies from an earlier load write into whichever maps are
                            // current when they arrive; a user already there is not listed twice.
                            if (easeUsers.put(conversation.getLastMessage().getUserName(), user) == null) {
                                users.add(user);
                            }
                            // The whole users list is written to the DAO on each successful reply,
                            // not just the new user.
                            dao.saveContactList(users);
                            // Contacts reach DemoHelper only when the map size equals the number
                            // of listed conversations; with 3 listed conversations, the third
                            // distinct reply triggers this. If two listed conversations share a
                            // last-message user name, the map stays below the count and this block
                            // is skipped.
                            if (easeUsers.size() == size) {
                                DemoHelper.getInstance().setContactList(easeUsers);
                                // Only the user from the completing reply is saved on its own; the
                                // rest reach DemoHelper through setContactList.
                                DemoHelper.getInstance().saveContact(user);
                                DemoHelper.getInstance().getModel().setContactSynced(true);
                                DemoHelper.getInstance().notifyContactsSyncListener(true);
                            }
                        }
                    }
                });
            }
        }).start();
    return conversation;}
    /**
     * sort conversations according time stamp of last message
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts newest first: when con2 is later, 1 is returned and con1 goes after it, so times
        // 100 and 250 end as 250, 100; equal times keep their order because Collections.sort is
        // stable.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }
    /**
     * Reloads into the existing list and asks the view to redraw without calling init again; the
     * message list argument is not read.
     */
    private void refreshUIWithMessage(List<EMMessage> list) {
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        conversationListView.refresh();
    }



    /**
     * Runs the same reload as initData, so returning to the fragment picks up conversations that
     * changed while it was paused.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (conversationList != null && conversationList.size() > 0) {
            conversationList.clear();
        }
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
        if(loadConversationList()==null||loadConversationList().size()==0){
            llNullStatus.setVisibility(View.VISIBLE);
            conversationListView.setVisibility(View.GONE);
        }else {
            llNullStatus.setVisibility(View.GONE);
            conversationListView.setVisibility(View.VISIBLE);

        }

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The reload runs only when the fragment becomes visible; becoming hidden does nothing.
        if (isVisibleToUser) {                                   //相当于Fragment的onResume
            if (conversationList != null && conversationList.size() > 0) {
                conversationList.clear();
            }
            conversationList.addAll(loadConversationList());
            conversationListView.init(conversationList);
            if(loadConversationList()==null||loadConversationList().size()==0){
                llNullStatus.setVisibility(View.VISIBLE);
                conversationListView.setVisibility(View.GONE);
            }else {
                llNullStatus.setVisibility(View.GONE);
                conversationListView.setVisibility(View.VISIBLE);

            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();

    }
    /**
     * Called by the presenter to build the form parameters for a request code; any other code
     * yields null.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int what) {
        Map<String, Object> params = new HashMap<>();
        switch (what){
            // Constant.selectAppUserById is the request code for the user lookup; touserid is never
            // assigned here, so the parameter is sent as null.
            case Constant.selectAppUserById:
                params.put("userid", touserid);
                return params;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int what) {
        // On status 200 the fetched profile is treated as the current user's: avatar and nickname
        // go to the chat profile manager, a contact is saved, the current user name is set to the
        // server id, and the profile info is refreshed.
        switch (what){
            case Constant.selectAppUserById:
                UserBean person = GsonUtils.getPerson(result, UserBean.class);
                if (person.getStatus() == 200) {
                    DemoHelper.getInstance().getUserProfileManager().uploadUserAvatar2(person.getData().getHeadImg());//上传头像
                    DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(person.getData().getNickname());//设置环信名称
                    // Keyed by phone number here, unlike setUser, which keys contacts by the
                    // server id.
                    EaseUser user = new EaseUser(person.getData().getUserphone());
                    user.setAvatar(person.getData().getHeadImg());
                    user.setNickname(person.getData().getNickname());
                    DemoHelper.getInstance().getModel().saveContact(user);
                    DemoHelper.getInstance().setCurrentUserName(person.getData().getId());
                    DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String result, int what) {
    }

    /**
     * EventBus delivers this on the main thread, so the view calls below run on the UI thread; the
     * body repeats the initData reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewMessage(MessageEvent event) {//只有在当前更新ui
        if (conversationList != null && conversationList.size() > 0) {
            conversationList.clear();
        }
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
        if(loadConversationList()==null||loadConversationList().size()==0){
            llNullStatus.setVisibility(View.VISIBLE);
            conversationListView.setVisibility(View.GONE);
        }else {
            llNullStatus.setVisibility(View.GONE);
            conversationListView.setVisibility(View.VISIBLE);

        }
    }
}
