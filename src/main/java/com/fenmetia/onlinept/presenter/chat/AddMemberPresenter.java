package com.fenmetia.onlinept.presenter.chat;

import com.fenmetia.onlinept.base.BasePresenter;
import com.fenmetia.onlinept.contract.chat.AddMemberContract;
import com.fenmetia.onlinept.model.bean.moment.FriendData;
import com.fenmetia.onlinept.model.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for picking friends to add to a group; each of the screen's three lists (following,
 * followers, friends) is paged by its own type.
 */
public class AddMemberPresenter extends BasePresenter<AddMemberContract.View> implements AddMemberContract.Presenter {

    /**
     * The screen passes the list type first, then page, page size and the user id. The type is
     * handed back with the page, since the screen sorts the reply into its list by that value.
     */
    @Override
    public void getFriendData(int type, int pageNum, int pageSize, String userId) {
        // The data manager takes page and size before the type, unlike this method's own order.
        // Swapping them would send the type as the page number.
        mDataManager.getFriendData(pageNum, pageSize, type, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new BaseObserver<FriendData>() {
                    @Override
                    public void onSuccess(FriendData result) {
                        // type is the captured method argument, not a value read from the reply.
                        mView.onFriend(result, type);
                    }

                    @Override
                    public void onError(String error) {
                        // On failure the view is not told which list failed; only the message
                        // shows.
                        mView.showToast(error);
                    }
                });
    }
}
