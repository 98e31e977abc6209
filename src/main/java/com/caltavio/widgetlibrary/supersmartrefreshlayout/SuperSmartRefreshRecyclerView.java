/*
 * Pull-to-refresh list in which both refresh and load more come from the inherited
 * SmartRefreshLayout, around any RecyclerView adapter. The caller passes its own data list to
 * init. finishLoadAndUpdateData clears that list on page 1, appends each later page to it and
 * calls notifyDataSetChanged, so it must be the list the adapter shows. Shared inherited fields
 * tie the parts together: isLoadingData blocks a second request while one runs, pageIndex is reset
 * to 1 by refresh and raised by load more, and a short page ends paging through
 * finishLoadMoreWithNoMoreData.
 */
package com.caltavio.widgetlibrary.supersmartrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.caltavio.widgetlibrary.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.base.AbsSuperRefreshRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * [超级自定义下拉刷新上拉加载View(基于smartrefresh)]
 */
public class SuperSmartRefreshRecyclerView extends AbsSuperRefreshRecyclerView {

    //数据集合
    private List dataList;

    public SuperSmartRefreshRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SuperSmartRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperSmartRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View initView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.view_default_smartrefresh_recyclerview, this);
    }

    /**
     * 对小部件的一些初始化工作
     *
     * @param layoutManager        RecyclerView列表布局显示管理器
     * @param dataList             RecyclerView列表数据集合
     * @param adapter              RecyclerView列表适配器
     * @param onMARefreshListener  刷新回调
     * @param onMALoadMoreListener 加载更多回调
     */
    public void init(RecyclerView.LayoutManager layoutManager, List dataList, RecyclerView.Adapter adapter, OnMARefreshListener onMARefreshListener, OnMALoadMoreListener onMALoadMoreListener) {
        //列表初始化
        recyclerView.setLayoutManager(layoutManager);
        // The list reference is kept, not copied, and it is later filled in place.
        this.dataList = dataList;
        recyclerView.setAdapter(adapter);
        //设置刷新监听
        setOnMARefreshListener(onMARefreshListener);
        setOnMALoadMoreListener(onMALoadMoreListener);
        // Load more does not fire while the content is shorter than the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //下拉刷新监听(动态选择)
        if (onMARefreshListener != null) {
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (!isLoadingData) {
                        // Both values are set before the callback. A second pull while the request
                        // runs is ignored, and page 1 tells finishLoadAndUpdateData to clear the
                        // list.
                        isLoadingData = true;
                        pageIndex = 1;
                        onMARefreshListener.onRefresh();
                    }
                }
            });
        } else {
            // Going through setEnableRefresh also records the off state in enableRefresh.
            setEnableRefresh(false);
        }
        //加载更多监听(动态选择)
        if (onMALoadMoreListener != null) {
            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    if (!isLoadingData) {
                        isLoadingData = true;
                        // pageIndex is raised before the callback so the listener reads the page
                        // to fetch. Refresh is not disabled here, but isLoadingData still blocks
                        // it until the request ends.
                        pageIndex++;
                        onMALoadMoreListener.onLoadMore();
                    }
                }
            });
        } else {
            setShowLoadMoreView(false);
        }
    }

    /**
     * [使用加载更多条目时调用]
     */
    @Override
    public void finishLoad() {
        finishDataLoadAndCloseAnimal();
    }

    /**
     * [使用加载更多条目时调用]
     *
     * @param result 加载到的数据
     */
    @Override
    public void finishLoadAndUpdateData(List result) {
        finishDataLoadAndCloseAnimal();
        if (result != null) {
            //下拉刷新时，清除原来的数据
            if (pageIndex == 1) {
                // The list is cleared even when page 1 comes back empty, so the empty view is
                // shown over an empty list.
                dataList.clear();
                if (result.size() <= 0) {
                    showEmpty();
                } else {
                    hideEmpty();
                }
            }
            // Page 1 always notifies the adapter, even with nothing added, so the cleared list is
            // drawn. A later empty page changes no data.
            if (pageIndex == 1 || result.size() > 0) {
                //添加新的数据
                if (result.size() > 0) {
                    dataList.addAll(result);
                }
                // 更新适配器
                recyclerView.getAdapter().notifyDataSetChanged();
            } else {
                //已经下拉到最底部了
                if (pageIndex > 1) {
                    // Rolling back means the next load more asks for the same page again. For
                    // example, page 4 coming back empty sets pageIndex to 3, and the next pull
                    // raises it to 4.
                    pageIndex--;
                }
            }
            //小于一页数据则停止加载显示无更多数据提示
            if (result.size() < getPageCount()) {
                // Example: with getPageCount() at 20, a page of 15 items is shown and then paging
                // ends.
                stopLoadMore();
            }
        } else {
            // A null result leaves the list untouched, rolls the page back and ends paging.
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
        // With getPageCount() at 20, exactly 20 items give true.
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
        // Both animations are finished whichever request was running, because this path serves
        // refresh and load more alike.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * 不再加载更多(没有更多数据)
     */
    @Override
    public void stopLoadMore() {
        isLoadingData  = false;
        // This also clears isLoadingData, so it can end a request on its own.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 获取RecyclerView对应的Adapter
     *
     * @return RecyclerView对应的Adapter
     */
    @Override
    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    /**
     * 是否开启下拉刷新条目
     *
     * @param isOpen boolean
     */
    @Override
    public void setEnableRefresh(boolean isOpen) {
        enableRefresh = isOpen;
        smartRefreshLayout.setEnableRefresh(isOpen);
    }

    /**
     * 开启或关闭上拉加载
     *
     * @param isOpen 传入boolean
     */
    @Override
    public void setShowLoadMoreView(boolean isOpen) {
        enableLoadMore = isOpen;
        smartRefreshLayout.setEnableLoadMore(isOpen);
    }

    /**
     * 设置RecyclerView的adapter
     *
     * @param adapter 传入RecyclerView的adapter
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Only the adapter is swapped. The dataList from init is still the list that
        // finishLoadAndUpdateData fills.
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取SmartRefreshLayout对象
     *
     * @return SmartRefreshLayout对象
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * 获取RecyclerView对象
     *
     * @return RecyclerView对象
     */
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * 获取当前加载的页码
     *
     * @return 返回当前加载的页码
     */
    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * 设置当前加载的页码
     *
     * @param pageIndex 传入所需页码
     */
    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List getAllList() {
        if (dataList != null) {
            // Returns the list given to init; before init, a fresh empty list is returned.
            return dataList;
        }
        return new ArrayList();
    }
}
