/*
 * Robolectric tests on the generated resource table and the launch path. One checks every field of
 * each nested R class against the name the resource table gives its id. The other starts
 * MainActivity from the package's launch intent and checks title, declared theme and runtime
 * window background.
 */
package com.elmerio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void everyIdOfRNamesItsResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "/" + field.getName();
                if (type == R.style.class) {
                    // R field names carry underscores where style names carry dots, so
                    // Theme_App_SplashScreen is compared as style/Theme.App.SplashScreen.
                    name = name.replace('_', '.');
                }
                // Resource names come back as package:type/entry, e.g.
                // com.elmerio.app:string/app_name.
                assertEquals("com.elmerio.app:" + name, resources.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void launcherStartsMainActivityUnderAppTheme() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.elmerio.app");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        // This reads the theme declared for the activity, not the one set in onCreate.
        assertEquals(R.style.Theme_App_SplashScreen, context.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme);
        TypedValue background = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, false);
        // With resolveRefs false, a referenced drawable leaves its resource id in data, so this
        // checks the window background is not the launcher background.
        assertNotEquals(R.drawable.ic_launcher_background, background.data);
    }
}
