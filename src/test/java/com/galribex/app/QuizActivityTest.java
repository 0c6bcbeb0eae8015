/*
 * Checks the flash-card quiz: which cards a subject yields, how a card flips to its answer, how a
 * wrong answer sends the card to the end, what score and subject code go to the score screen, and
 * how audio and the instructions button behave. Cards are driven through the Screens helpers,
 * which tap and then idle the main looper so delayed flips and text changes finish.
 */
package com.galribex.app;

import static com.galribex.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

	@Test
	public void cardsAreTheSubjectsRowsAndAllRightScoresFull() {
		QuizActivity quiz = quiz(R.id.subjectcoloursbutton);
		assertEquals("Colours", text(quiz, R.id.Subject_Text));
		List<String> colours = new ArrayList<String>();
		// The expected cards are the default rows whose seventh field contains "colours", in table
		// order, and the list comparison checks that order too.
		for (String[] row : new QuestionArray().getArrayOfQuestions()) {
			if (row[6].contains("colours")) {
				colours.add(row[1]);
			}
		}
		assertEquals(colours, answerAll(quiz, 0));
		Intent score = next(quiz);
		assertEquals(GalriBexTest.resolve(score), QuestionScore.class.getName());
		// Both extras are strings: the score as a whole percentage and the subject as its button's
		// code, 2 for colours.
		assertEquals("100", score.getStringExtra("score_to_pass"));
		assertEquals("2", score.getStringExtra("Subject"));
	}

	@Test
	public void checkAnswerShowsTheAnswerSideAndWrongBringsTheCardBackLater() {
		QuizActivity quiz = quiz(R.id.subjectcoloursbutton);
		// The unflipped card shows the English side; the check button flips it and changes the
		// intro text.
		assertEquals("Black", text(quiz, R.id.seeanswerbutton));
		click(quiz, R.id.checkanswerbutton);
		assertEquals("Huk Sic", text(quiz, R.id.seeanswerbutton));
		assertEquals("Here is the answer,  try to learn it for next time", text(quiz, R.id.cardintro_Text));
		for (int id : new int[] {R.id.hearaudiobutton, R.id.questionrightbutton, R.id.questionwrongbutton}) {
			assertEquals(View.VISIBLE, quiz.findViewById(id).getVisibility());
		}
		for (int id : new int[] {R.id.checkanswerbutton, R.id.questionskipbutton, R.id.instructionsbutton}) {
			assertEquals(View.GONE, quiz.findViewById(id).getVisibility());
		}
		// Wrong returns the buttons to the unflipped layout and moves on, putting this card at the
		// back.
		click(quiz, R.id.questionwrongbutton);
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.checkanswerbutton).getVisibility());
		assertEquals(View.GONE, quiz.findViewById(R.id.questionrightbutton).getVisibility());
		List<String> rest = answerAll(quiz, 0);
		// The eight other cards come first and the missed card last, so this call sees nine cards.
		assertEquals(9, rest.size());
		assertEquals("Black", rest.get(8));
		// 9 cards less one wrong press, over 9 cards
		assertEquals("88", next(quiz).getStringExtra("score_to_pass"));
	}

	@Test
	public void skippingEveryCardScoresFullForTheChosenSubject() {
		// Skipping involves no wrong press, so the score stays 100; numbers is subject 3.
		Intent score = skipAll(quiz(R.id.subjectnumbersbutton));
		assertEquals("100", score.getStringExtra("score_to_pass"));
		assertEquals("3", score.getStringExtra("Subject"));
	}

	@Test
	public void moreWrongPressesThanCardsScoreZeroNotBelow() {
		QuizActivity quiz = quiz(R.id.subjectcoloursbutton);
		// Ten wrong presses on nine cards: each wrong puts a card back so the loop runs on, and
		// the score stops at 0 instead of going negative.
		answerAll(quiz, 10);
		assertEquals("0", next(quiz).getStringExtra("score_to_pass"));
		quiz = quiz(R.id.subjectcoloursbutton);
		// Here the ten wrong presses come before skipping the rest, and the score still stops at
		// 0.
		for (int i = 0; i < 10; i++) {
			click(quiz, R.id.seeanswerbutton);
			click(quiz, R.id.questionwrongbutton);
		}
		assertEquals("0", skipAll(quiz).getStringExtra("score_to_pass"));
	}

	@Test
	public void leavingTheQuizFinishesItAndTheScreenItOpensStillStarts() {
		QuizActivity quiz = quiz(R.id.subjectcoloursbutton);
		quiz.findViewById(R.id.instructionsbutton).performClick();
		// leave pauses and destroys the quiz; the intent it sent before stays queued and its
		// screen still starts.
		leave(quiz);
		assertTrue(quiz.isFinishing());
		start(InstructionActivity.class, next(quiz));

		quiz = quiz(R.id.subjectcoloursbutton);
		answerAll(quiz, 0);
		leave(quiz);
		// The score screen reads the subject from the intent alone, so it works after the quiz is
		// gone.
		assertEquals("Colours", text(start(QuestionScore.class, next(quiz)), R.id.Subject_Text));
	}

	@Test
	public void audioPlaysTheCardsSoundAndInstructionsOpen() {
		QuizActivity quiz = quiz(R.id.subjectcoloursbutton);
		// The card's sound is registered before the hear button asks for a player for it.
		playable(R.raw.black);
		click(quiz, R.id.seeanswerbutton);
		quiz.findViewById(R.id.hearaudiobutton).performClick();
		MediaPlayer first = quiz.audioAnswer;
		quiz.findViewById(R.id.hearaudiobutton).performClick();
		// A second press releases the first player, leaving it in END, and starts a new one on the
		// same card's sound.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals(R.raw.black, shadowOf(quiz.audioAnswer).getSourceResId());
		assertTrue(quiz.audioAnswer.isPlaying());
		quiz.findViewById(R.id.instructionsbutton).performClick();
		assertEquals(InstructionActivity.class.getName(), GalriBexTest.resolve(next(quiz)));
	}
}
