/*
 * An IntentService that receives a process name as an extra and runs initThirdLibs only when that
 * name is empty. initThirdLibs sets up UMConfigure and then PlatformConfig for QQ Zone and WeChat,
 * each step behind a StringUtils.isEmpty check.
 */
package com.caltavio.gts.components.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.caltavio.commonlibrary.utils.StringUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * desc   : 初始化第三方类库的IntentService
 */

public class ThirdLibIntentService extends IntentService {

	/**
	 * Overwritten by each intent handled.
	 */
	private String processName = "";
	public static final String PROCESS_NAME_EXTRA = "currentProcessName";

	public ThirdLibIntentService() {
		super("ThirdLibIntentService");
	}

	public static void start(Context context, String processName) {
		Intent intent = new Intent(context, ThirdLibIntentService.class);
		intent.putExtra(PROCESS_NAME_EXTRA, processName);
		context.startService(intent);
	}


	@Override
	protected void onHandleIntent(@Nullable Intent intent) {
		// intent is dereferenced directly, so the service assumes it is always started with an
		// Intent, as start does.
		processName = StringUtils.nullToEmpty(intent.getStringExtra(ThirdLibIntentService.PROCESS_NAME_EXTRA));
		// Names ending in ":tools" pass this test but not the inner one, so for example
		// "app:tools" does nothing; only an empty name runs initThirdLibs.
		if(processName.equals("")||
				processName.endsWith(":tools")){
			if(processName.equals("")){
				initThirdLibs();
			}
		}
	}

	/**
	 * 初始化第三方的类库
	 */
	private void initThirdLibs() {

		// The UMConfigure.init call passes "umeng" as the channel and 1 as the device type.
		if (!StringUtils.isEmpty("")) {
			UMConfigure.setLogEnabled(true);
			UMConfigure.init(this, "", "umeng", 1, "");

			if (!StringUtils.isEmpty("")) {
				PlatformConfig.setQQZone("", "");
			}

			if (!StringUtils.isEmpty("")) {
				PlatformConfig.setWeixin("", "");
			}
		}
	}
}
