/*
 * Shows an item's original and discounted price in a payment dialog, lets the user toggle between
 * two pay-method checkboxes, and on the pay button creates an order through ApiOrder with
 * ConstParams.PAY_WAY_ALI. orderCreateHandler takes the created order, stores its orderId and runs
 * the Alipay PayTask on a new thread, which posts the SDK result to payResultHandler. On status
 * "9000" the result string is parsed as JSON and sent to the server by payNotifySync.
 * payNotifyHandler then opens the prize result dialog, whose left button opens a new pay dialog
 * for the same item. setInfo must be called before the views are built, because initViews and
 * every later step read itemInfo.
 */
package com.l.lottery.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.common.app.base.BaseDataBindingDialogFragment;
import com.common.app.base.IDialogListener;
import com.common.app.bean.ItemInfoBean;
import com.common.app.data.network.ApiOrder;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.model.ResultOrderCreate;
import com.common.app.model.ResultOrderPayNotifySync;
import com.common.app.open.meng.UmengAnalyse;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.NetHandler;
import com.common.framework.util.AppUtil;
import com.common.framework.util.StringUtil;
import com.common.framework.util.ToastUtil;
import com.google.gson.Gson;
import com.l.lottery.R;
import com.l.lottery.databinding.DialogPayBinding;
import com.l.lottery.global.ConstParams;
import com.l.lottery.open.ali.AliPayParams;
import com.l.lottery.open.ali.PayResult;
import com.l.lottery.ui.CustomerServiceActivity;

import java.util.Map;

public class DialogFragmentPayWay extends BaseDataBindingDialogFragment<DialogPayBinding> implements View.OnClickListener {

    /**
     * User id read from SharedPrefsUserInfo when setInfo runs, and sent with the order create
     * request.
     */
    private long userId;
    /**
     * The item being bought; it is null until setInfo runs, and initViews, the pay button, the pay
     * result handler and the prize step all read it.
     */
    private ItemInfoBean itemInfo;

    public static DialogFragmentPayWay newInstance() {
        return new DialogFragmentPayWay();
    }

    /**
     * Captures the current user id and the item; call it right after newInstance and before the
     * dialog is shown.
     */
    public void setInfo(ItemInfoBean itemInfo) {
        this.userId = SharedPrefsUserInfo.getInstance().getUserId();
        this.itemInfo = itemInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay;
    }

