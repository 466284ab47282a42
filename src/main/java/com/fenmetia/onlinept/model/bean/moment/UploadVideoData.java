/*
 * Holds the video URL and cover URL returned after a video upload. toString prints both, quoted,
 * inside UploadVideoData{...}.
 */
package com.fenmetia.onlinept.model.bean.moment;

/**
 * 上传视频的结果：视频地址和封面地址
 */
public class UploadVideoData {

    private String videoUrl;
    private String coverUrl;//视频封面

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' in quotes, for example videoUrl='null'.
        return "UploadVideoData{" +
                "videoUrl='" + videoUrl + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                '}';
    }
}
