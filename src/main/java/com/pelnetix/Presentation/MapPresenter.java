/*
 * Presents field work on a map and sends a pin tap to that item's detail screen. Init reads the
 * saved map service settings and last map state from preferences and gives the map helper a
 * listener. That listener's callbacks fill the legend once the base layer loads, draw pins once
 * the map is ready and open a detail page when a pin is clicked. Pins are built through the
 * dispatcher from the inspections, work orders, requests and cases the work activity manager
 * returns. ActivityPaused writes the map state back to preferences, and the next Init restores it.
 */
package com.pelnetix.Presentation;

import com.pelnetix.Model.Inspection;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.IDispatchable;
import com.pelnetix.Model.Interfaces.IDispatcher;
import com.pelnetix.Model.Interfaces.IFileManager;
import com.pelnetix.Model.Interfaces.ILogger;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.Model.Interfaces.IPreferenceData;
import com.pelnetix.Model.Interfaces.IProgressUpdater;
import com.pelnetix.Model.Interfaces.IResources;
import com.pelnetix.Model.Interfaces.IWorkActivityManager;
import com.pelnetix.Model.Request;
import com.pelnetix.Model.WorkOrder;
import com.pelnetix.View.Controls.IMapHelper;
import com.pelnetix.View.Controls.MapViewHelper;
import com.pelnetix.core.CaObjectItem;
import com.pelnetix.core.Services;

import java.util.ArrayList;
import java.util.Date;

public class MapPresenter {
	private final IMapView view;
	private final IMapHelper mapHelper;
	private final IWorkActivityManager waMgr;
	private final IPreferenceData prefs;
	private final ILogger log;
	private final INavigator nav;
	private final IDbDataAccess dbData;
	private final Services svc;
	private final IResources res;
	private final IFileManager fileManager;
	private IDispatcher dispatcher;
	/**
	 * Starts false in the constructor, so the first ToggleLocateClicked turns location on.
	 */
	private boolean locationState;
	
	private final String TAG = "CW-MapPresenter";
	
	/**
	 * Callbacks the presenter uses to drive the hosting screen.
	 */
	public interface IMapView{
		public void ShowToastMessage(String msg);
		public void SetLegendItems(ArrayList<LegendLayerItem> legendLayers);
		public void SetLocationIconState(boolean on);
		public void SetLocationIconEnabled(boolean enabled);
	}
	
	public MapPresenter(IMapView v, IMapHelper mh, IWorkActivityManager w, IPreferenceData p, ILogger log, INavigator nav, IDbDataAccess db, Services svc, IResources res, IFileManager fileManager, IDispatcher dispatcher){
		view = v;
		mapHelper = mh;
		this.waMgr = w;
		this.prefs = p;
		this.log = log;	
		this.nav = nav;
		this.dbData = db;
		this.svc = svc;
		this.res = res;
		this.fileManager = fileManager;
		this.dispatcher = dispatcher;
		this.locationState = false;
	}
	
	public void Init(boolean isRestartFromBackground){
		
		// On a restart, pins are dispatched at once rather than waiting for the listener's
		// MapInitialized callback.
		if(isRestartFromBackground)
			DisplayPins(false);
		
		String lastState = prefs.GetLastMapState();
		log.i(TAG, "GetLastMapState: " + lastState);
		
		String publicMapUrl = prefs.GetMapServiceURL();
		String serviceType = prefs.GetMapServiceType();
		int cwWKID = prefs.GetSpatialReference();

		// The map helper calls back through this listener, so the legend and pins are only built
		// after the map reports it is ready.
		MapViewHelper.IMapViewHelperListener mvhl = new MapViewHelper.IMapViewHelperListener(){
			@Override
			public void PinClicked(MapPin pin) {
				OpenWorkActivityPage(pin.Kind, pin.ActivityId);
			}

			@Override
			public void BaseLayerLoaded() {
				log.i(TAG, "mapHelper.BaseLayerLoaded");
				InitLegend();
			}

			@Override
			public void MapInitialized() {
				log.i(TAG, "mapHelper.MapInitialized");
				DisplayPins(false);
				view.SetLocationIconEnabled(true);
			}							
		};
		
		mapHelper.Init(publicMapUrl, serviceType, null, cwWKID, mvhl);
		
		// A null or empty saved state is skipped and the map keeps the view it opened with.
		if(lastState != null && lastState.length() > 0)
			mapHelper.SetMapState(lastState);
	}
	
	private void InitLegend() {
		ArrayList<LegendLayerItem> legendItems = this.mapHelper.GetLegendItems();
		this.view.SetLegendItems(legendItems);
	}

	/**
	 * Pins are rebuilt after every sync, but the map only zooms to them after the initial sync.
	 */
	public void SyncFinished(boolean result, boolean isInitialSync){
		DisplayPins(isInitialSync);
	}
	
	public void ActivityPaused(){
		// The map is paused before its state is read, and the state is saved so the next Init can
		// restore it.
		this.mapHelper.PauseMap();

		String mapState = this.mapHelper.GetMapState();
		log.i(TAG, "SetLastMapState: " + mapState);
		prefs.SetLastMapState(mapState);
	}
	
	public void ActivityStopped(){
		this.mapHelper.HideCallout();
	}
	
	public void ViewErrorClicked(){
		nav.ErrorLog();
	}
	
