package com.pelnetix.core;

import java.util.Date;

//Type that represents an authentication token for a specific domain
public class AuthToken
{
    public String LoginName;
    public Integer TokenId;
    public String Token;
    /**
     * Created, Expires and LastUsed are mutable java.util.Date objects and start null.
     */
    public Date Created;
    public Date Expires;
    public Date LastUsed;
}
