/*
 * Shows a prize result dialog: a tips line built from a title and a win count, plus a vertical
 * RecyclerView of PrizeInfoBean items, with an empty-state layout shown in place of the list when
 * there are no items. setInfo stores the data and a two-button listener. initViews builds the
 * adapter over that list and registers an observer, which keeps the empty and list views in step
 * whenever the adapter reports a full change. The left and right buttons go to the caller's
 * listener, while the close icon dismisses the dialog.
 */
package com.l.lottery.ui.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.base.BaseDataBindingDialogFragment;
import com.common.app.base.BaseRecyclerAdapter;
import com.common.app.base.IDialogListener;
import com.common.app.bean.PrizeInfoBean;
import com.l.lottery.BR;
import com.l.lottery.R;
import com.l.lottery.databinding.DialogPrizeResultBinding;

import java.util.ArrayList;
import java.util.List;

public class DialogFragmentPrizeResult extends BaseDataBindingDialogFragment<DialogPrizeResultBinding> {

    protected LinearLayout emptyContent;
    protected ImageView closeButton;
    protected TextView titleText;
    protected TextView contentText;
    protected Button leftButton;
    protected Button rightButton;
    protected RecyclerView recyclerView;
    protected BaseRecyclerAdapter adapter;
    protected IDialogListener.TwoButtonListener buttonListener;
    private List<PrizeInfoBean> prizeList;
    private String prizeTitle;
    private int winCount;

    public static DialogFragmentPrizeResult newInstance() {
        return new DialogFragmentPrizeResult();
    }

    /**
     * Must run before initViews, since the adapter, the tips text and the click handling read
     * these fields. A null list is replaced with an empty one, so the adapter counts zero items
     * and the empty view shows.
     */
    public void setInfo(String title, int count, List<PrizeInfoBean> listData, IDialogListener.TwoButtonListener listener) {
        this.prizeTitle = title;
        this.winCount = count;
        this.prizeList = listData;
        this.buttonListener = listener;
        if (this.prizeList == null) {
            this.prizeList = new ArrayList<>();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_prize_result;
    }

    @Override
    protected void initViews(View view) {
        emptyContent = getContentViewBinding().llEmptyContent;
        closeButton = getContentViewBinding().ivClose;
        titleText = getContentViewBinding().tvTitle;
        contentText = getContentViewBinding().tvContent;
        leftButton = getContentViewBinding().btnLeft;
        rightButton = getContentViewBinding().btnRight;
        recyclerView = getContentViewBinding().recyclerView;
        setupRecyclerView(recyclerView);
        // Each item is bound into adapter_prize_item through the prizeInfo binding variable.
        adapter = new BaseRecyclerAdapter<>(activity, prizeList, R.layout.adapter_prize_item, BR.prizeInfo);
        recyclerView.setAdapter(adapter);

        getContentViewBinding().setClickListener(buttonClickListener);
        setTipsText();
        // Registered before the first visibility check below, so later onChanged notifications
        // keep the empty and list views in step with the data.
        adapter.registerAdapterDataObserver(adapterObserver);
        // 根据数据显示空视图或列表
        if (adapter.getItemCount() == 0) {
            showEmptyView();
        } else {
            showContentView();
        }
    }

    @Override
    protected void loadData() {

    }

    private void setTipsText() {
        // The prize_result_tips resource receives the title and the win count as its two format
        // arguments, in that order.
        String tips = String.format(activity.getResources().getString(R.string.prize_result_tips), prizeTitle, winCount);
        contentText.setText(tips);
    }

    @Override
    public ViewGroup.LayoutParams getDialogLayoutParams() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Same width rule as the other dialogs: four fifths of the screen width, height wrapping
        // the content.
        return new ViewGroup.LayoutParams(dm.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected void setupRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_left) {
                // The listener receives the dialog so it can dismiss it; setInfo must have set
                // buttonListener before any button is clicked.
                buttonListener.clickLeft(dialog);
            } else if (view.getId() == R.id.btn_right) {
                buttonListener.clickRight(dialog);
            } else if (view.getId() == R.id.iv_close) {
                dismiss();
            }
        }
    };
    /**
     * Only onChanged is overridden, so item-range notifications do not switch the views; after
     * switching, it calls onDataChanged.
     */
    RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (adapter.getItemCount() == 0) {
                showEmptyView();
            } else {
                showContentView();
            }
            onDataChanged();
        }
    };

    /**
     * Empty hook called after each onChanged, which subclasses can override.
     */
    protected void onDataChanged() {

    }

    @Override
    public void showEmptyView() {
        emptyContent.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showContentView() {
        emptyContent.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
}
