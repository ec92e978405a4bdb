/*
 * Binder calls to the smart-home service manager. Proxy writes the interface token into a Parcel
 * and transacts, and Stub.onTransact checks that token, runs the method and writes the result
 * back. Each code is FIRST_CALL_TRANSACTION plus the method's place in this list, so a call
 * reaches the intended method of another app's service only when that service numbers its methods
 * the same way.
 */
package com.lge.smarthome.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the smart-home app's service manager interface (AIDL), written as the AIDL tool
 * generates it, so that Intro can bind the service when that app is installed.
 */
public interface IServiceManager extends IInterface {

	public static abstract class Stub extends Binder implements IServiceManager {
		private static final String DESCRIPTOR = "com.lge.smarthome.service.IServiceManager";
		static final int TRANSACTION_newUserService = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_getSmartHomeServerUrl = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_getSmartHomeServerPort = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_getSavedID = IBinder.FIRST_CALL_TRANSACTION + 3;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IServiceManager asInterface(IBinder obj) {
			if (obj == null)
				return null;
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof IServiceManager)
				return (IServiceManager) iin;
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
			case TRANSACTION_newUserService: {
				data.enforceInterface(DESCRIPTOR);
				IUserService result = newUserService();
				reply.writeNoException();
				reply.writeStrongBinder(result != null ? result.asBinder() : null);
				return true;
			}
			case TRANSACTION_getSmartHomeServerUrl:
				data.enforceInterface(DESCRIPTOR);
				String url = getSmartHomeServerUrl();
				reply.writeNoException();
				reply.writeString(url);
				return true;
			case TRANSACTION_getSmartHomeServerPort:
				data.enforceInterface(DESCRIPTOR);
				String port = getSmartHomeServerPort();
				reply.writeNoException();
				reply.writeString(port);
				return true;
			case TRANSACTION_getSavedID:
				data.enforceInterface(DESCRIPTOR);
				String id = getSavedID();
				reply.writeNoException();
				reply.writeString(id);
				return true;
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IServiceManager {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public IUserService newUserService() throws RemoteException {
				Parcel data = Parcel.obtain(), reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_newUserService, data, reply, 0);
					reply.readException();
					return IUserService.Stub.asInterface(reply.readStrongBinder());
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public String getSmartHomeServerUrl() throws RemoteException {
				return callString(TRANSACTION_getSmartHomeServerUrl);
			}

			@Override
			public String getSmartHomeServerPort() throws RemoteException {
				return callString(TRANSACTION_getSmartHomeServerPort);
			}

			@Override
			public String getSavedID() throws RemoteException {
				return callString(TRANSACTION_getSavedID);
			}

			private String callString(int code) throws RemoteException {
				Parcel data = Parcel.obtain(), reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(code, data, reply, 0);
					reply.readException();
					return reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	public IUserService newUserService() throws RemoteException;

	public String getSmartHomeServerUrl() throws RemoteException;

	public String getSmartHomeServerPort() throws RemoteException;

	public String getSavedID() throws RemoteException;
}
