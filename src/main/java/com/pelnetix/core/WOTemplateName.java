/*
 * Summary row for one template: ID, category, description, entity and an IsTemplateClass flag.
 */
package com.pelnetix.core;

public class WOTemplateName
{
    public String WOTemplateId;
	public String WOCategory;
	public Boolean IsTemplateClass;
	public String Description;
	public String ApplyToEntity;
}
