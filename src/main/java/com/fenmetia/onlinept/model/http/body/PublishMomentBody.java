/*
 * Setter-only request body for posting: text, uploaded file URLs, post type, status, and the place
 * it was posted from.
 */
package com.fenmetia.onlinept.model.http.body;

import java.util.List;

/**
 * 发布动态。dynamicType 1 为图文，2 为视频（此时带封面 coverUrl）；urls 是已上传文件的地址。
 */
public class PublishMomentBody {

    private String content;
    /**
     * urls must hold addresses from finished uploads; coverUrl is set for video posts and can stay
     * null for image posts.
     */
    private List<String> urls;
    private String coverUrl;
    private int dynamicType;
    private int status;
    private String city;
    private String location;
    private String address;

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The list is kept by reference, so later changes to it show up in the request.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
