/*
 * Shows every workout log row returned by DbHandler.GetLogs, each with a delete control. A
 * floating button leads back to the entry form. SimpleAdapter binds each row from maps keyed id,
 * workout, week, day and date. A delete removes the row from the database, then swaps in a new
 * instance of this fragment, whose onCreateView queries again and rebuilds the list. Each time the
 * view is built, a banner and an interstitial ad are requested, and the interstitial is shown as
 * soon as it loads.
 */
package com.syrara.gymguideroffline;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class WorkoutLogList extends Fragment {

    private AdView mAdView;
    ListView lv;
    TextView delete;
    ExpandableHeightListView loglistview;
    private InterstitialAd mInterstitialAd;

    public static WorkoutLogList newInstance() {
        WorkoutLogList fragment = new WorkoutLogList();
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View workoutloglist_view = inflater.inflate(R.layout.workoutlog_list, container, false);

        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");

        // Ad Code
        mAdView = (AdView) workoutloglist_view.findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Set list view
        final DbHandler db = new DbHandler(getActivity());
        // SimpleAdapter needs a list of maps whose keys match the from array below. db is final so
        // the delete listeners inside getView can use it.
        final ArrayList log = db.GetLogs();

        loglistview = (ExpandableHeightListView) workoutloglist_view.findViewById(R.id.log_list);

        // Each key in the from array goes into the view at the same index in the to array. For
        // example, "date" is written into R.id.date, and "id" into R.id.id.
        final SimpleAdapter adapter = new SimpleAdapter(getActivity(), log,
                R.layout.workoutlog_list_item, new String[]{"id", "workout", "week", "day", "date"},
                new int[]{R.id.id, R.id.workout, R.id.week, R.id.day, R.id.date})
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Calling super first binds this row's texts, so the id TextView already holds
                // this row's id when it is read below.
                View v = super.getView(position, convertView, parent);

                TextView delete2 = (TextView) v.findViewById(R.id.delete);
                TextView logid = (TextView) v.findViewById(R.id.id);

                // The id is read back from the displayed text, so the "id" value must show as a
                // plain integer. Otherwise parseInt throws NumberFormatException.
                final int log_id = Integer.parseInt(logid.getText().toString());

                // A new listener is set on every getView call, recycled views included. It
                // replaces the listener left by an earlier row, so a reused view deletes its
                // current row's id.
                delete2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        db.DeleteLog(log_id);

                        //show message after delete the data
                        Toast.makeText(getActivity(), "Successfully Deleted.", Toast.LENGTH_SHORT).show();

                        //create instance to go to workout log list fragment
                        WorkoutLogList viewFragment = WorkoutLogList.newInstance();

                        //reload the list by replacing the current fragment
                        FragmentManager fm = getFragmentManager();
                        // The new instance reruns onCreateView, which queries again, so the
                        // deleted row is gone from the list. Each delete also adds a back-stack
                        // entry, so Back passes through one list screen per delete.
                        fm.beginTransaction()
                                .replace(R.id.content_frame, viewFragment)
                                .addToBackStack(null)
                                .commit();
                    }
                });

                return v;
            }
        };

        loglistview.setAdapter(adapter);
        loglistview.setFocusable(false);
        loglistview.setExpanded(true);

        // FAB
        FloatingActionButton fab = (FloatingActionButton) workoutloglist_view.findViewById(R.id.fab);

        // Opens a new entry form in content_frame and adds it to the back stack.
        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //create instance to go to workout log fragment
                WorkoutLog viewFragment = WorkoutLog.newInstance();

                //replace the current fragment and add it to the back stack
                FragmentManager fm = getFragmentManager();
                fm.beginTransaction()
                        .replace(R.id.content_frame, viewFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        // Interstitial Ads
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        // Loading is asynchronous, so onAdLoaded is called later. Because the ad is shown as soon
        // as it loads, one may appear each time this view is rebuilt, including after a delete or
        // a Back. The isLoaded check makes sure show is only called on a loaded ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });

        return workoutloglist_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the same title as the entry form.
        getActivity().setTitle("WORKOUT LOG");
    }
}
