/*
 * Holds one public Boolean flag per licensed feature. Because each flag is boxed, it can be null
 * as well as true or false, so a check such as if (license.Storeroom) throws NullPointerException
 * when the flag was never set.
 */
package com.pelnetix.core;

//Type that represents a user's CWUserLicense object
public class CWUserLicense
{
    public Boolean AMSEdit;
    public Boolean AMSEditPlus;
    public Boolean AMSInspection;
    public Boolean AMSMobile;
    public Boolean AMSView;
    public Boolean CallCenter;
    public Boolean CaseAPI;
    public Boolean CaseAPIExtended;
    public Boolean Contracts;
    public Boolean CCTVInterface;
    public Boolean InspectionAPI;
    public Boolean PaverInterface;
    public Boolean PLLEdit;
    public Boolean PLLEditPlus;
    public Boolean PLLView;
    public Boolean ServiceRequestAPI;
    public Boolean WorkOrderAPI;
    public Boolean WorkOrderAPIExtended;
    public Boolean MetricsAPI;
    public Boolean MobileiOS;
    public Boolean MobileAndroid;
    public Boolean MobileWebApp;
    public Boolean Eurl;
    public Boolean PLLPublicApp;
    public Boolean Storeroom;
}
