package com.fenmetia.onlinept.event;

import com.amap.api.location.AMapLocation;

/**
 * 定位更新事件
 */
public class LocationEvent {
    /**
     * The latest fix from the location client.
     */
    private AMapLocation location;

    /**
     * This holds the object passed in, not a copy, so later changes to it show through.
     */
    public LocationEvent(AMapLocation location) {
        this.location = location;
    }

    public AMapLocation getLocation() {
        return location;
    }
}
