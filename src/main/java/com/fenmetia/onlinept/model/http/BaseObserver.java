/*
 * Turns each BaseEntity envelope into one of two callbacks: onNext passes data to onSuccess when
 * the code is 200, and otherwise passes msg to onError(String). A code of 401 first logs out and
 * opens the login screen. Transport or parsing failures arrive at onError(Throwable), which
 * replaces the exception with one fixed message.
 */
package com.fenmetia.onlinept.model.http;

import com.fenmetia.onlinept.app.App;
import com.fenmetia.onlinept.model.SpManager;
import com.fenmetia.onlinept.ui.login.LoginActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接口回调：成功（code 为 200）时把 data 交给 onSuccess，其他 code 把 msg 交给 onError；
 * 网络或解析异常时给 onError 一句简短提示。未登录（code 401）时先清掉登录数据、打开登录页。
 * <p>
 * 观察的是原始类型 BaseEntity，这样同一个观察者既能订阅 Observable&lt;BaseEntity&lt;T&gt;&gt;，
 * 也能订阅返回原始 BaseEntity 的接口（调用方在那里用 BaseObserver&lt;Object&gt;）。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseObserver<T> implements Observer<BaseEntity> {

    private static final String NETWORK_ERROR = "网络异常，请稍后重试";

    public abstract void onSuccess(T result);

    public abstract void onError(String error);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity entity) {
        if (entity.isSuccess()) {
            onSuccess((T) entity.getData());
        } else {
            // On 401 the stored login is cleared before the login screen starts, and onError still
            // runs afterwards, so callers' loading and toast handling happens for 401 as well.
            if (entity.getCode() == BaseEntity.NOT_LOGGED_IN_CODE) {
                SpManager.getInstance().logout();
                LoginActivity.start(App.getInstance());
            }
            onError(entity.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(NETWORK_ERROR);
    }

    @Override
    public void onComplete() {
    }
}
