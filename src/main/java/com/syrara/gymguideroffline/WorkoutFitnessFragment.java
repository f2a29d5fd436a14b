/*
 * Shows a fitness header and a list of fitness workout plans from the local database, with a
 * banner ad above it. onCreateView opens a DatabaseAdapter, passes its category cursor to a
 * WorkoutAdapter, and sets a row click that reads the plan id, category and week from the row's
 * text views. That click then opens a WorkoutGuideFragment on the back stack. onDestroyView closes
 * the cursor and the connection, and a later onCreateView opens both again.
 */
package com.syrara.gymguideroffline;

import android.app.Fragment;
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
 * Lists the workout plans in the "fitness" category and opens a WorkoutGuideFragment for the tapped
 * row.
 */
public class WorkoutFitnessFragment extends Fragment {

	/**
	 * Lives from onCreateView to onDestroyView, and the adapter's cursor depends on it staying
	 * open in between.
	 */
	private DatabaseAdapter dbHelper;
	private AdView mAdView;
	TextView workoutname;
	TextView workoutdesc;
	ExpandableHeightListView workoutlistview;
	private WorkoutAdapter workoutadapter;
	TextView loading;

	public static WorkoutFitnessFragment newInstance() {
		WorkoutFitnessFragment fragment = new WorkoutFitnessFragment();
		return fragment;
	}

	public WorkoutFitnessFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.workout_fragment, container, false);
		// The ads SDK is initialized before the banner in the layout loads its request.
		MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
		mAdView = (AdView) view.findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		workoutname = (TextView) view.findViewById(R.id.workoutname);
		workoutname.setText("FITNESS");
		workoutdesc = (TextView) view.findViewById(R.id.workoutdesc);
		workoutdesc.setText("There are no GAINS without PAINS.");
		loading = (TextView) view.findViewById(R.id.loading);

		dbHelper = new DatabaseAdapter(getActivity());
		dbHelper.open();

		// Ownership of this cursor passes to the adapter; it is closed in onDestroyView through
		// workoutadapter.getCursor().
		Cursor cursor = dbHelper.fetchWorkoutsByCategory("fitness");
		workoutadapter = new WorkoutAdapter(getActivity(),cursor, 0);

		workoutlistview = (ExpandableHeightListView)view.findViewById(R.id.workoutlistview);
		workoutlistview.setAdapter(workoutadapter);
		workoutlistview.setFocusable(false);
		workoutlistview.setExpanded(true);

		workoutlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

				// These ids are looked up in the tapped row's view, so the values are whatever
				// WorkoutAdapter last bound to that row.
				TextView workoutid = (TextView) view.findViewById(R.id.workoutid);
				TextView workoutcateg = (TextView) view.findViewById(R.id.workoutcateg);
				TextView workoutweek = (TextView) view.findViewById(R.id.workoutweek);

				String wid = workoutid.getText().toString();
				String wcateg = workoutcateg.getText().toString();
				String wweek = workoutweek.getText().toString();

				// Made visible before the transaction, which runs asynchronously after commit.
				loading.setVisibility(View.VISIBLE);

				Fragment workoutguidefragment = WorkoutGuideFragment.newInstance(wid,wcateg,wweek,"FITNESS");

				FragmentTransaction transaction = getFragmentManager()
						.beginTransaction();
				transaction.replace(R.id.content_frame, workoutguidefragment);
				// With the back stack entry, Back restores this list by running onCreateView
				// again; "FITNESS" is passed as the guide's title.
				transaction.addToBackStack(null).commit();

			}
		});

		return view;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Sets the activity title once the view exists.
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
