/*
 * Shows the ten most recent activities and opens the detail screen for the one tapped. Init loads
 * the list through the data access layer, and it runs again when the screen restarts so the list
 * stays current.
 */
package com.pelnetix.Presentation;

import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.core.RecentActivity;

import java.util.ArrayList;

public class RecentsPresenter {
	private final IRecentsView view;
	private final IDbDataAccess data;	
	private final INavigator nav;
		
	public static interface IRecentsView{
		public void SetListItems(ArrayList<RecentActivity> items);
	}
	
	public RecentsPresenter(IRecentsView v, IDbDataAccess d, INavigator n){
		this.view = v;
		this.data = d;
		this.nav = n;
	}
	
	public void Init(){
		ArrayList<RecentActivity> listItems = this.data.GetRecentActivity(10);
		this.view.SetListItems(listItems);
	}
	
	public void ActivityRestarted() {
		this.Init();
	}
	
	/**
	 * An id is parsed to int for every kind but WORKORDER, and an unknown kind does nothing.
	 */
	public void ItemClicked(RecentActivity item){
		if(item.Kind.equals("INSPECTION")){
			nav.InspectionDetail(Integer.parseInt(item.ActivityId));
		}else if(item.Kind.equals("WORKORDER")){
			nav.WorkOrderDetail(item.ActivityId);
		}else if(item.Kind.equals("REQUEST")){
			nav.RequestDetail(Integer.parseInt(item.ActivityId));
		}else if(item.Kind.equals("CASE")){
			nav.CaseDetail(Integer.parseInt(item.ActivityId));
		}
	}
	
}
