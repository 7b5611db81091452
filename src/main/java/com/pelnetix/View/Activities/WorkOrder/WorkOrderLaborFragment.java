/*
 * Lists a work order's labor cost entries and forwards user actions to the host activity, which
 * must implement ILaborFragmentListener. After onViewCreated calls LaborViewCreated, the host
 * supplies entries through LoadLaborList; a tap reports the tapped entry, and a long press starts
 * a modal selection whose delete action sends the LaborCostId of each selected entry to
 * LaborDeleteClicked. The click handler and the selection listener both read entries through the
 * adapter field, so they see whichever list was loaded last.
 */
package com.pelnetix.View.Activities.WorkOrder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnetix.android2014.R;
import com.pelnetix.core.WorkOrderLaborCost;

import java.util.ArrayList;

public class WorkOrderLaborFragment extends Fragment {

    ListView list;
    private LaborAdapter adapter;
    private ILaborFragmentListener listener;
    /**
     * Kept from onAttach and used as the adapter's context.
     */
    private Activity parentActivity;

    public WorkOrderLaborFragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        parentActivity = activity;
        try {
            listener = (ILaborFragmentListener)activity;
        } catch (ClassCastException e){
            throw new ClassCastException(activity.toString() + " must implement ILaborFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.fragment_item_list,container, false);

        // Find the list
        list = (ListView) root.findViewById(R.id.lstItems);
        // In modal multi-choice mode, taps made while the delete action mode is open toggle
        // selection instead of reaching this handler.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                listener.LaborItemClicked(adapter.getItem(position));
            }
        });

        // Modal multiple choice lets a long press open the delete action mode handled by
        // LaborMultiChoiceModeListener.
        list.setMultiChoiceModeListener(new LaborMultiChoiceModeListener());
        list.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.LaborViewCreated();
    }

    /**
     * Builds a fresh adapter on every call, so the new list fully replaces the shown one; call it
     * only after onCreateView has found the list view.
     */
    public void LoadLaborList(ArrayList<WorkOrderLaborCost> laborList) {
        adapter = new LaborAdapter(parentActivity, laborList);
        list.setAdapter(adapter);
    }

    class LaborAdapter extends ArrayAdapter<WorkOrderLaborCost> {
        private final Context context;
        private final ArrayList<WorkOrderLaborCost> items;

        public LaborAdapter(Context context, ArrayList<WorkOrderLaborCost> items) {
            super(context, R.id.menu_label, items);
            this.items = items;
            this.context = context;

        }

        /**
         * Reuses a recycled row and its tagged holder when one is offered, inflating and tagging a
         * new row only when convertView is null; the data is filled in on every call because a
         * recycled row still shows its old entry.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View rowView = convertView;
            if (rowView == null) {
                LayoutInflater inflater = getLayoutInflater(null);
                rowView = inflater.inflate(R.layout.template_item_labor, null);
                ListItem viewHolder = new ListItem();

                viewHolder.Name = (TextView) rowView.findViewById(R.id.lblName);
                viewHolder.Description = (TextView) rowView.findViewById(R.id.lblDescription);
                viewHolder.FinishDate = (TextView) rowView.findViewById(R.id.lblFinishDate);
                viewHolder.HourCount = (TextView) rowView.findViewById(R.id.lblHourCount);
                rowView.setTag(viewHolder);
            }

            // Fill data
            ListItem holder = (ListItem) rowView.getTag();
            WorkOrderLaborCost laborItem = items.get(position);
            holder.Name.setText(laborItem.LaborName);
            holder.Description.setText(laborItem.Description);
            // The finish date is formatted with the pattern held in the date_short string
            // resource.
            holder.FinishDate.setText(DateFormat.format(getString(R.string.date_short), laborItem.FinishDate));
            holder.HourCount.setText(laborItem.Hours.toString());

            return rowView;

        }

        private class ListItem {
            public TextView Name;
            public TextView Description;
            public TextView FinishDate;
            public TextView HourCount;
        }
    }

    public interface ILaborFragmentListener {
        public void LaborItemClicked(WorkOrderLaborCost laborCost);
        public void LaborDeleteClicked(ArrayList<Integer> LaborIdList);
        public void LaborViewCreated();
    }

    private class LaborMultiChoiceModeListener implements AbsListView.MultiChoiceModeListener {

        /**
         * Selected entries, recreated empty each time the action mode starts.
         */
        private ArrayList<WorkOrderLaborCost> selectedItems;

        @Override
        public void onItemCheckedStateChanged(ActionMode actionMode, int position, long id, boolean checked) {
            if (checked) {
                // Item is checked
                selectedItems.add(adapter.getItem(position));
            } else {
                // Item is not checked
                selectedItems.remove(adapter.getItem(position));
            }
        }

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            MenuInflater inflater = actionMode.getMenuInflater();
            inflater.inflate(R.menu.delete_context, menu);
            selectedItems = new ArrayList<WorkOrderLaborCost>();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            // Only the delete item is handled; any other item leaves this false and is returned
            // unhandled.
            boolean clickHandled = false;
            switch (menuItem.getItemId()) {
                case R.id.menu_delete:
                    ArrayList<Integer> idList = new ArrayList<Integer>();
                    for (WorkOrderLaborCost item : selectedItems) {
                        idList.add(item.LaborCostId);
                    }
                    listener.LaborDeleteClicked(idList);
                    // Closes the action mode once the host has been given the ids.
                    actionMode.finish();
                    clickHandled = true;
                    break;
                default:
                    break;
            }

            return clickHandled;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {

        }
    }
}
