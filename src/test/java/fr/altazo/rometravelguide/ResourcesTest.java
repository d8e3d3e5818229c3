/*
 * Checks the app's generated resources under Robolectric: each R constant must map back to its own
 * type and entry name, layouts must inflate with the expected view ids, strings must read back,
 * and each district's raw list must match its drawables one to one. Every test uses the same
 * context, resources and inflater fields.
 */
package fr.altazo.rometravelguide;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyConstantOfRResolvesToItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // getResourceName yields package:type/entry, so for R.layout.main the expected
                // text is the package name followed by :layout/main; a constant pointing at
                // another entry fails here.
                assertEquals(context.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
                        resources.getResourceName(field.getInt(null)));
            }
        }
        // aapt's own R for these resources is the committed one behind its header comment
        String made = new String(Files.readAllBytes(Paths.get("target/R.java")), UTF_8);
        // endsWith lets the generated file carry extra leading text, while everything after it
        // must match the committed source exactly.
        assertTrue(made.endsWith(new String(Files.readAllBytes(Paths.get("src/main/java/fr/altazo/rometravelguide/R.java")), UTF_8)));
    }

    @Test
    public void eachLayoutInflatesWithItsViews() {
        assertHolds(R.layout.clickeditem, R.id.header, R.id.linearLayout7);
        assertHolds(R.layout.distancelistview, R.id.linearLayout1, R.id.textView1);
        assertHolds(R.layout.main, R.id.imageView1, R.id.imageView2);
        View row = inflater.inflate(R.layout.nodistancelistview, null);
        // Walks every id from linearLayout1 to textView1, assuming the ids between them are
        // consecutive; in this row only distance and bearing must be absent, and every other id
        // must be present.
        for (int id = R.id.linearLayout1; id <= R.id.textView1; id++) {
            assertEquals(id == R.id.distance || id == R.id.bearing, row.findViewById(id) == null);
        }
        assertTrue(inflater.inflate(R.layout.map, null) instanceof ImageView);
    }

    /**
     * Requires every id in the closed range firstId..lastId to be found, with the entry name as
     * the failure message.
     */
    private void assertHolds(int layout, int firstId, int lastId) {
        View view = inflater.inflate(layout, null);
        for (int id = firstId; id <= lastId; id++) {
            assertNotNull(resources.getResourceEntryName(id), view.findViewById(id));
        }
    }

    @Test
    public void stringsReadBack() {
        assertEquals("Rome", context.getString(R.string.app_name));
        assertTrue(context.getString(R.string.fontanaditrevi_text).contains("Trevi"));
        assertEquals("41.9009,12.4833", context.getString(R.string.fontanaditrevi_gps));
    }

    @Test
    public void rawListsNameEverySightOfTheirDistrict() throws Exception {
        for (int list : new int[] {R.raw.keast, R.raw.knorth, R.raw.ksouth, R.raw.kwest}) {
            // Drops the first letter of the entry name, so keast gives the prefix east_.
            String district = resources.getResourceEntryName(list).substring(1) + "_";
            BufferedReader reader = new BufferedReader(new InputStreamReader(resources.openRawResource(list), UTF_8));
            int sights = 0;
            for (String sight; (sight = reader.readLine()) != null; sights++) {
                assertTrue(sight, sight.startsWith(district));
                // Each listed sight needs four drawables: the bare name plus _2, _map and _t;
                // getIdentifier returns 0 when one is missing.
                for (String picture : new String[] {"", "_2", "_map", "_t"}) {
                    assertNotEquals(sight + picture, 0, resources.getIdentifier(sight + picture, "drawable", context.getPackageName()));
                }
            }
            // Reverse check: drawables with the district prefix must number exactly four per line,
            // so a drawable absent from the list fails.
            assertEquals(Arrays.stream(R.drawable.class.getFields()).filter(f -> f.getName().startsWith(district)).count(), 4 * sights);
        }
    }
}
