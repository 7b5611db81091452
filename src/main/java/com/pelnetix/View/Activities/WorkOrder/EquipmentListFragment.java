/*
 * Shows a host activity's EquipmentCost records in a list and reports taps and multi-row deletes
 * back to that host. The host must implement IEquipmentListFragmentListener, which onAttach
 * checks. The calls run in this order: onAttach keeps the host, onCreateView builds the ListView,
 * onViewCreated tells the host the list exists, and the host then calls LoadEquipmentList to
 * install the adapter. A long press opens a contextual action mode whose listener gathers the
 * checked items and, on delete, passes their EquipmentCostId values to the host.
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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnetix.android2014.R;
import com.pelnetix.core.EquipmentCost;

import java.util.ArrayList;

public class EquipmentListFragment extends Fragment {
	ListView list;
	private IEquipmentListFragmentListener listener;
	private EquipmentAdapter adapter;
    private Activity parentActivity;
	
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        parentActivity = activity;
        try {
            // The cast makes an activity without the interface fail on attach rather than at its
            // first callback, and the message names that activity.
            listener = (IEquipmentListFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement IEquipmentListFragmentListener");
        }
    }
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	
        View root = inflater.inflate(R.layout.fragment_item_list, container, false);
        
        list = (ListView)root.findViewById(R.id.lstItems);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The adapter is set only by LoadEquipmentList, so rows exist to click only after
				// the host has loaded the list; the host receives the tapped EquipmentCost itself,
				// not its id.
				listener.EquipmentItemClicked(adapter.getItem(position));
			}
		});
		list.setMultiChoiceModeListener(new EquipmentMultiChoiceModeListener());
		// Multiple-modal mode makes a long press start the action mode handled by
		// EquipmentMultiChoiceModeListener, and later taps toggle rows while that mode stays open.
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
		
		TextView empty = (TextView)root.findViewById(R.id.empty);
		empty.setText(R.string.no_equipment);
		// While the list has no rows, the ListView shows this label instead.
		list.setEmptyView(empty);
		
        return root;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	listener.EquipmentListViewCreated();	// So the activity can load the list when the view is created
    }
	
	/**
	 * This needs list, so it is only valid after onCreateView, which is why the host waits for
	 * EquipmentListViewCreated. Each call swaps in a new adapter over the given list.
	 */
	public void LoadEquipmentList(ArrayList<EquipmentCost> itemList) {
		adapter = new EquipmentAdapter(parentActivity, itemList);
	    list.setAdapter(adapter);
	}
    
    private class EquipmentMultiChoiceModeListener implements AbsListView.MultiChoiceModeListener {
		/**
		 * This list is rebuilt empty by each onCreateActionMode and then kept in check order by
		 * onItemCheckedStateChanged.
		 */
		private ArrayList<EquipmentCost> selectedItems;
	     
		@Override 
	    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
	        // Returning false tells the framework the menu was not changed, so nothing is
	        // refreshed.
	        return false;
	    }
	     
	    @Override
	    public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
	        boolean clickHandled = false;
	        
	        switch (menuItem.getItemId()) {
	            case R.id.menu_delete:
	            {
	            	// Build the ArrayList of ids to delete
	            	ArrayList<Integer> idList = new ArrayList<Integer>();
	            	// There is one id per selected row, in the order the rows were checked.
	            	for (EquipmentCost item: selectedItems) {
	            		idList.add(item.EquipmentCostId);
					}
	            	
	            	listener.EquipmentDeleteClicked(idList);
	                mode.finish(); // Action picked, so close the action bar CAB
	    			clickHandled = true;
	                break;
	            }
	            default:
	                // Returning false leaves menu items this mode does not know to other handlers.
	                clickHandled = false;
	        }
	        
	        return clickHandled;
	    }
	     
	    @Override
	    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
	        mode.getMenuInflater().inflate(R.menu.delete_context, menu);
	        // Each new mode starts with an empty selection, which the following check events fill.
	        selectedItems = new ArrayList<EquipmentCost>();
	        return true;
	    }
	 
	    @Override
	    public void onDestroyActionMode(ActionMode mode) {
	    }
	 
	    @Override
	    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
	        if (checked) {
	            selectedItems.add(adapter.getItem(position));
	        } else {
	            // ArrayList.remove(Object) drops the first element equal to the row's item,
	            // undoing the matching add.
	            selectedItems.remove(adapter.getItem(position));
	        }
	    }
	}
	
	class EquipmentAdapter extends ArrayAdapter<EquipmentCost>
	{
		private final ArrayList<EquipmentCost> items;
		private final Context context;
			
	    public EquipmentAdapter(Context context, ArrayList<EquipmentCost> items) {
	        super(context, R.id.menu_label, items);
	        this.items = items;
	        this.context = context;
	    }
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	View rowView = convertView;

	    	// Only a new row is inflated and has its four TextViews looked up; a recycled row
	    	// reuses the holder stored in its tag.
	    	if(rowView == null)
	    	{
		    	// getLayoutInflater(null) and getString belong to the enclosing fragment, which
		    	// this inner adapter class can reach.
		    	rowView = getLayoutInflater(null).inflate(R.layout.template_item_equipment_cost, null);
		    	ListItem viewHolder = new ListItem();
		    	viewHolder.EquipmentUid = (TextView) rowView.findViewById(R.id.lblEquipmentUid);
		    	viewHolder.Description = (TextView) rowView.findViewById(R.id.lblDescription);
		    	viewHolder.FinishDate = (TextView) rowView.findViewById(R.id.lblFinishDate);
		    	viewHolder.UnitsHours = (TextView) rowView.findViewById(R.id.lblUnitsHours);
		    	rowView.setTag(viewHolder);
	    	}
	    	
	    	ListItem holder = (ListItem)rowView.getTag();
	    	EquipmentCost item = items.get(position);
	    	
	    	// Every field is set on each call, because a recycled row still shows the previous
	    	// item's text.
	    	holder.EquipmentUid.setText(item.EquipmentUid);
	    	holder.Description.setText(item.Description);
	    	holder.FinishDate.setText(DateFormat.format(getString(R.string.date_short), item.FinishDate));

			// The unitsHours resource is a format string that takes UnitsRequired and then
			// HoursRequired.
			String unitsHoursString = String.format(getString(R.string.unitsHours), item.UnitsRequired, item.HoursRequired);
			holder.UnitsHours.setText(unitsHoursString);
	    	
	        return rowView;
	    }
	    
	    private class ListItem {
	    	public TextView EquipmentUid;
	    	public TextView Description;
	    	public TextView FinishDate;
	    	public TextView UnitsHours;
	    }
	}
	
	public interface IEquipmentListFragmentListener
    {
		public void EquipmentListViewCreated(); // Called once the ListView exists
		public void EquipmentItemClicked(EquipmentCost equipmentCost);
    	public void EquipmentDeleteClicked(ArrayList<Integer> idList);
    }
}
