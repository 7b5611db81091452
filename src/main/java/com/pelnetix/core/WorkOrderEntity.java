/*
 * Links one map feature or asset to a work order through entity and feature identifiers. It also
 * holds coordinates, an open Attributes map and a RelatedFeature of the same type, so entities can
 * nest to any depth. Tag is an untyped Object.
 */
package com.pelnetix.core;

import java.util.Date;
import java.util.Map;

public class WorkOrderEntity
{
    public String WorkOrderId;
	public String TileNo;
	public String Location;
	public String Address;
	public String EntityType;
	public String EntityUid;
	public Date WarrantyDate;
	public String FeatureType;
	public String FeatureUid;
	public Object Tag;
    public Integer FeatureId;
    public Integer ObjectId;
    public String AttributeUIDFieldName;
    public String AttributeOIDFieldName;
    public Integer EntitySid;
    public Map<String, Object> Attributes;
    public WorkOrderEntity RelatedFeature;

    public Double X;
    public Double Y;
    public Boolean WorkCompleted;
    public String LegacyId;
    public Boolean IsBlank;
}
