package com.pelnetix.View.Activities.Common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnetix.Model.CWAttachment;
import com.pelnetix.Presentation.Common.AttachmentsPresenter;
import com.pelnetix.View.Controls.DownloadButton;
import com.pelnetix.View.Tools.DependencyResolver;
import com.pelnetix.View.Tools.FileManager;
import com.pelnetix.android2014.R;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the attachments of one activity and forwards user actions to the presenter. It also keeps
 * the temporary file name of an image being captured, so the name survives when the fragment state
 * is saved and restored.
 */
public class AttachmentsFragment extends Fragment implements AttachmentsPresenter.IAttachmentsView {

	/**
	 * Key used for passing activity id when instantiating new fragment
	 */
	public static final String ARG_ACTIVITY_ID = "activityId";

	/**
	 * Key used for passing activity type when instantiating new fragment
	 */
	public static final String ARG_ACTIVITY_TYPE = "activityType";

	/**
	 * Key used for saving file name of attachments image
	 */
	public static final String INSTANCE_STATE_FILE_NAME = "fileName";

	/**
	 * Tracker for tracking view name
	 */
	private EasyTracker tracker;

	@SuppressWarnings("unused")
	public final String TAG = "CW-AttachmentsFragment";

	/**
	 * Presenter driving the Attachments View
	 */
	private AttachmentsPresenter presenter;

	/**
	 * ID of activity we are viewing attachments for
	 */
	private String activityId;

	/**
	 * Type of activity we are viewing attachments for
	 */
	private String activityType;

	/**
	 * ListView hosting attachments
	 */
	private ListView lstAttachments;

	/**
	 * Adapter readying attachments for list view
	 */
	private AttachmentsAdapter adapter;

	/**
	 * Dialog displaying button to pick type of file to attach
	 */
	private AlertDialog addPickerDialog;

	/**
	 * File name of image being attached
	 */
	private String attachmentsImageFileName;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Setup dependency resolver
		DependencyResolver resolver = new DependencyResolver(getActivity().getApplication(), getActivity());

		// Initialize tracker
		tracker = EasyTracker.getInstance(getActivity());

		// Arguments are optional. Without them, activityId and activityType stay null and are
		// passed to presenter.Init as null.
		Bundle args = this.getArguments();
		if (args != null) {
			// Get activity id from argument list
			activityId = args.getString(ARG_ACTIVITY_ID);

			// Get activity type from argument list
			activityType = args.getString(ARG_ACTIVITY_TYPE);
		}

		// Inflate main view for fragment
		View root = inflater.inflate(R.layout.fragment_attachments, container, false);

		// Initialize empty text view
		TextView empty = (TextView) root.findViewById(R.id.empty);

