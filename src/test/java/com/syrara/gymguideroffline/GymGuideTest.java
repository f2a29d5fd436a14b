/*
 * Drives the app under Robolectric the way a user would: each test starts a fresh MainActivity,
 * fills a menu through onCreateOptionsMenu, then picks items, taps rows and clicks buttons,
 * checking the screen that content_frame holds after each step. Fragment transactions are
 * committed later on the main looper, so screen() runs the looper before reading the current
 * fragment, and every find goes through it. Rows are built straight from the adapter rather than
 * from a laid-out list, which lets a test read any position. The expected plans, exercises and
 * texts are those of the guide's database.
 */
package com.syrara.gymguideroffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

/** The app's jobs, run from MainActivity through the menu and taps as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class GymGuideTest {

    /**
     * One list per day of the guide, indexed by day - 1.
     */
    private static final int[] DAY_LISTS = {R.id.workoutguidelistview, R.id.workoutguidelistview2,
            R.id.workoutguidelistview3, R.id.workoutguidelistview4, R.id.workoutguidelistview5,
            R.id.workoutguidelistview6};
    /**
     * Frames for each day, indexed the same way; the test checks frames only from day 3, so the
     * first two entries are never read.
     */
    private static final int[] DAY_FRAMES = {0, 0, R.id.framelayout3, R.id.framelayout4,
            R.id.framelayout5, R.id.framelayout6};

    private MainActivity activity;
    private final RoboMenu options = new RoboMenu();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onCreateOptionsMenu(options);
    }

    private void idle() {
        // Runs queued main-thread work, such as pending fragment commits, so the new screen is in
        // place.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment screen() {
        idle();
        return activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private <T extends View> T find(int id) {
        return screen().getView().findViewById(id);
    }

    private void menu(int id) {
        activity.onOptionsItemSelected(options.findItem(id));
    }

    private static View row(ListView list, int position) {
        // Passing no view to reuse makes the adapter build and bind a fresh row for that position.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void tap(ListView list, int position) {
        // Fires the list's item click listener as a real tap would, with the row, its position and
        // its id.
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
    }

    /** Opens a category from the menu and taps one of its plans. */
    private void openPlan(int category, int position) {
        menu(category);
        tap(find(R.id.workoutlistview), position);
    }

    @Test
    public void startShowsBodybuildingAndTheMenuOpensEachScreen() {
        assertTrue(screen() instanceof WorkoutBodybuildingFragment);
        // The four items added by onCreateOptionsMenu.
        assertEquals(4, options.size());
        assertEquals("WORKOUT LOG", options.findItem(MainActivity.WORKOUT_LOG).getTitle());
        menu(MainActivity.FITNESS);
        assertTrue(screen() instanceof WorkoutFitnessFragment);
        menu(MainActivity.POWERLIFTING);
        assertTrue(screen() instanceof WorkoutPowerliftingFragment);
        menu(MainActivity.WORKOUT_LOG);
        assertTrue(screen() instanceof WorkoutLogList);
        menu(MainActivity.BODYBUILDING);
        assertTrue(screen() instanceof WorkoutBodybuildingFragment);
        assertEquals("WORKOUT", activity.getTitle().toString());
    }

    @Test
    public void eachCategoryListsItsPlansAndATapOpensThatPlansGuide() {
        int[] menus = {MainActivity.BODYBUILDING, MainActivity.FITNESS, MainActivity.POWERLIFTING};
        String[] categories = {"bodybuilding", "fitness", "powerlifting"};
        // Plan weeks per category in the order the plan list shows them, lowest first; the tap
        // below opens the second, e.g. the 5 day bodybuilding plan.
        String[][] weeks = {{"4", "5"}, {"2", "3"}, {"3", "6"}};
        for (int c = 0; c < menus.length; c++) {
            String heading = categories[c].toUpperCase();
            menu(menus[c]);
            assertEquals(heading, text(screen().getView(), R.id.workoutname));
            ListView plans = find(R.id.workoutlistview);
            assertEquals(2, plans.getCount());
            for (int p = 0; p < 2; p++) {
                View plan = row(plans, p);
                assertEquals(weeks[c][p] + " DAYS PER WEEK", text(plan, R.id.workoutplan));
                assertEquals(categories[c], text(plan, R.id.workoutcateg));
            }
            TextView loading = find(R.id.loading);
            tap(plans, 1);
            // Checked before screen() runs the looper, so it sees the loading text shown at the
            // tap, before the guide replaces the screen.
            assertEquals(View.VISIBLE, loading.getVisibility());
            assertTrue(screen() instanceof WorkoutGuideFragment);
            assertEquals(weeks[c][1] + " DAYS PER WEEK", text(screen().getView(), R.id.weektitle));
            assertEquals(heading, activity.getTitle().toString());
            ListView day1 = find(R.id.workoutguidelistview);
            // Guide rows show the category with its first letter raised, e.g. fitness as Fitness.
            assertEquals(categories[c].substring(0, 1).toUpperCase() + categories[c].substring(1),
                    text(row(day1, 0), R.id.workoutcateg));
        }
    }

    @Test
    public void guideShowsEachDayOfTheWeekAndHidesTheRest() {
        // The plans with 2, 3, 4, 5 and 6 days a week: category menu entry and plan position.
        int[][] plans = {{MainActivity.FITNESS, 0}, {MainActivity.FITNESS, 1},
                {MainActivity.BODYBUILDING, 0}, {MainActivity.BODYBUILDING, 1},
                {MainActivity.POWERLIFTING, 1}};
        for (int p = 0; p < plans.length; p++) {
            // The plans are listed from 2 to 6 days, so week is p + 2; p = 2 opens bodybuilding
            // position 0, the 4 day plan.
            int week = p + 2;
            openPlan(plans[p][0], plans[p][1]);
            assertEquals(week + " DAYS PER WEEK", text(screen().getView(), R.id.weektitle));
            for (int day = 1; day <= 6; day++) {
                int count = ((ListView) find(DAY_LISTS[day - 1])).getCount();
                if (day <= week) {
                    // Every day within the plan lists 2 or 3 exercises; days beyond it list none.
                    assertTrue("day " + day + " of week " + week, count >= 2 && count <= 3);
                } else {
                    assertEquals(0, count);
                }
                if (day >= 3) {
                    // A day's frame is shown only within the plan's week: for week 4, frames 3 and
                    // 4 are visible and 5 and 6 are gone.
                    assertEquals(day <= week ? View.VISIBLE : View.GONE,
                            find(DAY_FRAMES[day - 1]).getVisibility());
                }
            }
        }
        // Day 1 of the 4 day bodybuilding plan, in its stored order.
        openPlan(MainActivity.BODYBUILDING, 0);
        ListView day1 = find(R.id.workoutguidelistview);
        // Expected in routine order, which fetchWorkout sorts by.
        String[] names = {"Bench Press", "Barbell Row", "Lateral Raise"};
        for (int i = 0; i < names.length; i++) {
            View exercise = row(day1, i);
            assertEquals(names[i], text(exercise, R.id.workoutname));
            assertTrue(text(exercise, R.id.workoutdetails).length() > 20);
            assertNotNull(((ImageView) exercise.findViewById(R.id.workoutimage)).getDrawable());
        }
    }

    @Test
    public void aTapOnAnExerciseOpensItsPage() {
        openPlan(MainActivity.POWERLIFTING, 1);
        // Day 6 of the 6 day powerlifting plan, second exercise.
        tap(find(R.id.workoutguidelistview6), 1);
        assertTrue(screen() instanceof ExerciseFragment);
        assertEquals("Dumbbell Curl", text(screen().getView(), R.id.exercisename));
        assertTrue(text(screen().getView(), R.id.exercisedetails).startsWith("Keep your elbows"));
        assertNotNull(((ImageView) find(R.id.exerciseimage)).getDrawable());
        assertEquals("POWERLIFTING", activity.getTitle().toString());
    }

    /**
     * Spinner positions as the expected rows below bear out: workout 1 is Fitness and 2 is
     * Powerlifting, week position w shows w + 2 days and day position d shows Day d + 1, so
     * saveLog(1, 2, 3) stores Fitness, 4 Days per Week, Day 4.
     */
    private void saveLog(int workout, int week, int day) {
        ((Spinner) find(R.id.workout)).setSelection(workout);
        ((Spinner) find(R.id.week)).setSelection(week);
        ((Spinner) find(R.id.day)).setSelection(day);
        find(R.id.save).performClick();
        // Saving shows this toast and returns to the log list.
        assertEquals("Workout Log Successfully Inserted.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof WorkoutLogList);
    }

    @Test
    public void logsAreSavedListedAndDeleted() {
        menu(MainActivity.WORKOUT_LOG);
        assertEquals(0, ((ListView) find(R.id.log_list)).getCount());
        find(R.id.fab).performClick();
        assertTrue(screen() instanceof WorkoutLog);
        saveLog(1, 2, 3);
        find(R.id.fab).performClick();
        saveLog(2, 4, 5);

        ListView logs = find(R.id.log_list);
        assertEquals(2, logs.getCount());
        String[][] saved = {{"Fitness", "4 Days per Week", "Day 4"}, {"Powerlifting", "6 Days per Week", "Day 6"}};
        for (int i = 0; i < 2; i++) {
            View log = row(logs, i);
            assertEquals(saved[i][0], text(log, R.id.workout));
            assertEquals(saved[i][1], text(log, R.id.week));
            assertEquals(saved[i][2], text(log, R.id.day));
            // Date as year-month-day and a 24 hour time to the second.
            assertTrue(text(log, R.id.date).matches("\\d{4}-\\d{2}-\\d{2} ([01]\\d|2[0-3]):[0-5]\\d:[0-5]\\d"));
        }

        row(logs, 0).findViewById(R.id.delete).performClick();
        assertEquals("Successfully Deleted.", ShadowToast.getTextOfLatestToast());
        // Read straight from the log database to show the row is gone there and not only from the
        // list; map keys are column names.
        ArrayList<HashMap<String, String>> stored = new DbHandler(activity).GetLogs();
        assertEquals(1, stored.size());
        assertEquals("Powerlifting", stored.get(0).get("workout"));
        // Looked up again so the count comes from the list as it stands after the delete.
        logs = find(R.id.log_list);
        assertEquals(1, logs.getCount());
        assertEquals("Powerlifting", text(row(logs, 0), R.id.workout));
    }

    @Test
    public void viewLogsOpensTheList() {
        menu(MainActivity.WORKOUT_LOG);
        find(R.id.fab).performClick();
        // The view button on the log form leads back to the list.
        find(R.id.view).performClick();
        assertTrue(screen() instanceof WorkoutLogList);
    }
}
