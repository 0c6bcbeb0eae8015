/*
 * Drives the colours quiz to its score screen and checks the percentage shown, the message chosen
 * against the stored high score, and the file that holds it. Within one test the score file
 * persists, so each later quiz is compared with the score an earlier one wrote. A perfect score
 * also shows a dance button that plays looping music while held.
 */
package com.galribex.app;

import static com.galribex.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class QuestionScoreTest {

	/** Takes the colours quiz (9 cards) with the given wrong presses and opens its score screen. */
	static QuestionScore score(int wrong) {
		QuizActivity quiz = quiz(R.id.subjectcoloursbutton);
		answerAll(quiz, wrong);
		return start(QuestionScore.class, next(quiz));
	}

	static String said(QuestionScore score) {
		return text(score, R.id.Highscore_Statement);
	}

	static String stored(QuestionScore score) throws Exception {
		// The file holds the bare number, without the percent sign.
		return new String(Files.readAllBytes(score.getFileStreamPath("colourscantonesequizhighscore").toPath()));
	}

	@Test
	public void firstScoreIsRecordedAndOnlyAHigherOneReplacesIt() throws Exception {
		QuestionScore score = score(2);
		assertEquals("Colours", text(score, R.id.Subject_Text));
		assertEquals("77%", text(score, R.id.Final_Score));
		assertEquals("Your score of :77% has been recorded as the first High Score", said(score));
		assertEquals(View.GONE, score.findViewById(R.id.dancebuttonburst).getVisibility());
		assertEquals("77", stored(score));

		score = score(1);
		assertEquals("Congratulations, you have beaten the high score of :77%", said(score));
		assertEquals("88", stored(score));

		// A lower score leaves the file unchanged; an equal one gets its own message and also
		// leaves it.
		score = score(2);
		assertEquals("You didn't beat the highscore of: 88%", said(score));
		score = score(1);
		assertEquals("So close, you matched the High Score of :88% but you didn't beat it. Try Again", said(score));
		assertEquals("88", stored(score));
	}

	@Test
	public void perfectScoreDancesWhileHeldAndFinishCloses() {
		// The music is registered first so Robolectric's MediaPlayer.create can return a player
		// for it.
		playable(R.raw.dancemusic);
		QuestionScore score = score(0);
		View dance = score.findViewById(R.id.dancebuttonburst);
		assertEquals(View.VISIBLE, dance.getVisibility());
		// Raw down and up events stand for pressing and releasing the button: the music plays and
		// loops only while held.
		dance.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(score.DanceMusic.isPlaying());
		assertTrue(score.DanceMusic.isLooping());
		dance.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertFalse(score.DanceMusic.isPlaying());
		score.findViewById(R.id.finishbutton).performClick();
		assertTrue(score.isFinishing());
	}
}
