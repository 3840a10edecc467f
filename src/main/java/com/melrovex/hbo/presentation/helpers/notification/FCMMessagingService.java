/*
 * Turns incoming push messages into system notifications. onMessageReceived picks one of two
 * sendNotification overloads. Each pulls the title, body, description, image address and type out
 * of the message and starts a generateNotification task. The task fetches the image off the main
 * thread. onPostExecute then builds the notification, chooses its tap target from the type, and
 * posts it only for the three known types. The two order-related types are also dropped when the
 * session has no token, and onNewToken hands token storage to RegistrationIntentService.
 */
package com.melrovex.hbo.presentation.helpers.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.presentation.dashboard.saleReportListing.SaleReportActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class FCMMessagingService extends FirebaseMessagingService {
    private static final String TAG = "FirebaseMsgService";
    /**
     * Overwritten with a time-based id before each notification is posted, so it acts as state
     * shared between tasks rather than as a counter.
     */
    private int NOTIFICATION_ID = 0;
    /**
     * These three type values are compared with equals against the message's notification_type;
     * any other value, an empty one included, leads to nothing being posted.
     */
    private String GENERAL_NOTIFICATION = "GENERAL";
    private String NOTIFICATION_TYPE_APPROVAL = "STATUS";
    private String NOTIFICATION_TYPE_PAYMENT_DUE = "PAYMENT_DUE";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // A data payload is checked first. With a notification part, the builder reads title and
        // body from it and only image and type from the data; a data-only message is built from
        // its data map alone.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Message data payload: " + remoteMessage.getData().toString());
            if (remoteMessage.getNotification() != null) sendNotification(remoteMessage);
            else sendNotification(null, remoteMessage.getData());

        } else if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            sendNotification(remoteMessage);

        }
    }

    /**
     * A new registration token: store it and the instance id through RegistrationIntentService.
     */
    @Override
    public void onNewToken(String token) {
        // The token argument is not forwarded; the queued work reads the id and token again from
        // FirebaseInstanceId.
        RegistrationIntentService.enqueueWork(this, new Intent());
    }

    /**
     * Data-only path: title, body and desc each come from their own key, and Map.get gives null
     * for any key that is absent. Image and type stay empty strings when their keys are missing.
     */
    private void sendNotification(RemoteMessage.Notification remoteNotification, Map<String, String> data) {
        Log.e("object", data.toString());
        String ImagUrlStr = "", desc = data.get("desc"), title = data.get("title"), mMessage = data.get("body"), notification_type = "";
        if (data.containsKey("image")) {
            ImagUrlStr = data.get("image");
        }
        if (data.containsKey("notification_type")) {
            notification_type = data.get("notification_type");
        }
        // Each message gets its own task; execute runs doInBackground on a worker thread and then
        // onPostExecute on the main thread.
        new generateNotification(getApplicationContext(), title, mMessage, desc, ImagUrlStr, notification_type).execute();
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        Log.e("object", remoteMessage.toString());
        // Here both desc and the message take the notification body, so a separate description
        // sent in the data is not read on this path.
        String ImagUrlStr = "", desc = remoteMessage.getNotification().getBody(), notification_type = "";
        String title = remoteMessage.getNotification().getTitle();
        String mMessage = remoteMessage.getNotification().getBody();
        if (remoteMessage.getData().size() > 0) {
            if (remoteMessage.getData().containsKey("image")) {
                ImagUrlStr = remoteMessage.getData().get("image");
            }
            if (remoteMessage.getData().containsKey("notification_type")) {
                notification_type = remoteMessage.getData().get("notification_type");
            }
        }
        new generateNotification(getApplicationContext(), title, mMessage, desc, ImagUrlStr, notification_type).execute();
    }


    /**
     * Inner, non-static task: it reads the outer type constants and writes the outer
     * NOTIFICATION_ID. The Bitmap it produces, or null, is the only value passed from the
     * background step to the UI step.
     */
    public class generateNotification extends AsyncTask<String, Void, Bitmap> {
        private Context mContext;
        private String title, message, imageUrl, notificationType, description;

        public generateNotification(Context context, String title, String message, String description, String imageUrl, String notificationType) {
            super();
            this.mContext = context;
            this.title = title;
            this.message = message;
            this.description = description;
            this.imageUrl = imageUrl;
            this.notificationType = notificationType;

        }


        @Override
        protected Bitmap doInBackground(String... params) {

            InputStream in;
            try {
                // A URL that cannot be parsed, or a connection or read that fails, ends in the
                // catch blocks and a null result, which onPostExecute treats as no image.
                URL url = new URL(this.imageUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                in = connection.getInputStream();
                // decodeStream returns null when the bytes are not a decodable image, which also
                // counts as no image.
                return BitmapFactory.decodeStream(in);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            boolean showAlert = true;
            // The cast keeps the low 32 bits of the millisecond clock, so notifications posted in
            // different milliseconds get different ids and do not replace one another.
            NOTIFICATION_ID = (int) System.currentTimeMillis();
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26. Creating a channel whose id already exists does not
            // add a second one, so this runs before every notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String chanelId = "CV Style Partner";
                NotificationChannel notificationChannel = new NotificationChannel(chanelId, "CRAFTSVILLLA", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The channel id given to the builder must match the id created above; otherwise the
            // notification has no channel on API 26 and later.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, "CV Style Partner")
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setSound(sound)
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
            // From API 21 the small icon is notification_icon tinted with the primary colour;
            // older versions use the regular icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setSmallIcon(R.drawable.notification_icon);
                notificationBuilder.setColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else
                notificationBuilder.setSmallIcon(R.drawable.icon);
            Intent intent = null;
            // GENERAL messages show the image large when it was downloaded, and the text
            // otherwise. Tapping one opens the dashboard with title, desc and image as extras.
            if (notificationType.equals(GENERAL_NOTIFICATION)) {
                if (bitmap != null) {
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.bigPicture(bitmap);
                    notificationBuilder.setStyle(bigPictureStyle);

                } else {
                    // With a picture no content text is set at all. Without one, text under 40
                    // characters is set as the collapsed line; for example, a 25-character message
                    // is shown that way, while a 60-character one goes into an expandable
                    // BigTextStyle.
                    if (message.length() < 40) {
                        notificationBuilder.setContentText(message);
                    } else {
                        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));

                    }

                }
                intent = new Intent(mContext, DashboardContainerBottomNavActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("desc", description);
                intent.putExtra("image", imageUrl);

            } else if (notificationType.equals(NOTIFICATION_TYPE_APPROVAL)) {
                // Status and payment-due alerts are built only when the session holds a token;
                // otherwise showAlert turns false and nothing is posted.
                if (SessionManager.getInstance().getToken() != null) {
                    intent = new Intent(mContext, DashboardContainerBottomNavActivity.class);
                    // Because intent is non-null on this path, the task-stack PendingIntent set
                    // further down replaces this content intent.
                    PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    notificationBuilder.setContentIntent(pendingIntent);
                    if (message.length() < 40) {
                        notificationBuilder.setContentText(message);
                    } else {
                        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));

                    }
                } else {
                    showAlert = false;
                }
            } else if (notificationType.equals(NOTIFICATION_TYPE_PAYMENT_DUE)) {
                if (SessionManager.getInstance().getToken() != null) {
                    intent = new Intent(mContext, SaleReportActivity.class);
                    intent.putExtra("goToPaymentDue", true);
                    PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    notificationBuilder.setContentIntent(pendingIntent);
                    if (message.length() < 40) {
                        notificationBuilder.setContentText(message);
                    } else {
                        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));

                    }
                } else {
                    showAlert = false;
                }
            } else {
                showAlert = false;

            }
            // Every path that set intent gets a PendingIntent built from a task stack holding that
            // one activity. Request code 0 with FLAG_UPDATE_CURRENT makes the new extras replace
            // those of any earlier PendingIntent for the same activity.
            if (intent != null) {
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                stackBuilder.addNextIntent(intent);
                PendingIntent resultPendingIntent =
                        stackBuilder.getPendingIntent(0,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                        );
                notificationBuilder.setContentIntent(resultPendingIntent);
            }
            // showAlert is false for unknown types, and for the token-gated types when the session
            // has no token.
            if (showAlert)
                notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());


        }
    }
}
