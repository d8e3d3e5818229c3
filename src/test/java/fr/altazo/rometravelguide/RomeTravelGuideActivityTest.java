/*
 * Launches whatever activity the manifest names as launcher and checks that its screen holds the
 * four direction views and the GPS view.
 */
package fr.altazo.rometravelguide;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RomeTravelGuideActivityTest {
    @Test
    public void launcherIntentOpensMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent's component, not a fixed name, so the test
        // follows the manifest entry.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume so its content view exists.
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        for (int id : new int[] {R.id.north, R.id.west, R.id.east, R.id.south, R.id.GPS}) {
            assertNotNull(activity.findViewById(id));
        }
    }
}
