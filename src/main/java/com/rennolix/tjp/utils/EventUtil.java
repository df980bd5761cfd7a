/*
 * Posts sticky events on the default EventBus, kept for later subscribers.
 */
package com.rennolix.tjp.utils;

import org.greenrobot.eventbus.EventBus;

public class EventUtil {

    public static void postStickyEvent(Object event) {
        EventBus.getDefault().postSticky(event);
    }
}
