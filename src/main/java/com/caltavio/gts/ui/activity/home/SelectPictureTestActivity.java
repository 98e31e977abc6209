/*
 * Collects a title, a category and a region for a listing and passes them to PublishPresenter. A
 * showtype extra chooses the wording: 1 shows demand labels and hint, and any other value shows
 * service labels. The category and region rows both open ScreenDetailsActivity under request code
 * 1009, passing type 10 or 11, and onActivityResult copies the chosen ids and names into fields
 * and shows them. The release row checks only that the title is non-empty, then sends every field
 * in one map.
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
import com.caltavio.gts.presenter.home.PublishPresenter;
import com.caltavio.gts.model.SystemIndexSift;

import java.util.HashMap;
import java.util.Map;

public class SelectPictureTestActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Extra key read in onCreate; a missing extra or a missing bundle leaves showType at 0, which
     * takes the service wording.
     */
    public static final String SHOW_TYPE_KEY = "showtype";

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

    public PublishPresenter presenter;

    /**
     * Ids and names stay 0 and null until a picker returns, and the publish map sends them as they
     * are.
     */
    int showType;
    int bigModuleId;
    int smallModuleId;
    int provinceId;
    String provinceName;
    String smallModuleName;
    String bigModuleName;

    @Override
    protected BasePresenter createPresenter() {
        return restartApp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            this.showType = extras.getInt(SHOW_TYPE_KEY);
        }
        init();


    }

    protected PublishPresenter restartApp() {
        // Creates the presenter only once and returns the same instance on later calls.
        if (null == presenter) {
            presenter = new PublishPresenter();
        }
        return presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        setImmersionBarTextDark(headerViewLayout, true, 0);


        // Only 1 selects the demand texts; every other value falls to the service texts.
        if (showType == 1) {
            mTvXqbt.setText("需求标题");
            mTvXqzw.setText("需求正文");
            mEtTitle.setHint("在此处填写名称(例：公司需要一批原料)");
        } else {
            mTvXqbt.setText("服务名称");
            mTvXqzw.setText("服务详情");
            mEtTitle.setHint("在此处填写名称(例：融资咨询服务)");
        }

        mTvRelease.setOnClickListener(this);
        mTvRegion.setOnClickListener(this);
        mTvCategory.setOnClickListener(this);

    }

    public void openReleaseResult() {
        startActivity(ReleaseResultActivity.class);
        // Finishes the form after opening the result screen, so pressing back does not return to
        // it.
        SelectPictureTestActivity.this.finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_picture_test;

    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_category:
                bundle = new Bundle();
                // Both rows share request code 1009; the result is told apart by its own type
                // field, which onActivityResult reads.
                bundle.putInt("type", 10);
                startActivityForResult(ScreenDetailsActivity.class, 1009, bundle);
                break;
            case R.id.tv_region:
                bundle = new Bundle();
                bundle.putInt("type", 11);
                startActivityForResult(ScreenDetailsActivity.class, 1009, bundle);
                break;
            case R.id.tv_release:
                // The empty-title message depends on showType, title wording for 1 and name
                // wording otherwise; in both cases nothing is sent.
                if (StringUtils.isEmpty(mEtTitle.getText().toString().trim())) {
                    if (showType == 1) {
                        ToastUtils.showFailToast(this, "标题未填写");
                        return;
                    } else {
                        ToastUtils.showFailToast(this, "名称未填写");
                        return;
                    }
                }
                // Values are sent as they stand, with no check on category or region, so unpicked
                // fields go as 0 and null.
                Map<String, Object> params = new HashMap<>();
                params.put("type", showType);
                params.put("title", mEtTitle.getText().toString().trim());
                params.put("bigModuleId", bigModuleId);
                params.put("bigModuleName", bigModuleName);
                params.put("smallModuleId", smallModuleId);
                params.put("smallModuleName", smallModuleName);
                params.put("provinceId", provinceId);
                params.put("provinceName", provinceName);
                presenter.publish(params);

                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1009) {
            if (data != null) {
                // The returned bundle carries a SystemIndexSift under "screen", and its type
                // decides which fields are updated.
                SystemIndexSift systemIndexSift = (SystemIndexSift) data.getExtras().getSerializable("screen");
                // 10: 分类，11: 地区
                int screenType = systemIndexSift.getType();
                if (screenType == 10) {
                    bigModuleId = systemIndexSift.getBigId();
                    smallModuleId = systemIndexSift.getSmallId();
                    smallModuleName = StringUtils.nullToEmpty(systemIndexSift.getSubdivideName());
                    bigModuleName = StringUtils.nullToEmpty(systemIndexSift.getCategoryName());
                } else if (screenType == 11) {
                    // Only the first province id is kept; an empty or absent list leaves the
                    // earlier province unchanged.
                    if (systemIndexSift.getProvinceIds() != null && systemIndexSift.getProvinceIds().size() > 0) {
                        provinceId = systemIndexSift.getProvinceIds().get(0);
                        provinceName = StringUtils.nullToEmpty(systemIndexSift.getRegionName());
                    }

                }
                // The category shows as the big and small names joined by a space, for example
                // "Metals Steel", and stays unchanged while the big name is empty; the region text
                // likewise changes only once a province name is set.
                if(!StringUtils.isEmpty(bigModuleName)){
                    mTvCategoryValue.setText(String.format("%s %s", StringUtils.nullToEmpty(bigModuleName), StringUtils.nullToEmpty(smallModuleName)));
                }
                if(!StringUtils.isEmpty(provinceName)){
                    mTvRegionValue.setText(StringUtils.nullToEmpty(provinceName));
                }
            }

        }
    }
}
