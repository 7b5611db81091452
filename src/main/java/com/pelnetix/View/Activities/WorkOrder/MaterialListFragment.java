/*
 * Lists a host activity's MaterialCost records and passes taps and multi-row deletes back to the
 * host through IMaterialListFragmentListener, which onAttach requires. The host gets
 * MaterialListViewCreated from onViewCreated and then calls LoadMaterialList to attach the
 * adapter, so clicks and selections work only after that call. A long press enters a contextual
 * action mode. Its listener keeps a list of checked MaterialCost items, seeded from the ListView's
 * checked positions when the mode is created, and turns them into MaterialCostId values on delete.
 * Rows are filled through a view holder kept in each row's tag.
 */
package com.pelnetix.View.Activities.WorkOrder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.util.SparseBooleanArray;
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
import com.pelnetix.core.MaterialCost;

import java.util.ArrayList;

public class MaterialListFragment extends Fragment {
	ListView list;
	private IMaterialListFragmentListener listener;
	private MaterialAdapter adapter;
    private Activity parentActivity;
	
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        parentActivity = activity;
        try {
            // The cast makes an activity without the interface fail on attach, with a message that
            // names that activity.
            listener = (IMaterialListFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement IMaterialListFragmentListener");
        }
    }
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	
        View root = inflater.inflate(R.layout.fragment_item_list, container, false);
        
        list = (ListView)root.findViewById(R.id.lstItems);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Hands the host the tapped MaterialCost object; the adapter must already have
				// been set by LoadMaterialList.
				listener.MaterialItemClicked(adapter.getItem(position));
			}
		});
		list.setMultiChoiceModeListener(new MaterialMultiChoiceModeListener());
		// A long press starts the modal selection, after which taps toggle rows until the mode
		// ends.
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
		
		TextView empty = (TextView)root.findViewById(R.id.empty);
		empty.setText(R.string.no_material);
		// This label is shown in place of the list while it has no rows.
		list.setEmptyView(empty);
		
        return root;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	listener.MaterialListViewCreated();	// So the activity can load the list when the view is created
    }
	
	/**
	 * This is valid only once onCreateView has created list; each call swaps in a new adapter over
	 * the given list.
	 */
	public void LoadMaterialList(ArrayList<MaterialCost> itemList) {
		adapter = new MaterialAdapter(parentActivity, itemList);
	    list.setAdapter(adapter);
	}
    
    private class MaterialMultiChoiceModeListener implements AbsListView.MultiChoiceModeListener {
		private ArrayList<MaterialCost> selectedItems;
	     
		@Override 
	    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
	        // Returning false means the menu needs no refresh.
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
	            	// Ids follow the order rows were checked, with rows restored checked first. With
	            	// nothing selected the host receives an empty list.
	            	for (MaterialCost item: selectedItems) {
	            		idList.add(item.MaterialCostId);
					}
	            	// This fragment removes no rows itself; the shown list changes only through a
	            	// later LoadMaterialList.
	            	listener.MaterialDeleteClicked(idList);
	            	
	                mode.finish(); // Action picked, so close the action bar CAB
	    			clickHandled = true;
	                break;
	            }
	            default:
	                // Items this mode does not know return false, so they can be handled
	                // elsewhere.
	                clickHandled = false;
	        }
	        
	        return clickHandled;
	    }
	     
	    @Override
	    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
	        mode.getMenuInflater().inflate(R.menu.delete_context, menu);
	        // The selection starts from the rows already checked: none when a new mode opens, the
	        // restored ones when the list reopens its mode after a state restore.
	        selectedItems = new ArrayList<MaterialCost>();
	        SparseBooleanArray checked = list.getCheckedItemPositions();
	        // The SparseBooleanArray can keep false entries for rows unchecked earlier, hence the
	        // valueAt test. For example, if it holds 0 to true, 1 to false and 2 to true, only the
	        // items at positions 0 and 2 are added.
	        for (int i = 0; i < checked.size(); i++) {
	            if (checked.valueAt(i)) {
	                selectedItems.add(adapter.getItem(checked.keyAt(i)));
	            }
	        }
	        return true;
	    }
	 
	    @Override
	    public void onDestroyActionMode(ActionMode mode) {
	    }
	 
	    @Override
	    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
	        // On uncheck, ArrayList.remove(Object) removes the first element equal to that row's
	        // item.
	        if (checked) {
	            selectedItems.add(adapter.getItem(position));
	        } else {
	            selectedItems.remove(adapter.getItem(position));
	        }
	    }
	}
	
	class MaterialAdapter extends ArrayAdapter<MaterialCost>
	{
		private final ArrayList<MaterialCost> items;
		private final Context context;
			
	    public MaterialAdapter(Context context, ArrayList<MaterialCost> items) {
	        super(context, R.id.menu_label, items);
	        this.items = items;
	        this.context = context;
	    }
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	View rowView = convertView;

	    	// Views are inflated and looked up only for a new row; recycled rows carry their
	    	// holder in the tag.
	    	if(rowView == null)
	    	{
		    	// The enclosing fragment's inflater and getString are reachable because this
		    	// adapter is an inner class.
		    	rowView = getLayoutInflater(null).inflate(R.layout.template_item_material_cost, null);
		    	ListItem viewHolder = new ListItem();
		    	viewHolder.MaterialUid = (TextView) rowView.findViewById(R.id.lblMaterialUid);
		    	viewHolder.Description = (TextView) rowView.findViewById(R.id.lblDescription);
		    	viewHolder.TransDate = (TextView) rowView.findViewById(R.id.lblTransDate);
		    	viewHolder.Units = (TextView) rowView.findViewById(R.id.lblUnits);
		    	rowView.setTag(viewHolder);
	    	}
	    	
	    	ListItem holder = (ListItem)rowView.getTag();
	    	MaterialCost item = items.get(position);
	    	
	    	// All four fields are rewritten on each call, because a recycled row still holds the
	    	// last item's values.
	    	holder.MaterialUid.setText(item.MaterialUid);
	    	holder.Description.setText(item.Description);
	    	// TransDate is formatted with the pattern stored in the date_short string resource.
	    	holder.TransDate.setText(DateFormat.format(getString(R.string.date_short), item.TransDate));
	    	// UnitsRequired is shown through toString(), so its text follows that type's default
	    	// formatting.
	    	holder.Units.setText(item.UnitsRequired.toString());
	    	
	        return rowView;
	    }
	    
	    private class ListItem {
	    	public TextView MaterialUid;
	    	public TextView Description;
	    	public TextView TransDate;
	    	public TextView Units;
	    }
	}
	
	/**
	 * These are the callbacks the attached activity must implement; the fragment calls them from
	 * the UI events above.
	 */
	public interface IMaterialListFragmentListener
    {
		public void MaterialListViewCreated(); // Called once the ListView exists
		public void MaterialItemClicked(MaterialCost materialCost);
    	public void MaterialDeleteClicked(ArrayList<Integer> idList);
    }
}
