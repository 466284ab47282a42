package com.fenmetia.onlinept.model.bean.moment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态的草稿，保存在本地（Hawk），不来自服务端
 */
public class MomentDraftData {

    private String content;//动态内容
    private int dynamicType;//动态类型
    private List<LocalMedia> selectList;//选中的图片或视频
    /**
     * The files to upload, kept as paths: Gson cannot write java.io.File's private field on
     * newer JVMs, so the File list is rebuilt from these paths when read.
     */
    private List<String> fileList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<LocalMedia> selectList) {
        this.selectList = selectList;
    }

    /**
     * Builds a new list on each call, empty rather than null when no paths are stored; changes to
     * it are not saved back.
     */
    public List<File> getFileList() {
        List<File> files = new ArrayList<>();
        if (fileList != null) {
            for (String path : fileList) {
                files.add(new File(path));
            }
        }
        return files;
    }

    /**
     * Replaces the stored paths. A null list, or a null element, throws NullPointerException here.
     */
    public void setFileList(List<File> fileList) {
        this.fileList = new ArrayList<>();
        for (File file : fileList) {
            this.fileList.add(file.getPath());
        }
    }
}
