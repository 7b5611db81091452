package com.pelnetix.core;

import java.math.BigDecimal;

/**
 * The EmployeeBase class
 * <remarks>
 * </remarks>
 */
public class EmployeeBase {

    /**
     * The ID of the Employee
     */
    public Integer EmployeeSid;

    /**
     * The DomainId of the Employee
     */
    public Integer DomainId;

    /**
     * The alternate ID of the Employee
     */
    public String EmployeeId;

    /**
     * The employee&#39;s LoginName
     */
    public String LoginName;

    /**
     * The Password for the Login Name
     */
    public String Password;

    /**
     * The Active Directory Domain of the Login Name
     */
    public String AdDomain;

    /**
     * The FirstName of the employee
     */
    public String FirstName;

    /**
     * The MiddleInitial of the employee
     */
    public String MiddleInitial;

    /**
     * Name of the employee (required)
     */
    public String LastName;

    /**
     * The FullName of the employee
     */
    public String FullName;

    /**
     * The employee&#39;s title
     */
    public String Title;

    /**
     * The employee&#39;s organization
     */
    public String Organization;

    /**
     * Whether or not the employee is active in Pelnetix
     */
    public Boolean IsActive;

    /**
     * The employee&#39;s email address
     */
    public String Email;

    /**
     * The employee&#39;s email reminder frequency
     */
    public String EmailReq;

    /**
     * The employee&#39;s workphone
     */
    public String WorkPhone;

    /**
     * The employee&#39;s pager number
     */
    public String Pager;

    /**
     * The employee&#39;s hourly rate
     */
    public BigDecimal HourlyRate;

    /**
     * The employee&#39;s overtime rate
     */
    public BigDecimal OvertimeRate;

    /**
     * The overtime type
     */
    public Integer OvertimeType;

    /**
     * The employee&#39;s standby rate
     */
    public BigDecimal StandbyRate;

    /**
     * The standby rate type
     */
    public Integer StandbyType;

    /**
     * The employee&#39;s shift differential rate
     */
    public BigDecimal ShiftDiffRate;

    /**
     * The shift differential rate type
     */
    public Integer ShiftDiffType;

    /**
     * The employee&#39;s benefit rate
     */
    public BigDecimal BenefitRate;

    /**
     * The benefit rate type
     */
    public Integer BenefitType;

    /**
     * The employee&#39;s holiday rate
     */
    public BigDecimal HolidayRate;

    /**
     * The holiday rate type
     */
    public Integer HolidayType;

    /**
     * The employee&#39;s overhead rate
     */
    public BigDecimal OverheadRate;

    /**
     * The overhead rate type
     */
    public Integer OverheadType;

    /**
     * Uncited(base class) employee&#39;s rate
     */
    public BigDecimal OtherRate;

    /**
     * Uncited(base class) employee&#39;s rate type
     */
    public Integer OtherRateType;

    /**
     * Default image path of the employee
     */
    public String DefaultImgPath;

    /**
     * The map service ID associated with the Employee
     */
    public Integer MapServiceId;
}
