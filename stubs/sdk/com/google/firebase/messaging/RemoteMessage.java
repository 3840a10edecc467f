// Stand-in for Firebase Cloud Messaging's message: a data map and an optional notification title and body.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    /**
     * This public constructor has no match in Firebase, whose messages are built with
     * RemoteMessage.Builder; here a notification exists only when a title or body is given.
     */
    public RemoteMessage(Map<String, String> data, String title, String body) {
        this.data = data != null ? data : new HashMap<>();
        this.notification = title != null || body != null ? new Notification(title, body) : null;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    @Override
    public String toString() {
        return "RemoteMessage{data=" + data + ", notification=" + notification + "}";
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        @Override
        public String toString() {
            return "{title=" + title + ", body=" + body + "}";
        }
    }
}