    @Override
    protected void initViews(View view) {
        priceText = getContentViewBinding().tvPrice;
        discountPriceText = getContentViewBinding().tvDiscountPrice;
        alipayCheckBox = getContentViewBinding().cbAlipay;
        weixinCheckBox = getContentViewBinding().cbWeixin;
        alipayDiscountText = getContentViewBinding().tvAliDiscount;
        tipsText = getContentViewBinding().tvTips;

        // Routes clicks from the layout's bound views to onClick below.
        getContentViewBinding().setClickListener(this);
        // The discounted price is the main figure; the original price goes in parentheses and is
        // struck through on the following lines.
        discountPriceText.setText("￥" + itemInfo.discountPrice);
        priceText.setText("(" + itemInfo.price + ")");
        priceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);  // 设置原始价格删除线
        // Equal prices mean there is no discount, so the discount label is hidden.
        if (itemInfo.price == itemInfo.discountPrice) {
            alipayDiscountText.setVisibility(View.GONE);
        } else {
            // 计算折扣
            alipayDiscountText.setVisibility(View.VISIBLE);
            // The discount is expressed on a scale of ten, and multiplying by 10.0D first makes
            // the division floating point. For example, price 20 and discountPrice 16 give 8.0,
            // which is then formatted with 2 decimals.
            double discount = 10.0D * itemInfo.discountPrice / itemInfo.price;
            alipayDiscountText.setText("(" + StringUtil.formatDecimal(discount, 2) + "折)");
        }
        // The tip line shows only when the item carries a non-empty tip text.
        if (!TextUtils.isEmpty(itemInfo.tip)) {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(itemInfo.tip);
        } else {
            tipsText.setVisibility(View.GONE);
        }
    }

    private Gson gson = new Gson();
    private TextView priceText;     // 原始价格
    private TextView discountPriceText; // 折扣价格
    private AppCompatCheckBox alipayCheckBox;
    private AppCompatCheckBox weixinCheckBox;
    private TextView alipayDiscountText; // 折扣
    private TextView tipsText;       // 描述
    /**
     * Order id from the last created order; it starts empty and is shown and copied in the payment
     * exception dialog.
     */
    private String orderId = "";

    @Override
    protected void loadData() {

    }

    @Override
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is four fifths of the screen width in pixels, so 1080 gives 864, and the height
        // wraps the content.
        return new ViewGroup.LayoutParams(dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // Both the row and the checkbox for a pay method select that method and clear the other,
        // so the two boxes act as a single choice.
        switch (v.getId()) {
            case R.id.ivClose:      // 关闭
                dismiss();
                break;
            case R.id.llAlipay:
            case R.id.cb_alipay:    // 支付宝
                alipayCheckBox.setChecked(true);
                weixinCheckBox.setChecked(false);
                break;
            case R.id.llWeixin:
            case R.id.cb_weixin:    // 微信
                alipayCheckBox.setChecked(false);
                weixinCheckBox.setChecked(true);
                break;
            case R.id.btnPay:      // 支付
                // The order is created with ConstParams.PAY_WAY_ALI whatever the checkboxes show,
                // and the result arrives in orderCreateHandler.
                ApiOrder.getInstance().create(activity, orderCreateHandler, userId, itemInfo.itemId, ConstParams.PAY_WAY_ALI);
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for the order create request: the loading view opens in onGetting, and every other
     * callback closes it, either directly or through onOrderCreated.
     */
    NetHandler<ResultOrderCreate> orderCreateHandler = new NetHandler<ResultOrderCreate>() {
        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int msgCode, ErrorInfo errorInfo) {
            closeLoadingView();
            // Lets ErrorInfo react to the server's error code, using the host activity.
            errorInfo.processErrorCode(activity);
        }

        @Override
        public void onSuccess(int code, ResultOrderCreate order) {
            onOrderCreated(code, order);
        }

        @Override
        public void onDataError() {
            closeLoadingView();
        }

        @Override
        public void onBadLine() {
            closeLoadingView();
        }

        public void onOrderCreated(int code, final ResultOrderCreate order) {
            closeLoadingView();
            // Reports the order price to Umeng analytics before payment starts.
            UmengAnalyse.umengAnalysisPay(activity, order.result.price);

            // Kept in the field so the payment exception dialog can show and copy it later.
            orderId = order.result.orderId;
            final String zfbPayInfo = order.result.zfbPayInfo;

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    // The call returns the payment result map synchronously, which is why it runs
                    // on the separate thread started below.
                    Map<String, String> result = alipay.payV2(zfbPayInfo, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    // payResultHandler acts only on SDK_PAY_FLAG; any other value is dropped.
                    msg.what = AliPayParams.SDK_PAY_FLAG;
                    msg.obj = result;
                    // Hands the map to payResultHandler, so the dialogs below are opened on that
                    // handler's thread and not on the payment thread.
                    payResultHandler.sendMessage(msg);
                }
            };
            // 在子线程中调起支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created without a Looper argument, so it handles messages on the looper of the thread that
     * constructs this fragment.
     */
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AliPayParams.SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    // PayResult wraps the SDK map, and its result string is the payload forwarded
                    // to the server on success.
                    PayResult payResult = new PayResult(resultMap);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // Status "6002" closes the pay dialog and toasts the SDK memo, without opening
                    // the failure dialog used for other statuses.
                    if (TextUtils.equals(resultStatus, "6002")) {
                        dismiss();
                        ToastUtil.toast(activity, payResult.getMemo());
                        break;
                    }
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        dismiss();
                        UmengAnalyse.umengAnalysisPayResult(activity, itemInfo.discountPrice);
                        try {
                            // The result string is parsed into a raw Map and forwarded as extras
                            // to payNotifySync. A parse failure, or any exception thrown by the
                            // call, lands in the catch below.
                            Map extras = gson.fromJson(resultInfo, Map.class);
                            ApiOrder.getInstance().payNotifySync(activity, payNotifyHandler, ConstParams.PAY_WAY_ALI, extras);
                        } catch (Exception e) {
                            // When the result cannot be forwarded, the user sees the order id with
                            // a Close button and a Copy button that puts the id on the clipboard.
                            DialogFactory.openTwoButtonDialog(activity, 0,
                                    activity.getResources().getString(R.string.pay_exception),
                                    String.format("支付异常，请把订单号:%s 提供给客服", orderId),
                                    activity.getResources().getString(R.string._close),
                                    activity.getResources().getString(R.string._copy), new IDialogListener.TwoButtonListener() {
                                        @Override
                                        public void clickLeft(Dialog sender) {
                                            sender.dismiss();
                                        }

                                        @Override
                                        public void clickRight(Dialog sender) {
                                            AppUtil.copyClipboard(orderId, activity);
                                            sender.dismiss();
                                        }
                                    }, "payException");
                        }
                    } else {
                        // 其他状态值则为支付失败
                        // 给用户提供两个选择，联系客服，或者选择稍后支付
                        DialogFactory.openTwoButtonDialog(activity, 0, activity.getResources().getString(R.string.pay_result),
                                activity.getResources().getString(R.string.pay_failed_tips), activity.getResources().getString(R.string.no_yet_pay),
                                activity.getResources().getString(R.string.contact_customerservice),
                                new IDialogListener.TwoButtonListener() {
                                    @Override
                                    public void clickLeft(Dialog sender) {
                                        sender.dismiss();
                                    }

                                    @Override
                                    public void clickRight(Dialog sender) {
                                        // 进入客服页面
                                        Intent intent = new Intent(activity, CustomerServiceActivity.class);
                                        activity.startActivity(intent);
                                        sender.dismiss();
                                    }
                                }, "notPay");
                        // Closes this pay dialog's own Dialog once the failure dialog has been
                        // opened.
                        DialogFragmentPayWay.this.dialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Callbacks for the payment notify request, with the same loading view handling as
     * orderCreateHandler.
     */
    NetHandler<ResultOrderPayNotifySync> payNotifyHandler = new NetHandler<ResultOrderPayNotifySync>() {
        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int msgCode, ErrorInfo errorInfo) {
            closeLoadingView();
            errorInfo.processErrorCode(activity);
        }

        @Override
        public void onSuccess(int code, ResultOrderPayNotifySync order) {
            onPayNotified(code, order);
        }

        @Override
        public void onDataError() {
            closeLoadingView();
        }

        @Override
        public void onBadLine() {
            closeLoadingView();
        }

        public void onPayNotified(int code, ResultOrderPayNotifySync result) {
            closeLoadingView();

            // The count comes from the item's first prize entry. A null or empty prize list, or
            // any other exception, leaves it at 0 and only prints the stack trace.
            int winCount = 0;
            try {
                winCount = (int) itemInfo.prizeList.get(0).count;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The prize dialog lists the prizes returned by the server. Its left button closes it
            // and opens a new pay dialog for the same item, and its right button only closes it.
            DialogFactory.openPrizeResultDialog(activity, itemInfo.itemName, winCount,
                    result.result.prizeList, new IDialogListener.TwoButtonListener() {
                        @Override
                        public void clickLeft(Dialog sender) {
                            sender.dismiss();
                            // 再来一次
                            DialogFactory.openPayDialog(activity, itemInfo);
                        }

                        @Override
                        public void clickRight(Dialog sender) {
                            // 直接关闭就好了
                            sender.dismiss();
                        }
                    }, "prizeResult");
        }
    };

}
