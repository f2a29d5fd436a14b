/*
 * Lists the powerlifting workouts from DatabaseAdapter in a list. A tap opens WorkoutGuideFragment
 * with the tapped row's id, category and week, plus the section heading. onCreateView opens the
 * database and passes the category cursor to WorkoutAdapter. onDestroyView closes both, so the
 * cursor is only usable between those two callbacks. Every guide opened from here is added to the
 * back stack, so Back rebuilds this view and queries again.
 */
package com.syrara.gymguideroffline;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Lists the workout plans stored under the "powerlifting" category. Tapping one opens its guide.
 */
public class WorkoutPowerliftingFragment extends Fragment {

    private AdView mAdView;
    /**
     * Opened in onCreateView and closed in onDestroyView. Any query must come between those two
     * calls.
     */
    private DatabaseAdapter dbHelper;
    /**
     * Holds the cursor from fetchWorkoutsByCategory. onDestroyView closes that cursor through
     * getCursor.
     */
    private WorkoutAdapter workoutadapter;
    ExpandableHeightListView workoutlistview;
    TextView workoutname, workoutdesc, loading;

    public static WorkoutPowerliftingFragment newInstance() {
        WorkoutPowerliftingFragment fragment = new WorkoutPowerliftingFragment();
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        final View workout_fragment_view = inflater.inflate(R.layout.workout_fragment, container, false);

        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");

        // Ad Code
        mAdView = (AdView) workout_fragment_view.findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Workout Category and Description
        workoutname = (TextView) workout_fragment_view.findViewById(R.id.workoutname);
        // This same heading string is passed to the guide at each tap.
        workoutname.setText("POWERLIFTING");
        workoutdesc = (TextView) workout_fragment_view.findViewById(R.id.workoutdesc);
        workoutdesc.setText("Chalk your hands, grab the BAR and LIFT it.");

        // Loading
        loading = (TextView) workout_fragment_view.findViewById(R.id.loading);

        // List of Workouts
        dbHelper = new DatabaseAdapter(getActivity());
        // Must run before fetchWorkoutsByCategory, which queries through this helper.
        dbHelper.open();

        Cursor workoutc = dbHelper.fetchWorkoutsByCategory("powerlifting");

        workoutadapter = new WorkoutAdapter(getActivity(), workoutc, 0);

        // Display List of Workouts
        workoutlistview = (ExpandableHeightListView) workout_fragment_view.findViewById(R.id.workoutlistview);
        workoutlistview.setAdapter(workoutadapter);
        workoutlistview.setFocusable(false);
        workoutlistview.setExpanded(true);

        workoutlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int i, long id) {
                // These values come from the tapped row's TextViews, not from the cursor. They are
                // whatever WorkoutAdapter bound into those ids for that row.
                TextView workoutid = (TextView) v.findViewById(R.id.workoutid);
                TextView workoutcateg = (TextView) v.findViewById(R.id.workoutcateg);
                TextView workoutweek = (TextView) v.findViewById(R.id.workoutweek);

                String wid = workoutid.getText().toString();
                String category = workoutcateg.getText().toString();
                String week = workoutweek.getText().toString();
                // commit only schedules the transaction, so the loading label stays visible until
                // the guide replaces this view.
                loading.setVisibility(View.VISIBLE);
                WorkoutGuideFragment workoutguidefragment = WorkoutGuideFragment.newInstance(wid, category, week, "POWERLIFTING");
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // With the back stack entry, Back destroys the guide and rebuilds this view, so
                // the database is opened and queried again.
                transaction.replace(R.id.content_frame, workoutguidefragment);
                transaction.addToBackStack(null).commit();
            }
        });

        return workout_fragment_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("WORKOUT");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases what onCreateView opened; it opens them again when the view is rebuilt.
        workoutadapter.getCursor().close();
        dbHelper.close();
    }
}
