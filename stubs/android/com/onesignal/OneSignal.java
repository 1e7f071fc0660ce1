/*
 * Stand-in for the OneSignal 3 push SDK. The real one can't start here: it needs the maker's
 * OneSignal app id (a build-time manifest value the project doesn't hold) and, being written
 * against the pre-androidx support library, fails on its own background threads in this build.
 * Only the calls the app makes: start-up with its builder, the opened-notification handler, tags
 * and the subscription's player id. Starting registers the device once, giving it a player id, as
 * the real SDK does after its registration; tags are kept in memory.
 */
package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OneSignal {

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /** What a tapped notification hands to the opened handler. */
    public static class OSNotificationOpenResult {
    }

    private static final Map<String, String> tags = new HashMap<>();
    private static String userId;
    private static NotificationOpenedHandler openedHandler;

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    public static void deleteTag(String key) {
        tags.remove(key);
    }

    /** The tags the app has set, as the push service would hold them. */
    public static Map<String, String> getTags() {
        // This is the live map, not a copy, while the real SDK reads tags only through an async
        // handler.
        return tags;
    }

    /** Delivers a tapped notification to the app's handler, as the push service does. */
    public static void openNotification() {
        if (openedHandler != null) openedHandler.notificationOpened(new OSNotificationOpenResult());
    }

    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState();
    }

    public static class Builder {
        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            // The option is ignored here, while the real builder sets how notifications show while
            // the app is open.
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public void init() {
            if (userId == null) userId = UUID.randomUUID().toString();
        }
    }

    public static class OSPermissionSubscriptionState {
        public OSSubscriptionState getSubscriptionStatus() {
            return new OSSubscriptionState();
        }
    }

    public static class OSSubscriptionState {
        /** Null until the app has started the SDK. */
        public String getUserId() {
            return userId;
        }
    }
}
