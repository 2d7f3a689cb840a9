/*
 * Application base that records itself as a static singleton, reads the CHANNEL meta-data value,
 * and owns one Volley request queue and image loader for the whole process. The constructor sets
 * the instance. onCreate then fills the static context and the channel, creates the local
 * broadcast manager, and calls the subclass's initApp. The queue and the image loader are created
 * lazily on first use.
 */
package com.common.app.base;

import android.app.Application;
import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.common.framework.network.volley.LruBitmapCache;
import com.common.framework.util.AppUtil;

/**
 * 此抽象类试图用于管理应用程序全局性常量及需要的数据 及全局性服务的的启动： 例如应用的所有网络请求共享队列
 *
 */
public abstract class BaseApplication extends Application {

	private static BaseApplication instance;
	public static String APP_TYPE_VALUE;
	public static String CHANNEL_VALUE;
	public static String VERSION_NAME;
	public static int CLIENT_TYPE;

    protected static Context appContext;
    protected LocalBroadcastManager localBroadcastManager;

    /** 自定义图片缓存 */
	private ImageLoader imageLoader;

    /**
     * volley网络请求队列
     */
    private RequestQueue requestQueue;

	public BaseApplication() {
		// Set in the constructor, so getInstance is non-null before onCreate runs, although the
		// context-based fields are filled only in onCreate.
		instance = this;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		CHANNEL_VALUE = getApplicationChannel();

		localBroadcastManager = LocalBroadcastManager.getInstance(appContext);
		// initApp runs last, so subclasses can already use appContext, CHANNEL_VALUE and the
		// broadcast manager.
		initApp();
	}

    protected abstract void initApp();

	public static synchronized BaseApplication getInstance() {
		return instance;
	}

	/**
	 * 获取渠道信息
	 *
	 * @return 元数据中CHANNEL字段的值
	 */
	public String getApplicationChannel() {

		return AppUtil.getMetaDataValue(getApplicationContext(), "CHANNEL");
	}

	/**
	 * 应用的类型
	 *
	 * @return APP_TYPE_VALUE
	 */
	public String getAppType() {
		return APP_TYPE_VALUE;
	}

	/**
	 * 获取版本信息
	 *
	 * @return AppUtil.getVersionName();
	 */
	public String getAppVersionName() {
		return AppUtil.getVersionName(getApplicationContext());
	}

	public LocalBroadcastManager getLocalBroadcastManager() {
		return localBroadcastManager;
	}

    /**
     * 初始化Volley网络请求队列
     *
     * @return 网络请求队列
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * 将携带TAG的网络请求加入网络请求队列 [注意] 此方法已经隐含通过TAG进行标记
     *
     * @param req 请求
     * @param tag 标记
     */
    public void addToRequestQueue(Request req, String tag) {
        // An empty or null tag falls back to the same default as the untagged overload, so
        // cancelling with that default tag cancels requests from both overloads.
        req.setTag(TextUtils.isEmpty(tag) ? "BaseApplication" : tag);
        getRequestQueue().add(req);
    }

    /**
     * 将携带默认TAG的网络请求加入网络请求队列
     *
     * @param req 请求
     */
    public void addToRequestQueue(Request req) {
        req.setTag("BaseApplication");
        getRequestQueue().add(req);
    }
    /**
     * 取消网络请求
     *
     * @param tag 取消的依据
     */
    public void cancelPendingRequests(Object tag) {
        // Before the first request the queue is null and there is nothing to cancel; this check
        // avoids creating a queue only to cancel it.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

	/**
	 * 通过此方法使用自定义{@link ImageLoader}, 已避免网络图片加载时占用过多资源
	 */
	public ImageLoader getImageLoader() {
		// Called for its side effect of making sure requestQueue exists before the loader captures
		// it.
		getRequestQueue();
		if (imageLoader == null) {
			imageLoader = new ImageLoader(requestQueue, new LruBitmapCache());
		}
		return imageLoader;
	}
}
