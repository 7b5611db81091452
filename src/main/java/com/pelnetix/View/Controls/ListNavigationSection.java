/*
 * Holds a display name and the fragment shown for it, which is one entry in ListNavigationHelper's
 * dropdown.
 */
package com.pelnetix.View.Controls;

import android.support.v4.app.Fragment;

public class ListNavigationSection
{

	public String Name;
	public Fragment Fragment;

	public ListNavigationSection()
	{

	}

	public ListNavigationSection(String name, Fragment fragment)
	{
		Fragment = fragment;
		Name = name;
	}
}
