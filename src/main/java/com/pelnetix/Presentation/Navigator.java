/*
 * Turns navigation requests into Android intents that are started from one Activity. Top-level
 * screens replace the current screen: they finish it, use a fade transition and do nothing if that
 * screen is already showing. Detail screens are started on top of the current one with their ids
 * passed as extras. Add and detail screens that return data use startActivityForResult with the
 * ACTION_ request codes, so the calling Activity can tell the replies apart. Email, navigation and
 * file viewing go to other apps, and a toast is shown when no app can handle the request.
 */
package com.pelnetix.Presentation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.pelnetix.Model.Interfaces.INavigator;
import com.pelnetix.View.Activities.Case.CaseMainActivity;
import com.pelnetix.View.Activities.Case.CaseTaskMainActivity;
import com.pelnetix.View.Activities.Common.LaborAddActivity;
import com.pelnetix.View.Activities.Common.LaborDetailActivity;
import com.pelnetix.View.Activities.ErrorDetailActivity;
import com.pelnetix.View.Activities.ErrorLogActivity;
import com.pelnetix.View.Activities.InboxActivity;
import com.pelnetix.View.Activities.Inspection.InspectionMainActivity;
import com.pelnetix.View.Activities.LabsPreferenceActivity;
import com.pelnetix.View.Activities.LoginActivity;
import com.pelnetix.View.Activities.LogoutActivity;
import com.pelnetix.View.Activities.MapActivity;
import com.pelnetix.View.Activities.RecentsActivity;
import com.pelnetix.View.Activities.Request.RequestMainActivity;
import com.pelnetix.View.Activities.WorkOrder.EquipmentAddActivity;
import com.pelnetix.View.Activities.WorkOrder.MaterialAddActivity;
import com.pelnetix.View.Activities.WorkOrder.WorkOrderMainActivity;
import com.pelnetix.android2014.R;

import java.io.File;

public class Navigator implements INavigator {
	private Activity act;
	
	public Navigator(Activity activity){
		this.act = activity;
		 
	}
	/**
	 * Built-in fade animations used whenever one top-level screen replaces another.
	 */
	int fadeInTransition = android.R.anim.fade_in;
	int fadeOutTransition = android.R.anim.fade_out;;
	@Override
	public void Map(){	
		
		// Skipped when already on the map. Otherwise the current screen is finished, so top-level
		// screens do not pile up on the back stack.
		if(!(act instanceof MapActivity)){
			Intent mapActivityIntent  = new Intent(act, MapActivity.class);
			act.startActivity(mapActivityIntent);
			act.finish();
			// Called after startActivity and finish so the fade replaces the default transition.
			act.overridePendingTransition(fadeInTransition, fadeOutTransition);					
		}
	}
	
	@Override
	public void Recents() {
		if(!(act instanceof RecentsActivity)){
			act.startActivity(new Intent(act, RecentsActivity.class));
			act.finish();
			act.overridePendingTransition(fadeInTransition, fadeOutTransition);
		}
	}

	@Override
	public void Inbox() {
		if(!(act instanceof InboxActivity)){
			
			Intent inboxActivityIntent = new Intent(act, InboxActivity.class);
			act.startActivity(inboxActivityIntent);
 
 
			act.finish();
			act.overridePendingTransition(fadeInTransition, fadeOutTransition);

		}
	}

	
	@Override
	public void Login() {
       Intent intent=new Intent(act, LoginActivity.class);
  
       // NEW_TASK together with CLEAR_TASK empties the existing task, so Login becomes the only
       // screen and Back cannot return to screens from before login.
       int flagVal=Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK; 
       intent.setFlags(flagVal);

       act.startActivity(intent);

       act.finish();
      act.overridePendingTransition(fadeInTransition, fadeOutTransition);
		
	}
	
	@Override
	public void InspectionDetail(int inspectionId) {
		Intent intent = new Intent(act, InspectionMainActivity.class);
		intent.putExtra("inspId", inspectionId);
		act.startActivity(intent);
	}
	
