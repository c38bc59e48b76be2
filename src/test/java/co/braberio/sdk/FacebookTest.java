package co.braberio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.login.LoginManager;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

public class FacebookTest extends BridgeTest {

    @Test
    public void connectedStateFollowsLogInAndLogOut() throws Exception {
        messages.clear();
        SdkBridge.facebookConnect();

        JSONObject result = new JSONObject(messages.get(0));
        assertEquals("FacebookLoginResult", result.getString("name"));
        JSONObject data = result.getJSONObject("data");
        assertTrue(data.getBoolean("isSuccess"));
        assertFalse(data.getString("token").isEmpty());
        assertTrue(SdkBridge.isFacebookConnected());
        assertEquals(data.getString("userId"), SdkBridge.getFacebookUserId());

        SdkBridge.facebookLogout();
        assertFalse(SdkBridge.isFacebookConnected());
        assertNull(SdkBridge.getFacebookUserId());
    }

    @Test
    public void cancelledOrFailedLogInIsReportedFalse() {
        SdkBridge.facebookLogout();
        messages.clear();
        SdkBridge.getInstance().onActivityResult(LoginManager.LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        SdkBridge.getInstance().onActivityResult(LoginManager.LOGIN_REQUEST_CODE, Activity.RESULT_FIRST_USER, null);

        String notConnected = "{\"name\":\"FacebookLoginResult\",\"data\":{\"isSuccess\":false}}";
        assertEquals(List.of(notConnected, notConnected), messages);
        assertTrue(logsOf("FacebookManager").contains("login cancel"));
        assertTrue(logsOf("FacebookManager").contains("login fail"));
        assertFalse(SdkBridge.isFacebookConnected());
    }
}
