/* Small working replacement for Android-PickerView's wheel selection listener, written from this app's callers. */
package com.contrarywind.listener;

/**
 * Called when a wheel settles on another item.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
