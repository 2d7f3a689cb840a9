/*
 * Lazily created singleton over the private "userInfo" preferences file, holding the logged-in
 * user's session, ids, account, nicknames, avatar parts and school details. Most getters first
 * check the static preferences and context and return a default (0, 1, "" or null) when either is
 * unset, then read the key with the same default. Save methods write through commit, so they block
 * and return whether the write succeeded. clearUserInfo wipes the file but keeps the account, and
 * the avatar and school-logo methods build their results from several stored pieces.
 */
package com.common.app.data.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.common.app.base.BaseApplication;
import com.common.app.global.SharedPrefsKey;
import com.common.framework.util.CollectionUtil;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 描述 用户偏好设置保存管理类
 *
 */
public class SharedPrefsUserInfo extends BaseObservable {

    /**
     * Created once, inside the synchronized getInstance, so concurrent first calls cannot build
     * two instances.
     */
    private static SharedPrefsUserInfo instance = null;
    /**
     * Static and set by the constructor; the getters' null checks let them return defaults if it
     * was never assigned.
     */
    private static SharedPreferences preferences = null;
    private static Context context;
    /**
     * One shared Gson instance serializes and parses the school-logo map.
     */
    private static Gson gson = new Gson();
    
    public static synchronized SharedPrefsUserInfo getInstance() {
        if (instance == null) {
            // Uses the application context from BaseApplication, so the singleton outlives any
            // Activity without holding one.
            instance = new SharedPrefsUserInfo(BaseApplication.getInstance().getApplicationContext());
        }
        return instance;
    }

    public static synchronized SharedPrefsUserInfo getInstance(Context appContext) {
        // The argument is ignored; the instance is always built from BaseApplication's context.
        return getInstance();
    }

