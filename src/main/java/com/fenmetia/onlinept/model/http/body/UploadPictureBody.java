/*
 * Pairs a list of files with a custom path string, both set at construction, with no getters or
 * setters. toString prints the list through the list's own toString.
 */
package com.fenmetia.onlinept.model.http.body;

import java.io.File;
import java.util.List;

public class UploadPictureBody {
    List<File> files;
    String customPath;

    public UploadPictureBody(List<File> files, String customPath) {
        this.files = files;
        this.customPath = customPath;
    }

    @Override
    public String toString() {
        return "UploadPictureBody{" +
                "files=" + files +
                ", customPath='" + customPath + '\'' +
                '}';
    }
}
