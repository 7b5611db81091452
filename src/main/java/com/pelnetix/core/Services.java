/*
 * Exposes the four service groups General, AMS, PLL and GIS behind one object that keeps the
 * server URL and auth token in step across all four. setUrl and setAuthToken store the value and
 * pass it to each group. A successful Authenticate call stores the returned token the same way.
 * The Pelnetix Online calls briefly point every group at a fixed login host and then switch back.
 * The static helpers forward date and JSON conversion to a single parser that is shared with the
 * groups the default constructors build.
 */
package com.pelnetix.core;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

public class Services
{
	private static final String PELNETIX_ONLINE_URL = "https://login.cityworksonline.com";
	/**
	 * This field is static, so every Services instance and every static helper below use this one
	 * parser object.
	 */
	private static ServicesJsonParser parser = new ServicesJsonParserImpl();
	private AuthToken _AuthToken;
	private URL _Url;
	
	private ServicesGeneral General;
	public ServicesAMS AMS;
	public ServicesPLL PLL;
	public ServicesGIS GIS;
	
	/**
	 * This constructor builds the default implementations around the shared parser. It leaves _Url
	 * and _AuthToken null until setUrl or setAuthToken is called.
	 */
	public Services()
	{
		General = new ServicesGeneralImpl(parser);
		AMS = new ServicesAMSImpl(parser);
		PLL = new ServicesPLLImpl(parser);
		GIS = new ServicesGISImpl(parser);
	}
	
	public Services(URL url)
	{
		this();
		
		setUrl(url);
	}
	
	public Services(URL url, AuthToken token)
	{
		this(url);
		
		setAuthToken(token);
	}
	
	/**
	 * The injected groups are used as given, and setUrl and setToken are not called here, so _Url
	 * and _AuthToken start null whatever state those objects hold.
	 */
	public Services(ServicesGeneral servicesGeneral, ServicesAMS servicesAMS, ServicesPLL servicesPLL, ServicesGIS servicesGIS)
	{
		General = servicesGeneral;
		AMS = servicesAMS;
		PLL = servicesPLL;
		GIS = servicesGIS;
	}
	
	public AuthToken getAuthToken() 
	{
		return _AuthToken;
	}

	/**
	 * Setting the token through this method reaches all four groups. Setting it on one group
	 * directly would leave _AuthToken and the other groups out of step.
	 */
	public void setAuthToken(AuthToken value)
	{
		_AuthToken = value;

		General.setToken(value);
		AMS.setToken(value);
		PLL.setToken(value);
		GIS.setToken(value);
	}

	public URL getUrl() 
	{
		return _Url;
	}

	public void setUrl(URL value)
	{
		_Url = value;

		General.setUrl(value);
		AMS.setUrl(value);
		PLL.setUrl(value);
		GIS.setUrl(value);
	}
	
	public AuthenticationService.AuthenticateResponse Authentication(AuthenticationService.Authenticate request) 
	{
		AuthenticationService.AuthenticateResponse response = General.Authentication(request);
		
		// The token is stored only when Status is Ok. Any other status leaves the previous token
		// in place.
		if (response.Status.intValue() == CoreResponseStatus.Ok)
		{
			setAuthToken(response.Value);
		}

		return response;
	}
	
	public AuthenticationService.PelnetixOnlineAuthenticateResponse Authentication(AuthenticationService.PelnetixOnlineAuthenticate request)
	{
		AuthenticationService.PelnetixOnlineAuthenticateResponse response = null;

		// The Pelnetix Online calls go to the fixed login host. The caller's URL is saved first
		// and restored after the call.
		URL oldUrl = getUrl();
		try 
		{
			setUrl(new URL(PELNETIX_ONLINE_URL));
			response = General.Authentication(request);
			setUrl(oldUrl);
		} 
		catch (MalformedURLException e) 
		{
			// If new URL throws, setUrl is never reached, so the current URL stays as it was and
			// the method returns null.
			e.printStackTrace();
		}

		return response;
	}
	
	public AuthenticationService.PelnetixOnlineSitesResponse Authentication(AuthenticationService.PelnetixOnlineSites request)
	{
		AuthenticationService.PelnetixOnlineSitesResponse response = null;

		// This uses the same save, switch and restore sequence as the Pelnetix Online authenticate
		// call above.
		URL oldUrl = getUrl();
		try 
		{
			setUrl(new URL(PELNETIX_ONLINE_URL));
			response = General.Authentication(request);
			setUrl(oldUrl);
		} 
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
		}
		return response;
	}
	
	/**
	 * This overload and the ones after it go to whatever URL is currently set, without switching
	 * hosts.
	 */
	public AuthenticationService.DomainsResponse Authentication(AuthenticationService.Domains request) 
	{
		return General.Authentication(request);
	}
	
	public AuthenticationService.UserResponse Authentication(AuthenticationService.User request)
	{
		return General.Authentication(request);
	}
	
	public AuthenticationService.ValidateResponse Authentication(AuthenticationService.Validate request)
	{
		return General.Authentication(request);
	}
	
	public AuthenticationService.VersionResponse Authentication(AuthenticationService.Version request) 
	{
		return General.Authentication(request);
	}
	
	// JSON Parser conversion routines
	public static Date stringToDate(String value)
	{
		return parser.stringToDate(value);
	}
	
	public static String dateToString(Date date)
	{
		return parser.dateToString(date);
	}
	
	public static Date nullDate()
	{
		// The value comes from parsing a fixed timestamp string with the shared parser, so its
		// time zone handling follows stringToDate.
		return parser.stringToDate("0001-01-01T00:00:00");
	}
	
	public static String toJson(Object src)
	{
		return parser.toJson(src);
	}
	
	public static <T> T fromJson(String json, Class<T> clazz)
	{
		return parser.fromJson(json, clazz);
	}
}
