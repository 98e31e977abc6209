/*
 * Shows a paged list of applications with pull-to-refresh and load-more. Each reload goes through
 * DoBusinessPresenter.loadAppList, and each result comes back through onAppListLoaded into the
 * list widget. The presenter is created once by getPresenter, while loadData, onRefresh and
 * onLoadMore use the field directly, so createPresenter or getPresenter must have run before them.
 * attachContext keeps the host as a MainActivity, which an item tap uses to switch tabs when the
 * logged-in user has the working table enabled.
 */
package com.caltavio.gts.ui.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.model.home.SystemChildappApplist;
import com.caltavio.gts.presenter.main.DoBusinessPresenter;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.caltavio.gts.ui.adapter.home.DoBusinessAdapter;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshPreLoadRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DoBusinessFragment extends BaseFragment implements OnMALoadMoreListener, OnMARefreshListener{
    @BindView(R.id.recyclerview)
    SuperSmartRefreshPreLoadRecyclerView mRecyclerview;

    /**
     * Given to the adapter in initView as its backing list.
     */
    List<SystemChildappApplist> appList = new ArrayList<>();
    DoBusinessAdapter adapter;
    private DoBusinessPresenter presenter;
    private MainActivity mainActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_do_business, container, false);
    }

    @Override
    protected void initView(View view) {


        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        adapter = new DoBusinessAdapter(getContext(), appList);
        adapter.setOnReceiveOnClickListener(new DoBusinessAdapter.OnBusinessClickListener() {
            @Override
            public void onItemClick(SystemChildappApplist application) {

                // Only a showWorkingTable value of 1 switches to tab 2; any other value, including
                // 0, shows a toast instead.
                if(UserSessionStore.getInstance().getLoginUser().getShowWorkingTable() == 1){
                    mainActivity.selectTab(2);
                }else{
                    ToastUtils.showToast(getHostContext(), "未开通服务，有需求请联系客服");

                }
            }
        });
        // This fragment is passed as both the load-more and the refresh listener, so the widget
        // calls onLoadMore and onRefresh below.
        mRecyclerview.init(layoutManager, adapter, this, this);
    }

    @Override
    public void attachContext(Context context) {
        super.attachContext(context);
        // The host must be a MainActivity, otherwise the cast throws ClassCastException; the item
        // click relies on this reference.
        mainActivity = (MainActivity) context;
    }
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }


    /**
     * Lazily creates the single presenter; later calls return the same object.
     */
    protected DoBusinessPresenter getPresenter() {
        if (presenter == null) {
            presenter = new DoBusinessPresenter();
        }
        return presenter;
    }

    @Override
    public void loadData() {
        presenter.loadAppList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 刷新应用列表到界面
     * @param applications
     */
    public void onAppListLoaded(List<SystemChildappApplist> applications){
        mRecyclerview.finishLoadAndUpdateData(applications);
    }

    /**
     * 获取当前页码
     * @return
     */
    public int getPageIndex() {
        // Reads the widget's page counter, which onRefresh sets back to 1.
        return mRecyclerview.getPageIndex();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onRefresh() {
        // The page counter goes back to 1 before the request, whereas loadData and onLoadMore
        // leave it as it is.
        mRecyclerview.setPageIndex(1);
        presenter.loadAppList();
    }

    @Override
    public void onLoadMore() {
        presenter.loadAppList();

    }
}
