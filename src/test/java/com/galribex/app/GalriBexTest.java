/*
 * Checks that the launcher intent resolves to the main menu, that each menu button starts its
 * screen and that exit finishes the menu. Screens are compared by the activity name the package
 * manager resolves each sent intent to, so the manifest entries are checked along with the
 * buttons.
 */
package com.galribex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher would and follows each menu button to the screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class GalriBexTest {

	/**
	 * Returns the class name of the activity the intent resolves to, or null when nothing matches.
	 */
	static String resolve(Intent intent) {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		return info == null ? null : info.activityInfo.name;
	}

	@Test
	public void menuOpensEachScreenAndExitFinishes() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.galribex.app");
		assertEquals(GalriBex.class.getName(), resolve(launch));
		Activity menu = Robolectric.buildActivity(GalriBex.class, launch).setup().get();

		// The two arrays are paired by index: button i must start screens[i].
		int[] buttons = {R.id.menutoinstructbutton, R.id.menutoquizbutton, R.id.listbutton, R.id.menutosettingsbutton};
		Class<?>[] screens = {InstructionActivity.class, SubjectActivity.class, WordList.class, SettingsActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			// getNextStartedActivity takes each intent off the queue, so every pass sees only the
			// one its own click sent.
			assertEquals(screens[i].getName(), resolve(shadowOf(menu).getNextStartedActivity()));
		}
		menu.findViewById(R.id.exitbutton).performClick();
		assertTrue(menu.isFinishing());
	}
}
