/*
 * Defines the argument and result shapes for labor cost operations as static nested classes. Each
 * argument class, such as AddWorkOrderCosts, has a partner with the same name plus Response that
 * extends CoreResponseBase. Argument classes are plain holders with public fields and no
 * constructors or methods, so a caller sets the fields it needs and every other field stays null.
 * The lookup responses carry their results in an ArrayList field named Value, while the Add and
 * Delete responses declare no fields of their own.
 */
package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class LaborCostService
{
    /**
     * Declares no fields, so the class name alone identifies the lookup.
     */
    public static class JobCodes {
    }

    public static class CostCodes {
        public ArrayList<Integer> EmployeeSids;

    }

    /**
     * Work orders are identified here by String ids, while requests in RequestCostsByRequest use
     * Integer ids.
     */
    public static class WorkOrderCostsByWorkOrder {
        public ArrayList<String> WorkOrderIds;
        /**
         * A boxed Boolean, so it can be true, false or null when the caller leaves it unset.
         */
        public Boolean Estimated;
    }

    public static class RequestCostsByRequest {
        public ArrayList<Integer> RequestIds;
    }

    /**
     * Costs are removed by their own LaborCostIds, not by work order id.
     */
    public static class DeleteWorkOrderCosts {
        public ArrayList<Integer> LaborCostIds;
        public Boolean Estimated;
    }

    public static class DeleteRequestCosts {
        public ArrayList<Integer> LaborCostIds;
    }

    /**
     * Carries both employee and contractor inputs in one object. Each cost-component flag is a
     * Boolean that stays null until set, and the employees and contractors are given as separate
     * lists of sids.
     */
    public static class AddWorkOrderCosts {
        public Date FinishDate;
        public ArrayList<WorkOrderEntity> Entities;
        public Boolean Estimated;
        public String AcctNum;
        public String EmployeeJobCode;
        public Boolean EmployeeRegular;
        public Boolean EmployeeOvertime;
        public Boolean EmployeeHoliday;
        public Boolean EmployeeStandby;
        public Boolean EmployeeOverhead;
        public Boolean EmployeeShiftDiff;
        public ArrayList<String> EmployeeCostCodes;
        public Boolean EmployeeOther;
        public Boolean EmployeeBenefit;
        public ArrayList<Integer> EmployeeSids;
        public Integer EmployeeGroupId;
        /**
         * BigDecimal holds hours as an exact decimal; for example, 7.5 stays 7.5 with no binary
         * rounding.
         */
        public BigDecimal Hours;
        public Boolean ContractorFixed;
        public Boolean ContractorHourly;
        public Boolean ContractorPerUnit;
        public BigDecimal ContractorFixedCost;
        public Boolean ContractorHoliday;
        public Boolean ContractorOvertime;
        public ArrayList<Integer> ContractorSids;
        public String Description;
        public String WorkOrderId;
        public ArrayList<Integer> TaskIds;
        public Date StartDate;
    }

    /**
     * Has the same employee fields as AddWorkOrderCosts. It has no entities, estimated flag, task
     * ids or contractor fields, and it targets one Integer RequestId instead of a String work
     * order id.
     */
    public static class AddRequestCosts {
        public Date FinishDate;
        public Boolean EmployeeRegular;
        public Boolean EmployeeOvertime;
        public Boolean EmployeeHoliday;
        public Boolean EmployeeStandby;
        public Boolean EmployeeOverhead;
        public Boolean EmployeeShiftDiff;
        public ArrayList<String> EmployeeCostCodes;
        public Boolean EmployeeOther;
        public Boolean EmployeeBenefit;
        public ArrayList<Integer> EmployeeSids;
        public Integer EmployeeGroupId;
        public BigDecimal Hours;
        public String Description;
        public String AcctNum;
        public String EmployeeJobCode;
        public Integer RequestId;
        public Date StartDate;
    }

    /**
     * Value holds the JobCode list, and the rest of the outcome comes from CoreResponseBase.
     */
    public static class JobCodesResponse
        extends CoreResponseBase
    {
        public ArrayList<JobCode> Value;

    }

    public static class CostCodesResponse
        extends CoreResponseBase
    {
        public ArrayList<CostCode> Value;

    }

    public static class RequestCostsByRequestResponse
        extends CoreResponseBase
    {
        public ArrayList<RequestLaborCost> Value;
    }

    public static class WorkOrderCostsByWorkOrderResponse
        extends CoreResponseBase
    {
        public ArrayList<WorkOrderLaborCost> Value;
    }

    /**
     * Declares no fields, so a caller reads the outcome only through what CoreResponseBase
     * provides.
     */
    public static class DeleteWorkOrderCostsResponse
        extends CoreResponseBase
    {

    }

    public static class DeleteRequestCostsResponse
        extends CoreResponseBase
    {

    }

    public static class AddWorkOrderCostsResponse
        extends CoreResponseBase
    {

    }

    public static class AddRequestCostsResponse
        extends CoreResponseBase
    {

    }

}
