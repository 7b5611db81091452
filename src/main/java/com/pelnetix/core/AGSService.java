/*
 * Holds one service's fields; the Integer fields stay null until set, which is distinct from 0.
 */
package com.pelnetix.core;

import java.util.ArrayList;

public class AGSService
{
	public Integer AgsId;
    public Integer AgsParentId;
    public String ServiceName;
    public String ServiceType;
    public Integer AgsType;
    public String AgsTypeName;
    public String ServiceHost;
    public String ServiceUrl;
    public ArrayList<Integer> AgsChildIds;
}
