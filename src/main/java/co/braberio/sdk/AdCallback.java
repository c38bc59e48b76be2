package co.braberio.sdk;

public interface AdCallback {
    public void onAdShowResult(boolean isShown);
}
