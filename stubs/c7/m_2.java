// Stands in for Firebase In-App Messaging (obfuscated c7.m_2), a server that can't be had: logs each triggered event.
package c7;

import android.util.Log;

public class m_2 {
    private static final m_2 instance = new m_2();

    public static m_2 e() {
        return instance;
    }

    public void i(String eventName) {
        Log.i("FirebaseInAppMessaging", "trigger " + eventName);
    }
}
