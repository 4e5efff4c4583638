/*
 * Inflates each layout XML found in the module's layout resource folder through its generated
 * R.layout id, in a Robolectric activity themed with AppTheme, and fails with the name of any
 * layout whose inflation throws.
 */
package com.app.buffzs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Every layout of the app inflates through the aapt-built resources, with the view classes it names.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before the inflater is taken from the activity, so theme attributes
        // used by the layouts resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        // the app's own layouts (R also holds the libraries')
        String[] files = new File("src/main/res/layout").list();
        // If the relative folder is not found, list() returns null and this line throws; the count
        // also rejects a folder that is not the app's own.
        assertTrue(files.length > 100);
        for (String file : files) {
            // For example "activity_main.xml" becomes "activity_main", the name of the R.layout
            // field read by reflection below.
            String name = file.replace(".xml", "");
            try {
                // Passing the parent with attachToRoot false lets root layout params resolve
                // without adding the view; a missing field throws the checked
                // NoSuchFieldException, which passes through the throws clause.
                assertNotNull(inflater.inflate(R.layout.class.getField(name).getInt(null), parent, false));
            } catch (RuntimeException e) {
                throw new AssertionError("layout " + name, e);
            }
        }
    }
}
