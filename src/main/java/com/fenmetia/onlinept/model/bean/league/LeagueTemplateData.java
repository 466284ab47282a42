/*
 * Reads one page of course templates, each a nested bean that implements Parcelable by hand.
 * writeToParcel writes the six fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. CREATOR is how the platform rebuilds a bean from a Parcel. Any field added
 * to ListBean must be written and read at the same position in both methods.
 */
package com.fenmetia.onlinept.model.bean.league;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 课程模板列表（分页）。
 */
public class LeagueTemplateData {

    /**
     * This defaults to false when the reply omits it, which reads as there being no further page.
     */
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一个课程模板，经 Intent 以 Parcelable 传给编辑页。tmlImgs 为以 ":" 分隔的服务端路径，
     * imgs 为完整地址。
     */
    public static class ListBean implements Parcelable {

        /**
         * The template id is written first into the Parcel and read first back.
         */
        private String tmlLeagueId;
        private String tmlLeagueName;
        private String tmlLeagueType;
        private String tmlLeagueNote;
        private String tmlImgs;
        private List<String> imgs;//图片地址

        public String getTmlLeagueId() {
            return tmlLeagueId;
        }

        public void setTmlLeagueId(String tmlLeagueId) {
            this.tmlLeagueId = tmlLeagueId;
        }

        public String getTmlLeagueName() {
            return tmlLeagueName;
        }

        public void setTmlLeagueName(String tmlLeagueName) {
            this.tmlLeagueName = tmlLeagueName;
        }

        public String getTmlLeagueType() {
            return tmlLeagueType;
        }

        public void setTmlLeagueType(String tmlLeagueType) {
            this.tmlLeagueType = tmlLeagueType;
        }

        public String getTmlLeagueNote() {
            return tmlLeagueNote;
        }

        public void setTmlLeagueNote(String tmlLeagueNote) {
            this.tmlLeagueNote = tmlLeagueNote;
        }

        public String getTmlImgs() {
            return tmlImgs;
        }

        public void setTmlImgs(String tmlImgs) {
            this.tmlImgs = tmlImgs;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        /**
         * This no-arg constructor lets code create the bean and fill it through setters. It is
         * needed because declaring the Parcel constructor removes Java's implicit default
         * constructor.
         */
        public ListBean() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the wire format. Reordering it without changing the
            // constructor below swaps values on the receiving side, for example reading
            // tmlLeagueName into tmlLeagueId.
            dest.writeString(this.tmlLeagueId);
            dest.writeString(this.tmlLeagueName);
            dest.writeString(this.tmlLeagueType);
            dest.writeString(this.tmlLeagueNote);
            dest.writeString(this.tmlImgs);
            // writeStringList accepts a null list and marks it, so createStringArrayList returns
            // null on the other side.
            dest.writeStringList(this.imgs);
        }

        protected ListBean(Parcel in) {
            this.tmlLeagueId = in.readString();
            this.tmlLeagueName = in.readString();
            this.tmlLeagueType = in.readString();
            this.tmlLeagueNote = in.readString();
            this.tmlImgs = in.readString();
            // createStringArrayList builds a new ArrayList, so imgs comes back as a fresh list
            // rather than the sender's instance.
            this.imgs = in.createStringArrayList();
        }

        /**
         * It must be static and named CREATOR, as Parcelable requires, so the platform can find it
         * when unparceling.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // This only allocates the array, and its slots stay null.
                return new ListBean[size];
            }
        };
    }
}
