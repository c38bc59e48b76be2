package co.braberio.sdk;

public interface FirebaseTokenListener {
    public void onTokenResponse(String token);
}
