/*
 * Describes one queued web service call: its endpoint path, activity id and JSON body, its
 * creation time in epoch milliseconds, and a request id that starts at -1.
 */
package com.pelnetix.Model;

import java.util.Date;

public class WebServiceRequest {
	public WebServiceRequest(){
		Timestamp = new Date().getTime();
		RequestId = -1;
	}
	
	public WebServiceRequest(String method, String activityId, String data){
		Data = data;
		Method = method;
		Timestamp = new Date().getTime();
		RequestId = -1;
		ActivityId = activityId;
	}
	
	public String ActivityId;
	public String Data;
	public String Method;
	public Long Timestamp;
	public int RequestId;
}
