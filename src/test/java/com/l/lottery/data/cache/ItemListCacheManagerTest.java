/*
 * Checks the item list cache across simulated starts. The singleton first answers from the bundled
 * seed. The server's item.list answer then replaces it and is written to the files directory, and
 * fresh instances afterwards read that file instead of asking. Server calls are counted from the
 * server's received log, so each phase compares against the count taken before it.
 */
package com.l.lottery.data.cache;

import static org.junit.Assert.assertEquals;

import com.common.app.base.BaseApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.l.lottery.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ItemListCacheManagerTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * A first start has the items of assets/item_list.json at once, then those of item.list, saved
     * in the app's files; a later start of the same day and version reads that file and asks no
     * more, unless the file does not parse.
     */
    @Test
    public void firstStartSeedsFromAssetsThenRefreshesAndSavesForLaterStarts() throws Exception {
        File saved = new File(host.app.getFilesDir(), "item_list.json");
        ItemListCacheManager cache = ItemListCacheManager.getInstance();
        // The seed's first item costs 6.0 and the server's costs 8.0, so the price tells which
        // source the list came from.
        assertEquals("the seed's price", 6.0, cache.getData().list.get(0).discountPrice, 0);

        // Waits up to 100 steps of 50 ms, which is 5 s of app time, for the file to appear, then
        // 500 ms more so the write and the in-memory update can finish.
        for (int i = 0; i < 100 && !saved.exists(); i++) {
            host.run(50);
        }
        host.run(500);
        assertEquals("the server's price", 8.0, cache.getData().list.get(0).discountPrice, 0);
        JsonObject file = JsonParser.parseString(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(BaseApplication.VERSION_NAME, file.get("lVersion").getAsString());
        assertEquals(3, file.getAsJsonObject("result").getAsJsonArray("list").size());

        // Snapshot of the requests so far; a new instance on the same day and version must not add
        // to it.
        int asked = asked("item.list");
        ItemListCacheManager later = new ItemListCacheManager();
        later.getData();
        host.run(500);
        assertEquals(8.0, later.getCacheData().list.get(0).discountPrice, 0);
        assertEquals(asked, asked("item.list"));

        // Truncated JSON makes the saved file unparsable, which must lead to exactly one new
        // item.list request and the server's list again.
        Files.write(saved.toPath(), "{\"result\":".getBytes(StandardCharsets.UTF_8));
        ItemListCacheManager unreadable = new ItemListCacheManager();
        unreadable.getData();
        host.run(500);
        assertEquals(asked + 1, asked("item.list"));
        assertEquals(8.0, unreadable.getCacheData().list.get(0).discountPrice, 0);
    }

    /**
     * Counts received calls whose method field equals the given name; every recorded call is
     * expected to carry a method.
     */
    private int asked(String method) {
        int n = 0;
        for (JsonObject call : host.server.received()) {
            n += method.equals(call.get("method").getAsString()) ? 1 : 0;
        }
        return n;
    }
}
