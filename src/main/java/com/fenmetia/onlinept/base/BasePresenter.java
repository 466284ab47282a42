package com.fenmetia.onlinept.base;

import com.fenmetia.onlinept.model.DataManager;

/**
 * describe: presenter 基类, holds the attached view and the single DataManager.
 */

public class BasePresenter<V extends AbstractView> implements AbstractPresenter<V> {

    /**
     * This is null before attachView and after detachView, so late callbacks must check it.
     */
    protected V mView;

    protected DataManager mDataManager = DataManager.INSTANCE;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
