package com.pelnetix.core;

import java.util.ArrayList;

//Type that represents the Pelnetix user associated with the specified login name of the current domain
public class CWUser
{
    /**
     * UserId and OrgId are Long, while GroupId and DomainId are Integer.
     */
    public Long UserId;
    public Long OrgId;
    public String LoginName;
    public String ADDomain;
    public Boolean IsCwdba;
    public String FullName;
    public Integer GroupId;
    /**
     * GroupIds is a String while Groups is a list of Integer, and nothing here keeps the two in
     * step.
     */
    public String GroupIds;
    public Integer DomainId;
    public Integer EmployeeSid;
    public Integer GISRight;
    public Boolean IsDomainSuperuser;
    public Integer StoreDomainId;
    public Boolean IsStoreDomainSuperuser;
    public ArrayList<Integer> Groups;
    public ArrayList<String> Districts;
    public ArrayList<CWDomain> Domains;
    public ArrayList<StoreDomainBase> StoreDomainsWhereAdmin;
    public CWUserLicense License;
}
