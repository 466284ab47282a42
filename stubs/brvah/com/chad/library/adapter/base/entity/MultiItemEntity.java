/* Small working replacement for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity, written from this app's callers. */
package com.chad.library.adapter.base.entity;

/**
 * A row of a BaseMultiItemQuickAdapter; its type picks the row's layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
