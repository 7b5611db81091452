package com.pelnetix.core;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Holds one service request as public fields with no methods, so any field a caller does not set
 * stays null. It stores the request's text, number and date slots, routing and dispatch details,
 * status and closure fields, problem location and address, other-system references, and cost
 * figures.
 */
public class RequestBase
{
    public Integer RequestId;
    public String WorkOrderId;
    public String ProblemCode;
    public String ProjectName;
    public Integer ProjectSid;
    public String Description;
    /**
     * Twenty String slots, Text1 to Text20, follow in order.
     */
    public String Text1;
    public String Text2;
    public String Text3;
    public String Text4;
    public String Text5;
    public String Text6;
    public String Text7;
    public String Text8;
    public String Text9;
    public String Text10;
    public String Text11;
    public String Text12;
    public String Text13;
    public String Text14;
    public String Text15;
    public String Text16;
    public String Text17;
    public String Text18;
    public String Text19;
    public String Text20;
    /**
     * Five numeric slots, Num1 to Num5, are boxed Doubles, so each can be null.
     */
    public Double Num1;
    public Double Num2;
    public Double Num3;
    public Double Num4;
    public Double Num5;
    public String InitiatedBy;
    public String InitiatedByApp;
    /**
     * SubmitTo and DispatchTo are Strings here, while ProblemLeafBase stores them as Integers.
     */
    public String SubmitTo;
    public String SubmitToPhone;
    public String SubmitToEmail;
    public String SubmitToPager;
    public String SubmitToOpenBy;
    public Date DateSubmitTo;
    public Date DateSubmitToOpen;
    public String DispatchTo;
    public String DispatchOpenBy;
    public Date DateDispatchTo;
    public Date DateDispatchOpen;
    public String ClosedBy;
    public Date DateInvtDone;
    public String CancelledBy;
    public Date DateTimeInit;
    public Date DateCancelled;
    public Date DateTimeClosed;
    public String CancelReason;
    /**
     * These flags are boxed Booleans and can be null as well as true or false.
     */
    public Boolean WONeeded;
    public Boolean FieldInvtDone;
    public Boolean Excursion;
    public String Status;
    public String Shop;
    public Boolean IsClosed;
    public String Priority;
    public String ReqCategory;
    /**
     * Effort is a BigDecimal, while LaborCost further down is a Double.
     */
    public BigDecimal Effort;
    public String MapPage;
    public String Resolution;
    public Date PrjCompleteDate;
    /**
     * Five Date slots, Date1 to Date5, follow in order.
     */
    public Date Date1;
    public Date Date2;
    public Date Date3;
    public Date Date4;
    public Date Date5;
    public Boolean Cancel;
    public String LockedByDesktopUser;
    public String Details;
    public Integer DomainId;
    /**
     * SRX and SRY are boxed Doubles and can be null.
     */
    public Double SRX;
    public Double SRY;
    public String ProbAddress;
    public String ProbAptNum;
    public String ProbLandmark;
    public String ProbState;
    public String ProbCity;
    public String ProbZip;
    public String ProbDistrict;
    public String ProbLocation;
    public String StreetName;
    public String OtherSystemId;
    public String OtherSystemCode;
    public String OtherSystemStatus;
    public String OtherSystemDesc;
    public String OtherSystemDesc2;
    public Integer ReqCustFieldCatId;
    /**
     * Stored as a Double, unlike the BigDecimal cost fields in RequestLaborCost.
     */
    public Double LaborCost;
    public Integer ProblemSid;
    public String TileNo;
    public String ProbAddType;
}
