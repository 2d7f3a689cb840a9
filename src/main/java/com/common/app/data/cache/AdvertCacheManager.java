/*
 * Loads the advert list at most once per calendar day and app version, from a JSON file or the
 * server, and hands each waiting listener one randomly chosen advert of its type. Callers register
 * through getBannerData or getInstlData. registerListener stores the listener under its ad key,
 * serves it at once when data is in memory, and otherwise calls initData, which reads the file or
 * starts one network refresh. The inherited refreshState flag stops a second refresh from starting
 * while one runs, and every netHandler callback clears it. A successful refresh stores the list in
 * memory and serves the listeners of both ad keys.
 */
package com.common.app.data.cache;

import com.common.app.advert.AdCallbackType;
import com.common.app.advert.AdReceiveListener;
import com.common.app.advert.AdType;
import com.common.app.bean.AdvertInfoBean;
import com.common.app.data.network.ApiAdvert;
import com.common.app.model.ResultAdvertList;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AspLog;
import com.common.framework.util.CollectionUtil;
import com.common.framework.util.FileUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdvertCacheManager extends BaseCache<ResultAdvertList.Result> {

    private static final String TAG = AdvertCacheManager.class.getSimpleName();

    /**
     * Created eagerly. The base constructor reads the application context, so the application
     * object must already exist when this class is first loaded.
     */
    private static AdvertCacheManager instance = new AdvertCacheManager();
    /**
     * Listeners kept per ad key in a HashSet, so registering the same listener twice keeps one
     * entry; entries stay until clear() is called.
     */
    private Map<String, Set<AdReceiveListener>> listenerMap = new HashMap<>();

    public static synchronized AdvertCacheManager getInstance() {
        return instance;
    }

    /**
     * Does nothing while an advert list is in memory. Otherwise a file saved today by the same app
     * version is served to the adKey listeners at once, and a missing, stale or other-version file
     * starts a server refresh whose result reaches listeners through netHandler.
     */
    public void initData(String adKey) {
        // Starting at true sends a missing file down the refresh branch.
        boolean isExpired = true;
        if (isCacheExpired()) {
            try{
                File file = new File(context.getFilesDir() + "/" + getFileName());
                // Gson needs the full generic type from the TypeToken so that result is built as
                // ResultAdvertList.Result rather than a generic map.
                Type type = new TypeToken<JsonCacheBean<ResultAdvertList.Result>>() {
                }.getType();
                if (file.exists()) {
                    AspLog.v(TAG, getFileName() + " exist");

                    String jsonData = FileUtils.readFileData(context, getFileName());
                    cacheBean = gson.fromJson(jsonData, type);
                    //按自然日更新
                    isExpired = isFileCacheExpired(cacheBean);
                } else {
                    AspLog.v(TAG, getFileName() + " not exist");
                }
                // data is filled even from a file judged expired, so the old list sits in memory
                // while the refresh runs, and isCacheExpired reports false for later
                // registrations.
                if (cacheBean != null) {
                    data = cacheBean.result;
                }

                AspLog.d(TAG, "result:" + data + " isExpired:" + isExpired);

                if (isExpired) {
                    // 0: no refresh running, 1: refresh running
                    if (refreshState == 0) {
                        refreshState = 1;
                        // The reply arrives later through netHandler, and handleSuccessResult then
                        // serves both keys.
                        ApiAdvert.getInstance().list(context, netHandler);
                    }
                } else {
                    selectAdvert(data, adKey);
                }
            }catch (Exception e){
                e.printStackTrace();
                // An unreadable file is refreshed from the server as an expired one is.
                if (refreshState == 0) {
                    refreshState = 1;
                    ApiAdvert.getInstance().list(context, netHandler);
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Both getters differ only in the ad key. The listener later gets onReceive with one advert or
     * null, or onNoAd with null after a failed refresh.
     */
    public void getInstlData(AdReceiveListener listener) {
        registerListener(listener, AdType.INSTL);
    }

    public void getBannerData(AdReceiveListener listener) {
        registerListener(listener, AdType.BANNER);
    }

    /**
     * The listener is stored before serving because selectAdvert notifies every listener of the
     * key. Listeners already registered under that key are notified again as well.
     */
    private void registerListener(AdReceiveListener listener, String adKey) {
        if (listenerMap.containsKey(adKey)) {
            listenerMap.get(adKey).add(listener);
        } else {
            Set<AdReceiveListener> listeners = new HashSet<>();
            listeners.add(listener);
            listenerMap.put(adKey, listeners);
        }

        if (!isCacheExpired()) {
            //如果缓存未失效,直接分发
            selectAdvert(data, adKey);
        }
        // When data is already loaded, initData returns at once, so the listener is served only
        // once, by the call above.
        initData(adKey);
    }

    @Override
    protected String getFileName() {
        return "advert_list.json";
    }

    /**
     * Picks one advert whose int type equals the key's int type by shuffling the matches and
     * taking the first, so with three matches each has a one-in-three chance. A null result, an
     * empty list or no match still sends TYPE_RECEIVE, with a null bean.
     */
    private void selectAdvert(ResultAdvertList.Result result, String adKey) {
        AdvertInfoBean bean = null;
        if (result != null) {
            if (!CollectionUtil.isEmpty(result.list)) {
                // Filtering into a new list keeps the shuffle from reordering the cached list.
                List<AdvertInfoBean> list = new ArrayList<>();
                for (int i = 0; i < result.list.size(); i++) {
                    AdvertInfoBean advertInfoBean = result.list.get(i);
                    if (advertInfoBean.type == AdType.getAdIntType(adKey)) {
                        list.add(advertInfoBean);
                    }
                }
                if (!CollectionUtil.isEmpty(list)) {
                    Collections.shuffle(list);
                    bean = list.get(0);
                }
            }
        }

        notifyListeners(adKey, AdCallbackType.TYPE_RECEIVE, bean);
    }

    /**
     * Calls onReceive for TYPE_RECEIVE and onNoAd for any other event on every non-null listener
     * of the key. A key with no listeners is skipped.
     */
    private void notifyListeners(String adKey, String event, AdvertInfoBean bean) {
        Set<AdReceiveListener> listeners = listenerMap.get(adKey);
        if (!CollectionUtil.isEmpty(listeners)) {
            for (AdReceiveListener listener : listeners) {
                if (listener != null) {
                    switch (event) {
                        case AdCallbackType.TYPE_RECEIVE:
                            listener.onReceive(bean);
                            break;
                        default:
                            listener.onNoAd(bean);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Drops every listener but keeps the loaded data and refreshState.
     */
    public void clear() {
        listenerMap.clear();
    }

    /**
     * Receives advert.list replies. Every outcome resets refreshState to 0 so that a later
     * initData can refresh again.
     */
    NetHandler<ResultAdvertList> netHandler = new NetHandler<ResultAdvertList>() {

        @Override
        public void onSuccess(int requestCode, ResultAdvertList model) {
            handleSuccessResult(requestCode, model);
        }

        @Override
        public void onGetting() {
        }

        @Override
        public void onError(int requestCode, ErrorInfo errorInfo) {
            // A failure reaches the listeners of both keys with onNoAd and a null bean.
            refreshState = 0;
            notifyListeners(AdType.INSTL, AdCallbackType.TYPE_NO_AD, null);
            notifyListeners(AdType.BANNER, AdCallbackType.TYPE_NO_AD, null);
        }

        // When model.result is null, refreshState is still reset, but no listener is called.
        public void handleSuccessResult(int requestCode, ResultAdvertList model) {
            refreshState = 0;
            if (null != model.result) {
                if (model.result.list == null) {
                    // Ensures the stored result always carries a list, even an empty one.
                    model.result.list = new ArrayList<>();
                }
                // Setting data makes isCacheExpired false, so later registrations are served from
                // memory without another refresh.
                data = model.result;
                // BANNER is served before INSTL, and each call notifies every listener under that
                // key.
                selectAdvert(data, AdType.BANNER);
                selectAdvert(data, AdType.INSTL);
            }
        }

        @Override
        public void onDataError() {
            refreshState = 0;
            notifyListeners(AdType.INSTL, AdCallbackType.TYPE_NO_AD, null);
            notifyListeners(AdType.BANNER, AdCallbackType.TYPE_NO_AD, null);
        }

        @Override
        public void onBadLine() {
            refreshState = 0;
            notifyListeners(AdType.INSTL, AdCallbackType.TYPE_NO_AD, null);
            notifyListeners(AdType.BANNER, AdCallbackType.TYPE_NO_AD, null);
        }
    };

}
