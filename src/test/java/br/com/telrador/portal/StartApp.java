package br.com.telrador.portal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): Robolectric hosts the app as Android would. The launcher activity opens,
 * each screen that the app opens in turn is followed, and every screen is printed with the texts
 * it shows once it has settled. The portal server in stubs/ runs beside it (TestApp).
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        System.out.println("Portal server: " + LocalConfigs.baseUrl);
        while(intent != null)
        {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Intent next = null;
            // A screen has settled when it opens the next one, or after 5 s without doing so.
            for(int i = 0; i < 50 && next == null; i++)
            {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                next = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("== " + type.getSimpleName());
            for(String text : Portal.texts(activity.getWindow().getDecorView()))
            {
                System.out.println("   " + text.replace('\n', ' '));
            }
            intent = next;
        }
    }
}
