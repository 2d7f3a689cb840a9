/*
 * Envelope that BaseCache writes to disk: the result plus save time, expiry time and app version,
 * which the expiry checks read. Gson can build it through the no-argument constructor.
 */
package com.common.app.data.cache;

public class JsonCacheBean<T>{
    public T result;
    public long lSaveTime;
    public long lExpiredTime;
    public String lVersion;

    public JsonCacheBean() {
    }

    public JsonCacheBean(T result, long lSaveTime, long lExpiredTime, String lVersion) {
        this.result = result;
        this.lSaveTime = lSaveTime;
        this.lExpiredTime = lExpiredTime;
        this.lVersion = lVersion;
    }
}
