/* Small working replacement for MagicIndicator's PositionData, written from this app's callers. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Where one tab title sits inside its navigator, in pixels.
 */
public class PositionData {
    /**
     * Has no content bounds, unlike MagicIndicator's PositionData.
     */
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
