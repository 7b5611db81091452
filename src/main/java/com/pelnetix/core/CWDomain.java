package com.pelnetix.core;

//Type that represents a single Pelnetix Domain
public class CWDomain
{
    public Integer DomainId;
    public String DomainName;
    public String Description;
    public String WebTitle;
    public Integer MapServiceId;
    /**
     * EditButtonsOn is a Boolean, so null is possible besides true and false.
     */
    public Boolean EditButtonsOn;
    public String ImageUrl;
}
