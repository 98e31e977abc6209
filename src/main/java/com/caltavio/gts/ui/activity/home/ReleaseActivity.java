/*
 * Screen for writing and publishing one listing, whose wording and submitted type depend on the
 * showType extra: 1 gives the demand-style labels, and any other value gives the service-style
 * ones. Category and region are both picked on ScreenDetailsActivity with request code 1009. The
 * picks return to onActivityResult, which stores their ids and names in fields and shows them. The
 * release button checks that title and body are filled, packs the fields into a map and hands it
 * to the presenter's publish. navigateToResult opens ReleaseResultActivity and closes this screen.
 */
package com.caltavio.gts.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.commonlibrary.utils.StringUtils;
import com.caltavio.commonlibrary.utils.ToastUtils;
import com.caltavio.gts.R;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.home.ReleasePresenter;
import com.caltavio.gts.model.SystemIndexSift;
import com.caltavio.gts.model.workbench.ReportBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_xqbt)
    TextView mTvXqbt;
    @BindView(R.id.tv_xqzw)
    TextView mTvXqzw;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.tv_region)
    TextView mTvRegion;
    @BindView(R.id.tv_category_value)
    TextView mTvCategoryValue;
    @BindView(R.id.tv_region_value)
    TextView mTvRegionValue;
    @BindView(R.id.tv_release)
    TextView mTvRelease;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_text)
    EditText mEtText;

    /**
     * Filled lazily by getPresenter; the publish call in onClick goes through this field.
     */
    public ReleasePresenter presenter;

    public static final String SHOW_TYPE = "showtype";
    /**
     * Stays 0 when the extra is absent, which selects the non-1 (service) wording everywhere.
     */
    int showType;

    /**
     * Category and region picks stay at 0 or null until a pick returns, and they are sent that way
     * if the user publishes without picking.
     */
    int bigModuleId;
    int smallModuleId;
    int provinceId;
    String provinceName;
    String smallModuleName;
    String bigModuleName;
    /**
     * Always sent with the publish map, but nothing in this class adds to it, so it goes out
     * empty.
     */
    List<ReportBean> coverPhotoList = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before init() and the title choice so that the header and any view setup reading
        // showType see the chosen mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            showType = bundle.getInt(SHOW_TYPE);
        }
        init();
        if (showType == 1) {
            setTitleHeader("发布需求信息");
        } else {
            setTitleHeader("发布服务信息");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release;
    }

    /**
     * Creates the presenter once and returns the same instance afterwards, so createPresenter and
     * the field refer to one object.
     */
    protected ReleasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ReleasePresenter();
        }
        return presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);
        if (showType == 1) {
            mTvXqbt.setText("需求标题");
            mTvXqzw.setText("需求正文");
            mEtText.setHint("请填写需求内容");
            mEtTitle.setHint("在此处填写名称(例：公司需要一批原料)");
        } else {
            mTvXqbt.setText("服务名称");
            mTvXqzw.setText("服务详情");
            mEtText.setHint("请填写服务内容");
            mEtTitle.setHint("在此处填写名称(例：融资咨询服务)");
        }
        mTvRelease.setOnClickListener(this);
        mTvRegion.setOnClickListener(this);
        mTvCategory.setOnClickListener(this);
    }

    public void navigateToResult() {
        startActivity(ReleaseResultActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_category:
                // The "type" extra tells ScreenDetailsActivity which list to show: 10 for category
                // and 11 for region. onActivityResult branches on the same two values read from
                // the returned data.
                Bundle categoryBundle = new Bundle();
                categoryBundle.putInt("type", 10);
                startActivityForResult(ScreenDetailsActivity.class, 1009, categoryBundle);
                break;
            case R.id.tv_region:
                Bundle regionBundle = new Bundle();
                regionBundle.putInt("type", 11);
                startActivityForResult(ScreenDetailsActivity.class, 1009, regionBundle);
                break;
            case R.id.tv_release:
                // Title and body are trimmed, so input made only of whitespace counts as empty.
                // The first empty field shows a toast and stops publishing.
                if (StringUtils.isEmpty(mEtTitle.getText().toString().trim())) {
                    if (showType == 1) {
                        ToastUtils.showFailToast(this, "标题未填写");
                    } else {
                        ToastUtils.showFailToast(this, "名称未填写");
                    }
                    return;
                }
                if (StringUtils.isEmpty(mEtText.getText().toString().trim())) {
                    if (showType == 1) {
                        ToastUtils.showFailToast(this, "正文未填写");
                    } else {
                        ToastUtils.showFailToast(this, "详情未填写");
                    }
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("type", showType);
                map.put("title", mEtTitle.getText().toString().trim());
                map.put("description", mEtText.getText().toString().trim());
                map.put("bigModuleId", bigModuleId);
                map.put("bigModuleName", bigModuleName);
                map.put("smallModuleId", smallModuleId);
                map.put("smallModuleName", smallModuleName);
                map.put("provinceId", provinceId);
                map.put("provinceName", provinceName);
                map.put("coverPhotoList", coverPhotoList);
                presenter.publish(map);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers share request code 1009, so the returned object's type decides whether the
        // category or the region fields change. A result without data is ignored.
        if (requestCode == 1009 && data != null) {
            SystemIndexSift screenData = (SystemIndexSift) data.getExtras().getSerializable("screen");
            // 10 = category screen, 11 = region screen
            int type = screenData.getType();
            if (type == 10) {
                bigModuleId = screenData.getBigId();
                smallModuleId = screenData.getSmallId();
                smallModuleName = StringUtils.nullToEmpty(screenData.getSubdivideName());
                bigModuleName = StringUtils.nullToEmpty(screenData.getCategoryName());
            } else if (type == 11 && screenData.getProvinceIds() != null && screenData.getProvinceIds().size() > 0) {
                provinceId = screenData.getProvinceIds().get(0);
                provinceName = StringUtils.nullToEmpty(screenData.getRegionName());
            }

            // Labels are redrawn from the stored fields, not from this result, so a region pick
            // also redraws the earlier category. Example: a big name "Food" with a null small name
            // shows as "Food " with a trailing space.
            if (!StringUtils.isEmpty(bigModuleName)) {
                mTvCategoryValue.setText(String.format("%s %s", StringUtils.nullToEmpty(bigModuleName), StringUtils.nullToEmpty(smallModuleName)));
            }

            if (!StringUtils.isEmpty(provinceName)) {
                mTvRegionValue.setText(StringUtils.nullToEmpty(provinceName));
            }
        }
    }

}
