/*
 * Parses one page of videos: paging flags and a list of VideoData beans. Each bean is a row of the
 * list with its title, label, cover, duration, counts and the viewer's like flag. VideoData shares
 * videoId, videoTitle, pageView, videoLike and isLike with LeagueVideoDetailData.ShortVideo or its
 * parent, so a row and its detail use the same names.
 */
package com.fenmetia.onlinept.model.bean.league;

import java.util.List;

/**
 * 视频列表（分页）。
 */
public class LeagueVideoListData {

    private boolean firstPage;
    /**
     * This defaults to false when the reply omits it, which reads as there being no further page.
     */
    private boolean hasNextPage;
    private List<VideoData> list;

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<VideoData> getList() {
        return list;
    }

    public void setList(List<VideoData> list) {
        this.list = list;
    }

    /**
     * 一个视频；videoDuration 交给 DateUtil.getStandardTime，distance 为 km 数字字符串。
     */
    public static class VideoData {

        /**
         * This is the video id, the same key that ShortVideo.videoId carries.
         */
        private String videoId;
        private String videoTitle;
        private String videoLabel;
        private String videoCoverUrl;
        private long videoDuration;
        /**
         * The play count reads as 0 when absent, and it is an int like videoLike.
         */
        private int pageView;
        private int videoLike;
        /**
         * This is an int flag for the viewer. Compare it with 1, as LeagueVideoDetailData does,
         * rather than treating it as a boolean.
         */
        private int isLike;
        /**
         * Parse this before comparing distances, because string order differs from numeric order:
         * for example, "10" sorts before "9".
         */
        private String distance;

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

        public String getVideoLabel() {
            return videoLabel;
        }

        public void setVideoLabel(String videoLabel) {
            this.videoLabel = videoLabel;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }

        public long getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(long videoDuration) {
            this.videoDuration = videoDuration;
        }

        public int getPageView() {
            return pageView;
        }

        public void setPageView(int pageView) {
            this.pageView = pageView;
        }

        public int getVideoLike() {
            return videoLike;
        }

        public void setVideoLike(int videoLike) {
            this.videoLike = videoLike;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
