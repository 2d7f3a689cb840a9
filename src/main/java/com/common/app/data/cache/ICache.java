/*
 * Contract for one cached value that can be checked, read, saved and cleared.
 */
package com.common.app.data.cache;

public interface ICache<T> {
    public boolean isCacheExpired();

    public T getCacheData();

    public boolean saveCacheData(T data);

    public boolean clearCache();
}
