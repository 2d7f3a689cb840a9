/*
 * Generic dialog with an optional title, a content text and two buttons whose labels and actions
 * come from the caller. setInfo stores the background, texts and listener, then initViews binds
 * the views and applyContent copies the stored values into them, so setInfo must come first.
 * Button clicks go to the listener together with the dialog, and the close icon dismisses it.
 */
package com.l.lottery.ui.dialog;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.base.BaseDataBindingDialogFragment;
import com.common.app.base.IDialogListener;
import com.l.lottery.R;
import com.l.lottery.databinding.DialogTwoButtonBinding;

/**
 * 1. 需要说明文字， 需要标题， 需要两边按钮
 */
public class DialogFragmentTwoButton extends BaseDataBindingDialogFragment<DialogTwoButtonBinding> {

    protected LinearLayout backgroundLayout;
    protected ImageView closeButton;
    protected TextView titleText;
    protected TextView contentText;
    protected Button leftButton;
    protected Button rightButton;
    protected IDialogListener.TwoButtonListener buttonListener;
    protected int backgroundRes;
    protected String title;
    protected String content;
    protected String leftText;
    protected String rightText;

    public static DialogFragmentTwoButton newInstance() {
        return new DialogFragmentTwoButton();
    }

    /**
     * bg is a drawable resource id that is applied only when above zero; an empty left or right
     * text keeps the layout's own label.
     */
    public void setInfo(int bg, String title, String content, String left, String right, IDialogListener.TwoButtonListener listener) {
        this.backgroundRes = bg;
        this.title = title;
        this.content = content;
        this.leftText = left;
        this.rightText = right;
        this.buttonListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_two_button;
    }

    @Override
    protected void initViews(View view) {
        // The layout's root must be a LinearLayout, or this cast throws.
        backgroundLayout = (LinearLayout) getContentViewBinding().getRoot();
        closeButton = getContentViewBinding().ivClose;
        titleText = getContentViewBinding().tvTitle;
        contentText = getContentViewBinding().tvContent;
        leftButton = getContentViewBinding().btnLeft;
        rightButton = getContentViewBinding().btnRight;

        getContentViewBinding().setClickListener(clickListener);

        applyContent();
    }

    @Override
    protected void loadData() {

    }

    private void applyContent() {
        // Zero means no custom background, so the layout's default background stays.
        if (backgroundRes > 0 && backgroundLayout != null) {
            backgroundLayout.setBackgroundResource(backgroundRes);
        }
        // A null or empty title hides the title view instead of showing a blank line.
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
        // Content is set even when it is null or empty.
        contentText.setText(content);
        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }
    }

    @Override
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new ViewGroup.LayoutParams(dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Left and right pass the dialog to buttonListener, so the caller decides whether to dismiss,
     * while the close icon dismisses here; buttonListener must be non-null before a button is
     * clicked.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_left) {
                buttonListener.clickLeft(dialog);
            } else if (view.getId() == R.id.btn_right) {
                buttonListener.clickRight(dialog);
            } else if (view.getId() == R.id.iv_close) {
                dismiss();
            }
        }
    };
}
