/*
 * Declares request and response types for login, token validation, and lookups of domains, groups,
 * users, sites and the version. Each response extends CoreResponseBase and adds a Value of the
 * matching type. These are AuthToken, PelnetixOnlineAuthToken, a list of PelnetixOnlineSite, lists
 * of CWDomain or CWGroup, a CWUser, a Boolean or a String. Domains and Version declare no fields.
 */
package com.pelnetix.core;

import java.util.ArrayList;

public class AuthenticationService
{
	//#region - Authenticate
	
	public static class Authenticate
    {
        public String LoginName;
        public String Password;

        public Authenticate()
        {
        	
        }
    }

	public static class AuthenticateResponse extends CoreResponseBase
    {
		public AuthToken Value;
    }
	
	//#endregion
	
	//#region - PelnetixOnlineAuthenticate
	
	public static class PelnetixOnlineAuthenticate
    {
        public String LoginName;
        public String Password;

        public PelnetixOnlineAuthenticate()
        {
        	
        }
    }

	public static class PelnetixOnlineAuthenticateResponse extends CoreResponseBase
    {
		public PelnetixOnlineAuthToken Value;
    }
	
	//#endregion
	
	//#region - PelnetixOnlineSites
	
	public static class PelnetixOnlineSites
    {
        /**
         * Same login pair as PelnetixOnlineAuthenticate, but the response returns a list of sites
         * instead of a token.
         */
        public String LoginName;
        public String Password;
    }

	public static class PelnetixOnlineSitesResponse extends CoreResponseBase
    {
		public ArrayList<PelnetixOnlineSite> Value;
    }
	
	//#endregion
	
	//#region - Domains
	
	public static class Domains
    {}

	public static class DomainsResponse extends CoreResponseBase
    {
		public ArrayList<CWDomain> Value;
    }
	
	//#endregion
	
	//#region - Groups
	
	public static class Groups
    {
        /**
         * Integer, so leaving DomainId null is distinct from sending 0.
         */
        public Integer DomainId;
    }

	public static class GroupsResponse extends CoreResponseBase
    {
		public ArrayList<CWGroup> Value;
    }
	
	//#endregion
	
	//#region - User
	
	public static class User
    {
        public String LoginName;
    }

	public static class UserResponse extends CoreResponseBase
    {
		public CWUser Value;
    }
	
	//#endregion
	
	//#region - Validate
	
	public static class Validate
    {
        public String Token;

        public Validate()
        {
        	
        }
    }

	public static class ValidateResponse extends CoreResponseBase
    {
		/**
		 * Boxed Boolean: null, true and false are three states, and unboxing a null throws
		 * NullPointerException.
		 */
		public Boolean Value;
    }
	
	//#endregion
	
	//#region - Version
	
	public static class Version
    {}

	public static class VersionResponse extends CoreResponseBase
    {
		public String Value;
    }
	
	//#endregion
}
