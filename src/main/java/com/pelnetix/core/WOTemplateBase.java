/*
 * Holds a work order template's defaults as public fields: category, priority, status, stage,
 * shop, effort, text blocks, map output settings, cycle settings and warranty length. Many names
 * match WorkOrderBase, such as Stage, ExpenseType, WOOutput and the Cycle fields, but no code here
 * copies between them. Every field is a boxed type, so each one can be null, which is distinct
 * from zero or false.
 */
package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.Date;

public class WOTemplateBase
{
    public Boolean IsReactive;
    public Integer SubmitToEmployeeSid;
    public Integer SupervisorEmployeeSid;
    public Boolean Cancel;
    public Integer MaintScore;
    public Boolean CycleIncludeWeekends;
    public String ApplyToEntity;
    public String MapTemplateName;
    public Integer WOMapScale;
    public String WOMapExtent;
    public Boolean AutoCreateTask;
    public Integer CycleFrom;

    public Integer NumDaysBefore;
    public Integer CycleType;
    public Integer CycleIntervalNum;
    public Integer CycleIntervalUnit;

    public Integer WOOutput;

    public Integer CopyCustomFieldVal;
    public Integer ExpenseType;
    public Integer WOCustFieldCatId;

    public String WOTemplateId;
    public String WOCategory;
    public String Priority;
    public String DefaultProject;
    public Integer DefaultProjectSid;
    public String Status;
    /**
     * Stage is an Integer here, as ExpenseType is, while the WorkOrderService request classes send
     * both as Strings.
     */
    public Integer Stage;
    public String WOPrintTmpt;
    public String AcctNum;
    public String WorkMonth;
    public String Printer;
    public BigDecimal Effort;
    public Date CreateDate;
    public String Description;
    public String Comments;
    public String Instructions;
    public String Shop;
    public Integer DomainId;
    public String UnitsAccompDesc;
    public Boolean UnitsAccompDescLock;

    public Integer WarrantyDurationUnit;
    public Integer WarrantyDuration;
    public Integer DaysToComplete;
}
