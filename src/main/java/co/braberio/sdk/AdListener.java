package co.braberio.sdk;

public interface AdListener {
    public void onReward();
}