	public void ToggleLocateClicked(){
		// The flag, the icon and the helper are all set from the same new value, so the three stay
		// in step.
		this.locationState = !this.locationState;
		this.view.SetLocationIconState(this.locationState);
		this.mapHelper.EnableLocation(this.locationState);
	}
	
	private void DisplayPins(boolean zoomToExtent){
		dispatcher.dispatch(new DisplayPinsDispatchable(zoomToExtent));
	}
		
	/**
	 * startTime is set in preExecute and read in postExecute, and pinList is built in execute and
	 * used in postExecute, so the three must run in that order.
	 */
	private class DisplayPinsDispatchable implements IDispatchable{
		ArrayList<MapPin> pinList;
		Date startTime;
		private final boolean zoomToExtent;
		
		public DisplayPinsDispatchable(boolean zoomToExtent)
		{
			this.zoomToExtent = zoomToExtent;
		}
		
		@Override
		public void preExecute() {
			startTime = new Date();
			log.i(TAG,"DisplayPins started!");			
		}

		@Override
		public void execute(IProgressUpdater progUpdater) {
			// A fresh list on each run, so pins from an earlier run are not carried over.
			pinList = new ArrayList<MapPin>();
			
			ArrayList<Inspection> inspList = waMgr.GetInspectionsForMap();
			for(Inspection i: inspList){
				// Numeric ids are stored as strings so every kind fits MapPin.ActivityId, and
				// OpenWorkActivityPage parses them back.
				pinList.add(new MapPin(i.InspX, i.InspY, i.InspTemplateName, i.Location, String.valueOf(i.InspectionId), INSPECTION));
			}
			
			ArrayList<WorkOrder> woList = waMgr.GetWorkOrdersForMap();
			for(WorkOrder w: woList){
				pinList.add(new MapPin(w.WOXCoordinate, w.WOYCoordinate, w.Description, w.Location, w.WorkOrderId, WORK_ORDER));
			}
			
			ArrayList<Request> srList = waMgr.GetRequestsForMap();
			for(Request r: srList){
				pinList.add(new MapPin(r.SRX, r.SRY, r.Description, r.ProbAddress, String.valueOf(r.RequestId), REQUEST));
			}
			
			ArrayList<CaObjectItem> caseList = waMgr.GetCasesForMap();
			for(CaObjectItem c: caseList){
				// For example, case number "C-100" with name "Fence" gives the title "C-100
				// Fence". A null or empty name leaves just the number.
				String title = c.CaseNumber;
				if(c.CaseName != null && c.CaseName.length() > 0)
					title += " " + c.CaseName;
				pinList.add(new MapPin(c.CX.doubleValue(), c.CY.doubleValue(), title, c.Location, String.valueOf(c.CaObjectId), CASE));
			}
		}

		@Override
		public void progressUpdate(int progress) {
		}

		@Override
		public void postExecute() {
			mapHelper.AddPinsToLayer(pinList);
			
			Date endTime = new Date();
			// Divides by 1000.0 so fractions are kept, for example 2350 ms gives 2.35 seconds.
			double runTime = (endTime.getTime() - startTime.getTime()) / 1000.0;
			log.i(TAG,String.format("Display pins finished! %s seconds", runTime));	
			// Only true when SyncFinished reports the initial sync, since Init always passes
			// false.
			if(zoomToExtent)
				mapHelper.ZoomToPinExtent();
		}
	}
	
	private String FixBadMapState(String state){
		String[] parts = state.split(" ");
		parts[parts.length-1] = "0";
		String stateFixed = parts[0];
		for(int i = 1; i < parts.length; i++){
			stateFixed += " " + parts[i];
		}
			
		return stateFixed;
	}

	/**
	 * Inspection, request and case ids are parsed back to int, so a non-numeric id throws
	 * NumberFormatException. An unknown kind does nothing.
	 */
	private void OpenWorkActivityPage(String kind, String activityId){
		if(kind.equals(INSPECTION)){
			nav.InspectionDetail(Integer.parseInt(activityId));
		}else if(kind.equals(WORK_ORDER)){
			nav.WorkOrderDetail(activityId);
		}else if(kind.equals(REQUEST)){
			nav.RequestDetail(Integer.parseInt(activityId));
		}else if(kind.equals(CASE)){
			nav.CaseDetail(Integer.parseInt(activityId));
		}
	}

	/**
	 * Values stored in MapPin.Kind and compared with equals when a pin is clicked.
	 */
	public static final String INSPECTION = "INSPECTION", 
						WORK_ORDER = "WORK_ORDER", 
						REQUEST = "REQUEST",
						CASE = "CASE";
			
	/**
	 * Plain holder for one map pin. The no-argument constructor leaves every field null.
	 */
	public static class MapPin{
		public MapPin(){}
		
		public MapPin(Double x, Double y, String title, String description, String activityId, String kind){
			X = x; Y = y; Title = title; Description = description; ActivityId = activityId; Kind = kind;
		}
		
		public Double X;
		public Double Y;
		public String Title;
		public String Description;
		public String ActivityId;
		public String Kind;
	}

	/**
	 * Plain holder for one legend row, built by the map helper and passed to the view.
	 */
	public static class LegendLayerItem{
		public LegendLayerItem(int id, String name, boolean visible, boolean showLegend){
			this.Id = id; this.Name = name; this.Visible = visible; this.ShowLegend = showLegend;
		}
		
		public int Id;
		public String Name;
		public boolean Visible;
		public boolean ShowLegend;
	}
	
}
