/*
 * Binder calls to the sign-in service, in the same Proxy and Stub form. Arguments follow the
 * interface token in the order the Stub reads them back: a String for getSession and logout, and a
 * strong binder for setListener, which the receiving side wraps again with
 * IUserServiceListener.Stub.asInterface. The boolean from logout crosses as an int, 1 for true,
 * and any non-zero int reads back as true.
 */
package com.lge.smarthome.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the smart-home app's user (sign-in) service interface (AIDL), written as the AIDL
 * tool generates it.
 */
public interface IUserService extends IInterface {

	public static abstract class Stub extends Binder implements IUserService {
		private static final String DESCRIPTOR = "com.lge.smarthome.service.IUserService";
		static final int TRANSACTION_getLoginID = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_getSession = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_setListener = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_logout = IBinder.FIRST_CALL_TRANSACTION + 3;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IUserService asInterface(IBinder obj) {
			if (obj == null)
				return null;
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof IUserService)
				return (IUserService) iin;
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
			case TRANSACTION_getLoginID: {
				data.enforceInterface(DESCRIPTOR);
				String result = getLoginID();
				reply.writeNoException();
				reply.writeString(result);
				return true;
			}
			case TRANSACTION_getSession: {
				data.enforceInterface(DESCRIPTOR);
				String result = getSession(data.readString());
				reply.writeNoException();
				reply.writeString(result);
				return true;
			}
			case TRANSACTION_setListener:
				data.enforceInterface(DESCRIPTOR);
				setListener(IUserServiceListener.Stub.asInterface(data.readStrongBinder()));
				reply.writeNoException();
				return true;
			case TRANSACTION_logout: {
				data.enforceInterface(DESCRIPTOR);
				boolean result = logout(data.readString());
				reply.writeNoException();
				reply.writeInt(result ? 1 : 0);
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IUserService {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public String getLoginID() throws RemoteException {
				Parcel data = Parcel.obtain(), reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_getLoginID, data, reply, 0);
					reply.readException();
					return reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public String getSession(String id) throws RemoteException {
				Parcel data = Parcel.obtain(), reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(id);
					mRemote.transact(TRANSACTION_getSession, data, reply, 0);
					reply.readException();
					return reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void setListener(IUserServiceListener listener) throws RemoteException {
				Parcel data = Parcel.obtain(), reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					mRemote.transact(TRANSACTION_setListener, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public boolean logout(String id) throws RemoteException {
				Parcel data = Parcel.obtain(), reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(id);
					mRemote.transact(TRANSACTION_logout, data, reply, 0);
					reply.readException();
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	public String getLoginID() throws RemoteException;

	public String getSession(String id) throws RemoteException;

	public void setListener(IUserServiceListener listener) throws RemoteException;

	public boolean logout(String id) throws RemoteException;
}
