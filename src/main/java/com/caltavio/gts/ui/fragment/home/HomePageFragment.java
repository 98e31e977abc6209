/*
 * Builds the home screen from an auto-turning image banner, two lists of index entries and six
 * shortcut tiles. The presenter is asked for banner and index data in loadData and again on every
 * onResume. setBanners and setSystemIndexData refill the fragment's lists in place and notify the
 * banner and both adapters. Index entries are split by show type between the service list and the
 * customers list, and both lists route clicks by the same rule to a detail screen, a web page or
 * the authentication screen. Shortcut taps switch pages of the HomeFragment that this fragment's
 * fragment manager holds.
 */
package com.caltavio.gts.ui.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.presenter.main.HomePagePresenter;
import com.caltavio.gts.model.BannerBean;
import com.caltavio.gts.model.home.SystemIndex;
import com.caltavio.gts.ui.activity.common.web.CommonWebActivity;
import com.caltavio.gts.ui.activity.home.HomePageDetailsActivity;
import com.caltavio.gts.ui.activity.user.AuthenticationActivity;
import com.caltavio.gts.ui.adapter.home.HomePageAdapter;
import com.caltavio.gts.ui.fragment.main.HomeFragment;
import com.caltavio.gts.ui.widget.behavior.NetworkImageHolderView;

import java.util.ArrayList;
import java.util.List;

/*
 *首页
 */
