/*
 * Holds the URLs returned for uploaded pictures. toString prints the whole list inside
 * UploadPictureData{...}.
 */
package com.fenmetia.onlinept.model.bean.moment;

import java.util.List;

/**
 * 上传图片的结果：每个文件一个地址，顺序同上传顺序
 */
public class UploadPictureData {

    private List<String> picUrl;

    public List<String> getPicUrl() {
        return picUrl;
    }

    @Override
    public String toString() {
        return "UploadPictureData{" +
                "picUrl=" + picUrl +
                '}';
    }
}
