/*
 * Keeps the item list result in memory behind one shared instance and refreshes it in layers. When
 * the inherited expiry check reports the cache as expired, initData reads a saved file from the
 * app's files directory. If no such file exists, it reads the bundled item_list.json asset
 * instead. It asks the server for the list when the file is stale, missing or unreadable. The
 * server reply reaches listHandler, which passes a non-null result to saveCacheData.
 */
package com.l.lottery.data.cache;

import com.common.app.data.cache.BaseCache;
import com.common.app.data.cache.JsonCacheBean;
import com.common.app.data.network.ApiItem;
import com.common.app.model.ResultItemList;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AspLog;
import com.common.framework.util.FileUtils;
import com.common.framework.util.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class ItemListCacheManager extends BaseCache<ResultItemList.Result> {
  private static ItemListCacheManager instance = new ItemListCacheManager();

  public synchronized static ItemListCacheManager getInstance() {
    return instance;
  }


  @Override
  public void initData() {
    if (isCacheExpired()) {
      try {
        File file = new File(context.getFilesDir() + "/" + getFileName());
        String fileData;
        Type type = new TypeToken<JsonCacheBean<ResultItemList.Result>>() {
        }.getType();
        // Starts true so the asset path always leads to a server request; only a file that was
        // read can clear it, through isFileCacheExpired.
        boolean isExpired = true;
        if (file.exists()) {
          AspLog.v("ItemListCacheManager", getFileName() + " exist");
          fileData = FileUtils.readFileData(context, getFileName());
          cacheBean = gson.fromJson(fileData, type);
          isExpired = isFileCacheExpired(cacheBean);
        } else {
          AspLog.v("ItemListCacheManager", getFileName() + " not exist");
          InputStream is = context.getAssets().open("item_list.json");
          String res = StringUtil.inputStreamToString(is, null);
          cacheBean = gson.fromJson(res, type);
        }
        // Gson returns null for empty input, so an empty file or asset leaves the previous data in
        // place.
        if (cacheBean != null) {
          data = cacheBean.result;
        }
        AspLog.d("ItemListCacheManager", "mResult:" + data + " isExpired:" + isExpired);
        if (isExpired) {
          ApiItem.getInstance().list(context, listHandler);
        }
      } catch (Exception e) {
        e.printStackTrace();
        // An unreadable file is refreshed from the server as an expired one is.
        ApiItem.getInstance().list(context, listHandler);
      }
    }
  }

  @Override
  public ResultItemList.Result getData() {
    // While the cache is valid the in-memory data is returned directly. An expired cache always
    // gives this caller null, even when initData fills data synchronously from disk.
    if (!isCacheExpired()) {
      return data;
    }
    // Reload the cache and return nothing until it is loaded
    initData();
    return null;
  }


  NetHandler<ResultItemList> listHandler = new NetHandler<ResultItemList>() {

    @Override
    public void onSuccess(int tagId, ResultItemList modelInfo) {
      handleList(tagId, modelInfo);
    }

    @Override
    public void onGetting() {
    }

    // Errors, bad data and bad-line callbacks do nothing, so data stays as it was after a failed
    // request.
    @Override
    public void onError(int tagId, ErrorInfo info) {
    }

    @Override
    public void onDataError() {

    }

    @Override
    public void onBadLine() {

    }

    public void handleList(int tagId, ResultItemList modelInfo) {
      if (modelInfo.result != null) {
        // A reply without a list is saved with an empty list instead; a reply whose result is null
        // is not saved at all.
        if (modelInfo.result.list == null) {
          modelInfo.result.list = new ArrayList<>();
        }
        saveCacheData(modelInfo.result);
      }
    }
  };

  @Override
  protected String getFileName() {
    return "item_list.json";
  }



}
