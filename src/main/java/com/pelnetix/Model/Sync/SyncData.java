/*
 * Holds the lists that the tasks of one sync run share through a single instance, so ids gathered
 * by one task can drive later ones. Each list starts empty, so size() needs no null check.
 */
package com.pelnetix.Model.Sync;

import com.pelnetix.core.InspectionBase;

import java.util.ArrayList;

public class SyncData {
	
	public ArrayList<Integer> inspIdList;
	public ArrayList<String> woIdList;
	public ArrayList<Integer> srIdList;
	public ArrayList<Long> caObjectIdList;
	
	public ArrayList<InspectionBase> inspBaseList;
	public ArrayList<Long> caTaskIdList;
	
	public SyncData() {
		inspIdList = new ArrayList<Integer>();
		woIdList = new ArrayList<String>();
		srIdList = new ArrayList<Integer>();
		caObjectIdList = new ArrayList<Long>();
		
		inspBaseList = new ArrayList<InspectionBase>();
		caTaskIdList = new ArrayList<Long>();
	}
}
