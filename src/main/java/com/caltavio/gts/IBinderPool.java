/*
 * Binder interface through which a client asks a remote service for other binders by an int code,
 * and tells it to release. The serving side subclasses Stub and implements both methods. Clients
 * call Stub.asInterface, which returns the Stub itself within one process or a Proxy otherwise.
 * The Proxy packs each call into a Parcel and sends it with transact, and onTransact unpacks the
 * same layout and dispatches.
 */
package com.caltavio.gts;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 远程服务的 Binder 池(AIDL 接口, 手写的 Stub 与 Proxy)
 */
public interface IBinderPool extends IInterface {

    IBinder queryBinder(int binderCode) throws RemoteException;

    void release() throws RemoteException;

    abstract class Stub extends Binder implements IBinderPool {
        /**
         * Must be identical in both processes: enforceInterface rejects any call whose interface
         * token differs.
         */
        private static final String DESCRIPTOR = "com.caltavio.gts.IBinderPool";
        /**
         * Proxy and onTransact must use the same numbering; FIRST_CALL_TRANSACTION is the first
         * code reserved for user methods.
         */
        static final int TRANSACTION_queryBinder = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_release = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBinderPool asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // When the binder lives in this process, queryLocalInterface returns the object
            // registered by attachInterface, so calls skip marshalling entirely.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IBinderPool) {
                return (IBinderPool) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_queryBinder:
                    data.enforceInterface(DESCRIPTOR);
                    IBinder binder = queryBinder(data.readInt());
                    reply.writeNoException();
                    // A null binder from queryBinder is written as null and reads back as null in
                    // the client.
                    reply.writeStrongBinder(binder);
                    return true;
                case TRANSACTION_release:
                    data.enforceInterface(DESCRIPTOR);
                    release();
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which still answers framework
                    // codes such as the interface-descriptor query.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBinderPool {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public IBinder queryBinder(int binderCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(binderCode);
                    // Flags 0 make this a two-way call: transact blocks until the server has
                    // filled the reply.
                    remote.transact(TRANSACTION_queryBinder, data, reply, 0);
                    // Rethrows an exception the server recorded in place of writeNoException;
                    // otherwise it just consumes that header.
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void release() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_release, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
