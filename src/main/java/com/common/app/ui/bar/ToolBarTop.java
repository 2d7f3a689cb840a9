/*
 * Custom top bar that inflates toolbar_top into itself and caches the left, middle and right child
 * views once, at construction. The left and right slots each hold an image and a text. Their
 * setters show one, set the other to GONE and make the slot visible, while the hide methods make
 * the whole slot INVISIBLE so it keeps its space. The middle slot only ever receives title text.
 * Every setter relies on initViews having run, which each constructor ensures by chaining to the
 * three-argument one.
 */
package com.common.app.ui.bar;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.R;

/**
 * 自定义toolBar
 */
public class ToolBarTop extends LinearLayout {

    private Context context;

    private View rootView;

    private LinearLayout leftLayout;
    private ImageView leftImage;
    private TextView leftText;

    private ImageView middleImage;
    private TextView middleText;


    private LinearLayout rightLayout;
    private ImageView rightImage;
    private TextView rightText;


    /**
     * Constructor for creating the bar in code; it chains with null attributes so inflation still
     * runs.
     */
    public ToolBarTop(Context context) {
        this(context, null);
    }

    public ToolBarTop(Context context, AttributeSet attributeSet) {
        this(context, attributeSet,0);
    }

    /**
     * setContext must come before initViews because inflation reads the stored context.
     */
    public ToolBarTop(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setContext(context);
        this.initViews();
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private void initViews() {
        // Passing this as the root attaches the inflated layout to the toolbar, so rootView is the
        // toolbar itself and the lookups below search its new children.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.toolbar_top, this);
        this.leftLayout = rootView.findViewById(R.id.ll_left);
        this.leftImage = rootView.findViewById(R.id.iv_left);
        this.leftText = rootView.findViewById(R.id.tv_left);

        this.middleImage = rootView.findViewById(R.id.iv_middle);
        this.middleText = rootView.findViewById(R.id.tv_middle);

        this.rightLayout = rootView.findViewById(R.id.ll_right);
        this.rightImage = rootView.findViewById(R.id.iv_right);
        this.rightText = rootView.findViewById(R.id.tv_right);
    }

    /**
     * Only registers a back-press click handler on the left image; it changes neither visibility
     * nor the drawable, so the layout's default state stays.
     */
    public void setLeftBack(Activity activity){
        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }


    /**
     * Switches the left slot to text mode; a null listener leaves any listener already set on
     * leftText in place.
     */
    public void setLeftTextView(String text,OnClickListener onClickListener){
        this.leftLayout.setVisibility(VISIBLE);
        this.leftImage.setVisibility(GONE);
        this.leftText.setVisibility(VISIBLE);
        this.leftText.setText(text);
        if(onClickListener != null){
            this.leftText.setOnClickListener(onClickListener);
        }
    }

    public void setLeftTextView(int stringId,OnClickListener onClickListener){
        this.leftLayout.setVisibility(VISIBLE);
        this.leftImage.setVisibility(GONE);
        this.leftText.setVisibility(VISIBLE);
        this.leftText.setText(stringId);
        if(onClickListener != null){
            this.leftText.setOnClickListener(onClickListener);
        }
    }

    /**
     * Unlike the text setters, this sets the listener even when it is null, which clears any
     * earlier handler on leftImage, including one from setLeftBack.
     */
    public void setLeftImageView(int drawableId, OnClickListener onClickListener){
        this.leftLayout.setVisibility(VISIBLE);
        this.leftImage.setVisibility(VISIBLE);
        this.leftText.setVisibility(GONE);
        this.leftImage.setImageResource(drawableId);
        this.leftImage.setOnClickListener(onClickListener);
    }

    /**
     * Performs the same steps as setLeftImageView.
     */
    public void setLeftCircleImageView(int drawableId, OnClickListener onClickListener){
        this.leftLayout.setVisibility(VISIBLE);
        this.leftImage.setVisibility(VISIBLE);
        this.leftText.setVisibility(GONE);
        this.leftImage.setImageResource(drawableId);
        this.leftImage.setOnClickListener(onClickListener);
    }

    /**
     * INVISIBLE rather than GONE keeps the slot's space in the layout, and any later left setter
     * makes it visible again.
     */
    public void hideLeft(){
        this.leftLayout.setVisibility(INVISIBLE);
    }

    /**
     * Sets only the text; no method in this class changes middleImage after it is looked up.
     */
    public void setTitle(String title){
        this.middleText.setText(title);
    }

    public void setTitle(int stringId){
        this.middleText.setText(stringId);
    }

    public void hideRight(){
        this.rightLayout.setVisibility(INVISIBLE);
    }

    /**
     * Mirrors setLeftTextView for the right slot: a null listener keeps the existing one.
     */
    public void setRightText(String text,OnClickListener onClickListener){
        this.rightLayout.setVisibility(VISIBLE);
        this.rightImage.setVisibility(GONE);
        this.rightText.setVisibility(VISIBLE);
        this.rightText.setText(text);
        if (onClickListener != null){
            this.rightText.setOnClickListener(onClickListener);
        }
    }

    public void setRightText(int stringId,OnClickListener onClickListener){
        this.rightLayout.setVisibility(VISIBLE);
        this.rightImage.setVisibility(GONE);
        this.rightText.setVisibility(VISIBLE);
        this.rightText.setText(stringId);
        if (onClickListener != null){
            this.rightText.setOnClickListener(onClickListener);
        }
    }

    /**
     * Sets the listener even when it is null, clearing any earlier handler on rightImage.
     */
    public void setRightImageView(int drawableId, OnClickListener onClickListener){
        this.rightLayout.setVisibility(VISIBLE);
        this.rightImage.setVisibility(VISIBLE);
        this.rightText.setVisibility(GONE);
        this.rightImage.setImageResource(drawableId);
        this.rightImage.setOnClickListener(onClickListener);
    }
}
