/*
 * Routes an ad click by its link: a link that looks like an APK file goes to the download service,
 * and anything else opens in the in-app web view, each carrying the title.
 */
package com.common.app.advert;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.common.app.ui.common.WebViewActivity;
import com.common.framework.download.DownloadService;
import com.common.framework.util.AspLog;
import com.common.framework.util.PermissionUtil;

import java.util.ArrayList;

public class ADClickEvent {

	public static void onCliCk(Activity context, String linkUrl, String title) {
		AspLog.e("jsonjson"," xxxxxapkUrl:"  + linkUrl);
		if(TextUtils.isEmpty(linkUrl)) return;
		boolean isApkUrl = false;
		// A link counts as an APK when it ends in .apk, or when it is an http(s) link containing
		// .apk? (for example ending app.apk?v=2). Because && binds tighter than ||, the scheme
		// check applies only to the second form.
		if(linkUrl.endsWith(".apk") ||
				((linkUrl.startsWith("http://") || linkUrl.startsWith("https://"))) && linkUrl.contains(".apk?")){
			isApkUrl = true;
		}

		AspLog.e("jsonjson"," apkUrl:"  + linkUrl + " isApkUrl:" + isApkUrl);

		if (isApkUrl) {
			ArrayList<String> permissions = new ArrayList<>();
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			// When the permission check returns false, no download starts and the click does
			// nothing more.
			if (PermissionUtil.checkAndRequestPermission(context, permissions)) {
				//have permission
				Intent intent = new Intent(context, DownloadService.class);
				intent.putExtra("title", title);
				intent.putExtra("downloadUrl", linkUrl);
				context.startService(intent);
			}
		}else{
			Intent intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("url", linkUrl);
			context.startActivity(intent);
		}
	}
}
