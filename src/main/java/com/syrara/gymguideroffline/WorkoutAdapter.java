package com.syrara.gymguideroffline;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Fills workout_list rows from workout plan rows, keeping the row's child views in a ViewHolder
 * stored as the view tag.
 */
public class WorkoutAdapter extends CursorAdapter {

  public WorkoutAdapter(Context context, Cursor cursor, int flags) {
    super(context, cursor, flags);
  }

  @Override
  public void bindView(View view, Context context, Cursor cursor) {

    ViewHolder holder = (ViewHolder) view.getTag();

    String workoutweek = cursor.getString(cursor.getColumnIndexOrThrow("week"));

    // The category fragments read id, category and week back from these views on a tap; the
    // category stays as stored, since it is the guide's query key.
    holder.workoutid.setText(Integer.toString(cursor.getInt(cursor
        .getColumnIndexOrThrow("_id"))));
    holder.workoutcateg.setText(cursor.getString(cursor
        .getColumnIndexOrThrow("category")));
    holder.workoutweek.setText(workoutweek);
    holder.workoutplan.setText(workoutweek + " DAYS PER WEEK");
  }

  @Override
  public View newView(Context context, Cursor cursor, ViewGroup parent) {
    View view = LayoutInflater.from(context).inflate(
        R.layout.workout_list, parent, false);
    ViewHolder holder = new ViewHolder();
    holder.workoutid = (TextView) view.findViewById(R.id.workoutid);
    holder.workoutcateg = (TextView) view.findViewById(R.id.workoutcateg);
    holder.workoutweek = (TextView) view.findViewById(R.id.workoutweek);
    holder.workoutplan = (TextView) view.findViewById(R.id.workoutplan);
    view.setTag(holder);
    return view;
  }

  class ViewHolder {
    TextView workoutid;
    TextView workoutcateg;
    TextView workoutweek;
    TextView workoutplan;
  }

}
