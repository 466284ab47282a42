/* Small working replacement for MagicIndicator's IPagerTitleView, written from this app's callers. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab title of a CommonNavigator; told when its tab becomes or stops being the selected one.
 */
public interface IPagerTitleView {
    /**
     * Has no onEnter or onLeave for scroll progress, unlike MagicIndicator's.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
