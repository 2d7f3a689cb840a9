/*
 * Downloads an APK through the system DownloadManager and opens the installer when the download
 * finishes. onStartCommand reads the title and URL extras, builds a file name from the app's
 * version name and checks the download id saved in SharedPrefsOther. If that download is still
 * pending, running or paused, it only shows a toast; otherwise it enqueues a new one.
 * startDownload saves the new id and registers an InstallReceiver. On completion the receiver
 * saves the finished id, gets the file URI, starts the installer and stops the service.
 */
package com.common.framework.download;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.app.data.sharedpreferences.SharedPrefsOther;
import com.common.framework.util.AppUtil;
import com.common.framework.util.AspLog;

import java.io.File;

public class DownloadService extends Service {

    private String title; //app名
    private String downloadUrl; //下载地址
    private DownloadManager downloadManager;
    /**
     * Replaced on every startDownload after the previous instance is unregistered, so at most one
     * is registered at a time; onDestroy unregisters the last one.
     */
    private InstallReceiver completeReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        downloadManager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // With a null intent, the fields keep the values from an earlier start in this instance,
        // or stay null.
        if (intent != null) {
            title = intent.getExtras().getString("title");

            downloadUrl = intent.getExtras().getString("downloadUrl");
        }

        if (TextUtils.isEmpty(title)) {
            title = "newDownload";
        }
        // For example, version name 1.2.0 gives app_1.2.0.apk in the cache directory.
        String fileName = String.format("app_%s.apk", AppUtil.getVersionName(this));

        AspLog.v("DownloadService", String.format("jsonjson title:%s, fileName:%s, downloadUrl:%s", title, fileName,downloadUrl));

        if (!TextUtils.isEmpty(downloadUrl)) {
            long downloadId = SharedPrefsOther.getInstance().getDownloadId();
            AspLog.v("DownloadService", "old downloadId:" + downloadId);

            // An id of 0 counts as no earlier download, so that case, like a finished or failed
            // earlier download, goes to startDownload.
            if (downloadId != 0) {
                if (isDownloading(downloadId)) {
                    Toast.makeText(this, "正在下载...", Toast.LENGTH_SHORT).show();
                } else {
                    startDownload(downloadUrl, title, fileName);
                }
            } else {
                startDownload(downloadUrl, title, fileName);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void startDownload(String downloadUrl, String title, String fileName) {
        String filePath = AppUtil.getCacheDirPath(this) + fileName;
        AspLog.v("DownloadService", "filePath:" + filePath);
        File file = new File(filePath);
        // Any earlier file at the path is deleted, so the new download does not find a stale file
        // there.
        if (file.exists()) {
            file.delete();
        }

        //注册下载结束广播观察者
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }
        completeReceiver = new InstallReceiver();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationUri(Uri.fromFile(file));
        request.setTitle(title);

        long downloadingId = downloadManager.enqueue(request);

        // Saving the id lets a later start find this download through isDownloading and skip a
        // duplicate request.
        SharedPrefsOther.getInstance().saveDownloadId(downloadingId);

        // Registered after enqueue; the receiver does not compare incoming ids with the one saved
        // above.
        registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Checks one id: pending, running and paused count as in progress, while successful, failed or
     * an id with no row return false.
     */
    private boolean isDownloading(long downloadingId) {
        boolean isDownloading = false;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadingId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_RUNNING:
                    isDownloading = true;
                    AspLog.v("DownloadService", "status: STATUS_RUNNING");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    AspLog.v("DownloadService", "status: STATUS_SUCCESSFUL");
                    break;
                case DownloadManager.STATUS_PAUSED:
                    isDownloading = true;
                    AspLog.v("DownloadService", "status: STATUS_PAUSED");
                    break;
                case DownloadManager.STATUS_PENDING:
                    isDownloading = true;
                    AspLog.v("DownloadService", "status: STATUS_PENDING");
                    break;
                case DownloadManager.STATUS_FAILED:
                    AspLog.v("DownloadService", "status: STATUS_FAILED");
                    break;
            }
        }
        c.close();

        return isDownloading;
    }

    @Override
    public void onDestroy() {
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }
        super.onDestroy();

    }

    class InstallReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // -1 is used when the extra is missing.
                long download_id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                AspLog.v("DownloadService", "onReceive() downloadId:" + download_id);

                // The completed id replaces the saved one, so a later start sees a download that
                // is no longer in progress.
                SharedPrefsOther.getInstance().saveDownloadId(download_id);
                // This is null when the download did not succeed, and startInstall then only logs.
                Uri uri = downloadManager.getUriForDownloadedFile(download_id);
                startInstall(uri);

                // Stopping runs onDestroy, which unregisters this receiver, whether or not the
                // installer was started.
                DownloadService.this.stopSelf();
            }
        }

        private void startInstall(Uri uri) {
            if(uri==null){
                AspLog.e("DownloadService", "warn: apk uri is null...");
                return;
            }

            Intent install = new Intent();
            install.setAction(Intent.ACTION_VIEW);
            install.addCategory(Intent.CATEGORY_DEFAULT);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK is required because this starts an activity from the service's context, not
            // from an activity.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AspLog.v("DownloadService", "install 369 apk.......");
            startActivity(install);
        }
    }

}
