/*
 * Exercises the answer editor reached from the settings screen. A tapped row hides the list and
 * shows the edit field with the current answer, and a valid submit saves it and finishes the
 * screen. The new answer then shows in the editor, the quiz and the word list, even after the
 * question table is reset to its defaults. Refused answers leave nothing saved, and cancel brings
 * the list back.
 */
package com.galribex.app;

import static com.galribex.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ChangeAnswerListTest {

	/** Taps the item at the position and submits the answer typed. */
	static void change(ChangeAnswerList editor, int position, String answer) {
		// The tap opens the edit field for that row; the text is then set directly on the field
		// before submit is pressed, so no key input is simulated.
		shadowOf((ListView) editor.findViewById(R.id.listview)).performItemClick(position);
		((EditText) editor.findViewById(R.id.newansweredittext)).setText(answer);
		editor.findViewById(R.id.submitanswerchangebutton).performClick();
	}

	@Test
	public void aGoodAnswerIsSavedAndShownInTheQuizAndTheWordList() throws Exception {
		ChangeAnswerList editor = editor();
		shadowOf((ListView) editor.findViewById(R.id.listview)).performItemClick(0);
		assertEquals(View.GONE, editor.findViewById(R.id.listview).getVisibility());
		assertEquals(View.VISIBLE, editor.findViewById(R.id.newansweredittext).getVisibility());
		assertEquals("may souw op you", text(editor, R.id.oldanswertext));
		change(editor, 0, "gator");
		assertTrue(editor.isFinishing());
		leave(editor);
		// The editor is left, paused and destroyed, before the screen it started is built; that
		// fresh editor must show the saved answer at row 0.
		ListView edited = start(ChangeAnswerList.class, next(editor)).findViewById(R.id.listview);
		assertEquals("gator", ((HashMap) edited.getItemAtPosition(0)).get(ColumnHeader.SECOND_COLUMN));

		// The save file is one colon-separated string of 187 rows with seven fields each, so
		// saved[1] and saved[2] are the second and third fields of the first row.
		String[] saved = new String(Files.readAllBytes(editor.getFileStreamPath("CustomArrayFile").toPath())).split(":");
		assertEquals(187 * 7, saved.length);
		assertEquals("Alligator", saved[1]);
		assertEquals("gator", saved[2]);

		// As in a new process: the table starts from its defaults and the file is read back.
		((QuestionArray) editor.getApplication()).setArrayOfQuestions(new QuestionArray().getArrayOfQuestions());
		QuizActivity quiz = quiz(R.id.subjectanimalsbutton);
		// Before a tap the card shows its English side; the tap flips it to the answer.
		assertEquals("Alligator", text(quiz, R.id.seeanswerbutton));
		click(quiz, R.id.seeanswerbutton);
		assertEquals("gator", text(quiz, R.id.seeanswerbutton));
		ListView words = fromMenu(R.id.listbutton, WordList.class).findViewById(R.id.listview);
		assertEquals("gator", ((HashMap) words.getItemAtPosition(0)).get(ColumnHeader.SECOND_COLUMN));
	}

	@Test
	public void anEmptyOrColonAnswerIsRefusedAndCancelReturnsToTheList() {
		ChangeAnswerList editor = editor();
		EditText field = editor.findViewById(R.id.newansweredittext);
		change(editor, 0, "");
		// An empty answer is refused only by recolouring the hint.
		assertEquals(editor.getColor(R.color.lightcoral), field.getCurrentHintTextColor());
		change(editor, 0, "a:b");
		// The save file is split on colons, so an answer containing one is refused: the field is
		// cleared and its hint says why.
		assertEquals("", field.getText().toString());
		assertEquals("no : symbol please", field.getHint().toString());
		// Neither refusal writes the file or finishes the editor.
		assertFalse(editor.getFileStreamPath("CustomArrayFile").exists());
		assertFalse(editor.isFinishing());

		// Cancel restores the list and hides the edit controls again.
		editor.findViewById(R.id.cancelanswerchangebutton).performClick();
		assertEquals(View.VISIBLE, editor.findViewById(R.id.listview).getVisibility());
		assertEquals(View.GONE, field.getVisibility());
		assertEquals(View.GONE, editor.findViewById(R.id.submitanswerchangebutton).getVisibility());
	}
}