    /**
     * 构造方法，用来初始化preferences
     *
     * @param appContext
     */
    private SharedPrefsUserInfo(Context appContext) {
        SharedPrefsUserInfo.context = appContext;
        preferences = SharedPrefsUserInfo.context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    /**
     * 清空用户信息
     */
    public void clearUserInfo() {
        // Reads the account before clearing so that it survives the wipe.
        String account = preferences.getString(SharedPrefsKey.KEY_ACCOUNT, null);
        SharedPreferences.Editor edit =  preferences.edit();
        // clear removes every key in this file, including the session id, user id, avatar and
        // school data.
        edit.clear().commit();
        // Reuses the same editor after its commit to put the account back; for example, an account
        // "abc" leaves the file holding only that one key. If no account was stored, putString
        // with null removes the key.
        edit.putString(SharedPrefsKey.KEY_ACCOUNT, account).commit();
    }

    /**
     * 获取考试id
     */
    public int getCertId() {
        // Defaults to 1 when the key is missing, unlike the subject id, which defaults to 0.
        int certId = 1;
        if (preferences == null || context == null) {
            return certId;
        }
        certId = preferences.getInt(SharedPrefsKey.KEY_CERT_ID, 1);
        return certId;
    }

    /**
     * 存储考试id
     * @param certId
     */
    public boolean saveCertId(int certId) {
        return preferences.edit().putInt(SharedPrefsKey.KEY_CERT_ID, certId).commit();
    }

    /**
     * 存储课程id
     * @param subjectId
     * @return
     */
    public boolean saveSubjectId(int subjectId) {
        return preferences.edit().putInt(SharedPrefsKey.KEY_SUBJECT_ID, subjectId).commit();
    }

    /**
     * 获得课程id
     * @return
     */
    public int getSubjectId() {
        int subjectId = 0;
        if (preferences == null || context == null) {
            return subjectId;
        }
        subjectId = preferences.getInt(SharedPrefsKey.KEY_SUBJECT_ID, 0);
        return subjectId;
    }

    /**
     * 获取会话id
     */
    public String getSessionId() {
        // Returns "" rather than null, so callers can compare or concatenate without a null check.
        String sessionId = "";
        if (preferences == null || context == null) {
            return sessionId;
        }
        sessionId = preferences.getString(SharedPrefsKey.KEY_SESSION_ID, "");
        return sessionId;
    }

    /**
     * 存储会话id
     * @param sessionId
     */
    public boolean saveSessionId(String sessionId) {
        boolean result = false;
        // A null or empty id is never written and returns false, so it cannot overwrite a stored
        // session; clearUserInfo is the way to remove it.
        if (TextUtils.isEmpty(sessionId)) {
            return result;
        }
        result = preferences.edit().putString(SharedPrefsKey.KEY_SESSION_ID, sessionId).commit();
        return result;
    }


    /**
     * 获取用户ID
     * @return
     */
    public long getUserId() {
        long userId = 0;
        if (preferences == null || context == null) {
            return userId;
        }
        // getLong throws ClassCastException if the key holds a non-long value; the catch keeps the
        // result at 0.
        try {
            userId = preferences.getLong(SharedPrefsKey.KEY_USER_ID, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userId;
    }

    /**
     * 保存用户ID
     * @param userId
     */
    public boolean saveUserId(long userId) {
        return preferences.edit().putLong(SharedPrefsKey.KEY_USER_ID, userId).commit();
    }


    /**
     * 获取用户类型
     *
     * @return
     */
    public String getUserType() {
        String result = null;
        if (preferences == null || context == null) {
            return result;
        }
        result = preferences.getString(SharedPrefsKey.KEY_USER_TYPE, null);
        return result;
    }

    /**
     * 保存用户类型
     *
     * @return
     */
    public boolean saveUserType(String userType) {
        // Passing null removes the key, after which getUserType returns null.
        return preferences.edit().putString(SharedPrefsKey.KEY_USER_TYPE, userType).commit();
    }

    /**
     * 获取用户账号
     *
     * @return
     */
    public String getAccount() {
        String account = null;
        if (preferences == null || context == null) {
            return account;
        }
        account = preferences.getString(SharedPrefsKey.KEY_ACCOUNT, null);
        return account;
    }

   /**
    * 保存用户账号
    * @param account
    * @return
    */
    public boolean saveAccount(String account) {
        return preferences.edit().putString(SharedPrefsKey.KEY_ACCOUNT, account).commit();
    }

    /**
     * 获取设备Id
     * @return
     */
    public String getDeviceId() {
        String deviceId = null;
        if (preferences == null || context == null) {
            return deviceId;
        }
        deviceId = preferences.getString(SharedPrefsKey.KEY_DEVICE_ID, null);
        return deviceId;
    }

    /**
     * 保存设备Id
     * @param deviceId
     * @return
     */
    public boolean saveDeviceId(String deviceId) {
        return preferences.edit().putString(SharedPrefsKey.KEY_DEVICE_ID, deviceId).commit();
    }

    /**
     * 获取email
     * @return
     */
    public String getEmail() {
        String email = null;
        if (preferences == null || context == null) {
            return email;
        }
        email = preferences.getString(SharedPrefsKey.KEY_EMAIL, null);
        return email;
    }

    /**
     * 保存email
     * @param email
     * @return
     */
    public boolean saveEmail(String email) {
        return preferences.edit().putString(SharedPrefsKey.KEY_EMAIL, email).commit();
    }

    /**
     * 获取微信昵称
     * @return
     */
    public String getWeixinNickname() {
        String weixinNickname = null;
        if (preferences == null || context == null) {
            return weixinNickname;
        }
        weixinNickname = preferences.getString(SharedPrefsKey.KEY_WEIXIN_NICKNAME, null);
        return weixinNickname;
    }

    /**
     * 保存微信昵称
     * @param weixinNickname
     * @return
     */
    public boolean saveWeixinNickname(String weixinNickname) {
        return preferences.edit().putString(SharedPrefsKey.KEY_WEIXIN_NICKNAME, weixinNickname).commit();
    }

    /**
     * 保存QQ昵称
     * @param qqNickname
     * @return
     */
    public boolean saveQQNickname(String qqNickname) {
        return preferences.edit().putString(SharedPrefsKey.KEY_QQ_NICKNAME, qqNickname).commit();
    }


    /**
     * 获取QQ昵称
     * @return
     */
    public String getQQNickname() {
        String qqNickname = null;
        if (preferences == null || context == null) {
            return qqNickname;
        }
        qqNickname = preferences.getString(SharedPrefsKey.KEY_QQ_NICKNAME, null);
        return qqNickname;
    }

    /**
     * 返回当前用户默认组织Id
     * @return  默认为空
     */
    public String getUserDefaultOrganId() {
        if (preferences == null || context == null) {
            return "";
        }
        // Read through the literal key names "OrganId", "OrganName" and "OrganType" rather than
        // SharedPrefsKey constants, so whatever writes these values must use exactly those names;
        // this class has no setter for them.
        return preferences.getString("OrganId", "");
    }

    /**
     * 返回当前用户默认组织名称
     * @return 默认为空
     */
    public String getUserDefaultOrganName() {
        if (preferences == null || context == null) {
            return "";
        }
        return preferences.getString("OrganName", "");
    }

    /**
     * 返回当前用户默认组织类型
     * @return 默认为空
     */
    public String getUserDefaultOrganType() {
        if (preferences == null || context == null) {
            return "";
        }
        return preferences.getString("OrganType", "");
    }


    /**
     * 获取头像
     *
     * @return
     */
    public String getUserAvatarImage(String avatarType) {
        // A null or empty type returns null before any preference is read.
        if (TextUtils.isEmpty(avatarType)) {
            return null;
        }

        // The stored avatar value is the base part of the address; when it is missing, null is
        // returned whatever size was asked for.
        String avatar = preferences.getString(SharedPrefsKey.KEY_AVATAR, null);
        if (TextUtils.isEmpty(avatar)) {
            return null;
        }

        // avatarType must equal one of the four SharedPrefsKey avatar keys; any other value leaves
        // this "" and the method returns null.
        String avatarValue = "";
        if (avatarType.equals(SharedPrefsKey.KEY_AVATAR_SOURCE)) {
            avatarValue = preferences.getString(SharedPrefsKey.KEY_AVATAR_SOURCE, null);

        } else if (avatarType.equals(SharedPrefsKey.KEY_AVATAR_SMALL)) {
            avatarValue = preferences.getString(SharedPrefsKey.KEY_AVATAR_SMALL, null);

        } else if (avatarType.equals(SharedPrefsKey.KEY_AVATAR_MIDDLE)) {
            avatarValue = preferences.getString(SharedPrefsKey.KEY_AVATAR_MIDDLE, null);

        } else if (avatarType.equals(SharedPrefsKey.KEY_AVATAR_BIG)) {
            avatarValue = preferences.getString(SharedPrefsKey.KEY_AVATAR_BIG, null);

        }

        if (TextUtils.isEmpty(avatarValue)) {
            return null;
        }
        // Concatenates base and size part: base "img/" with a small part "s.jpg" gives
        // "img/s.jpg".
        return avatar + avatarValue;
    }

    /**
     * 得到学号
     *
     * @return 默认为null
     */
    public String getStudyNo() {
        if (preferences == null || context == null) {
            return null;
        }
        return preferences.getString(SharedPrefsKey.KEY_STUDY_NO, null);
    }

    /**
     * 保存学号
     *
     * @return 是否保存成功
     */
    public boolean saveStudyNo(String studyNo) {
        return preferences.edit().putString(SharedPrefsKey.KEY_STUDY_NO, studyNo).commit();
    }

    /**
     * 保存学校名称
     */
    public boolean saveSchoolName(String schoolName) {
        return preferences.edit().putString(SharedPrefsKey.KEY_SCHOOL_NAME, schoolName).commit();
    }


    /**
     * 获取学校名称
     *
     * @return
     */
    public String getSchoolName() {
        if (preferences == null || context == null) {
            return "";
        }
        return preferences.getString(SharedPrefsKey.KEY_SCHOOL_NAME, "");
    }

    /**
     *  保存机构/学校Logo
     *
     */
    public boolean saveSchoolLogo(Map<String, String> schoolLogo) {
        boolean saved;
        // A null or empty map returns false and leaves any stored logo unchanged.
        if (CollectionUtil.isEmpty(schoolLogo)) {
            saved = false;
        } else {
            // The map is stored as one JSON object keyed by size labels, which getSchoolLogo later
            // looks up as "100*100".
            String logoJson = gson.toJson(schoolLogo);
            saved = preferences.edit().putString(SharedPrefsKey.KEY_SCHOOL_LOGO, logoJson).commit();
        }
        return saved;
    }


    /**
     * 获取机构/学校Logo
     *
     * @return
     */
    public String getSchoolLogo() {
        String logoJson = preferences.getString(SharedPrefsKey.KEY_SCHOOL_LOGO, "");
        if (!TextUtils.isEmpty(logoJson)) {
            try {
                // Parsed into a raw Map; string values in the JSON come back as Strings, which the
                // cast below relies on.
                Map parseMap = gson.fromJson(logoJson, Map.class);
                // Returns only the "100*100" entry: {"100*100":"a.png","200*200":"b.png"} yields
                // "a.png", and a map without that key yields "".
                if (parseMap != null && parseMap.containsKey("100*100")) {
                    return (String) parseMap.get("100*100");
                }
            } catch (Exception e) {
                // Malformed JSON is caught here and falls through to "".
                e.printStackTrace();
            }
        }
        return "";
    }

}
