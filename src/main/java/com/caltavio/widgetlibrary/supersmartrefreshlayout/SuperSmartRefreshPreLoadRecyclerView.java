/*
 * Pull-to-refresh list in which pull-down refresh comes from the inherited SmartRefreshLayout,
 * while paging runs through a BaseQuickAdapter's LoadMoreModule and fires before the end of the
 * list is reached. init wires both listeners to shared inherited state. isLoadingData blocks
 * overlapping requests, pageIndex resets to 1 on refresh and rises on load more, and enableRefresh
 * and enableLoadMore remember what the caller asked for. init has to run before data arrives,
 * because finishLoadAndUpdateData writes into the adapter that init stores. Each request ends with
 * finishLoadAndUpdateData or finishLoad, which restores the enable flags, replaces or appends data
 * and ends paging on a short page.
 */
package com.caltavio.widgetlibrary.supersmartrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.caltavio.widgetlibrary.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.base.AbsSuperRefreshRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.footer.PreLoadLoadMoreView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * [超级自定义下拉刷新上拉加载View(基于smartrefresh和BaseQuickAdapter)]
 * 特点：数据为空，用户可以下拉刷新，和加载更多的回调
 */

public class SuperSmartRefreshPreLoadRecyclerView extends AbsSuperRefreshRecyclerView {

    private BaseQuickAdapter baseQuickAdapter;

    public SuperSmartRefreshPreLoadRecyclerView(Context context) {
        super(context);
    }

    public SuperSmartRefreshPreLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperSmartRefreshPreLoadRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View initView(Context context) {
        // headerPureScrollMode comes from the inherited state. A value of 1 picks the pure-scroll
        // header layout, and any other value picks the preload layout.
        if (headerPureScrollMode == 1) {
            return LayoutInflater.from(context).inflate(R.layout.view_default_smartrefresh_header_purse_scrollmode_recyclerview, this);
        } else {
            return LayoutInflater.from(context).inflate(R.layout.view_default_smartrefresh_preload_recyclerview, this);
        }
    }

    public void init(RecyclerView.LayoutManager layoutManager, BaseQuickAdapter baseQuickAdapter, OnMARefreshListener onMARefreshListener, OnMALoadMoreListener onMALoadMoreListener) {
        // preLoadNumber defaults to 1 here.
        init(layoutManager, baseQuickAdapter, 1, onMARefreshListener, onMALoadMoreListener);
    }

