/*
 * Support-library Fragment base that wraps each subclass layout in the shared base_view binding,
 * with an optional topbar, empty and network-error overlays, and retry on tapping the error
 * overlay. onCreateView runs initParams first and then inflates the bindings; onActivityCreated
 * calls initViews and then tryLoadData. Loading is eager by default, calling loadData each time
 * tryLoadData runs. When lazyLoad is set, it loads once the fragment is both created and visible.
 * The loaded flag links these: lazy loading sets it after the first load, and showErrorView clears
 * it so the next visibility change retries.
 */
package com.common.app.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.app.R;
import com.common.app.databinding.BaseViewBinding;
import com.common.app.ui.util.LoadingDialogUtil;

/**
 * mvvm中view的基类;这里都使用databinding进行绑定 </br>
 * 实现自动加载内容view,topbar的绑定实现 </br>
 * 这两个操作也是必须的,也就是继承这个的逻辑都会存在这个属性的
 */
public abstract class BaseDataBindingFragment<DBinding extends ViewDataBinding> extends Fragment implements IBaseViewShow {

    protected Activity activity;
    private View rootView;// 根view,缩短查找时间,或者直接通过DataBindingUtil.getBinding()来获取到原始的绑定对象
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
    protected boolean topbarEnabled = true;// topbar功能标识,默认就是开启绑定的,如果子类不需要绑定或者开启,那么把这个变为flase就行,可以通过getTopbarViewBinding方法区别是否实现绑定的操作

    // 当前Fragment是否可见(对用户而言)
    protected boolean userVisible;

    // 标识fragment视图已经初始化完毕
    protected boolean viewCreated;

    // 标识已经触发过懒加载数据
    protected boolean loaded;

    // 是否懒加载
    protected boolean lazyLoad;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before any inflation, so a subclass can set topbarEnabled, emptyTip or lazyLoad
        // here and have them take effect.
        initParams(savedInstanceState);

        // Attach is false because the fragment manager adds the returned view to container itself.
        rootViewBinding = DataBindingUtil.inflate(inflater, R.layout.base_view, container, false);

        contentViewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), rootViewBinding.rlContainer, true);

        // 如果指定了topbar view的layout id,那么就会前后一块生成
        if (getTopbarLayoutId() > 0 && topbarEnabled)
            topbarViewBinding = DataBindingUtil.inflate(inflater, getTopbarLayoutId(), rootViewBinding.flTitle, true);

        rootViewBinding.llNetworkError.llNetworkInvalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();// 默认重试的方法实现,是直接加载数据
            }
        });

        rootView = rootViewBinding.getRoot();

        // 视图已经设置完成
        viewCreated = true;
        initEmptyTip();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews(rootView);
        tryLoadData();
    }

    /**
     * 检测是否设置懒加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;// 标识当前fragment是否对用户可见
        // 如果当前界面可见且绑定了databinding就加载数据方法
        if (isVisibleToUser && contentViewBinding != null) {
            // Skipped while contentViewBinding is still null, that is before onCreateView;
            // onActivityCreated's tryLoadData covers that case once views exist. With lazyLoad
            // false, every true hint after creation reloads.
            tryLoadData();
        }
    }

    public BaseViewBinding getRootViewBinding() {
        return rootViewBinding;
    }

    public View getEmptyView() {
        // Valid only after onCreateView; before that rootViewBinding is null.
        return rootViewBinding.llEmptyContent.llEmptyContent;
    }

    public DBinding getContentViewBinding() {
        return contentViewBinding;
    }

    public ViewDataBinding getTopbarViewBinding() {
        return topbarViewBinding;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Example with lazyLoad true: the hint is false, so onActivityCreated loads nothing; a true
     * hint then loads and sets loaded; later hints do nothing until showErrorView clears loaded.
     * If userVisible never becomes true, a lazy fragment never loads.
     */
    private void tryLoadData() {
        if (lazyLoad) {
            loadDataLazily();
        } else {
            loadData();
        }
    }

    private void loadDataLazily() {
        if (!loaded && userVisible) {
            loadData();
            loaded = true; // 加载完毕，标记true
        }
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
     * 初始化逻辑界面中的对象
     */
    protected abstract void initParams(Bundle savedInstanceState);

    /**
     * 在onActivityCreated中调用,这里可以初始化view,或者设置监听操作
     * 
     * @param contentView
     *            这里返回的是绑定后的根view,可以直接在这里使用里面的子view(<b>不一定指的是contentViewBinding的view绑定对象</b>)
     */
    protected abstract void initViews(View contentView);

    /**
     * 布局文件id,具体界面的layout id
     */
    protected abstract int getLayoutId();

    /**
     * 如果有topbar,返回其布局id,并且会创建配置中关于topbar中绑定的对象
     */
    protected abstract int getTopbarLayoutId();

    /**
     * 加载数据操作.这个在基类中没有实现任何逻辑,子类可以后获取到对应的rootViewBinding和contentViewBinding,然后设置对应的切换状态
     */
    protected abstract void loadData();

    public void showLoadingView(int message) {
        // Uses the activity captured in onAttach, so it must not run before attach.
        LoadingDialogUtil.showLoadingDialog(activity, message);
    }

    @Override
    public void showLoadingView(String message) {
        LoadingDialogUtil.showLoadingDialog(activity, message);
    }

    /**
     * 显示有异常的view
     */
    @Override
    public void showErrorView() {
        closeLoadingView();
        loaded = false; // 没有正常显示就置为原状态,就是说懒加载的情况是数据正常加载了,后面返回就不再执行了; 如果失败就还要加载重试
        rootViewBinding.llEmptyContent.llEmptyContent.setVisibility(View.GONE);
        rootViewBinding.llNetworkError.llNetworkInvalid.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空view
     */
    @Override
    public void showEmptyView() {
        closeLoadingView();
        rootViewBinding.llEmptyContent.llEmptyContent.setVisibility(View.VISIBLE);
        rootViewBinding.llNetworkError.llNetworkInvalid.setVisibility(View.GONE);
    }

    /**
     * 显示实际的内容view
     */
    @Override
    public void showContentView() {
        // Only this method sets rlContainer visible; showErrorView and showEmptyView leave it as
        // it is.
        closeLoadingView();
        rootViewBinding.llEmptyContent.llEmptyContent.setVisibility(View.GONE);
        rootViewBinding.llNetworkError.llNetworkInvalid.setVisibility(View.GONE);
        rootViewBinding.rlContainer.setVisibility(View.VISIBLE);
    }

    /** 关闭加载的进度条对话框 */
    @Override
    public void closeLoadingView() {
        LoadingDialogUtil.closeLoadingDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
