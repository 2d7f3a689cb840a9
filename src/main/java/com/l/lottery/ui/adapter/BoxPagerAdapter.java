/*
 * Supplies one page per item to a pager. Each page is inflated from a box layout and filled with
 * the item's name and a price built from its first prize count and the icon string. It is then
 * styled with one of three colour sets, chosen by item name and build flavor. The inflated root
 * view is added to the container, returned as the page key and removed again in destroyItem.
 * instantiateItem needs the two-argument constructor, because it uses both the inflater and the
 * activity that constructor sets.
 */
package com.l.lottery.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.app.bean.ItemInfoBean;
import com.common.framework.util.AspLog;
import com.common.framework.util.StringUtil;
import com.l.lottery.BuildConfig;
import com.l.lottery.R;

import java.util.List;

public class BoxPagerAdapter extends PagerAdapter {


    /**
     * Created once from the activity in the constructor and reused for every page that is
     * inflated.
     */
    protected LayoutInflater inflater;

    private Activity activity;
    /**
     * Held as passed in; getCount reads its size on each call, so the pager only sees list changes
     * after notifyDataSetChanged.
     */
    private List<ItemInfoBean> items;

    public BoxPagerAdapter() {
    }

    public BoxPagerAdapter(Activity activity, List<ItemInfoBean> items) {
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(this.activity);
    }

    /**
     * 销毁position位置的界面
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so this undoes its addView.
        container.removeView((View) object);
    }

    /**
     * 获取当前窗体界面数
     */
    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return items == null ? 0 : items.size();
    }

    /**
     * 判断是否由对象来生成界面
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    /**
     * 初始化position位置的界面
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AspLog.e("jsonjson"," size:"+getCount());

        // Inflated without a parent, so the root's layout params are not applied here; the pager
        // attaches the view through addView below.
        View layout = inflater.inflate(R.layout.adapter_box, null);
        ImageView iv_box_bg = (ImageView) layout.findViewById(R.id.iv_box_bg);
        ImageView iv_box = (ImageView) layout.findViewById(R.id.iv_box);
        TextView tv_price = (TextView) layout.findViewById(R.id.tv_price);
        TextView tv_box_name = (TextView) layout.findViewById(R.id.tv_box_name);

        ItemInfoBean bean =  items.get(position);
        // A bean with an empty prize list makes get(0) throw; that only prints a stack trace, the
        // name already set stays, and the page is still styled and added.
        try {
            tv_box_name.setText(bean.itemName);
            // For a first prize count of 10, the text is StringUtil's formatting of 10 followed by
            // the icon string resource.
            tv_price.setText(StringUtil.formatZeroDecimalPoint(bean.prizeList.get(0).count)+activity.getResources().getString(R.string.icon));
        }catch (Exception e){
            e.printStackTrace();
        }if(BuildConfig.FLAVOR.equals("yuwan-icon")){
            switch (bean.itemName) {
                case "银宝箱":
                    iv_box_bg.setImageResource(R.drawable.green_box_bg);
                    iv_box.setImageResource(R.drawable.green_box);
                    tv_price.setBackgroundResource(R.drawable.bg_greenbox_title);
                    break;
                case "金宝箱":
                    iv_box_bg.setImageResource(R.drawable.blue_box_bg);
                    iv_box.setImageResource(R.drawable.blue_box);
                    tv_price.setBackgroundResource(R.drawable.bg_bluebox_title);
                    break;
                case "铂金宝箱":
                    iv_box_bg.setImageResource(R.drawable.red_box_bg);
                    iv_box.setImageResource(R.drawable.red_box);
                    tv_price.setBackgroundResource(R.drawable.bg_redbox_title);
                    break;
            }
        }else {
            // Same three colour sets as above, keyed by the other flavor's item names.
            switch (bean.itemName) {
                case "绿宝箱":
                    iv_box_bg.setImageResource(R.drawable.green_box_bg);
                    iv_box.setImageResource(R.drawable.green_box);
                    tv_price.setBackgroundResource(R.drawable.bg_greenbox_title);
                    break;
                case "蓝宝箱":
                    iv_box_bg.setImageResource(R.drawable.blue_box_bg);
                    iv_box.setImageResource(R.drawable.blue_box);
                    tv_price.setBackgroundResource(R.drawable.bg_bluebox_title);
                    break;
                case "红宝箱":
                    iv_box_bg.setImageResource(R.drawable.red_box_bg);
                    iv_box.setImageResource(R.drawable.red_box);
                    tv_price.setBackgroundResource(R.drawable.bg_redbox_title);
                    break;
            }
        }

        // Must be added before returning, because the pager only displays views that are inside
        // the container.
        container.addView(layout);
        return layout;
    }

}
