/*
 * Reads and writes the default SharedPreferences through static helpers keyed by the string
 * constants below: saved login and ID, auto-login, push registration, product registration and a
 * database version. Each setter opens an editor, puts or removes keys, and calls commit, which
 * writes synchronously before returning. Paired keys are kept together: when a flag is stored true
 * its companion strings are written, and when false they are removed, so reading those strings
 * returns null once the flag is cleared. Reads return false, null or -1 when a key is absent.
 */
package com.lg.apps.lglaundry.zh;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefManager {
    public final static String PREF_IS_SAVE_IDPW = "is_save_idpw";//아이디 비밀번호 저장
    public final static String PREF_IS_SAVE_ID = "is_save_id";//아이디만 저장
    public final static String PREF_IS_SAVE_ID_FLAG = "is_save_id_flag";//아이디플래그 저장


    public final static String PREF_BUNCH = "bunch";
    public final static String PREF_RECOMMEND = "recommend";
    public final static String PREF_WIFI = "wifi";
    public final static String PREF_PRODUCT = "product";
    public final static String PREF_FAVORITE = "favorite";
    public final static String PREF_CART = "cart";
    public final static String PREF_DB_VER = "db_ver";
    public final static String PREF_REFDB_VER = "refdb_ver";
    public final static String PREF_KEY_REG_ID = "reg_id";
    public final static String PREF_KEY_REG_PASSWD = "reg_passwd";
    public final static String PREF_KEY_ID = "id";
    public final static String PREF_KEY_PASSWD = "passwd";
    public final static String PREF_LOGIN_ID = "login_id";
    public final static String PREF_LOGIN_PASSWD = "login_passwd";
    public final static String PREF_KEY_REG_DEVICEID = "reg_device_id";
    public final static String PREF_RECIPE_COOK_NAME = "cook_name";

    /*PUSH*/
    public final static String PREF_SET_PUSH_MESSAGE = "set_push";
    public final static String PREF_SET_PUSH_POSSIBLE_MODEL = "PushPossibleModel";
    public final static String PREF_SET_PUSH_AUTHNUM = "lgLoginAuthNum";
    public final static String PREF_SET_PUSH_MBRNUM = "lgLoginMbrNum";
    public final static String PREF_SET_AUTOLOGIN = "set_autologin";
    public final static String PREF_PUSH_MSG_ID = "push_msg_id";

    public final static String PREFERENCE_ALARM_TIME = "remain_time";
    public final static String PREFERENCE_ALARM_PAUSE_TIME = "remain_pause_time";
    public final static String PREFERENCE_RING_CHANGE_MODE = "ring_change_mode";

    /**
     * Returns false for a key never written; a key that holds a non-boolean value makes getBoolean
     * throw ClassCastException.
     */
    public static boolean getPreference(Context context, String key) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(key, false);
    }
    public static void setPushPossibleModel(Context context, boolean value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREF_SET_PUSH_POSSIBLE_MODEL, value);
        editor.commit();
    }

    public static boolean getPushPossibleModel(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(PREF_SET_PUSH_POSSIBLE_MODEL, false);
    }



    /**
     * isChecked is a boxed Boolean, so a null argument throws NullPointerException when it is
     * unboxed for putBoolean.
     */
    public static void setPushMessagePreference(Context context, String mblogin, String isAuthenticationnum, String mblMbrno, Boolean isChecked){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREF_SET_PUSH_MESSAGE, isChecked);
        // When true, the login, auth number and member number are stored; when false, all three
        // are removed and only the false flag remains.
        if(isChecked){
            editor.putString(PREF_PUSH_MSG_ID, mblogin);
            editor.putString(PREF_SET_PUSH_AUTHNUM, isAuthenticationnum);
            editor.putString(PREF_SET_PUSH_MBRNUM, mblMbrno);
        }else{
            editor.remove(PREF_PUSH_MSG_ID);
            editor.remove(PREF_SET_PUSH_AUTHNUM);
            editor.remove(PREF_SET_PUSH_MBRNUM);
        }
        editor.commit();
    }
    /**
     * Auto-login is turned off whatever the argument; the password under PREF_KEY_PASSWD is
     * dropped only when autoLoginIsChecked is false, and PREF_KEY_ID is kept in both cases.
     */
    public static void setLogoutSettingPreference(Context context,  boolean autoLoginIsChecked){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean(PREF_SET_AUTOLOGIN, false);

        if (!autoLoginIsChecked){
            editor.remove(PREF_KEY_PASSWD);
        }
        editor.commit();

    }


    /**
     * Shares PREF_KEY_ID and PREF_KEY_PASSWD with setLoginSettingPreference, so storing false
     * through either method removes the credentials the other one saved.
     */
    public static void setAutoLoginSettingPreference(Context context,  boolean isChecked, String id, String pw){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREF_SET_AUTOLOGIN, isChecked);
        if (isChecked){
            editor.putString(PREF_KEY_ID, id);
            editor.putString(PREF_KEY_PASSWD, pw);
        }else{
            editor.remove(PREF_KEY_ID);
            editor.remove(PREF_KEY_PASSWD);
        }
        editor.commit();

    }


    /**
     * The saved ID lives under PREF_IS_SAVE_ID, apart from PREF_KEY_ID, so it is untouched by the
     * removals done in the login and auto-login setters.
     */
    public static void setIDSettingPreference(Context context,  boolean isChecked, String id){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREF_IS_SAVE_ID_FLAG, isChecked);
        if (isChecked){
            editor.putString(PREF_IS_SAVE_ID, id);
        }else{
            editor.remove(PREF_IS_SAVE_ID);
        }
        editor.commit();
    }
    /**
     * Changes only the flag and leaves any ID stored under PREF_IS_SAVE_ID; setting true with no
     * stored ID makes getPreferenceList return null for that key.
     */
    public static void setIDPreference(Context context, boolean isChecked){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREF_IS_SAVE_ID_FLAG, isChecked);
        editor.commit();
    }


    /**
     * Reads one boolean flag, false when absent, the same way getPreference does.
     */
    public static boolean getIDPreferenceList(Context context, String key) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getBoolean(key, false);
    }


    /**
     * Writes both registration values with no flag; a null value removes its key, as
     * SharedPreferences.Editor.putString does with null.
     */
    public static void setProductRegPreference(Context context, String id, String pw){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_KEY_REG_ID, id);
        editor.putString(PREF_KEY_REG_PASSWD, pw);
        editor.commit();
    }


    public static void setLoginSettingPreference(Context context,  boolean isChecked, String id, String pw){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREF_IS_SAVE_IDPW, isChecked);
        if (isChecked){
            editor.putString(PREF_KEY_ID, id);
            editor.putString(PREF_KEY_PASSWD, pw);
        }else{
            editor.remove(PREF_KEY_ID);
            editor.remove(PREF_KEY_PASSWD);
        }
        editor.commit();

    }


    /**
     * Returns null when the key is absent; getString throws ClassCastException if the key holds a
     * non-string such as one of the boolean flags.
     */
    public static String getPreferenceList(Context context, String key) {
        String value = null;

        final SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);
        value = pref.getString(key, null);

        return value;
    }



    /**
     * -1 means no version has been stored, which keeps it apart from any non-negative version
     * written by setPreferenceDBVer.
     */
    public static int getPreferenceDBVer(Context context) {
        int value = -1;

        final SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);
        value = pref.getInt(PREF_DB_VER, -1);

        return value;
    }

    public static void setPreferenceDBVer(Context context, int version) {
        final SharedPreferences pref = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(PREF_DB_VER, version);
        editor.commit();
    }


    /**
     * Stores any string under any key; a null value removes the key.
     */
    public static void setPreferenceList(Context context, String key, String value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void setPreferenceRemovedDeviceID(Context context, String key, String value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREF_KEY_REG_DEVICEID, value);
        editor.commit();
    }

}
