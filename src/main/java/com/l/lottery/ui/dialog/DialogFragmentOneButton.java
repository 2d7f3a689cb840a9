/*
 * One-button dialog: setInfo stores a background, title, content, button text and listener, and
 * initViews binds the views and applies them through refreshViews. One click listener, passed to
 * the binding, serves both the confirm button and the close icon and tells them apart by id. The
 * confirm button goes to the listener, which decides whether to dismiss, while the close icon
 * dismisses directly.
 */
package com.l.lottery.ui.dialog;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.base.BaseDataBindingDialogFragment;
import com.common.app.base.IDialogListener;
import com.l.lottery.R;
import com.l.lottery.databinding.DialogOneButtonBinding;

/**
 * 只有一个按钮的弹窗
 */

public class DialogFragmentOneButton extends BaseDataBindingDialogFragment<DialogOneButtonBinding> {

    protected LinearLayout backgroundLayout;
    protected TextView titleView, contentView;
    protected Button confirmButton;

    protected int backgroundRes;
    protected String title;
    protected String content;
    /**
     * When null or empty, the button keeps its layout text, and the same holds for content.
     */
    protected String confirmText;

    protected IDialogListener.OneButtonListener listener;

    public static DialogFragmentOneButton newInstance() {
        return new DialogFragmentOneButton();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_one_button;
    }

    @Override
    protected void initViews(View rootView) {
        titleView = getContentViewBinding().tvTitle;
        contentView = getContentViewBinding().tvContent;
        confirmButton = getContentViewBinding().btnConfirm;
        backgroundLayout = (LinearLayout) getContentViewBinding().getRoot();
        // A single listener is given to the binding, so the view id must decide between confirm
        // and close.
        getContentViewBinding().setClickListener(clickListener);
        // Runs after all views are assigned, because refreshViews dereferences titleView,
        // contentView and confirmButton without null checks.
        refreshViews();
    }

    @Override
    protected void loadData() {

    }

    public void setInfo(int backgroundRes, String title, String content, String confirmText, IDialogListener.OneButtonListener listener) {
        this.backgroundRes = backgroundRes;
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.listener = listener;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_confirm) {
                listener.onClick(dialog,"");
            } else if (v.getId() == R.id.iv_close) {
                dismiss();
            }
        }
    };

    private void refreshViews() {
        // A zero or negative resource id keeps the layout's own background.
        if (backgroundRes > 0 && backgroundLayout != null) {//背景资源存在，并且布局已初始化
            backgroundLayout.setBackgroundResource(backgroundRes);
        }

        // An empty title hides the title view entirely, while empty content or button text only
        // keeps the layout defaults.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
    }


    @Override
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Four fifths of the screen width; for example, 1080 px gives 864 px, and the height wraps
        // the content.
        return new ViewGroup.LayoutParams(dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
