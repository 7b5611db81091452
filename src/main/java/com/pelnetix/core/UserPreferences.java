package com.pelnetix.core;

/**
 * Holds one user's display settings: tree display texts and the base and selected map-selection
 * colour, fill and stroke, all as strings, plus an Integer SpatialReference.
 */
public class UserPreferences
{
	public String EquipmentTreeDisplayText;
	public String MapSelectionBaseColor;
	public String MapSelectionBaseFill;
	public String MapSelectionBaseStroke;
	public String MapSelectionSelectedColor;
	public String MapSelectionSelectedFill;
	public String MapSelectionSelectedStroke;
	public String MaterialTreeDisplayText;
	public Integer SpatialReference;
}
