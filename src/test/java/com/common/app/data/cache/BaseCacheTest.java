/*
 * Checks the expiry rule of BaseCache's file records through AdvertCacheManager, using records
 * built with chosen save times and versions.
 */
package com.common.app.data.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.app.base.BaseApplication;
import com.common.app.model.ResultAdvertList;
import com.l.lottery.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BaseCacheTest {

    @Rule
    public final AppHost host = new AppHost();

    /** A saved file holds for the rest of the natural day it was saved on, and only for the app version that saved it. */
    @Test
    public void fileCacheHoldsForItsDayAndVersion() {
        BaseCache<ResultAdvertList.Result> cache = AdvertCacheManager.getInstance();
        String version = BaseApplication.VERSION_NAME;
        long now = System.currentTimeMillis();
        // Today's local midnight is the boundary: a save exactly at it is fresh, and one
        // millisecond earlier is not.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long midnight = day.getTimeInMillis();

        assertFalse(cache.isFileCacheExpired(saved(midnight, version)));
        assertTrue("saved the day before", cache.isFileCacheExpired(saved(midnight - 1, version)));
        // Appending a character gives a version that differs from the running one.
        assertTrue("saved by another version", cache.isFileCacheExpired(saved(now, version + "0")));
        assertTrue("never saved, as the seed of the assets", cache.isFileCacheExpired(saved(0, version)));
        assertTrue(cache.isFileCacheExpired(null));
    }

    private static JsonCacheBean<ResultAdvertList.Result> saved(long time, String version) {
        // The third argument lies a day after the save time. A save at midnight minus 1 ms is
        // expired even though that value is still in the future, so the day boundary decides, not
        // that field.
        return new JsonCacheBean<>(new ResultAdvertList.Result(), time, time + 24 * 60 * 60 * 1000, version);
    }
}
