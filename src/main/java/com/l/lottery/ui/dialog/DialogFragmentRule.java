/*
 * Shows a fixed rule text under a rule title in a popup sized to four fifths of the screen width,
 * with a close icon as its only control.
 */
package com.l.lottery.ui.dialog;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.common.app.base.BaseDataBindingDialogFragment;
import com.l.lottery.R;
import com.l.lottery.databinding.DialogPopBinding;

public class DialogFragmentRule extends BaseDataBindingDialogFragment<DialogPopBinding> implements View.OnClickListener {
    public static DialogFragmentRule newInstance() {
        return new DialogFragmentRule();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pop;
    }

    @Override
    protected void initViews(View view) {
        getContentViewBinding().tvTitle.setText(R.string.title_rule);
        getContentViewBinding().tvContent.setText(R.string.tips_rule);
        // Only the close icon gets this listener, so onClick handles just that id.
        getContentViewBinding().ivClose.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new ViewGroup.LayoutParams(dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close: {
                // dismiss is skipped when the base class's dialog field is null.
                if (dialog != null) {
                    dismiss();
                }
                break;
            }
        }
    }
}
