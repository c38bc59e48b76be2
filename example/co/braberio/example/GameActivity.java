package co.braberio.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import co.braberio.sdk.FirebaseManager;
import co.braberio.sdk.SdkBridge;

// The game's part: its activity starts the bridge, prints each message the bridge sends the game on a line of
// its own, and hands the bridge its intents and Android's callbacks.
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkBridge.getInstance().init(this, System.out::println);
        FirebaseManager.getInstance().checkDeepLink(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        FirebaseManager.getInstance().checkDeepLink(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkBridge.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SdkBridge.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
