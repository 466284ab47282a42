/* Small working replacement for MagicIndicator's IPagerNavigator, written from this app's callers. */
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator shows: it is told when it is added and of every page event.
 */
public interface IPagerNavigator {
    /**
     * Has no onDetachFromMagicIndicator or notifyDataSetChanged, unlike MagicIndicator's.
     */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
