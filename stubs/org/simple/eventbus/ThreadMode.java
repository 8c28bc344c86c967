// Stand-in for AndroidEventBus (org.simple.eventbus): where a subscriber is called.
package org.simple.eventbus;

/**
 * Only MAIN; AndroidEventBus also has POST and ASYNC.
 */
public enum ThreadMode {
    /** On the main (UI) thread. */
    MAIN
}
