/*
 * Shows one workout plan as up to six day lists, using the category, week count and title passed
 * through newInstance's arguments. onCreateView opens one DatabaseAdapter and handles days 1 to 6
 * in turn: it fetches that day's exercises and binds them through a fresh WorkoutGuideAdapter to
 * that day's list. It also makes each row open an ExerciseFragment. The week value then picks the
 * heading and hides frame layouts 3 to 6 as needed. onDestroyView closes all six cursors, the six
 * adapters' own connections and this fragment's connection, and a later onCreateView opens them
 * again.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Built through newInstance so that the four arguments are set before onCreateView reads them.
 */
public class WorkoutGuideFragment extends Fragment {

	/**
	 * This fragment's own connection, used only to fetch the six day cursors; each adapter opens a
	 * separate one.
	 */
	private DatabaseAdapter dbHelper;
	ExpandableHeightListView workoutguidelistview;
	ExpandableHeightListView workoutguidelistview2;
	ExpandableHeightListView workoutguidelistview3;
	ExpandableHeightListView workoutguidelistview4;
	ExpandableHeightListView workoutguidelistview5;
	ExpandableHeightListView workoutguidelistview6;
	/**
	 * Reassigned once per day, so after onCreateView it refers to the day-6 adapter only; the
	 * other adapters stay reachable through their lists.
	 */
	private WorkoutGuideAdapter workoutguideadapter;
	private AdView mAdView;

	/**
	 * Copied from the arguments in onCreateView; workoutweek decides which frames stay visible and
	 * workouttitle becomes the activity title.
	 */
	String workoutid;
	String workoutcateg;
	String workoutweek;
	String workouttitle;
	TextView weektitle;
	FrameLayout framelayout3,framelayout4,framelayout5,framelayout6;

	/**
	 * Bundle keys written by newInstance and read back under the same names in onCreateView.
	 */
	private static final String workout_Id = "workoutid";
	private static final String workout_Cat = "workoutcateg";
	private static final String workout_Week = "workoutweek";
	private static final String workout_Title = "workouttitle";

	/**
	 * The list fragments pass the row's id, category and week plus their heading, e.g.
	 * "BODYBUILDING", as the title; arguments are kept when the system recreates the fragment.
	 */
	public static WorkoutGuideFragment newInstance(String workoutid, String workoutcateg, String workoutweek, String workouttitle) {
		WorkoutGuideFragment fragment = new WorkoutGuideFragment();
		Bundle args = new Bundle();
		args.putString(workout_Id, workoutid);
		args.putString(workout_Cat, workoutcateg);
		args.putString(workout_Week, workoutweek);
		args.putString(workout_Title, workouttitle);
		fragment.setArguments(args);
		return fragment;
	}

