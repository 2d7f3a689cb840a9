/*
 * Startup screen that registers a new user when none is stored, fetches an opening ad, and opens
 * MainActivity. The shared isJumpReady flag makes enterMainActivity a two-step gate: a call with
 * the flag false only sets it, and a call with it true starts MainActivity and finishes. onPause
 * clears the flag and onResume either completes a pending jump or arms it, so a jump requested
 * while the screen is hidden waits for the next resume. The received ad's title and redirect URL
 * are kept for the download service started once storage permission is granted.
 */
package com.l.lottery.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.common.app.advert.AdReceiveListener;
import com.common.app.advert.view.SplashAd;
import com.common.app.base.BaseDataBindingActivity;
import com.common.app.bean.AdvertInfoBean;
import com.common.app.data.cache.AdvertCacheManager;
import com.common.app.data.network.ApiClient;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.data.sharedpreferences.SharedPrefsWelcome;
import com.common.app.model.ResultClientReg;
import com.common.app.open.meng.UmengAnalyse;
import com.common.framework.download.DownloadService;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AppUtil;
import com.common.framework.util.AspLog;
import com.common.framework.util.ToastUtil;
import com.l.lottery.R;
import com.l.lottery.databinding.ActivitySplashBinding;

/**
 * <p>
 * Description: 闪屏界面
 * </p>
 */

public class SplashActiivty extends BaseDataBindingActivity<ActivitySplashBinding> {

	private RelativeLayout spreadLayout;
	private ProgressBar progressBar;
	/**
	 * Set by onResume and by the first enterMainActivity call, cleared by onPause.
	 */
	protected boolean isJumpReady = false;	//是否可以跳转主界面了
	/**
	 * Filled only when an ad arrives and read in onRequestPermissionsResult; both stay null if no
	 * ad was received.
	 */
	String title;
	String downloadUrl;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_splash;
	}

	@Override
	protected int getTopbarLayoutId() {
		return 0;
	}

	@Override
	protected void initParams(@Nullable Bundle savedInstanceState) {

	}

	@Override
	protected void initContentViews() {
		UmengAnalyse.init(activity);
		spreadLayout = getContentViewBinding().spreadlayout;
		progressBar = getContentViewBinding().progressBar;
	}

	@Override
	protected void loadData() {
		//用户未注册
		if(SharedPrefsUserInfo.getInstance().getUserId() <= 0) {
			if(AppUtil.isNetworkAvailable(activity)) {
				ApiClient.getInstance().reg(activity, regHandler, "");
			}else{
				ToastUtil.toast(R.string.network_error);
			}
		}else{
			// A registered user skips registration; after 500 ms jumpRunnable makes one
			// enterMainActivity call.
			handler.postDelayed(jumpRunnable, 500);
		}
		//开屏广告准备
		AdvertCacheManager.getInstance().clear();
		// The answer comes back through adListener.
		AdvertCacheManager.getInstance().getInstlData(adListener);
	}

	NetHandler<ResultClientReg> regHandler = new NetHandler() {
		@Override
		public void onGetting() {}

		@Override
		public void onSuccess(int flag, ModelInfo result) {
			saveRegResult(flag, (ResultClientReg) result);
		}

		@Override
		public void onError(int flag, ErrorInfo errorInfo) {
			// A failed registration stores nothing and does not call enterMainActivity.
			closeLoadingView();
			errorInfo.processErrorCode(activity);
		}

		public void saveRegResult(int flag, ResultClientReg result) {
			progressBar.setVisibility(View.GONE);
			closeLoadingView();
			// Saving both ids here makes the next launch take the registered branch in loadData.
			SharedPrefsUserInfo.getInstance().saveUserId(result.result.userId);
			SharedPrefsUserInfo.getInstance().saveDeviceId(result.result.deviceId);
			SharedPrefsWelcome.getInstance().saveIsFirstIn(true);
			//跳转主界面
			enterMainActivity();
		}

		@Override
		public void onDataError() {
			//跳转主界面
			enterMainActivity();
		}

		@Override
		public void onBadLine() {}
	};

	Handler handler = new Handler();
	Runnable jumpRunnable = new Runnable() {
		@Override
		public void run() {
			//跳转主界面
			enterMainActivity();
		}
	};

	AdReceiveListener adListener = new AdReceiveListener() {
		@Override
		public void onReceive(AdvertInfoBean bean) {
			if(bean == null) {
				AspLog.d("SplashActiivty", "getInstlData bean null");
				// Setting the flag first means the following call navigates at once: true, then
				// enterMainActivity starts MainActivity.
				isJumpReady = true;
				enterMainActivity();
			}else{
				AspLog.d("SplashActiivty", "getInstlData bean:" + bean.imgUrl);
				title = bean.title;
				downloadUrl = bean.redirectUrl;
				//开屏广告展示
				new SplashAd(activity, spreadLayout, bean, adListener);
			}
		}

		@Override
		public void onNoAd(AdvertInfoBean bean) {
			AspLog.d("SplashActiivty", "getInstlData bean onNoAd");
			isJumpReady = true;
			enterMainActivity();
		}

		@Override
		public void onAdDismissed() {
			AspLog.d("SplashActiivty", "getInstlData onAdDismissed jump:" + isJumpReady);
			// This only counts as one step; it navigates only if the flag was already set.
			enterMainActivity();
		}
	};

	//跳转到主界面
	protected void enterMainActivity() {
		// Example: the flag is false, so a first call sets it true and returns, and a second call
		// starts MainActivity and finishes this screen.
		if(isJumpReady) {
			startActivity(new Intent(activity, MainActivity.class));
			finish();
		}else{
			isJumpReady = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// While paused, any enterMainActivity call only re-arms the flag instead of starting
		// MainActivity.
		isJumpReady = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A jump armed while paused is completed here; otherwise the flag is set so the next call
		// navigates.
		if(isJumpReady) {
			enterMainActivity();
		}
		isJumpReady = true;
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permission, @NonNull int[] grantResult) {
		super.onRequestPermissionsResult(requestCode, permission, grantResult);
		//请求被中断时数组为空
		if(permission.length == 0 || grantResult.length == 0) {
			return;
		}
		// Only the first permission and its result are checked.
		if(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission[0])) {
			if (grantResult[0] == PackageManager.PERMISSION_GRANTED) {
				//开启下载服务
				Intent intent = new Intent(activity, DownloadService.class);
				// These extras come from the last received ad and are null if none arrived.
				intent.putExtra("title", title);
				intent.putExtra("downloadUrl", downloadUrl);
				activity.startService(intent);
			} else {
				ToastUtil.toast(activity, "没有下载权限");
			}
		}
	}


}
