/*
 * Maps an inflated layout's resource id to its binding object. getDataBinder switches on the id
 * and hands the view and the component to that layout's binding class, whose static bind builds
 * the binding from the view. An id with no case gives null. The cases cover the shared layouts,
 * whose bindings live under com.common.app.databinding, and the app's own layouts under
 * com.l.lottery.databinding, all keyed by com.l.lottery.R ids. The mapper keeps no state, so one
 * instance can serve every call.
 */
package android.databinding;

import android.view.View;

import com.common.app.databinding.AdapterSimpleListItemBinding;
import com.common.app.databinding.BaseViewBinding;
import com.common.app.databinding.BindingViewEmptyContentBinding;
import com.common.app.databinding.BindingViewNetworkErrorBinding;
import com.common.app.databinding.CommonRecyclerviewBinding;
import com.common.app.databinding.CommonXrecyclerviewBinding;
import com.common.app.databinding.LoadingDialogBinding;
import com.common.app.databinding.PopupWindowRecyclerViewBinding;
import com.common.app.databinding.ToolbarTopBinding;
import com.common.app.databinding.ViewToolbarBinding;
import com.common.app.databinding.ViewWebviewBinding;
import com.l.lottery.R;
import com.l.lottery.databinding.ActivityCserviceBinding;
import com.l.lottery.databinding.ActivityMainBinding;
import com.l.lottery.databinding.ActivityMyPrizeBinding;
import com.l.lottery.databinding.ActivityQaBinding;
import com.l.lottery.databinding.ActivityRecordBinding;
import com.l.lottery.databinding.ActivitySplashBinding;
import com.l.lottery.databinding.ActivityTestBinding;
import com.l.lottery.databinding.AdapterMyprizeItemBinding;
import com.l.lottery.databinding.AdapterOrderListItemBinding;
import com.l.lottery.databinding.AdapterPrizeItemBinding;
import com.l.lottery.databinding.DialogBannerAdBinding;
import com.l.lottery.databinding.DialogGiveFreeBinding;
import com.l.lottery.databinding.DialogOneButtonBinding;
import com.l.lottery.databinding.DialogPayBinding;
import com.l.lottery.databinding.DialogPopBinding;
import com.l.lottery.databinding.DialogPrizeResultBinding;
import com.l.lottery.databinding.DialogTwoButtonBinding;
import com.l.lottery.databinding.DialogWaitqueryBinding;
import com.l.lottery.databinding.LotteryToolbarBinding;

/**
 * The layout-to-binding table of this app, the class a data-binding build would generate:
 * DataBindingUtil asks it for the binding of an inflated layout. Layouts without a binding class
 * give null.
 */
public class DataBinderMapperImpl {

    /**
     * The view must be the root inflated from layoutId. AdapterSimpleListItemBinding.bind, for
     * one, checks the root's tag against the layout's name and throws a RuntimeException on a
     * mismatch. So a wrong pairing of view and id fails loudly, while an unknown id quietly
     * returns null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java allows only constant expressions as case labels, so every R.layout field used here
        // must be a compile-time constant, as the ids of the app module's R are. A layout whose id
        // is not constant can't be added as a case.
        switch (layoutId) {
            // The shared layouts come first, in the order of their imports. The order has no
            // effect on the result, since each id can match only one case.
            case R.layout.base_view:
                return BaseViewBinding.bind(view, bindingComponent);
            case R.layout.binding_view_empty_content:
                return BindingViewEmptyContentBinding.bind(view, bindingComponent);
            case R.layout.binding_view_network_error:
                return BindingViewNetworkErrorBinding.bind(view, bindingComponent);
            case R.layout.common_recyclerview:
                return CommonRecyclerviewBinding.bind(view, bindingComponent);
            case R.layout.common_xrecyclerview:
                return CommonXrecyclerviewBinding.bind(view, bindingComponent);
            case R.layout.loading_dialog:
                return LoadingDialogBinding.bind(view, bindingComponent);
            case R.layout.popup_window_recycler_view:
                return PopupWindowRecyclerViewBinding.bind(view, bindingComponent);
            case R.layout.toolbar_top:
                return ToolbarTopBinding.bind(view, bindingComponent);
            case R.layout.view_toolbar:
                return ViewToolbarBinding.bind(view, bindingComponent);
            case R.layout.view_webview:
                return ViewWebviewBinding.bind(view, bindingComponent);
            case R.layout.adapter_simple_list_item:
                return AdapterSimpleListItemBinding.bind(view, bindingComponent);
            // From here on come the app's own screens, list rows, dialogs and toolbar, each bound
            // by its class in com.l.lottery.databinding.
            case R.layout.activity_cservice:
                return ActivityCserviceBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_my_prize:
                return ActivityMyPrizeBinding.bind(view, bindingComponent);
            case R.layout.activity_qa:
                return ActivityQaBinding.bind(view, bindingComponent);
            case R.layout.activity_record:
                return ActivityRecordBinding.bind(view, bindingComponent);
            case R.layout.activity_splash:
                return ActivitySplashBinding.bind(view, bindingComponent);
            case R.layout.activity_test:
                return ActivityTestBinding.bind(view, bindingComponent);
            case R.layout.adapter_myprize_item:
                return AdapterMyprizeItemBinding.bind(view, bindingComponent);
            case R.layout.adapter_order_list_item:
                return AdapterOrderListItemBinding.bind(view, bindingComponent);
            case R.layout.adapter_prize_item:
                return AdapterPrizeItemBinding.bind(view, bindingComponent);
            case R.layout.dialog_banner_ad:
                return DialogBannerAdBinding.bind(view, bindingComponent);
            case R.layout.dialog_give_free:
                return DialogGiveFreeBinding.bind(view, bindingComponent);
            case R.layout.dialog_one_button:
                return DialogOneButtonBinding.bind(view, bindingComponent);
            case R.layout.dialog_pay:
                return DialogPayBinding.bind(view, bindingComponent);
            case R.layout.dialog_pop:
                return DialogPopBinding.bind(view, bindingComponent);
            case R.layout.dialog_prize_result:
                return DialogPrizeResultBinding.bind(view, bindingComponent);
            case R.layout.dialog_two_button:
                return DialogTwoButtonBinding.bind(view, bindingComponent);
            case R.layout.dialog_waitquery:
                return DialogWaitqueryBinding.bind(view, bindingComponent);
            case R.layout.lottery_toolbar:
                return LotteryToolbarBinding.bind(view, bindingComponent);
            // A layout that is added to the app with data binding needs its own case here. Without
            // one it falls through to null, and the caller gets no binding for it.
            default:
                return null;
        }
    }
}
