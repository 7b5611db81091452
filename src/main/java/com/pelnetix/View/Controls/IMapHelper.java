/*
 * Interface for a map component: Init sets the service URL, type, key, spatial reference and
 * listener, and the other methods add pins, zoom, toggle location, list legend items, save or
 * restore map state as a string, and hide the callout.
 */
package com.pelnetix.View.Controls;

import com.pelnetix.Presentation.MapPresenter;

import java.util.ArrayList;

public interface IMapHelper
{
	public void Init(String mapServiceUrl, String mapServiceType, String mapKey, int spatialReference, MapViewHelper.IMapViewHelperListener listener);
	public void PauseMap();	
	
	public void AddPinsToLayer(ArrayList<MapPresenter.MapPin> mapPins);
	public void ZoomToPinExtent();
	public void EnableLocation(boolean enable);	
	public ArrayList<MapPresenter.LegendLayerItem> GetLegendItems();
	public String GetMapState();
	public void SetMapState(String serializedMapState);
	public void HideCallout();
	
}
