/*
 * Wraps the default EventBus so subscribers can be registered and unregistered without checking
 * their state first. Both methods share the one static eventBus.
 */
package com.quatetra.thinktanklogistics.common.util.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    public static EventBus eventBus = EventBus.getDefault();

    public static void register(Object object) {
        if (!eventBus.isRegistered(object)) {
            eventBus.register(object);
        }
    }

    public static void unregister(Object object) {
        // Any Throwable from the check or from unregister is swallowed, so unregister never throws
        // to its caller.
        try {
            if (eventBus.isRegistered(object)) {
                eventBus.unregister(object);
            }
        } catch (Throwable ignored) {
        }
    }

}
