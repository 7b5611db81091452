package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Actual equipment cost data
 *
 *
 */
public class EquipmentCost {
	/**
	 * Unique identifier
	 */
	public Integer EquipmentCostId;

	/// <summary> The equipment SID ID. </summary>
	public Integer EquipmentSid;

	/// <summary> Unique identifer of the equipment utilized </summary>
	public String EquipmentUid;

	/// <summary> Description of the equipment for record purposes </summary>
	public String Description;

	/// <summary>
    /// Source of the equipment used
    ///  I - Inventory
    ///  C - Crew Plan
    ///  P - Project Plan
    ///  E - Estimate
    ///  A - Activity
    ///  T - Template
    /// </summary>
	public String Source;

	/// <summary> Usage type of the equipment used </summary>
	public Integer UsageType;

	/// <summary> Start date of the equipment use </summary>
	public Date StartDate;

	/// <summary> Finish date of the equipment use </summary>
	public Date FinishDate;

	/// <summary> The hours required by the equipment unit </summary>
	public BigDecimal HoursRequired;

	/// <summary> The units required by the equipment, just like stormwater tank gallons, truck gallon sprayed, etc </summary>
	public BigDecimal UnitsRequired;

	/// <summary> Rate type required by the equipment </summary>
	public Integer RateType;

	/// <summary> Total cost of the equipment incurred </summary>
	public BigDecimal Cost;

	/// <summary> Account number assigned to equipment </summary>
	public String AcctNum;

	/// <summary> WorkOrder ID, inspection ID and Service Request Id </summary>
	public String WorkOrderId;

	/// <summary> Task id from activity detail </summary>
	public Integer WOTaskId;

	/// <summary> Entity type assigned to equipment </summary>
	public String EntityType;

	/// <summary> Specific asset feature associated with equipment </summary>
	public String EntityUid;

	/// <summary> Reserve transaction ID at storeroom </summary>
	public Integer ReserveTransId;

	/// <summary> The domain id of the equipment record </summary>
	public Integer DomainId;

	/// <summary> Task name from activity detail </summary>
	public String TaskName;

	/// <summary> Recorded date and time </summary>
	public Date TransDate;
}
