/*
 * Puts the action bar into list navigation mode with a dropdown of section names. Picking an entry
 * swaps that section's fragment into fragment_container, stores it in ActiveFragment and calls the
 * listener's FragmentChanged.
 */
package com.pelnetix.View.Controls;

import android.app.ActionBar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.ArrayAdapter;

import com.pelnetix.android2014.R;

import java.util.ArrayList;

public class ListNavigationHelper
{

	private final FragmentActivity act;
	private final ArrayList<ListNavigationSection> sections;
	private final ListNavListener listener;
	public Fragment ActiveFragment;

	public ListNavigationHelper(final FragmentActivity act,
			ActionBar actionBar, ArrayList<ListNavigationSection> sections,
			ListNavListener listener)
	{
		this.act = act;
		this.sections = sections;
		this.listener = listener;

		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

		final ArrayList<String> strings = new ArrayList<String>();
		// Names are added in section order, so a dropdown position indexes sections directly.
		for (ListNavigationSection s : sections)
		{
			strings.add(s.Name);
		}

		final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
				actionBar.getThemedContext(),
				android.R.layout.simple_spinner_dropdown_item,
				strings);

		actionBar.setListNavigationCallbacks(spinnerAdapter,
				new ActionBar.OnNavigationListener() {

					public boolean onNavigationItemSelected(
							int itemPosition,
							long itemId)
					{
						return (SwitchToFragment(itemPosition));
					}

				});

	}

	public boolean SwitchToFragment(int position)
	{
		FragmentTransaction ft = act.getSupportFragmentManager().beginTransaction();
		// A position outside sections throws, and the section name becomes the fragment's tag in
		// the transaction.
		ListNavigationSection section = sections.get(position);
		ActiveFragment = section.Fragment;
		ft.replace(R.id.fragment_container, ActiveFragment, section.Name);
		// commit only schedules the transaction, so FragmentChanged runs once ActiveFragment is
		// set but possibly before the fragment is attached.
		ft.commit();
		listener.FragmentChanged();
		// Returning true marks the navigation event as handled.
		return (true);
	}

	public interface ListNavListener
	{
		public void FragmentChanged();
	}
}
