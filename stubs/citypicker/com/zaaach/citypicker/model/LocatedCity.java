/* Small working replacement for CityPicker's (com.zaaach) LocatedCity, written from this app's callers. */
package com.zaaach.citypicker.model;

/**
 * 当前定位城市
 */
public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
