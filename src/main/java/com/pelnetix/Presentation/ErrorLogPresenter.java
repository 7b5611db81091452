/*
 * Loads the stored error messages, sorts them newest first with undated entries last, and passes
 * the list to the view. EmailErrors reuses that same list to build a plain-text report of the
 * connection settings and every error, then hands it to the navigator, so Init must run first.
 * ClearErrors deletes the stored errors and re-runs Init so the view shows the emptied list.
 */
package com.pelnetix.Presentation;

import com.pelnetix.Model.ErrorMessage;
import com.pelnetix.Model.Interfaces.IDbDataAccess;
import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.Model.Interfaces.IPreferenceData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ErrorLogPresenter {

	public interface IErrorLogView {
	    void SetListItems(ArrayList<ErrorMessage> errors);
	    String GetVersion();
	}

	private final IErrorLogView view;
	private final IDbDataAccess data;
	private final INavigator nav;
	private final IPreferenceData prefs;
	/**
	 * Null until Init runs; EmailErrors iterates it, so calling EmailErrors before Init fails.
	 */
	private ArrayList<ErrorMessage> errorList;
	
	public ErrorLogPresenter(IErrorLogView view, IDbDataAccess data, INavigator nav, IPreferenceData prefs)
	{
		this.view = view;
		this.data = data;
		this.nav = nav;
		this.prefs = prefs;
	}

	public void Init(){
		this.errorList = this.data.GetErrorMessages();
		
		Collections.sort(this.errorList, new ErrorComparator());
		
		this.view.SetListItems(this.errorList);
	}
	
	public void EmailErrors(){
		StringBuilder body = new StringBuilder();
		body.append("Pelnetix Android");
		body.append("\n");
		body.append(this.view.GetVersion());
		body.append("\n");
		body.append("CWOL: " + this.prefs.GetUseCWOL());
		body.append("\n");
		
		// CWOL mode reports only the site URL; otherwise the host, site and SSL settings are
		// listed.
		if (this.prefs.GetUseCWOL()){
			body.append("CWOL Site: " + prefs.GetCWOLSiteUrl());
			body.append("\n");
		} else {
			body.append("Host: " + prefs.GetHostName());
			body.append("\n");
			body.append("Site: " + prefs.GetSiteName());
			body.append("\n");
			body.append("SSL: " + prefs.GetUseSSL());
			body.append("\n");
		}
		
		body.append("\n");
		
		for (ErrorMessage msg : errorList){
			body.append(msg.TimeStamp);
			body.append("\n");
			
			body.append("Request Method: ");
			body.append(msg.RequestKind);
			body.append("\n");
			
			body.append("Request Data: ");
			body.append(msg.JsonRequest);
			body.append("\n");
			
			body.append("Response Status: ");
			body.append(msg.Status);
			body.append("\n");
			
			body.append("Response Message: ");
			body.append(msg.Message);
			body.append("\n");
			body.append("\n");
			body.append("\n");
		}
		
		// No recipients are filled in; only the subject and body are passed.
		this.nav.SendEmail(new String[] {}, "Pelnetix Android Error Log", body.toString());
	}
	
	public void ClearErrors(){
		this.data.DeleteErrorMessages();
		
		this.Init();
	}
	
	public void ErrorItemClicked(int id) {
		this.nav.ErrorDetail(id);
	}
	
	private class ErrorComparator implements Comparator<ErrorMessage> {
		public int compare(ErrorMessage lhs, ErrorMessage rhs){
			// Errors with no time stamp sort after the dated ones.
			if (lhs.TimeStamp == null || rhs.TimeStamp == null) {
				// Reached when at least one stamp is null. Boolean.compare orders false before
				// true, so a null stamp sorts after a dated one: lhs null and rhs dated gives
				// compare(true, false) = 1, and both null gives 0.
				return Boolean.compare(lhs.TimeStamp == null, rhs.TimeStamp == null);
			}
			
			// The arguments are swapped to sort descending, newest first.
			return rhs.TimeStamp.compareTo(lhs.TimeStamp);
		}
	}	
}
