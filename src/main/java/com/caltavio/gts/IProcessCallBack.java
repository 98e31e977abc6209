/*
 * Binder interface for sending one EntityActivityModel request to another process and getting one
 * back. Stub.asInterface returns the local object within a process or a Proxy otherwise. The Proxy
 * flattens the request, transacts and rebuilds the answer, while onTransact does the reverse
 * around the implementation's process method.
 */
package com.caltavio.gts;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 跨进程处理请求(AIDL 接口, 手写的 Stub 与 Proxy)
 */
public interface IProcessCallBack extends IInterface {

    EntityActivityModel process(EntityActivityModel bean) throws RemoteException;

    abstract class Stub extends Binder implements IProcessCallBack {
        /**
         * Both processes must use this exact token, or enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.caltavio.gts.IProcessCallBack";
        static final int TRANSACTION_process = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IProcessCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IProcessCallBack) {
                return (IProcessCallBack) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_process) {
                data.enforceInterface(DESCRIPTOR);
                // A leading int marks presence: 0 means a null request, any other value means a
                // model follows.
                EntityActivityModel bean = data.readInt() != 0 ? EntityActivityModel.CREATOR.createFromParcel(data) : null;
                EntityActivityModel result = process(bean);
                reply.writeNoException();
                // The reply uses the same marker, so process may return null and the client then
                // receives null.
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, 0);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IProcessCallBack {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public EntityActivityModel process(EntityActivityModel bean) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the marker the server checks; a null bean, for example, sends only
                    // the token and a 0.
                    if (bean != null) {
                        data.writeInt(1);
                        bean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Blocks until the server's process call has returned and the reply is filled.
                    remote.transact(TRANSACTION_process, data, reply, 0);
                    reply.readException();
                    // The presence int follows the exception header; a nonzero value means a model
                    // follows.
                    return reply.readInt() != 0 ? EntityActivityModel.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Returned to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
