/*
 * Keeps process-wide chat state in one lazily created instance: the logged-in chat user name, an
 * in-memory map of contacts keyed by user name, and two helpers. DemoModel reaches the SQLite copy
 * through UserDao, and UserProfileManager holds the current user's avatar and nickname. The
 * constructor registers the contact map as the EaseUI profile provider, so whatever the map holds
 * at lookup time decides the name and avatar shown. Contacts enter the map through saveContact,
 * which writes memory and database together, or through asyncFetchContactsFromServer, which
 * reloads the whole map from the database.
 */
package com.lorvato.oftheheart.ui.ease;

import com.hyphenate.EMCallBack;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.lorvato.oftheheart.common.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天相关的全局数据：当前登录的聊天用户名和联系人（用户名 → 昵称、头像）。
 * 联系人同时存入本地数据库（UserDao），登录后从那里恢复。
 */
public class DemoHelper {

    private static DemoHelper sInstance;

    private final DemoModel mModel = new DemoModel();
    private final UserProfileManager mUserProfileManager = new UserProfileManager();
    private String mCurrentUserName;
    private Map<String, EaseUser> mContactList = new HashMap<>();

    /**
     * The lambda reads the field at each lookup, so a map later swapped in by setContactList or
     * the fetch is what gets used; an unknown user name yields null.
     */
    private DemoHelper() {
        // 会话列表按用户名从联系人里取昵称
        EaseUI.getInstance().setUserProfileProvider(username -> mContactList.get(username));
    }

    /**
     * Synchronized so that two threads cannot create two instances, which would register the
     * provider twice.
     */
    public static synchronized DemoHelper getInstance() {
        if (sInstance == null) {
            sInstance = new DemoHelper();
        }
        return sInstance;
    }

    public DemoModel getModel() {
        return mModel;
    }

    public UserProfileManager getUserProfileManager() {
        return mUserProfileManager;
    }

    public void setCurrentUserName(String userName) {
        mCurrentUserName = userName;
    }

    public String getCurrentUserName() {
        return mCurrentUserName;
    }

    /**
     * 替换内存中的联系人
     */
    public void setContactList(Map<String, EaseUser> contactList) {
        // Copying means later changes to the caller's map do not reach the provider. saveContact
        // adds to this copy.
        mContactList = new HashMap<>(contactList);
    }

    public Map<String, EaseUser> getContactList() {
        // Returns the live map, not a copy, so changes made through it change what the profile
        // provider finds.
        return mContactList;
    }

    /**
     * 保存一个联系人到内存和数据库
     */
    public void saveContact(EaseUser user) {
        // Memory first, then the database. A second save with the same user name replaces the
        // earlier entry in both.
        mContactList.put(user.getUsername(), user);
        mModel.saveContact(user);
    }

    /**
     * 通知联系人同步完成；应用里没有界面监听同步，只记下结果
     */
    public void notifyContactsSyncListener(boolean success) {
        mModel.setContactSynced(success);
    }

    /**
     * 取回联系人：应用的联系人资料来自自己的后台（MessageFragment 逐个查询后存入数据库），
     * 这里从数据库恢复到内存，完成后回调 callback（可为 null）。在调用线程上执行。
     */
    public void asyncFetchContactsFromServer(EMCallBack callback) {
        // Replaces the whole map with the database contents, so entries put in memory only through
        // setContactList are dropped. The sync flag is then set to true unconditionally.
        mContactList = mModel.getContactList();
        notifyContactsSyncListener(true);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * 联系人的存储
     */
    public static class DemoModel {

        private boolean mContactSynced;

        public void saveContact(EaseUser user) {
            // Each call creates a new UserDao, and with it a new open helper, on the application
            // context.
            new UserDao(MyApplication.getInstance()).saveContact(user);
        }

        public Map<String, EaseUser> getContactList() {
            return new UserDao(MyApplication.getInstance()).getContactList();
        }

        public void setContactSynced(boolean synced) {
            mContactSynced = synced;
        }

        public boolean isContactSynced() {
            return mContactSynced;
        }
    }

    /**
     * 当前用户的聊天资料（头像、昵称）；asyncGetCurrentUserInfo 把它作为联系人保存，
     * 这样聊天界面也能显示自己的头像和昵称
     */
    public static class UserProfileManager {

        private String mAvatar;
        private String mNickName;

        public void uploadUserAvatar2(String avatarUrl) {
            mAvatar = avatarUrl;
        }

        public void updateCurrentUserNickName(String nickName) {
            mNickName = nickName;
        }

        /**
         * 当前用户的资料，还没有当前用户名时为 null
         */
        public EaseUser getCurrentUserInfo() {
            // The name comes from the singleton, so this returns null until setCurrentUserName has
            // run. The avatar and nickname stay null if their setters were never called.
            String userName = getInstance().getCurrentUserName();
            if (userName == null) {
                return null;
            }
            EaseUser user = new EaseUser(userName);
            user.setAvatar(mAvatar);
            user.setNickname(mNickName);
            return user;
        }

        public void asyncGetCurrentUserInfo() {
            EaseUser user = getCurrentUserInfo();
            if (user != null) {
                // Saving the current user as a contact lets the profile provider resolve the
                // user's own name in chat views.
                getInstance().saveContact(user);
            }
        }
    }
}
