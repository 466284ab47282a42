/*
 * Pairs a league template editor's presenter with its view. The presenter loads league types,
 * dictionary data and template pages, changes templates, and uploads pictures. Each request has a
 * matching view callback.
 */
package com.fenmetia.onlinept.contract.league;

import com.fenmetia.onlinept.base.AbstractPresenter;
import com.fenmetia.onlinept.base.AbstractView;
import com.fenmetia.onlinept.model.bean.dictionary.DictData;
import com.fenmetia.onlinept.model.bean.league.LeagueTemplateData;
import com.fenmetia.onlinept.model.bean.moment.UploadPictureData;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface LeagueTemplateContract {
    interface View extends AbstractView {
        void onLeagueType(List<DictData> data);
        void onDictData(DictData data);
        /**
         * Hands back the page number along with the data, mirroring the page argument of
         * fetchLeagueTemplate.
         */
        void onLeagueTemplateList(int page, LeagueTemplateData data);
        /**
         * Insert, update and delete results carry no payload, so the view learns only that the
         * call succeeded.
         */
        void onLeagueTemplateInsert();
        void onLeagueTemplateUpdate();
        void onLeagueTemplateDelete();
        void uploadPictureSuccess(UploadPictureData data);
    }

    interface Presenter extends AbstractPresenter<View> {
        void fetchLeagueType();
        void fetchDictData();
        void fetchLeagueTemplate(int page);
        void insertLeagueTemplate(String template_name,String template_image,String league_type,String template_content);
        /**
         * Takes the same four fields as insertLeagueTemplate, in the same order, after the
         * template_id of the record to change.
         */
        void updateLeagueTemplate(String template_id,String template_name,String template_image,String league_type,String template_content);
        void deleteLeagueTemplate(String template_id);
        /**
         * Takes OkHttp multipart file parts plus a separate description body; the view receives an
         * UploadPictureData through uploadPictureSuccess.
         */
        void uploadPicture(MultipartBody.Part[] fileParts,RequestBody description);
    }
}
