/*
 * Lists labor entries and reports what the user does to the host activity. The host must implement
 * ILaborFragmentListener, which onAttach checks. After the view exists, the fragment calls
 * LaborViewCreated so the host can hand it data through LoadLaborList. A tap reports the tapped
 * LaborCost. A long press starts a modal multi-select mode whose delete action passes the
 * LaborCostId of each checked item to the host.
 */
package com.pelnetix.View.Activities.Common;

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

import com.pelnetix.Presentation.Common.LaborCost;
import com.pelnetix.android2014.R;

import java.util.ArrayList;

public class LaborListFragment extends Fragment {
	
	ListView list;
	private ILaborFragmentListener listener;

	/**
	 * Kept from onAttach and used as the adapter's context in LoadLaborList.
	 */
	private Activity parentActivity;

    private LaborAdapter adapter;

    /** 
     * Implement these in your activity that hosts the fragment
     */
	public interface ILaborFragmentListener {
		/**
		 * Called from onViewCreated, when the ListView is already bound, so the host can call
		 * LoadLaborList from here.
		 */
		void LaborViewCreated();
		void LaborItemClicked(LaborCost item);
		/**
		 * Receives one LaborCostId for each checked row, in the order the rows were checked.
		 */
		void LaborDeleteClicked(ArrayList<Integer> laborIds);
	}
	
    @Override
	public void onAttach(Activity activity) {
        super.onAttach(activity);    
        parentActivity = activity;
        try {
            listener = (ILaborFragmentListener) activity;
        } catch (ClassCastException e) {
            // Rethrown with the host's name so a host that does not implement the interface is
            // easy to identify.
            throw new ClassCastException(activity.toString() + " must implement ILaborFragmentListener");
        }
    }
   
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_item_list, container, false);
        list = (ListView) root.findViewById(R.id.lstItems);
        // The handler reads the adapter field. Rows to tap exist only after LoadLaborList has set
        // it.
        list.setOnItemClickListener(
        		new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
						listener.LaborItemClicked(adapter.getItem(position));						
					}
        		});
        list.setMultiChoiceModeListener(new LaborMultiChoiceModeListener());
		// In modal multi-choice mode, a long press starts the action mode and further taps toggle
		// rows.
		list.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
	    TextView empty = (TextView) root.findViewById(R.id.empty);
	    empty.setText(R.string.no_labor);
	    // The empty text is shown while the list has no adapter or the adapter has no items.
	    list.setEmptyView(empty);
        return root;
    }
    
    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	listener.LaborViewCreated();
    }

    public void LoadLaborList(ArrayList<LaborCost> laborList) {
	    // A new adapter is built on each load, replacing the previous list contents.
	    adapter = new LaborAdapter(parentActivity, laborList);
	    list.setAdapter(adapter);    		
    }
	   
	private class LaborMultiChoiceModeListener implements AbsListView.MultiChoiceModeListener {

		/**
		 * Created fresh in onCreateActionMode, so each selection session starts empty.
		 */
		private ArrayList<LaborCost> selectedItems;

		@Override
		public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
		    if (checked) {
		    	selectedItems.add(adapter.getItem(position));
		    } else {
		    	// Unchecking removes the first entry equal to that row's item.
		    	selectedItems.remove(adapter.getItem(position));
		    }
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		    MenuInflater inflater = mode.getMenuInflater();
		    inflater.inflate(R.menu.delete_context, menu);
		    selectedItems = new ArrayList<LaborCost>();
		    return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		    // Returning false tells the framework the menu was not changed.
		    return false;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        	boolean clickHandled = false;
		    switch (menuItem.getItemId()) {
	            case R.id.menu_delete:
	            	ArrayList<Integer> idList = new ArrayList<Integer>();
	                // For example, if the checked items have ids 5 and 9, the host receives [5,
	                // 9].
	                for (LaborCost item : selectedItems) {
	                	idList.add(item.LaborCostId);
	                }
	                listener.LaborDeleteClicked(idList);
	                // Ending the mode after the callback clears the checked rows.
	                mode.finish();
        			clickHandled = true;
	                break;
	            default:
	                break;
		    }
		    // Unhandled menu items return false so the framework can handle them.
		    return clickHandled;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {}
	}
   	   
	class LaborAdapter extends ArrayAdapter<LaborCost> {
		private final ArrayList<LaborCost> items;
        private final Context context;
		
        public LaborAdapter(Context context, ArrayList<LaborCost> items) {
            // getView is overridden, so ArrayAdapter never inflates anything from the resource id
            // passed here.
            super(context, R.id.menu_label, items);
            this.items = items;
            this.context = context;
        }
                
        /**
         * View holder that caches the row's TextViews so recycled rows skip findViewById.
         */
        private class ListItem {
            public TextView Name;
            public TextView TaskName;
            public TextView Description;
            public TextView FinishDate;
            public TextView HourCount;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            
            // reuse views
            if (rowView == null) {
                LayoutInflater inflater = getLayoutInflater(null);
                
                rowView = inflater.inflate(R.layout.template_item_labor, null);
                
                ListItem viewHolder = new ListItem();
                viewHolder.Name = (TextView)rowView.findViewById(R.id.lblName);
                viewHolder.Description = (TextView)rowView.findViewById(R.id.lblDescription);
                viewHolder.TaskName = (TextView)rowView.findViewById(R.id.lblTaskName);
                viewHolder.FinishDate = (TextView)rowView.findViewById(R.id.lblFinishDate);
                viewHolder.HourCount = (TextView)rowView.findViewById(R.id.lblHourCount);
                
                rowView.setTag(viewHolder);
            }

            // fill data
            ListItem holder = (ListItem) rowView.getTag();
            
            LaborCost laborItem = items.get(position);
            
            // Write up the display label stuff
            holder.Name.setText(laborItem.Name);            
            // Visibility is set in both branches because a recycled row may still carry the
            // previous item's visibility.
            if (laborItem.Description != null && laborItem.Description.length() > 0) {
            	holder.Description.setText(laborItem.Description);
            	holder.Description.setVisibility(View.VISIBLE);
            } else {
            	holder.Description.setVisibility(View.GONE);
            }
            if (laborItem.TaskName != null && laborItem.TaskName.length() > 0) {
            	holder.TaskName.setText(laborItem.TaskName);
            	holder.TaskName.setVisibility(View.VISIBLE);
            } else {
            	holder.TaskName.setVisibility(View.GONE);
            }
            // Formats with the short date resource pattern, without a time, unlike the detail
            // screen.
            holder.FinishDate.setText(DateFormat.format(getString(R.string.date_short), laborItem.FinishDate));
            // Hours is dereferenced, so every item in the list needs a non-null value.
            holder.HourCount.setText(laborItem.Hours.toString());
                                    
            return rowView;
        }
    }
      
}
