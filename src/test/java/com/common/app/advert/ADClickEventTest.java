/*
 * Drives the app under Robolectric, through the AppHost rule and its local server, to check where
 * an advert click leads. The first test signs in a known user and lets the splash hand over to
 * MainActivity. It then clicks the banner in its dialog and checks how WebViewActivity loads,
 * follows and fails links, and handles back. The second test feeds an apk address to
 * ADClickEvent.onCliCk, then plays the DownloadManager's part by hand, setting each request's
 * status and sending the completion broadcast, for both DownloadService and DownloadServiceN.
 */
package com.common.app.advert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.common.app.data.sharedpreferences.SharedPrefsOther;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.data.sharedpreferences.SharedPrefsWelcome;
import com.common.app.ui.bar.ToolBarTop;
import com.common.app.ui.common.WebViewActivity;
import com.common.framework.download.DownloadService;
import com.common.framework.download.DownloadServiceN;
import com.common.framework.util.FileUtils;
import com.google.gson.JsonObject;
import com.l.lottery.AppHost;
import com.l.lottery.R;
import com.l.lottery.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Collections;
import java.util.Map;

/** Where an advert click leads: the web page, or for an apk the download and its install. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ADClickEventTest {

    /**
     * The MIME type that an install or viewer intent must carry for an apk.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * Supplies the application, the test server and the launch helpers that both tests use. JUnit
     * builds a fresh one for each test.
     */
    @Rule
    public final AppHost host = new AppHost();

    /**
     * The banner advert's page: title, address, links (one no app opens), error view (not for a
     * failed image), back; no address.
     */
    @Test
    public void bannerAdvertOpensWebPage() {
        // Registering on the test server yields an id that the server knows.
        long userId = host.register("web-test");
        // A later start: the user is known and the first-start gift is behind it.
        SharedPrefsUserInfo.getInstance().saveUserId(userId);
        SharedPrefsWelcome.getInstance().saveIsFirstIn(false);
        host.launch();
        // host.run(2500) must end on MainActivity, so the splash has to have finished within that
        // time.
        Activity main = host.run(2500);
        assertTrue(main instanceof MainActivity);

        // The banner dialog is registered under the tag MainActivity, not under its own class
        // name.
        DialogFragment bannerAd = (DialogFragment) main.getFragmentManager().findFragmentByTag("MainActivity");
        // An interrupted permission request answers with empty arrays.
        bannerAd.onRequestPermissionsResult(1, new String[0], new int[0]);
        Dialog banner = bannerAd.getDialog();
        ((ViewGroup) banner.findViewById(R.id.gvf_op_advert)).getChildAt(0).performClick();
        // The click must have opened WebViewActivity, with the advert's title in the toolbar and
        // its page address loaded.
        Activity web = host.run(300);
        assertTrue(web instanceof WebViewActivity);
        assertEquals("红宝箱限时优惠", ((TextView) web.findViewById(R.id.tv_middle)).getText().toString());
        WebView webView = web.findViewById(R.id.wv_content);
        ShadowWebView page = shadowOf(webView);
        String address = host.server.baseUrl() + "/lottery-draw/advert/banner.html";
        assertEquals(address, page.getLastLoadedUrl());

        WebViewClient client = page.getWebViewClient();
        // A link on the same site is loaded in the WebView itself.
        client.shouldOverrideUrlLoading(webView, address + "?next");
        assertEquals(address + "?next", page.getLastLoadedUrl());
        // A non-web scheme leaves the app as an ACTION_VIEW intent that carries the link
        // unchanged.
        client.shouldOverrideUrlLoading(webView, "tel:10086");
        Intent out = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("tel:10086", out.getDataString());
        // From here on, Robolectric throws on any started activity that nothing resolves. The next
        // line therefore passes only if the client catches that and still reports the link as
        // handled.
        shadowOf(host.app).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "nosuchapp://open"));

        // A failed sub-resource, here an image, must leave the page visible.
        client.onReceivedError(webView, image(address + ".png"), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_FILE_NOT_FOUND;
            }

            @Override
            public CharSequence getDescription() {
                return "not found";
            }
        });
        assertEquals(View.VISIBLE, webView.getVisibility());
        // The older error callback, which has no request, is treated as the page failing: the
        // WebView hides and the network-error view shows.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "no host", address);
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.ll_network_error).getVisibility());

        // The shadow keeps no history of its own: the two pages are recorded as a WebView would.
        page.pushEntryToHistory(address);
        // Two entries make the first back press a goBack rather than a finish.
        page.pushEntryToHistory(address + "?next");
        web.findViewById(R.id.iv_left).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // With no earlier page left, the second press finishes the activity.
        web.findViewById(R.id.iv_left).performClick();
        assertTrue(web.isFinishing());

        // No address: the error view at once; one without a scheme is loaded as http.
        Activity empty = host.start(new Intent(host.app, WebViewActivity.class).putExtra("title", "空"));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_network_error).getVisibility());
        ((ToolBarTop) empty.findViewById(R.id.toolbar_top)).setLeftCircleImageView(R.drawable.loading_22, null);
        // Setting the left icon with a null listener must still leave it visible.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.iv_left).getVisibility());
        // Surrounding spaces are trimmed, and the missing scheme becomes http.
        Activity bare = host.start(new Intent(host.app, WebViewActivity.class).putExtra("url", " 127.0.0.1/a.html "));
        assertEquals("http://127.0.0.1/a.html", shadowOf((WebView) bare.findViewById(R.id.wv_content)).getLastLoadedUrl());
    }

    /**
     * An apk advert: enqueued download, the running toast, the install on completion; the same for
     * DownloadServiceN, whose file a viewer may also open.
     */
    @Test
    public void apkAdvertDownloadsAndInstalls() throws Exception {
        // The splash activity serves as the Context that the click is made from.
        Activity splash = host.launch();
        // Storage permission is granted up front, so the click goes straight to the download
        // service.
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String apk = host.server.baseUrl() + "/lottery-draw/advert/game.apk";
        ADClickEvent.onCliCk(splash, apk, "好玩游戏");
        // The click only starts DownloadService. The service is then driven by hand below, with
        // the same intent.
        Intent start = shadowOf(host.app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());

        DownloadManager dm = (DownloadManager) host.app.getSystemService(Context.DOWNLOAD_SERVICE);
        // A download of before, so that this one's id is not 0 (as on a phone, ids start at 1).
        dm.enqueue(new DownloadManager.Request(android.net.Uri.parse(apk + "?before")));
        // After this first start command, the preferences must hold the id of a request for the
        // apk address.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start)
                .create().startCommand(0, 1);
        ShadowDownloadManager downloads = shadowOf(dm);
        long id = SharedPrefsOther.getInstance().getDownloadId();
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
        assertEquals(apk, request.getUri().toString());
        assertEquals("好玩游戏", request.getTitle().toString());
        // The destination's name is fixed by the service rather than taken from the advert
        // address, and the file sits in the cache directory that cacheDir picks.
        File file = new File(request.getDestination().getPath());
        assertEquals("app_1.2.1.apk", file.getName());
        assertTrue(file.getPath().startsWith(cacheDir()));

        // While this request is still running, a second start of the service only shows a toast.
        // The count of two requests, the earlier one and this one, shows that nothing new was
        // enqueued.
        request.setStatus(DownloadManager.STATUS_RUNNING);
        service.withIntent(start).startCommand(0, 2);
        assertEquals("正在下载...", ShadowToast.getTextOfLatestToast());
        assertEquals(2, downloads.getRequestCount());

        // Success plus the completion broadcast must start the installer on the downloaded file's
        // uri and make the service stop itself.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        complete(id);
        Intent install = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(APK_TYPE, install.getType());
        assertEquals(dm.getUriForDownloadedFile(id), install.getData());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();

        // DownloadServiceN: its own file name, and the install through the FileProvider.
        ServiceController<DownloadServiceN> serviceN = Robolectric.buildService(DownloadServiceN.class,
                new Intent(host.app, DownloadServiceN.class).putExtra("title", "好玩游戏")
                        .putExtra("downloadUrl", apk).putExtra("fileName", "game.apk"))
                .create().startCommand(0, 1);
        // DownloadServiceN takes the title, address and file name from its intent. The third
        // request is its own, and its file uses the given name in the same cache directory.
        long idN = SharedPrefsOther.getInstance().getDownloadId();
        assertEquals(3, downloads.getRequestCount());
        File fileN = new File(shadowOf(downloads.getRequest(idN)).getDestination().getPath());
        assertEquals(new File(cacheDir(), "game.apk"), fileN);
        // Real bytes with owner-only permissions, so the check after completion shows that the
        // service made the file readable by others.
        Files.write(fileN.toPath(), new byte[]{'P', 'K'});
        Files.setPosixFilePermissions(fileN.toPath(), PosixFilePermissions.fromString("rw-------"));
        complete(idN);
        assertTrue(Files.getPosixFilePermissions(fileN.toPath()).contains(PosixFilePermission.OTHERS_READ));
        Intent installN = shadowOf(host.app).getNextStartedActivity();
        assertEquals(APK_TYPE, installN.getType());
        // The install goes through the app's FileProvider authority, ends in the file name, and
        // grants read access to the receiving app.
        assertTrue(installN.getDataString().startsWith("content://com.l.lottery.fileprovider/"));
        assertTrue(installN.getDataString().endsWith("/game.apk"));
        assertTrue((installN.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(shadowOf(serviceN.get()).isStoppedBySelf());

        // Opened in a viewer, the file is handed out through the same FileProvider to read and write.
        FileUtils.startActionFile(host.app, fileN, "com.l.lottery.fileprovider", APK_TYPE);
        // The viewer gets the same content uri as the installer.
        Intent view = shadowOf(host.app).getNextStartedActivity();
        assertEquals(installN.getData(), view.getData());
        // Both grants are required, and other flags in the intent are masked off before comparing.
        int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        assertEquals(grants, view.getFlags() & grants);
    }

    /** A request for an image of the page, not for the page itself. */
    private static WebResourceRequest image(String url) {
        // Returning false from isForMainFrame is what marks the request as a sub-resource. The
        // other answers are fixed plain values.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return false;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    private String cacheDir() {
        // getExternalCacheDir returns null when no external storage is available, and the test
        // then expects the files in the internal cache.
        File dir = host.app.getExternalCacheDir();
        return (dir == null ? host.app.getCacheDir() : dir).getPath();
    }

    private void complete(long id) {
        // The broadcast is only delivered once the main looper runs, so idling it makes the
        // service's completion handling happen before the caller's asserts.
        host.app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
