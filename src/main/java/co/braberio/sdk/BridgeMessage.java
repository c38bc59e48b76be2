package co.braberio.sdk;

public class BridgeMessage {
    private final String name;
    private final Object data;

    public BridgeMessage(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
