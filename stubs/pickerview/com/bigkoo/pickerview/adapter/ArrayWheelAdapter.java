/* Small working replacement for Android-PickerView's ArrayWheelAdapter, written from this app's callers. */
package com.bigkoo.pickerview.adapter;

import java.util.List;

/**
 * Wheel items from a list; each item is shown by its toString().
 */
public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : "";
    }
}
