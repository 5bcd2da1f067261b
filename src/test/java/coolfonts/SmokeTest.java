package coolfonts;

import static org.junit.Assert.*;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import java.time.Duration;

import fonts.stylishfonts.coolfonts.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void splash() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        System.out.println("NEXT " + next.getComponent());
    }
}
