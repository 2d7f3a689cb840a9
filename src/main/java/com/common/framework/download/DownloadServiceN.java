/*
 * Downloads a file through DownloadManager and installs it when the download completes. onCreate
 * registers one completion receiver for the life of the service. Each start reads the title, URL
 * and file name extras. Unless the download id saved in SharedPrefsOther is still pending, running
 * or paused, it enqueues a new download into the cache directory and records the id with its path
 * in memory. When a recorded id completes, the receiver passes the path to
 * CommandUtils.setPermission and InstallUtil.install, then stops the service.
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
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.app.data.sharedpreferences.SharedPrefsOther;
import com.common.framework.util.AppUtil;
import com.common.framework.util.AspLog;
import com.common.framework.util.CommandUtils;
import com.common.framework.util.InstallUtil;

import java.io.File;
import java.util.HashMap;

/**
 * 功能:
 * 下载完成后自动安装
 */
public class DownloadServiceN extends Service {

    private BroadcastReceiver completeReceiver;

    //保存下载的文件路径
    private HashMap<Long, String> filePaths;

    private String title; //app名
    private String downloadUrl; //下载地址
    private String fileName; //下载文件名
    private DownloadManager downloadManager;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        completeReceiver = new DownloadCompleteReceiver();
        filePaths = new HashMap<>();

        // Registered once for the whole life of the service, so every completion broadcast
        // received while it runs reaches this receiver.
        registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onDestroy() {
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        parseIntent(intent);

        if (!TextUtils.isEmpty(downloadUrl)) {
            long downloadId = SharedPrefsOther.getInstance().getDownloadId();
            AspLog.v("DownloadService", "old downloadId:" + downloadId);

            // An id of 0 means no earlier download is recorded; like a finished or failed one, it
            // leads to a new download.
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


    private void parseIntent(Intent intent) {
        // A null intent keeps the values from an earlier start; the title gets no default, while
        // the file name does below.
        if (intent != null) {
            title = intent.getExtras().getString("title");

            downloadUrl = intent.getExtras().getString("downloadUrl");
            fileName = intent.getExtras().getString("fileName");
        }

        // Starts without a file name all use download.apk, so each new download replaces the
        // previous file at that path.
        if (TextUtils.isEmpty(fileName)) {
            fileName = "download.apk";
        }

        AspLog.v("DownloadService", String.format("title:%s, fileName:%s, downloadUrl:%s", title, fileName, downloadUrl));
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

    private void startDownload(String downloadUrl, String title, String fileName) {
        String filePath = AppUtil.getCacheDirPath(this) + fileName;

        AspLog.v("DownloadService", "filePath:" + filePath);
        File file = new File(filePath);
        // Any earlier file at the path is deleted, so the download does not find a stale file
        // there.
        if (file.exists()) {
            file.delete();
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationUri(Uri.fromFile(file));
        request.setTitle(title);

        long downloadId = downloadManager.enqueue(request);
        // Only downloads enqueued by this instance are mapped, so a completion for any other id,
        // or one after the service is recreated, installs nothing.
        filePaths.put(downloadId, file.getAbsolutePath());
        // Saving the id lets the next start skip a duplicate while this download is still in
        // progress.
        SharedPrefsOther.getInstance().saveDownloadId(downloadId);
    }

    //广播监听下载完成
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // -1 is used when the extra is missing and matches no recorded id.
                long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                AspLog.v("DownloadService", "onReceive() downloadId:" + completeDownloadId);

                // The completed id replaces the saved one, so a later start treats it as no longer
                // in progress.
                SharedPrefsOther.getInstance().saveDownloadId(completeDownloadId);
                String filePath = filePaths.get(completeDownloadId);
                // Ids without a recorded path, such as -1, skip installation.
                if (filePath != null && !filePath.isEmpty()) {
                    CommandUtils.setPermission(filePath);
                    InstallUtil.install(context, filePath);
                }

                // The service stops after any completion broadcast, whether or not it installed
                // anything, and onDestroy then unregisters the receiver.
                DownloadServiceN.this.stopSelf();
            }
        }
    }
}
