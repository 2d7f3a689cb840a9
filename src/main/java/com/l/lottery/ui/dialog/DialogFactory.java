/*
 * Static entry points that create each dialog fragment, hand it its data through setInfo, and show
 * it on the activity's fragment manager. setInfo only stores fields that the fragment reads when
 * it builds its views, so it is called before showing. openDialog and openOneButtonDialog commit
 * through show on a new transaction, while the others use the fragment's showAllowingStateLoss.
 * Methods that take a tag fall back to "DialogFactory" when it is null or empty; the rest always
 * use that tag.
 */
package com.l.lottery.ui.dialog;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.text.TextUtils;

import com.common.app.base.IDialogListener;
import com.common.app.bean.ItemInfoBean;
import com.common.app.bean.PrizeInfoBean;

import java.util.List;

public class DialogFactory {

    /**
     * Shows the rule dialog without any data; show adds the fragment and commits the given
     * transaction, and a plain commit after the activity has saved its state throws
     * IllegalStateException.
     */
    public static void openDialog(Activity activity){

        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();

        DialogFragmentRule dialogFragmentRule = DialogFragmentRule.newInstance();
        dialogFragmentRule.show(transaction,"DialogFactory");

    }


    /**
     * The item bean is stored on the pay-way dialog before it is shown.
     */
    public static void openPayDialog(Activity activity, ItemInfoBean bean){


        DialogFragmentPayWay dialogFragmentPayWay = DialogFragmentPayWay.newInstance();
        dialogFragmentPayWay.setInfo(bean);
        dialogFragmentPayWay.showAllowingStateLoss(activity.getFragmentManager(),
                "DialogFactory");

    }

    /**
     * 两个按钮的弹窗
     * @param backgroundRes 背景资源id
     * @param title 标题
     * @param content 内容
     * @param leftBtnText 左边按钮文本
     * @param rightBtnText 右边按钮文本
     * @param listener 按钮回调
     */
    public static void openTwoButtonDialog(Activity activity, int backgroundRes, String title,
                                           String content, String leftBtnText, String rightBtnText, IDialogListener.TwoButtonListener listener, String dialogTag) {
        // TextUtils.isEmpty treats null and "" alike, so both share the default tag.
        if (TextUtils.isEmpty(dialogTag)) {
            dialogTag = "DialogFactory";
        }
        DialogFragmentTwoButton dialog = DialogFragmentTwoButton.newInstance();
        dialog.setInfo(backgroundRes,title, content, leftBtnText, rightBtnText, listener);
        dialog.showAllowingStateLoss(activity.getFragmentManager(), dialogTag);
    }

    /**
     * 一个按钮的弹窗
     * @param backgroundRes 背景资源id
     * @param title 标题
     * @param content 内容
     * @param btnText 按钮文本
     * @param listener 按钮回调
     */
    public static void openOneButtonDialog(Activity activity, int backgroundRes, String title,
                                           String content, String btnText, IDialogListener.OneButtonListener listener) {

        // A fresh transaction is needed because show commits it.
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();

        DialogFragmentOneButton dialog = DialogFragmentOneButton.newInstance();
        dialog.setInfo(backgroundRes, title,  content, btnText, listener);
        dialog.show(transaction,"DialogFactory");
    }


    /**
     * 奖品结果弹窗
     * @param title 标题
     * @param listData    奖品列表
     */
    public static void openPrizeResultDialog(Activity activity, String title, int winCount,
                                             List<PrizeInfoBean> listData,IDialogListener.TwoButtonListener listener, String dialogTag){

        // Same tag fallback as openTwoButtonDialog, so several result dialogs can be told apart
        // only when callers pass distinct tags.
        if (TextUtils.isEmpty(dialogTag)) {
            dialogTag = "DialogFactory";
        }
        DialogFragmentPrizeResult dialogFragmentPrizeResult = DialogFragmentPrizeResult.newInstance();
        dialogFragmentPrizeResult.setInfo(title,winCount,listData,listener);
        dialogFragmentPrizeResult.showAllowingStateLoss(activity.getFragmentManager(), dialogTag);
    }


    /**
     * The prize amount appears formatted in the dialog text, and the listener receives the
     * get-button click.
     */
    public static void openGiveFreeDialog (Activity activity, double prize, IDialogListener.OneButtonListener listener, String dialogTag){
        if (TextUtils.isEmpty(dialogTag)) {
            dialogTag = "DialogFactory";
        }
        DialogFragmentGiveFree dialog = DialogFragmentGiveFree.newInstance();
        dialog.setInfo(prize, listener);
        dialog.showAllowingStateLoss(activity.getFragmentManager(), dialogTag);
    }

    /**
     * 广告弹框
     */
    public static  void openBannerDialog(Activity activity, String tag) {

        if (TextUtils.isEmpty(tag)) {
            tag = "DialogFactory";
        }

         // No setInfo call here: the banner dialog loads its own ad data once its views are built.
         DialogFragmentBannerAd dialogFragmentBannerAd = DialogFragmentBannerAd.newInstance();

        dialogFragmentBannerAd.showAllowingStateLoss(activity.getFragmentManager(), tag);

    }
}
