/*
 * Shows the inbox of work items and runs manual sync from the action bar. Two presenters share the
 * screen: InboxPresenter fills the list through SetListItems and handles item clicks, and
 * SyncPresenter reports progress, errors and pending updates through the ISyncableView methods.
 * Both are initialised on every resume, and a finished sync re-runs the inbox presenter's Init so
 * the list is reloaded. The pending-update state is kept in a field so the sync icon can be set
 * even when the menu is created after the presenter reports it.
 */
package com.pelnetix.View.Activities;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnetix.Presentation.InboxPresenter;
import com.pelnetix.Presentation.SyncPresenter;
import com.pelnetix.View.Controls.SyncErrorDialog;
import com.pelnetix.View.Controls.SyncProgressDialog;
import com.pelnetix.android2014.R;

import java.util.ArrayList;

public class InboxActivity extends BaseActivity implements InboxPresenter.IInboxView, SyncPresenter.ISyncableView {

    private SyncProgressDialog syncProgressDialog;
    private SyncErrorDialog syncErrorDialog;
    private SyncPresenter syncPresenter;
    private boolean syncNeeded;
    /**
     * Last state given to ShowPendingUpdate; kept because it can arrive before onCreateOptionsMenu
     * has created syncMenuItem.
     */
    private boolean pendingUpdate;
    /**
     * Null until onCreateOptionsMenu runs.
     */
    private MenuItem syncMenuItem;

    InboxAdapter adapter;
    InboxPresenter presenter;
    ListView list;

    public InboxActivity() {
        super(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);

        list = (ListView) findViewById(R.id.lstInbox);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Passes the whole InboxItem from the current adapter, not just an id.
                presenter.ItemClicked(adapter.getItem(position));
            }
        });

        // The sync-finished callback below reads this field, so it must be assigned before any
        // sync completes.
        presenter = new InboxPresenter(this, Resolver.WorkActivityManager(), Resolver.Navigator());

        syncPresenter = new SyncPresenter(this, Resolver.SyncManager(), Resolver.Resources(),
                Resolver.Services(), Resolver.Dispatcher(), Resolver.DbDataAccess(), new SyncPresenter.ISyncFinishedListener() {
            @Override
            public void SyncFinished(boolean success, boolean initialSync) {
                // Success and failure both reload the list; neither flag is looked at.
                presenter.Init();
            }
        }, Resolver.PreferenceData());

        syncProgressDialog = new SyncProgressDialog(this);
        // The dialog's view action goes to the inbox presenter, not the sync presenter.
        syncErrorDialog = new SyncErrorDialog(this, new SyncErrorDialog.ISyncErrorDialogListener() {
            @Override
            public void ViewClicked() {
                presenter.ViewErrorClicked();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so both presenters
        // re-initialise each time the screen returns.
        syncPresenter.Init();
        presenter.Init();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Sync is started here, not in onOptionsItemSelected. Every item, including sync, is still
        // passed on to the base handler.
        switch(item.getItemId()) {
            case R.id.menu_sync:
                syncPresenter.BeginSync();
                break;
        }
        return super.onMenuItemSelected(featureId,item);
    }

    /**
     * Lets the presenter know that the activity has been restarted.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.ActivityRestarted();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_inbox, menu);
        syncMenuItem = menu.findItem(R.id.menu_sync);

        // Applies any pending-update state the presenter reported before the menu existed.
        ShowPendingUpdate(pendingUpdate);

        return true;
    }

    @Override
    public void SetListItems(ArrayList<InboxPresenter.InboxItem> items) {
        adapter = new InboxAdapter(this, items);
        list.setAdapter(adapter);
    }

    @Override
    public void ShowReauthenticateForm(String currentUsername)
    {
        // Not used by this view.
    }

    @Override
    public void SetSyncProgressVisibility(boolean state) {
        if (state) syncProgressDialog.show();
        else syncProgressDialog.hide();
    }

    @Override
    public void SetSyncProgress(int progress) {
        syncProgressDialog.setProgress(progress);
    }

    @Override
    public void ShowSyncError(String title, String message, boolean promptToView) {
        syncErrorDialog.Show(title, message, promptToView);
    }

    @Override
    public void ShowPendingUpdate(boolean state) {
        // Before the menu exists only the field is updated; onCreateOptionsMenu applies it later.
        if (syncMenuItem != null) {
            if (state) {
                syncMenuItem.setIcon(R.drawable.sync_pending);
            } else {
                syncMenuItem.setIcon(R.drawable.sync);
            }
        }
        pendingUpdate = state;
    }

    /**
     * Draws each inbox row as a type icon, title, description and short date.
     */
    class InboxAdapter extends ArrayAdapter<InboxPresenter.InboxItem> {

        private final Context context;
        private final InboxPresenter.InboxItem[] items;


        public InboxAdapter(Context context, ArrayList<InboxPresenter.InboxItem> items) {
            super(context, R.id.menu_label, items);
            // Copies the list into an array that getView indexes. The list itself still backs the
            // ArrayAdapter, so the count and getItem come from the list while drawing uses this
            // copy.
            this.items = items.toArray(new InboxPresenter.InboxItem[1]);

            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // reuse views
            View rowView = convertView;
            // Only a missing recycled row is inflated; its holder is stored as the tag so later
            // calls skip findViewById.
            if (rowView == null) {
                // Add the view, if it is null.
                rowView = getLayoutInflater().inflate(R.layout.template_item_inbox, null);
                // Configure view holder
                ListItem viewHolder = new ListItem();
                viewHolder.Icon = (ImageView) rowView.findViewById(R.id.imgInboxIcon);
                viewHolder.Title = (TextView) rowView.findViewById(R.id.lblTitle);
                viewHolder.Description = (TextView) rowView.findViewById(R.id.lblDescription);
                viewHolder.Date = (TextView) rowView.findViewById(R.id.lblDate);
                rowView.setTag(viewHolder);
            }

            // fill data
            ListItem holder = (ListItem) rowView.getTag();
            InboxPresenter.InboxItem inboxItem = items[position];

            // Pick the icon for the item type
            if (inboxItem.Type == InboxPresenter.WO) {
                holder.Icon.setImageResource(R.drawable.work_order);
            } else if (inboxItem.Type == InboxPresenter.INSP) {
                holder.Icon.setImageResource(R.drawable.inspection);
            } else if (inboxItem.Type == InboxPresenter.SR) {
                holder.Icon.setImageResource(R.drawable.request);
            } else if (inboxItem.Type == InboxPresenter.CASE) {
                holder.Icon.setImageResource(R.drawable.permit);
            }

            holder.Title.setText(items[position].Title);
            holder.Description.setText(items[position].Description);
            // Formats SortDate with the app's short date pattern through
            // android.text.format.DateFormat.
            holder.Date.setText(DateFormat.format(getResources().getString(R.string.date_short), items[position].SortDate));

            return rowView;
        }

        private class ListItem {
            public ImageView Icon;
            public TextView Title;
            public TextView Description;
            public TextView Date;
        }

    }

}
