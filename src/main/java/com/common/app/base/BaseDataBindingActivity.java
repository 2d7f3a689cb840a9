/*
 * Activity base that builds every screen inside a shared base_view layout through data binding.
 * The subclass layout goes into rlContainer, an optional topbar goes into flTitle, and the empty
 * and network-error overlays sit alongside them. onCreate fixes the order initViews, initParams,
 * initEmptyTip, initContentViews, showContentView, loadData, so the bindings exist before subclass
 * setup and data is requested last. Tapping the network-error overlay calls retry, which by
 * default reruns loadData, and the show methods close any loading dialog before switching
 * overlays.
 */
package com.common.app.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.app.R;
import com.common.app.databinding.BaseViewBinding;
import com.common.app.open.meng.UmengAnalyseActivity;
import com.common.app.ui.util.LoadingDialogUtil;

/**
 * 全部采用databinding实现的基类 </br>
 * 实现自动加载内容view,topbar的绑定实现 </br>
 */
public abstract class BaseDataBindingActivity<DBinding extends ViewDataBinding> extends UmengAnalyseActivity implements IBaseViewShow {

    protected Activity activity;
    private BaseViewBinding rootViewBinding;// base view的绑定对象,这里定义为全局的;是为了重试的时候获取到网络出错的view
    /**
     * 内容view绑定对象
     */
    private DBinding contentViewBinding;// 内容view的绑定对象
    /**
     * topbar view绑定对象
     */
    private ViewDataBinding topbarViewBinding;

    /** 如果emptyeTip属性为空,那么就直接显示默认逻辑的提示信息; 否则可以自己单独设置 */
    protected String emptyTip;

    /**
     * Read inside initViews, which runs before initParams, so it must be cleared in a field
     * initializer or before super.onCreate; changing it in initParams has no effect.
     */
    protected boolean topbarEnabled = true;// topbar功能标识,默认就是开启绑定的,如果子类不需要绑定或者开启,那么把这个变为flase就行,可以通过getTopbarViewBinding方法区别是否实现绑定的操作

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        initViews();
        initParams(savedInstanceState);
        // Runs after initParams, so a subclass may set emptyTip there; a null or empty value falls
        // back to R.string.no_data.
        initEmptyTip();
        initContentViews();

        showContentView();// 默认加载的就是正常显示的view
        loadData();
    }

    public BaseViewBinding getRootViewBinding() {
        return rootViewBinding;
    }

    public ViewDataBinding getTopbarViewBinding() {
        return topbarViewBinding;
    }

    public DBinding getContentViewBinding() {
        return contentViewBinding;
    }

    /**
     * 获取到emptyView对象
     */
    public View getEmptyView() {
        // Valid only after initViews has run inside onCreate; before that the root binding is
        // null.
        return rootViewBinding.llEmptyContent.llEmptyContent;
    }

    protected void initViews() {
        // 指定使用根布局文件:R.layout.base_view,所有的数据绑定地方就可以为:rootBinding
        rootViewBinding = DataBindingUtil.setContentView(this, R.layout.base_view);

        // 加载具体逻辑界面,并且添加到基类view中的content view中
        contentViewBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), rootViewBinding.rlContainer, true);

        // 如果指定了topbar view的layout id,那么就会前后一块生成
        if (getTopbarLayoutId() > 0 && topbarEnabled)
            topbarViewBinding = DataBindingUtil.inflate(getLayoutInflater(), getTopbarLayoutId(), rootViewBinding.flTitle, true);

        // The click goes through retry rather than loadData, so subclasses can override what a
        // retry does.
        rootViewBinding.llNetworkError.llNetworkInvalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();// 默认重试的方法实现,是直接加载数据
            }
        });

    }

    protected void initEmptyTip() {
        if (TextUtils.isEmpty(emptyTip))
            emptyTip = getResources().getString(R.string.no_data);
        rootViewBinding.setEmptyTip(emptyTip);
    }

    /**
     * 重试加载数据的方法,默认实现加载数据重试;交给子类重写实现即可
     */
    protected void retry() {
        loadData();
    }

    /**
     * 布局文件id,具体界面的layout id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化逻辑界面中的对象
     * 
     * @param savedInstanceState
     */
    protected abstract void initParams(Bundle savedInstanceState);

    /**
     * 初始化内容中的view,设置监听相关操作(数据绑定已经在基类中实现,子类只需要设置和监听相关逻辑等)
     */
    protected abstract void initContentViews();

    /**
     * 如果有topbar,返回其布局id,并且会创建配置中关于topbar中绑定的对象
     */
    protected abstract int getTopbarLayoutId();

    /**
     * 加载数据操作.这个在基类中没有实现任何逻辑,子类可以后获取到对应的rootViewBinding和contentViewBinding,然后设置对应的切换状态
     */
    protected abstract void loadData();

    /**
     * 显示加载的进度条对话框
     * @param message
     */
    public void showLoadingView(int message) {
        // Both overloads pass this activity as the dialog's context; the int overload takes a
        // string resource id such as R.string.loading.
        LoadingDialogUtil.showLoadingDialog(this, message);
    }

    /**
     * 显示加载的进度条对话框
     * @param message
     */
    @Override
    public void showLoadingView(String message) {
        LoadingDialogUtil.showLoadingDialog(this, message);
    }

    /**
     * showErrorView and showEmptyView each show one overlay and hide the other, but leave
     * rlContainer's visibility as it was; only showContentView sets it back to visible.
     */
    @Override
    public void showErrorView() {
        closeLoadingView();
        rootViewBinding.llEmptyContent.llEmptyContent.setVisibility(View.GONE);
        rootViewBinding.llNetworkError.llNetworkInvalid.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        closeLoadingView();
        rootViewBinding.llEmptyContent.llEmptyContent.setVisibility(View.VISIBLE);
        rootViewBinding.llNetworkError.llNetworkInvalid.setVisibility(View.GONE);
    }

    @Override
    public void showContentView() {
        closeLoadingView();
        rootViewBinding.llEmptyContent.llEmptyContent.setVisibility(View.GONE);
        rootViewBinding.llNetworkError.llNetworkInvalid.setVisibility(View.GONE);
        rootViewBinding.rlContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭加载的进度条对话框
     */
    @Override
    public void closeLoadingView() {
        LoadingDialogUtil.closeLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
