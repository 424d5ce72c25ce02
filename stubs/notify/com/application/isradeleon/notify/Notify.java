package com.application.isradeleon.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for the Notify library (com.application.isradeleon.notify), which no registry here
 * serves. It has only the members the app calls and posts a real notification through
 * NotificationManager.
 */
public final class Notify {
  static final String CHANNEL_ID = "notify_channel";
  private static int lastId;

  private final Context context;
  private final NotificationCompat.Builder builder;

  private Notify(Context context) {
    this.context = context;
    this.builder = new NotificationCompat.Builder(context, CHANNEL_ID).setAutoCancel(true);
  }

  public static Notify build(Context context) {
    return new Notify(context);
  }

  public Notify setTitle(String title) {
    builder.setContentTitle(title);
    return this;
  }

  public Notify setContent(String content) {
    builder.setContentText(content);
    return this;
  }

  public Notify setSmallIcon(int drawableRes) {
    builder.setSmallIcon(drawableRes);
    return this;
  }

  /** Takes a colour resource. */
  public Notify setColor(int colorRes) {
    builder.setColor(ContextCompat.getColor(context, colorRes));
    return this;
  }

  /** The large icon is drawn round by the library; the stand-in shows none. */
  public Notify largeCircularIcon() {
    return this;
  }

  public void show() {
    NotificationManager manager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= 26) {
      manager.createNotificationChannel(
          new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
    }
    manager.notify(++lastId, builder.build());
  }
}