		// Initialize attachments list view
		lstAttachments = (ListView) root.findViewById(R.id.lstAttachments);
		lstAttachments.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the adapter directly, so LoadAttachments must have set the
				// adapter before any row can be clicked.
				presenter.ItemClicked(adapter.getItem(position));
			}
		});
		lstAttachments.setMultiChoiceModeListener(new AttachmentsMultiChoiceModeListener());
		// In modal multiple choice, a long press starts a contextual action mode. The listener
		// registered above then receives every check change.
		lstAttachments.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
		lstAttachments.setEmptyView(empty);

		// Initialize picker dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// Load picker types
		String[] attachments = { getString(R.string.take_photo), getString(R.string.choose_file) };
		builder.setItems(attachments, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The cases follow the order of the attachments array: 0 is take photo and 1 is
				// choose file. Reordering the array means changing these cases. Any other index is
				// ignored.
				switch (which) {
					case 0:
						presenter.TakePictureClicked();
						break;
					case 1:
						presenter.ChooseFileClicked();
						break;
				}
			}
		});
		builder.setTitle(R.string.add_attachment);
		// The dialog is built once here and shown again on every AddClicked.
		addPickerDialog = builder.create();

		// Initialize presenter
		presenter = new AttachmentsPresenter(this, resolver.DbDataAccess(), resolver.Navigator(), resolver.Resources(),
				resolver.FileManager(), resolver.PreferenceData(), resolver.Logger(), resolver.Dispatcher(),
				resolver.Services());
		// The presenter is created after lstAttachments and addPickerDialog are set. Any view
		// callback made from Init therefore finds them ready.
		presenter.Init(activityId, activityType);

		return root;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Update view name
		tracker.set("&cd", "Attachments");
		// The screen name must be set before send so the app view hit carries it. The tracker is
		// set in onCreateView, which runs before onStart.
		tracker.send(MapBuilder.createAppView().build());
	}

	/**
	 * Class managing selections in contextual action bar
	 * 
	 */
	private class AttachmentsMultiChoiceModeListener implements AbsListView.MultiChoiceModeListener {

		/**
		 * Selections made in contextual action bar
		 */
		ArrayList<CWAttachment> selectedAttachments;

		/**
		 * selectedAttachments is created only in onCreateActionMode. Check changes therefore
		 * arrive only while an action mode is active. remove(Object) drops the first element equal
		 * to the item.
		 */
		@Override
		public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
			// Check for selection
			if (checked) {
				// Add selection to selection list
				selectedAttachments.add(adapter.getItem(position));
			} else {
				// Remove selection from selection list
				selectedAttachments.remove(adapter.getItem(position));
			}
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			MenuInflater inflater = mode.getMenuInflater();

			// Inflate menu resource
			inflater.inflate(R.menu.activity_work_order_attachments_context, menu);

			// Create selections list
			selectedAttachments = new ArrayList<CWAttachment>();

			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			// Returning false tells the system the menu was left unchanged.
			return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			boolean handled = false;

			switch (item.getItemId()) {
				// Ids are collected in the order the items were checked. finish() ends the action
				// mode, and the list then clears its checked items.
				case R.id.menu_delete:
					// Create list to hold ids of items to delete
					ArrayList<Integer> idList = new ArrayList<Integer>();

					// Iterate through each selected attachment
					for (CWAttachment attachment : selectedAttachments) {
						// Save id of attachment to delete
						idList.add(attachment.Id);
					}

					// Delete selections, then finish action mode
					presenter.DeleteAttachmentsClicked(idList);
					mode.finish();

					handled = true;
					break;
			}

			// Returning false for other items leaves them to be handled elsewhere.
			return handled;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {

		}

	}

	/**
	 * The cast requires the presenter to pass an ArrayList. Any other List implementation throws
	 * ClassCastException here.
	 */
	@Override
	public void LoadAttachments(List<CWAttachment> attachmentList) {
		// Create the array adapter to bind the array to the list view
		adapter = new AttachmentsAdapter(this.getActivity(), presenter, (ArrayList<CWAttachment>) attachmentList);

		// Bind the array adapter to the list view
		lstAttachments.setAdapter(adapter);
	}

	@Override
	public void DownloadCompleted(CWAttachment item) {
		// Get download button for given attachment
		DownloadButton downloadButton = getDownloadButton(item);

		// Check for button
		if (downloadButton != null) {
			// Reset download button to prepare for next download tap
			downloadButton.setDownloadState(true);
			// INVISIBLE rather than GONE keeps the row layout from shifting.
			downloadButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void DownloadFailed(CWAttachment item) {
		// Get download button for given attachment
		DownloadButton downloadButton = getDownloadButton(item);

		// Check for button
		if (downloadButton != null) {
			// Reset button
			downloadButton.setDownloadState(true);
		}
	}

	@Override
	public void DownloadCancelled(CWAttachment item) {
		// Get download button for given attachment
		DownloadButton downloadButton = getDownloadButton(item);

		// Check for button
		if (downloadButton != null) {
			// Reset button
			downloadButton.setDownloadState(true);
		}
	}

	@Override
	public void SetDownloadProgress(CWAttachment item, float progress) {
		// Logs every progress update.
		Log.d(TAG, "Progress = " + progress);

		// Get download button for given attachment
		DownloadButton downloadButton = getDownloadButton(item);

		// Check for button
		if (downloadButton != null) {
			// Update progress on button
			downloadButton.setProgress(progress);
		}
	}

	/**
	 * Finds download button associated with given attachment
	 * 
	 * @param item
	 *            Attachment associated with button
	 * @return Button associated with given attachment
	 */
	private DownloadButton getDownloadButton(CWAttachment item) {
		// Initialize index of item in list
		int index;

		// Iterate through each item in list
		for (index = 0; index < adapter.getCount(); index++) {
			// Check for a matching attachment id
			if (adapter.getItem(index).Id == item.Id) {
				// Found matching id, exit search
				break;
			}
		}

		// Check for index for match in list
		if (index < adapter.getCount()) {
			// Get the matching row in the list; children are indexed from the
			// first visible row
			View row = lstAttachments.getChildAt(index - lstAttachments.getFirstVisiblePosition());

			// Check for row
			if (row != null) {
				// Get button in given row
				DownloadButton downloadButton = (DownloadButton) row.findViewById(R.id.btnDownload);

				// Returns null when no adapter item has this Id or when the row is scrolled off
				// screen. An off-screen row gets its button state from getView when it is bound
				// again. Children are indexed from the first visible row: item 12 with first
				// visible position 10 is child 2. An index outside the children makes getChildAt
				// return null.
				return downloadButton;
			}
		}

		return null;
	}

	/**
	 * List adapter for binding attachment objects to list
	 * 
	 */
	private class AttachmentsAdapter extends ArrayAdapter<CWAttachment> {

		/**
		 * Context provided by activity managing list view
		 */
		private final Context context;

		/**
		 * Items being bound to the list view
		 */
		private final ArrayList<CWAttachment> items;

		/**
		 * Presenter responsible for updates
		 */
		private AttachmentsPresenter presenter;

		/**
		 * Binds each attachment from the item list to the template rendered in
		 * the list view
		 * 
		 * @param context
		 *            Context provided by activity managing list view
		 * @param presenter
		 *            Presenter notified of download taps
		 * @param items
		 *            Items being bound to the list view
		 */
		public AttachmentsAdapter(Context context, AttachmentsPresenter presenter, ArrayList<CWAttachment> items) {
			// initialize array adapter
			super(context, R.id.menu_label, items);

			// Set list references
			this.items = items;
			this.context = context;

			// Save presenter
			this.presenter = presenter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Get view to render template
			final View rowView;
			// Rows are recycled. Every field below must be set on each call, or values left by
			// another attachment will show.
			if (convertView == null) {
				// Get the layout inflater
				LayoutInflater inflater = AttachmentsFragment.this.getLayoutInflater(null);

				// Render template to row view
				rowView = inflater.inflate(R.layout.template_item_attachment, null);

				// Create item view used to manage layout objects
				ListItem listItem = new ListItem();

				// Cache all field views of template to optimize list scrolling
				listItem.FileName = (TextView) rowView.findViewById(R.id.txtFileName);
				listItem.Comments = (TextView) rowView.findViewById(R.id.txtComments);
				listItem.AttachedBy = (TextView) rowView.findViewById(R.id.txtAttachedBy);
				listItem.AttachedDate = (TextView) rowView.findViewById(R.id.txtAttachedDate);
				listItem.BtnDownload = (DownloadButton) rowView.findViewById(R.id.btnDownload);

				// Save list item to row view
				rowView.setTag(listItem);
			} else {
				// View recycled! No need to create view to render template
				rowView = convertView;
			}

			// Update items listed in template

			// Retrieve item view from row view
			ListItem holder = (ListItem) rowView.getTag();

			// Get current item in list
			final CWAttachment attachment = items.get(position);

			// Get download handler for this attachment
			attachment.DownloadHandler = CWAttachment.getDownloadHandler(attachment);
			// The handler and progress are read again on each bind. A recycled or newly created
			// row therefore reflects the attachment's current download.
			attachment.DownloadProgress = CWAttachment.getDownloadProgress(attachment);

			// Save id of attachment associated with row
			holder.Id = attachment.Id;

			// Add file name to list view
			String filePath = attachment.Attachment;
			// Falls back to the local path when the attachment name is null or empty.
			if (filePath == null || filePath.length() == 0) {
				filePath = attachment.LocalPath;
			}
			holder.FileName.setText(FileManager.GetFileName(filePath));

			// Add attached by to list view
			holder.AttachedBy.setText(attachment.AttachedBy);

			// Add attached date to list view
			String date = (String) DateFormat.format(getString(R.string.date_short),
					attachment.DateTimeAttached);
			holder.AttachedDate.setText(date);

			// Add comments if valid
			if (attachment.Comments != null && attachment.Comments.length() > 0) {
				holder.Comments.setText(attachment.Comments);
				holder.Comments.setVisibility(View.VISIBLE);
			} else {
				// No comments present, don't show field
				holder.Comments.setText("");
				// GONE removes the gap. The text is cleared because the row may be reused.
				holder.Comments.setVisibility(View.GONE);
			}

			// Check for local attachment
			if (attachment.LocalPath != null && attachment.LocalPath.length() > 0) {
				// Local attachment, don't need download button
				holder.BtnDownload.setVisibility(View.GONE);
			} else {
				// Attachment on server, needs download button
				holder.BtnDownload.setVisibility(View.VISIBLE);
				// A recycled row may still show a press from an earlier touch, so the pressed
				// state is cleared.
				holder.BtnDownload.setPressedState(false);
				// Progress above 0 means a download is under way. The button then shows progress
				// and leaves the ready-to-download state.
				if (attachment.DownloadProgress > 0) {
					holder.BtnDownload.setProgress(attachment.DownloadProgress);
					holder.BtnDownload.setDownloadState(false);
				} else {
					// Show cloud to indicate user can download attachment
					holder.BtnDownload.setDownloadState(true);
					holder.BtnDownload.setProgress(0);
				}
			}
			// Captured so the touch listener can reach this adapter's presenter.
			final AttachmentsAdapter adapter = this;

			// Listen for select download
			holder.BtnDownload.setOnTouchListener(new View.OnTouchListener() {

				// The listener is replaced on every bind, so it refers to the attachment currently
				// shown in the row.
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					DownloadButton button = (DownloadButton) view;

					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							button.setPressedState(true);
							break;
						case MotionEvent.ACTION_UP:
						// Both up and cancel end the press; only up toggles the download state.
						case MotionEvent.ACTION_CANCEL:
							button.setPressedState(false);
							// A cancel (e.g. the list took the touch for a scroll) is not a tap.
							if (event.getAction() == MotionEvent.ACTION_CANCEL)
								break;

							// Get current download state of button
							boolean performUpdate = button.getDownloadState();

							// Reset progress and toggle download state
							button.setProgress(0);
							// This toggles the button. For example, if getDownloadState is true,
							// the button becomes false and the presenter receives false, which
							// starts the download. If it is false, the button becomes true and the
							// presenter receives true, which cancels it.
							button.setDownloadState(!performUpdate);

							// Notify presenter
							adapter.presenter.DownloadClicked(attachment, !performUpdate);
							break;
					}

					// Consuming ACTION_DOWN is needed to receive the later up and cancel events.
					// It also keeps the touch from reaching the row's item click.
					return true;
				}
			});

			// Get the row view
			return rowView;
		}

		/**
		 * Cache references of list item objects to avoid calling find by id
		 * while list view is scrolling
		 * 
		 */
		private class ListItem {

			/**
			 * ID of currently viewed attachment
			 */
			public int Id;

			/**
			 * Text view displaying file name
			 */
			public TextView FileName;

			/**
			 * Text view displaying attachment comments
			 */
			public TextView Comments;

			/**
			 * Text view displaying attached by
			 */
			public TextView AttachedBy;

			/**
			 * Text view displaying attached date
			 */
			public TextView AttachedDate;

			/**
			 * Button used to download an attachment
			 */
			public DownloadButton BtnDownload;
		}
	}

	/**
	 * Saves the file name of the image being attached
	 * 
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Call super class method
		super.onSaveInstanceState(outState);

		// Add attachment image file path to instance state
		outState.putString(INSTANCE_STATE_FILE_NAME, this.attachmentsImageFileName);
	}

	/**
	 * Restores the file name of the image being attached
	 * 
	 */
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		// Call super class method
		super.onViewStateRestored(savedInstanceState);

		// Check for saved instance
		if (savedInstanceState != null) {
			// Add attachment image file path stored in the instance state
			this.attachmentsImageFileName = savedInstanceState.getString(INSTANCE_STATE_FILE_NAME);
		}
	}

	/**
	 * Sets the tmp file name of the image being attached
	 * 
	 * @param imageFileName
	 *            - Tmp file name of image being attached
	 */
	@Override
	public void SaveAttachmentImageName(String imageFileName) {
		// Saved in onSaveInstanceState and restored in onViewStateRestored, so the name survives
		// recreation of the fragment.
		this.attachmentsImageFileName = imageFileName;
	}

	/**
	 * Gets the tmp file name of the image being attached
	 * 
	 * @return Tmp file name of image being attached; null if none saved
	 */
	@Override
	public String GetAttachmentImageName() {
		// Null when no name was set or the restored state held none.
		return this.attachmentsImageFileName;
	}

	/**
	 * Reports completion of activity which takes a picture
	 * 
	 * @param resultCode
	 *            Result code of operation
	 */
	public void TakePictureComplete(int resultCode) {
		// The presenter only exists after onCreateView, so this must not be called earlier.
		presenter.TakePictureComplete(resultCode);
	}

	/**
	 * Reports completion of activity which allows users to choose a file
	 * 
	 * @param resultCode
	 *            Result code of operation
	 * @param filePath
	 *            Path of file to be attached
	 */
	public void ChooseFileComplete(int resultCode, String filePath) {
		// The presenter only exists after onCreateView, so this must not be called earlier.
		presenter.ChooseFileComplete(resultCode, filePath);
	}

	/**
	 * Alerts user that interface for adding attachments should be displayed
	 */
	public void AddClicked() {
		// Show dialog display types of available attachments
		addPickerDialog.show();
	}

}
