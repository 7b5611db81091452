/*
 * Defines argument and response pairs for work order material costs as static nested classes.
 * WorkOrderCostsByWorkOrderResponse returns a list of MaterialCost in Value. The Delete and Add
 * responses declare no fields beyond those of CoreResponseBase.
 */
package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class MaterialCostService
{
    public static class WorkOrderCostsByWorkOrder {
        public ArrayList<String> WorkOrderIds;
        public Boolean Estimated;
    }

    /**
     * Costs are removed by MaterialCostIds, not by work order id.
     */
    public static class DeleteWorkOrderCosts {
        public ArrayList<Integer> MaterialCostIds;
        public Boolean Estimated;
    }

    /**
     * Combines stock material sids and contractor sids in one request. The contractor material
     * fields are three separate values: a BigDecimal cost, a description and a String id.
     */
    public static class AddWorkOrderCosts {
        public Date TransDate;
        public ArrayList<WorkOrderEntity> Entities;
        public Boolean Estimated;
        /**
         * Units is one BigDecimal, not one value per material sid.
         */
        public BigDecimal Units;
        public String AcctNum;
        public String Source;
        public ArrayList<Integer> TaskIds;
        public ArrayList<Integer> MaterialSids;
        public ArrayList<Integer> ContractorSids;
        public String WorkOrderId;
        public BigDecimal ContractorMaterialCost;
        public String ContractorMaterialDescription;
        public String ContractorMaterialId;
    }

    public static class WorkOrderCostsByWorkOrderResponse
            extends CoreResponseBase
    {
        public ArrayList<MaterialCost> Value;
    }

    public static class DeleteWorkOrderCostsResponse
            extends CoreResponseBase
    {

    }

    public static class AddWorkOrderCostsResponse
            extends CoreResponseBase
    {

    }

}
