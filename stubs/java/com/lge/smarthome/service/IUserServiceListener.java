/*
 * Sign-in callbacks over Binder. onLogin writes status and then session, and the Stub reads them
 * back in that order, so swapping the two writes would swap the two strings at the receiver.
 * onLogout sends status alone.
 */
package com.lge.smarthome.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the smart-home app's sign-in callback interface (AIDL), written as the AIDL tool
 * generates it.
 */
public interface IUserServiceListener extends IInterface {

	public static abstract class Stub extends Binder implements IUserServiceListener {
		private static final String DESCRIPTOR = "com.lge.smarthome.service.IUserServiceListener";
		static final int TRANSACTION_onLogin = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_onLogout = IBinder.FIRST_CALL_TRANSACTION + 1;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IUserServiceListener asInterface(IBinder obj) {
			if (obj == null)
				return null;
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof IUserServiceListener)
				return (IUserServiceListener) iin;
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			case TRANSACTION_onLogin:
				data.enforceInterface(DESCRIPTOR);
				onLogin(data.readString(), data.readString());
				reply.writeNoException();
				return true;
			case TRANSACTION_onLogout:
				data.enforceInterface(DESCRIPTOR);
				onLogout(data.readString());
				reply.writeNoException();
				return true;
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IUserServiceListener {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void onLogin(String status, String session) throws RemoteException {
				Parcel data = Parcel.obtain(), reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(status);
					data.writeString(session);
					mRemote.transact(TRANSACTION_onLogin, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onLogout(String status) throws RemoteException {
				Parcel data = Parcel.obtain(), reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(status);
					mRemote.transact(TRANSACTION_onLogout, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	public void onLogin(String status, String session) throws RemoteException;

	public void onLogout(String status) throws RemoteException;
}
