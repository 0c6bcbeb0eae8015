/*
 * Checks the settings screen against the app's saved files. The delete-highscore button is enabled
 * only when high score files exist and removes them, restore defaults is shown only when the
 * custom answer file exists and removes it, and change answer opens the editor. Each state is
 * built first through the real quiz or editor screens, then a new settings screen is opened to
 * read it.
 */
package com.galribex.app;

import static com.galribex.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	static SettingsActivity settings() {
		return fromMenu(R.id.menutosettingsbutton, SettingsActivity.class);
	}

	@Test
	public void deleteHighscoreIsOfferedOnlyForSavedScoresAndDeletesThemAll() {
		// No quiz has finished yet, so no high score file exists and the button starts disabled.
		assertFalse(settings().findViewById(R.id.deleteHighscore).isEnabled());
		// Skipping through a quiz and starting its score screen writes that subject's high score
		// file; two subjects give two files.
		start(QuestionScore.class, skipAll(quiz(R.id.subjectallbutton)));
		start(QuestionScore.class, skipAll(quiz(R.id.subjectwordsbutton)));
		SettingsActivity settings = settings();
		Button delete = settings.findViewById(R.id.deleteHighscore);
		assertTrue(delete.isEnabled());
		// One click removes both subjects' files, disables the button and relabels it.
		delete.performClick();
		assertFalse(settings.getFileStreamPath("allcantonesequizhighscore").exists());
		assertFalse(settings.getFileStreamPath("wordscantonesequizhighscore").exists());
		assertFalse(delete.isEnabled());
		assertEquals("Highscore deleted", delete.getText().toString());
	}

	@Test
	public void restoreDefaultsShowsOnlyWithCustomAnswersAndDeletesThem() {
		assertEquals(View.GONE, settings().findViewById(R.id.restoreDefaults).getVisibility());
		// Saving any custom answer creates the file that makes restore visible.
		ChangeAnswerListTest.change(editor(), 0, "gator");
		SettingsActivity settings = settings();
		View restore = settings.findViewById(R.id.restoreDefaults);
		assertEquals(View.VISIBLE, restore.getVisibility());
		restore.performClick();
		assertFalse(settings.getFileStreamPath("CustomArrayFile").exists());
		assertEquals(View.GONE, restore.getVisibility());
		// With the file gone, the word list shows the default answer again for its first row.
		ListView words = fromMenu(R.id.listbutton, WordList.class).findViewById(R.id.listview);
		assertEquals("may souw op you", ((HashMap) words.getItemAtPosition(0)).get(ColumnHeader.SECOND_COLUMN));
	}

	@Test
	public void changeAnswerOpensTheEditorAndBackFinishes() {
		SettingsActivity settings = settings();
		settings.findViewById(R.id.changeAnswer).performClick();
		assertEquals(ChangeAnswerList.class.getName(), GalriBexTest.resolve(next(settings)));
		// The back button here uses the same id as the instructions screen's back button.
		settings.findViewById(R.id.instructtomenubutton).performClick();
		assertTrue(settings.isFinishing());
	}
}
