/*
 * Checks that the word list shows every question pair, English beside its answer, sorted by the
 * English word, and that tapping a row plays that word's sound, with a second tap replacing the
 * first player.
 */
package com.galribex.app;

import static com.galribex.app.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordListTest {

	@Test
	public void listsEveryPairSortedByEnglishAndATapPlaysItsSound() {
		String[][] rows = new QuestionArray().getArrayOfQuestions();
		// The expected order uses the second field of each default row as its key; Arrays.sort on
		// objects is stable, so equal English words keep table order.
		Arrays.sort(rows, Comparator.comparing((String[] row) -> row[1]));
		List<String> pairs = new ArrayList<String>();
		for (String[] row : rows) {
			pairs.add(row[1] + "=" + row[2]);
		}
		WordList words = fromMenu(R.id.listbutton, WordList.class);
		ListView list = words.findViewById(R.id.listview);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			HashMap item = (HashMap) list.getItemAtPosition(i);
			shown.add(item.get(ColumnHeader.FIRST_COLUMN) + "=" + item.get(ColumnHeader.SECOND_COLUMN));
		}
		assertEquals(pairs, shown);
		// findViewById returns the first matching view, which is the top row's, so the top row
		// must read Alligator.
		assertEquals("Alligator", text(words, R.id.FirstText));

		playable(R.raw.alligator);
		shadowOf(list).performItemClick(0);
		MediaPlayer first = words.audioAnswer;
		shadowOf(list).performItemClick(0);
		// The second tap ends the first player before the new one starts on the same sound.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals(R.raw.alligator, shadowOf(words.audioAnswer).getSourceResId());
		assertTrue(words.audioAnswer.isPlaying());
	}
}
