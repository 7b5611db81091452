/*
 * RadioButton that adds a public integer Group field, with each constructor passing straight to
 * the matching RadioButton one.
 */
package com.pelnetix.View.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class CWRadioButton extends RadioButton
{
	public int Group;
	
	public CWRadioButton(Context context)
	{
		super(context);
	}
	
	public CWRadioButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);		
	}
	
	public CWRadioButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
}
