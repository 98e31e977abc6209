/*
 * Forwards the WeChat payment result intent to the shared IWXAPI, then closes itself as soon as
 * any response arrives, without reading the response and without a transition animation. It has no
 * layout, presenter or view setup of its own.
 */
package com.caltavio.gts.wxapi;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.base.BaseAppPresenter;
import com.caltavio.gts.utils.WxApiManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    @Override
    protected BasePresenter createPresenter() {
        return createAppPresenter();
    }
    
    /**
     * Subclasses can return a presenter here and createPresenter passes it through; the default
     * supplies none.
     */
    protected BaseAppPresenter createAppPresenter() {
        return null;
    }
    
    @Override
    protected int getLayoutId() {
        return 0;
    }
    
    @Override
    public void initData() {
        
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animalStatus = "00";
        WxApiManager.getInstance().getWxApi().handleIntent(getIntent(), this);
    }
    
    @Override
    protected void initView() {
        
    }
    
    @Override
    public void onReq(BaseReq baseReq) {
    
    }

    @Override
    public void onResp(BaseResp resp) {
        // Passing zero for both animation resources suppresses the transition before finish().
        overridePendingTransition(0, 0);
        finish();
    }
}
