/* Small working replacement for CityPicker's (com.zaaach) HotCity, written from this app's callers. */
package com.zaaach.citypicker.model;

/**
 * 热门城市
 */
public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
