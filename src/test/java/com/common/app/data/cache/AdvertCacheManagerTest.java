/*
 * Checks that AdvertCacheManager fetches the advert list once, hands each listener the advert of
 * its kind, and answers later listeners without a new request. It also checks that a failed fetch
 * ends in onNoAd. The first part uses the singleton that AppHost rebuilds for each test, and the
 * failure case uses a fresh instance.
 */
package com.common.app.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.common.app.advert.AdReceiveListener;
import com.common.app.bean.AdvertInfoBean;
import com.google.gson.JsonObject;
import com.l.lottery.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdvertCacheManagerTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * One advert.list serves the splash and the banner listeners, each with the advert of its
     * type, and later listeners from memory; when the list can't be had, the listener gets onNoAd.
     */
    @Test
    public void listenersGetTheAdvertOfTheirTypeOrNoAdOnAnError() {
        AdvertCacheManager ads = AdvertCacheManager.getInstance();
        Listener splash = new Listener();
        Listener banner = new Listener();
        ads.getInstlData(splash);
        ads.getBannerData(banner);
        // Both requests go out before the looper runs; up to 100 steps of 50 ms wait until both
        // listeners are filled.
        for (int i = 0; i < 100 && (splash.advert == null || banner.advert == null); i++) {
            host.run(50);
        }
        assertEquals(1, splash.advert.type);
        assertEquals(2, banner.advert.type);
        Listener later = new Listener();
        // No looper time runs here, so the answer must come at once from memory.
        ads.getBannerData(later);
        assertEquals(2, later.advert.type);
        // Counting advert.list among all received calls proves that the first two listeners shared
        // one request.
        int lists = 0;
        for (JsonObject call : host.server.received()) {
            lists += "advert.list".equals(call.get("method").getAsString()) ? 1 : 0;
        }
        assertEquals(1, lists);

        host.server.stop();
        Listener failed = new Listener();
        // A new instance is used because the singleton already holds the list in memory and would
        // not reach the stopped server.
        new AdvertCacheManager().getInstlData(failed);
        for (int i = 0; i < 100 && !failed.noAd; i++) {
            host.run(50);
        }
        assertTrue(failed.noAd);
        assertNull(failed.advert);
    }

    /**
     * Keeps the last advert received and whether onNoAd was called, so the test can tell the two
     * outcomes apart.
     */
    private static class Listener implements AdReceiveListener {
        AdvertInfoBean advert;
        boolean noAd;

        @Override
        public void onReceive(AdvertInfoBean advertInfoBean) {
            advert = advertInfoBean;
        }

        @Override
        public void onNoAd(AdvertInfoBean advertInfoBean) {
            noAd = true;
        }

        @Override
        public void onAdDismissed() {
        }
    }
}
