/*
 * An abstract FrameLayout base for a refreshable list widget. The constructor reads the
 * headerPureScrollMode attribute, asks the subclass for its main view through initView, finds the
 * SmartRefreshLayout and RecyclerView by id inside that view, then inflates a detached empty view.
 * The class holds state that subclasses drive through the abstract refresh, finish and load-more
 * methods: listeners, page index and size, the loading flag and the enable flags. The empty-view
 * helpers add the empty view as a child of this layout or remove it, and its text and image
 * setters only act while it is attached.
 */
package com.caltavio.widgetlibrary.supersmartrefreshlayout.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.widgetlibrary.R;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * describe:SuperRefreshRecyclerView 自身组件父类
 */
public abstract class AbsSuperRefreshRecyclerView extends FrameLayout {


    public final static int HEADER_PURESCROLLMODE_1 = 1;

    /**
     * 下拉刷新回调
     */
    protected OnMARefreshListener onMARefreshListener;
    /**
     * 加载更多回调
     */
    protected OnMALoadMoreListener onMALoadMoreListener;

    /**
     * 空视图布局
     */
    protected View emptyView;
    protected TextView tvEmptyTextView;
    protected ImageView ivEmptyImageView;

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout smartRefreshLayout;

    /**
     * Page size defaults to 10 and the first page is 1; subclasses read and advance these through
     * the protected fields or the setters.
     */
    protected int pageCount = 10;
    protected int pageIndex = 1;
    protected int headerPureScrollMode;


    //是否正在加载数据
    protected volatile boolean isLoadingData;

    //是否可以刷新
    protected boolean enableRefresh = true;
    //是否可以加载更多
    protected boolean enableLoadMore = true;


    public AbsSuperRefreshRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AbsSuperRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsSuperRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs from here, inside the super constructor chain, so a subclass's own field
        // initializers have not run yet when it is called and may overwrite whatever initView
        // assigns.
        absViewinit(context, attrs);
    }


    /**
     * 初始化自定义属性
     */
    private void absViewinit(Context context, AttributeSet attrs) {
        //SuperRefreshRecyclerView自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AbsSuperRefreshRecyclerView);
        // The attribute is read as a dimension converted to whole pixels, and is 0 when it is not
        // set in XML.
        headerPureScrollMode = typedArray.getDimensionPixelOffset(R.styleable.AbsSuperRefreshRecyclerView_headerPureScrollMode, 0);
        // The TypedArray goes back to the system pool, so every attribute read must come before
        // this call.
        typedArray.recycle();

        /**
         * 初始化主视图
         */
        View view = initView(context);

        /**
         * 初始话共有视图布局
         */

        smartRefreshLayout = view.findViewById(R.id.view_default_smartfresh_smarerefresh);
        // initView must return a view holding both ids; if it does not, smartRefreshLayout is null
        // and the next line throws.
        recyclerView = view.findViewById(R.id.view_default_smartfresh_recyclerView);
        // Pull-up load-more will not trigger while the items do not fill the viewport.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // The empty view is inflated only after the main view exists, and it is not shown until
        // showEmpty adds it.
        initEmptyView(context);
    }


    /**
     * 初始化主视图
     *
     * @param context
     */
    public abstract View initView(Context context);


    public void initEmptyView(Context context) {
        // attachToRoot false builds layout params from this FrameLayout but does not add the view,
        // leaving that to showEmpty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_recyclerview_empty, this, false);
        if (emptyView != null) {
            ivEmptyImageView = emptyView.findViewById(R.id.iv_view_recyclerview_empty);
            tvEmptyTextView = emptyView.findViewById(R.id.iv_view_recyclerview_data);
        }
    }


    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        if (recyclerView != null) recyclerView.addItemDecoration(decor);
    }

    /**
     * Despite the name, this adds a listener, so each call stacks another one and none are
     * replaced.
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        if (recyclerView != null) recyclerView.addOnScrollListener(listener);
    }


    /**
     * 展示空视图
     */
    public void showEmpty() {
        // The parent check makes repeated calls harmless, since adding a view that already has a
        // parent throws IllegalStateException.
        if (emptyView != null && emptyView.getParent() == null) {
            addView(emptyView);
        }
    }

    public void hideEmpty() {
        // This mirrors showEmpty: the view is removed only when it is currently attached, so
        // calling this twice does nothing the second time.
        if (emptyView != null && emptyView.getParent() != null) {
            removeView(emptyView);
        }
    }


    public void setTvEmptyText(String txt) {
        // The text is ignored unless the empty view is attached, so call showEmpty first.
        if (emptyView != null && emptyView.getParent() != null && tvEmptyTextView != null) {
            tvEmptyTextView.setText(StringUtils.nullToEmpty(txt));
        }
    }

    public void setIvEmptyImageView(Drawable resId) {
        // As with the text, the drawable is applied only while the empty view is attached.
        if (emptyView != null && emptyView.getParent() != null && ivEmptyImageView != null) {
            ivEmptyImageView.setImageDrawable(resId);
        }
    }

    /**
     * 更新加载状态
     */
    public abstract void setEnableRefresh(boolean enableRefresh);


    /**
     * 调用成功自定结束加载刷新状态
     *
     * @param data 获取成功的数据
     */
    public abstract void finishLoadAndUpdateData(List data);


    /**
     * 结束加载状态
     */
    public abstract void finishLoad();

    /**
     * 停止加载更多
     */
    public abstract void stopLoadMore();

    /**
     * 设置加载更多状态
     */
    public abstract void setShowLoadMoreView(boolean isShow);


    public boolean isRefreshing() {
        // Reports the volatile loading flag that subclasses set, so a read on another thread sees
        // the latest write.
        return isLoadingData;
    }


    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public abstract RecyclerView.Adapter getAdapter();

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEmptyView(View emptyView) {
        // Only the reference changes: tvEmptyTextView and ivEmptyImageView still point into the
        // previously inflated layout, and an old empty view that is already attached stays
        // attached, because hideEmpty now checks the new one.
        this.emptyView = emptyView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public OnMARefreshListener getOnMARefreshListener() {
        return onMARefreshListener;
    }

    public void setOnMARefreshListener(OnMARefreshListener onMARefreshListener) {
        this.onMARefreshListener = onMARefreshListener;
    }

    public OnMALoadMoreListener getOnMALoadMoreListener() {
        return onMALoadMoreListener;
    }

    public void setOnMALoadMoreListener(OnMALoadMoreListener onMALoadMoreListener) {
        this.onMALoadMoreListener = onMALoadMoreListener;
    }
}
