/*
 * Describes one custom field of a category: its type, numeric bounds, required and visibility
 * flags, default value, and a list of CodeDesc entries that go with it.
 */
package com.pelnetix.core;

import java.util.ArrayList;

public class CategoryCustField {

	public Integer CategoryId;

	public String CodeType;

	public Integer CustFieldId;
	public Integer CustFieldType;
	public String CustFieldName;
	public String UseCodeDesc;

	public String CustFieldValue;

	public Double MinValue;
	public Double MaxValue;

	public Boolean IsRequired;
	public Boolean IsVisible;
	public String DefaultValue;

	public Boolean UseCodeForDisplay;
	public Boolean ForceSortByCode;

	public String LinkFieldName;

	public ArrayList<CodeDesc> CodeDescList;
}
