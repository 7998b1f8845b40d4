package app.analytics2;

public final class LogActionHolder {
    public final int resourceId;
    public final a8.g_2 action;

    public LogActionHolder(int resourceId, h8.b_2 action) {
        this.resourceId = resourceId;
        // The action must also be an a8.g_2; otherwise this cast throws ClassCastException.
        this.action = (a8.g_2) action;
    }
}