public class HomePageFragment
        extends BaseFragment
        implements View.OnClickListener {

    @BindView(R.id.convenitenbanner)
    ConvenientBanner convenitenbanner;
    @BindView(R.id.ll_find_service)
    LinearLayout mLlFindService;
    @BindView(R.id.ll_find_customers)
    LinearLayout mLlFindCustomers;
    @BindView(R.id.ll_do_business)
    LinearLayout mLlDoBusiness;
    @BindView(R.id.ll_make_friends)
    LinearLayout mLlMakeFriends;
    @BindView(R.id.fl_find_service)
    FrameLayout mFlFindService;
    @BindView(R.id.fl_find_customers)
    FrameLayout mFlFindCustomers;
    @BindView(R.id.recyclerview_service)
    RecyclerView mRecyclerviewService;
    @BindView(R.id.recyclerview_customers)
    RecyclerView mRecyclerviewCustomers;


    private HomePagePresenter presenter;
    /**
     * Final list passed by reference to the banner in initBanner; setBanners clears and refills
     * it, so the banner and its click handler keep indexing the same object.
     */
    private final List<BannerBean> banners = new ArrayList<>();
    HomePageAdapter serviceAdapter;
    HomePageAdapter customersAdapter;

    /**
     * Backing lists of the service and customers adapters; setSystemIndexData only refills them in
     * place and never replaces them.
     */
    List<SystemIndex> serviceItems = new ArrayList<>();
    List<SystemIndex> customerItems = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_pager, container, false);
        return view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return getHomePagePresenter();
    }

    /**
     * Creates the presenter lazily and then reuses it, so createPresenter and every later caller
     * share one instance.
     */
    protected HomePagePresenter getHomePagePresenter() {
        if (presenter == null) {
            presenter = new HomePagePresenter();
        }
        return presenter;
    }

    @Override
    protected void initViews(View view) {
        initBanner();
        LinearLayoutManager serviceLayoutManager = new LinearLayoutManager(getHostContext());
        serviceAdapter = new HomePageAdapter(getHostContext(), serviceItems);
        serviceAdapter.setOnReceiveOnClickListener(new HomePageAdapter.OnHomePageClickListener() {
            @Override
            public void onItemClick(SystemIndex info) {

                // Content type 1 opens the detail screen with the entry's show type and id;
                // otherwise the click type picks the target, and a click type outside 0, 1 and 2,
                // such as 3, opens the authentication screen.
                if (info.getContentType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("showtype", info.getShowType());
                    bundle.putInt("homepageid", info.getId());
                    launchActivity(HomePageDetailsActivity.class, bundle);
                } else {
                    if (info.getClickType() == 0) {  //内部跳转至公用WEB页面
                        Bundle bundle = new Bundle();
                        bundle.putString("requestUrl", info.getClickUrl());
                        bundle.putString("title", info.getTitle());
                        launchActivity(CommonWebActivity.class, bundle);
                    } else if (info.getClickType() == 1
                            || info.getClickType() == 2) {

                    } else {
                        openActivity(AuthenticationActivity.class);
                    }
                }
            }
        });

        mRecyclerviewService.setLayoutManager(serviceLayoutManager);
        mRecyclerviewService.setAdapter(serviceAdapter);
        mRecyclerviewService.setNestedScrollingEnabled(false);  //禁止RecyclerView滑动


        LinearLayoutManager customersLayoutManager = new LinearLayoutManager(getHostContext());
        customersAdapter = new HomePageAdapter(getHostContext(), customerItems);
        // Uses the same routing as the service list listener, so a change to one listener must be
        // copied to the other.
        customersAdapter.setOnReceiveOnClickListener(new HomePageAdapter.OnHomePageClickListener() {
            @Override
            public void onItemClick(SystemIndex info) {
                if (info.getContentType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("showtype", info.getShowType());
                    bundle.putInt("homepageid", info.getId());
                    launchActivity(HomePageDetailsActivity.class, bundle);
                } else {
                    if (info.getClickType() == 0) {  //内部跳转至公用WEB页面
                        Bundle bundle = new Bundle();
                        bundle.putString("requestUrl", info.getClickUrl());
                        bundle.putString("title", info.getTitle());
                        launchActivity(CommonWebActivity.class, bundle);
                    } else if (info.getClickType() == 1
                            || info.getClickType() == 2) {

                    } else {
                        openActivity(AuthenticationActivity.class);
                    }
                }
            }
        });

        mRecyclerviewCustomers.setLayoutManager(customersLayoutManager);
        mRecyclerviewCustomers.setAdapter(customersAdapter);
        mRecyclerviewCustomers.setNestedScrollingEnabled(false);

        // All six tiles share onClick, which chooses the page from the view id.
        mLlFindService.setOnClickListener(this);
        mLlFindCustomers.setOnClickListener(this);
        mFlFindService.setOnClickListener(this);
        mFlFindCustomers.setOnClickListener(this);
        mLlDoBusiness.setOnClickListener(this);
        mLlMakeFriends.setOnClickListener(this);
    }

    @Override
    public void onContextAttached(Context context) {
        super.onContextAttached(context);

    }

    @Override
    public void loadData() {
        // Sends the same two requests as onResume, but without showing the loading indicator.
        presenter.loadBanners();
        presenter.loadIndexList();
    }


    @Override
    public void onInvisible() {

    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initBanner() {

        // The holder creator inflates item_convenbanner for each page and binds it through a
        // NetworkImageHolderView tied to the host activity; startTurning(4000L) further down flips
        // the pages automatically every 4000 ms.
        convenitenbanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return createHolderView(itemView);
            }

            public NetworkImageHolderView createHolderView(View itemView) {
                return new NetworkImageHolderView(itemView, getActivity());
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_convenbanner;
            }
        }, banners)
                .setPageIndicator(new int[]{R.drawable.shape_rectangle_solid_white_alpha50_corner50, R.drawable.shape_rectangle_solid_white_size15_coner50})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(4000L).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes the banners list, so it is only valid while the banner's pages
                // match the list's current contents.
                bundle.putString("requestUrl", banners.get(position).getClickUrl());
                bundle.putString("title", banners.get(position).getTitle());
                launchActivity(CommonWebActivity.class, bundle);
            }
        });
    }


    /**
     * Replaces the banner contents wholesale; the list reference never changes, so
     * notifyDataSetChanged is what makes the banner redraw.
     */
    public void setBanners(List<BannerBean> data) {
        banners.clear();
        banners.addAll(data);
        convenitenbanner.notifyDataSetChanged();  //刷新数据
        Log.e("BannerUpdata", "BannerUpdata = ");
    }

    public void setSystemIndexData(List<SystemIndex> data) {
        // A null or empty result is ignored and both lists keep their previous entries, so an
        // empty load does not blank the screen.
        if (data != null && data.size() > 0) {
            serviceItems.clear();
            customerItems.clear();
            for (int i = 0; i < data.size(); i++) {
                SystemIndex info = data.get(i);
                // Show type 1 goes to the service list, 2 goes to customers, and any other value
                // is dropped; for show types [1, 2, 3, 1] the service list gets two entries,
                // customers gets one, and the type 3 entry appears in neither.
                if (info.getShowType() == 1) {
                    serviceItems.add(info);
                } else if (info.getShowType() == 2) {
                    customerItems.add(info);
                }
            }
            serviceAdapter.notifyDataSetChanged();
            customersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is null until getHomePagePresenter has run, and this guard skips the reload in
        // that case.
        if (presenter != null) {
            showLoading();
            presenter.loadBanners();
            presenter.loadIndexList();
        }
    }


    @Override
    public void onClick(View view) {
        // The row and the frame of a shortcut map to the same page index: service 1, customers 2,
        // business 3, friends 5.
        switch (view.getId()) {
            case R.id.ll_find_service:
            case R.id.fl_find_service:
                switchHomeTab(1);
                break;
            case R.id.ll_find_customers:
            case R.id.fl_find_customers:
                switchHomeTab(2);
                break;
            case R.id.ll_do_business:
                switchHomeTab(3);
                break;
            case R.id.ll_make_friends:
                switchHomeTab(5);
                break;
        }
    }

    /**
     * Takes the first HomeFragment found in this fragment's manager and asks it to select the
     * page; if there is none, the tap does nothing.
     */
    public void switchHomeTab(int index) {
        List<Fragment> list =
                getFragmentManager().getFragments();
        for (Fragment f : list) {
            if (f instanceof HomeFragment) {
                ((HomeFragment) f).selectPage(index);
                return;
            }
        }
    }

}
