package com.pelnetix.core;

import java.math.BigDecimal;

/**
 * The InspTemplate base class
 * <remarks>
 * </remarks>
 */
public class InspTemplateBase {

    /**
     * The inspection template ID
     */
    public Integer InspTemplateId;

    /**
     * The inspection template name
     */
    public String InspTemplateName;

    /**
     * The inspection template description
     */
    public String Description;

    /**
     * The priority code for the inspection
     */
    public String Priority;

    /**
     * The employee ID associated with submitting inspection
     */
    public Integer SubmitToEmployeeSid;

    /**
     * The employee name associated with submitting inspection
     */
    public String SubmitToName;

    /**
     * The duration of the inspection
     */
    public Integer Duration;

    /**
     * The duration unit of the inspection
     */
    public Integer DurationUnit;

    /**
     * The effort of the inspection
     */
    public BigDecimal Effort;

    /**
     * The month of the inspection
     */
    public String WorkMonth;

    /**
     * The cycle from associated with the inspection
     */
    public Integer CycleFrom;

    /**
     * The cycle frequency associated with the inspection
     */
    public Integer CycleIntervalNum;

    /**
     * The cycle unit associated with the inspection
     */
    public Integer CycleIntervalUnit;

    /**
     * The cycle type associated with the inspection
     * <remarks>
     * 0=No End Date
     * 1=Number of Occurrences
     * 2=Specify Dates
     * </remarks>
     */
    public Integer CycleType;

    /**
     * Whether the cycle includes the weekends or not
     */
    public Boolean CycleIncludeWeekends;

    /**
     * Rating method code
     * <remarks>
     * RatingMethods
     * </remarks>
     */
    public Integer RatingMethod;

    /**
     * The QA model of the inspection
     */
    public Integer QAModel;

    /**
     * The printing template of the inspection
     */
    public String PrintTemplate;
}
