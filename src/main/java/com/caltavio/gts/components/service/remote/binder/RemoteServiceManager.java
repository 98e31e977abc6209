/*
 * Manages one shared binding to a binder-pool service: bindService starts the bind, the connection
 * callback stores the pool proxy, getBinder asks that pool for a sub-binder by code, and unbind
 * drops the binding and asks the service to stop. The nested ServiceStub is the pool object
 * itself, answering code 1 with a new CacheCountStub.
 */
package com.caltavio.gts.components.service.remote.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.caltavio.gts.IBinderPool;
import com.caltavio.gts.components.service.RemoteToolsService;
import com.caltavio.gts.components.service.remote.count.CacheCountStub;

import java.lang.ref.WeakReference;

/**
 * 多进程binderPool总管理，获取binder后的全部操作都由binderpool的基类提供，添加了unbind方法，为了关闭service
 */
public class RemoteServiceManager {

    public static final int BINDER_CACHE_COUNT = 1;
    /**
     * Public and volatile, so another thread sees it only after construction finishes.
     */
    public static volatile RemoteServiceManager instance;
    private IBinderPool remoteService;
    private Context appContext;
    /**
     * Set when a bind is requested, before any connection arrives, so isBound can be true while
     * getBinder still returns null.
     */
    private boolean bound = false;

    private RemoteServiceManager(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls ignore it. The inner check stops two
     * racing first calls from building two instances.
     */
    public static RemoteServiceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RemoteServiceManager.class) {
                if (instance == null) {
                    instance = new RemoteServiceManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized void bindService() {
        bound = true;
        Intent intent = new Intent(appContext, RemoteToolsService.class);
        appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            remoteService = IBinderPool.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Runs when the connection is lost; getBinder then returns null until a new bind
            // connects.
            bound = false;
            remoteService = null;
        }
    };

    public IBinder getBinder(int binderCode) {
        // Read once so the check and the call use one proxy even if a disconnect clears the field
        // meanwhile.
        IBinderPool pool = remoteService;
        if (pool != null) {
            try {
                return pool.queryBinder(binderCode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public boolean isBound() {
        return bound;
    }

    /**
     * After this, bound is false and a later bindService reuses the same connection.
     */
    public void unbind() {
        try {
            if (connection != null) {
                appContext.unbindService(connection);
            }
            if (remoteService != null) {
                // If this throws, the catch skips the resets below, so bound and remoteService
                // keep their values.
                remoteService.release();
            }
            bound = false;
            remoteService = null;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static class ServiceStub extends IBinderPool.Stub {
        /**
         * Weak, so the stub alone does not keep the service reachable; release then does nothing
         * once it is gone.
         */
        WeakReference<RemoteToolsService> serviceRef;

        public ServiceStub(RemoteToolsService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public IBinder queryBinder(int binderCode) {
            switch (binderCode) {
                case BINDER_CACHE_COUNT:
                    return new CacheCountStub();
                default:
                    return null;
            }
        }

        @Override
        public void release() throws RemoteException {
            if (serviceRef.get() != null) {
                serviceRef.get().stopSelf();
            }
        }
    }
}
