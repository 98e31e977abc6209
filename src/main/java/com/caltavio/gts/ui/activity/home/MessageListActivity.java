/*
 * Shows a paged list of system or business messages, chosen by an int from the intent extras. A
 * MessageListPresenter loads pages through loadMessageList, and each result goes to showMessages,
 * which passes the list to the refresh-capable recycler view; getPageIndex exposes that view's
 * current page. Pull-to-refresh resets the page index to 1 before reloading, while load-more
 * reloads with whatever page index the recycler view holds. Tapping a message whose type is 1
 * opens ProjectDetailsActivity with its project id and message id.
 */
package com.caltavio.gts.ui.activity.home;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.model.home.SystemSysmsgList;
import com.caltavio.gts.presenter.home.MessageListPresenter;
import com.caltavio.gts.ui.activity.workbench.ProjectDetailsActivity;
import com.caltavio.gts.ui.adapter.home.SysMessageListAdapter;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity implements OnMALoadMoreListener, OnMARefreshListener {

    public static final String MESSAGE_TYPE_KEY = "message_type";
    public static final String MESSAGE_ID_KEY = "message_id";

    /**
     * A value of 0, or no extra at all, picks the first title and any other value the second; the
     * value is passed to every load.
     */
    int messageType;

    MessageListPresenter presenter;

    @BindView(R.id.recyclerview)
    SuperSmartRefreshPreLoadRecyclerView recyclerview;

    SysMessageListAdapter adapter;

    List<SystemSysmsgList.ListsBean> messages = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            messageType = bundle.getInt(MESSAGE_TYPE_KEY);//0,系统消息，1，业务消息
        }
        init();
        if (messageType == 0) {
            setTitleHeader("系统消息");
        } else {
            setTitleHeader("业务消息");
        }
    }

    /**
     * Creates a new presenter on each call and stores it in the field that the load calls use.
     */
    protected MessageListPresenter getPresenter() {
        presenter = new MessageListPresenter();
        return presenter;
    }

    @Override
    public void initData() {
        presenter.loadMessageList(messageType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading again in onResume refreshes the list when the user comes back, for example after
        // viewing a project's details.
        presenter.loadMessageList(messageType);
    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new SysMessageListAdapter(this, messages);
        adapter.setOnReceiveOnClickListener(new SysMessageListAdapter.SysMessageClickListener() {
            @Override
            public void onItemClick(SystemSysmsgList.ListsBean lists) {
                // Taps on messages of any other type are ignored.
                if (lists.getMsgType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("projectId", lists.getProjectId());
                    bundle.putInt(MESSAGE_ID_KEY, lists.getMsgId());
                    startActivity(ProjectDetailsActivity.class, bundle);
                }
            }
        });
        // Registers this activity as both the load-more listener and the refresh listener.
        recyclerview.init(layoutManager, adapter, this, this);
    }

    public int getPageIndex() {
        return recyclerview.getPageIndex();
    }

    public void showMessages(SystemSysmsgList sysmsgList) {
        recyclerview.finishLoadAndUpdateData(sysmsgList.getLists());
    }

    @Override
    public void onLoadMore() {
        presenter.loadMessageList(messageType);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 first makes the next load fetch the first page.
        recyclerview.setPageIndex(1);
        presenter.loadMessageList(messageType);
    }
}
