/*
 * Holds one problem definition as public fields with no methods, so anything left unset stays
 * null.
 */
package com.pelnetix.core;

import java.math.BigDecimal;

public class ProblemLeafBase
{
    public String ProblemCode;
    public String Description;
    public String Comments;
    public String ProbCategory;
    public String DefaultProject;
    public Integer DefaultProjectSid;
    public String Priority;
    /**
     * Duration is a BigDecimal amount, and DurationUnit is a separate Integer code for its unit.
     */
    public BigDecimal Duration;
    public Integer DurationUnit;
    public BigDecimal Effort;
    public Boolean AutoClose;
    public Boolean Cancel;
    public String Printer;
    /**
     * DispatchTo and SubmitTo are Integer ids here, while RequestBase stores the same-named fields
     * as Strings.
     */
    public Integer DispatchTo;
    public Integer SubmitTo;
    public Integer ProblemSid;
    public Integer DomainId;
    public String SRPrintTmpt;
    public Integer OtherSysCodeCWId;
    public String OtherSysCode;
    public String OtherSysDesc1;
    public String OtherSysDesc2;
    public Integer ReqCustFieldCatId;
    public Boolean ForPublicSite;
    public Integer QAModel;
}
