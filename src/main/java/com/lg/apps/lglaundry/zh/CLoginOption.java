/*
 * Holds the remember-ID and auto-login choices in memory and writes them to SharedPreferences,
 * optionally with a saved ID and password. The constructor loads both flags; the Check and UnCheck
 * methods change only memory, and nothing persists until a save method commits. The auto-login
 * flag is static, so every instance and the static setters share one value.
 */
package com.lg.apps.lglaundry.zh;

import android.content.SharedPreferences;

public class CLoginOption {
	private boolean mRememberID;
	public static boolean mAutoLogin = false;

	public CLoginOption(SharedPreferences _setting, SharedPreferences.Editor _editor) {
		mRememberID = _setting.getBoolean("RememberIDStatus", false);
		initAutoLogin(_setting);
	}

	public static void initAutoLogin(SharedPreferences _setting){
		mAutoLogin = _setting.getBoolean("AutoLoginStatus", false);
	}
	
	/**
	 * Stores ID and pass as given under the two SEED keys along with both flags; commit writes
	 * synchronously and its boolean result is ignored.
	 */
	public void SaveAutoLogin(SharedPreferences.Editor _editor , String ID , String pass) {
		_editor.putBoolean("RememberIDStatus", mRememberID);
		_editor.putBoolean("AutoLoginStatus", mAutoLogin);
		_editor.putString("USER_PASSWORD_SEED", pass);
		_editor.putString("USER_ID_SEED", ID);
		_editor.commit();
	}

	public void SaveAutoLogin(SharedPreferences.Editor _editor) {
		_editor.putBoolean("RememberIDStatus", mRememberID);
		_editor.putBoolean("AutoLoginStatus", mAutoLogin);
		_editor.commit();
	}

	public void SaveRememberID(SharedPreferences.Editor _editor, String ID) {
		_editor.putBoolean("AutoLoginStatus", mAutoLogin);
		_editor.putBoolean("RememberIDStatus", mRememberID);
		_editor.putString("USER_ID_SEED", ID);
		_editor.commit();
	}

	/**
	 * Writes only the two flags and leaves any stored ID and password entries as they were.
	 */
	public void NotSave(SharedPreferences.Editor _editor) {
		_editor.putBoolean("AutoLoginStatus", mAutoLogin);
		_editor.putBoolean("RememberIDStatus", mRememberID);
		_editor.commit();
	}

	public boolean getRememberID() {
		return mRememberID;
	}

	public boolean getAutoLogin() {
		return mAutoLogin;
	}
	
	public void CheckRememberID() {
		mRememberID = true;
	}

	public void UnCheckRememberID() {
		mRememberID = false;
	}
	
	public void CheckAutoLogin() {
		setAutoLogin(true);
	}

	public void UnCheckAutoLogin() {
		setAutoLogin(false);
	}

	public static void setAutoLogin(boolean bool){
		mAutoLogin = bool;
	}
}
