package co.braberio.sdk;

public class LogMessage {
    private final String tag;
    private final String message;

    public LogMessage(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }
}
