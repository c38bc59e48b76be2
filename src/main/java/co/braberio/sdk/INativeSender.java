package co.braberio.sdk;

public interface INativeSender {
    public void sendMessage(String message);
}
