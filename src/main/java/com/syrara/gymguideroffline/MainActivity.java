/*
 * Hosts every screen in one frame. On first start it puts the bodybuilding plans there, and each
 * of the four menu items swaps in its screen and pushes the swap onto the back stack, so Back
 * returns to the screen shown before. The start screen itself is not on the back stack.
 */
package com.syrara.gymguideroffline;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The start: hosts every screen in content_frame, opens on the bodybuilding plans and switches
 * screens from the options menu.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Menu item ids; onOptionsItemSelected switches on them, and the tests pick items by them.
     */
    static final int BODYBUILDING = 1;
    static final int FITNESS = 2;
    static final int POWERLIFTING = 3;
    static final int WORKOUT_LOG = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the screen that was showing, so replacing it
        // here again would throw away the screen the user was on.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, WorkoutBodybuildingFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, BODYBUILDING, Menu.NONE, "BODYBUILDING");
        menu.add(Menu.NONE, FITNESS, Menu.NONE, "FITNESS");
        menu.add(Menu.NONE, POWERLIFTING, Menu.NONE, "POWERLIFTING");
        menu.add(Menu.NONE, WORKOUT_LOG, Menu.NONE, "WORKOUT LOG");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        switch (item.getItemId()) {
            case BODYBUILDING:
                fragment = WorkoutBodybuildingFragment.newInstance();
                break;
            case FITNESS:
                fragment = WorkoutFitnessFragment.newInstance();
                break;
            case POWERLIFTING:
                fragment = WorkoutPowerliftingFragment.newInstance();
                break;
            case WORKOUT_LOG:
                fragment = WorkoutLogList.newInstance();
                break;
            // Items without one of these ids go to the superclass.
            default:
                return super.onOptionsItemSelected(item);
        }
        getFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack(null)
                .commit();
        return true;
    }
}
