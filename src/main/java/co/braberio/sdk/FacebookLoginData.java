package co.braberio.sdk;

public class FacebookLoginData {
    private final boolean isSuccess;
    private String token;
    private String userId;

    public FacebookLoginData(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public FacebookLoginData(boolean isSuccess, String token, String userId) {
        this(isSuccess);
        this.token = token;
        this.userId = userId;
    }
}
