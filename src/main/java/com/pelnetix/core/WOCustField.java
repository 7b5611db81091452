/*
 * Describes one custom field on a work order as public fields with no logic: its identity and
 * category, current and default values as Strings, numeric MinValue and MaxValue bounds as
 * Doubles, required and visible flags, and a list of CodeDesc entries.
 */
package com.pelnetix.core;

import java.util.ArrayList;

public class WOCustField
{
    public String CustFieldName;
    public String WorkOrderId;
    public Integer CategoryId;
    public Integer CustFieldId;
    public Integer CustFieldType;
    public String CustFieldValue;
    public String DefaultValue;
    public Double MaxValue;
    public Double MinValue;
    public Boolean IsRequired;
    public Boolean IsVisible;
    public String CodeType;
    public String UseCodeDesc;
    public Boolean UseCodeForDisplay;
    public ArrayList<CodeDesc> CodeDescList;
    public Boolean ForceSortByCode;

    public String LinkFieldName;

}
