/*
 * Keeps one value in memory and mirrors it to a JSON file named by getFileName. isCacheExpired
 * looks only at memory and is true exactly when data is null. saveCacheData writes a JsonCacheBean
 * stamped with save time, expiry and app version. Subclasses read the file back in initData and
 * judge it with isFileCacheExpired, which by default accepts only a file saved on the current
 * calendar day by the same version. refreshState is a plain int that subclasses use to mark a
 * running refresh.
 */
package com.common.app.data.cache;

import android.content.Context;
import android.text.TextUtils;

import com.common.app.base.BaseApplication;
import com.common.framework.util.AspLog;
import com.common.framework.util.DatetimeUtil;
import com.common.framework.util.FileUtils;
import com.google.gson.Gson;

public abstract class BaseCache<T> implements ICache<T> {

    protected static Gson gson = new Gson();

    protected Context context;
    protected T data;
    protected JsonCacheBean<T> cacheBean = null;
    protected int refreshState = 0;

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day. It is used only to stamp lExpiredTime when
     * saving.
     */
    protected long validTimestamp = 24 * 60 * 60 * 1000;

    public BaseCache() {
        context = BaseApplication.getInstance().getApplicationContext();
    }

    /**
     * With data loaded, it returns the data and also calls initData if no refresh is running. With
     * no data, it calls initData and returns null, so the caller gets nothing on that call.
     */
    public T getData() {
        AspLog.d("BaseCache", "T:" + this.getClass().toString() + " mDataRefreshState:" + refreshState);
        if (!isCacheExpired()) {
            if (refreshState == 0) {
                initData();
            }
            return data;
        } else {
            initData();
            return null;
        }
    }

    @Override
    public boolean isCacheExpired() {
        return (data == null);
    }

    @Override
    public T getCacheData() {
        return data;
    }

    /**
     * Null input returns false and changes nothing. Memory is updated before writing, so the new
     * value is held even if the write fails. Saving at time t gives lExpiredTime t + 86,400,000
     * with the default span.
     */
    @Override
    public boolean saveCacheData(T data) {
        boolean isOK = false;
        if (data != null) {
            this.data = data;

            long currentTime = System.currentTimeMillis();
            long expiredTime = currentTime + getValidTimestamp();

            cacheBean = new JsonCacheBean<>(data, currentTime, expiredTime, BaseApplication.VERSION_NAME);
            try {
                String jsonData = gson.toJson(cacheBean);
                if (!TextUtils.isEmpty(jsonData)) {
                    return FileUtils.writeFileData(context, getFileName(), jsonData);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            isOK = false;
        }
        return isOK;
    }

    @Override
    public boolean clearCache() {
        // Clears only memory; the file stays, so a later initData may load it again.
        data = null;
        return true;
    }

    public abstract void initData();

    protected abstract String getFileName();

    /**
     * A subclass may override this to use checkFileCacheExpiredByExpiredTime instead.
     */
    public boolean isFileCacheExpired(JsonCacheBean<T> tempJsonCache) {
        return checkFileCacheExpiredByNaturalDay(tempJsonCache);
    }

    /**
     * Compares yyyyMMdd dates as ints, so a file saved late one evening is expired just after
     * midnight, while one saved that morning is fresh all day. A zero save time, an empty or
     * different version, or a formatting error counts as expired.
     */
    public boolean checkFileCacheExpiredByNaturalDay(JsonCacheBean<T> tempJsonCache) {
        boolean isExpired = true;

        if (tempJsonCache == null) {
            return isExpired;
        }
        try {
            long lSaveTime = tempJsonCache.lSaveTime;
            String lVersion = tempJsonCache.lVersion;
            long lCurrentTime = System.currentTimeMillis();

            if (lSaveTime > 0) {
                String saveTimeStr = DatetimeUtil.getFormatDatetime(lSaveTime, "yyyyMMdd");
                int saveDate = Integer.valueOf(saveTimeStr);
                String currTimeStr = DatetimeUtil.getFormatDatetime(lCurrentTime, "yyyyMMdd");
                int currDate = Integer.valueOf(currTimeStr);
                AspLog.v("BaseCache", "saveDate:"+saveDate+" currDate:"+currDate);
                if (saveDate >= currDate && !TextUtils.isEmpty(lVersion) &&
                        lVersion.equals(BaseApplication.VERSION_NAME)) {
                    isExpired = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExpired;
    }

    /**
     * A file is fresh while its stored expiry time has not passed and its version matches. A zero
     * expiry counts as expired.
     */
    public boolean checkFileCacheExpiredByExpiredTime(JsonCacheBean<T> tempJsonCache) {
        boolean isExpired = true;

        if (tempJsonCache == null) {
            return isExpired;
        }
        try {
            long lExpiredTime = tempJsonCache.lExpiredTime;
            String lVersion = tempJsonCache.lVersion;
            long lCurrentTime = System.currentTimeMillis();

            if (lExpiredTime > 0) {
                AspLog.v("BaseCache", "lExpiredTime:"+lExpiredTime+" lCurrentTime:"+lCurrentTime);
                if (lExpiredTime >= lCurrentTime && !TextUtils.isEmpty(lVersion) &&
                        lVersion.equals(BaseApplication.VERSION_NAME)) {
                    isExpired = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExpired;
    }

    public long getValidTimestamp() {
        return validTimestamp;
    }

    public void setValidTimestamp(long validTimestamp) {
        this.validTimestamp = validTimestamp;
    }
}
