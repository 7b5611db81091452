/*
 * Shows a list of recent items. onCreate sets the layout, attaches a click listener to the list
 * and creates a RecentsPresenter, whose Init and ActivityRestarted calls lead to rows being
 * supplied through SetListItems. A click on a row passes that row's adapter item to the presenter.
 * The adapter draws each RecentActivity with an icon chosen by its Kind and a label built from its
 * Description and DisplayId.
 */
package com.pelnetix.View.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnetix.Presentation.RecentsPresenter;
import com.pelnetix.android2014.R;
import com.pelnetix.core.RecentActivity;

import java.util.ArrayList;

public class RecentsActivity extends BaseActivity implements RecentsPresenter.IRecentsView {

    RecentsPresenter presenter;
    RecentsAdapter adapter;
    ListView list;

    public RecentsActivity() {
        super(true);
    }

    /**
     * Initialize view and retrieve objects in creation
     *
     * @param savedInstanceState Bundle containing activity saved instance data
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_inbox);

        list = (ListView) findViewById(R.id.lstInbox);
        // The listener reads the adapter field at click time, so it keeps working after
        // SetListItems replaces the adapter.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                presenter.ItemClicked(adapter.getItem(position));
            }
        });

        // The presenter is created after the list is found, so a SetListItems call made during
        // Init can already call list.setAdapter.
        presenter = new RecentsPresenter(this, Resolver.DbDataAccess(), Resolver.Navigator());
        presenter.Init();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return from a stopped state is reported to the presenter; onCreate does not run
        // again in that case.
        presenter.ActivityRestarted();
    }

    /**
     * @param listItems set adapter to a new RecentsAdapter with given items
     */
    @Override
    public void SetListItems(ArrayList<RecentActivity> listItems) {

        // Each call builds a new adapter instead of updating the old one.
        adapter = new RecentsAdapter(this, listItems);
        list.setAdapter(adapter);

    }

    class RecentsAdapter extends ArrayAdapter<RecentActivity> {
        private final Context context;
        private final ArrayList<RecentActivity> items;

        public RecentsAdapter(Context context, ArrayList<RecentActivity> items) {
            // The row resource id goes to ArrayAdapter, but getView is overridden and never calls
            // the superclass, so rows are always inflated from template_item_recents.
            super(context, R.id.menu_label, items);
            this.items = items;
            this.context = context;
        }

        /**
         * @param position    the position of the view to return
         * @param convertView old view to reuse, if possible
         * @param parent      the parent that this view will eventually be attached to
         * @return A View corresponding to the data at the specified position
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows already carry a holder in their tag. Only a new row is inflated and
            // given a holder caching its icon and label views.
            View rowView = convertView;
            if (rowView == null) {
                LayoutInflater inflater = getLayoutInflater();
                rowView = inflater.inflate(R.layout.template_item_recents, null);
                ListItem viewHolder = new ListItem();
                viewHolder.Icon = (ImageView) rowView.findViewById(R.id.imgRecentIcon);
                viewHolder.Description = (TextView) rowView.findViewById(R.id.lblDescription);
                rowView.setTag(viewHolder);
            }
            ListItem holder = (ListItem) rowView.getTag();

            RecentActivity recentItem = items.get(position);
            // Kind must match one of four exact strings. Any other value leaves the icon as it was
            // on the row.
            if (recentItem.Kind.equals("INSPECTION")) {
                holder.Icon.setImageResource(R.drawable.inspection);
            } else if (recentItem.Kind.equals("WORKORDER")) {
                holder.Icon.setImageResource(R.drawable.work_order);
            } else if (recentItem.Kind.equals("REQUEST")) {
                holder.Icon.setImageResource(R.drawable.request);
            } else if (recentItem.Kind.equals("CASE")) {
                holder.Icon.setImageResource(R.drawable.permit);
            }

            // Builds the label text. For example, Description "Pothole repair" with DisplayId 1042
            // gives "Pothole repair #1042".
            String desc = String.format("%s #%s", items.get(position).Description, items.get(position).DisplayId);
            holder.Description.setText(desc);

            return rowView;
        }

        private class ListItem {
            public ImageView Icon;
            public TextView Description;
        }
    }
}
