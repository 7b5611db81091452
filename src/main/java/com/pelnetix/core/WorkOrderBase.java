/*
 * Holds one work order record as public boxed fields and serves as the Value of many
 * WorkOrderService responses. It covers identity and template, status and stage, people as String
 * names, and dates for each step from initiation to close or cancel. It also holds cost totals,
 * location and map settings, cycle settings, and generic Text1 to Text20, Num1 to Num5 and Date1
 * to Date5 slots. Any field may be null. Cost types are mixed: WOPermitCost and Effort are
 * BigDecimal, while labor, material, equipment and total costs are Doubles.
 */
package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.Date;

public class WorkOrderBase {
    public String WorkOrderId;
    public String WOCategory;
    public String Status;
    public String Description;
    public String Shop;
    /**
     * SubmitTo, Supervisor, InitiatedBy and RequestedBy are Strings here, but the WorkOrderService
     * request classes take them as Integers, so a value read here cannot be passed back there
     * unchanged.
     */
    public String SubmitTo;
    public String Supervisor;
    public String Priority;
    public String MapPage;
    public String AssetGroup;
    public String AcctNum;
    public String ProjectName;
    public Integer ProjectSid;
    public String StreetName;
    public Date DatePrinted;
    public Date DateToBePrinted;
    public Boolean IsClosed;
    public Boolean UpdateMap;
    public Date ProjFinishDate;
    public Date ProjStartDate;
    public Date InitiateDate;
    public Date ScheduleDate;
    public Double Num1;
    public Double Num2;
    public Double Num3;
    public Double Num4;
    public Double Num5;
    public Date ActualStartDate;
    public Date ActualFinishDate;
    public String ApplyToEntity;
    public String Text10;
    public Double UnitsAccomplished;
    public String SourceWOId;
    public String Resolution;
    public String Location;
    public String InitiatedBy;
    public String RequestedBy;
    public String District;
    public String Text6;
    public String TileNo;
    public Boolean Unattached;
    public String Text18;
    public String Text17;
    public String Text16;
    public Boolean Cancel;
    public String Text14;
    public String Text15;
    public String ActivityZone;
    public String Text8;
    public String Text9;
    public String Text4;
    public String Text5;
    public String Text2;
    public String Text3;
    public String Text1;
    public String Text7;
    public Date Date1;
    public Date Date2;
    public Date Date3;
    public Date Date4;
    public Date Date5;
    public String Text12;
    public String Text13;

    public Boolean IsReactive;
    public Boolean LegalBillable;
    public Boolean ContrBillable;
    public String WOTemplateId;
    /**
     * Stage and ExpenseType are Integers, the same type as the int constants in WOStage and
     * WOExpenseType, but Create and Update take them as Strings.
     */
    public Integer Stage;
    public Integer ExpenseType;
    public Integer DomainId;
    public Integer WOCustFieldCatId;
    public String WOClosedBy;
    public String CancelReason;
    public String CancelledBy;
    public Integer NumDaysBefore;
    public Date DateCancelled;
    public Integer WOMapScale;
    public String Text20;
    public String MapTemplateName;
    public String Text19;
    public Date DateSubmitTo;
    public String LockedByDesktopUser;
    public String Text11;

    public Integer WOOutput;
    public Date DateWOClosed;
    public Boolean CreatedByCycle;
    public Boolean UnitsAccompDescLock;
    public String UnitsAccompDesc;
    /**
     * CycleFrom, CycleType and CycleIntervalUnit are Integers here but Strings in
     * WorkOrderService.Update. CycleIntervalNum is an Integer in both.
     */
    public Integer CycleFrom;

    public Integer CycleType;
    public Integer CycleIntervalNum;
    public Integer CycleIntervalUnit;
    public String TransToWOId;
    public String ContractWOId;
    public Integer PrimaryContractId;
    public String WorkCompletedBy;
    public String ContractorName;
    public Integer ContractorSid;
    public BigDecimal WOPermitCost;
    public Double WOLaborCost;
    public Double WOMatCost;
    public Double WOCost;
    public BigDecimal Effort;
    public Double WOEquipCost;
    public Double WOXCoordinate;
    public String WOAddress;
    public Double WOYCoordinate;
    public Date FromDate;
    public Date DateSubmitToOpen;
    public String SubmitToOpenBy;

}
