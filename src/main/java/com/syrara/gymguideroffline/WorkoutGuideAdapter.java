/*
 * Binds exercise rows from a cursor into workoutguide_list items. newView inflates a row and
 * caches its child views in a ViewHolder stored as the tag. bindView fills those views from the
 * current cursor row each time a row is shown or reused. Each adapter opens its own
 * DatabaseAdapter, which WorkoutGuideFragment closes through the dbHelper field when its view is
 * destroyed.
 */
package com.syrara.gymguideroffline;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fills workoutguide_list rows from exercise rows, keeping the row's child views in a ViewHolder
 * stored as the view tag.
 */
public class WorkoutGuideAdapter extends CursorAdapter {

  /**
   * Package-visible so WorkoutGuideFragment.onDestroyView can close this adapter's connection.
   */
  DatabaseAdapter dbHelper;

  public WorkoutGuideAdapter(Context context, Cursor cursor, int flags) {
    super(context, cursor, flags);
    dbHelper = new DatabaseAdapter(context);
    dbHelper.open();
  }

  @Override
  public void bindView(View view, Context context, Cursor cursor) {

    // newView always sets this tag, so the cast holds for every view this adapter inflates.
    ViewHolder holder = (ViewHolder) view.getTag();

    // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so the
    // cursor must carry all five named columns.
    String workoutid = Integer.toString(cursor.getInt(cursor
        .getColumnIndexOrThrow("_id")));
    String workoutname = cursor.getString(cursor
        .getColumnIndexOrThrow("exercise"));
    String workoutimage = cursor.getString(cursor
        .getColumnIndexOrThrow("imaget"));
    String workoutdetails = cursor.getString(cursor
        .getColumnIndexOrThrow("details"));
    String workoutcateg = cursor.getString(cursor
        .getColumnIndexOrThrow("category"));

    // Capitalizes only the first letter, e.g. "chest" gives "Chest"; an empty category makes
    // substring(0, 1) throw.
    String workoutcategUpperCase = workoutcateg.substring(0, 1).toUpperCase()
        + workoutcateg.substring(1);

    // Resolves the drawable named in the imaget column by a fully qualified "package:type/name"
    // string; getIdentifier returns 0 when no such drawable exists.
    int resId = context.getResources().getIdentifier("com.syrara.gymguideroffline:drawable/" + workoutimage, null, null);
    holder.workoutimage.setImageResource(resId);
    // The id and category set here are read back from the row by WorkoutGuideFragment's click
    // handlers.
    holder.workoutid.setText(workoutid);
    holder.workoutname.setText(workoutname);
    holder.workoutdetails.setText(workoutdetails);
    holder.workoutcateg.setText(workoutcategUpperCase);
  }

  @Override
  public View newView(Context context, Cursor cursor, ViewGroup parent) {
    View view = LayoutInflater.from(context).inflate(
        R.layout.workoutguide_list, parent, false);
    ViewHolder holder = new ViewHolder();
    holder.workoutimage = (ImageView) view.findViewById(R.id.workoutimage);
    holder.workoutid = (TextView) view.findViewById(R.id.workoutid);
    holder.workoutname = (TextView) view.findViewById(R.id.workoutname);
    holder.workoutdetails = (TextView) view.findViewById(R.id.workoutdetails);
    holder.workoutcateg = (TextView) view.findViewById(R.id.workoutcateg);
    view.setTag(holder);
    return view;
  }

  /**
   * Holds the row's five child views so bindView avoids findViewById on every bind.
   */
  class ViewHolder {
    ImageView workoutimage;
    TextView workoutid;
    TextView workoutname;
    TextView workoutdetails;
    TextView workoutcateg;
  }

}
