/*
 * Lets the user pick a workout, week and day from three spinners filled from string-array
 * resources, and saves that choice with a timestamp through DbHandler. After saving, the form
 * gives way to WorkoutLogList. The view button also shows that list, without saving. Both buttons
 * put the list into content_frame and add the change to the back stack, so Back returns to this
 * form. A banner ad is requested each time the view is built.
 */
package com.syrara.gymguideroffline;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class WorkoutLog extends Fragment {

    private AdView mAdView;

    /**
     * Assigned in onCreateView and read by the save listener when it fires. Each spinner holds the
     * entries of its own string-array resource.
     */
    Spinner workout, week, day;
    Button save, view;

    public static WorkoutLog newInstance() {
        WorkoutLog fragment = new WorkoutLog();
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View workoutlog_view = inflater.inflate(R.layout.workoutlog, container, false);

        // Runs each time the view is created, before the banner request below.
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");

        // Ad Code
        mAdView = (AdView) workoutlog_view.findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        workout = (Spinner) workoutlog_view.findViewById(R.id.workout);
        // Fills the spinner from R.array.workout. The closed spinner uses simple_spinner_item, and
        // the open list uses the dropdown layout set on the next line.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.workout, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        workout.setAdapter(adapter);

        week = (Spinner) workoutlog_view.findViewById(R.id.week);
        ArrayAdapter<CharSequence> adapterweek = ArrayAdapter.createFromResource(getActivity(),
                R.array.week, android.R.layout.simple_spinner_item);
        adapterweek.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        week.setAdapter(adapterweek);

        day = (Spinner) workoutlog_view.findViewById(R.id.day);
        ArrayAdapter<CharSequence> adapterday = ArrayAdapter.createFromResource(getActivity(),
                R.array.day, android.R.layout.simple_spinner_item);
        adapterday.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        day.setAdapter(adapterday);

        save = (Button) workoutlog_view.findViewById(R.id.save);

        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each spinner needs at least one entry. For an empty adapter, getSelectedItem
                // gives null, and toString would then throw.
                String workout_str = workout.getSelectedItem().toString();
                String week_str = week.getSelectedItem().toString();
                String day_str = day.getSelectedItem().toString();

                // "HH" is the 0-23 hour field, so a save at half past midnight is stamped "00:30:00".
                SimpleDateFormat dateFormatLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                // The zone is fixed, so the stamp shows that zone's wall-clock time whatever the
                // device's own zone is. The default Locale only affects how the fields are
                // written.
                dateFormatLocal.setTimeZone(TimeZone.getTimeZone("Asia/Manila"));
                String DateToStr = dateFormatLocal.format(new Date());

                //create instance of database and insert data
                DbHandler dbcon = new DbHandler(getActivity());
                // Stores the three selected labels as text along with the formatted stamp.
                // WorkoutLogList reads these rows back through GetLogs.
                dbcon.insertLog(workout_str, week_str, day_str, DateToStr);

                //show message after insert the data
                Toast.makeText(getActivity(), "Workout Log Successfully Inserted.", Toast.LENGTH_SHORT).show();

                //create instance to go to workout log list fragment
                WorkoutLogList viewFragment = WorkoutLogList.newInstance();

                //replace the current fragment and add it to the back stack
                FragmentManager fm = getFragmentManager();
                // replace removes this form from content_frame. addToBackStack(null) lets Back
                // undo the transaction and bring the form back.
                fm.beginTransaction()
                        .replace(R.id.content_frame, viewFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        view = (Button) workoutlog_view.findViewById(R.id.view);

        // Opens the same list as a save does, but writes nothing to the database.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //create instance to go to workout log list fragment
                WorkoutLogList viewFragment = WorkoutLogList.newInstance();

                //replace the current fragment and add it to the back stack
                FragmentManager fm = getFragmentManager();
                fm.beginTransaction()
                        .replace(R.id.content_frame, viewFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        return workoutlog_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set once the view exists, so it overrides the title left by the previous screen.
        getActivity().setTitle("WORKOUT LOG");
    }
}
