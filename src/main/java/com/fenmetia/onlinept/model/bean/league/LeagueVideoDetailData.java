/*
 * Parses a video's detail reply: a nested ShortVideo with the video's text, address and
 * coordinates, plus, at the top level, the viewer's like and collect flags and the like count. The
 * flags are ints rather than booleans, so code that toggles them writes 0 or 1 back through the
 * setters. The count sits beside the flag, and nothing here keeps the two in step.
 */
package com.fenmetia.onlinept.model.bean.league;

/**
 * 视频详情及当前用户的点赞 / 收藏状态（1 为是）。
 */
public class LeagueVideoDetailData {

    private ShortVideo shortVideo;
    /**
     * Only 1 means liked. Any other value, including 0 when the field is absent, means not liked.
     */
    private int isLike;
    private int isCollect;
    /**
     * This is the count for the whole video, held here at the top level rather than inside
     * ShortVideo.
     */
    private int videoLike;//点赞数

    public ShortVideo getShortVideo() {
        return shortVideo;
    }

    public void setShortVideo(ShortVideo shortVideo) {
        this.shortVideo = shortVideo;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getVideoLike() {
        return videoLike;
    }

    public void setVideoLike(int videoLike) {
        this.videoLike = videoLike;
    }

    /**
     * 视频本身；createTime 为毫秒，coordinateX / coordinateY 为经度 / 纬度字符串。
     */
    public static class ShortVideo {

        /**
         * This id is the key shared with LeagueVideoListData.VideoData.videoId.
         */
        private String videoId;
        private String videoTitle;
        private String videoUrl;
        private String videoDetail;
        private String featureDescribe;
        /**
         * This is a long because millisecond timestamps exceed the int range.
         */
        private long createTime;
        /**
         * The play count reads as 0 when absent.
         */
        private int pageView;//播放量
        private String landmark;
        private String addressDetail;
        /**
         * The longitude is held as text, so parse it before any numeric use. Double.parseDouble
         * throws NumberFormatException on malformed text.
         */
        private String coordinateX;
        /**
         * The latitude is held as text and is paired with coordinateX.
         */
        private String coordinateY;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoDetail() {
            return videoDetail;
        }

        public void setVideoDetail(String videoDetail) {
            this.videoDetail = videoDetail;
        }

        public String getFeatureDescribe() {
            return featureDescribe;
        }

        public void setFeatureDescribe(String featureDescribe) {
            this.featureDescribe = featureDescribe;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getPageView() {
            return pageView;
        }

        public void setPageView(int pageView) {
            this.pageView = pageView;
        }

        public String getLandmark() {
            return landmark;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getCoordinateX() {
            return coordinateX;
        }

        public void setCoordinateX(String coordinateX) {
            this.coordinateX = coordinateX;
        }

        public String getCoordinateY() {
            return coordinateY;
        }

        public void setCoordinateY(String coordinateY) {
            this.coordinateY = coordinateY;
        }
    }
}
