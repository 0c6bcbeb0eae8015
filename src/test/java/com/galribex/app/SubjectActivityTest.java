/*
 * Checks that each subject button finishes the subject screen and starts the quiz with a Subject
 * extra equal to its one-based position, 1 for animals through 6 for all, while the return button
 * finishes without starting anything.
 */
package com.galribex.app;

import static com.galribex.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubjectActivityTest {

	@Test
	public void eachSubjectStartsTheQuizWithItsCodeAndBackFinishes() {
		// Order matters: index i + 1 is the subject code, and the last entry, return, takes the
		// else branch.
		int[] buttons = {R.id.subjectanimalsbutton, R.id.subjectcoloursbutton, R.id.subjectnumbersbutton,
				R.id.subjectwordsbutton, R.id.subjectphrasesbutton, R.id.subjectallbutton, R.id.returntomenubutton};
		for (int i = 0; i < buttons.length; i++) {
			// A fresh subject screen is opened per button, since each click finishes the one it
			// was pressed on.
			SubjectActivity subjects = fromMenu(R.id.menutoquizbutton, SubjectActivity.class);
			subjects.findViewById(buttons[i]).performClick();
			assertTrue(subjects.isFinishing());
			Intent quiz = next(subjects);
			if (i < 6) {
				assertEquals(QuizActivity.class.getName(), GalriBexTest.resolve(quiz));
				assertEquals(String.valueOf(i + 1), quiz.getStringExtra("Subject"));
			} else {
				assertEquals(null, quiz);
			}
		}
	}
}
