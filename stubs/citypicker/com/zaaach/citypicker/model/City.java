/* Small working replacement for CityPicker's (com.zaaach) City, written from this app's callers. */
package com.zaaach.citypicker.model;

/**
 * A city: name, province and city code.
 */
public class City {

    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    /**
     * Only the name can be read back in this stub; the library's City also has getters for the
     * province and the code.
     */
    public String getName() {
        return name;
    }
}