    /**
     * 对小部件的一些初始化工作
     *
     * @param layoutManager        RecyclerView列表布局显示管理器
     * @param baseQuickAdapter     RecyclerView列表适配器
     * @param preLoadNumber        预加载的剩余条数
     * @param onMARefreshListener  刷新回调
     * @param onMALoadMoreListener 加载更多回调
     */
    public void init(RecyclerView.LayoutManager layoutManager, BaseQuickAdapter baseQuickAdapter, int preLoadNumber, OnMARefreshListener onMARefreshListener, OnMALoadMoreListener onMALoadMoreListener) {
        //列表初始化
        recyclerView.setLayoutManager(layoutManager);
        // SmartRefreshLayout's own load-more footer is switched off because paging here goes
        // through the adapter's LoadMoreModule.
        smartRefreshLayout.setEnableLoadMore(false);

        this.baseQuickAdapter = baseQuickAdapter;

        //设置刷新监听
        setOnMARefreshListener(onMARefreshListener);
        setOnMALoadMoreListener(onMALoadMoreListener);

        // An adapter that does not implement LoadMoreModule, or a null load-more listener, gets no
        // paging. Every later LoadMoreModule call in this class repeats this same check.
        if (onMALoadMoreListener != null && this.baseQuickAdapter instanceof LoadMoreModule) {
            //替换加载更多的footer
            this.baseQuickAdapter.getLoadMoreModule().setLoadMoreView(new PreLoadLoadMoreView());
            //监听滚动到底部时加载更多操作
            this.baseQuickAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            //设置加载更多的滚动预加载数量操作
            this.baseQuickAdapter.getLoadMoreModule().setPreLoadNumber(preLoadNumber);
            //加载更多监听(动态选择)
            if (onMALoadMoreListener != null) {
                this.baseQuickAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Refresh is disabled while a page loads, so both requests cannot run at
                        // once. pageIndex is raised before the callback so the listener reads the
                        // page to fetch; for example, 1 becomes 2.
                        if (!isLoadingData) {
                            smartRefreshLayout.setEnableRefresh(false);
                            isLoadingData = true;
                            pageIndex++;
                            onMALoadMoreListener.onLoadMore();
                        }
                    }
                });
            } else {
                setShowLoadMoreView(false);
            }
        }
        recyclerView.setAdapter(this.baseQuickAdapter);

        //下拉刷新监听(动态选择)
        if (onMARefreshListener != null) {
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (!isLoadingData) {
                        if (getOnMALoadMoreListener() != null && SuperSmartRefreshPreLoadRecyclerView.this.baseQuickAdapter instanceof LoadMoreModule) {
                            // Adapter paging is paused during a refresh.
                            // finishDataLoadAndCloseAnimal turns it back on from enableLoadMore.
                            SuperSmartRefreshPreLoadRecyclerView.this.baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        }
                        pageIndex = 1;
                        isLoadingData = true;
                        onMARefreshListener.onRefresh();
                    }
                }
            });
        } else {
            // Going through setEnableRefresh also sets enableRefresh to false. Otherwise
            // finishDataLoadAndCloseAnimal and stopLoadMore would turn refresh back on.
            setEnableRefresh(false);
        }
    }

    @Override
    public void finishLoad() {
        finishDataLoadAndCloseAnimal();
    }

    /**
     * 加载完成，参数传入加载到的数据
     *
     * @param result 加载到的数据
     */
    @Override
    public void finishLoadAndUpdateData(List result) {
        // The enable flags and animations are restored first, so a short page further down can
        // still end paging afterwards through stopLoadMore.
        finishDataLoadAndCloseAnimal();
        if (result != null) {
            if (pageIndex == 1) {
                // Only page 1 toggles the empty view and replaces all data with setList.
                if (result.size() <= 0) {
                    showEmpty();
                } else {
                    hideEmpty();
                }
                baseQuickAdapter.setList(result);
            } else {
                if (result.size() > 0) {
                    baseQuickAdapter.addData(result);
                } else {
                    // An empty later page rolls pageIndex back, so the next load more asks for the
                    // same page again. For example, page 3 coming back empty sets pageIndex to 2,
                    // and the next onLoadMore raises it to 3.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
            }
            //小于一页数据则停止加载显示无更多数据提示
            if (result.size() < getPageCount()) {
                // If getPageCount() returns 20, a page of 12 items ends paging, while a page of 20
                // leaves it open.
                stopLoadMore();
            }
        } else {
            // A null result rolls the page back just as an empty later page does, and it also ends
            // paging.
            if (pageIndex > 1) {
                pageIndex--;
            }
            stopLoadMore();
        }
    }

    /**
     * 根据后台返回数据判断是否还可以加载更多数据
     *
     * @param result 加载到的数据
     * @return 是否还可以加载更多
     */
    public boolean canLoadMore(List result) {
        boolean more = false;
        // With getPageCount() at 20, 20 or more items give true, while 19 items or null give
        // false.
        if (result != null && result.size() >= getPageCount()) {
            more = true;
        }
        return more;
    }

    /**
     * 结束加载动画
     */
    public void finishDataLoadAndCloseAnimal() {
        isLoadingData = false;
        smartRefreshLayout.finishRefresh();
        if (getOnMALoadMoreListener() != null && baseQuickAdapter instanceof LoadMoreModule) {
            baseQuickAdapter.getLoadMoreModule().loadMoreComplete();
            // Load more is reapplied only when the adapter's state differs from enableLoadMore,
            // which a refresh may have turned off.
            if (enableLoadMore != baseQuickAdapter.getLoadMoreModule().isEnableLoadMore()) {
                baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(enableLoadMore);
            }
        }
        // This undoes the setEnableRefresh(false) made when load more started.
        smartRefreshLayout.setEnableRefresh(enableRefresh);
    }

    /**
     * 不再加载更多(没有更多数据)
     */
    @Override
    public void stopLoadMore() {
        isLoadingData = false;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.setEnableRefresh(enableRefresh);
        if (getOnMALoadMoreListener() != null && baseQuickAdapter instanceof LoadMoreModule) {
            // loadMoreEnd marks the adapter's paging as finished.
            baseQuickAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return this.baseQuickAdapter;
    }

    @Override
    public void setEnableRefresh(boolean isEnableRefresh) {
        enableRefresh = isEnableRefresh;
        smartRefreshLayout.setEnableRefresh(isEnableRefresh);
    }

    /**
     * 开启或关闭加载更多
     *
     * @param isShowLoad 传入boolean
     */
    @Override
    public void setShowLoadMoreView(boolean isShowLoad) {
        // The value is stored so finishDataLoadAndCloseAnimal can reapply it after each request.
        // The adapter is only changed when paging is wired.
        enableLoadMore = isShowLoad;
        if (getOnMALoadMoreListener() != null && baseQuickAdapter instanceof LoadMoreModule) {
            baseQuickAdapter.getLoadMoreModule().setEnableLoadMore(isShowLoad);
        }
    }

    /**
     * 设置预加载的阈值
     *
     * @param preLoadNumber 滚动预加载数量
     */
    public void setPreLoadNumber(int preLoadNumber) {
        if (getOnMALoadMoreListener() != null && baseQuickAdapter instanceof LoadMoreModule) {
            baseQuickAdapter.getLoadMoreModule().setPreLoadNumber(preLoadNumber);
        }
    }

    /**
     * 获取BaseQuickAdapter对象
     *
     * @return BaseQuickAdapter对象
     */
    public BaseQuickAdapter getBaseQuickAdapter() {
        return baseQuickAdapter;
    }

    public List getAllList() {
        if (baseQuickAdapter != null) {
            // Before init there is no adapter, so a fresh empty list is returned instead.
            return baseQuickAdapter.getData();
        }
        return new ArrayList();
    }
}
