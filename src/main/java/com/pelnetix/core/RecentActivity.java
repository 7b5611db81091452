package com.pelnetix.core;

import java.util.Date;

/**
 * Holds one recent activity entry as public fields.
 */
public class RecentActivity
{
    public Integer Id;
    /**
     * ActivityId is a String, unlike the Integer Id above.
     */
    public String ActivityId;
    public String DisplayId;
    public Date DateTimeStamp;
    public String Kind;
    public String Description;
    public Integer EmployeeSid;
}
