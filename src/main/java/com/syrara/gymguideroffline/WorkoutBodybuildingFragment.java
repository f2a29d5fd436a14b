/*
 * Shows a bodybuilding header and a list of workout plans read from the local database, with a
 * banner ad above it. onCreateView opens a DatabaseAdapter, hands its category cursor to a
 * WorkoutAdapter, and wires a row click. The click reads the plan's id, category and week from the
 * tapped row's text views and swaps in a WorkoutGuideFragment on the back stack. onDestroyView
 * closes that cursor and connection, so each rebuild of the view opens fresh ones.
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
 * Lists the workout plans in the "bodybuilding" category and opens a WorkoutGuideFragment for the
 * tapped row.
 */
public class WorkoutBodybuildingFragment extends Fragment {

	/**
	 * Opened in onCreateView and closed in onDestroyView; between those two calls its cursor stays
	 * live for the adapter.
	 */
	private DatabaseAdapter dbHelper;
	TextView workoutname;
	TextView workoutdesc;
	ExpandableHeightListView workoutlistview;
	private WorkoutAdapter workoutadapter;
	private AdView mAdView;
	TextView loading;

	public static WorkoutBodybuildingFragment newInstance() {
		WorkoutBodybuildingFragment fragment = new WorkoutBodybuildingFragment();
		return fragment;
	}

	public WorkoutBodybuildingFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.workout_fragment, container, false);
		// The ads SDK is set up before the banner's request is built and loaded.
		MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
		mAdView = (AdView) view.findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		workoutname = (TextView) view.findViewById(R.id.workoutname);
		workoutname.setText("BODYBUILDING");
		workoutdesc = (TextView) view.findViewById(R.id.workoutdesc);
		workoutdesc.setText("Lift HEAVY, EAT, SLEEP, REPEAT.");
		loading = (TextView) view.findViewById(R.id.loading);

		dbHelper = new DatabaseAdapter(getActivity());
		dbHelper.open();

		// The cursor is handed to the adapter and not closed here; onDestroyView reaches it
		// through the adapter to close it.
		Cursor cursor = dbHelper.fetchWorkoutsByCategory("bodybuilding");
		workoutadapter = new WorkoutAdapter(getActivity(),cursor, 0);

		workoutlistview = (ExpandableHeightListView)view.findViewById(R.id.workoutlistview);
		workoutlistview.setAdapter(workoutadapter);
		workoutlistview.setFocusable(false);
		workoutlistview.setExpanded(true);

		workoutlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			                        int position, long id) {

				// These views belong to the row layout that WorkoutAdapter fills; their text is
				// the only source of the id, category and week passed on.
				TextView workoutid = (TextView) view.findViewById(R.id.workoutid);
				TextView workoutcateg = (TextView) view.findViewById(R.id.workoutcateg);
				TextView workoutweek = (TextView) view.findViewById(R.id.workoutweek);

				String wid = workoutid.getText().toString();
				String wcateg = workoutcateg.getText().toString();
				String wweek = workoutweek.getText().toString();

				// Shown at once, because the replace below is committed asynchronously rather than
				// on this call.
				loading.setVisibility(View.VISIBLE);

				Fragment workoutguidefragment = WorkoutGuideFragment.newInstance(wid,wcateg,wweek,"BODYBUILDING");

				FragmentTransaction transaction = getFragmentManager()
						.beginTransaction();
				transaction.replace(R.id.content_frame, workoutguidefragment);
				// Back-stacking lets Back return to this list, and onCreateView then rebuilds it
				// with a new cursor; "BODYBUILDING" becomes the guide's title.
				transaction.addToBackStack(null).commit();

			}
		});

		return view;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after onCreateView has returned the view and sets the activity's title for this
		// screen.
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
