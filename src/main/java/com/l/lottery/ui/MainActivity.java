/*
 * Runs the main lottery screen: the user id, a looping gallery of cached box items, the ticket
 * count, a scrolling winners marquee, and buttons for service, paying, rules, withdrawal, prizes
 * and records. initParams reads the user id, and initContentViews wires the views and the pager.
 * loadData checks for upgrades, sends the notice, roll-news and prize requests, and reloads the
 * cached items. Roll-news replies build marquee rows and start a self-reposting scroll runnable.
 * Prize replies set the ticket text and open the reward or banner dialog. The pager keeps
 * selectedItem current, and the pay dialogs receive it.
 */
package com.l.lottery.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.app.advert.AdReceiveListener;
import com.common.app.base.BaseDataBindingActivity;
import com.common.app.base.IDialogListener;
import com.common.app.bean.AdvertInfoBean;
import com.common.app.bean.ItemInfoBean;
import com.common.app.bean.PrizeInfoBean;
import com.common.app.data.cache.AdvertCacheManager;
import com.common.app.data.network.ApiNotify;
import com.common.app.data.network.ApiUser;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.data.sharedpreferences.SharedPrefsWelcome;
import com.common.app.model.ResultItemList;
import com.common.app.model.ResultNotifyNewsList;
import com.common.app.model.ResultState;
import com.common.app.model.ResultUserPrizeGet;
import com.common.app.ui.bar.ToolBarTop;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.ModelInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AspLog;
import com.common.framework.util.CollectionUtil;
import com.common.framework.util.StringUtil;
import com.common.framework.util.ToastUtil;
import com.l.lottery.BuildConfig;
import com.l.lottery.R;
import com.l.lottery.data.cache.ItemListCacheManager;
import com.l.lottery.databinding.ActivityMainBinding;
import com.l.lottery.databinding.LotteryToolbarBinding;
import com.l.lottery.global.ConstParams;
import com.l.lottery.ui.adapter.BoxPagerAdapter;
import com.l.lottery.ui.dialog.DialogFactory;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.twiceyuan.galleryviewpager.GalleryTransformer;
import com.twiceyuan.galleryviewpager.infiniteViewPager.InfinitePagerAdapter;
import com.twiceyuan.galleryviewpager.infiniteViewPager.InfiniteViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity extends BaseDataBindingActivity<ActivityMainBinding> implements View.OnClickListener {

    private ToolBarTop toolbarTop;

    private TextView userIdText;

    private TextView ticketsText;

    /**
     * Read once from user prefs in initParams and sent with every request on this screen.
     */
    private long userId;

    /**
     * Last item list read from ItemListCacheManager; null while the cache has nothing.
     */
    private ResultItemList.Result itemResult;

    private PagerAdapter infiniteAdapter;

    private PagerAdapter boxAdapter;

    /**
     * This one list object backs the pager and is cleared and refilled in place, so the adapters
     * always see its current contents.
     */
    private List<ItemInfoBean> items = new ArrayList<>();
    /**
     * Handed to the pay dialog; it stays null if no items were ever loaded and no page was
     * selected.
     */
    private ItemInfoBean selectedItem;

    /**
     * Stops the banner dialog from opening more than once in the life of this activity.
     */
    private boolean bannerShown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTopbarLayoutId() {
        return R.layout.lottery_toolbar;
    }

    @Override
    protected void initParams(Bundle params) {
        userId = SharedPrefsUserInfo.getInstance().getUserId();
        // The return value is discarded here; initContentViews and loadData read the cache again.
        ItemListCacheManager.getInstance().getData();
    }

    @Override
    protected void initContentViews() {
        toolbarTop = ((LotteryToolbarBinding) getTopbarViewBinding()).toolbarTop;
        toolbarTop.setLeftTextView(R.string.customerservice, this);
        toolbarTop.setTitle(R.string.title_main);

        getContentViewBinding().setClickListener(this);
        userIdText = getContentViewBinding().tvUserId;
        ticketsText = getContentViewBinding().tvTickets;
        luckInfoLayout = getContentViewBinding().llLuckInfo;
        luckScrollView = getContentViewBinding().hsvLuck;


        // userId is already set, because initParams runs before this method.
        userIdText.setText("用户ID:" + userId);

        // selectedItem starts as the first cached item. While the cache is empty it stays null
        // until loadData finds the items.
        itemResult = ItemListCacheManager.getInstance().getData();
        if (itemResult != null) {
            items.clear();
            items.addAll(itemResult.list);
            if (!CollectionUtil.isEmpty(items)) {
                selectedItem = items.get(0);
            }
        }

        InfiniteViewPager idViewpager = getContentViewBinding().idViewpager;

        // Keeps three pages on each side alive, so neighbouring gallery pages stay laid out for
        // the transformer.
        idViewpager.setOffscreenPageLimit(3);

        // The same items list is passed to BoxPagerAdapter; loadData refills it and then notifies
        // boxAdapter.
        boxAdapter = new BoxPagerAdapter(activity, items);
        // Wraps the box adapter so the pager can scroll past the last item and wrap round to the
        // first.
        infiniteAdapter = new InfinitePagerAdapter(boxAdapter);
        idViewpager.setAdapter(infiniteAdapter);
        idViewpager.setPageTransformer(true, new GalleryTransformer());
        idViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The infinite pager reports positions beyond the list size, so the modulo maps
                // them back. For example, position 7 with 3 items gives index 1.
                final int size = items.size();
                try {
                    // With an empty list, size is 0 and the modulo throws ArithmeticException; the
                    // catch logs it and leaves selectedItem unchanged.
                    selectedItem = items.get(position % size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows one of two dialogs. While the first-in flag is set, it clears the flag and opens the
     * free reward dialog with the given amount. Otherwise it asks for banner data and opens the
     * banner dialog once, and only if an advert arrives.
     */
    private void showRewardDialog(double rewardYuan) {
        // 领取提示
        if (SharedPrefsWelcome.getInstance().getIsFirstIn()) {
            // The flag is saved as false before the dialog opens, so later prize replies take the
            // banner branch instead.
            SharedPrefsWelcome.getInstance().saveIsFirstIn(false);
            DialogFactory.openGiveFreeDialog(activity, rewardYuan, new IDialogListener.OneButtonListener() {
                @Override
                public void onClick(Dialog dialog, String content) {
                    dialog.dismiss();
                    ToastUtil.toast("领取成功");
                }
            }, "MainActivity");
        } else {
            AdvertCacheManager.getInstance().getBannerData(new AdReceiveListener() {
                @Override
                public void onReceive(AdvertInfoBean advertInfo) {
                    if (advertInfo != null) {
                        // Guards against a second banner if several prize replies, or several
                        // advert callbacks, arrive.
                        if (!bannerShown) {
                            bannerShown = true;
                            DialogFactory.openBannerDialog(activity, "MainActivity");
                        }
                    }
                }

                @Override
                public void onNoAd(AdvertInfoBean errorInfo) {

                }

                @Override
                public void onAdDismissed() {

                }
            });
        }
    }

    @Override
    protected void loadData() {
        // Installs the upgrade listener before the network calls below.
        checkUpgrade();

        // Reads the first-in flag now, before the prize reply arrives and showRewardDialog clears
        // it. On a first launch, both the registration notice and the reward dialog therefore
        // happen.
        if (SharedPrefsWelcome.getInstance().getIsFirstIn()) {
            // 公告：注册
            ApiNotify.getInstance().newsList(activity, newsHandler, userId, ConstParams.NEWS_TYPE_REG);
        }
        // 公告：滚动消息
        ApiNotify.getInstance().newsList(activity, rollNewsHandler, userId, ConstParams.NEWS_TYPE_ROLL);


        // 用户奖励
        ApiUser.getInstance().prizeGet(activity, prizeHandler, userId);

        // Repeats the refill from initContentViews, so items added to the cache since then reach
        // the pager.
        itemResult = ItemListCacheManager.getInstance().getData();
        if (itemResult != null) {
            items.clear();
            items.addAll(itemResult.list);
            if (!CollectionUtil.isEmpty(items)) {
                selectedItem = items.get(0);
            }
        }
        AspLog.e("jsonjson", " size:" + items.size());
        // Notifies the inner box adapter; the infinite wrapper reads its counts from it.
        boxAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        AspLog.e("jsonjson", " click v:" + v);
        // Toolbar and content views share this listener, so ids from both layouts are handled in
        // one switch.
        switch (v.getId()) {
            case R.id.tv_left:
                startActivity(new Intent(activity, CustomerServiceActivity.class));
                break;
            case R.id.btnOpenBox:
                // selectedItem may still be null here if the item cache was empty.
                DialogFactory.openPayDialog(activity, selectedItem);
                break;
            case R.id.tv_rule:
                DialogFactory.openDialog(activity);
                break;
            case R.id.tvGet:
                // The withdrawal request goes out and the dialog opens at once, without waiting
                // for the reply; withdrawHandler does nothing on success.
                ApiUser.getInstance().withdrawal(activity, withdrawHandler, userId);
                DialogFactory.openOneButtonDialog(activity, 0, "", "", "去开宝箱", new IDialogListener.OneButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, String content) {
                        dialog.dismiss();
                        // Dismisses first, then opens the pay dialog for whatever item is selected
                        // at the moment of the click.
                        DialogFactory.openPayDialog(activity, selectedItem);
                    }
                });
                break;
            case R.id.tvMyGift:
                startActivity(new Intent(activity, MyPrizeActivity.class));
                break;
            case R.id.tvRecord:
                startActivity(new Intent(activity, RecordActivity.class));
                break;
        }
    }

    /**
     * Handles the registration notice reply; its success path reaches an empty method, so the
     * result is dropped.
     */
    NetHandler<ResultNotifyNewsList> newsHandler = new NetHandler() {
        @Override
        public void onGetting() {

        }

        @Override
        public void onSuccess(int tag, ModelInfo info) {
            onNewsListReceived(tag, (ResultNotifyNewsList) info);
        }

        @Override
        public void onError(int tag, ErrorInfo error) {

        }

        @Override
        public void onDataError() {

        }

        @Override
        public void onBadLine() {

        }

        public void onNewsListReceived(int tag, ResultNotifyNewsList result) {

        }
    };

    /**
     * Both marquee views are assigned in initContentViews, before any roll-news reply can arrive.
     */
    private LinearLayout luckInfoLayout;
    private HorizontalScrollView luckScrollView;
    NetHandler<ResultNotifyNewsList> rollNewsHandler = new NetHandler() {
        @Override
        public void onGetting() {

        }

        @Override
        public void onSuccess(int tag, ModelInfo info) {
            onRollNewsReceived(tag, (ResultNotifyNewsList) info);
        }

        @Override
        public void onError(int tag, ErrorInfo error) {

        }

        @Override
        public void onDataError() {

        }

        @Override
        public void onBadLine() {

        }

        public void onRollNewsReceived(int tag, ResultNotifyNewsList result) {
            // Assumes result.result is non-null; only a non-empty list adds rows and starts the
            // scrolling.
            if (!CollectionUtil.isEmpty(result.result.newList)) {
                showRollNews(result.result.newList);
                // The first run goes through the view's message queue; later runs are re-posted on
                // scrollHandler.
                luckScrollView.post(scrollRunnable);
            }
        }
    };

    /**
     * Target x position of the marquee, in pixels; it grows by 5 on each tick and resets to 0 at
     * the end.
     */
    int scrollOffset = 0;
    Handler scrollHandler = new Handler();
    Runnable scrollRunnable = new Runnable() {

        @Override
        public void run() {
            scrollOffset += 5;//scroll offset. 
            luckScrollView.smoothScrollTo(scrollOffset, 0);
            // The end is reached when the visible window is within 2 px of the content's width.
            // For example, with content 1000 wide, a view 400 wide and scrollX 598, the check 1000
            // <= 598 + 400 + 2 is true, so the marquee jumps back to the start.
            if (luckScrollView.getChildAt(0).getMeasuredWidth() <= luckScrollView
                    .getScrollX() + luckScrollView.getWidth() + 2) {
                luckScrollView.smoothScrollTo(0, 0);//scroll to head when scroller attach the end.
                scrollOffset = 0;
            }
            scrollHandler.postDelayed(this, 100);//execute the runnable every 100 milliseconds.
        }
    };


    /**
     * Handles the prize reply: it finds the ticket count, shows it, then opens the reward or
     * banner dialog.
     */
    NetHandler<ResultUserPrizeGet> prizeHandler = new NetHandler() {
        @Override
        public void onGetting() {

        }

        @Override
        public void onSuccess(int tag, ModelInfo info) {
            onPrizeReceived(tag, (ResultUserPrizeGet) info);
        }

        @Override
        public void onError(int tag, ErrorInfo error) {
            // Error replies are passed to the shared error code handling with this activity as
            // context.
            error.processErrorCode(activity);
        }

        @Override
        public void onDataError() {

        }

        @Override
        public void onBadLine() {

        }

        public void onPrizeReceived(int tag, ResultUserPrizeGet result) {
            // Assumes result.result is non-null; an empty or null list leaves the ticket text and
            // the dialogs untouched.
            List<PrizeInfoBean> prizes = result.result.list;
            if (!CollectionUtil.isEmpty(prizes)) {
                double ticketsCount = 0;
                for (PrizeInfoBean prize : prizes) {
                    // The build's APP_TYPE decides which prize id counts as tickets: "8" for
                    // yuwan-icon and "1" for any other type. The first matching prize wins, and if
                    // none matches the count stays 0.
                    if (BuildConfig.APP_TYPE.equals("yuwan-icon")) {
                        if ("8".equals(prize.prizeId)) {
                            ticketsCount = prize.count;
                            break;
                        }
                    } else {
                        if ("1".equals(prize.prizeId)) {
                            ticketsCount = prize.count;
                            break;
                        }
                    }
                }

                // Zero decimal places are requested, so the count is shown as a whole number.
                ticketsText.setText(StringUtil.formatDecimal(ticketsCount, 0));

                // The same count is passed on as the reward amount for the first-launch dialog.
                showRewardDialog(ticketsCount);
            }

        }
    };


    /**
     * 用户提现
     */
    NetHandler<ResultState> withdrawHandler = new NetHandler() {
        @Override
        public void onGetting() {

        }

        @Override
        public void onSuccess(int tag, ModelInfo info) {
            onStateReceived(tag, (ResultState) info);
        }

        @Override
        public void onError(int tag, ErrorInfo error) {
            error.processErrorCode(activity);
        }

        @Override
        public void onDataError() {

        }

        @Override
        public void onBadLine() {

        }

        public void onStateReceived(int tag, ResultState result) {

        }
    };

    /**
     * Builds one marquee row per news string that matches the pattern. The text before the first
     * '[' becomes the user label, and the non-space text inside the brackets becomes the prize
     * label. For example, "user123 won[10]" gives "user123 won" and "10". Strings with no match
     * are skipped. Rows are only appended, so each reply adds to the rows already shown.
     */
    private void showRollNews(List<String> rollNews) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (!CollectionUtil.isEmpty(rollNews)) {

//            跑马灯功能实现：
//             动态添加模式

            for (String newsInfo : rollNews) {
                // 正则表达式对所需要的字符串进行分割
                Pattern p = Pattern.compile("([^\\]\\[]*)\\[(\\S+)\\]");
                // find takes only the first bracketed match in each string; any later brackets are
                // ignored.
                Matcher matcher = p.matcher(newsInfo);
                if (matcher.find()) {
                    View row = inflater.inflate(R.layout.adapter_roll_textview, null);
                    TextView userTV = (TextView) row.findViewById(R.id.tv_user);
                    TextView prizeTV = (TextView) row.findViewById(R.id.tv_prize);
                    userTV.setText(matcher.group(1));
                    // The two trailing spaces separate this row's prize from the next row's user
                    // in the marquee.
                    prizeTV.setText(matcher.group(2) + "  ");
                    // Rows are inflated with no parent and added to the layout inside the scroll
                    // view, which widens the content the scroll runnable measures.
                    luckInfoLayout.addView(row);
                }
            }
        }
    }

    /**
     * Assigns Beta's static upgradeStateListener before calling Beta.checkUpgrade, so the check's
     * state callbacks reach this listener. Each callback shows a short toast naming the state it
     * reports.
     */
    private void checkUpgrade() {
        // 升级回调
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeSuccess(boolean b) {
                Toast.makeText(activity, "UPGRADE_SUCCESS", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUpgradeFailed(boolean b) {
                Toast.makeText(activity, "UPGRADE_FAILED", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUpgrading(boolean b) {
                Toast.makeText(activity, "UPGRADE_CHECKING", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadCompleted(boolean b) {
                Toast.makeText(activity, "onDownloadCompleted", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                Toast.makeText(activity, "UPGRADE_NO_VERSION", Toast.LENGTH_SHORT).show();
            }
        };

        Beta.checkUpgrade();
    }

    @Override
    protected void onDestroy() {
        // The marquee re-posts itself and would keep this activity alive.
        luckScrollView.removeCallbacks(scrollRunnable);
        // Both queues are cleared because the first run is posted through the view and later runs
        // through scrollHandler.
        scrollHandler.removeCallbacks(scrollRunnable);
        super.onDestroy();
    }

    // Instance state is intentionally not saved.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

}