	public WorkoutGuideFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.workoutguide_fragment, container, false);

		// Read here rather than in onCreate, so the fields are filled each time the view is built.
		if (getArguments() != null) {
			workoutid = getArguments().getString(workout_Id);
			workoutcateg = getArguments().getString(workout_Cat);
			workoutweek = getArguments().getString(workout_Week);
			workouttitle = getArguments().getString(workout_Title);
		}

		MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
		mAdView = (AdView) view.findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		dbHelper = new DatabaseAdapter(getActivity());
		dbHelper.open();


		//DAY1**********************************************************
		Cursor cursor = dbHelper.fetchWorkout(workoutcateg,workoutweek,"1");
		// The cursor above selects day "1" of this category and week; the adapter keeps it open
		// until onDestroyView closes it through this list's adapter.
		workoutguideadapter = new WorkoutGuideAdapter(getActivity(),cursor, 0);
		workoutguidelistview = (ExpandableHeightListView)view.findViewById(R.id.workoutguidelistview);
		workoutguidelistview.setAdapter(workoutguideadapter);
		workoutguidelistview.setFocusable(false);
		workoutguidelistview.setExpanded(true);

		workoutguidelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// Both views were filled by WorkoutGuideAdapter.bindView, where the category is
				// already capitalized; uppercasing here turns "Chest" into "CHEST".
				TextView exerciseid = (TextView) view.findViewById(R.id.workoutid);
				TextView exercisecateg= (TextView) view.findViewById(R.id.workoutcateg);

				String eid = exerciseid.getText().toString();
				String ecateg = exercisecateg.getText().toString().toUpperCase();

				Fragment exercisefragment = ExerciseFragment.newInstance(eid,ecateg);

				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				transaction.replace(R.id.content_frame, exercisefragment);
				// The back stack entry lets Back return to this guide; replacing it destroys this
				// view, so its cursors are closed and then reopened when the user returns.
				transaction.addToBackStack(null).commit();
			}
		});

		//DAY2**********************************************************
		Cursor cursor2 = dbHelper.fetchWorkout(workoutcateg,workoutweek,"2");
		// Days 2 to 6 repeat the day-1 setup with their own cursor, adapter and list; only the day
		// number passed to fetchWorkout differs.
		workoutguideadapter = new WorkoutGuideAdapter(getActivity(),cursor2, 0);
		workoutguidelistview2 = (ExpandableHeightListView)view.findViewById(R.id.workoutguidelistview2);
		workoutguidelistview2.setAdapter(workoutguideadapter);
		workoutguidelistview2.setFocusable(false);
		workoutguidelistview2.setExpanded(true);
		// Same handler as day 1: it opens the tapped exercise with its id and uppercased category.
		workoutguidelistview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				TextView exerciseid = (TextView) view.findViewById(R.id.workoutid);
				TextView exercisecateg = (TextView) view.findViewById(R.id.workoutcateg);

				String eid = exerciseid.getText().toString();
				String ecateg = exercisecateg.getText().toString().toUpperCase();

				Fragment exercisefragment = ExerciseFragment.newInstance(eid,ecateg);

				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				transaction.replace(R.id.content_frame, exercisefragment);
				transaction.addToBackStack(null).commit();
			}
		});

		//DAY3**********************************************************
		Cursor cursor3 = dbHelper.fetchWorkout(workoutcateg,workoutweek,"3");
		// Day 3's adapter wraps the cursor fetched for day "3".
		workoutguideadapter = new WorkoutGuideAdapter(getActivity(),cursor3, 0);
		workoutguidelistview3 = (ExpandableHeightListView)view.findViewById(R.id.workoutguidelistview3);
		workoutguidelistview3.setAdapter(workoutguideadapter);
		workoutguidelistview3.setFocusable(false);
		workoutguidelistview3.setExpanded(true);
		workoutguidelistview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				TextView exerciseid = (TextView) view.findViewById(R.id.workoutid);
				TextView exercisecateg = (TextView) view.findViewById(R.id.workoutcateg);

				String eid = exerciseid.getText().toString();
				String ecateg = exercisecateg.getText().toString().toUpperCase();

				Fragment exercisefragment = ExerciseFragment.newInstance(eid,ecateg);

				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				transaction.replace(R.id.content_frame, exercisefragment);
				transaction.addToBackStack(null).commit();
			}
		});

		//DAY4**********************************************************
		Cursor cursor4 = dbHelper.fetchWorkout(workoutcateg,workoutweek,"4");
		// Day 4's adapter wraps the cursor fetched for day "4".
		workoutguideadapter = new WorkoutGuideAdapter(getActivity(),cursor4, 0);
		workoutguidelistview4 = (ExpandableHeightListView)view.findViewById(R.id.workoutguidelistview4);
		workoutguidelistview4.setAdapter(workoutguideadapter);
		workoutguidelistview4.setFocusable(false);
		workoutguidelistview4.setExpanded(true);
		workoutguidelistview4.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				TextView exerciseid = (TextView) view.findViewById(R.id.workoutid);
				TextView exercisecateg = (TextView) view.findViewById(R.id.workoutcateg);

				String eid = exerciseid.getText().toString();
				String ecateg = exercisecateg.getText().toString().toUpperCase();

				Fragment exercisefragment = ExerciseFragment.newInstance(eid,ecateg);

				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				transaction.replace(R.id.content_frame, exercisefragment);
				transaction.addToBackStack(null).commit();
			}
		});

		//DAY5**********************************************************
		Cursor cursor5 = dbHelper.fetchWorkout(workoutcateg,workoutweek,"5");
		// Day 5's adapter wraps the cursor fetched for day "5".
		workoutguideadapter = new WorkoutGuideAdapter(getActivity(),cursor5, 0);
		workoutguidelistview5 = (ExpandableHeightListView)view.findViewById(R.id.workoutguidelistview5);
		workoutguidelistview5.setAdapter(workoutguideadapter);
		workoutguidelistview5.setFocusable(false);
		workoutguidelistview5.setExpanded(true);
		workoutguidelistview5.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				TextView exerciseid = (TextView) view.findViewById(R.id.workoutid);
				TextView exercisecateg = (TextView) view.findViewById(R.id.workoutcateg);

				String eid = exerciseid.getText().toString();
				String ecateg = exercisecateg.getText().toString().toUpperCase();

				Fragment exercisefragment = ExerciseFragment.newInstance(eid,ecateg);

				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				transaction.replace(R.id.content_frame, exercisefragment);
				transaction.addToBackStack(null).commit();
			}
		});

		//DAY6**********************************************************
		Cursor cursor6 = dbHelper.fetchWorkout(workoutcateg,workoutweek,"6");
		// After this assignment the workoutguideadapter field is left holding day 6's adapter.
		workoutguideadapter = new WorkoutGuideAdapter(getActivity(),cursor6, 0);
		workoutguidelistview6 = (ExpandableHeightListView)view.findViewById(R.id.workoutguidelistview6);
		workoutguidelistview6.setAdapter(workoutguideadapter);
		workoutguidelistview6.setFocusable(false);
		workoutguidelistview6.setExpanded(true);
		workoutguidelistview6.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				TextView exerciseid = (TextView) view.findViewById(R.id.workoutid);
				TextView exercisecateg = (TextView) view.findViewById(R.id.workoutcateg);

				String eid = exerciseid.getText().toString();
				String ecateg = exercisecateg.getText().toString().toUpperCase();

				Fragment exercisefragment = ExerciseFragment.newInstance(eid,ecateg);

				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				transaction.replace(R.id.content_frame, exercisefragment);
				transaction.addToBackStack(null).commit();
			}
		});

		weektitle = (TextView)view.findViewById(R.id.weektitle);
		// Only frames 3 to 6 are looked up, so anything outside them stays visible for every week
		// value.
		framelayout3 = (FrameLayout)view.findViewById(R.id.framelayout3);
		framelayout4 = (FrameLayout)view.findViewById(R.id.framelayout4);
		framelayout5 = (FrameLayout)view.findViewById(R.id.framelayout5);
		framelayout6 = (FrameLayout)view.findViewById(R.id.framelayout6);
		//Hide frame layout based on selected week
		if (workoutweek.matches("2"))
		{
			// matches needs the whole string to fit its pattern, so "2" matches only the exact
			// text "2". Each later branch hides one frame fewer: for week "4", frames 3 and 4 stay
			// and 5 and 6 go. Any week other than 2 to 6 changes neither the heading nor the
			// frames.
			weektitle.setText("2 DAYS PER WEEK");
			framelayout3.setVisibility(View.GONE);
			framelayout4.setVisibility(View.GONE);
			framelayout5.setVisibility(View.GONE);
			framelayout6.setVisibility(View.GONE);
		}
		else if (workoutweek.matches("3"))
		{
			weektitle.setText("3 DAYS PER WEEK");
			framelayout4.setVisibility(View.GONE);
			framelayout5.setVisibility(View.GONE);
			framelayout6.setVisibility(View.GONE);
		}
		else if (workoutweek.matches("4"))
		{
			weektitle.setText("4 DAYS PER WEEK");
			framelayout5.setVisibility(View.GONE);
			framelayout6.setVisibility(View.GONE);
		}
		else if (workoutweek.matches("5"))
		{
			weektitle.setText("5 DAYS PER WEEK");
			framelayout6.setVisibility(View.GONE);
		}
		else if (workoutweek.matches("6"))
		{
			// Six days leaves every frame visible.
			weektitle.setText("6 DAYS PER WEEK");
		}

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Uses the title from the arguments, so the heading comes from whichever list opened this
		// guide.
		getActivity().setTitle(workouttitle);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases each day's cursor and adapter connection and this view's own connection;
		// onCreateView opens them again when the view is rebuilt.
		for (ExpandableHeightListView list : new ExpandableHeightListView[]{workoutguidelistview, workoutguidelistview2,
				workoutguidelistview3, workoutguidelistview4, workoutguidelistview5, workoutguidelistview6}) {
			// Each adapter is fetched from its own list because the workoutguideadapter field
			// holds only the last one.
			WorkoutGuideAdapter adapter = (WorkoutGuideAdapter) list.getAdapter();
			adapter.getCursor().close();
			// Closes the connection that each WorkoutGuideAdapter opened in its constructor.
			adapter.dbHelper.close();
		}
		// Closed after the cursors it produced have been closed.
		dbHelper.close();
	}
}
