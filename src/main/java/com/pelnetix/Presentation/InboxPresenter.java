/*
 * Builds one merged inbox from the inspections, work orders, service requests and cases returned
 * by the work activity manager. Each one becomes an InboxItem with a type code, an id string, a
 * title, a location text and a date. The merged list is sorted by date, oldest first, and handed
 * to the view, and ActivityRestarted rebuilds it from scratch. ItemClicked reads the type code
 * back to pick the matching detail screen and turns the id string back into the form that screen
 * takes.
 */
package com.pelnetix.Presentation;

import com.pelnetix.Model.Inspection;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.Model.Interfaces.IWorkActivityManager;
import com.pelnetix.Model.Request;
import com.pelnetix.Model.WorkOrder;
import com.pelnetix.core.CaObjectItem;
import com.pelnetix.core.Services;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class InboxPresenter {
	/**
	 * Type codes are stored in InboxItem.Type and switched on in ItemClicked; a value outside
	 * these four does nothing on click.
	 */
	public final static int INSP = 0;
	public final static int WO = 1;
	public final static int SR = 2;
	public final static int CASE = 3;

	public interface IInboxView {
	    void SetListItems(ArrayList<InboxItem> items);
	}

	public class InboxItem {
		public int Type;
		/**
		 * Kept as text because work order ids are strings, while the other three kinds are numbers
		 * converted with String.valueOf.
		 */
		public String ActivityId;
		public String Title;
		public String Description;
		public Date SortDate;

		public InboxItem(int type, String activityId, String title, String desc, Date sortDate){
			Type = type;
			ActivityId = activityId;
			Title = title;
			Description = desc;
			SortDate = sortDate;
		}
	}

	private final IInboxView view;
	private final IWorkActivityManager waMgr;
	private final INavigator nav;

	public InboxPresenter(IInboxView view, IWorkActivityManager waMgr, INavigator nav)
	{
		this.view = view;
		this.waMgr = waMgr;
		this.nav = nav;
	}

	public void Init(){
		ArrayList<InboxItem> listItems = new ArrayList<InboxItem>();

		ArrayList<Inspection> allInspList = this.waMgr.GetInspectionsForInbox();
		for(Inspection item : allInspList){
			String title = String.format("%s #%s", item.InspTemplateName, item.InspectionId);
			String desc = item.Location;
			Date sortDate = item.PrjStartDate;
			// Services.nullDate() marks an unset projected start, so the item then sorts by its
			// initiate date instead.
			if (sortDate.equals(Services.nullDate())){
				sortDate = item.InitiateDate;
			}

			listItems.add(new InboxItem(INSP, String.valueOf(item.InspectionId), title, desc, sortDate));
		}

		ArrayList<WorkOrder> allWOList = this.waMgr.GetWorkOrdersForInbox();
		for(WorkOrder item : allWOList){
			String title = String.format("%s #%s", item.Description, item.WorkOrderId);
			String desc = item.WOAddress;
			Date sortDate = item.ProjStartDate;
			if (sortDate.equals(Services.nullDate())){
				sortDate = item.InitiateDate;
			}

			listItems.add(new InboxItem(WO, item.WorkOrderId, title, desc, sortDate));
		}

		ArrayList<Request> requests = this.waMgr.GetRequestsForInbox();
		for(Request item : requests){
			String title = String.format("%s #%s", item.Description, item.RequestId);
			String desc = item.ProbAddress;

			listItems.add(new InboxItem(SR, String.valueOf(item.RequestId), title, desc, item.DateTimeInit));
		}

		ArrayList<CaObjectItem> cases = this.waMgr.GetCasesForInbox();
		for(CaObjectItem item : cases){
			String title = "#" + item.CaseNumber;
			// Case number 42 with name Leak gives "#42 Leak"; a null or empty name leaves just
			// "#42".
			if (item.CaseName != null && item.CaseName.length() > 0) { title += " " + item.CaseName; }
			String desc = item.Location;

			listItems.add(new InboxItem(CASE, String.valueOf(item.CaObjectId), title, desc, item.DateCreated));
		}

	    Collections.sort(listItems, new Comparator<InboxItem>()
	            {
	                @Override
	                public int compare(InboxItem lhs, InboxItem rhs) {
	                	// A null date is replaced by Services.nullDate() and written back onto the
	                	// item itself, so it stays replaced after sorting and sorts where that
	                	// date falls.
	                	if (lhs.SortDate == null) { lhs.SortDate = Services.nullDate(); }
	                	if (rhs.SortDate == null) { rhs.SortDate = Services.nullDate(); }

	                    // Ascending order, so the earliest dates come first.
	                    return  lhs.SortDate.compareTo(rhs.SortDate);

	                }
	            });

		this.view.SetListItems(listItems);
	}

	public void ActivityRestarted() {
		this.Init();
	}

	public void ItemClicked(InboxItem item) {
		switch(item.Type) {
			case INSP:
				nav.InspectionDetail(Integer.parseInt(item.ActivityId));
				break;
			case WO:
				nav.WorkOrderDetail(item.ActivityId);
				break;
			case SR:
				nav.RequestDetail(Integer.parseInt(item.ActivityId));
				break;
			case CASE:
				nav.CaseDetail(Integer.parseInt(item.ActivityId));
				break;
		}
	}

	public void ViewErrorClicked() {
		this.nav.ErrorLog();
	}
}
