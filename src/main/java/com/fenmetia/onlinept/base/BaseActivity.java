/*
 * Gives the app's screens one start and end sequence. onCreate sets the subclass layout, binds its
 * views, builds the loading dialog, creates and attaches the presenter, and only then calls
 * initEventAndData. onDestroy unbinds the views, detaches the presenter and closes the dialog. The
 * AbstractView methods it implements let a presenter show loading and toasts, and bindAutoDispose
 * ends Rx streams when the activity is destroyed.
 */
package com.fenmetia.onlinept.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.fenmetia.onlinept.util.ToastUtil;
import com.fenmetia.onlinept.widget.LoadingDialog;

/**
 * describe: Activity基类
 */

@SuppressWarnings({"unused", "RedundantSuppression"})
public abstract class BaseActivity<T extends AbstractPresenter> extends AppCompatActivity implements AbstractView {

    // May be null when createPresenter returns null; the lifecycle code here checks for that
    // before attaching or detaching.
    protected T mPresenter;

    protected Activity mActivity;

    private Unbinder unBinder;

    private LoadingDialog loadingDialog;

    /**
     * 加载布局文件
     *
     * @return 布局文件的ID
     */
    protected abstract int getLayoutId();

    /**
     * 实例化Presenter
     *
     * @return presenter
     */
    protected abstract T createPresenter();

    /**
     * 初始化参数
     */
    protected abstract void initEventAndData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(getLayoutId());
        mActivity = this;
        unBinder = ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // Created and attached before initEventAndData, so a subclass can already call the
        // presenter there.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is skipped, as there is nothing bound to release.
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Closes the dialog along with the screen, in case a request was still showing it.
        loadingDialog.dismiss();
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyBoard() {
        // Hiding needs the window token of a focused view; with no focus nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     */
    public void showKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so calling this while the keyboard is shown
        // hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void showLoadingMsg(String msg) {
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams passed through this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
