/*
 * Category dictionary contract: getDictList takes only a page number, with no page size, and the
 * View receives a plain List<DictData>.
 */
package com.fenmetia.onlinept.contract.site;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;

import java.util.List;

public interface SiteCategoryContract {
    interface View extends AbstractView{
        void getSuccess(List<DictData> data);
    }
    interface Presenter extends AbstractPresenter<View>{
        void getDictList(int page);
    }
}
