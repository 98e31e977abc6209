/*
 * Chat screen built on EaseChatFragment that acts as its own chat helper and subscribe-click
 * listener, and keeps the most recently constructed fragment in the static instance.
 * onActivityCreated registers the fragment with the default EventBus and reads the chat nickname
 * from the arguments. onDestroy unregisters it, so an android.os.Message with what 1001 reaches
 * onMessageReceived only between those two calls. The extend menu gains a file item with id 12
 * that opens the system picker under request code 12, and oppenImage opens a one-image picker
 * under request code 2 once storage and camera permissions are granted. Progress codes go to
 * ChatActivity.handleAction, and visibility, hidden, configuration and creation events are passed
 * on to an ImmersionBar proxy.
 */
package com.caltavio.gts.ui.fragment.chat;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caltavio.gts.R;
import com.caltavio.gts.ui.activity.chat.ChatActivity;
import com.caltavio.gts.ui.activity.chat.UserReportActivity;
import com.caltavio.gts.utils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui_gts.model.GroupBean;
import com.hyphenate.easeui_gts.ui.EaseChatFragment;
import com.hyphenate.easeui_gts.widget.chatrow.EaseCustomChatRowProvider;
import com.jay.daguerre.activity.DaguerreActivity;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatFrament extends EaseChatFragment implements ChatActivity.MessageSender, SimpleImmersionOwner,
        EaseChatFragment.EaseChatFragmentHelper, EaseChatFragment.SubscribeClick {

    ChatActivity chatActivity;

    /**
     * Each constructor overwrites this with the newest instance. onDestroy clears it if it still
     * holds this fragment.
     */
    public static ChatFrament instance;
    /**
     * Built with this fragment as its SimpleImmersionOwner, which supplies immersionBarEnabled and
     * initImmersionBar; the lifecycle callbacks below pass their events to it.
     */
    private SimpleImmersionProxy immersionHelper = new SimpleImmersionProxy(this);

    /**
     * The public no-argument form lets the fragment framework re-create the fragment from saved
     * state.
     */
    public ChatFrament() {
        instance = this;
        setOnSubscribeClick(this);
    }

    /**
     * Only this constructor sets chatActivity. toProgressDetails falls back to the host activity
     * when chatActivity is null.
     */
    public ChatFrament(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
        instance = this;
        setOnSubscribeClick(this);
    }

    @Override
    protected void titleBarOnCliked() {
        Bundle bundle=new Bundle();
        // toChatNickName is read from the arguments in onActivityCreated, so the report screen
        // gets the chat partner's nickname, or null if the key was missing.
        bundle.putString("nickName",toChatNickName);
        startActivity(UserReportActivity.class,bundle);
    }

    @Override
    public void oppenImage() {
        // Asks for the three permissions from getPermissions. Only when all are granted is the
        // picker started, as a three-column grid with at most one selection, and its result
        // returns with request code 2.
        new AppUtils(getActivity()).requestPermissions((AppCompatActivity) getActivity(),
                getPermissions(),new AppUtils.PermissionCallback() {
                    @Override
                    public void onAllGranted() {
                        Intent intent1 = new Intent(getActivity(), DaguerreActivity.class);
                        intent1.putExtra("theme", R.style.DaguerreTheme);
                        intent1.putExtra("spanCount", 3);
                        intent1.putExtra("maxSelectable", 1);
                        intent1.putExtra("mimeType", 1);
                        intent1.putExtra("sceneType", 1);
                        startActivityForResult(intent1, 2);
                    }

                    @Override
                    public void onDenied(Permission deniedPermission) {

                    }
                });

    }

    /**
     * 获取需要请求的应用权限
     * @return
     */
    private List<String> getPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        return permissions;
    }

    @Override
    protected void setChatFragmentHelper() {
        // Installs this fragment as the helper, so the base class sends the message-attribute,
        // avatar, bubble, extend-menu and custom-row callbacks to the methods in this class.
        setChatFragmentHelper(this);
    }

    @Override
    public void send(String message) {
        // A null message is ignored, and "cleanChat" also leaves the title alone. Any other text
        // becomes the title; for example, send("Team") sets the title to Team.
        if (message == null) {
            return;
        }
        if (!message.equals("cleanChat")) {
            titleBar.setTitle(message);
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // titleBar is a base-class view that can still be null before the view is built; in that
        // case nothing is applied.
        if (titleBar != null) {
            // Asks for dark status-bar text with color 0, which takes the branch that sets no
            // status-bar color.
            initImmersionBar(titleBar, true, 0 );
        }
    }

    /**
     * 更新群信息暨群基本信息
     * @param groupBean
     */
    public void updateGroupInfo(GroupBean groupBean) {
        updateUserUtils(groupBean);
    }

    @Override
    protected void getImGroupBind(String hxChatgroupId) {
    }

    @Override
    public void getUserInfo() {
    }

    @Override
    protected void registerExtendMenuItem() {
        // The base items are registered first. The file item then uses id 12, the same id that
        // onExtendMenuItemClick maps to selectFileFromLocal.
        super.registerExtendMenuItem();
        inputMenu.registerExtendMenuItem(R.string.attach_file, R.drawable.em_chat_file_selector, 12, extendMenuItemClickListener);
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    @Override
    public void onEnterToChatDetails() {
    }

    @Override
    public void onAvatarClick(String username) {

    }

    @Override
    public void onAvatarLongClick(String username) {
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Only id 12 opens the file picker; any other id does nothing here, and false is returned
        // in both cases.
        switch (itemId) {
            case 12:
                selectFileFromLocal();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // Returning null means this fragment supplies no custom row provider.
        return null;
    }

    /**
     * select file
     */
    protected void selectFileFromLocal() {
        // open system file
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, 12);
    }


    /**
     * 沉浸式焦点监听
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super runs first, then the immersion proxy gets the same visibility flag; the hidden and
        // configuration callbacks below follow the same order.
        if (immersionHelper != null) {
            immersionHelper.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * 沉浸式隐藏改变
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (immersionHelper != null) {
            immersionHelper.onHiddenChanged(hidden);
        }
    }

    /**
     * 沉浸式横竖屏幕改变监听
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (immersionHelper != null) {
            immersionHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void toProgressDetails(int progress) {
        // Prefers the activity passed to the constructor, falls back to the host when it is a
        // ChatActivity, and otherwise drops the progress. For example, a fragment made with the
        // no-argument constructor inside a ChatActivity still reaches handleAction through
        // getActivity().
        ChatActivity activity = chatActivity;
        if (activity == null && getActivity() instanceof ChatActivity) {
            activity = (ChatActivity) getActivity();
        }
        if (activity != null) {
            activity.handleAction(progress);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 注册消息接收器
        EventBus.getDefault().register(ChatFrament.this);
        // getArguments() must not be null here, since it is dereferenced at once; a missing
        // "nickName" key leaves toChatNickName null.
        fragmentArgs = getArguments();
        toChatNickName = fragmentArgs.getString("nickName");
        if (immersionHelper != null) {
            immersionHelper.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        // 注销消息接收器
        EventBus.getDefault().unregister(ChatFrament.this);
        // instance is cleared only while it still points here, so destroying an older fragment
        // keeps a newer one reachable through instance.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Subscribe
    public void onMessageReceived(Message msg) {
        // Every Message posted on the default bus arrives here, but only what 1001 is handled. Its
        // obj must be a List of EMMessage for the unchecked cast to hold.
        if (msg.what == 1001) {
            onMessageReceived((List<EMMessage>) msg.obj);
        }
    }


    /**
     * Picks one of six builder chains. A non-null topView is passed as the title bar, color 0
     * means no status-bar color is set, and enable selects the dark-text form with 0.2f. With a
     * null topView the 0.2f form is used whatever enable is. For example, titleBar, true, 0 ends
     * at the chain with no statusBarColor.
     */
    public void initImmersionBar(View topView, boolean enable, int color) {
        if (topView != null) {
            if (enable) {
                if (color != 0 ) {
                    ImmersionBar.with(this).titleBar(topView).statusBarDarkFont(enable,0.2f).statusBarColor(color).init();
                } else {
                    ImmersionBar.with(this).titleBar(topView).statusBarDarkFont(enable,0.2f).init();
                }
            } else {
                if (color != 0 ) {
                    ImmersionBar.with(this).titleBar(topView).statusBarDarkFont(enable).statusBarColor(color).init();
                } else {
                    ImmersionBar.with(this).titleBar(topView).statusBarDarkFont(enable).init();
                }
            }
        } else {
            if (color != 0 ) {
                ImmersionBar.with(this).statusBarDarkFont(enable,0.2f).statusBarColor(color).init();
            } else {
                ImmersionBar.with(this).statusBarDarkFont(enable,0.2f).init();
            }
        }

    }

    @Override
    public void click(int type) {

    }
}
