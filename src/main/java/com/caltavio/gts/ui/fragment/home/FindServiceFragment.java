/*
 * Shows a paged list of service entries under a row of category labels, and keeps the current
 * filter (type, bigId, smallId, provinceIds) in fields that the getters expose. loadData fetches
 * the hot labels only while the label group is empty, and always reloads the list from page 1;
 * showLabels and onIndexesLoaded take the results. Checking a label sets bigId and reloads the
 * list. The all icon opens ScreenDetailsActivity under request code 1009, and its result replaces
 * the filter, updates the label row and reloads. presenter is set only by getPresenter, so
 * createPresenter must have run before any load.
 */
package com.caltavio.gts.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseFragment;
import com.caltavio.gts.model.SystemIndexSift;
import com.caltavio.gts.model.home.LabelBean;
import com.caltavio.gts.model.home.SystemIndex;
import com.caltavio.gts.presenter.main.FindServicePresenter;
import com.caltavio.gts.ui.activity.common.web.CommonWebActivity;
import com.caltavio.gts.ui.activity.home.HomePageDetailsActivity;
import com.caltavio.gts.ui.activity.home.ReleaseActivity;
import com.caltavio.gts.ui.activity.home.ScreenDetailsActivity;
import com.caltavio.gts.ui.activity.user.AuthenticationActivity;
import com.caltavio.gts.ui.activity.user.LoginActivity;
import com.caltavio.gts.ui.adapter.home.HomePageAdapter;
import com.caltavio.modellibrary.model.user.LoginUserBean;
import com.caltavio.sharepreferencelibrary.manager.user.UserSessionStore;
import com.caltavio.utilslibrary.DensityUtils;
import com.caltavio.utilslibrary.ResourceUtils;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.SuperSmartRefreshRecyclerView;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMALoadMoreListener;
import com.caltavio.widgetlibrary.supersmartrefreshlayout.listeners.OnMARefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FindServiceFragment extends BaseFragment implements OnMALoadMoreListener, OnMARefreshListener {

    @BindView(R.id.supersmartrefreshrecyclerview)
    public SuperSmartRefreshRecyclerView mRecyclerview;
    @BindView(R.id.rg_label)
    RadioGroup mRgLabel;
    @BindView(R.id.iv_all)
    ImageView mIvAll;

    /**
     * The backing list handed to both the adapter and the list widget in initView.
     */
    List<SystemIndex> indexList = new ArrayList<>();
    /**
     * Replaced by the list given to showLabels and edited in place by onActivityResult, so it
     * matches the buttons in mRgLabel.
     */
    List<LabelBean> labelList = new ArrayList<>();

    HomePageAdapter adapter;
    private FindServicePresenter presenter;

    /**
     * Leaves type at 0 unless arguments set by the other constructor supply one.
     */
    public FindServiceFragment() {
    }

    public FindServiceFragment(int type) {
        this.type = type;
        // Kept in the arguments, so a page the framework re-creates keeps its type.
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // getInt yields 0 when the key is absent.
            type = getArguments().getInt("type");
        }
        return inflater.inflate(R.layout.fragment_find_service, container, false);
    }

    @Override
    protected void initView(View view) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostContext());
        adapter = new HomePageAdapter(getHostContext(), indexList);
        adapter.setOnReceiveOnClickListener(new HomePageAdapter.OnHomePageClickListener() {
            @Override
            public void onItemClick(SystemIndex systemIndex) {
                // Read on every tap; it is dereferenced only for click types 1 and 2.
                LoginUserBean loginUserBean = UserSessionStore.getInstance().getLoginUser();
                // contentType 1 opens the detail screen with showType and id. Otherwise clickType
                // decides: 0 opens a web page with the entry's URL and title, and 1 and 2 open
                // ReleaseActivity with that value as showtype when isLogin is 1, or LoginActivity
                // otherwise. Any other value opens AuthenticationActivity.
                if(systemIndex.getContentType() == 1){
                    Bundle bundle = new Bundle();
                    bundle.putInt("showtype",systemIndex.getShowType());
                    bundle.putInt("homepageid",systemIndex.getId());
                    openActivity(HomePageDetailsActivity.class, bundle);
                }else {
                    if(systemIndex.getClickType() == 0){
                        Bundle bundle = new Bundle();
                        bundle.putString("requestUrl",systemIndex.getClickUrl());
                        bundle.putString("title",systemIndex.getTitle());
                        openActivity(CommonWebActivity.class,bundle);
                    } else  if(systemIndex.getClickType() == 1){
                        if(loginUserBean.getIsLogin() == 1){
                            Bundle bundle = new Bundle();
                            bundle.putInt("showtype", systemIndex.getClickType());
                            openActivity(ReleaseActivity.class, bundle);
                        }else{
                            openActivity(LoginActivity.class);
                        }
                    }else if(systemIndex.getClickType() == 2){
                        if(loginUserBean.getIsLogin() == 1){
                            Bundle bundle = new Bundle();
                            bundle.putInt("showtype",systemIndex.getClickType());
                            openActivity(ReleaseActivity.class,bundle);
                        }else{
                            openActivity(LoginActivity.class);
                        }
                    }else {
                        openActivity(AuthenticationActivity.class);
                    }
                }
            }
        });
        mRecyclerview.init(layoutManager, indexList, adapter, this, this);

        mIvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current type to the filter screen; the answer comes back to
                // onActivityResult as request code 1009.
                Bundle bundle = new Bundle();
                bundle.putInt("type",type);
                openActivityForResult(ScreenDetailsActivity.class,1009, bundle);
            }
        });
    }

    @Override
    public void attachContext(Context context) {
        super.attachContext(context);
    }

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }


    protected FindServicePresenter getPresenter() {
        if (presenter == null) {
            presenter = new FindServicePresenter();
        }
        return presenter;
    }

    @Override
    public void loadData() {
        // 再次显示时保留所选的标签和筛选, 只从第一页重新加载列表
        if (mRgLabel.getChildCount() == 0) {
            presenter.loadHotLabels();
        }
        mRecyclerview.setPageIndex(1);
        presenter.loadSiftList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获取当前页码
     *
     * @return
     */
    public int getPageIndex() {
        // Returns 1 while the view is not bound, the page a fresh load starts at.
        return mRecyclerview != null ? mRecyclerview.getPageIndex() : 1;
    }



    /**
     * 点击图标分类 type
     */
    public int getType() {
        return type;
    }
    /**
     * Category type from the constructor or the arguments, replaced by the filter result; it is 0
     * when neither set it.
     */
    int type;

    /**
     * 二级分类点击
     */
    public int getSmallId() {
        return smallId;
    }
    /**
     * 0 means no category is chosen. Checking a label of another category sets bigId and resets
     * smallId to 0.
     */
    int smallId = 0;

    /**
     * 一级分类点击
     */
    public int getBigId() {
        return bigId;
    }
    /**
     * 0 means no first-level category; a filter result of -1 is also stored as 0.
     */
    int bigId = 0;

    public List<Integer> getProvinceIds() {
        return provinceIds;
    }

    /**
     * 省份id
     */
    List<Integer> provinceIds = new ArrayList<>();

    /**
     * 刷新标签栏目
     * @param labels
     */
    public void showLabels(List<LabelBean> labels){
        // A null or empty list keeps the current buttons and labelList unchanged.
        if(labels != null && labels.size() > 0){
            // labelList now refers to the caller's list, so the changes in onActivityResult edit
            // that same list.
            labelList = labels;
            mRgLabel.removeAllViews();
            for (int i = 0; i < labels.size(); i++) {
                LabelBean labelBean = labels.get(i);
                RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.radiobutton, null);

                // A button inflated without a parent has no layout params until styleLabelButton
                // gives it wrap-content ones. Styling must therefore come before the cast on the
                // next lines, which would otherwise get null.
                styleLabelButton(radioButton, labelBean.getName(), labelBean.getId());

                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
                // 8dp on each side keeps neighbouring labels apart; the top and bottom margins
                // stay 0.
                linearParams.setMargins(DensityUtils.getInstance().dp2px(8),0, DensityUtils.getInstance().dp2px(8),0);
                radioButton.setLayoutParams(linearParams);

                // The listener is already attached at this point. Checking therefore sets bigId to
                // this label's id, resets smallId of another category and calls loadSiftList.
                if( labelBean.isCheck()){
                    radioButton.setChecked(true);
                }else{
                    radioButton.setChecked(false);
                }

                mRgLabel.addView(radioButton);
            }
        }
    }

    /**
     * Does nothing for a null button. The label id becomes the view id, which the check listener
     * reads back as bigId. The name must not be null, because its length picks the padding.
     */
    private void styleLabelButton(RadioButton radioButton, String labelName, int id) {
        if (radioButton == null) {
            return;
        }
        radioButton.setBackground(ResourceUtils.getDrawable(getContext(), R.drawable.shape_background_f2f2f2_corner_4dp));
        radioButton.setTextColor(ResourceUtils.getColor(getContext(), R.color.color333333));
        radioButton.setButtonDrawable(new ColorDrawable(0));
        radioButton.setTextSize(13);
        radioButton.setId(id);
        radioButton.setText(labelName);

        // Shorter names get wider side padding: 2 characters give 13dp, 3 give 9dp and any other
        // length 6dp, with 5dp top and bottom.
        if (labelName.length() == 2) {
            radioButton.setPadding(DensityUtils.getInstance().dp2px(13),  DensityUtils.getInstance().dp2px(5),  DensityUtils.getInstance().dp2px(13),  DensityUtils.getInstance().dp2px(5));
        }else if(labelName.length() == 3){
            radioButton.setPadding(DensityUtils.getInstance().dp2px(9),  DensityUtils.getInstance().dp2px(5),  DensityUtils.getInstance().dp2px(9),  DensityUtils.getInstance().dp2px(5));
        }else {
            radioButton.setPadding(DensityUtils.getInstance().dp2px(6),  DensityUtils.getInstance().dp2px(5),  DensityUtils.getInstance().dp2px(6),  DensityUtils.getInstance().dp2px(5));
        }
        radioButton.setGravity(Gravity.CENTER);

        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking highlights the button and reloads page 1 for its category. Unchecking
                // only restores the plain style, so clearing the group triggers no load.
                if (isChecked) {
                    buttonView.setBackground(ResourceUtils.getDrawable(getContext(),R.drawable.shape_background_42417_corner_4dp));
                    buttonView.setTextColor(ResourceUtils.getColor(getContext(), R.color.white));
                    // 换了一级分类才清空二级分类(筛选返回时重建标签, 保留筛选的二级分类)
                    if (bigId != buttonView.getId()) {
                        smallId = 0;
                    }
                    // For example, with bigId 5 and smallId 7, checking label 5 keeps smallId 7,
                    // while checking label 8 gives bigId 8 and smallId 0.
                    bigId = buttonView.getId();
                    mRecyclerview.setPageIndex(1);
                    presenter.loadSiftList();
                } else {
                    buttonView.setBackground(ResourceUtils.getDrawable(getContext(),R.drawable.shape_background_f2f2f2_corner_4dp));
                    buttonView.setTextColor(ResourceUtils.getColor(getContext(),R.color.color333333));
                }
            }
        });

        // Fresh wrap-content params replace any from the layout file; showLabels then adds the
        // margins to these.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        radioButton.setLayoutParams(params);
    }

    /**
     * 刷新service列表到界面
     * @param indexes
     */
    public void onIndexesLoaded(List<SystemIndex> indexes){
        mRecyclerview.finishLoadAndUpdateData(indexes);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1009 is handled and resultCode is not checked; a null intent changes
        // nothing. The extras must hold a SystemIndexSift under "screen".
        if(requestCode == 1009){
            if(data != null){
                SystemIndexSift sift = (SystemIndexSift) data.getExtras().getSerializable("screen");
                type = sift.getType();
                // The whole filter is replaced, including provinceIds and smallId, and the list
                // goes back to page 1.
                bigId = sift.getBigId();
                provinceIds = sift.getProvinceIds();
                smallId = sift.getSmallId();
                mRecyclerview.setPageIndex(1);

                // A bigId other than -1 names a category. The label whose name equals categoryName
                // is checked and every other label unchecked; names are compared with equals, so
                // each label needs a non-null name.
                if(sift.getBigId() != -1){
                    boolean indexhave = false;
                    for (int i = 0; i < labelList.size(); i++) {
                        if(labelList.get(i).getName().equals(sift.getCategoryName())){
                            labelList.get(i).setCheck(true);
                            indexhave = true;
                        }else{
                            labelList.get(i).setCheck(false);
                        }
                    }

                    //判断是否找到对应的一级分类
                    if(indexhave == false){
                        // No label matched, so a new checked label with the category's name and id
                        // takes the last slot. For example, labels A, B, C with category D and id
                        // 9 become A, B, D, with D checked; an empty list just gains D.
                        LabelBean labelBean = new LabelBean();
                        labelBean.setCheck(true);
                        labelBean.setName(sift.getCategoryName());
                        labelBean.setId(sift.getBigId());

                        //用所选分类替换最后一个标签(有标签时)
                        if (!labelList.isEmpty()) {
                            labelList.remove(labelList.size() - 1);
                        }
                        labelList.add(labelBean);

                        // While rebuilding, the checked button's listener sets bigId and loads
                        // the list, all before the loadSiftList call below.
                        showLabels(labelList);
                    }else{
                        showLabels(labelList);
                    }
                }else{
                    // -1 means no category, which is stored as bigId 0.
                    bigId = 0;
                    // No category: no label stays checked over the unfiltered list.
                    mRgLabel.clearCheck();
                }
                presenter.loadSiftList();
            }
        }
    }

    @Override
    public void onRefresh() {
        mRecyclerview.setPageIndex(1);
        // Resets to page 1 before loading, whereas onLoadMore keeps the current page.
        presenter.loadSiftList();
    }

    @Override
    public void onLoadMore() {
        presenter.loadSiftList();

    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {

    }
}
