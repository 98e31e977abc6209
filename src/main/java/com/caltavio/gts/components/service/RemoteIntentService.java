/*
 * Starting this IntentService through start runs onHandleIntent, which is empty, on a worker
 * thread always named "RemoteIntentService", whatever name the constructor receives.
 */
package com.caltavio.gts.components.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

public class RemoteIntentService extends IntentService {
	
	
	
	/**
	 * The name argument is ignored in favour of the fixed worker name.
	 */
	public RemoteIntentService(String name) {
		super("RemoteIntentService");
	}
	
	public RemoteIntentService() {
		this("RemoteIntentService");
	}
	
	public static void start(Context context) {
		Intent intent = new Intent(context, RemoteIntentService.class);
		context.startService(intent);
	}
	
	@Override
	protected void onHandleIntent(@Nullable Intent intent) {
	}
}
