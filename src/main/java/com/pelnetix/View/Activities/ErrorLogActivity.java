/*
 * Lists logged error messages and lets the user open one, email them all or clear them. The
 * activity is the view for ErrorLogPresenter: onCreate builds the presenter and calls Init, and
 * the list arrives through SetListItems, which replaces the adapter. Tapping a row sends the
 * message id to the presenter, and the send and clear menu items call it directly. The inner
 * adapter draws each row as the message timestamp above its text, reusing row views through a
 * holder.
 */
package com.pelnetix.View.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Presentation.ErrorLogPresenter;
import com.pelnetix.View.Tools.Functions;
import com.pelnetix.android2014.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ErrorLogActivity extends BaseActivity implements ErrorLogPresenter.IErrorLogView {

    private ListView lstErrors;
    ErrorLogPresenter presenter;
    private ErrorsAdapter adapter;

    public ErrorLogActivity() {
        super(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_log);

        lstErrors = (ListView) findViewById(R.id.lstErrors);
        lstErrors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // adapter is whichever one SetListItems set last; position indexes that list, and
                // only the message id goes to the presenter.
                ErrorMessage message = adapter.getItem(position);
                presenter.ErrorItemClicked(message.Id);
            }
        });


        presenter = new ErrorLogPresenter(this, Resolver.DbDataAccess(), Resolver.Navigator(), Resolver.PreferenceData());
        // SetListItems writes to lstErrors, so the list view is found before Init runs.
        presenter.Init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_send:
                presenter.EmailErrors();
                break;
            case R.id.menu_clear:
                presenter.ClearErrors();
                break;
        }
        // Both menu actions still fall through to the base handling, so its result, not this
        // switch, decides whether the item counts as handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_error_log, menu);
        return true;
    }

    @Override
    public void SetListItems(ArrayList<ErrorMessage> errorList) {
        // A new adapter is built on each call rather than updating the old one, so the list shows
        // exactly the collection passed in.
        adapter = new ErrorsAdapter(this, errorList);
        lstErrors.setAdapter(adapter);
    }

    @Override
    public String GetVersion() {
        return Functions.GetVersion(this);
    }

    class ErrorsAdapter extends ArrayAdapter<ErrorMessage> {

        private final Context context;
        private final ArrayList<ErrorMessage> items;
        /**
         * Built once per adapter from the app's short date-with-time pattern; getString resolves
         * against the enclosing activity.
         */
        SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.date_short_with_time));

        public ErrorsAdapter(Context context, ArrayList<ErrorMessage> items) {
            super(context, R.id.menu_label, items);
            this.items = items;
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // reuse views
            View rowView = convertView;
            // convertView is null when the list has no recycled row to offer; only then is a row
            // inflated and its holder attached as the tag.
            if (rowView == null) {
                // Add the view, if it is null.
                rowView = getLayoutInflater().inflate(R.layout.error_log_listitem, null);
                // Configure view holder
                ListItem viewHolder = new ListItem();
                viewHolder.Title = (TextView) rowView.findViewById(R.id.lblTitle);
                viewHolder.Description = (TextView) rowView.findViewById(R.id.lblDescription);
                rowView.setTag(viewHolder);
            }

            // fill data
            ListItem holder = (ListItem) rowView.getTag();
            // Reads from the same list passed to super, so getItem and getView agree on positions.
            ErrorMessage item = items.get(position);
            holder.Title.setText(dateFormat.format(item.TimeStamp));
            holder.Description.setText(item.Message);

            return rowView;
        }

        private class ListItem {
            public TextView Title;
            public TextView Description;
        }

    }

}
