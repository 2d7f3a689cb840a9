/*
 * Shows a dialog with a free amount and a single get button. setInfo stores the amount and the
 * listener, and initViews later writes the amount, formatted by StringUtil and followed by the
 * icon string, into the tips text. The button only forwards the click to the listener with the
 * dialog and an empty string, so closing is up to the listener. The dialog spans the screen width
 * and matches the parent height.
 */
package com.l.lottery.ui.dialog;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.common.app.base.BaseDataBindingDialogFragment;
import com.common.app.base.IDialogListener;
import com.common.framework.util.StringUtil;
import com.l.lottery.R;
import com.l.lottery.databinding.DialogGiveFreeBinding;

public class DialogFragmentGiveFree extends BaseDataBindingDialogFragment<DialogGiveFreeBinding> {

    protected Button button;
    /**
     * Read only in initViews, so it must be set before the views are built; a later setInfo does
     * not update the shown text.
     */
    private double amount;
    protected IDialogListener.OneButtonListener listener;


    public static DialogFragmentGiveFree newInstance() {
        return new DialogFragmentGiveFree();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_give_free;
    }

    @Override
    protected void initViews(View rootView) {
        getContentViewBinding().tvtips2.setText(StringUtil.formatZeroDecimalPoint(amount)+activity.getResources().getString(R.string.icon));
        button = getContentViewBinding().btnGet;
        button.setOnClickListener(clickListener);
    }
    @Override
    protected void loadData() {

    }

    public void setInfo(double amount, IDialogListener.OneButtonListener listener) {
        this.amount = amount;
        this.listener = listener;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Requires setInfo to have supplied a listener before the button can be tapped.
            listener.onClick(dialog,"");
        }
    };


    @Override
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}
