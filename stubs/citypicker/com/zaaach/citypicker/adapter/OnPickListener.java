/* Small working replacement for CityPicker's (com.zaaach) OnPickListener, written from this app's callers. */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/**
 * Answers of the city picker.
 */
public interface OnPickListener {

    /**
     * A city was tapped; position is its row in the list.
     */
    void onPick(int position, City data);

    /**
     * The picker was closed without a choice.
     */
    void onCancel();

    /**
     * The located row was tapped while no located city is known.
     */
    void onLocate();
}
