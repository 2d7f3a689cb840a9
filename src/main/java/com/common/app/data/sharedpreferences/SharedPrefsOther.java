/*
 * Lazily created singleton over the private "other" preferences file, which stores one long, the
 * download id; getInstance builds it from BaseApplication's instance on the first call.
 */
package com.common.app.data.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.app.base.BaseApplication;
import com.common.app.global.SharedPrefsKey;

public class SharedPrefsOther {
	private static SharedPrefsOther instance = null;
    /**
     * Static, yet assigned only by the constructor, so it is set once getInstance has run.
     */
    private static SharedPreferences preferences = null;
    
    public static synchronized SharedPrefsOther getInstance() {
		if (instance == null) {
			instance = new SharedPrefsOther(BaseApplication.getInstance());
		}
		return instance;
	}
    
    private SharedPrefsOther(Context context) {
        preferences = context.getSharedPreferences("other", Context.MODE_PRIVATE);
    }

    /**
     * 获取downloadId
     * @return
     */
	public long getDownloadId() {
		long downloadId = 0;
		// Falls back to 0 whenever the preferences are unset or the key is absent.
		if (preferences == null)
			return downloadId;
		downloadId = preferences.getLong(SharedPrefsKey.KEY_DOWNLOAD_ID, 0);
		return downloadId;
	}

	/**
	 * 保存downloadId
	 * @param downloadId
	 */
	public void saveDownloadId(long downloadId) {
		// apply writes to disk asynchronously and reports no result, unlike the commit calls in
		// the other preference classes.
		preferences.edit().putLong(SharedPrefsKey.KEY_DOWNLOAD_ID, downloadId).apply();
	}

}
