package com.caltavio.gts.components.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.caltavio.gts.components.service.remote.binder.RemoteServiceManager;

/**
 *    desc   : 这个是一个远程的Service
 */
public class RemoteToolsService extends Service {

    private Binder binder = null;

    /**
     *
     * @param intent the binding intent
     * @return Return an IBinder through which clients can call on to the service.
     *         A Binder instance
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if(null == binder){
            binder = new RemoteServiceManager.ServiceStub(this);
        }
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
