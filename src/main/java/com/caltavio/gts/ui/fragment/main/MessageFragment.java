/*
 * Shows the message tab: two summary rows for system and business notices, a list of IM
 * conversations, and a customer-service button. loadData resets the lists, reloads the
 * conversations whose ids are numeric, and asks the presenter for recent notices and for user info
 * on those ids. showRecentMessages and showUserList put such data on screen, and the two notice
 * counts are summed into MainActivity's unread badge. An EventBus subscription reloads everything
 * on one Message code, and a static field exposes the current fragment to other code.
 */
package com.caltavio.gts.ui.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.presenter.main.MessagePresenter;
import com.caltavio.gts.model.home.SystemSysmsgRecently;
import com.caltavio.gts.model.user.UserBean;
import com.caltavio.gts.ui.activity.home.MessageListActivity;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.adapter.chat.MassageListAdapter;
import com.caltavio.gts.utils.IMHelper;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:消息界面
 */
public class MessageFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_xt_content)
    TextView mTvXtContent;
    @BindView(R.id.tv_xt_amount)
    TextView mTvXtAmount;
    @BindView(R.id.tv_xt_date)
    TextView mTvXtDate;
    @BindView(R.id.tv_yw_content)
    TextView mTvYwContent;
    @BindView(R.id.tv_yw_amount)
    TextView mTvYwAmount;
    @BindView(R.id.tv_yw_date)
    TextView mTvYwDate;
    @BindView(R.id.fl_xitong_xiaoxi)
    FrameLayout mFlXitongXiaoxi;
    @BindView(R.id.fl_yewu_xiaoxi)
    FrameLayout mFlYewutongXiaoxi;
    @BindView(R.id.fl_hand)
    FrameLayout headerView;
    @BindView(R.id.iv_kefu)
    ImageView mIvKefu;
    /**
     * Filled by loadConversations and kept in step with conversationIds, entry for entry.
     */
    private List<EMConversation> conversations = new ArrayList<>();
    /**
     * Set whenever a view is created, so it points at the latest instance; cleared when that instance is destroyed.
     */
    public static MessageFragment instance;
    private MessagePresenter presenter;
    private MainActivity mainActivity;
    MassageListAdapter adapter;
    /**
     * Numeric ids of the kept conversations, in the same order as conversations; passed to the
     * presenter to fetch user info.
     */
    List<Integer> conversationIds = new ArrayList<>();
    /**
     * Static, and reset to zero in onResume; nothing else in this class writes it.
     */
    public static int unreadCount;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        instance = this;
        return view;
    }

    @Override
    public void onResume() {

        // Reset before the base onResume runs, so any work there already sees zero.
        unreadCount = 0;
        super.onResume();
    }

    @Override
    public void onContextAttached(Context context) {
        super.onContextAttached(context);
        // mainActivity serves as the adapter's context, opens chats and holds the unread badge.
        mainActivity = (MainActivity) context;
    }

    protected MessagePresenter getPresenter() {
        if (presenter == null) {
            presenter = new MessagePresenter();
        }
        return presenter;
    }

    @Override
    protected void initViews(View rootView) {
        // Fills conversations before the adapter is built, so the first render already has them.
        // No clearing happens here, so this depends on both lists still being empty.
        loadConversations();
        LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(mainActivity);
        adapter = new MassageListAdapter(mainActivity, conversations);
        adapter.setOnReceiveOnClickListener(new MassageListAdapter.OnReceiveOnClickListener() {
            @Override
            public void onReceiveClick(UserBean item) {
                UserSessionStore.getInstance().getLoginUser();
                // Adds the tapped user as a contact, by id turned into a string, before opening a
                // chat with them.
                IMHelper.getInstance().addContact2(item.getUserId() + "", "add");
                IMHelper.openChat(mainActivity,item);
            }
        });
        recyclerview.setLayoutManager(staggeredGridLayoutManager);
        recyclerview.setAdapter(adapter);
        mFlXitongXiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The row tapped decides the message_type value passed on: 0 for this row and 1
                // for the other.
                bundle.putInt("message_type", 0);
                openActivityWithBundle(MessageListActivity.class, bundle);
            }
        });
        mFlYewutongXiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("message_type", 1);
                openActivityWithBundle(MessageListActivity.class, bundle);
            }
        });
        mIvKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadCustomerService();
            }
        });
        // Both count badges start hidden until showRecentMessages finds a positive count.
        mTvXtAmount.setVisibility(View.GONE);
        mTvYwAmount.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        // Both lists are cleared first because loadConversations only appends; without this, each
        // reload would duplicate every entry.
        conversations.clear();
        conversationIds.clear();
        loadConversations();
        Log.e("IM", "mDataList size:" + conversations.size());
        // When no presenter has been created yet, only the local conversation list is refreshed.
        if (presenter != null) {
            presenter.loadRecentMessages();
            presenter.loadUserInfo(conversationIds);
        }
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {

        // Pairs with the register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
        // Clears the static field only if no newer instance has already replaced it.
        if (instance == this) {
            instance = null;
        }

        super.onDestroy();
    }

    /**
     * Entry 0 fills the system row and entry 1 the business row; a missing entry leaves its row as
     * it was. Example: counts 3 and 0 show badge 3, hide the business badge and set the activity
     * total to 3.
     */
    public void showRecentMessages(List<SystemSysmsgRecently> systemSysmsgRecently) {
        int unreadCount1 = 0;
        int unreadCount2 = 0;
        if (systemSysmsgRecently.size() > 0) {
            SystemSysmsgRecently systemSysmsgRencentlyBean = systemSysmsgRecently.get(0);
            // Empty content shows the 暂无消息 placeholder instead of a blank line.
            if (!StringUtils.isEmpty(systemSysmsgRencentlyBean.getContent())) {
                mTvXtContent.setText(systemSysmsgRencentlyBean.getContent());
            } else {
                mTvXtContent.setText("暂无消息");
            }
            // A count of zero or below hides the badge and adds nothing to the total.
            if (systemSysmsgRencentlyBean.getCount() > 0) {
                mTvXtAmount.setText(String.valueOf(systemSysmsgRencentlyBean.getCount()));
                mTvXtAmount.setVisibility(View.VISIBLE);
                unreadCount1 = systemSysmsgRencentlyBean.getCount();
            } else {
                mTvXtAmount.setVisibility(View.GONE);
            }
            if (StringUtils.isEmpty(systemSysmsgRencentlyBean.getUpdatedTime())) {
                mTvXtDate.setVisibility(View.GONE);
            } else {
                mTvXtDate.setVisibility(View.VISIBLE);
                mTvXtDate.setText(systemSysmsgRencentlyBean.getUpdatedTime());
            }
        }
        //设置业务消息
        if (systemSysmsgRecently.size() > 1) {
            SystemSysmsgRecently systemSysmsgRencentlyBean = systemSysmsgRecently.get(1);
            if (!StringUtils.isEmpty(systemSysmsgRencentlyBean.getContent())) {
                mTvYwContent.setText(systemSysmsgRencentlyBean.getContent());
            } else {
                mTvYwContent.setText("暂无消息");
            }
            if (systemSysmsgRencentlyBean.getCount() > 0) {
                mTvYwAmount.setText(String.valueOf(systemSysmsgRencentlyBean.getCount()));
                mTvYwAmount.setVisibility(View.VISIBLE);
                unreadCount2 = systemSysmsgRencentlyBean.getCount();
            } else {
                mTvYwAmount.setVisibility(View.GONE);
            }
            if (StringUtils.isEmpty(systemSysmsgRencentlyBean.getUpdatedTime())) {
                mTvYwDate.setVisibility(View.GONE);
            } else {
                mTvYwDate.setVisibility(View.VISIBLE);
                mTvYwDate.setText(systemSysmsgRencentlyBean.getUpdatedTime());
            }
        }
        // The activity badge is updated whenever the list has entries, including a reset to zero.
        if (systemSysmsgRecently.size() > 0) {
            // For an empty list nothing here runs, so the activity keeps its previous badge value.
            mainActivity.setUnreadMessageCount(unreadCount1 + unreadCount2);
            mainActivity.refreshUnreadCount();
        }
    }

    /**
     * An empty list leaves the adapter's current users in place instead of clearing them.
     */
    public void showUserList(List<UserBean> userBeanList) {

        Log.e("IM", "userBeanList size:" + userBeanList.size());
        if (userBeanList.size() > 0) {
            adapter.updateUsers(userBeanList);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends to both lists, so callers must clear them first to avoid duplicates, as loadData
     * does.
     */
    public void loadConversations() {
        conversations.addAll(IMHelper.getInstance().getConversations());

        Log.e("IM", "mDataList size 2:" + conversations.size());

        // Keep only conversations whose id is numeric
        Iterator<EMConversation> it = conversations.iterator();
        while (it.hasNext()) {
            EMConversation s = it.next();
            String conversationId = s.conversationId();
            // Example: ids "1001" and "admin" keep 1001 and remove the second conversation. Ids
            // too large for an int also fail to parse and are removed.
            try {
                conversationIds.add(Integer.valueOf(conversationId));
            } catch (Exception exception) {
                // Removing through the iterator lets the list shrink during the loop without
                // ConcurrentModificationException.
                it.remove();
            }
        }
    }

    @Override
    public void onInvisible() {
        // headerView is null once the bindings are cleared, so styling happens only while the view
        // exists.
        if (headerView != null) {
            ImmersionBar.with(this)
                    .titleBar(headerView)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    /**
     * Same contact step as a list tap, but opens the service chat variant with the fixed arguments
     * 0 and 1.
     */
    public void startChat(UserBean item) {
        UserSessionStore.getInstance().getLoginUser();
        IMHelper.getInstance().addContact2(item.getUserId() + "", "add");
        IMHelper.openServiceChat(mainActivity, item, 0, 1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy, so bus events reach this fragment only
        // between those two points.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onMessageReceived(final Message msg) {
        // Any other Message on the bus is ignored; only this code triggers a full reload.
        if (msg.what == 1002) {
            loadData();
        }
    }
}