	@Override
	public void WorkOrderDetail(String workOrderId) {
		Intent intent = new Intent(act, WorkOrderMainActivity.class);
		intent.putExtra("WOID", workOrderId);
		act.startActivity(intent);
	}
	
	@Override
	public void RequestDetail(int requestId){
		Intent intent = new Intent(act, RequestMainActivity.class);
		intent.putExtra("SRID", requestId);
		act.startActivity(intent);
	}
	
	@Override
	public void Finish() {
		act.finish();
	}
	


	@Override
	public void ErrorLog() {
		if(!(act instanceof ErrorLogActivity)){
			act.startActivity(new Intent(act, ErrorLogActivity.class));
			act.finish();
			act.overridePendingTransition(fadeInTransition, fadeOutTransition);		
		}
	}

	@Override
	public void ErrorDetail(int id) {
		Intent intent = new Intent(act, ErrorDetailActivity.class);
		intent.putExtra("id", id);
		act.startActivity(intent);
	}

	@Override
	public void SendEmail(String[] emailAddresses, String subject, String body) {
		Intent i = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type limits the handlers to apps that accept email.
		i.setType("message/rfc822");
		i.putExtra(Intent.EXTRA_EMAIL, emailAddresses);
		i.putExtra(Intent.EXTRA_SUBJECT, subject);
		i.putExtra(Intent.EXTRA_TEXT, body);

		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		// With no handler, startActivity throws ActivityNotFoundException, which is caught here
		// and shown as a toast instead of crashing.
		try {
			act.startActivity(i);

		} catch (ActivityNotFoundException ex) {
			Toast.makeText(act, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
		}
	}

	private boolean isPackageInstalled(String packagename, Context context) {
		PackageManager pm = context.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	@Override
	public void TurnByTurnNavigateTo(double x, double y) {
		// y goes before x, so x=-93.2 and y=44.9 give "google.navigation:q=44.9,-93.2".
		String navCoordStr = String.format("google.navigation:q=%s,%s", y, x);
		Uri navUri = Uri.parse(navCoordStr);
		Intent navIntent = new Intent(Intent.ACTION_VIEW, navUri);
		
		// resolveActivity returns null when no installed app handles the URI, and in that case a
		// toast is shown instead of starting the intent.
		if (navIntent.resolveActivity(act.getPackageManager()) != null) {
		    act.startActivity(navIntent);
		}else{
			Toast.makeText(act, act.getString(R.string.google_nav_not_installed), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Request codes for startActivityForResult. The calling Activity compares them in its result
	 * handling, so each must stay distinct.
	 */
	public static final int ACTION_TAKE_PICTURE = 1;
	public static final int ACTION_LABOR_ADD = 2;
	public static final int ACTION_CHOOSE_FILE = 3;
	public static final int ACTION_MATERIAL_ADD = 4;
	public static final int ACTION_EQUIPMENT_ADD = 5;
	public static final int ACTION_LABOR_DETAIL = 6;
	public static final int ACTION_CASE_TASK_DETAIL = 7;

	@Override
	public void TakePicture(File newPicFile) {
		// A null file launches no camera at all.
		if(newPicFile != null){
			Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT asks the camera app to write the image into this file.
			takePictureIntent.putExtra( android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(newPicFile));
			act.startActivityForResult(takePictureIntent, ACTION_TAKE_PICTURE);
		}
	}
	
	@Override
	public void ChooseFile(){
		Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT); 
		getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
		// A wildcard type with CATEGORY_OPENABLE lets the user pick any kind of file that can be
		// opened as a stream.
		getContentIntent.setType("*/*"); 
		act.startActivityForResult(getContentIntent, ACTION_CHOOSE_FILE);
	}

	
	@Override
	public void OpenFile(File file) {
		MimeTypeMap myMime = MimeTypeMap.getSingleton();

		Intent newIntent = new Intent(Intent.ACTION_VIEW);
		// files without an extension get no MIME type
		String ext = fileExt(file.toString());
		// fileExt returns the extension with its dot, which is removed before the lookup, so
		// ".pdf" is looked up as "pdf".
		String mimeType = ext == null ? null : myMime.getMimeTypeFromExtension(ext.substring(1));
		newIntent.setDataAndType(Uri.fromFile(file),mimeType);
		try {
			act.startActivity(newIntent);
		} catch (ActivityNotFoundException e) {

			Toast toast = Toast.makeText(act, "No handler for this type of file.", Toast.LENGTH_LONG);
			toast.show();
		}
	}

	/**
	 * Takes the text after the last dot, after first cutting off any query string, and also cuts
	 * it at the first "%" or "/". For example, "/sdcard/Report.PDF?x=1" gives ".pdf".
	 */
	private String fileExt(String url) {
		if (url.indexOf("?")>-1) {
			url = url.substring(0,url.indexOf("?"));
		}
		if (url.lastIndexOf(".") == -1) {
			return null;
		} else {
			String ext = url.substring(url.lastIndexOf("."));
			if (ext.indexOf("%")>-1) {
				ext = ext.substring(0,ext.indexOf("%"));
			}
			if (ext.indexOf("/")>-1) {
				ext = ext.substring(0,ext.indexOf("/"));
			}
			return ext.toLowerCase();

		}
	}

	@Override
	public void LaborAdd(String activityId, String activityType) {
		Intent intent = new Intent(act, LaborAddActivity.class);
		intent.putExtra("extraActivityId", activityId);
		// The receiving screen reads the activity type under this key, which MaterialAdd and
		// EquipmentAdd use as well.
		intent.putExtra("extraLaborType", activityType);
		
		act.startActivityForResult(intent, ACTION_LABOR_ADD);
	}
	
	@Override
	public void LaborDetail(int laborCostId, String activityType){
		Intent intent = new Intent(act, LaborDetailActivity.class);
		intent.putExtra("extraLaborId", laborCostId);
		intent.putExtra("extraLaborType", activityType);
		
		act.startActivityForResult(intent, ACTION_LABOR_DETAIL);
	}
	
	@Override
	public void LaborDetailWasDeletedResult(boolean wasDeleted){
		Intent returnIntent = new Intent();
		returnIntent.putExtra("extraWasDeleted", wasDeleted);
		// The result code passed back is ACTION_LABOR_DETAIL, not RESULT_OK, so the caller must
		// check for that value.
		act.setResult(ACTION_LABOR_DETAIL, returnIntent);
	}
	
	@Override
	public void MaterialAdd(String activityId, String activityType) {
		Intent intent = new Intent(act, MaterialAddActivity.class);
		intent.putExtra("extraActivityId", activityId);
		intent.putExtra("extraLaborType", activityType);
		
		act.startActivityForResult(intent, ACTION_MATERIAL_ADD);
	}
	
	@Override
	public void EquipmentAdd(String activityId, String type) {
		Intent intent = new Intent(act, EquipmentAddActivity.class);
		intent.putExtra("extraActivityId", activityId);
		intent.putExtra("extraLaborType", type);
		
		act.startActivityForResult(intent, ACTION_EQUIPMENT_ADD);
	}

	@Override
	public void CaseDetail(int caseObjectId) {
		Intent intent = new Intent(act, CaseMainActivity.class);
		intent.putExtra("CAOBJECTID", caseObjectId);
		act.startActivity(intent);
	}

	@Override
	public void CaseTaskDetail(Long caTaskId) {
		Intent intent = new Intent(act, CaseTaskMainActivity.class);
		intent.putExtra("caTaskId", caTaskId);
		
		act.startActivityForResult(intent, ACTION_CASE_TASK_DETAIL);
	}

	@Override
	public void Labs() {
		
			Intent intent = new Intent(act, LabsPreferenceActivity.class);
			act.startActivity(intent);		

	}
	
	@Override
	public void Logout() {
			Intent intent = new Intent(act, LogoutActivity.class);
			act.startActivity(intent);	
		
	}

	}
