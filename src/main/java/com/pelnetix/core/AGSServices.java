/*
 * Wraps a list of AGSService in one public field, null until assigned.
 */
package com.pelnetix.core;

import java.util.ArrayList;

public class AGSServices
{
	public ArrayList<AGSService> Services;
}
