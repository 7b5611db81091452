/*
 * A LinearLayout that makes RadioButtons act as one exclusive set, even when they sit inside
 * nested layouts. addView walks the added subtree, sets this group as each button's click listener
 * and records the button in buttonList. onClick then unchecks every other recorded button whenever
 * the clicked one ends up checked.
 */
package com.pelnetix.View.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;

public class CWRadioGroup extends LinearLayout implements View.OnClickListener
{
	private ArrayList<RadioButton> buttonList = new ArrayList<RadioButton>();	
	
	public CWRadioGroup(Context context)
	{
		super(context);		
	}
	
	public CWRadioGroup(Context context, AttributeSet attrs)
	{
		super(context, attrs);		
	}
	
	public CWRadioGroup(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	public void addView(View child)
	{
		// Only this one-argument addView overload scans for buttons, and views added through other
		// overloads are not recorded.
		this.FindRadioButtons(child);
		
		super.addView(child);
	}

	private void FindRadioButtons(View view)
	{
		if (view instanceof RadioButton)
		{
			RadioButton button = (RadioButton)view;
			
			// This replaces any click listener the button already had.
			button.setOnClickListener(this);
			
			this.buttonList.add(button);
			
		}
		else
		{

			if (view instanceof ViewGroup)
			{
				ViewGroup container = (ViewGroup)view;
				
				// Depth-first recursion, so a button nested several layouts deep is still found.
				for (int i=0; i<container.getChildCount(); i++)
				{
					this.FindRadioButtons(container.getChildAt(i));
				}
			}
		}
		
	}
	
	@Override
	public void onClick(View view)
	{
		RadioButton button = (RadioButton)view;
		
		// With A, B and C recorded and A checked, clicking C leaves C checked and the loop
		// unchecks A and B.
		if (button.isChecked())
		{
			for (int i=0; i<this.buttonList.size(); i++)
			{
				
				RadioButton cButton = this.buttonList.get(i);
				
				if (button != cButton)
				{
					cButton.setChecked(false);
				}
			}
		}		
	}
	
}
