package com.pelnetix.View.Activities.Common;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelnetix.android2014.R;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * Shows existing comments, or a label when there are none. The host activity must implement
 * ICommentsFragmentListener.
 */
public class CommentsFragment extends Fragment {

	/**
	 * Listener used to report comments fragment state changes
	 */
	private ICommentsFragmentListener listener;

	/**
	 * TextView used to display comments
	 */
	private TextView txtComments;

	/**
	 * TextView used to display label for blank comments
	 */
	private TextView txtNoCommentsLabel;

	/**
	 * TextView for entering new work order comments
	 */
	@SuppressWarnings("unused")
	private TextView txtNewComment;

	/**
	 * Button that adds notes
	 */
	@SuppressWarnings("unused")
	private Button btnAdd;

	/**
	 * Tracker for tracking view name
	 */
	private EasyTracker tracker;

	/**
	 * Saves the host activity as the fragment listener
	 * 
	 * @param activity
	 *            Activity hosting fragment
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Make sure host activity implements listener interface
		try {
			listener = (ICommentsFragmentListener) activity;
		} catch (ClassCastException e) {
			// Throws on attach, so a host that does not implement the listener fails as soon as it
			// adds the fragment.
			throw new ClassCastException(activity.toString() + " must implement ICommentsFragmentListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate layout
		View root = inflater.inflate(R.layout.fragment_order_comments, container, false);

		// Initialize tracker
		tracker = EasyTracker.getInstance(getActivity());

		// Initialize TextViews
		txtComments = (TextView) root.findViewById(R.id.txtComments);
		txtNoCommentsLabel = (TextView) root.findViewById(R.id.txtNoCommentsMessage);

		return root;
	}

	/**
	 * Notifies host activity that view creation is complete
	 * 
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Notify host activity that view and views contained within view have
		// been created
		listener.CommentsViewCreated();
	}

	@Override
	public void onStart() {
		super.onStart();

		// Update view name
		tracker.set("&cd", "Comments");
		// The screen name must be set before send so the app view hit carries it.
		tracker.send(MapBuilder.createAppView().build());
	}

	/**
	 * Displays the comments in the text view
	 * 
	 * @param comments
	 *            Comments for active work order
	 */
	public void LoadComments(String comments) {
		// The text views exist only after onCreateView, so this should be called only after
		// CommentsViewCreated.
		txtComments.setText(comments);
	}

	/**
	 * Displays the comments text view or displays the no comments label
	 * 
	 * @param show
	 *            Show comments text view if true, show no comments label
	 *            otherwise
	 */
	public void ShowComments(boolean show) {
		// Exactly one of the two views is visible after each call.
		if (show) {
			txtComments.setVisibility(View.VISIBLE);
			txtNoCommentsLabel.setVisibility(View.GONE);
		} else {
			txtComments.setVisibility(View.GONE);
			txtNoCommentsLabel.setVisibility(View.VISIBLE);
		}
	}

	public void SetNewComment(String comments) {
	}

	public String GetNewComment() {
		return "";
	}

	/**
	 * Contract for the comments fragment interface
	 * 
	 */
	public interface ICommentsFragmentListener {

		/**
		 * Report when the comments fragment view has been created
		 */
		public void CommentsViewCreated();

		/**
		 * Alerts user that add note button has been clicked
		 */
		public void CommentsAddClicked();
	}
}
