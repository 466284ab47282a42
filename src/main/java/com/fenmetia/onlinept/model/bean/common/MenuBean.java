/*
 * Immutable menu entry: all three fields are set once in the constructor and exposed only through
 * getters, so an item cannot change after it is created.
 */
package com.fenmetia.onlinept.model.bean.common;

/**
 * 弹出菜单的一项：名称、图标资源和调用方自定的 id（如 1 分享，2 删除）。
 */
public class MenuBean {

    private String name;
    private int imageResId;
    private int id;

    public MenuBean(String name, int imageResId, int id) {
        this.name = name;
        this.imageResId = imageResId;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getId() {
        return id;
    }
}
