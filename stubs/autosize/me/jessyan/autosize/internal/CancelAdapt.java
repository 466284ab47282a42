/* Small working replacement for AndroidAutoSize's CancelAdapt marker, written from this app's callers (no screen adaptation is done here, so it changes nothing). */
package me.jessyan.autosize.internal;

/**
 * Marks an activity or fragment that keeps the system density.
 */
public interface CancelAdapt {
}
