package co.braberio.sdk;

public interface FacebookListener {
    public void onLoginSuccess(FacebookLoginData facebookLoginData);

    public void onLoginFail();
}
