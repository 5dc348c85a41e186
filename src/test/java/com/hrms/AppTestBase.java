package com.hrms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hrms.db.access.SqliteDbHelper;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the shipped database the way SplashScreen does, and starts screens as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected Application app;

	@Before
	public void openShippedDatabase() throws Exception {
		Field singleton = Picasso.class.getDeclaredField("singleton");
		singleton.setAccessible(true);
		singleton.set(null, null);
		app = RuntimeEnvironment.getApplication();
		new SqliteDbHelper(app, "", null, 1).initializeDatabase();
	}

	protected <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent(app, screen));
	}

	protected <T extends Activity> T start(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
		idle();
		return activity;
	}

	/** Starts the screen that the given one asked for last. */
	protected Activity follow(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		try {
			return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** The texts of all visible TextViews under the view, one per line. */
	protected static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** The first column of each row of a parameterised query on the app's database. */
	protected static List<String> query(String sql, String... args) {
		List<String> rows = new ArrayList<>();
		try (Cursor c = SqliteDbHelper.dbFile.rawQuery(sql, args)) {
			while (c.moveToNext()) {
				rows.add(c.getString(0));
			}
		}
		return rows;
	}

	/** The texts of each row in a container, '|'-joined; rows without text are left out. */
	protected static List<String> rows(ViewGroup group) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < group.getChildCount(); i++) {
			String row = texts(group.getChildAt(i)).trim().replaceAll(" *\n+", "|");
			if (!row.isEmpty()) {
				rows.add(row);
			}
		}
		return rows;
	}

	/** Each row of a list as its first and last text, '|'-joined. */
	protected static List<String> listRows(ListView list) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			String[] lines = texts(list.getAdapter().getView(i, null, list)).split("\n");
			out.add(lines[0] + "|" + lines[lines.length - 1]);
		}
		return out;
	}

	protected static String texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}
}
