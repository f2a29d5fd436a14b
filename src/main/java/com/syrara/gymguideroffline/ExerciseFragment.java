/*
 * Shows one exercise chosen elsewhere: newInstance stores the exercise id and a category in the
 * arguments bundle, and onCreateView reads both back. It looks the exercise up through
 * DatabaseAdapter, fills the name, details and image, then closes the cursor and the database.
 * onViewCreated runs after onCreateView, so it finds the category already read and puts it in the
 * activity title.
 */
package com.syrara.gymguideroffline;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one exercise's name, image and details, and the category it was opened from as title.
 */
public class ExerciseFragment extends Fragment {

	String exerciseid;
	String exercisecateg;

	private static final String exercise_Id = "exerciseid";
	private static final String exercise_Cat = "exercisecateg";

	/**
	 * The system recreates fragments through the empty constructor, so the values travel in the
	 * arguments rather than in fields.
	 */
	public static ExerciseFragment newInstance(String exerciseid, String exercisecateg) {
		ExerciseFragment fragment = new ExerciseFragment();
		Bundle args = new Bundle();
		args.putString(exercise_Id, exerciseid);
		args.putString(exercise_Cat, exercisecateg);
		fragment.setArguments(args);
		return fragment;
	}

	public ExerciseFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.exercise_fragment, container, false);

		exerciseid = getArguments().getString(exercise_Id);
		exercisecateg = getArguments().getString(exercise_Cat);

		DatabaseAdapter dbHelper = new DatabaseAdapter(getActivity());
		dbHelper.open();
		Cursor cursor = dbHelper.fetchExercise(exerciseid);
		// If the id matches no row, moveToFirst returns false and the reads below throw.
		cursor.moveToFirst();

		TextView exercisename = (TextView) view.findViewById(R.id.exercisename);
		exercisename.setText(cursor.getString(cursor.getColumnIndexOrThrow("exercise")));
		TextView exercisedetails = (TextView) view.findViewById(R.id.exercisedetails);
		exercisedetails.setText(cursor.getString(cursor.getColumnIndexOrThrow("details")));
		// Looked up by name, as WorkoutGuideAdapter does.
		String exerciseimage = cursor.getString(cursor.getColumnIndexOrThrow("imaget"));
		// The image column holds a drawable name; getIdentifier returns 0 when no drawable has
		// that name.
		int resId = getResources().getIdentifier("com.syrara.gymguideroffline:drawable/" + exerciseimage, null, null);
		((ImageView) view.findViewById(R.id.exerciseimage)).setImageResource(resId);
		cursor.close();
		dbHelper.close();

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getActivity().setTitle(exercisecateg);
	}
}
