package com.galribex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the screens as a user does: each started with the intent its caller sends. */
final class Screens {

	/** Pauses and destroys a screen as the system does once it has been left. */
	static void leave(Activity activity) {
		// Only pause and destroy are called. Stop is not called.
		Instrumentation host = ShadowInstrumentation.getInstrumentation();
		host.callActivityOnPause(activity);
		host.callActivityOnDestroy(activity);
	}

	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent next(Activity activity) {
		// Takes the oldest intent not yet taken, or null when none is left. Each call uses one up.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Lets the card flip and the delayed text changes run. */
	static void idle() {
		// Runs delayed posts due within 1 second of looper time. A longer delay in a screen needs
		// a longer idle here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Presses the button on the screen and starts the next screen with the intent it sends. */
	static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
		from.findViewById(button).performClick();
		return start(screen, next(from));
	}

	static <T extends Activity> T fromMenu(int button, Class<T> screen) {
		// The menu gets a bare MAIN intent, as the launcher's intent is checked in GalriBexTest.
		return open(start(GalriBex.class, new Intent(Intent.ACTION_MAIN)), button, screen);
	}

	/** Picks a subject on the subject screen and starts the quiz it asks for. */
	static QuizActivity quiz(int subjectButton) {
		return open(fromMenu(R.id.menutoquizbutton, SubjectActivity.class), subjectButton, QuizActivity.class);
	}

	/** Flips each card by a tap and answers it, Wrong for the first presses given; returns the cards seen. */
	static List<String> answerAll(QuizActivity quiz, int wrong) {
		List<String> seen = new ArrayList<String>();
		// The loop ends only when the quiz finishes. Cards that keep coming back would hang the
		// test.
		while (!quiz.isFinishing()) {
			seen.add(text(quiz, R.id.seeanswerbutton));
			click(quiz, R.id.seeanswerbutton);
			// Post-decrement: wrong = 2 presses Wrong twice, then Right. Below zero it stays
			// Right.
			click(quiz, wrong-- > 0 ? R.id.questionwrongbutton : R.id.questionrightbutton);
		}
		return seen;
	}

	/** Skips every card and returns the intent that starts the score screen. */
	static Intent skipAll(QuizActivity quiz) {
		while (!quiz.isFinishing()) {
			quiz.findViewById(R.id.questionskipbutton).performClick();
		}
		return next(quiz);
	}

	/** Opens the answer editor from the settings screen, as the user does. */
	static ChangeAnswerList editor() {
		return open(fromMenu(R.id.menutosettingsbutton, SettingsActivity.class), R.id.changeAnswer, ChangeAnswerList.class);
	}

	/** Lets Robolectric's MediaPlayer.create hand back a player for this raw resource. */
	static void playable(int resId) {
		// The URI is built from the package and the resource id. MediaInfo(250, 0) gives a 250 ms
		// duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.galribex.app/" + resId),
				new ShadowMediaPlayer.MediaInfo(250, 0));
	}
}
