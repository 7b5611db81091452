/*
 * Shows one service request's detail tab (title, location, priority and a completion switch) and
 * reports back to the hosting activity. onAttach binds the host as the listener, onCreateView
 * looks up the views and wires the switch, and onViewCreated tells the host the views now exist.
 * The host then pushes data through LoadRequest, SetHeaderText and SetCompleteSwitch, which must
 * not run before onCreateView because the view fields are null until then.
 */
package com.pelnetix.View.Activities.Request;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.pelnetix.Model.Request;
import com.pelnetix.android2014.R;

public class RequestDetailFragment extends Fragment
{
    /**
     * Contract the host activity must implement: DetailViewCreated marks the point where the
     * setters can be called, and DetailCompleteChanged carries each switch change.
     */
    public interface IDetailEventListener
    {
        public void DetailViewCreated();
        public void DetailCompleteChanged(boolean isChecked);
    }

    private IDetailEventListener listener;

    TextView txtTitle;
    TextView txtNoCommentsLabel;
    TextView txtLocation;
    TextView txtPriority;
    TextView txtComments;
    private Switch swcComplete;
    private LinearLayout pnlLocation;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        try
        {
            // A host that does not implement the interface fails here, at attach time, with a
            // message naming the activity, rather than later on the first callback.
            this.listener = (IDetailEventListener) activity;
        }
        catch(ClassCastException ex)
        {
            throw new ClassCastException(activity.toString()
                    + " must implement IDetailEventListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_request_detail, container, false);

        txtTitle = (TextView) root.findViewById(R.id.txtTitle);
        txtLocation = (TextView) root.findViewById(R.id.txtLocation);
        txtPriority = (TextView) root.findViewById(R.id.txtPriority);
        txtComments = (TextView) root.findViewById(R.id.txtComments);
        txtNoCommentsLabel = (TextView) root.findViewById(R.id.txtNoCommentsMessage);
        this.pnlLocation = (LinearLayout) root.findViewById(R.id.pnlLocation);
        swcComplete = (Switch) root.findViewById(R.id.swcComplete);
        // CompoundButton calls this listener on programmatic setChecked as well as on taps
        // whenever the state actually changes, so LoadRequest and SetCompleteSwitch can also reach
        // DetailCompleteChanged.
        swcComplete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
            {
                listener.DetailCompleteChanged(isChecked);
            }
        });

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Fired after onCreateView has returned, so every view field is assigned by the time the
        // host reacts.
        this.listener.DetailViewCreated();
    }

    /**
     * A null or empty ProbAddress hides the whole location panel; no branch here makes the panel
     * visible again.
     */
    public void LoadRequest(Request sr)
    {
        // load address
        if(sr.ProbAddress != null && sr.ProbAddress.length() > 0)
        {
            txtLocation.setText(sr.ProbAddress);
        }
        else
        {
            this.pnlLocation.setVisibility(View.GONE);
        }

        // load priority
        txtPriority.setText(sr.PriorityDisplay);

        // SWITCH-COMPLETE
        swcComplete.setChecked(sr.FieldInvtDone);
    }

    public void SetHeaderText(String text)
    {
        this.txtTitle.setText(text);
    }

    /**
     * Changing the state from here also triggers the switch listener, so the host hears about it
     * through DetailCompleteChanged.
     */
    public void SetCompleteSwitch(boolean complete)
    {
        swcComplete.setChecked(complete);
    }
}
