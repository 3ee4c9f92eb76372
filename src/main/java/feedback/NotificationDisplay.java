package feedback;

/** A view that shows the app's floating in-app notification (app.notifications.NotificationView). */
public interface NotificationDisplay {
}
