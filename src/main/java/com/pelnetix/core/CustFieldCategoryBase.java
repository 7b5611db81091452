/*
 * Holds a custom field category's id, target table, active flag and text.
 */
package com.pelnetix.core;

public class CustFieldCategoryBase {
	public Integer CategoryId;

	public String ApplyToTable;

	public Boolean IsActive;

	public String Category;

	public String Description;
}
