/*
 * Describes one custom field on a request, together with its value and code list, as public
 * fields.
 */
package com.pelnetix.core;

import java.util.ArrayList;

public class ReqCustField
{
    public Integer CustFieldId;
    public String CustFieldName;
    public String DefaultValue;
    public Boolean IsVisible;
    public Boolean IsRequired;
    public String CodeType;
    public Integer CustFieldType;
    public String LinkFieldName;
    /**
     * Both limits are boxed Doubles, so either one can be null when no bound is set.
     */
    public Double MinValue;
    public Double MaxValue;
    public Integer CategoryId;
    public String CustFieldValue;
    public String UseCodeDesc;
    public Boolean UseCodeForDisplay;
    public Boolean ForceSortByCode;
    public Integer RequestId;
    /**
     * Holds the code list entries as CodeDesc items.
     */
    public ArrayList<CodeDesc> CodeDescList;
}
