/*
 * Contract for packages: a list paged by number and size within a category id, and one package's
 * detail by id. The view has onComboList, onComboDetail and a bare onError.
 */
package com.fenmetia.onlinept.contract.combo;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.combo.ComboBean;
import com.fenmetia.onlinept.model.bean.combo.ComboDetail;

/**
 * describe: 套餐Contract
 */

public interface ComboContract {

    interface View extends AbstractView {
        void onError();

        void onComboList(ComboBean data);

        void onComboDetail(ComboDetail data);
    }

    interface Presenter extends AbstractPresenter<View> {
        void getComboList(int pageNum, int pageSize, String categoryId);

        void getComboDetail(String comboId);
    }
}
