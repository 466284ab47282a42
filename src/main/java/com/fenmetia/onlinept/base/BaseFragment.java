/*
 * Generic MVP base fragment. Subclasses supply a layout id, a presenter and a setup hook, and the
 * base wires them into the fragment lifecycle. The view is inflated and bound, then the presenter
 * is created and attached in onViewCreated. initEventAndData runs later, in onActivityCreated, so
 * setup code can already use bound views and an attached presenter. onDestroyView undoes this: it
 * unbinds the views, detaches the presenter and dismisses the loading dialog.
 */
package com.fenmetia.onlinept.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.fenmetia.onlinept.util.ToastUtil;
import com.fenmetia.onlinept.widget.LoadingDialog;

/**
 * describe: Fragment基类
 */

@SuppressWarnings({"unused", "RedundantSuppression"})
public abstract class BaseFragment<T extends AbstractPresenter> extends Fragment implements AbstractView {

    // Null if createPresenter returns null; every use here checks for that.
    protected T mPresenter;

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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unBinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        // The loading methods below use this dialog; it is built before onViewCreated, so it
        // exists once the presenter is attached.
        loadingDialog = new LoadingDialog(getActivity());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a real binding is unbound and cleared; Unbinder.EMPTY is left as it is.
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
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

    // Streams converted with this are disposed when the fragment reaches ON_DESTROY. That comes
    // after onDestroyView, not when the view itself goes.
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
