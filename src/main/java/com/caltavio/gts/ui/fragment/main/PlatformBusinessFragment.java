/*
 * A landing page with search and scan icons and four entry tiles. Search and scan each open their
 * own activity. Each tile instead calls switchTab, which moves the host MainActivity to tab 0 and
 * passes the tile's number to its refreshHomeFragment. loadData is empty, and the presenter is
 * only built lazily for createPresenter, so this page loads no data. Taps here are not filtered
 * for fast repeats.
 */
package com.caltavio.gts.ui.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.presenter.main.PlatformBusinessPresenter;
import com.caltavio.gts.ui.activity.home.ScanActivity;
import com.caltavio.gts.ui.activity.home.SearchdActivity;
import com.caltavio.gts.ui.activity.main.MainActivity;
import com.gyf.immersionbar.ImmersionBar;

public class PlatformBusinessFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.framelayout_head)
    FrameLayout mRelativelayoutHead;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.ll_find_service)
    LinearLayout mLlFindService;
    @BindView(R.id.ll_find_customers)
    LinearLayout mLlFindCustomers;
    @BindView(R.id.ll_do_business)
    LinearLayout mLlDoBusiness;
    @BindView(R.id.ll_make_friends)
    LinearLayout mLlMakeFriends;


    /**
     * Created by the first getPresenter call and reused after that.
     */
    private PlatformBusinessPresenter presenter;
    /**
     * Set in onAttachContext and used by switchTab, which therefore needs the fragment to be
     * attached.
     */
    private MainActivity mainActivity;

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        return inflater.inflate(R.layout.activity_platform_business, group, false);
    }

    protected PlatformBusinessPresenter getPresenter() {
        if (presenter == null) {
            presenter = new PlatformBusinessPresenter();
        }
        return presenter;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected void initView(View view) {

        // The four tiles and two icons all share this fragment's onClick, which dispatches on view
        // id.
        mLlFindService.setOnClickListener(this);//找服务
        mLlFindCustomers.setOnClickListener(this);//找客户
        mLlDoBusiness.setOnClickListener(this);//干生意
        mLlMakeFriends.setOnClickListener(this);//交朋友
        mIvSearch.setOnClickListener(this);//搜索
        mIvScan.setOnClickListener(this);//扫一扫
    }


    @Override
    public void onAttachContext(Context context) {
        super.onAttachContext(context);
        // The cast fails with ClassCastException if the host is not a MainActivity.
        mainActivity = (MainActivity) context;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initImmersionBar() {
        // mRelativelayoutHead is null before binding and after unbind, and status bar setup is
        // skipped in that case.
        if (mRelativelayoutHead != null) {
            ImmersionBar.with(this).titleBar(mRelativelayoutHead).statusBarDarkFont(true, 0.2f).init();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search://搜索
                openActivity(SearchdActivity.class);
                break;
            case R.id.iv_scan://扫一扫
                openActivity(ScanActivity.class);
                break;
            case R.id.ll_find_service:
                //找服务
                switchTab(1);//调取找服务界面
                break;
            case R.id.ll_find_customers:
                //找客户
                switchTab(2);
                break;
            case R.id.ll_do_business:
                //干生意
                switchTab(3);
                break;
            // Make friends passes 5, not 4, and the number goes to refreshHomeFragment unchanged.
            case R.id.ll_make_friends:
                //交朋友
                switchTab(5);
                break;
        }
    }

    /**
     * Selects tab 0 first, then tells the home fragment which entry to show. 1 is find service, 2
     * find customers, 3 do business, 5 make friends.
     */
    public void switchTab(int index) {
        // Throws NullPointerException if this runs before onAttachContext has set mainActivity.
        mainActivity.selectTab(0);
        mainActivity.refreshHomeFragment(index);
    }
}
