package quiz;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import quiz.activity.MainActivity;
import quiz.model.QuestionBank;
import quiz.model.db.CrickDBHelper;

/** Runs the app's own classes in Robolectric, each test on a new application and database. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected Application app;

	@Before
	public void freshApp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// CrickDBHelper keeps the first context it is given; each test has a new application.
		Field helper = CrickDBHelper.class.getDeclaredField("mDBInstance");
		helper.setAccessible(true);
		helper.set(null, null);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	protected void fillQuestions() {
		new QuestionBank().populateQuestionsInDB(app);
	}

	/** Starts the app and waits through its splash into the menu. */
	protected static MainActivity menu() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(3);
		return main;
	}

	/** Taps a menu button and opens the screen that it starts. */
	protected static <T extends Activity> T open(MainActivity main, int button, Class<T> screen) {
		main.findViewById(button).performClick();
		return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	protected static void idle(int seconds) {
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	protected static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	protected static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		shadowOf(getMainLooper()).idle();
	}
}
