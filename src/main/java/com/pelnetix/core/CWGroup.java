package com.pelnetix.core;

//Type that represents a Pelnetix Group
public class CWGroup
{
    public Integer GroupId;
    public String GroupName;
    public String Description;
    public Integer DomainId;
    public String DomainName;
    public Integer MapServiceId;
    public Integer GISRight;
    /**
     * Domain repeats DomainId and DomainName, and either copy may be null independently.
     */
    public CWDomain Domain;
}
