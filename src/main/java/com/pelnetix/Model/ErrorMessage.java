/*
 * Records a failed request: its kind, the JSON sent, a status code, a message and the time it
 * happened.
 */
package com.pelnetix.Model;

import java.util.Date;

public class ErrorMessage {
    public ErrorMessage(String requestKind, String jsonRequest, int status, String message) {
        // Stamps the current time when no timestamp is given.
        this(requestKind, jsonRequest, status, message, new Date());
    }

    public ErrorMessage(int id, String requestKind, String jsonRequest, int status, String message, Date timeStamp) {
        this(requestKind, jsonRequest, status, message, timeStamp);
        // Id is set only by this constructor; the others leave it at 0.
        this.Id = id;
    }

    public ErrorMessage(String requestKind, String jsonRequest, int status, String message, Date timeStamp){
        this.RequestKind = requestKind;
        this.JsonRequest = jsonRequest;
        this.Status = status;
        this.Message = message;
        this.TimeStamp = timeStamp;
    }

    public ErrorMessage(){}

    public int Id;
    public String RequestKind;
    public String JsonRequest;
    public int Status;
    public String Message;
    public Date TimeStamp;
}
