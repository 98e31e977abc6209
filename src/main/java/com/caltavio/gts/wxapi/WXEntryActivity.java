/*
 * Receives the results that the WeChat SDK delivers to this activity and routes them. A type-19
 * result or a failed authorization closes the screen, while a successful authorization hands its
 * code to the login presenter to request an access token. Intents from onCreate, onNewIntent and
 * onActivityResult all go to the shared IWXAPI with this activity as the handler, and the SDK
 * calls back into onResp.
 */
package com.caltavio.gts.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.caltavio.baflibrary.base.BasePresenter;
import com.caltavio.gts.base.BaseActivity;
import com.caltavio.gts.presenter.user.WechatLoginPresenter;
import com.caltavio.gts.utils.WxApiManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    
    private IWXAPI wxApi;
    
    private WechatLoginPresenter loginHelper;
    
    /**
     * The presenter is built in the constructor, before onCreate, so it already exists when the
     * first SDK callback arrives.
     */
    public WXEntryActivity() {
        loginHelper = new WechatLoginPresenter(this);
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is taken from the shared manager and kept in a field, so that onNewIntent and
        // onActivityResult reuse it later.
        wxApi = WxApiManager.getInstance().getWxApi();
        wxApi.handleIntent(getIntent(), this);
        init();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent, not the one that first launched the
        // activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results returned to this activity are also offered to the SDK to parse.
        wxApi.handleIntent(data, this);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
    }
    
    @Override
    public void onResp(BaseResp resp) {
        // 19: 拉起小程序的回调
        if (resp.getType() == 19) {
            String extMsg = ((WXLaunchMiniProgram.Resp) resp).extMsg;
            finish();
        } else if (resp instanceof SendAuth.Resp) {
            //授权登录回调
            if (resp.errCode != 0) {
                finish();
            } else {
                // This branch shows a loading indicator and does not call finish().
                showLoading();
                final SendAuth.Resp tempResp = (SendAuth.Resp) resp;
                loginHelper.requestAccessToken(tempResp.code);
            }
        } else {
            // Any other response type closes the activity.
            finish();
        }
    }
    
    @Override
    public void onReq(BaseReq req) {
        
    }
    
    @Override
    protected BasePresenter createPresenter() {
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
    protected void initView() {
        
    }
}
