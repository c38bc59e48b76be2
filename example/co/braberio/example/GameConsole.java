package co.braberio.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;

import co.braberio.sdk.SdkBridge;

// The game engine's part, under Robolectric: each line of standard input is a call of a SdkBridge static method,
// "name arg1 arg2 …" (the last argument takes the rest of the line), or "open URI" to hand the game a VIEW intent.
@RunWith(RobolectricTestRunner.class)
public class GameConsole {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(GameConsole.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        Toast lastToast = null;
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            String[] words = line.trim().split(" ", 2);
            try {
                if (words[0].equals("open")) {
                    controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(words[1])));
                    shadowOf(Looper.getMainLooper()).idle();
                } else {
                    call(words[0], words.length > 1 ? words[1] : "");
                }
            } catch (Exception e) {
                System.out.println("! " + line + ": " + e);
            }
            for (Intent started = shadowOf(controller.get()).getNextStartedActivity(); started != null;
                 started = shadowOf(controller.get()).getNextStartedActivity()) {
                System.out.println("started " + started + " " + started.getExtras());
            }
            if (ShadowToast.getLatestToast() != lastToast) {
                lastToast = ShadowToast.getLatestToast();
                System.out.println("toast " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    private static void call(String name, String rest) throws Exception {
        Method method = Arrays.stream(SdkBridge.class.getMethods())
                .filter(candidate -> candidate.getName().equals(name))
                .findFirst()
                .orElseThrow(() -> new NoSuchMethodException(name));
        Class<?>[] types = method.getParameterTypes();
        String[] values = rest.split(" ", types.length);
        Object[] arguments = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            arguments[i] = types[i] == int.class ? Integer.valueOf(values[i]) : values[i];
        }
        Object returned = method.invoke(null, arguments);
        shadowOf(Looper.getMainLooper()).idle();
        if (method.getReturnType() != void.class) {
            System.out.println("returned " + returned);
        }
    }
}
