/*
 * Displays a work order's instructions text, or a message saying there are none, and reports a
 * screen view to Google Analytics on every start. The host activity must implement
 * IInstructionsEventListener; once the views exist, onViewCreated calls InstructionsViewCreated so
 * the host can then call LoadInstructions and ShowInstructions, both of which need the views found
 * in onCreateView.
 */
package com.pelnetix.View.Activities.WorkOrder;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnetix.android2014.R;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;

public class WorkOrderInstructionsFragment extends Fragment {

    private TextView txtInstructions;
    private TextView txtNoInstructionsLabel;
    private IInstructionsEventListener listener;
    private EasyTracker tracker;

    public WorkOrderInstructionsFragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (IInstructionsEventListener)activity;
        } catch (ClassCastException e){
            throw new ClassCastException(activity.toString() + " must implement IInstructionsEventListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.fragment_work_order_instructions,
                                           container, false);
        // The tracker is fetched here because onStart, which uses it, runs after onCreateView.
        tracker = EasyTracker.getInstance(getActivity());
        txtInstructions = (TextView)root.findViewById(R.id.txtInstructions);
        txtNoInstructionsLabel = (TextView)root.findViewById(R.id.txtNoInstructionsMessage);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.InstructionsViewCreated();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sends an app-view hit named WorkOrderInstructions each time the fragment starts, so
        // returning to this screen is counted again.
        tracker.set(Fields.SCREEN_NAME, "WorkOrderInstructions");
        tracker.send(MapBuilder.createAppView().build());
    }

    public void LoadInstructions(String Instructions) {
        txtInstructions.setText(Instructions);
    }

    /**
     * After each call exactly one of the instructions text and the no-instructions message is
     * visible; the text itself keeps whatever LoadInstructions set.
     */
    public void ShowInstructions(boolean show) {

        if (show) {
            txtInstructions.setVisibility(View.VISIBLE);
            txtNoInstructionsLabel.setVisibility(View.GONE);
        } else {
            txtInstructions.setVisibility(View.GONE);
            txtNoInstructionsLabel.setVisibility(View.VISIBLE);
        }

    }

    public interface IInstructionsEventListener {
        public void InstructionsViewCreated();
    }
}
