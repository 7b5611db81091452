package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Service to manage Actual Equipment cost data for work orders
 *
 *
 */
public class EquipmentCostService {

	/**
	 * Adds equipment costs to a work order
	 */
	public static class  AddWorkOrderCosts {

		/// <summary> A list of Work Order Task Ids </summary>
		public ArrayList<Integer> TaskIds;

		/// <summary> A list of work order entities by EntityType and EntityUid. Required if TaskIds is null or empty </summary>
		public ArrayList<WorkOrderEntity> Entities;

		/// <summary> The account number to associate with the equipment. </summary>
		public String AcctNum;

		/// <summary> The contractors equipment number to associate with the counts. </summary>
		public String ContractorEquipmentId;

		/// <summary> The description of the contractor's equipment. </summary>
		public String ContractorEquipmentDescription;

		/// <summary> The date which the equipment usage started. </summary>
		public Date StartDate;

		/// <summary> The date which the equipment usage finished. </summary>
		public Date FinishDate;

		/// <summary> The number of hours consumed. </summary>
		public BigDecimal Hours;

		/// <summary> The number of units consumed. </summary>
		public BigDecimal Units;

		/// <summary> The cost of the contractor's equipment, per hour if Hours > 0, or per unit if Units > 0. </summary>
		public BigDecimal ContractorEquipmentCost;

		/// <summary> A list of contractors SIDs from the contractor&#39;s table to associate with the counts. </summary>
		public ArrayList<Integer> ContractorSids;

		/// <summary> A list of equipment SIDs to associate with the counts. </summary>
		public ArrayList<Integer> EquipmentSids;

		/// <summary> Whether or not this is an estimated equipment cost. </summary>
		public Boolean Estimated;

		/// <summary> The work order ID. </summary>
		public String WorkOrderId;

		/**
		 * Java already sets reference fields to null, so these assignments only restate the
		 * default. A field added later is null whether or not it is listed here.
		 */
		public AddWorkOrderCosts() {
			AcctNum = null;
			ContractorEquipmentDescription = null;
			ContractorEquipmentId = null;
			ContractorEquipmentCost = null;
			Entities = null;
			EquipmentSids = null;
			ContractorSids = null;
			Estimated = null;
			FinishDate = null;
			StartDate = null;
			Hours = null;
			Units = null;
			TaskIds = null;
            // TaskIds and Entities are both null after construction, and Entities is documented as
            // required when TaskIds is null or empty, so at least one must be set before use.
            WorkOrderId = null;
		}
	}

	/**
	 * dummy result
	 */
	public static class AddWorkOrderCostsResponse extends CoreResponseBase {
	}


	/**
	 * Deletes work order equipment costs
	 */
	public static class DeleteWorkOrderCosts {

		/// <summary> A list of equpiment cost ids to delete. </summary>
		public ArrayList<Integer> EquipmentCostIds;

		/// <summary> Whether or not this is an estimated equipment cost. </summary>
		public Boolean Estimated;


		/**
		 * Both fields would be null without this constructor, so the assignments only restate the
		 * default.
		 */
		public DeleteWorkOrderCosts() {
			EquipmentCostIds = null;
			Estimated = null;
		}
	}

	/**
	 * dummy result
	 */
	public static class DeleteWorkOrderCostsResponse extends CoreResponseBase  {
	}

	/**
	 * Gets equipment costs for the requested work orders
	 */
	public static class WorkOrderCostsByWorkOrder  {

		/// <summary>  A list of Work Order Ids. </summary>
		public ArrayList<String> WorkOrderIds;

		/// <summary> Whether or not this is an estimated equipment cost. </summary>
		public Boolean Estimated;


		/**
		 * Both fields would be null without this constructor, so the assignments only restate the
		 * default.
		 */
		public WorkOrderCostsByWorkOrder() {
			WorkOrderIds = null;
			Estimated = null;
		}
	}

	/**
	 * <summary> list of work order equipment cost data </summary>
	 */
	public static class WorkOrderCostsByWorkOrderResponse extends CoreResponseBase  {

		public ArrayList<EquipmentCost> Value;

		/**
		 * Value is null, not an empty list, until something assigns it.
		 */
		public WorkOrderCostsByWorkOrderResponse() {
			Value = null;
		}
	}

}
